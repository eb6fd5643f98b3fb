/*
 * Models one food from the reference data, filled either from stored rows through the public
 * constructor or from API JSON through Gson, and carried between screens as a Parcelable.
 * loadNutrients fills the nutrient list on demand: it parses the cached jsonRaw text when present,
 * and otherwise fetches the food from FoodService and saves it through FoodStore. The static bind
 * methods read the nutrient list and loadErrorCode to choose which empty-state views, icon and
 * message to show. The SearchSuggestion overrides draw the food in the suggestion list, using
 * inHistory and styledName.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.source.FoodStore;
import com.jalvovia.nutritionfactssearch.data.rest.FoodService;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Food implements Parcelable, SearchSuggestion {

    private final String kind = "Food";
    /**
     * 1 marks a favorite and 0 does not. isFavorite and setFavoriteFlag convert this value to and
     * from a boolean.
     */
    private int favoriteFlag;
    private long changeTime;
    /**
     * Nutrient JSON as stored locally. Null means the nutrients must come from the API.
     */
    private String jsonRaw;

    @Expose
    @SerializedName("ndbno")
    private String ndbNo;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("fg")
    private String foodGroup;
    @Expose
    @SerializedName("sn")
    private String scientificName;
    @Expose
    @SerializedName("cn")
    private String commonName;
    @Expose
    @SerializedName("manu")
    private String manufacturer;
    @Expose
    @SerializedName("r")
    private String reference;
    @Expose
    @SerializedName("rd")
    private String referenceDescription;
    /**
     * Starts empty. An empty list is what tells loadNutrients to load and the bind methods to show
     * the no-info views.
     */
    @Expose
    @SerializedName("nutrients")
    private List<Nutrient> nutrients = new ArrayList<>();

    /**
     * When true, the suggestion shows a gray history icon. Like styledName and loadErrorCode, it
     * is not parceled, so a copy read from a Parcel has the default value.
     */
    private boolean inHistory;
    private Spanned styledName;
    /**
     * Why the nutrients could not be loaded, for the error bindings: 1 is an API problem, 0 is no
     * internet, and the default -1 shows nothing.
     */
    private int loadErrorCode = -1;

    /**
     * Builds a food from stored columns. The other Gson fields stay null, and nutrients stays
     * empty until loadNutrients runs.
     */
    public Food(String ndbNo, String name, String foodGroup, String jsonRaw, int favoriteFlag, long changeTime) {
        this.ndbNo = ndbNo;
        this.name = name;
        this.foodGroup = foodGroup;
        this.jsonRaw = jsonRaw;
        this.favoriteFlag = favoriteFlag;
        this.changeTime = changeTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The nutrients field initializer
     * has already created the list that readList fills.
     */
    protected Food(Parcel in) {
        ndbNo = in.readString();
        name = in.readString();
        foodGroup = in.readString();
        scientificName = in.readString();
        commonName = in.readString();
        manufacturer = in.readString();
        reference = in.readString();
        referenceDescription = in.readString();
        jsonRaw = in.readString();
        in.readList(nutrients, Nutrient.class.getClassLoader());
        favoriteFlag = in.readInt();
        changeTime = in.readLong();
    }

    /**
     * The view with id no_info_message is shown only when there are no nutrients, and every other
     * view bound here does the opposite. So an empty list shows the message and hides the content,
     * and a non-empty list reverses that.
     */
    public static void bindNoInfoVisibility(View view, Food food) {
        if (view.getId() == R.id.no_info_message) {
            view.setVisibility(!food.getNutrients().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        } else {
            view.setVisibility(!food.getNutrients().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // load error code 1: API problem, 0: no internet access
    public static void bindConnectionIcon(ImageView view, Food food) {
        // Any code other than 0 or 1 leaves the icon untouched.
        if (food.getLoadErrorCode() == 1) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.ic_cloud_off_black_24dp);
        } else if (food.getLoadErrorCode() == 0) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(
                    R.drawable.ic_signal_cellular_connected_no_internet_4_bar_black_24dp);
        }
    }

    /**
     * Code 1 sets either the title or the detail text, and the detail also gets a colored "here"
     * link plus a listener that opens the API problem screen. Code 0 sets the no-internet texts.
     * Any other code leaves the text as it is.
     */
    public static void bindErrorMessage(TextView view, Food food) {
        if (food.getLoadErrorCode() == 1) {
            if (view.getId() == R.id.no_info_message_title) {
                view.setText("Cannot get data.");
            } else {
                view.setText("Please try again in an hour. More details about this issue.");
                view.setText(Html.fromHtml(
                        "Please try again in an hour. More details about this issue <font " +
                                "color='#D32F2F'>here</font>."));
                view.setOnClickListener(new ApiProblemClickListener(view));
            }
        } else if (food.getLoadErrorCode() == 0) {
            if (view.getId() == R.id.no_info_message_title) {
                view.setText("No Internet access.");
            } else {
                view.setText("Nutrition info will be loaded once network connection is restored" +
                        ".");
            }
        }
    }

    /**
     * Parses a JSON array of nutrients, the format getNutrientsJson writes, into a fixed-size list
     * backed by the array. Callers therefore cannot add to or remove from the result.
     */
    private List<Nutrient> parseNutrients(String parseThis) {
        Gson gson = new Gson();
        new NutrientArrayTypeToken(this).getType();
        Nutrient[] nutrientsArray = gson.fromJson(parseThis, Nutrient[].class);
        return Arrays.asList(nutrientsArray);
    }

    private String serializeNutrients(List<Nutrient> nutrients) {
        Gson gson = new Gson();
        return gson.toJson(nutrients);
    }

    public int getLoadErrorCode() {
        return loadErrorCode;
    }

    public void setLoadErrorCode(int loadErrorCode) {
        this.loadErrorCode = loadErrorCode;
    }

    /**
     * Does nothing once nutrients are present. Otherwise it parses jsonRaw if that is set, or
     * fetches the food from FoodService, copies the returned nutrients and saves this food through
     * foodStore; jsonRaw itself is not changed here. Any failure is rethrown as a plain Exception
     * whose message names the source and the cause.
     */
    public void loadNutrients(Context context, FoodStore foodStore) throws Exception {
        if (getNutrients().isEmpty()) {
            Log.d("Food", " loading nutrients from....");
            if (jsonRaw == null) {
                Log.d("Food", " api");
                try {
                    Food responseFood = FoodService.loadFood(context, this);
                    setNutrients(responseFood.getNutrients());
                    foodStore.updateFood(this);
                } catch (Exception e) {
                    throw new Exception("could not load nutrients from server. reason: " + e
                            .toString());
                }
            } else {
                Log.d("Food", " local");
                try {
                    setNutrients(parseNutrients(jsonRaw));
                } catch (Exception e) {
                    throw new Exception("could not load nutrients from database. reason: " + e
                            .toString());
                }
            }
        }
    }

    @Override
    public boolean a(ImageView leftIcon) {
        if (inHistory) {
            leftIcon.setColorFilter(
                    leftIcon.getResources().getColor(R.color.light_gray_inactive_icon));
            Picasso.with(leftIcon.getContext()).load(R.drawable.ic_history_black_24dp).into(leftIcon);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void a(TextView textView) {
        if (styledName != null) {
            textView.setText(styledName);
        } else {
            textView.setText(name);
        }
    }

    @Override
    public Creator k() {
        return CREATOR;
    }

    public String getNdbNo() {
        return ndbNo;
    }

    public void setNutrients(List<Nutrient> nutrients) {
        this.nutrients = nutrients;
    }

    public boolean isFavorite() {
        return getFavoriteFlag() == 1;
    }

    public void setStyledName(Spanned styledName) {
        this.styledName = styledName;
    }

    public void setFavoriteFlag(boolean favoriteFlag) {
        this.favoriteFlag = favoriteFlag ? 1 : 0;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setInHistory(boolean inHistory) {
        this.inHistory = inHistory;
    }

    public String getName() {
        return name;
    }

    public String getFoodGroup() {
        return foodGroup;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    /**
     * Compares the same six fields that hashCode hashes, so equal foods hash equally. Nutrients
     * and the Gson-only fields are left out, so a food is still equal to itself before and after
     * loadNutrients.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Food)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        Food rhs = (Food) obj;
        return new EqualsBuilder().append(ndbNo, rhs.ndbNo).append(name, rhs.name).append(foodGroup, rhs.foodGroup).append
                (jsonRaw, rhs.jsonRaw).append(favoriteFlag, rhs.favoriteFlag).append(changeTime, rhs
                .changeTime).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31).append(ndbNo).append(name).append(foodGroup).append(jsonRaw).append(favoriteFlag).append
                (changeTime).toHashCode();
    }

    public List<Nutrient> getNutrients() {
        return nutrients;
    }

    public String getNutrientsJson() {
        return serializeNutrients(nutrients);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String j() {
        return name;
    }

    /**
     * The field order here must match Food(Parcel). writeList stores each nutrient so that the
     * constructor's readList can rebuild it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ndbNo);
        parcel.writeString(name);
        parcel.writeString(foodGroup);
        parcel.writeString(scientificName);
        parcel.writeString(commonName);
        parcel.writeString(manufacturer);
        parcel.writeString(reference);
        parcel.writeString(this.referenceDescription);
        parcel.writeString(jsonRaw);
        parcel.writeList(nutrients);
        parcel.writeInt(favoriteFlag);
        parcel.writeLong(changeTime);
    }


    public static final Parcelable.Creator<Food> CREATOR = new FoodCreator();

}
