/*
 * Binds R.layout.activity_create_private_fountain_step2: a RelativeLayout root holding a CardView
 * and a RecyclerView, reached through the same inflate-then-bind path as step one. bind looks up
 * both children in order and throws a NullPointerException naming the first id not found, so every
 * instance holds two non-null views.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class ActivityCreatePrivateFountainStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView createFountainButton;

  @NonNull
  public final RecyclerView featuresGrid;

  private ActivityCreatePrivateFountainStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView createFountainButton, @NonNull RecyclerView featuresGrid) {
    this.rootView = rootView;
    this.createFountainButton = createFountainButton;
    this.featuresGrid = featuresGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePrivateFountainStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePrivateFountainStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent;
    // attaching by hand follows, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_private_fountain_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePrivateFountainStep2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; if both views are
    // absent, only create_fountain_button is reported, because it is checked first.
    missingId: {
      id = R.id.create_fountain_button;
      CardView createFountainButton = ViewBindings.findChildViewById(rootView, id);
      if (createFountainButton == null) {
        break missingId;
      }

      id = R.id.features_grid;
      RecyclerView featuresGrid = ViewBindings.findChildViewById(rootView, id);
      if (featuresGrid == null) {
        break missingId;
      }

      // Casting here means a root of any class other than RelativeLayout fails with
      // ClassCastException, even after both lookups pass.
      return new ActivityCreatePrivateFountainStep2Binding((RelativeLayout) rootView,
          createFountainButton, featuresGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
