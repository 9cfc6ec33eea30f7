/*
 * Binds the item_drawer_menu layout, a RelativeLayout row with an icon, a text and a notification
 * badge container, to typed fields. inflate inflates the layout and passes its root to bind. bind
 * requires all three children and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratMedium;

public final class ItemDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The spelling follows the R.id.notifiaction_badge constant that bind looks up.
   */
  @NonNull
  public final RelativeLayout notifiactionBadge;

  @NonNull
  public final TextViewMontserratMedium text;

  private ItemDrawerMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout notifiactionBadge, @NonNull TextViewMontserratMedium text) {
    this.rootView = rootView;
    this.icon = icon;
    this.notifiactionBadge = notifiactionBadge;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row itself as the value handed to bind. Attachment follows
    // through addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The icon and text ids come from com.facebook.R rather than the app's R. The layout's views
      // must carry those same id values for these lookups to succeed.
      id = com.facebook.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notifiaction_badge;
      RelativeLayout notifiactionBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifiactionBadge == null) {
        break missingId;
      }

      id = com.facebook.R.id.text;
      TextViewMontserratMedium text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all three children were found.
      return new ItemDrawerMenuBinding((RelativeLayout) rootView, icon, notifiactionBadge, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
