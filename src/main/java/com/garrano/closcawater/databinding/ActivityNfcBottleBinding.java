/*
 * Binds the two button cards of the NFC-bottle screen, inflating R.layout.activity_nfc_bottle when
 * asked and failing fast if either card is missing.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class ActivityNfcBottleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView connectButton;
    @NonNull
    public final CardView skipButton;

    /**
     * Only bind calls this, and only after both lookups returned non-null views.
     */
    private ActivityNfcBottleBinding(@NonNull LinearLayout rootView, @NonNull CardView connectButton,
                                     @NonNull CardView skipButton) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcBottleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcBottleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout unattached and adds the view to parent itself when attachToParent is
        // true. parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_nfc_bottle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcBottleBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the exception names the first card not found. If
        // connect_button is missing, skip_button is never looked up.
        int id;
        missingId:
        {
            id = R.id.connect_button;
            CardView connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            CardView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind works only on a view whose root has that
            // type.
            return new ActivityNfcBottleBinding((LinearLayout) rootView, connectButton, skipButton);
        }
        // getResourceName turns the integer id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
