/*
 * Concrete binding for the referral layout, whose root is a RelativeLayout. One mapBindings walk
 * collects the eight identified views into an array by slot, and the constructor passes them to
 * the parent in field order. The dirty-flag methods run the usual rebind cycle for a layout that
 * binds no expressions.
 */
package com.garrano.closcawater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrano.closcawater.R;

public class ActivityReferralBindingImpl extends ActivityReferralBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.referal_label, 3);
    sViewsWithIds.put(R.id.referral_code, 4);
    sViewsWithIds.put(R.id.terms_checkbox, 5);
    sViewsWithIds.put(R.id.terms_tv, 6);
    sViewsWithIds.put(R.id.buttons_layout, 7);
    sViewsWithIds.put(R.id.referral, 8);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 sizes the bindings array to cover slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes follow the order of this map, while the parent constructor wants alphabetical
    // field order. That is why the reads are out of sequence, starting with buttons_layout from
    // slot 7.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (com.garrano.closcawater.component.TextViewMontserratRegular) bindings[3]
        , (com.garrano.closcawater.component.ButtonMontserratBold) bindings[8]
        , (com.garrano.closcawater.component.EditTextMontserratRegular) bindings[4]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (com.garrano.closcawater.component.TextViewMontserratRegular) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed to the parent, no field changes are tracked and none triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
