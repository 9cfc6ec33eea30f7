/*
 * Wraps the views of the fountain report screen so callers reach each widget through a typed field
 * instead of repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, which finds every required child by id, wraps the included toolbar in its own binding and
 * returns one object holding them all. bind checks the children in a fixed order and stops at the
 * first one absent, throwing with that id's resource name, so a binding that is returned has every
 * field set.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratRegular;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityFountainReportBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind fills it by casting the view it was given, so
     * that view must itself be a RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final RoundedImageView fountainPicture;
    public final CardView fountainPictureCardview;
    public final CardView fromCameraButton;
    public final CardView fromGalleryButton;
    public final TextViewMontserratMedium location;
    public final LinearLayout locationContainer;
    public final ImageView locationImg;
    public final LinearLayout profilePictureContainer;
    public final CardView reportButton;
    public final Spinner reportType;
    public final EditTextMontserratRegular text;
    /**
     * Not a plain view: the included toolbar layout gets its own binding object, built in bind
     * from the child found under the toolbar id.
     */
    public final ToolbarWithTextLayoutBinding toolbar;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no argument is null; the
     * parameters arrive in the same order as the fields.
     */
    private ActivityFountainReportBinding(RelativeLayout relativeLayout, RoundedImageView roundedImageView, CardView cardView, CardView cardView2, CardView cardView3, TextViewMontserratMedium textViewMontserratMedium, LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, CardView cardView4, Spinner spinner, EditTextMontserratRegular editTextMontserratRegular, ToolbarWithTextLayoutBinding toolbarWithTextLayoutBinding) {
        this.rootView = relativeLayout;
        this.fountainPicture = roundedImageView;
        this.fountainPictureCardview = cardView;
        this.fromCameraButton = cardView2;
        this.fromGalleryButton = cardView3;
        this.location = textViewMontserratMedium;
        this.locationContainer = linearLayout;
        this.locationImg = imageView;
        this.profilePictureContainer = linearLayout2;
        this.reportButton = cardView4;
        this.reportType = spinner;
        this.text = editTextMontserratRegular;
        this.toolbar = toolbarWithTextLayoutBinding;
    }

    /**
     * Declared to return RelativeLayout rather than View, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params from a
     * container and the caller must add it to a hierarchy itself.
     */
    public static ActivityFountainReportBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFountainReportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when z is true, because LayoutInflater.inflate
        // would then return the parent instead of the new root, and bind needs the root. Passing
        // viewGroup still lets the inflater build layout params for it.
        View inflate = layoutInflater.inflate(R.layout.activity_fountain_report, viewGroup, false);
        // Attaching is done by hand, so when z is true viewGroup must be non-null or addView
        // throws a NullPointerException; with z false viewGroup may be null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFountainReportBinding bind(View view) {
        int i;
        // Each lookup runs only if the one before succeeded, in the order fountain_picture,
        // fountain_picture_cardview, the camera and gallery buttons, location, location_container,
        // location_img, profile_picture_container, report_button, report_type, text and toolbar;
        // findChildViewById searches the children of view, not view itself.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.fountain_picture);
        if (roundedImageView != null) {
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.fountain_picture_cardview);
            if (cardView != null) {
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.from_CAMERA_button);
                if (cardView2 != null) {
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, R.id.from_GALLERY_button);
                    if (cardView3 != null) {
                        TextViewMontserratMedium textViewMontserratMedium = (TextViewMontserratMedium) ViewBindings.findChildViewById(view, R.id.location);
                        if (textViewMontserratMedium != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.location_container);
                            if (linearLayout != null) {
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.location_img);
                                if (imageView != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.profile_picture_container);
                                    if (linearLayout2 != null) {
                                        CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, R.id.report_button);
                                        if (cardView4 != null) {
                                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.report_type);
                                            if (spinner != null) {
                                                EditTextMontserratRegular editTextMontserratRegular = (EditTextMontserratRegular) ViewBindings.findChildViewById(view, R.id.text);
                                                if (editTextMontserratRegular != null) {
                                                    // The toolbar child is fetched as a plain View and
                                                    // handed to ToolbarWithTextLayoutBinding.bind, which
                                                    // does its own lookups inside it.
                                                    View findViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                    if (findViewById != null) {
                                                        return new ActivityFountainReportBinding((RelativeLayout) view, roundedImageView, cardView, cardView2, cardView3, textViewMontserratMedium, linearLayout, imageView, linearLayout2, cardView4, spinner, editTextMontserratRegular, ToolbarWithTextLayoutBinding.bind(findViewById));
                                                    }
                                                    // Each failing branch stores the id that was not
                                                    // found; only the first missing one is reported, so
                                                    // if both text and toolbar are absent the message
                                                    // names text.
                                                    i = R.id.toolbar;
                                                } else {
                                                    i = R.id.text;
                                                }
                                            } else {
                                                i = R.id.report_type;
                                            }
                                        } else {
                                            i = R.id.report_button;
                                        }
                                    } else {
                                        i = R.id.profile_picture_container;
                                    }
                                } else {
                                    i = R.id.location_img;
                                }
                            } else {
                                i = R.id.location_container;
                            }
                        } else {
                            i = R.id.location;
                        }
                    } else {
                        i = R.id.from_GALLERY_button;
                    }
                } else {
                    i = R.id.from_CAMERA_button;
                }
            } else {
                i = R.id.fountain_picture_cardview;
            }
        } else {
            i = R.id.fountain_picture;
        }
        // getResourceName turns the stored id into its full package:type/name form, and that name
        // is appended to the message of the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
