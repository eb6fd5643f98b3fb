/*
 * Abstract screen that shows Food rows in a vertical list through FoodAdapter, with an
 * icon-and-text message in place of rows when the list is empty. Subclasses supply the
 * empty-message resources, the row order through createComparator, and what happens on selection
 * and on clearing, and they push data in through showFoods. The view fields and the adapter are
 * set in a(LayoutInflater, ...), so showFoods and handleMenuItem rely on that having run first.
 * The clear menu item empties the adapter before the subclass's clearItems runs.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.eh;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.ui.util.HighlightFormatter;
import com.jalvovia.nutritionfactssearch.ui.util.RateUsHelper;
import com.jalvovia.nutritionfactssearch.ui.util.widget.DensityUtil;

import java.util.Comparator;
import java.util.List;

public abstract class BaseFoodListFragment extends ScrollingFragment {

    /**
     * Null until a(LayoutInflater, ...) builds it with the subclass's comparator.
     */
    FoodAdapter adapter;
    private eh layoutManager;
    private RecyclerView recyclerView;

    protected abstract int getEmptyMessageRes();
    protected abstract int getEmptyMessageHighlightRes();
    protected abstract int getEmptyIconRes();
    private ProgressBar progressBar;
    private View rootView;
    /**
     * Set from the Context given to a(Context), which must implement FoodRowClickListener, and set
     * back to null in r().
     */
    private FoodRowClickListener callbacks;
    private View emptyMessageBox;
    private ImageView emptyIcon;
    private TextView emptyText;


    abstract void clearItems();
    protected abstract Comparator<Food> createComparator();

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void adjustContainerOffset() {
        View containerView = rootView.findViewById(R.id.generic_list_container);
        // The offset is 5 dp passed through DensityUtil.dpToPx, applied to the list container.
        float fakeTabHeight = DensityUtil.dpToPx(5);
        containerView.setTranslationY(fakeTabHeight);
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void hideEmptyMessage() {
        emptyMessageBox.setVisibility(View.GONE);
    }

    private void showEmptyMessage(int iconRes, int textRes, int highlight) {
        // HighlightFormatter gets the message, the phrase to highlight (both string resources) and
        // the colour #FFAB00, and its result is parsed as HTML into styled text.
        String textHtml = HighlightFormatter.highlight(f().getString(textRes), f().getString(highlight), "#FFAB00");
        Spanned text = Html.fromHtml(textHtml);
        emptyMessageBox.setVisibility(View.VISIBLE);
        emptyIcon.setImageResource(iconRes);
        emptyText.setText(text);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the layout's root comes back
        // unattached.
        rootView = inflater.inflate(R.layout.fragment_generic_list, null, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);

        layoutManager = new LinearLayoutManager(e());
        // The host activity must implement FoodRowClickListener; otherwise this cast throws
        // before the adapter is built.
        FoodRowClickListener listener = (FoodRowClickListener) e();
        // The comparator is requested once here, so the row order is fixed for the life of this
        // adapter.
        adapter = new FoodAdapter(createComparator(), listener);
        adapter.setSelectionListener(new FoodSelectionForwarder(this));

        emptyMessageBox = rootView.findViewById(R.id.empty_list_message_box);
        emptyIcon = (ImageView) rootView.findViewById(R.id.icon_empty);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        // Runs only after adapter and layoutManager exist, since setupRecyclerView attaches both.
        setupRecyclerView();

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {
            // The rethrown exception names the context through its toString, so the host that
            // lacks the interface shows in the message.
            callbacks = (FoodRowClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FoodRowClickListener");
        }
    }

    abstract void onFoodSelected(Food food);

    protected void showFoods(List<Food> foods){
        adapter.setFoods(foods);
        // The adapter gets the list even when it is empty; an empty list then shows the message,
        // and a non-empty one hides it.
        if (foods.isEmpty()) {
            showEmptyMessage(getEmptyIconRes(), getEmptyMessageRes(), getEmptyMessageHighlightRes());
        } else hideEmptyMessage();
    }

    @Override
    public void handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clear_items:
                // The adapter is emptied at once, before the subclass's clearItems works on the
                // stored data.
                adapter.clear();
                clearItems();
                break;
            case R.id.action_rate_us:
                RateUsHelper.show(d());
                break;
            default:
        }
    }

    @Override
    public void k() {
        super.k();
        // setTranslationY sets an absolute value, so repeated k() calls do not add up the offset.
        adjustContainerOffset();
    }

    @Override
    public void r() {
        super.r();
        callbacks = null;
    }
}
