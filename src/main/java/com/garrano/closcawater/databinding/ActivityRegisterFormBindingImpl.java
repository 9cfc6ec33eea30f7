/*
 * Concrete binding for the registration form. A static table maps each form view ID to a slot in
 * the array that mapBindings fills from the view tree. The constructor then passes those slots to
 * the parent class in that class's field order. The layout has no variables or observable fields,
 * so rebinding only clears a dirty flag: invalidateAll sets it and schedules a pass,
 * executeBindings resets it, and hasPendingBindings reports it.
 */
package com.garrano.closcawater.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;

public class ActivityRegisterFormBindingImpl extends ActivityRegisterFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts need their own bindings, so there is nothing to map for includes.
        sIncludes = null;
        // Slot 0 is reserved for the ScrollView root, so the thirteen IDs take slots 1 to 13, and
        // mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.corporate_name, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.email_container, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.password_container, 6);
        sViewsWithIds.put(R.id.new_password_et_layout, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.friend_code_container, 9);
        sViewsWithIds.put(R.id.friend_code, 10);
        sViewsWithIds.put(R.id.terms_checkbox, 11);
        sViewsWithIds.put(R.id.terms_tv, 12);
        sViewsWithIds.put(R.id.submit_register_form, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: email comes from slot 5
        // and emailContainer from slot 4, matching the table entries for R.id.email and
        // R.id.email_container. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[2]
            , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (com.garrano.closcawater.component.TextViewMontserratBook) bindings[12]
            , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same instance lock that invalidateAll and
            // executeBindings use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the value is not stored, and true is returned for
            // every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is the whole binding pass
            // and makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
