/*
 * Builds the report screen from an ActivityFoodReportBinding and sets the Food taken from the
 * intent extra on it. On first creation it runs loadNutrients through a chain of calls and then
 * adds FoodReportFragment for the loaded food to fragment_holder. onDestroy acts on the value that
 * chain returned.
 */
package com.jalvovia.nutritionfactssearch.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.source.FoodStore;
import com.jalvovia.nutritionfactssearch.databinding.ActivityFoodReportBinding;
import com.jalvovia.nutritionfactssearch.ui.foodlist.FoodReportFragment;

/**
 * Shows one food's nutrient report: its name in the header and FoodReportFragment below. A food
 * that comes without nutrients gets them from its stored JSON or the report service first.
 */
public class FoodReportActivity extends BaseActivity {
    /**
     * The same key is used to write the extra in start and to read it in onCreate.
     */
    private static final String EXTRA_FOOD = "food_report_food_extra";
    /**
     * Stays null when the activity is recreated, because onCreate then builds no chain.
     */
    private c.t loadSubscription;

    /**
     * sharedElement.a is the view and sharedElement.b the transition name passed to
     * makeSceneTransitionAnimation; MainActivity supplies the clicked row view and
     * report_fragment_shared_food_name.
     */
    public static void start(Activity activity, Food food, android.support.v4.g.n<View, String> sharedElement) {
        Intent intent = new Intent(activity, FoodReportActivity.class);
        intent.putExtra(EXTRA_FOOD, food);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,
                sharedElement.a, sharedElement.b);
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is cast, so the call must yield an ActivityFoodReportBinding for this layout.
        ActivityFoodReportBinding binding = (ActivityFoodReportBinding) android.a.e.a(
                getLayoutInflater(), R.layout.activity_food_report, null, false, android.a.e.a());
        setContentView(binding.e());
        final Food food = getIntent().getParcelableExtra(EXTRA_FOOD);
        binding.setFood(food);
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again here would put two reports in the holder.
        if (savedInstanceState == null) {
            loadSubscription = c.a_2.a(new c.e_2<Food>() {
                @Override
                public void call(c.s<? super Food> subscriber) {
                    // A failed loadNutrients is only printed, and the food is still handed on, so
                    // the fragment then shows the food as it stands.
                    try {
                        food.loadNutrients(FoodReportActivity.this, new FoodStore(FoodReportActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    subscriber.a(food);
                    subscriber.b_();
                }
            }).b(c.g.j.a()).a(c.a.b.a_2.a()).a(new c.c.b_2<Food>() {
                @Override
                public void call(Food loaded) {
                    getFragmentManager().beginTransaction()
                            .add(R.id.fragment_holder, FoodReportFragment.newInstance(loaded))
                            .commit();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // b() is called only while a() is false, as MainActivity does for its own chain results.
        if (loadSubscription != null && !loadSubscription.a()) {
            loadSubscription.b();
        }
    }
}
