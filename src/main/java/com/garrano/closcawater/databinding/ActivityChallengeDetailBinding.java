/*
 * Holds typed, non-null references to the views of the challenge detail layout, so callers can
 * reach them without their own lookups. Callers get an instance only through inflate or bind.
 * inflate builds R.layout.activity_challenge_detail and hands its root to bind, which resolves
 * thirty-four child ids in a fixed order and passes the found views to the private constructor. If
 * any id is absent, bind throws before an instance exists, so a returned binding always has every
 * field set. getRoot returns the RelativeLayout that bind received.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;

/**
 * Every field is final and assigned once in the private constructor, so the view references cannot
 * change after bind returns.
 */
public final class ActivityChallengeDetailBinding implements ViewBinding {
  /**
   * rootView is kept private and reached only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratBoldItalic challengeAlreadyJoinedTv;

  @NonNull
  public final TextViewMontserrat challengeDateTv;

  @NonNull
  public final ImageView challengeImage;

  @NonNull
  public final ImageView challengeLocationIcon;

  @NonNull
  public final TextViewMontserratBold challengeNameTv;

  @NonNull
  public final TextViewMontserrat challengeRemainingFountainsCreatedTv;

  @NonNull
  public final TextViewMontserrat challengeRemainingFountainsRatedTv;

  @NonNull
  public final TextViewMontserrat challengeRemainingHydrationRefillsTv;

  @NonNull
  public final TextViewMontserrat challengeRemainingRefillsTv;

  @NonNull
  public final TextViewMontserratBoldItalic challengeRewardTv;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final RecyclerView fountainsList;

  @NonNull
  public final CardView joinChallengeBtn;

  @NonNull
  public final TextViewMontserratBold joinChallengeTv;

  @NonNull
  public final LinearLayout limitedWinnersTypeLayout;

  @NonNull
  public final LinearLayout locationTypeLayout;

  @NonNull
  public final CardView productRewardBtn;

  @NonNull
  public final TextViewMontserratBold productRewardTv;

  @NonNull
  public final CardView rankingBtn;

  @NonNull
  public final TextViewMontserratBold rankingTv;

  @NonNull
  public final TextViewMontserratBold seeAllTv;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shareLinear;

  /**
   * The four SkeletonLayout fields follow the numbering of the ids skeleton_layout_1 to
   * skeleton_layout_4 that bind looks up.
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
  public final RelativeLayout tagRelative;

  @NonNull
  public final TextViewMontserratBoldItalic tagTv;

  @NonNull
  public final ImageView twitterButton;

  /**
   * webview and webviewSkeleton are found under separate ids; nothing in this class switches
   * visibility between them.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewSkeleton;

  @NonNull
  public final ImageView whatsappButton;

  /**
   * whiteView is typed only as View, so the white_view lookup in bind accepts a view of any class.
   */
  @NonNull
  public final View whiteView;

