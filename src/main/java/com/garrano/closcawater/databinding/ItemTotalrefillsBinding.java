/*
 * Typed view holder for item_totalrefills, a CardView root with a level label, min and max refill
 * labels, a progress bar and its text, plus round images at each end of the bar. Both inflate
 * methods end in bind. bind looks up eight children by id, reuses the root as levelCard, and
 * throws a NullPointerException naming the first missing id.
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
import com.garrano.closcawater.component.TextViewMontserratRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTotalrefillsBinding implements ViewBinding {
  /**
   * The root is the same CardView object that bind also stores in levelCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout backgroundCard;

  @NonNull
  public final TextViewMontserratRegular currentLevel;

  @NonNull
  public final CircleImageView endCircleProgress;

  /**
   * Unlike the other fields, levelCard is not found by a lookup; bind assigns it the root card.
   */
  @NonNull
  public final CardView levelCard;

  @NonNull
  public final TextViewMontserratRegular levelMaxRefills;

  @NonNull
  public final TextViewMontserratRegular levelMinRefills;

  /**
   * levelProgress is a plain ProgressBar; the holder only exposes it, and how far it is filled is
   * left to the caller.
   */
  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextViewMontserratRegular levelProgressText;

  @NonNull
  public final CircleImageView startCircleProgress;

  /**
   * The constructor is private, so every field is non-null once a holder exists.
   */
  private ItemTotalrefillsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout backgroundCard, @NonNull TextViewMontserratRegular currentLevel,
      @NonNull CircleImageView endCircleProgress, @NonNull CardView levelCard,
      @NonNull TextViewMontserratRegular levelMaxRefills,
      @NonNull TextViewMontserratRegular levelMinRefills, @NonNull ProgressBar levelProgress,
      @NonNull TextViewMontserratRegular levelProgressText,
      @NonNull CircleImageView startCircleProgress) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.currentLevel = currentLevel;
    this.endCircleProgress = endCircleProgress;
    this.levelCard = levelCard;
    this.levelMaxRefills = levelMaxRefills;
    this.levelMinRefills = levelMinRefills;
    this.levelProgress = levelProgress;
    this.levelProgressText = levelProgressText;
    this.startCircleProgress = startCircleProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalrefillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the card detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalrefillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the card itself. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_totalrefills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalrefillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the child that came back null.
    // The levelCard step changes no id, so a failed cast there throws ClassCastException rather
    // than taking this path.
    missingId: {
      id = R.id.background_card;
      LinearLayout backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.current_level;
      TextViewMontserratRegular currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.end_circle_progress;
      CircleImageView endCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (endCircleProgress == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the card that is the root is cast directly
      // rather than looked up. A root of another type fails here.
      CardView levelCard = (CardView) rootView;

      id = R.id.level_max_refills;
      TextViewMontserratRegular levelMaxRefills = ViewBindings.findChildViewById(rootView, id);
      if (levelMaxRefills == null) {
        break missingId;
      }

      id = R.id.level_min_refills;
      TextViewMontserratRegular levelMinRefills = ViewBindings.findChildViewById(rootView, id);
      if (levelMinRefills == null) {
        break missingId;
      }

      // The lookup is generic, so a view of another class under level_progress would throw
      // ClassCastException on assignment instead of returning null.
      id = R.id.level_progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_progress_text;
      TextViewMontserratRegular levelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressText == null) {
        break missingId;
      }

      id = R.id.start_circle_progress;
      CircleImageView startCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (startCircleProgress == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, giving the same object as
      // levelCard.
      return new ItemTotalrefillsBinding((CardView) rootView, backgroundCard, currentLevel,
          endCircleProgress, levelCard, levelMaxRefills, levelMinRefills, levelProgress,
          levelProgressText, startCircleProgress);
    }
    // Example: if start_circle_progress is absent, id still holds its value, and getResourceName
    // gives a package:id/start_circle_progress name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
