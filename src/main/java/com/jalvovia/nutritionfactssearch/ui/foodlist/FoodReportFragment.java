/*
 * Shows one Food's nutrients as a list split into sections by nutrient group, with a sticky
 * headerName showing the current section title. newInstance stores the food in the arguments, and
 * d(Bundle) reads it back. The view-building override a(...) inflates the layout and creates
 * nutrientAdapter and the SectionedAdapter. e(Bundle) then builds sections from the nutrients and
 * hands them to both adapters, so it needs food and both adapters to exist already. While
 * scrolling, SectionScrollListener updates the title from the measured headerHeight and
 * itemHeight. A tap on a nutrient opens a web search for its name.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.eh;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.model.Nutrient;
import com.jalvovia.nutritionfactssearch.ui.util.RateUsHelper;
import com.jalvovia.nutritionfactssearch.ui.widget.SectionItem;
import com.jalvovia.nutritionfactssearch.ui.widget.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public class FoodReportFragment extends android.support.v4.app.q {
    private RecyclerView recyclerView;
    private eh layoutManager;
    private SectionedAdapter adapter;
    private ReportNutrientAdapter nutrientAdapter;
    /**
     * buildSections appends these in ascending first position, and sectionTitleAt depends on that
     * order to end on the closest earlier section.
     */
    private List<SectionItem> sections;
    private View rootView;
    TextView headerName;
    /**
     * HeaderLayoutListener and SectionScrollListener write this; it stays 0 until measured.
     */
    int headerHeight;
    /**
     * Set through SectionListenerAdapter; SectionScrollListener does nothing while this is 0.
     */
    int itemHeight;
    Food food;

    /**
     * Extract section start positions from the section items
     */
    private List<Integer> sectionStartPositions() {
        List<Integer> starts = new ArrayList<>();
        for(SectionItem section : this.sections) {
            starts.add(section.getFirstPosition());
        }
        return starts;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The listener writes headerHeight and headerName on this fragment as the list scrolls.
        this.recyclerView.a(new SectionScrollListener(this));
    }

    final void showFeatureTip() {
        View anchor = this.rootView.findViewById(R.id.show_feature_anchor);
        // SectionScrollListener calls this on every scroll event whose estimated position is above
        // 5, not just once.
        new d.a.a.a.m((Activity) this.d())
                .a(anchor)
                .a((CharSequence) "GOT IT")
                .b(this.f().getString(R.string.feature_tap_to_lookup_nutrient_message))
                .a(0)
                .a("354safsfg534")
                .a();
    }

    /**
     * Create new fragment instance for the given Food item
     */
    public static FoodReportFragment newInstance(Food foodInfo) {
        FoodReportFragment fragment = new FoodReportFragment();
        Bundle bundle = new Bundle();
        // This key must match the one d(Bundle) checks for when it restores food.
        bundle.putParcelable("food_info_item_arg_", foodInfo);
        fragment.b(bundle);
        return fragment;
    }

    /**
     * Get section title for representing the given adapter position
     */
    String sectionTitleAt(int adapterPosition) {
        // Stays empty when there are no sections or every section starts after the position.
        String title = "";
        // For every adapter position, find the section item corresponding to the greatest
        // start position that is less than or equal to the given position
        for(SectionItem section : this.sections) {
            // With sections A at 0 and B at 7, position 9 overwrites title with A and then with B,
            // so it returns B; position 3 returns A.
            title = section.getFirstPosition() <= adapterPosition ? section.getTitle().toString() : title;
        }
        return title;
    }

    private List<SectionItem> buildSections(List<Nutrient> nutrients) {
        List<SectionItem> sections = new ArrayList<>();

        // A null group never equals lastSection, so each nutrient with a null group opens its own
        // section.
        String lastSection = null;

        // Start a new section whenever the nutrient group changes
        for(int i = 0; i < nutrients.size(); i++) {
            String group = nutrients.get(i).getGroup();
            // Only neighbouring equal groups merge: groups A, A, B, A give sections at 0, 2 and 3,
            // so a group that reappears later gets a second section.
            if(lastSection != null && lastSection.equals(group)) {
                continue;
            }
            lastSection = group;
            sections.add(new SectionItem(i, group));
        }
        return sections;
    }

    void openNutrientSearch(Food food, Nutrient nutrientItem) {
        // The nutrient name is encoded, so characters such as & + # % stay part of the query.
        String query = "https://www.google.com/search?q="+Uri.encode(nutrientItem.getName())+" nutrient";
        // For a nutrient named Vitamin C the query ends in q=Vitamin%20C nutrient, with the space
        // before nutrient left unencoded.
        RateUsHelper.openUrl(this.e(), query);
    }

    // Count how many sections have position less than or equal to the given position
    int countSectionsBefore(int pos) {
        int count = 0;
        for(SectionItem s : this.sections) {
            // With sections starting at 0, 7 and 15, pos 9 gives 2 and pos 0 gives 1.
            count = s.getFirstPosition() <= pos ? count + 1 : count;
        }
        return count;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not applied as layout
        // params.
        this.rootView = inflater.inflate(R.layout.fragment_food_report_list, null, false);

        this.headerName = (TextView) this.rootView.findViewById(R.id.header_name);
        // The listener stores headerName's height after layout and then removes itself.
        this.headerName.getViewTreeObserver().addOnGlobalLayoutListener(
                new HeaderLayoutListener(this));

        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.list);
        // Needs to exist before setupRecyclerView installs it.
        this.layoutManager = new LinearLayoutManager(this.e());
        this.nutrientAdapter = new ReportNutrientAdapter();
        // Measured row heights come back as itemHeight, and row taps call openNutrientSearch.
        this.nutrientAdapter.setListener(new SectionListenerAdapter(this));
        // Sections are not given yet; e(Bundle) supplies them after food is known.
        this.adapter = new SectionedAdapter(
                this.d(),
                R.layout.fragment_food_report_list_item_header,
                R.id.header_name, nutrientAdapter);

        this.setupRecyclerView();

        return this.rootView;
    }

    public void setFood(Food food) {
        // Needs the view to exist, since nutrientAdapter is created in the view step.
        this.food = food;
        // sectionStartPositions also reads sections, which stays null until e(Bundle), so setFood
        // also needs that step to have run.
        this.nutrientAdapter.setData(this.food.getNutrients(), this.adapter.getSections(),
                this.sectionStartPositions());
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // Without this argument food stays null, so the fragment must come from newInstance before
        // e(Bundle) reads its nutrients.
        if (this.c() != null && c().containsKey("food_info_item_arg_")) {
            this.food = (Food) c().getParcelable("food_info_item_arg_");
        }
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        // The adapters and food must already be set here.
        this.sections = buildSections(this.food.getNutrients());
        this.adapter.setSections(this.sections.toArray(new SectionItem[0]));
        this.nutrientAdapter.setData(this.food.getNutrients(), this.adapter.getSections(),
                this.sectionStartPositions());
        // Shows the first section's title before any scroll, or an empty string when there are no
        // nutrients.
        this.headerName.setText(
                this.sectionTitleAt(0));
    }
}
