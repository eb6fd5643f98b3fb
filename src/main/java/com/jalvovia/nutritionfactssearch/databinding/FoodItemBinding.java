/*
 * Binds the fragment_generic_list_item layout to a Food and writes the food's name into the name
 * view. There are three view slots: the root, name, and the clear_btn image taken from
 * sViewsWithIds. The dirty-flag protocol works as follows. markDirty sets the flags to 2. setFood
 * ORs in 1. b() takes and clears the flags, then updates the text if mask 0x3 matches. Every call
 * that changes the flags also calls the inherited f().
 */
package com.jalvovia.nutritionfactssearch.databinding;

import android.a.d_2;
import android.a.e;
import android.a.g;
import android.a.p;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;

public class FoodItemBinding extends g {
    private static final p sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView image;
    public final TextView name;
    private final RelativeLayout mboundView0;
    private Food mFood;
    /**
     * All bits start set, and markDirty at the end of the constructor overwrites them with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.clear_btn, 2);
    }

    public FoodItemBinding(final d_2 bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Slot 2 is the id-mapped clear_btn image. Slots 0 and 1 are the root and name, whose tags
        // are cleared below.
        final Object[] mapBindings = a(bindingComponent, root, 3, FoodItemBinding.sIncludes, FoodItemBinding.sViewsWithIds);
        this.image = (ImageView)mapBindings[2];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        (this.name = (TextView)mapBindings[1]).setTag(null);
        this.a(root);
        this.markDirty();
    }

    public static FoodItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, e.a());
    }

    public static FoodItemBinding inflate(final LayoutInflater inflater, final d_2 bindingComponent) {
        // Inflates with no parent and attachToRoot false. The result then goes through bind, so
        // the inflated root must carry this layout's tag or a RuntimeException is thrown.
        return bind(inflater.inflate(R.layout.fragment_generic_list_item, null, false), bindingComponent);
    }

    public static FoodItemBinding bind(final View view, final d_2 bindingComponent) {
        if ("layout/fragment_generic_list_item_0".equals(view.getTag())) {
            return new FoodItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFood(final Food Food) {
        this.mFood = Food;
        synchronized (this) {
            // Bit 0x1 records a new food. The OR preserves a pending markDirty bit.
            this.mDirtyFlags |= 0x1L;
        }
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing together under the lock lets a concurrent setFood land its bit
            // for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String foodName = null;
        final Food mFood = this.mFood;
        // With flags 1 after setFood, 1 & 3 = 1 and the name is read. With no food set, foodName
        // stays null and the view is cleared.
        if ((dirtyFlags & 0x3L) != 0x0L && mFood != null) {
            foodName = mFood.getName();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.name.setText(foodName);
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
            this.mDirtyFlags = 2L;
        }
        this.f();
    }
}
