/*
 * Wraps the challenge ranking layout, whose only bound child is the ranking_list RecyclerView.
 * inflate creates R.layout.activity_challenge_ranking, optionally adds it to parent, then calls
 * bind. bind looks up the list and fails with a NullPointerException naming ranking_list if it is
 * absent.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class ActivityChallengeRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rankingList;

  private ActivityChallengeRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rankingList) {
    this.rootView = rootView;
    this.rankingList = rankingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the inflated root, not parent, whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ranking_list;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      // With a single id, reaching this line means the list was found; the root must still be a
      // RelativeLayout for the cast to succeed.
      return new ActivityChallengeRankingBinding((RelativeLayout) rootView, rankingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
