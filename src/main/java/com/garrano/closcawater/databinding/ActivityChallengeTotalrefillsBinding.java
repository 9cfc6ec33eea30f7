/*
 * Binds the challenge total refills layout, whose root is a LinearLayout rather than the
 * RelativeLayout used by the other bindings here. It exposes the level_number text view and the
 * levels_list RecyclerView. inflate creates R.layout.activity_challenge_totalrefills and hands the
 * root to bind, which finds level_number before levels_list and builds the binding only when both
 * exist.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratRegular;

public final class ActivityChallengeTotalrefillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMontserratRegular levelNumber;

  @NonNull
  public final RecyclerView levelsList;

  private ActivityChallengeTotalrefillsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMontserratRegular levelNumber, @NonNull RecyclerView levelsList) {
    this.rootView = rootView;
    this.levelNumber = levelNumber;
    this.levelsList = levelsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeTotalrefillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeTotalrefillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_totalrefills, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeTotalrefillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If level_number is missing, id stays at R.id.level_number, levels_list is never searched and
    // the exception names level_number.
    missingId: {
      id = R.id.level_number;
      TextViewMontserratRegular levelNumber = ViewBindings.findChildViewById(rootView, id);
      if (levelNumber == null) {
        break missingId;
      }

      id = R.id.levels_list;
      RecyclerView levelsList = ViewBindings.findChildViewById(rootView, id);
      if (levelsList == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is handed a view with a
      // different root type.
      return new ActivityChallengeTotalrefillsBinding((LinearLayout) rootView, levelNumber,
          levelsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
