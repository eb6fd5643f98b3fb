/*
 * Binds the activity_food_report layout to a Food and shows the food's name in foodName. The
 * constructor maps seven views by slot, clears the tags of the root and foodName, then calls
 * markDirty. markDirty sets the flags to 2 and calls the inherited f(). setFood stores the food,
 * ORs in bit 0x1 and calls f(). b() takes and clears the flags under the lock and writes the name
 * whenever either bit is pending. c() returns true while any flag bit is set.
 */
package com.jalvovia.nutritionfactssearch.databinding;

import android.a.g;
import android.a.p;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;

import me.grantland.widget.AutofitTextView;

public class ActivityFoodReportBinding extends g {
    private static final p sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AutofitTextView foodName;
    public final FrameLayout fragmentHolder;
    public final CoordinatorLayout mboundView0;
    public final View showFeatureAnchor;
    public final Toolbar toolbar;
    private Food mFood;
    /**
     * Starts with every bit set, but the constructor's markDirty call replaces it with 2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.appbar, 2);
        ActivityFoodReportBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        ActivityFoodReportBinding.sViewsWithIds.put(R.id.toolbar, 4);
        ActivityFoodReportBinding.sViewsWithIds.put(R.id.fragment_holder, 5);
        ActivityFoodReportBinding.sViewsWithIds.put(R.id.show_feature_anchor, 6);
    }

    public ActivityFoodReportBinding(final android.a.d_2 bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Seven slots. Indices 2 to 6 come from the ids put in sViewsWithIds. Slots 0 and 1 are
        // the root and foodName, whose tags are cleared below.
        final Object[] mapBindings = a(bindingComponent, root, 7, ActivityFoodReportBinding.sIncludes, ActivityFoodReportBinding.sViewsWithIds);
        this.appBar = (AppBarLayout)mapBindings[2];
        this.collapsingToolbar = (CollapsingToolbarLayout)mapBindings[3];
        (this.foodName = (AutofitTextView)mapBindings[1]).setTag(null);
        this.fragmentHolder = (FrameLayout)mapBindings[5];
        (this.mboundView0 = (CoordinatorLayout)mapBindings[0]).setTag(null);
        this.showFeatureAnchor = (View)mapBindings[6];
        this.toolbar = (Toolbar)mapBindings[4];
        this.a(root);
        this.markDirty();
    }

    public static ActivityFoodReportBinding bind(final View view, final android.a.d_2 bindingComponent) {
        // Only a view tagged with this layout key is accepted. Any other tag, including null,
        // makes the equals check false and throws.
        if ("layout/activity_food_report_0".equals(view.getTag())) {
            return new ActivityFoodReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFood(final Food Food) {
        this.mFood = Food;
        synchronized (this) {
            // Bit 0x1 marks the food as changed. The OR keeps any bits that are already pending.
            this.mDirtyFlags |= 0x1L;
        }
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags under the same lock means a setFood that arrives after
            // this point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String foodNameString = null;
        final Food mFood = this.mFood;
        // Mask 0x3 covers the food bit 1 and the markDirty bit 2. After construction the flags are
        // 2, 2 & 3 = 2, so the text is rewritten to null even though no food has been set.
        if ((dirtyFlags & 0x3L) != 0x0L && mFood != null) {
            foodNameString = mFood.getName();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.foodName.setText(foodNameString);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Plain assignment replaces whatever was pending with 2, which b() still treats as
            // dirty through the 0x3 mask.
            this.mDirtyFlags = 2L;
        }
        this.f();
    }
}
