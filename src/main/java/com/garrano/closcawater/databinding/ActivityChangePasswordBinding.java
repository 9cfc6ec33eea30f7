/*
 * Holds the views of the change password screen, found by id in a tree rooted at a RelativeLayout.
 * inflate builds the tree from R.layout.activity_change_password and passes it to bind, which
 * looks up each required child and either returns a new binding or throws. The instance cannot
 * change once built, so its fields stay tied to that one tree, and getRoot returns the
 * RelativeLayout the lookups started from.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditTextMontserratMedium newPasswordEt;

    @NonNull
    public final TextInputLayout newPasswordEtLayout;

    @NonNull
    public final EditTextMontserratMedium passwordEt;

    @NonNull
    public final TextInputLayout passwordEtLayout;

    @NonNull
    public final EditTextMontserratMedium repeatNewPasswordEt;

    @NonNull
    public final TextInputLayout repeatPasswordEtLayout;

    @NonNull
    public final CardView resetButton;

    /**
     * Private, so instances come only from bind, after every view has been checked non-null. The
     * parameters alternate between EditTextMontserratMedium and TextInputLayout, three of each, so
     * swapping two of the same type still compiles.
     */
    private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
                                          @NonNull EditTextMontserratMedium newPasswordEt, @NonNull TextInputLayout newPasswordEtLayout,
                                          @NonNull EditTextMontserratMedium passwordEt, @NonNull TextInputLayout passwordEtLayout,
                                          @NonNull EditTextMontserratMedium repeatNewPasswordEt,
                                          @NonNull TextInputLayout repeatPasswordEtLayout, @NonNull CardView resetButton) {
        this.rootView = rootView;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordEtLayout = newPasswordEtLayout;
        this.passwordEt = passwordEt;
        this.passwordEtLayout = passwordEtLayout;
        this.repeatNewPasswordEt = repeatNewPasswordEt;
        this.repeatPasswordEtLayout = repeatPasswordEtLayout;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent, the root element's layout params are not
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so LayoutInflater returns the layout's own root
        // rather than the parent. bind needs that root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing ends the block and is reported.
        int id;
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the id that was
            // not found.
            id = R.id.new_password_et;
            EditTextMontserratMedium newPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEt == null) {
                break missingId;
            }

            id = R.id.new_password_et_layout;
            TextInputLayout newPasswordEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEtLayout == null) {
                break missingId;
            }

            id = R.id.password_et;
            EditTextMontserratMedium passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.password_et_layout;
            TextInputLayout passwordEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordEtLayout == null) {
                break missingId;
            }

            id = R.id.repeat_new_password_et;
            EditTextMontserratMedium repeatNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (repeatNewPasswordEt == null) {
                break missingId;
            }

            id = R.id.repeat_password_et_layout;
            TextInputLayout repeatPasswordEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEtLayout == null) {
                break missingId;
            }

            id = R.id.reset_button;
            CardView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityChangePasswordBinding((RelativeLayout) rootView, newPasswordEt,
                    newPasswordEtLayout, passwordEt, passwordEtLayout, repeatNewPasswordEt,
                    repeatPasswordEtLayout, resetButton);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; a layout missing any of the seven
        // views fails on its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
