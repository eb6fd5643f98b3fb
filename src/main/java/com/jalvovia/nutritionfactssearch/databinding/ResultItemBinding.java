/*
 * Binds the fragment_result_list_item card to a Food. It shows the food's name and a filled or
 * outline star for its favorite flag. It also hands the info icon, the no-info views and the
 * error-message views to static binders on Food. Twelve slots are mapped. Header, divider and list
 * come from sViewsWithIds and are not data-bound; every other view has its tag cleared. markDirty
 * sets the flags to 2 and setFood ORs in 1, each then calling the inherited f(). b() takes and
 * clears the flags and refreshes all bound views when mask 0x3 matches.
 */
package com.jalvovia.nutritionfactssearch.databinding;

import android.a.d_2;
import android.a.e;
import android.a.g;
import android.a.p;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;

public class ResultItemBinding extends g {
    private static final p sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final View divider;
    public final ImageView favoriteIcon;
    public final LinearLayout header;
    public final ImageView infoIcon;
    public final RecyclerView list;
    public final RelativeLayout nutrientHeaderLayout;
    public final TextView name;
    public final TextView titleText;
    public final TextView valueCenter;
    public final TextView valueLeft;
    public final TextView valueRight;
    private final CardView mboundView0;
    private Food mFood;
    private long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.header, 9);
        ResultItemBinding.sViewsWithIds.put(R.id.divider, 10);
        ResultItemBinding.sViewsWithIds.put(R.id.list, 11);
    }

    public ResultItemBinding(final d_2 bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // All bits are set before mapping, and markDirty at the end of the constructor replaces
        // them with 2.
        this.mDirtyFlags = -1L;
        // Slots 9 to 11 are the id-mapped header, divider and list. Slots 0 to 8 are the card and
        // the data-bound views, whose tags are cleared below.
        final Object[] mapBindings = a(bindingComponent, root, 12, ResultItemBinding.sIncludes, ResultItemBinding.sViewsWithIds);
        this.divider = (View)mapBindings[10];
        (this.favoriteIcon = (ImageView)mapBindings[2]).setTag(null);
        (this.name = (TextView)mapBindings[1]).setTag(null);
        this.header = (LinearLayout)mapBindings[9];
        (this.infoIcon = (ImageView)mapBindings[6]).setTag(null);
        this.list = (RecyclerView)mapBindings[11];
        (this.mboundView0 = (CardView)mapBindings[0]).setTag(null);
        (this.titleText = (TextView)mapBindings[3]).setTag(null);
        this.nutrientHeaderLayout = (RelativeLayout)mapBindings[5];
        this.nutrientHeaderLayout.setTag(null);
        (this.valueLeft = (TextView)mapBindings[8]).setTag(null);
        (this.valueCenter = (TextView)mapBindings[7]).setTag(null);
        (this.valueRight = (TextView)mapBindings[4]).setTag(null);
        this.a(root);
        this.markDirty();
    }

    public static ResultItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.a());
    }

    public static ResultItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final d_2 bindingComponent) {
        return (ResultItemBinding)e.a(inflater, R.layout.fragment_result_list_item, root, attachToRoot, bindingComponent);
    }

    public static ResultItemBinding bind(final View view, final d_2 bindingComponent) {
        // Accepts only a view carrying this layout's tag; anything else, including no tag, throws.
        if ("layout/fragment_result_list_item_0".equals(view.getTag())) {
            return new ResultItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFood(final Food Food) {
        this.mFood = Food;
        synchronized (this) {
            // Bit 0x1 signals a new food. The OR keeps a pending markDirty bit.
            this.mDirtyFlags |= 0x1L;
        }
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step leaves any concurrent setFood bit
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String foodName = null;
        int favoriteIconFlag = 0;
        int favoriteState = 0;
        Drawable favoriteIconDrawable = null;
        final Food mFood = this.mFood;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (mFood != null) {
                foodName = mFood.getName();
                favoriteIconFlag = mFood.getFavoriteFlag();
            }
            // Only a flag of exactly 1 counts as favorite. With no food the flag stays 0, so the
            // card shows as not favorite.
            favoriteState = ((favoriteIconFlag == 1) ? 1 : 0);
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (favoriteState != 0) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, a food with favorite flag 1 gets ic_star_black_24dp, while a flag of 0
            // or 2 gets ic_star_border_black_24dp.
            favoriteIconDrawable = ((favoriteState != 0) ? this.e().getResources().getDrawable(R.drawable.ic_star_black_24dp) : this.e().getResources().getDrawable(R.drawable.ic_star_border_black_24dp));
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.a.a.a_2.a(this.favoriteIcon, favoriteIconDrawable);
            this.name.setText(foodName);
            // These binders receive mFood even when it is null. That happens right after
            // construction, because flags of 2 pass the 0x3 mask before any setFood.
            Food.bindConnectionIcon(this.infoIcon, mFood);
            Food.bindNoInfoVisibility(this.titleText, mFood);
            Food.bindNoInfoVisibility(this.nutrientHeaderLayout, mFood);
            // valueLeft and valueCenter go through bindErrorMessage, whereas valueRight, like
            // titleText and the header layout, goes through bindNoInfoVisibility.
            Food.bindErrorMessage(this.valueLeft, mFood);
            Food.bindErrorMessage(this.valueCenter, mFood);
            Food.bindNoInfoVisibility(this.valueRight, mFood);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            // Returns true while any bit is pending, including the initial 2 until the first b()
            // pass clears it.
            return this.mDirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.f();
    }
}
