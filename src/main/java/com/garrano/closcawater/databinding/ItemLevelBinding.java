/*
 * Binds the item_level layout, a CardView containing a progress bar, two circular images and three
 * text views. bind searches seven children by id in order and exposes the root card twice, as
 * levelCard and through getRoot. Any absent child stops the search and produces a
 * NullPointerException naming its id, so a partly built binding is never returned.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLevelBinding implements ViewBinding {
  /**
   * Once bind has run this is the same object as levelCard, because both are set from the root
   * view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout backgroundCard;

  @NonNull
  public final TextViewMontserratBold currentLevel;

  @NonNull
  public final CircleImageView endCircleProgress;

  @NonNull
  public final CardView levelCard;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextViewMontserratRegular levelProgressText;

  @NonNull
  public final TextViewMontserratRegular levelTotalRefills;

  @NonNull
  public final CircleImageView startCircleProgress;

  /**
   * Arguments follow the field order, with the root passed both as rootView and as levelCard.
   */
  private ItemLevelBinding(@NonNull CardView rootView, @NonNull LinearLayout backgroundCard,
      @NonNull TextViewMontserratBold currentLevel, @NonNull CircleImageView endCircleProgress,
      @NonNull CardView levelCard, @NonNull ProgressBar levelProgress,
      @NonNull TextViewMontserratRegular levelProgressText,
      @NonNull TextViewMontserratRegular levelTotalRefills,
      @NonNull CircleImageView startCircleProgress) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.currentLevel = currentLevel;
    this.endCircleProgress = endCircleProgress;
    this.levelCard = levelCard;
    this.levelProgress = levelProgress;
    this.levelProgressText = levelProgressText;
    this.levelTotalRefills = levelTotalRefills;
    this.startCircleProgress = startCircleProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // needs for its cast and lookups. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // Generated lookup: the first missing child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.background_card;
      LinearLayout backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.current_level;
      TextViewMontserratBold currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.end_circle_progress;
      CircleImageView endCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (endCircleProgress == null) {
        break missingId;
      }

      // This one needs no lookup because it is the root. id is not updated here, which does not
      // matter because no break happens before the next assignment.
      CardView levelCard = (CardView) rootView;

      id = R.id.level_progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_progress_text;
      // Two views share the TextViewMontserratRegular type, so only their ids tell them apart.
      // Swapping these ids would bind the progress text and the refill total to each other's views
      // without any error.
      TextViewMontserratRegular levelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressText == null) {
        break missingId;
      }

      id = R.id.level_total_refills;
      TextViewMontserratRegular levelTotalRefills = ViewBindings.findChildViewById(rootView, id);
      if (levelTotalRefills == null) {
        break missingId;
      }

      id = R.id.start_circle_progress;
      CircleImageView startCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (startCircleProgress == null) {
        break missingId;
      }

      return new ItemLevelBinding((CardView) rootView, backgroundCard, currentLevel,
          endCircleProgress, levelCard, levelProgress, levelProgressText, levelTotalRefills,
          startCircleProgress);
    }
    // Example: with level_progress missing, the first three lookups succeed and the fourth returns
    // null. The message then names level_progress rather than any later view, even if later views
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
