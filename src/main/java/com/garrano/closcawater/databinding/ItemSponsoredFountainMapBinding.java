/*
 * Typed view holder for item_sponsored_fountain_map, a RelativeLayout root with a background
 * image, a round image, a name, an address and a remaining-time label. It also holds fountain and
 * refill buttons and two nested layouts. The two inflate overloads both lead to bind, which
 * resolves the nine children in a fixed order. bind either returns a fully populated holder or
 * throws a NullPointerException naming the first missing id. Every field here comes from a lookup
 * under the root; none is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSponsoredFountainMapBinding implements ViewBinding {
  /**
   * The root is stored only for getRoot; it is not exposed as a named field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratRegular address;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView fountainButton;

  /**
   * The image field is a CircleImageView. A view of another class under this id would fail with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextViewMontserratBold name;

  @NonNull
  public final RelativeLayout refillButton;

  @NonNull
  public final TextViewMontserratRegular remainingTime;

  @NonNull
  public final RelativeLayout textLayout;

  /**
   * The constructor is private, so a holder is created only after all nine lookups in bind
   * succeed.
   */
  private ItemSponsoredFountainMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratRegular address, @NonNull ImageView background,
      @NonNull ImageView fountainButton, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutButton, @NonNull TextViewMontserratBold name,
      @NonNull RelativeLayout refillButton, @NonNull TextViewMontserratRegular remainingTime,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.address = address;
    this.background = background;
    this.fountainButton = fountainButton;
    this.image = image;
    this.layoutButton = layoutButton;
    this.name = name;
    this.refillButton = refillButton;
    this.remainingTime = remainingTime;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsoredFountainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the view detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsoredFountainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sponsored_fountain_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsoredFountainMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves id holding the child that was not found.
    // Checks stop at the first miss, so later missing children go unreported.
    missingId: {
      id = R.id.address;
      TextViewMontserratRegular address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fountain_button;
      ImageView fountainButton = ViewBindings.findChildViewById(rootView, id);
      if (fountainButton == null) {
        break missingId;
      }

      // The ids image and name also appear in item_selectable_feature_grid. The lookup searches
      // only below this root, so views with the same id in other layouts never match.
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMontserratBold name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refill_button;
      // refillButton is typed as a RelativeLayout, so a view of another class under refill_button
      // fails with ClassCastException.
      RelativeLayout refillButton = ViewBindings.findChildViewById(rootView, id);
      if (refillButton == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextViewMontserratRegular remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. It runs only after the last lookup, text_layout,
      // has succeeded.
      return new ItemSponsoredFountainMapBinding((RelativeLayout) rootView, address, background,
          fountainButton, image, layoutButton, name, refillButton, remainingTime, textLayout);
    }
    // Example: if remaining_time is absent, id still equals R.id.remaining_time, and the message
    // ends with its id/remaining_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
