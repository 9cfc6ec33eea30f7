/*
 * Gives typed, direct access to the fourteen identified views of the product-redeemed screen,
 * whose root is a RelativeLayout. Instances come only from bind. Callers reach it either directly
 * on an inflated view or through the inflate overloads, which inflate
 * R.layout.activity_product_redeemed and then call bind. bind finds every required view by id in
 * one fixed sequence and builds the object only if all are present. The first absent id stops the
 * sequence and is reported by name in a NullPointerException.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.faltenreich.skeletonlayout.SkeletonLayout;

/**
 * All view fields are final and non-null once bind returns, so screen code can use them without
 * null checks for the life of the binding.
 */
public final class ActivityProductRedeemedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView codeCardview;
    @NonNull
    public final TextViewMontserratMedium copiedToClipboardTv;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final ImageView productImg;
    @NonNull
    public final TextViewMontserratBold productNameTv;
    @NonNull
    public final RelativeLayout rewardCodeRelative;
    @NonNull
    public final LinearLayout rewardCodeTextLinear;
    @NonNull
    public final TextViewMontserratMedium rewardCodeTv;
    /**
     * The four skeleton layouts are separate views, each looked up and required on its own.
     * skeletonLayout1 through skeletonLayout4 come from the ids skeleton_layout1 through
     * skeleton_layout4.
     */
    @NonNull
    public final SkeletonLayout skeletonLayout1;
    @NonNull
    public final SkeletonLayout skeletonLayout2;
    @NonNull
    public final SkeletonLayout skeletonLayout3;
    @NonNull
    public final SkeletonLayout skeletonLayout4;
    @NonNull
    public final RecyclerView stepsRecycler;
    @NonNull
    public final RelativeLayout tickRelative;

    /**
     * Takes fifteen arguments in a fixed order that bind must match exactly. Several share a type:
     * four SkeletonLayouts, two TextViewMontserratMedium and three RelativeLayouts counting the
     * root. Swapping two of these would still compile but would attach the wrong view to a field.
     */
    private ActivityProductRedeemedBinding(@NonNull RelativeLayout rootView, @NonNull CardView codeCardview,
                                           @NonNull TextViewMontserratMedium copiedToClipboardTv, @NonNull LottieAnimationView lottieAnimation,
                                           @NonNull ImageView productImg, @NonNull TextViewMontserratBold productNameTv,
                                           @NonNull RelativeLayout rewardCodeRelative, @NonNull LinearLayout rewardCodeTextLinear,
                                           @NonNull TextViewMontserratMedium rewardCodeTv, @NonNull SkeletonLayout skeletonLayout1,
                                           @NonNull SkeletonLayout skeletonLayout2, @NonNull SkeletonLayout skeletonLayout3,
                                           @NonNull SkeletonLayout skeletonLayout4, @NonNull RecyclerView stepsRecycler,
                                           @NonNull RelativeLayout tickRelative) {
        this.rootView = rootView;
        this.codeCardview = codeCardview;
        this.copiedToClipboardTv = copiedToClipboardTv;
        this.lottieAnimation = lottieAnimation;
        this.productImg = productImg;
        this.productNameTv = productNameTv;
        this.rewardCodeRelative = rewardCodeRelative;
        this.rewardCodeTextLinear = rewardCodeTextLinear;
        this.rewardCodeTv = rewardCodeTv;
        this.skeletonLayout1 = skeletonLayout1;
        this.skeletonLayout2 = skeletonLayout2;
        this.skeletonLayout3 = skeletonLayout3;
        this.skeletonLayout4 = skeletonLayout4;
        this.stepsRecycler = stepsRecycler;
        this.tickRelative = tickRelative;
    }

    /**
     * Returns the RelativeLayout type itself, narrower than the View declared by ViewBinding, so
     * callers can use it as a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivityProductRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent ends in a NullPointerException at addView.
     */
    @NonNull
    public static ActivityProductRedeemedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, which bind needs.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_product_redeemed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductRedeemedBinding bind(@NonNull View rootView) {
        // Set before each lookup and left unchanged by a break, so it carries the failing id out
        // of the block.
        int id;
        // Lookups run in field order. On the first null, the break skips the rest and jumps
        // straight to building the error.
        missingId:
        {
            id = R.id.code_cardview;
            CardView codeCardview = ViewBindings.findChildViewById(rootView, id);
            if (codeCardview == null) {
                break missingId;
            }

            id = R.id.copied_to_clipboard_tv;
            TextViewMontserratMedium copiedToClipboardTv = ViewBindings.findChildViewById(rootView, id);
            if (copiedToClipboardTv == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.product_img;
            ImageView productImg = ViewBindings.findChildViewById(rootView, id);
            if (productImg == null) {
                break missingId;
            }

            id = R.id.product_name_tv;
            TextViewMontserratBold productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            id = R.id.reward_code_relative;
            RelativeLayout rewardCodeRelative = ViewBindings.findChildViewById(rootView, id);
            if (rewardCodeRelative == null) {
                break missingId;
            }

            id = R.id.reward_code_text_linear;
            LinearLayout rewardCodeTextLinear = ViewBindings.findChildViewById(rootView, id);
            if (rewardCodeTextLinear == null) {
                break missingId;
            }

            id = R.id.reward_code_tv;
            TextViewMontserratMedium rewardCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (rewardCodeTv == null) {
                break missingId;
            }

            id = R.id.skeleton_layout1;
            SkeletonLayout skeletonLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLayout1 == null) {
                break missingId;
            }

            // Example: if the layout lacks skeleton_layout2, the first eight lookups and
            // skeleton_layout1 succeed and this lookup returns null. The thrown message then names
            // skeleton_layout2, and skeleton_layout3, skeleton_layout4, steps_recycler and
            // tick_relative are never searched.
            id = R.id.skeleton_layout2;
            SkeletonLayout skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLayout2 == null) {
                break missingId;
            }

            id = R.id.skeleton_layout3;
            SkeletonLayout skeletonLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLayout3 == null) {
                break missingId;
            }

            id = R.id.skeleton_layout4;
            SkeletonLayout skeletonLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLayout4 == null) {
                break missingId;
            }

            id = R.id.steps_recycler;
            RecyclerView stepsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (stepsRecycler == null) {
                break missingId;
            }

            id = R.id.tick_relative;
            RelativeLayout tickRelative = ViewBindings.findChildViewById(rootView, id);
            if (tickRelative == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. rootView must itself be a
            // RelativeLayout, or the cast throws a ClassCastException here.
            return new ActivityProductRedeemedBinding((RelativeLayout) rootView, codeCardview,
                    copiedToClipboardTv, lottieAnimation, productImg, productNameTv, rewardCodeRelative,
                    rewardCodeTextLinear, rewardCodeTv, skeletonLayout1, skeletonLayout2, skeletonLayout3,
                    skeletonLayout4, stepsRecycler, tickRelative);
        }
        // Resolves the integer id to its full resource name, so the message identifies the view in
        // the layout rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
