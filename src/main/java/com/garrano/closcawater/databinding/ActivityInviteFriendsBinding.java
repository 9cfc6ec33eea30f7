/*
 * Gives typed access to the eight required views of the activity_invite_friends layout under its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up each ID in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find. When every
 * view is present, bind builds the binding through the private constructor, and the public final
 * fields stay non-null for its lifetime.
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
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratMedium;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextViewMontserratMedium copiedToClipboardTv;

  @NonNull
  public final RelativeLayout copyCodeRelative;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextViewMontserratBold invitationCode;

  @NonNull
  public final TextViewMontserratMedium inviteFriendsTv;

  @NonNull
  public final CardView shareButton;

  @NonNull
  public final TextViewMontserratMedium shareCodeText;

  /**
   * Private, and reached only from bind once all eight views have been found.
   */
  private ActivityInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coinIcon, @NonNull TextViewMontserratMedium copiedToClipboardTv,
      @NonNull RelativeLayout copyCodeRelative, @NonNull ImageView copyIcon,
      @NonNull TextViewMontserratBold invitationCode,
      @NonNull TextViewMontserratMedium inviteFriendsTv, @NonNull CardView shareButton,
      @NonNull TextViewMontserratMedium shareCodeText) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.copiedToClipboardTv = copiedToClipboardTv;
    this.copyCodeRelative = copyCodeRelative;
    this.copyIcon = copyIcon;
    this.invitationCode = invitationCode;
    this.inviteFriendsTv = inviteFriendsTv;
    this.shareButton = shareButton;
    this.shareCodeText = shareCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The returned root must then be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach. A given parent only provides layout params
    // here.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all eight IDs among its descendants. A different root
   * class fails at the cast, and a missing ID fails with NullPointerException.
   */
  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still naming that view, so later lookups never run.
    missingId: {
      id = R.id.coin_icon;
      // The field's type comes from this assignment. A view of another class under coin_icon would
      // throw ClassCastException here, not produce a null.
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.copied_to_clipboard_tv;
      TextViewMontserratMedium copiedToClipboardTv = ViewBindings.findChildViewById(rootView, id);
      if (copiedToClipboardTv == null) {
        break missingId;
      }

      id = R.id.copy_code_relative;
      RelativeLayout copyCodeRelative = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeRelative == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      TextViewMontserratBold invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invite_friends_tv;
      TextViewMontserratMedium inviteFriendsTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTv == null) {
        break missingId;
      }

      id = R.id.share_button;
      CardView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_code_text;
      TextViewMontserratMedium shareCodeText = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeText == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new ActivityInviteFriendsBinding((LinearLayout) rootView, coinIcon, copiedToClipboardTv,
          copyCodeRelative, copyIcon, invitationCode, inviteFriendsTv, shareButton, shareCodeText);
    }
    // Reports the ID by resource name, for example "com.garrano.closcawater:id/share_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if copy_icon is missing but the three views before it are present, the message ends
    // with the resource name of R.id.copy_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
