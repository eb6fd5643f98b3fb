/*
 * Holds one nutrient of a food, as parsed by Gson from API JSON or from the cached nutrient array,
 * with its unit, value and a list of serving measures. It travels inside Food parcels. No public
 * constructor is declared, so outside Gson it is built through the Parcel constructor.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Nutrient implements Parcelable {

    @Expose
    @SerializedName("nutrient_id")
    private Integer nutrientId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("group")
    private String group;
    @Expose
    @SerializedName("unit")
    private String unit;
    @Expose
    @SerializedName("dp")
    private String decimalPlaces;
    @Expose
    @SerializedName("se")
    private String standardError;
    @Expose
    @SerializedName("value")
    private Double value;
    @Expose
    @SerializedName("measures")
    private List<Measure> measures = new ArrayList<>();
    private int rank;

    /**
     * Reads fields in writeToParcel's order, with nutrientId last; moving a line on either side
     * shifts every later field. The measures field initializer has already created the list that
     * readList fills.
     */
    protected Nutrient(Parcel in) {
        name = in.readString();
        group = in.readString();
        unit = in.readString();
        decimalPlaces = in.readString();
        standardError = in.readString();
        value = (Double) in.readValue(Double.class.getClassLoader());
        in.readList(measures, Measure.class.getClassLoader());
        rank = in.readInt();
        nutrientId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter, so value is the one field that can change after parsing.
     */
    public void setValue(Double value) {
        this.value = value;
    }

    public String getGroup() {
        return group;
    }

    public String getUnit() {
        return unit;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Measure> getMeasures() {
        return measures;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(group);
        parcel.writeString(unit);
        parcel.writeString(decimalPlaces);
        parcel.writeString(standardError);
        // value and nutrientId are written as values, so a null from JSON stays null.
        parcel.writeValue(value);
        parcel.writeList(measures);
        parcel.writeInt(rank);
        parcel.writeValue(nutrientId);
    }

    public static final Parcelable.Creator<Nutrient> CREATOR = new NutrientCreator();
}
