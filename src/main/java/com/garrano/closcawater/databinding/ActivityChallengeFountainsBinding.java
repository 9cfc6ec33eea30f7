/*
 * Gives non-null access to the image and list views of the challenge fountains layout. inflate
 * creates R.layout.activity_challenge_fountains and passes its root to bind, which finds
 * challenge_image and then fountains_list before calling the private constructor. A binding is
 * therefore returned only when both views exist.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class ActivityChallengeFountainsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView challengeImage;

  @NonNull
  public final RecyclerView fountainsList;

  private ActivityChallengeFountainsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView challengeImage, @NonNull RecyclerView fountainsList) {
    this.rootView = rootView;
    this.challengeImage = challengeImage;
    this.fountainsList = fountainsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeFountainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeFountainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_challenge_fountains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeFountainsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // challenge_image is checked first, so if both ids are absent the exception names
    // challenge_image.
    missingId: {
      id = R.id.challenge_image;
      ImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.fountains_list;
      RecyclerView fountainsList = ViewBindings.findChildViewById(rootView, id);
      if (fountainsList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new ActivityChallengeFountainsBinding((RelativeLayout) rootView, challengeImage,
          fountainsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
