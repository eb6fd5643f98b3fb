/*
 * Binds the fragment_food_report_list_item layout to a Nutrient. It shows the nutrient's name in
 * name and its value followed by its unit in amount. sViewsWithIds is null, so the three mapped
 * slots are the root, name and amount, and each has its tag cleared. markDirty resets the flags to
 * 2 and setNutrient ORs in 1, each followed by the inherited f(). b() swaps the flags to zero
 * under the lock and rewrites both text views when bit 1 or 2 was set. c() is true while flags are
 * nonzero.
 */
package com.jalvovia.nutritionfactssearch.databinding;

import android.a.d_2;
import android.a.e;
import android.a.g;
import android.a.p;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Nutrient;

public class ReportItemBinding extends g {
    private static final p sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView amount;
    public final TextView name;
    private final LinearLayout mboundView0;
    private Nutrient mNutrient;
    private long mDirtyFlags;

    public ReportItemBinding(final d_2 bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Initialized to all bits here, then overwritten with 2 by the markDirty call that ends
        // the constructor.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = a(bindingComponent, root, 3, ReportItemBinding.sIncludes, ReportItemBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        (this.name = (TextView)mapBindings[1]).setTag(null);
        (this.amount = (TextView)mapBindings[2]).setTag(null);
        this.a(root);
        this.markDirty();
    }

    public static ReportItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.a());
    }

    public static ReportItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final d_2 bindingComponent) {
        // Passes the fragment_food_report_list_item layout id and casts the returned binding to
        // this class.
        return (ReportItemBinding)e.a(inflater, R.layout.fragment_food_report_list_item, root, attachToRoot, bindingComponent);
    }

    public static ReportItemBinding bind(final View view, final d_2 bindingComponent) {
        // Only this layout's tag is accepted. A mismatched or null tag raises a RuntimeException.
        if ("layout/fragment_food_report_list_item_0".equals(view.getTag())) {
            return new ReportItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setNutrient(final Nutrient Nutrient) {
        this.mNutrient = Nutrient;
        synchronized (this) {
            // Bit 0x1 is OR-ed in so that a pending markDirty bit survives.
            this.mDirtyFlags |= 0x1L;
        }
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copy-and-zero under the lock ensures that a setNutrient racing with this pass is
            // picked up by the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String NutrientName = null;
        String NutrientUnit = null;
        Object NutrientValue = null;
        String Amount = null;
        String nutrientStringValue = null;
        final Nutrient mNutrient = this.mNutrient;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (mNutrient != null) {
                NutrientName = mNutrient.getName();
                NutrientUnit = mNutrient.getUnit();
                NutrientValue = mNutrient.getValue();
            }
            // Concatenation turns any value into text. For example, value 40 and unit "mg" give
            // "40 mg", while a missing nutrient yields "null null".
            Amount = NutrientValue + " ";
            nutrientStringValue = Amount + NutrientUnit;
        }
        // After construction the flags are 2 and 2 & 3 is nonzero, so both views are written even
        // before a nutrient is set.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.name.setText(NutrientName);
            this.amount.setText(nutrientStringValue);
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
