/*
 * Binds the item_help_center layout, a CardView holding an icon and a bold text view. bind finds
 * the two children by id and fails on the first one that is missing. It reuses the root itself as
 * productCardview, so that field and getRoot return the same object.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;

public final class ItemHelpCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextViewMontserratBold helpTv;

  @NonNull
  public final CardView productCardview;

  private ItemHelpCenterBinding(@NonNull CardView rootView, @NonNull ImageView helpIcon,
      @NonNull TextViewMontserratBold helpTv, @NonNull CardView productCardview) {
    this.rootView = rootView;
    this.helpIcon = helpIcon;
    this.helpTv = helpTv;
    this.productCardview = productCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done by hand below so that bind
    // always receives the inflated card.
    View root = inflater.inflate(R.layout.item_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCenterBinding bind(@NonNull View rootView) {
    // Generated lookup: the first missing child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.help_tv;
      TextViewMontserratBold helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      // No lookup is done for this one: the card is the layout root, so it comes straight from
      // rootView and can never be missing.
      CardView productCardview = (CardView) rootView;

      return new ItemHelpCenterBinding((CardView) rootView, helpIcon, helpTv, productCardview);
    }
    // Only help_icon or help_tv can reach this point, since id is set to one of them before any
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
