/*
 * Builds one tab per fragment in fragments and swaps the chosen fragment into fragment_container,
 * with the search bar and options menu that fragment asks for. Typing reads History first, then
 * runs a FoodDescSearch for the trimmed text and hands the highlighted foods to the search bar as
 * suggestions. Clicking a suggestion saves the food with saved-results and history flags and
 * reruns the Food Search tab's search. A row click in a tab opens FoodReportActivity with that row
 * as the shared element. onDestroy calls b() on both stored chain results.
 */
package com.jalvovia.nutritionfactssearch.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.preferences.FirstLaunchPrefs;
import com.jalvovia.nutritionfactssearch.data.source.FlagsBuilder;
import com.jalvovia.nutritionfactssearch.data.source.FoodDescSearch;
import com.jalvovia.nutritionfactssearch.data.source.FoodStore;
import com.jalvovia.nutritionfactssearch.data.source.HistoryRepository;
import com.jalvovia.nutritionfactssearch.ui.foodlist.FavoritesFragment;
import com.jalvovia.nutritionfactssearch.ui.foodlist.FoodRowClickListener;
import com.jalvovia.nutritionfactssearch.ui.foodlist.FoodSearchFragment;
import com.jalvovia.nutritionfactssearch.ui.foodlist.HistoryFragment;
import com.jalvovia.nutritionfactssearch.ui.foodlist.PanelScrollCallback;
import com.jalvovia.nutritionfactssearch.ui.foodlist.ResultsHost;
import com.jalvovia.nutritionfactssearch.ui.foodlist.ScrollingFragment;
import com.jalvovia.nutritionfactssearch.ui.util.HighlightFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The main screen: the search bar over three tabs, Food Search, Favorites and History. Picking a
 * suggestion saves it as a result and in History.
 */
