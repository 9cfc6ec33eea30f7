/*
 * Holds the views of the geolocation permission screen: a background image, an enable-location
 * card and a text view. The inflate overloads build the layout and pass its root to bind, which
 * looks up the three children in order and throws for the first one missing. The background id
 * comes from the com.torradex.baseandroidlibrary R class rather than the app's own, so the layout
 * must use that id for the lookup to succeed.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;

public final class ActivityGeolocationPermissionBinding implements ViewBinding {
    public final ImageView background;
    public final CardView enableLocation;
    public final TextViewMontserratBoldItalic text;

    private ActivityGeolocationPermissionBinding(RelativeLayout relativeLayout, ImageView imageView, CardView cardView, TextViewMontserratBoldItalic textViewMontserratBoldItalic) {
        this.rootView = relativeLayout;
        this.background = imageView;
        this.enableLocation = cardView;
        this.text = textViewMontserratBoldItalic;
    }

    /**
     * Declared after the constructor but still assigned there; getRoot returns it typed as
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGeolocationPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGeolocationPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflated with attachToRoot false so bind receives the new root; when z is true
        // viewGroup must be non-null for the manual addView.
        View inflate = layoutInflater.inflate(R.layout.activity_geolocation_permission, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityGeolocationPermissionBinding bind(View view) {
        int i;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.torradex.baseandroidlibrary.R.id.background);
        if (imageView != null) {
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.enable_location);
            if (cardView != null) {
                TextViewMontserratBoldItalic textViewMontserratBoldItalic = (TextViewMontserratBoldItalic) ViewBindings.findChildViewById(view, R.id.text);
                if (textViewMontserratBoldItalic != null) {
                    return new ActivityGeolocationPermissionBinding((RelativeLayout) view, imageView, cardView, textViewMontserratBoldItalic);
                }
                // Only the first missing view is reported; the lookups after it never run.
                i = R.id.text;
            } else {
                i = R.id.enable_location;
            }
        } else {
            i = com.torradex.baseandroidlibrary.R.id.background;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
