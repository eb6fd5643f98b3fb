/*
 * Search screen that shows saved results in a staggered grid, with swipe-to-remove, favourite
 * toggling and a food report on panel tap. Changes go through SavedResultsRepository or
 * FavoritesRepository, and their result actions call performSearch, so the grid reloads from the
 * saved results. Three subscription fields hold work in flight: one for search, clear and remove,
 * one for favourites, and one for empty-tag checks. Before a field is reused, the old subscription
 * gets b() unless its a() is true, and r() does this for all three and then nulls them. The
 * repositories are created in a(Context), which must run before the view is built.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.source.FavoritesRepository;
import com.jalvovia.nutritionfactssearch.data.source.SavedResultsRepository;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.ui.activity.BaseActivity;
import com.jalvovia.nutritionfactssearch.ui.activity.ConnectivityListener;
import com.jalvovia.nutritionfactssearch.ui.activity.FoodReportActivity;
import com.jalvovia.nutritionfactssearch.ui.util.RateUsHelper;

import java.util.List;

public class FoodSearchFragment extends ScrollingFragment{


    private RecyclerView recyclerView;
    private View rootView;
    /**
     * Shared by search, clear and remove, so starting one of these replaces any other still held
     * here.
     */
    private c.t searchSubscription;
    private c.t favoriteSubscription;
    private c.t filterSubscription;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Created with the field, so the same listener goes to the activity on every a(Context).
     */
    private ConnectivityListener activityListener = new ReloadOnReconnectListener(this);
    SearchResultsAdapter adapter;
    FavoritesRepository favoriteRepository;
    private SavedResultsRepository savedResultsRepository;
    /**
     * Last list delivered by SearchResultsSubscriber; it is null until the first search returns,
     * and ReloadOnReconnectListener reads it.
     */
    List<Food> currentFoods;

    @Override
    public int getMenuResId() {
        return R.menu.menu_results;
    }

    @Override
    public String getTitle() {
        return "Food Search";
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    private void clearSavedResults(){
        if(searchSubscription != null && !searchSubscription.a()){
            searchSubscription.b();
        }
        // SearchRefreshOnClearAction calls performSearch, which reuses searchSubscription for the
        // reload.
        searchSubscription =  savedResultsRepository.clearSavedResults()
                .a(new SearchRefreshOnClearAction(this));

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_results_list, null, false);
        // The column count comes from an integer resource, so it can vary by device configuration.
        int columnCount = f().getInteger(R.integer.column_span_search_results);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.result_list);
        layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        adapter = new SearchResultsAdapter(e(), layoutManager, new SearchResultClickListener(this));
        setupRecyclerView();
        // The search starts as soon as the view exists; performSearch needs
        // savedResultsRepository, which only a(Context) sets.
        performSearch();
        return rootView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void setupRecyclerView(){
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // no dragging; swiping left or right removes a result
        SwipeToDeleteCallback callback = new SwipeToDeleteCallback(this, 0,
                SwipeToDeleteCallback.LEFT | SwipeToDeleteCallback.RIGHT);
        android.support.v7.widget.a.a_2 helper = new android.support.v7.widget.a.a_2(callback);
        helper.a(recyclerView);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Both repositories are rebuilt from d() each time a(Context) runs.
        savedResultsRepository = new SavedResultsRepository(d());
        favoriteRepository = new FavoritesRepository(d());
        ((BaseActivity) e()).setConnectivityListener(activityListener);
    }

    public void performSearch(){
        // notifyPanelShown comes before the request; SearchResultsSubscriber calls
        // notifyPanelHidden in all three of its callbacks.
        notifyPanelShown();
        if(searchSubscription != null && !searchSubscription.a()){
            searchSubscription.b();
        }
        searchSubscription = savedResultsRepository.getSavedResults(d())
                .b(new SearchResultsSubscriber(this));
    }

    public void removeSavedResult(Food food){
        if(searchSubscription != null && !searchSubscription.a()){
            searchSubscription.b();
        }
        searchSubscription = savedResultsRepository.removeSavedResult(food)
                .a(new SearchRefreshAction(this));
    }

    @Override
    public void handleMenuItem(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_clear_items:
                // The grid is emptied right away, before the stored results are cleared and the
                // search reruns.
                adapter.clearFoods();
                clearSavedResults();
                break;
            case R.id.action_rate_us:
                RateUsHelper.show(d());
                break;
            default:
        }
    }

    @Override
    public void r() {
        super.r();
        if(searchSubscription != null && !searchSubscription.a()){
            searchSubscription.b();
        }
        if(favoriteSubscription != null && !favoriteSubscription.a()){
            favoriteSubscription.b();
        }
        if(filterSubscription != null && !filterSubscription.a()){
            filterSubscription.b();
        }
        searchSubscription = null;
        favoriteSubscription = null;
        filterSubscription = null;
    }

    void checkForEmptyTags(c.c.b_2<Boolean> callback, final List<Food> result) {
        if(filterSubscription != null && !filterSubscription.a()){
            filterSubscription.b();
        }

        // The scan runs in EmptyTagCheckOnSubscribe on the schedulers from c.g.j.a() and
        // c.a.b.a_2.a(). Its Boolean reaches callback through CallbackForwardAction, which skips a
        // null callback.
        filterSubscription = c.a_2.a(new EmptyTagCheckOnSubscribe(this, result))
                .b(c.g.j.a())
                .a(c.a.b.a_2.a())
                .a(new CallbackForwardAction(this, callback));
    }

    void openFoodReport(Food itemValue, SearchPanelHolder root) {
        Activity activity = (Activity) d();
        // Pairs the name view of the tapped panel with a string resource and passes the pair with
        // the food to FoodReportActivity.start.
        android.support.v4.g.n<View, String> foodName = new android.support.v4.g.n<>(
                root.binding.name,
                activity.getResources().getString(R.string.report_fragment_shared_food_name));

        FoodReportActivity.start(activity, itemValue, foodName);
    }

    void toggleFavorite(Food f) {
        if(favoriteSubscription != null && !favoriteSubscription.a()){
            favoriteSubscription.b();
        }
        // The flag is read before updateFood flips it: a favourite is removed, and anything else
        // is added.
        if(f.isFavorite()){
            favoriteSubscription = favoriteRepository.removeFavorite(f)
                    .a(new SearchRefreshOnFavoriteRemovedAction(this));
        } else {
            favoriteSubscription = favoriteRepository.addFavorite(f)
                    .a(new SearchRefreshOnFavoriteAddedAction(this));
        }
        // Runs straight after the request is made, without waiting for it; updateFood flips the
        // flag on the adapter's stored copy and re-places the food.
        adapter.updateFood(f);
    }
}
