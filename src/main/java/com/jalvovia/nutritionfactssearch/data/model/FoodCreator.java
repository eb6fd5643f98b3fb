/*
 * Serves as Food.CREATOR. It rebuilds each Food through its Parcel constructor and allocates Food
 * arrays of the requested size when Android unparcels them.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FoodCreator implements Parcelable.Creator<Food> {

    public Food createFood(Parcel parcel) {
        return new Food(parcel);
    }

    public Food[] newFoodArray(int size) {
        return new Food[size];
    }

    @Override
    public Food createFromParcel(Parcel in) { return this.createFood(in); }

    @Override
    public Food[] newArray(int size) { return this.newFoodArray(size); }
}
