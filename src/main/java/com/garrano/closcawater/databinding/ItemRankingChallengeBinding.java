/*
 * Holds typed references to the points, position and username views of the item_ranking_challenge
 * layout, whose root is a RelativeLayout. inflate passes the new root to bind. bind looks the
 * three views up in that order and returns a binding only if all of them exist; otherwise it
 * throws a NullPointerException with the first absent id.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratRegular;

public final class ItemRankingChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratRegular points;

  @NonNull
  public final TextViewMontserratRegular position;

  @NonNull
  public final TextViewMontserratRegular username;

  /**
   * Private; only bind builds instances, after every lookup has succeeded.
   */
  private ItemRankingChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratRegular points, @NonNull TextViewMontserratRegular position,
      @NonNull TextViewMontserratRegular username) {
    this.rootView = rootView;
    this.points = points;
    this.position = position;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in addView below so that bind
    // gets the root. A true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ranking_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If position and username are both absent, the break happens at position and the message
    // names position only.
    missingId: {
      id = R.id.points;
      TextViewMontserratRegular points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.position;
      TextViewMontserratRegular position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.username;
      TextViewMontserratRegular username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after the three
      // lookups.
      return new ItemRankingChallengeBinding((RelativeLayout) rootView, points, position, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
