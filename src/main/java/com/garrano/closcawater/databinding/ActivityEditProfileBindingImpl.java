package com.garrano.closcawater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrano.closcawater.R;

/**
 * Implementation for activity_edit_profile with no layout variables. It only maps views and
 * tracks one dirty bit.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, in layout order. Slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_left_button, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.profile_picture, 3);
    sViewsWithIds.put(R.id.edit_image, 4);
    sViewsWithIds.put(R.id.username_tv, 5);
    sViewsWithIds.put(R.id.closcapoints_tv, 6);
    sViewsWithIds.put(R.id.username_et, 7);
    sViewsWithIds.put(R.id.email, 8);
    sViewsWithIds.put(R.id.change_password_button, 9);
    sViewsWithIds.put(R.id.save_button, 10);
    sViewsWithIds.put(R.id.delete_button, 11);
    sViewsWithIds.put(R.id.version_tv, 12);
  }
  // views
  /**
   * Held as a ViewGroup, so the layout may use any container as its root.
   */
  @NonNull
  private final android.view.ViewGroup mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the bindings array length: slots 0 to 12, matching the highest slot, 12, above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (com.garrano.closcawater.component.TextViewMontserratMedium) bindings[9]
        , (com.garrano.closcawater.component.TextViewMontserratBook) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[8]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (com.garrano.closcawater.component.TextViewMontserratMedium) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[7]
        , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[5]
        , (com.garrano.closcawater.component.TextViewMontserratRegular) bindings[12]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever used. Setting it marks everything for the next rebind.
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
    // With a local field count of 0 nothing is observed, so no field change ever asks for a
    // rebind.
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
