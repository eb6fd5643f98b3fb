/*
 * Feeds the search grid from sortedFoods, whose order and change notices come from
 * ResultsSortCallback. It also keeps a map from getNdbNo to the last Food stored under that id.
 * Every row has one view type and is a SearchPanelHolder wired to a ResultItemActionListener.
 * setFoods routes each food through putFood: an id already in the map goes to the two-argument a
 * at the old copy's index from c, while a new id goes to the one-argument a. removeFood,
 * clearFoods and updateFood keep the map in step with the list.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.app.Activity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.dx;
import android.support.v7.widget.ex;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.databinding.ResultItemBinding;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.model.Nutrient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SearchResultsAdapter extends dx<ex> {

    @Override
    public int a() {
        return sortedFoods != null ? sortedFoods.a() : 0;
    }

    @Override
    public void a(ex holder, int position) {
        switch (viewTypeFor(position)) {
            case ITEM_TYPE:
                Food item = sortedFoods.a(position);
                SearchPanelHolder root = (SearchPanelHolder) holder;
                root.binding.setFood(item);
                // Only the leading run of nutrients that share the first nutrient's group is shown
                // on the panel.
                List<Nutrient> filtered = filterSameGroup(sortedFoods.a(position).getNutrients());
                root.updateNutrients(filtered);
                showDetailsTip(root.a);
                // Limits the swipe tip to the first row, and only when at least two results exist.
                if(a() > 1 && position == 0){
                    showSwipeTip(root.a);
                }
                break;
        }
    }

    /**
     * Keeps nutrients from the start of the list up to the first one whose group differs from the
     * first nutrient's group. Example: groups A, A, B, A give only the first two, and an empty
     * list gives an empty list.
     */
    private List<Nutrient> filterSameGroup(List<Nutrient> nutrients) {
        List<Nutrient> selectedNutrients = new ArrayList<>();
        String currentGroup = null;
        for(int i = 0; i < nutrients.size(); i++){
            String group = nutrients.get(i).getGroup();
            if(currentGroup == null){
                currentGroup = group;
            }
            if (!currentGroup.equals(group)) {
                break;
            } else {
                selectedNutrients.add(nutrients.get(i));
            }
        }
        return selectedNutrients;
    }

    /**
     * Builds the tip on the row's no_info_message_title view with a "GOT IT" label, a message
     * resource, the value 500 and a fixed string, then calls a(); this runs on every bind.
     */
    private void showDetailsTip(View view){
        View target = view.findViewById(R.id.no_info_message_title);
        d.a.a.a.m guide = new d.a.a.a.m(activity)
                .a(target)
                .a((CharSequence) "GOT IT")
                .b(activity.getResources().getString(R.string.feature_tap_for_more_details_message))
                .a(500)
                .a("dfgvdfhgh");
        guide.a();
    }

    /**
     * Built the same way as showDetailsTip, with the swipe-to-dismiss message and a different
     * fixed string.
     */
    private void showSwipeTip(View view){
        View target = view.findViewById(R.id.no_info_message_title);
        d.a.a.a.m guide = new d.a.a.a.m(activity)
                .a(target)
                .a((CharSequence) "GOT IT")
                .b(activity.getResources().getString(R.string.feature_swipe_to_dismiss))
                .a(500)
                .a("dsfsdfs354");
        guide.a();
    }

    private static final int ITEM_TYPE = 0;
    FoodPickCallback listener;
    /**
     * Maps getNdbNo to the Food last stored for that id; putFood and updateFood look entries up
     * here before touching sortedFoods.
     */
    private HashMap<String, Food> foodsById = new HashMap<>();

    /**
     * Returns ITEM_TYPE for every position; b(int) and the switch in binding both go through it.
     */
    private int viewTypeFor(int position) {
        return ITEM_TYPE;
    }

    @Override
    public int b(int position) {
        return viewTypeFor(position);
    }

    @Override
    public ex b(ViewGroup parent, int viewType) {
        SearchPanelHolder view = null;
        if (viewType == ITEM_TYPE) {
            ResultItemBinding binding =
                    ResultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);


            view = new SearchPanelHolder(activity, binding);
            view.setPanelListener(new ResultItemActionListener(this, view));

        }
        // Null is returned for any other view type, which viewTypeFor never yields.
        return view;
    }

    public void removeFood(Food f){
        sortedFoods.b(f);
        // The map entry is dropped by id, so later updateFood calls for this food find nothing.
        foodsById.remove(f.getNdbNo());
    }

    public void clearFoods() {
        sortedFoods.d();
        foodsById.clear();
    }


    public void updateFood(Food f) {
        // Flips the favourite flag on the stored copy, not on f, then passes f to the two-argument
        // a at the stored copy's index from c. Example: a stored copy with favourite false becomes
        // true before f is placed. A food with no map entry is ignored.
        Food existingFood = foodsById.get(f.getNdbNo());
        if (existingFood != null) {
            existingFood.setFavoriteFlag(!existingFood.isFavorite());
            sortedFoods.a(sortedFoods.c(existingFood), f);
        }
    }

    public void setFoods(List<Food> foods) {
        // The loop sits between sortedFoods.b() and sortedFoods.c(), and each food goes through
        // putFood.
        sortedFoods.b();
        for (Food f : foods) {
            putFood(f);
        }
        sortedFoods.c();
    }


    private void putFood(Food f) {
        Food existingFood = foodsById.get(f.getNdbNo());
        if (existingFood == null) {
            sortedFoods.a(f);
        }  else {
            sortedFoods.a(sortedFoods.c(existingFood), f);
        }
        // Whichever branch ran, the map ends up holding the newest object for the id.
        foodsById.put(f.getNdbNo(), f);
    }

    public SearchResultsAdapter(Activity activity,
        StaggeredGridLayoutManager layoutManager, FoodPickCallback listener) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    private Activity activity;
    StaggeredGridLayoutManager layoutManager;

    /**
     * Created with the field, and ResultsSortCallback is given this adapter so it can relay
     * changes to it.
     */
    android.support.v7.h.a_2<Food> sortedFoods =
            new android.support.v7.h.a_2<>(Food.class, new ResultsSortCallback(this));

    /**
     * The position is an index into sortedFoods' current order, as SwipeToDeleteCallback uses it.
     */
    public Food getFood(int position) {
        return sortedFoods.a(position);
    }
}