  /**
   * Private so that only bind can build a binding, after it has checked every view for null. The
   * parameter order must match the argument order at the return in bind: many parameters share a
   * type, so swapping two of them would still compile.
   */
  private ActivityChallengeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratBoldItalic challengeAlreadyJoinedTv,
      @NonNull TextViewMontserrat challengeDateTv, @NonNull ImageView challengeImage,
      @NonNull ImageView challengeLocationIcon, @NonNull TextViewMontserratBold challengeNameTv,
      @NonNull TextViewMontserrat challengeRemainingFountainsCreatedTv,
      @NonNull TextViewMontserrat challengeRemainingFountainsRatedTv,
      @NonNull TextViewMontserrat challengeRemainingHydrationRefillsTv,
      @NonNull TextViewMontserrat challengeRemainingRefillsTv,
      @NonNull TextViewMontserratBoldItalic challengeRewardTv, @NonNull ImageView facebookButton,
      @NonNull RecyclerView fountainsList, @NonNull CardView joinChallengeBtn,
      @NonNull TextViewMontserratBold joinChallengeTv,
      @NonNull LinearLayout limitedWinnersTypeLayout, @NonNull LinearLayout locationTypeLayout,
      @NonNull CardView productRewardBtn, @NonNull TextViewMontserratBold productRewardTv,
      @NonNull CardView rankingBtn, @NonNull TextViewMontserratBold rankingTv,
      @NonNull TextViewMontserratBold seeAllTv, @NonNull ImageView shareImg,
      @NonNull LinearLayout shareLinear, @NonNull SkeletonLayout skeletonLayout1,
      @NonNull SkeletonLayout skeletonLayout2, @NonNull SkeletonLayout skeletonLayout3,
      @NonNull SkeletonLayout skeletonLayout4, @NonNull RelativeLayout tagRelative,
      @NonNull TextViewMontserratBoldItalic tagTv, @NonNull ImageView twitterButton,
      @NonNull WebView webview, @NonNull LinearLayout webviewSkeleton,
      @NonNull ImageView whatsappButton, @NonNull View whiteView) {
    this.rootView = rootView;
    this.challengeAlreadyJoinedTv = challengeAlreadyJoinedTv;
    this.challengeDateTv = challengeDateTv;
    this.challengeImage = challengeImage;
    this.challengeLocationIcon = challengeLocationIcon;
    this.challengeNameTv = challengeNameTv;
    this.challengeRemainingFountainsCreatedTv = challengeRemainingFountainsCreatedTv;
    this.challengeRemainingFountainsRatedTv = challengeRemainingFountainsRatedTv;
    this.challengeRemainingHydrationRefillsTv = challengeRemainingHydrationRefillsTv;
    this.challengeRemainingRefillsTv = challengeRemainingRefillsTv;
    this.challengeRewardTv = challengeRewardTv;
    this.facebookButton = facebookButton;
    this.fountainsList = fountainsList;
    this.joinChallengeBtn = joinChallengeBtn;
    this.joinChallengeTv = joinChallengeTv;
    this.limitedWinnersTypeLayout = limitedWinnersTypeLayout;
    this.locationTypeLayout = locationTypeLayout;
    this.productRewardBtn = productRewardBtn;
    this.productRewardTv = productRewardTv;
    this.rankingBtn = rankingBtn;
    this.rankingTv = rankingTv;
    this.seeAllTv = seeAllTv;
    this.shareImg = shareImg;
    this.shareLinear = shareLinear;
    this.skeletonLayout1 = skeletonLayout1;
    this.skeletonLayout2 = skeletonLayout2;
    this.skeletonLayout3 = skeletonLayout3;
    this.skeletonLayout4 = skeletonLayout4;
    this.tagRelative = tagRelative;
    this.tagTv = tagTv;
    this.twitterButton = twitterButton;
    this.webview = webview;
    this.webviewSkeleton = webviewSkeleton;
    this.whatsappButton = whatsappButton;
    this.whiteView = whiteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no container against which to apply the root
    // element's layout_ attributes. Use the three-argument form when the view goes into a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that parent only supplies layout parameters here and
    // the view is added explicitly below. This way bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_challenge_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id, searches rootView's children for it and leaves the block at
    // the first null, skipping all later lookups. For example, if challenge_image is missing, the
    // two earlier lookups succeed, id is left at R.id.challenge_image and the other thirty-one ids
    // are never searched.
    missingId: {
      id = R.id.challenge_already_joined_tv;
      // The result is assigned to the declared view type without an explicit check; a view with
      // this id but of another class fails with a ClassCastException rather than the missing-view
      // error.
      TextViewMontserratBoldItalic challengeAlreadyJoinedTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeAlreadyJoinedTv == null) {
        break missingId;
      }

      id = R.id.challenge_date_tv;
      TextViewMontserrat challengeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeDateTv == null) {
        break missingId;
      }

      id = R.id.challenge_image;
      ImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.challenge_location_icon;
      ImageView challengeLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeLocationIcon == null) {
        break missingId;
      }

      id = R.id.challenge_name_tv;
      TextViewMontserratBold challengeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameTv == null) {
        break missingId;
      }

      // The four remaining-count text views are resolved one after another, and each is required;
      // this method has no optional lookups.
      id = R.id.challenge_remaining_fountains_created_tv;
      TextViewMontserrat challengeRemainingFountainsCreatedTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRemainingFountainsCreatedTv == null) {
        break missingId;
      }

      id = R.id.challenge_remaining_fountains_rated_tv;
      TextViewMontserrat challengeRemainingFountainsRatedTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRemainingFountainsRatedTv == null) {
        break missingId;
      }

      id = R.id.challenge_remaining_hydration_refills_tv;
      TextViewMontserrat challengeRemainingHydrationRefillsTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRemainingHydrationRefillsTv == null) {
        break missingId;
      }

      id = R.id.challenge_remaining_refills_tv;
      TextViewMontserrat challengeRemainingRefillsTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRemainingRefillsTv == null) {
        break missingId;
      }

      id = R.id.challenge_reward_tv;
      TextViewMontserratBoldItalic challengeRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRewardTv == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      // fountains_list must resolve to a RecyclerView; bind only finds it and sets no adapter or
      // layout manager.
      id = R.id.fountains_list;
      RecyclerView fountainsList = ViewBindings.findChildViewById(rootView, id);
      if (fountainsList == null) {
        break missingId;
      }

      id = R.id.join_challenge_btn;
      CardView joinChallengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinChallengeBtn == null) {
        break missingId;
      }

      id = R.id.join_challenge_tv;
      TextViewMontserratBold joinChallengeTv = ViewBindings.findChildViewById(rootView, id);
      if (joinChallengeTv == null) {
        break missingId;
      }

      id = R.id.limited_winners_type_layout;
      LinearLayout limitedWinnersTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitedWinnersTypeLayout == null) {
        break missingId;
      }

      id = R.id.location_type_layout;
      LinearLayout locationTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationTypeLayout == null) {
        break missingId;
      }

      id = R.id.product_reward_btn;
      CardView productRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (productRewardBtn == null) {
        break missingId;
      }

      id = R.id.product_reward_tv;
      TextViewMontserratBold productRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (productRewardTv == null) {
        break missingId;
      }

      id = R.id.ranking_btn;
      CardView rankingBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingBtn == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextViewMontserratBold rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.see_all_tv;
      TextViewMontserratBold seeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTv == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_linear;
      LinearLayout shareLinear = ViewBindings.findChildViewById(rootView, id);
      if (shareLinear == null) {
        break missingId;
      }

      // The skeleton ids are checked in numeric order, so the error names the lowest-numbered one
      // that is absent.
      id = R.id.skeleton_layout_1;
      SkeletonLayout skeletonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout1 == null) {
        break missingId;
      }

      id = R.id.skeleton_layout_2;
      SkeletonLayout skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout2 == null) {
        break missingId;
      }

      id = R.id.skeleton_layout_3;
      SkeletonLayout skeletonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout3 == null) {
        break missingId;
      }

      id = R.id.skeleton_layout_4;
      SkeletonLayout skeletonLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout4 == null) {
        break missingId;
      }

      id = R.id.tag_relative;
      RelativeLayout tagRelative = ViewBindings.findChildViewById(rootView, id);
      if (tagRelative == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextViewMontserratBoldItalic tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.twitter_button;
      ImageView twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // Finding the WebView only takes a reference to it; no page is loaded and no settings are
      // applied here.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_skeleton;
      LinearLayout webviewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (webviewSkeleton == null) {
        break missingId;
      }

      id = R.id.whatsapp_button;
      ImageView whatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappButton == null) {
        break missingId;
      }

      // white_view is the last lookup, so reaching the return below means all thirty-four ids were
      // found.
      id = R.id.white_view;
      View whiteView = ViewBindings.findChildViewById(rootView, id);
      if (whiteView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup succeeds, so a layout whose
      // root is another type passes all the checks and then throws ClassCastException here.
      return new ActivityChallengeDetailBinding((RelativeLayout) rootView,
          challengeAlreadyJoinedTv, challengeDateTv, challengeImage, challengeLocationIcon,
          challengeNameTv, challengeRemainingFountainsCreatedTv, challengeRemainingFountainsRatedTv,
          challengeRemainingHydrationRefillsTv, challengeRemainingRefillsTv, challengeRewardTv,
          facebookButton, fountainsList, joinChallengeBtn, joinChallengeTv,
          limitedWinnersTypeLayout, locationTypeLayout, productRewardBtn, productRewardTv,
          rankingBtn, rankingTv, seeAllTv, shareImg, shareLinear, skeletonLayout1, skeletonLayout2,
          skeletonLayout3, skeletonLayout4, tagRelative, tagTv, twitterButton, webview,
          webviewSkeleton, whatsappButton, whiteView);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // name of the form package:id/entry, which ends in id/challenge_image in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding; the
    // message names only the first missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
