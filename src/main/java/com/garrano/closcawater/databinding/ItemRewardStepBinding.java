/*
 * Typed view holder for the item_reward_step layout, whose LinearLayout root contains a step
 * label, a text view, a link view and a skeleton placeholder. Both inflate methods end in bind.
 * bind resolves the four children by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratRegular;
import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class ItemRewardStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMontserratRegular linkTv;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextViewMontserratMedium stepTv;

  @NonNull
  public final TextViewMontserratRegular textTv;

  /**
   * The constructor is private, so each field is set only from a lookup that bind has already
   * checked for null.
   */
  private ItemRewardStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMontserratRegular linkTv, @NonNull SkeletonLayout skeletonLayout,
      @NonNull TextViewMontserratMedium stepTv, @NonNull TextViewMontserratRegular textTv) {
    this.rootView = rootView;
    this.linkTv = linkTv;
    this.skeletonLayout = skeletonLayout;
    this.stepTv = stepTv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply LayoutParams while the returned view stays the
    // layout root. addView below then attaches it, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_reward_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order link_tv, skeletonLayout, step_tv, text_tv. id is assigned before
    // each one, so after a break it identifies the view that came back null.
    missingId: {
      id = R.id.link_tv;
      TextViewMontserratRegular linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextViewMontserratMedium stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextViewMontserratRegular textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, even
      // though every child was found.
      return new ItemRewardStepBinding((LinearLayout) rootView, linkTv, skeletonLayout, stepTv,
          textTv);
    }
    // The numeric id is turned into its resource name so the exception text reads as a layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
