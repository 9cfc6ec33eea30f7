/*
 * View binding for the invite-friends dialog layout, holding eleven required child views plus its
 * LinearLayout root. inflate always inflates unattached, attaches by hand when asked and then
 * calls bind, which looks each view up by id in a fixed order. The first lookup that returns null
 * stops the search, and the method throws a NullPointerException carrying that view's resource
 * name. When every lookup succeeds, all eleven views go to the private constructor.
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
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratRegular;

public final class InviteFriendsDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final CardView continueButton;

  @NonNull
  public final TextViewMontserratBold continueButtonTv;

  @NonNull
  public final EditTextMontserratMedium friendCode;

  @NonNull
  public final LinearLayout friendCodeContainer;

  @NonNull
  public final ImageView friendsImg;

  @NonNull
  public final TextViewMontserratBold message2Tv;

  @NonNull
  public final TextViewMontserratRegular messageTv;

  @NonNull
  public final CardView skipButton;

  @NonNull
  public final TextViewMontserratBold skipButtonTv;

  @NonNull
  public final TextViewMontserratBold titleTv;

  private InviteFriendsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coinIcon, @NonNull CardView continueButton,
      @NonNull TextViewMontserratBold continueButtonTv, @NonNull EditTextMontserratMedium friendCode,
      @NonNull LinearLayout friendCodeContainer, @NonNull ImageView friendsImg,
      @NonNull TextViewMontserratBold message2Tv, @NonNull TextViewMontserratRegular messageTv,
      @NonNull CardView skipButton, @NonNull TextViewMontserratBold skipButtonTv,
      @NonNull TextViewMontserratBold titleTv) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.continueButton = continueButton;
    this.continueButtonTv = continueButtonTv;
    this.friendCode = friendCode;
    this.friendCodeContainer = friendCodeContainer;
    this.friendsImg = friendsImg;
    this.message2Tv = message2Tv;
    this.messageTv = messageTv;
    this.skipButton = skipButton;
    this.skipButtonTv = skipButtonTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is detached and its root layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return the parent rather than the layout root, so attachment
    // is done separately with addView; with attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.invite_friends_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in the order below, so if coin_icon and title_tv were both missing, only
      // coin_icon would be named, because the first break leaves the block.
      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.continue_button;
      CardView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_button_tv;
      TextViewMontserratBold continueButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonTv == null) {
        break missingId;
      }

      id = R.id.friend_code;
      // Each lookup's declared type must match the view in the layout: findChildViewById is
      // generic, so a view with the right id but another class fails with ClassCastException at
      // this assignment, not with the missing-view error.
      EditTextMontserratMedium friendCode = ViewBindings.findChildViewById(rootView, id);
      if (friendCode == null) {
        break missingId;
      }

      id = R.id.friend_code_container;
      LinearLayout friendCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendCodeContainer == null) {
        break missingId;
      }

      id = R.id.friends_img;
      ImageView friendsImg = ViewBindings.findChildViewById(rootView, id);
      if (friendsImg == null) {
        break missingId;
      }

      id = R.id.message2_tv;
      TextViewMontserratBold message2Tv = ViewBindings.findChildViewById(rootView, id);
      if (message2Tv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextViewMontserratRegular messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.skip_button;
      CardView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.skip_button_tv;
      TextViewMontserratBold skipButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (skipButtonTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root is cast to LinearLayout,
      // so a different root type throws ClassCastException.
      return new InviteFriendsDialogLayoutBinding((LinearLayout) rootView, coinIcon, continueButton,
          continueButtonTv, friendCode, friendCodeContainer, friendsImg, message2Tv, messageTv,
          skipButton, skipButtonTv, titleTv);
    }
    // At this point id is the one whose lookup returned null; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
