package com.jalvovia.nutritionfactssearch.ui.widget;

import android.content.Context;
import android.support.v7.widget.dx;
import android.support.v7.widget.ex;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps an adapter and shows a header row, with the section's title, before the first row of
 * each section.
 */
public class SectionedAdapter extends dx<ex> {
    /**
     * Header view type. The wrapped adapter's types are shifted up by one, so none of them can
     * equal this.
     */
    private static final int SECTION_TYPE = 0;

    private final Context context;
    private final int headerLayout;
    private final int headerTextId;
    private final dx baseAdapter;
    /**
     * Empty until setSections is called, so the adapter then adds no headers.
     */
    private SectionItem[] sections = new SectionItem[0];

    public SectionedAdapter(Context context, int headerLayout, int headerTextId, dx baseAdapter) {
        this.context = context;
        this.headerLayout = headerLayout;
        this.headerTextId = headerTextId;
        this.baseAdapter = baseAdapter;
    }

    /**
     * Sections are kept in the order of their first positions.
     */
    public void setSections(SectionItem[] sections) {
        // Cloned so that sorting leaves the caller's array in its order. The sort is stable, so
        // equal first positions keep their given order.
        this.sections = sections.clone();
        Arrays.sort(this.sections, new Comparator<SectionItem>() {
            @Override
            public int compare(SectionItem s1, SectionItem s2) {
                return Integer.compare(s1.getFirstPosition(), s2.getFirstPosition());
            }
        });
        e();
    }

    /**
     * Returns the sorted array this adapter reads.
     */
    public SectionItem[] getSections() {
        return sections;
    }

    /**
     * The section whose header is at this position, or -1 for a row of the wrapped adapter. The
     * header of section i stands at its first position plus the i headers before it.
     */
    private int sectionAt(int position) {
        // Linear in the number of sections, and run for every position asked.
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].getFirstPosition() + i == position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps to a wrapped position by subtracting the headers above it. With first positions 0 and
     * 3, headers sit at 0 and 4, so position 5 maps to 3 and position 1 maps to 0.
     */
    private int basePosition(int position) {
        int headersBefore = 0;
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].getFirstPosition() + i < position) {
                headersBefore++;
            }
        }
        return position - headersBefore;
    }

    @Override
    public int a() {
        // One extra row per section, for its header.
        return baseAdapter.a() + sections.length;
    }

    @Override
    public int b(int position) {
        // Wrapped types are shifted up by one to stay clear of SECTION_TYPE.
        return sectionAt(position) >= 0 ? SECTION_TYPE : baseAdapter.b(basePosition(position)) + 1;
    }

    @Override
    public ex b(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            // Not attached to the parent here. The list adds the view itself.
            View view = LayoutInflater.from(context).inflate(headerLayout, parent, false);
            return new ex(view);
        }
        // Undoes the shift of one made for wrapped view types.
        return baseAdapter.b(parent, viewType - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(ex holder, int position) {
        int section = sectionAt(position);
        // headerTextId must name a TextView inside headerLayout, or the cast fails.
        if (section >= 0) {
            ((TextView) holder.a.findViewById(headerTextId)).setText(sections[section].getTitle());
        } else {
            // The wrapped adapter sees its own positions, never a header.
            baseAdapter.a(holder, basePosition(position));
        }
    }
}
