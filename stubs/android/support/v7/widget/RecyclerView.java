// Stand-in for the support library's RecyclerView, built on the host's ScrollView. Rows come from
// the adapter: after each change notification the list creates (or reuses) a holder per position,
// binds it, and lays the rows out in the layout manager's columns. Scrolls go to the scroll
// listeners.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the support library's RecyclerView, a ViewGroup that creates and binds only the rows in
 * view, this one extends ScrollView. It keeps a created and bound holder view for every adapter
 * position at once.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<em> scrollListeners = new ArrayList<>();
    private List<ex> holders = new ArrayList<>();
    private dx adapter;
    private eh layoutManager;
    private boolean rowsPending;
    private View.OnTouchListener touchHook;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(dx adapter) {
        if (this.adapter != null) {
            this.adapter.unregister(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.register(this);
        }
        requestRows();
    }

    public void setLayoutManager(eh layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        requestRows();
    }

    /** Adds a scroll listener. */
    public void a(em listener) {
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    /** Removes a scroll listener. */
    public void b(em listener) {
        scrollListeners.remove(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (em listener : new ArrayList<>(scrollListeners)) {
            listener.a(this, l - oldl, t - oldt);
        }
    }

    /** Lets a helper (the item touch helper) see every touch on the list first. */
    public void setTouchHook(View.OnTouchListener hook) {
        this.touchHook = hook;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchHook != null) {
            touchHook.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** The holder whose row is under the point, in this view's coordinates. */
    public ex holderAt(float x, float y) {
        for (ex holder : holders) {
            int[] origin = offsetInList(holder.a);
            if (x >= origin[0] - getScrollX() && x < origin[0] - getScrollX() + holder.a.getWidth()
                    && y >= origin[1] - getScrollY()
                    && y < origin[1] - getScrollY() + holder.a.getHeight()) {
                return holder;
            }
        }
        return null;
    }

    private int[] offsetInList(View view) {
        int[] offset = new int[2];
        View current = view;
        while (current != null && current != this) {
            offset[0] += current.getLeft();
            offset[1] += current.getTop();
            current = (View) current.getParent();
        }
        return offset;
    }

    void scrollToRow(int position) {
        post(() -> scrollTo(0, position < holders.size() ? offsetInList(holders.get(position).a)[1] : 0));
    }

    void requestRows() {
        if (!rowsPending) {
            rowsPending = true;
            post(this::layoutRows);
        }
    }

    private void layoutRows() {
        rowsPending = false;
        if (adapter == null || layoutManager == null) {
            return;
        }
        int columns = layoutManager.spanCount();
        content.removeAllViews();
        List<LinearLayout> columnViews = new ArrayList<>();
        for (int c = 0; c < columns; c++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            content.addView(column, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            columnViews.add(column);
        }
        List<ex> old = holders;
        List<ex> rows = new ArrayList<>();
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            int viewType = adapter.b(position);
            ex holder = takeHolder(old, viewType);
            if (holder == null) {
                // Positions are dealt round-robin to columns by position % columns, for example
                // position 5 with 2 columns goes to column 1. The support
                // StaggeredGridLayoutManager instead places each item in its shortest span.
                holder = adapter.b(columnViews.get(position % columns), viewType);
                holder.viewType = viewType;
            }
            holder.position = position;
            rows.add(holder);
        }
        for (ex unused : old) {
            unused.position = -1;
        }
        holders = rows;
        for (ex holder : rows) {
            if (holder.a.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.a.getParent()).removeView(holder.a);
            }
            columnViews.get(holder.position % columns).addView(holder.a);
            adapter.a(holder, holder.position);
        }
    }

    private static ex takeHolder(List<ex> old, int viewType) {
        for (int i = 0; i < old.size(); i++) {
            if (old.get(i).viewType == viewType) {
                return old.remove(i);
            }
        }
        return null;
    }
}
