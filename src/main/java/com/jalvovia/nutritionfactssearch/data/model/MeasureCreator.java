/*
 * Serves as Measure.CREATOR. It rebuilds each Measure through its Parcel constructor when a
 * Nutrient reads its measures list, and allocates Measure arrays of a requested size.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MeasureCreator implements Parcelable.Creator<Measure> {

    public Measure createMeasure(Parcel parcel) {
        return new Measure(parcel);
    }

    public Measure[] newMeasureArray(int size) {
        return new Measure[size];
    }

    @Override
    public Measure createFromParcel(Parcel in) { return this.createMeasure(in); }

    @Override
    public Measure[] newArray(int size) { return this.newMeasureArray(size); }
}
