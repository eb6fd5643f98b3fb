/*
 * History screen built on BaseFoodListFragment, ordered by ChangeTimeComparator, with its own
 * empty text, highlight and icon. Loading, removing one entry and clearing all go through
 * HistoryRepository and share one subscription field. Removal and clearing both end in
 * loadHistory, whose result goes to showFoods. The repository is created and a first load started
 * in l(), and r() calls b() on a subscription whose a() is false.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.source.HistoryRepository;
import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.Comparator;

public class HistoryFragment extends BaseFoodListFragment {


    @Override
    protected int getEmptyMessageRes() {
        return R.string.empty_history_message;
    }

    @Override
    protected int getEmptyMessageHighlightRes() {
        return R.string.empty_history_message_highlight;
    }

    @Override
    protected int getEmptyIconRes() {
        return R.drawable.ic_history_black_48dp;
    }

    private HistoryRepository historyRepository;
    /**
     * Shared by load, remove and clear, so a new request replaces any earlier one still held.
     */
    private c.t subscription;

    @Override
    public int getMenuResId() {
        return R.menu.menu_history;
    }

    @Override
    public String getTitle() {
        return "History";
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    public void loadHistory(){
        if(subscription != null && !subscription.a()){
            subscription.b();
        }
        subscription = historyRepository.getHistory()
                .a(new HistoryLoadAction(this));
    }

    @Override
    public void l() {
        super.l();
        // Built anew on each l(); loadHistory, onFoodSelected and clearItems all need it set.
        historyRepository = new HistoryRepository(d());
        loadHistory();
    }

    @Override
    public void r() {
        super.r();
        if(subscription != null && !subscription.a()){
            subscription.b();
        }
    }

    @Override
    protected Comparator<Food> createComparator() {
        return new ChangeTimeComparator(this);
    }

    @Override
    void onFoodSelected(Food food) {
        // Selecting a row removes that food from history instead of opening it.
        if(subscription != null && !subscription.a()){
            subscription.b();
        }
        // Removing an entry cancels any pending load; the refresh action then reloads the whole
        // list.
        subscription = historyRepository.removeFromHistory(food)
                .a(new HistoryRefreshAction(this));
    }

    @Override
    void clearItems() {
        if(subscription != null && !subscription.a()){
            subscription.b();
        }
        // The base class has already emptied the adapter; the reload after the clear fills it
        // again from the repository.
        subscription = historyRepository.clearHistory()
                .a(new HistoryRefreshOnClearAction(this));
    }
}
