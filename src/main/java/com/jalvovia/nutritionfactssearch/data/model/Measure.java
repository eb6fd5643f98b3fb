/*
 * Holds one serving measure of a nutrient, as parsed by Gson from the label, eqv and value keys,
 * and carries it inside Nutrient parcels. The equivalent and value are boxed Doubles, so they can
 * be null when the JSON omits them, and the Parcel code keeps that null. equals and hashCode use
 * the same three fields, so measures with the same label and numbers match.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Measure implements Parcelable {

    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("eqv")
    private Double equivalent;
    @Expose
    @SerializedName("value")
    private Double value;

    public Measure(String label, Double equivalent, Double value) {
        this.label = label;
        this.equivalent = equivalent;
        this.value = value;
    }

    /**
     * Reads label, equivalent and value in the order writeToParcel writes them. readValue returns
     * null wherever a null was written.
     */
    protected Measure(Parcel in) {
        label = in.readString();
        equivalent = (Double) in.readValue(Double.class.getClassLoader());
        value = (Double) in.readValue(Double.class.getClassLoader());
    }

    public String getLabel() {
        return label;
    }

    public Double getEquivalent() {
        return equivalent;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Measure)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        Measure rhs = (Measure) obj;
        // EqualsBuilder treats two null Doubles as equal.
        return new EqualsBuilder().append(value, rhs.value).append(equivalent, rhs.equivalent).append(label, rhs.label)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31).append(value).append(equivalent).append(label).toHashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(label);
        // Written as values, so a null equivalent or value from JSON stays null.
        parcel.writeValue(equivalent);
        parcel.writeValue(value);
    }

    public static final Parcelable.Creator<Measure> CREATOR = new MeasureCreator();
}
