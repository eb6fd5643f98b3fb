/*
 * Picks the binding class for an inflated layout by its id: each of the five known layout ids maps
 * to that binding class's bind call on the view with the given component.
 */
package android.a;

import android.view.View;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.databinding.ActivityFoodReportBinding;
import com.jalvovia.nutritionfactssearch.databinding.ReportItemBinding;
import com.jalvovia.nutritionfactssearch.databinding.FoodItemBinding;
import com.jalvovia.nutritionfactssearch.databinding.NutrientItemBinding;
import com.jalvovia.nutritionfactssearch.databinding.ResultItemBinding;

/**
 * The app's map from a layout to its binding class, as the data binding compiler writes it.
 */
public class DataBinderMapper {

    /**
     * The layoutId must be one of the listed R.layout ids for a binding to be returned.
     */
    public static g getDataBinder(d_2 bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_food_report:
                return ActivityFoodReportBinding.bind(view, bindingComponent);
            case R.layout.fragment_food_report_list_item:
                return ReportItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_generic_list_item:
                return FoodItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_result_list_item_sub_item:
                return NutrientItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_result_list_item:
                return ResultItemBinding.bind(view, bindingComponent);
            // Any other id, including a layout that is not listed here, gives null, so a caller
            // must check the result before using it.
            default:
                return null;
        }
    }
}
