/*
 * Supplies the concrete fountain route binding, which has no binding variables or expressions and
 * only maps views to fields. Its constructor asks mapBindings to fill a ten-slot array, slot 0 for
 * the root and slots 1 to 9 for the ids registered in sViewsWithIds, then passes those slots to
 * the base constructor. mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it because nothing needs copying into the
 * views.
 */
package com.garrano.closcawater.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityFountainRouteBindingImpl extends ActivityFountainRouteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the numbers must match the
     * indices the constructor reads, e.g. buttons_layout is slot 6 and becomes buttonsLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.location_button, 1);
        sViewsWithIds.put(R.id.card_title_tv, 2);
        sViewsWithIds.put(R.id.distance_layout, 3);
        sViewsWithIds.put(R.id.time_remaining, 4);
        sViewsWithIds.put(R.id.confirm_refill_btn, 5);
        sViewsWithIds.put(R.id.buttons_layout, 6);
        sViewsWithIds.put(R.id.cancel_btn, 7);
        sViewsWithIds.put(R.id.more_info_btn, 8);
        sViewsWithIds.put(R.id.more_info_tv, 9);
    }

    public ActivityFountainRouteBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 10 is the array size: one root slot plus the nine ids in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityFountainRouteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[6], (TextViewMontserratBold) objArr[7], (TextViewMontserratBoldItalic) objArr[2], (CardView) objArr[5], (LinearLayout) objArr[3], (FloatingActionButton) objArr[1], (CardView) objArr[8], (TextViewMontserratBold) objArr[9], (TextViewMontserratMedium) objArr[4]);
        // Starts with every bit set so the state counts as dirty until invalidateAll below narrows
        // it to the single bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can find it from that view later,
        // before the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // mDirtyFlags is only read and written under the instance lock, so the thread requesting a
        // rebind and the one executing it see the same value.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clearing the flags is the whole binding step; afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
