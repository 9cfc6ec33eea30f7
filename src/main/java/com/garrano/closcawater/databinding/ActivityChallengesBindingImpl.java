/*
 * Implements the challenges screen binding with no bound variables and no observed fields.
 * mapBindings walks the root view once and puts each view whose id is in sViewsWithIds at its
 * mapped index in a 19-slot array; the private constructor then hands those slots to the
 * superclass fields. After construction, invalidateAll schedules one rebind, and executeBindings
 * only clears mDirtyFlags because there is no expression to evaluate. After construction,
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.garrano.closcawater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChallengesBindingImpl extends ActivityChallengesBinding  {

    /**
     * Null, so mapBindings has no included layouts to process from this table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 2 to 18 are filled from this
        // map, and slots 0 and 1 have no entry. For example, R.id.clear maps to 5, so bindings[5]
        // becomes the clear ImageView passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrano.closcawater.R.id.challenges_title, 2);
        sViewsWithIds.put(com.garrano.closcawater.R.id.search_button, 3);
        sViewsWithIds.put(com.garrano.closcawater.R.id.search_edittext, 4);
        sViewsWithIds.put(com.garrano.closcawater.R.id.clear, 5);
        sViewsWithIds.put(com.garrano.closcawater.R.id.all_challenges_tab, 6);
        sViewsWithIds.put(com.garrano.closcawater.R.id.all_challenges_tv, 7);
        sViewsWithIds.put(com.garrano.closcawater.R.id.all_challenges_underline, 8);
        sViewsWithIds.put(com.garrano.closcawater.R.id.completed_challenges_tab, 9);
        sViewsWithIds.put(com.garrano.closcawater.R.id.completed_challenges_tv, 10);
        sViewsWithIds.put(com.garrano.closcawater.R.id.completed_challenges_underline, 11);
        sViewsWithIds.put(com.garrano.closcawater.R.id.finished_challenges_tab, 12);
        sViewsWithIds.put(com.garrano.closcawater.R.id.finished_challenges_tv, 13);
        sViewsWithIds.put(com.garrano.closcawater.R.id.finished_challenges_underline, 14);
        sViewsWithIds.put(com.garrano.closcawater.R.id.swipe_refresh, 15);
        sViewsWithIds.put(com.garrano.closcawater.R.id.challenges_recycler, 16);
        sViewsWithIds.put(com.garrano.closcawater.R.id.completed_challenges_recycler, 17);
        sViewsWithIds.put(com.garrano.closcawater.R.id.finished_challenges_recycler, 18);
    }
    // views
    @Nullable
    private final com.garrano.closcawater.databinding.ToolbarWithTextLayoutBinding mboundView0;
    /**
     * Slot 0, the root LinearLayout of the layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    /**
     * 19 is the slot count: 17 mapped ids at indices 2 to 18, plus slots 0 and 1.
     */
    public ActivityChallengesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityChallengesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange having nothing to observe. Each cast must
        // match the view type at its slot; a different view type in the layout fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.garrano.closcawater.component.EditTextMontserratItalic) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            );
        // Slot 1 is bound as a ToolbarWithTextLayoutBinding only when it holds a view; otherwise
        // mboundView0 stays null.
        this.mboundView0 = bindings[1] != null ? com.garrano.closcawater.databinding.ToolbarWithTextLayoutBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag once mapping is done; setRootTag then records this
        // binding on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones starting value and marks one pending rebind;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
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
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no expression has a value to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