public class MainActivity extends BaseActivity
        implements FoodRowClickListener, PanelScrollCallback, ResultsHost {
    /**
     * Only one page of this many foods is asked for per query, at offset 0.
     */
    private static final int SUGGESTION_PAGE_SIZE = 20;
    private static final String STATE_TAB = "main_tab";

    /**
     * Kept in its own field so that pickFood can rerun its search. It is also element 0 of
     * fragments, so tab 0 is Food Search.
     */
    private final FoodSearchFragment foodSearchFragment = new FoodSearchFragment();
    /**
     * The index in this array is the tab index used by showTab, currentTab and the tab views. The
     * same instances are swapped in and out each time the tab changes.
     */
    private final ScrollingFragment[] fragments = {
            foodSearchFragment, new FavoritesFragment(), new HistoryFragment()};
    /**
     * Saved under STATE_TAB and also picks the menu in onCreateOptionsMenu and
     * onOptionsItemSelected.
     */
    private int currentTab;
    private FloatingSearchView searchView;
    private LinearLayout tabs;
    private View progress;
    private c.t suggestionSubscription;
    private c.t saveSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        searchView = (FloatingSearchView) findViewById(R.id.search_view);
        tabs = (LinearLayout) findViewById(R.id.tabs);
        progress = findViewById(R.id.progress);
        // Tab views are added in array order, so child i of tabs belongs to fragments[i].
        for (int i = 0; i < fragments.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(fragments[i].getTitle());
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            // A width of 0 with weight 1 gives each of the three tabs an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        searchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, String newQuery) {
                // Trimming means text of only spaces counts as empty and just clears the
                // suggestions.
                showSuggestions(newQuery.trim());
            }
        });
        searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // The cast holds because every suggestion list passed to swapSuggestions is a list
                // of Food.
                pickFood((Food) searchSuggestion);
            }
        });
        // A fresh start opens tab 0; a recreated activity reopens the tab stored by
        // onSaveInstanceState.
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt(STATE_TAB));
        if (FirstLaunchPrefs.isFirstLaunch(this)) {
            new d.a.a.a.m(this)
                    .a(searchView)
                    .a((CharSequence) "GOT IT")
                    .b(getString(R.string.feature_search_message))
                    .a(500)
                    .a("first_launch_search_tip")
                    .a();
            // Cleared right after the tip is built, so this block runs only while FirstLaunchPrefs
            // reports a first launch.
            FirstLaunchPrefs.clearFirstLaunch(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    /**
     * replace, rather than add, leaves exactly one tab fragment in the container.
     */
    private void showTab(int index) {
        currentTab = index;
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragments[index])
                .commit();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        // Non-searchable tabs hide the search bar entirely, with GONE rather than INVISIBLE, so it
        // takes no space.
        searchView.setVisibility(fragments[index].isSearchable() ? View.VISIBLE : View.GONE);
        // Makes the activity call onCreateOptionsMenu again, which inflates the newly chosen tab's
        // menu.
        invalidateOptionsMenu();
    }

    /**
     * Lists the first page of reference foods whose description holds every word, the words
     * highlighted and foods already in History marked.
     */
    private void showSuggestions(final String text) {
        // Acts on the previous query's stored chain result before a new one replaces it, so only
        // the latest text feeds the suggestions.
        if (suggestionSubscription != null && !suggestionSubscription.a()) {
            suggestionSubscription.b();
        }
        // An empty query starts no read and passes an empty list instead.
        if (text.isEmpty()) {
            searchView.swapSuggestions(new ArrayList<Food>());
            return;
        }
        // History is read first so that suggestions can be marked. The field is reassigned to the
        // inner search at the next step, so a later call or onDestroy acts on the search rather
        // than on this read.
        suggestionSubscription = new HistoryRepository(this).getHistory().a(new c.c.b_2<List<Food>>() {
            @Override
            public void call(List<Food> history) {
                // Foods are matched by NDB number, so a History entry marks every result with the
                // same number.
                final Set<String> historyIds = new HashSet<>();
                for (Food food : history) {
                    historyIds.add(food.getNdbNo());
                }
                suggestionSubscription = new FoodDescSearch(MainActivity.this).search()
                        .withFilter(text).setOffset(0).setLimit(SUGGESTION_PAGE_SIZE).load()
                        .a(new c.c.b_2<List<Food>>() {
                            @Override
                            public void call(List<Food> foods) {
                                for (Food food : foods) {
                                    String html = food.getName();
                                    // Each word is highlighted in turn, and HighlightFormatter
                                    // skips text inside tags. For the name "Egg, raw" and the text
                                    // "egg r", the first pass gives <font
                                    // color='#FFAB00'>Egg</font>, raw, and "r" then matches only
                                    // in "raw", not in the tag's "color". Double spaces give empty
                                    // words, which leave the HTML unchanged.
                                    for (String word : text.split(" ")) {
                                        html = HighlightFormatter.highlight(html, word, "#FFAB00");
                                    }
                                    // The styled name carries the highlight, while getName stays
                                    // plain for the NDB lookup and the saved record.
                                    food.setStyledName(Html.fromHtml(html));
                                    food.setInHistory(historyIds.contains(food.getNdbNo()));
                                }
                                searchView.swapSuggestions(foods);
                            }
                        });
            }
        });
    }

    /**
     * The query is cleared before saving, so the search bar empties at once rather than waiting
     * for the save.
     */
    private void pickFood(Food food) {
        searchView.clearQuery();
        saveSubscription = new FoodStore(this).saveFood(food,
                new FlagsBuilder().setSavedResults(true).setHistory(true).build())
                .a(new c.c.b_2<Boolean>() {
                    @Override
                    public void call(Boolean saved) {
                        // Runs whatever the Boolean says, so Food Search reruns even when the save
                        // reports false.
                        foodSearchFragment.performSearch();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the menu of the tab shown, and showTab's invalidateOptionsMenu keeps it in step.
        getMenuInflater().inflate(fragments[currentTab].getMenuResId(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item goes to the current tab's fragment and is reported handled.
        fragments[currentTab].handleMenuItem(item);
        return true;
    }

    @Override
    public void onFoodClicked(Food food, View view) {
        // The clicked row view is the shared element, paired with the name the report screen uses
        // for the food's title.
        FoodReportActivity.start(this, food, new android.support.v4.g.n<View, String>(
                view, getString(R.string.report_fragment_shared_food_name)));
    }

    @Override
    public void onPanelShown() {
        // The progress view follows the panel callbacks and nothing else in this class.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelHidden() {
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both stored results get the same a() check before b(); either may be null if no query or
        // pick happened.
        if (suggestionSubscription != null && !suggestionSubscription.a()) {
            suggestionSubscription.b();
        }
        if (saveSubscription != null && !saveSubscription.a()) {
            saveSubscription.b();
        }
    }
}
