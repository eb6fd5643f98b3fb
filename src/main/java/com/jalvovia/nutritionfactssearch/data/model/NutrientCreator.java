/*
 * Serves as Nutrient.CREATOR. It rebuilds each Nutrient through its Parcel constructor when a Food
 * reads its nutrients list from a Parcel, and allocates Nutrient arrays of a requested size.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NutrientCreator implements Parcelable.Creator<Nutrient> {

    public Nutrient createNutrient(Parcel parcel) {
        return new Nutrient(parcel);
    }

    public Nutrient[] newNutrientArray(int size) {
        return new Nutrient[size];
    }

    @Override
    public Nutrient createFromParcel(Parcel in) { return this.createNutrient(in); }

    @Override
    public Nutrient[] newArray(int size) { return this.newNutrientArray(size); }
}
