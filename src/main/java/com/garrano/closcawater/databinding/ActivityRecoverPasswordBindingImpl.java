/*
 * Concrete binding for the recover-password layout. The constructor finds all views in one tree
 * walk and hands them to the parent class by slot. The dirty-flag methods follow the data binding
 * rebind cycle even though the layout binds no expressions. invalidateAll marks the binding dirty
 * and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports whether
 * that clear has happened yet.
 */
package com.garrano.closcawater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrano.closcawater.R;

public class ActivityRecoverPasswordBindingImpl extends ActivityRecoverPasswordBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.email_container, 2);
    sViewsWithIds.put(R.id.recover_email, 3);
    sViewsWithIds.put(R.id.recover_message, 4);
    sViewsWithIds.put(R.id.recover, 5);
    sViewsWithIds.put(R.id.recover_button_tv, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @Nullable
  private final com.garrano.closcawater.databinding.ToolbarNewLayoutBinding toolbarBinding;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityRecoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, one past the highest slot index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[6]
        , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[3]
        , (com.garrano.closcawater.component.TextViewMontserrat) bindings[4]
        );
    // The toolbar binding is created only when slot 1 was filled, so toolbarBinding may be null.
    this.toolbarBinding = bindings[1] != null ? com.garrano.closcawater.databinding.ToolbarNewLayoutBinding.bind((android.view.View) bindings[1]) : null;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so that a first executeBindings pass is scheduled.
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
    // With no expressions to evaluate, a pass only clears the flags. After it, hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
