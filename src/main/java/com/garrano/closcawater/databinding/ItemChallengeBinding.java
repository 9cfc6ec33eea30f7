/*
 * Binds the item_challenge layout, a CardView carrying a challenge's name, date, reward, image,
 * location icon, tag and four remaining-count texts, to typed fields. inflate builds the view tree
 * and defers to bind. bind runs thirteen child lookups in a fixed order and returns a holder only
 * when every one succeeds. Otherwise it throws with the resource name of the first id it could not
 * find. The challenge field and getRoot refer to the same CardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor.
 */
public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView challenge;

  @NonNull
  public final TextViewMontserrat challengeDateTv;

  @NonNull
  public final RoundedImageView challengeImage;

  @NonNull
  public final ImageView challengeLocationIcon;

  @NonNull
  public final TextViewMontserratBold challengeNameTv;

  /**
   * The four challengeRemaining fields are separate text views. bind requires each of them, so a
   * layout that drops one fails to bind at all rather than leaving that field null.
   */
  @NonNull
  public final TextViewMontserrat challengeRemainingFountainsCreatedTv;

  @NonNull
  public final TextViewMontserrat challengeRemainingFountainsRatedTv;

  @NonNull
  public final TextViewMontserrat challengeRemainingHydrationRefillsTv;

  @NonNull
  public final TextViewMontserrat challengeRemainingRefillsTv;

  @NonNull
  public final TextViewMontserratBold challengeRewardTv;

  @NonNull
  public final LinearLayout linearlayoutChallenge;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final RelativeLayout tagRelative;

  @NonNull
  public final TextViewMontserratBoldItalic tagTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemChallengeBinding(@NonNull CardView rootView, @NonNull CardView challenge,
      @NonNull TextViewMontserrat challengeDateTv, @NonNull RoundedImageView challengeImage,
      @NonNull ImageView challengeLocationIcon, @NonNull TextViewMontserratBold challengeNameTv,
      @NonNull TextViewMontserrat challengeRemainingFountainsCreatedTv,
      @NonNull TextViewMontserrat challengeRemainingFountainsRatedTv,
      @NonNull TextViewMontserrat challengeRemainingHydrationRefillsTv,
      @NonNull TextViewMontserrat challengeRemainingRefillsTv,
      @NonNull TextViewMontserratBold challengeRewardTv, @NonNull LinearLayout linearlayoutChallenge,
      @NonNull SkeletonLayout skeletonLayout, @NonNull RelativeLayout tagRelative,
      @NonNull TextViewMontserratBoldItalic tagTv) {
    this.rootView = rootView;
    this.challenge = challenge;
    this.challengeDateTv = challengeDateTv;
    this.challengeImage = challengeImage;
    this.challengeLocationIcon = challengeLocationIcon;
    this.challengeNameTv = challengeNameTv;
    this.challengeRemainingFountainsCreatedTv = challengeRemainingFountainsCreatedTv;
    this.challengeRemainingFountainsRatedTv = challengeRemainingFountainsRatedTv;
    this.challengeRemainingHydrationRefillsTv = challengeRemainingHydrationRefillsTv;
    this.challengeRemainingRefillsTv = challengeRemainingRefillsTv;
    this.challengeRewardTv = challengeRewardTv;
    this.linearlayoutChallenge = linearlayoutChallenge;
    this.skeletonLayout = skeletonLayout;
    this.tagRelative = tagRelative;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's own layout_ attributes are then not turned into layout
    // params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself. When the caller asked to attach,
    // addView does it after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block gives one exit for every failure. Each check breaks out with id still
    // holding the id just searched, and only a full pass reaches the return.
    missingId: {
      // Done first and without setting an id, so a root of the wrong type throws
      // ClassCastException before any lookup.
      CardView challenge = (CardView) rootView;

      id = R.id.challenge_date_tv;
      TextViewMontserrat challengeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeDateTv == null) {
        break missingId;
      }

      id = R.id.challenge_image;
      RoundedImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.challenge_remaining_fountains_created_tv;
      // Like every lookup here, this searches the root's descendants and yields null if no view
      // has the id. A view with the id but another class fails with ClassCastException at this
      // assignment.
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
      TextViewMontserratBold challengeRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeRewardTv == null) {
        break missingId;
      }

      id = R.id.linearlayout_challenge;
      LinearLayout linearlayoutChallenge = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutChallenge == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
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

      // The root is passed twice, once as rootView and once as challenge, so both names point to
      // one card.
      return new ItemChallengeBinding((CardView) rootView, challenge, challengeDateTv, challengeImage,
          challengeLocationIcon, challengeNameTv, challengeRemainingFountainsCreatedTv,
          challengeRemainingFountainsRatedTv, challengeRemainingHydrationRefillsTv,
          challengeRemainingRefillsTv, challengeRewardTv, linearlayoutChallenge, skeletonLayout,
          tagRelative, tagTv);
    }
    // Reached only through a break. The message is "Missing required view with ID: " followed by
    // the resource name of the id that failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
