/*
 * Concrete binding for the create-public-fountain layout. Construction maps the inflated tree once
 * into a 27-slot array and hands 25 slots to the base class as typed view fields. It then binds
 * slot 1 as a nested ToolbarWithTextLayoutBinding, records this binding on the root and schedules
 * a first rebind. The layout has no variables or observable fields, so the rebind cycle only sets
 * and clears a dirty flag: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.garrano.closcawater.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;

public class ActivityCreatePublicFountainBindingImpl extends ActivityCreatePublicFountainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_create_edit_fountain, 2);
        sViewsWithIds.put(R.id.fountain_name_container, 3);
        sViewsWithIds.put(R.id.fountain_name, 4);
        sViewsWithIds.put(R.id.profile_picture_container, 5);
        sViewsWithIds.put(R.id.from_camera_button, 6);
        sViewsWithIds.put(R.id.from_gallery_button, 7);
        sViewsWithIds.put(R.id.fountain_picture_cardview, 8);
        sViewsWithIds.put(R.id.fountain_picture, 9);
        sViewsWithIds.put(R.id.fountain_type_container, 10);
        sViewsWithIds.put(R.id.fountain_type, 11);
        sViewsWithIds.put(R.id.location_container, 12);
        sViewsWithIds.put(R.id.location, 13);
        sViewsWithIds.put(R.id.location_img, 14);
        sViewsWithIds.put(R.id.cold_cardview, 15);
        sViewsWithIds.put(R.id.cold_img, 16);
        sViewsWithIds.put(R.id.cold_tv, 17);
        sViewsWithIds.put(R.id.filtered_cardview, 18);
        sViewsWithIds.put(R.id.filtered_img, 19);
        sViewsWithIds.put(R.id.filtered_tv, 20);
        sViewsWithIds.put(R.id.park_cardview, 21);
        sViewsWithIds.put(R.id.park_img, 22);
        sViewsWithIds.put(R.id.park_tv, 23);
        sViewsWithIds.put(R.id.create_fountain_button, 24);
        sViewsWithIds.put(R.id.create_private_fountain_btn, 25);
        sViewsWithIds.put(R.id.create_private_fountain_text, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.garrano.closcawater.databinding.ToolbarWithTextLayoutBinding mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists;
     * invalidateAll then narrows it to 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreatePublicFountainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the 25 id-mapped views at 2 to 26 plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's field order, not slot order. For example,
     * R.id.cold_cardview maps to slot 15, and bindings[15] is passed first, so it becomes
     * coldCardview. The 0 means no observable fields are tracked.
     */
    private ActivityCreatePublicFountainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.garrano.closcawater.component.TextViewMontserratMedium) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.garrano.closcawater.component.TextViewMontserratMedium) bindings[20]
            , (com.garrano.closcawater.component.EditTextMontserratMedium) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.garrano.closcawater.component.EditTextMontserratRegular) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.garrano.closcawater.component.TextViewMontserratMedium) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.garrano.closcawater.component.TextViewMontserratMedium) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garrano.closcawater.component.TextViewMontserratBold) bindings[2]
            );
        Object toolbarView = bindings[1];
        // When slot 1 is empty, mboundView1 stays null; otherwise the nested binding is created
        // over that view.
        this.mboundView1 = toolbarView != null ? com.garrano.closcawater.databinding.ToolbarWithTextLayoutBinding.bind((View) toolbarView) : null;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings used to locate the root; setRootTag then records
        // this binding on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes the instance lock, which keeps invalidateAll,
        // hasPendingBindings and executeBindings consistent with one another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the count passed up is 0, so no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout has nothing to evaluate, so clearing the flags is the whole pass; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
