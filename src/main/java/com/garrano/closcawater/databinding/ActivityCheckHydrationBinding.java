/*
 * Gives typed access to the views of the check hydration screen, whose root is a LinearLayout
 * holding a charting-library BarChart, images, text views and a CardView button. inflate creates
 * the tree from R.layout.activity_check_hydration without attaching it, adds it to a parent if
 * asked, and hands it to bind. bind resolves the eight required children by id in a fixed order,
 * then either builds the binding or throws with the first id it could not find. getRoot returns
 * the same LinearLayout that was searched.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratRegular;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Implements ViewBinding, so getRoot must return the top view of the inflated layout.
 */
public final class ActivityCheckHydrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewMontserratRegular bottleSavesTv;

    @NonNull
    public final ImageView buttonImg;

    @NonNull
    public final TextViewMontserratBold buttonText;

    @NonNull
    public final LinearLayout chartLayout;

    @NonNull
    public final TextViewMontserratRegular descriptionTv;

    @NonNull
    public final ImageView emptyHydrationImg;

    /**
     * Typed as the charting library's BarChart, so a layout that declares another view type under
     * this id fails at the assignment in bind.
     */
    @NonNull
    public final BarChart hydrationChart;

    @NonNull
    public final CardView registerHydrationBtn;

    /**
     * Private; only bind calls it, after all eight lookups succeed. Two TextViewMontserratRegular
     * and two ImageView parameters share types, so the argument order must follow the field order.
     */
    private ActivityCheckHydrationBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextViewMontserratRegular bottleSavesTv, @NonNull ImageView buttonImg,
                                          @NonNull TextViewMontserratBold buttonText, @NonNull LinearLayout chartLayout,
                                          @NonNull TextViewMontserratRegular descriptionTv,
                                          @NonNull ImageView emptyHydrationImg, @NonNull BarChart hydrationChart,
                                          @NonNull CardView registerHydrationBtn) {
        this.rootView = rootView;
        this.bottleSavesTv = bottleSavesTv;
        this.buttonImg = buttonImg;
        this.buttonText = buttonText;
        this.chartLayout = chartLayout;
        this.descriptionTv = descriptionTv;
        this.emptyHydrationImg = emptyHydrationImg;
        this.hydrationChart = hydrationChart;
        this.registerHydrationBtn = registerHydrationBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckHydrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: there is no parent, so nothing is attached and the root element's
        // layout params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckHydrationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own LinearLayout, which
        // bind needs; the parent is added by hand below.
        View root = inflater.inflate(R.layout.activity_check_hydration, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckHydrationBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing ends the block and is reported.
        int id;
        missingId: {
            // Each lookup sets id first, so a break leaves id holding the view that was absent.
            // For example, if hydration_chart is missing, the first six lookups succeed and the
            // exception names hydration_chart.
            id = R.id.bottle_saves_tv;
            TextViewMontserratRegular bottleSavesTv = ViewBindings.findChildViewById(rootView, id);
            if (bottleSavesTv == null) {
                break missingId;
            }

            id = R.id.button_img;
            ImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
            if (buttonImg == null) {
                break missingId;
            }

            id = R.id.button_text;
            TextViewMontserratBold buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.chart_layout;
            LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
            if (chartLayout == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextViewMontserratRegular descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.empty_hydration_img;
            ImageView emptyHydrationImg = ViewBindings.findChildViewById(rootView, id);
            if (emptyHydrationImg == null) {
                break missingId;
            }

            id = R.id.hydration_chart;
            BarChart hydrationChart = ViewBindings.findChildViewById(rootView, id);
            if (hydrationChart == null) {
                break missingId;
            }

            id = R.id.register_hydration_btn;
            CardView registerHydrationBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerHydrationBtn == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout at the top of the layout; any other type throws
            // ClassCastException.
            return new ActivityCheckHydrationBinding((LinearLayout) rootView, bottleSavesTv,
                    buttonImg, buttonText, chartLayout, descriptionTv, emptyHydrationImg,
                    hydrationChart, registerHydrationBtn);
        }
        // Converts the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout lacking any of the eight views fails on its first bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
