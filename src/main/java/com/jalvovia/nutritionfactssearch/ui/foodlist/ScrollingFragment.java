/*
 * Base for list screens. Subclasses supply the list, menu, title and whether search applies. This
 * class keeps a scroll tracker on the list and holds the attached context as host and panel
 * listener when it implements those interfaces. Both references are cleared again in p().
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;
import android.view.MenuItem;

public abstract class ScrollingFragment extends android.support.v4.app.q {
    /**
     * One tracker per fragment, added in l() and removed in m(), so its offset carries over
     * between those calls.
     */
    private em scrollListener = new ScrollOffsetTracker(this);
    private ResultsHost host;
    private PanelScrollCallback listener;

    public abstract RecyclerView getRecyclerView();

    public abstract int getMenuResId();

    public abstract String getTitle();

    public abstract boolean isSearchable();

    public void notifyPanelShown() {
        if (listener != null) listener.onPanelShown();
    }

    public void notifyPanelHidden() {
        if (listener != null) listener.onPanelHidden();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // A context without an interface leaves that field null, and the notify methods then do
        // nothing.
        if (context instanceof ResultsHost) {
            this.host = (ResultsHost) context;
        }
        if (context instanceof PanelScrollCallback) {
            this.listener = (PanelScrollCallback) context;
        }
    }

    @Override
    public void l() {
        super.l();
        if (this.getRecyclerView() != null) {
            this.getRecyclerView().a(scrollListener);
        }
    }

    @Override
    public void m() {
        super.m();
        // Unlike l(), there is no null check here, so getRecyclerView must return a list by the
        // time m() runs.
        this.getRecyclerView().b(scrollListener);
    }

    @Override
    public void p() {
        super.p();
        this.host = null;
        this.listener = null;
    }

    public abstract void handleMenuItem(MenuItem item);
}
