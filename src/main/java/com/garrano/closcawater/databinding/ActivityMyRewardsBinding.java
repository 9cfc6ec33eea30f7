/*
 * Holds direct references to the views of the my-rewards screen, so screen code can reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates
 * R.layout.activity_my_rewards and passes the result to bind, or by calling bind on a view that is
 * already inflated. bind looks up each required child by id in a fixed order and builds the
 * instance only when all ten are found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.faltenreich.skeletonlayout.SkeletonLayout;

/**
 * Every public field is final and set once by the private constructor, so a screen that needs new
 * views needs a fresh bind rather than reassigning fields.
 */
public final class ActivityMyRewardsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the LinearLayout type rather than
     * the plain View of the ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout getMorePointsLayout;
    @NonNull
    public final TextViewMontserratBold learnHowTv;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final ScrollView noRewardsLayout;
    @NonNull
    public final CardView redeemRewardsBtn;
    @NonNull
    public final RecyclerView rewardsRecycler;
    @NonNull
    public final ImageView shopBackgroundImg;
    @NonNull
    public final SkeletonLayout skeletonLayout;
    @NonNull
    public final TextViewMontserratMedium usernameTv;

    /**
     * Private so that instances only come from bind, which passes no null argument.
     */
    private ActivityMyRewardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
                                     @NonNull LinearLayout getMorePointsLayout, @NonNull TextViewMontserratBold learnHowTv, @NonNull ImageView logoIcon,
                                     @NonNull ScrollView noRewardsLayout, @NonNull CardView redeemRewardsBtn, @NonNull RecyclerView rewardsRecycler,
                                     @NonNull ImageView shopBackgroundImg, @NonNull SkeletonLayout skeletonLayout,
                                     @NonNull TextViewMontserratMedium usernameTv) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.getMorePointsLayout = getMorePointsLayout;
        this.learnHowTv = learnHowTv;
        this.logoIcon = logoIcon;
        this.noRewardsLayout = noRewardsLayout;
        this.redeemRewardsBtn = redeemRewardsBtn;
        this.rewardsRecycler = rewardsRecycler;
        this.shopBackgroundImg = shopBackgroundImg;
        this.skeletonLayout = skeletonLayout;
        this.usernameTv = usernameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no layout params come from a container and nothing is
     * attached.
     */
    @NonNull
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * new view.
     */
    @NonNull
    public static ActivityMyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than the parent. parent still supplies layout params, and the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_my_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws only after the view is already in the
        // parent.
        return bind(root);
    }

    /**
     * Expects rootView to be the root of activity_my_rewards. It is cast to LinearLayout, so a
     * root of another type fails with ClassCastException after all ten lookups succeed.
     */
    @NonNull
    public static ActivityMyRewardsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below and skips the
        // remaining lookups. The order of lookups only decides which id is reported when several
        // are missing.
        missingId:
        {
            // findChildViewById returns null when rootView has no child view with that id.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.get_more_points_layout;
            LinearLayout getMorePointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (getMorePointsLayout == null) {
                break missingId;
            }

            id = R.id.learn_how_tv;
            TextViewMontserratBold learnHowTv = ViewBindings.findChildViewById(rootView, id);
            if (learnHowTv == null) {
                break missingId;
            }

            id = R.id.logo_icon;
            ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoIcon == null) {
                break missingId;
            }

            id = R.id.no_rewards_layout;
            ScrollView noRewardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noRewardsLayout == null) {
                break missingId;
            }

            id = R.id.redeem_rewards_btn;
            CardView redeemRewardsBtn = ViewBindings.findChildViewById(rootView, id);
            if (redeemRewardsBtn == null) {
                break missingId;
            }

            id = R.id.rewards_recycler;
            RecyclerView rewardsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rewardsRecycler == null) {
                break missingId;
            }

            id = R.id.shop_background_img;
            ImageView shopBackgroundImg = ViewBindings.findChildViewById(rootView, id);
            if (shopBackgroundImg == null) {
                break missingId;
            }

            id = R.id.skeleton_layout;
            SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLayout == null) {
                break missingId;
            }

            id = R.id.username_tv;
            TextViewMontserratMedium usernameTv = ViewBindings.findChildViewById(rootView, id);
            if (usernameTv == null) {
                break missingId;
            }

            return new ActivityMyRewardsBinding((LinearLayout) rootView, backButton, getMorePointsLayout,
                    learnHowTv, logoIcon, noRewardsLayout, redeemRewardsBtn, rewardsRecycler,
                    shopBackgroundImg, skeletonLayout, usernameTv);
        }
        // Example: if only usernameTv is missing, id still holds R.id.username_tv here, and the
        // message ends with its full resource name in the form package:id/username_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
