package com.garrano.closcawater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrano.closcawater.R;

/**
 * Implementation for activity_fountain_created with no layout variables. It only maps views and
 * tracks one dirty bit.
 */
public class ActivityFountainCreatedBindingImpl extends ActivityFountainCreatedBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the three mapped ids follow in layout order.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.see_my_fountains_button, 2);
    sViewsWithIds.put(R.id.back_to_map_button, 3);
  }
  // views
  /**
   * Held as a ViewGroup, so the layout may use any container as its root.
   */
  @NonNull
  private final android.view.ViewGroup mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityFountainCreatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root slot plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityFountainCreatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order: back_to_map_button comes first.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[1]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // No binding expressions exist, so executing bindings only clears the dirty flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
