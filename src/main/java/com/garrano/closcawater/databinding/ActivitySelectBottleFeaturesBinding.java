/*
 * Binds the bottle features screen layout to its two RecyclerView lists, for material and size,
 * and its register card button under a RelativeLayout root. The inflate overloads build the layout
 * and pass its root to bind. bind resolves the three views by ID in turn and either wraps them in
 * a binding or throws an exception naming the first ID not found.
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

public final class ActivitySelectBottleFeaturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottleMaterialList;

  @NonNull
  public final RecyclerView bottleSizeList;

  @NonNull
  public final CardView registerButton;

  private ActivitySelectBottleFeaturesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bottleMaterialList, @NonNull RecyclerView bottleSizeList,
      @NonNull CardView registerButton) {
    this.rootView = rootView;
    this.bottleMaterialList = bottleMaterialList;
    this.bottleSizeList = bottleSizeList;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBottleFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBottleFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_select_bottle_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBottleFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup; for example, a layout lacking bottle_size_list
      // leaves id at R.id.bottle_size_list when the block is exited, and register_button is never
      // searched for.
      id = R.id.bottle_material_list;
      RecyclerView bottleMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (bottleMaterialList == null) {
        break missingId;
      }

      id = R.id.bottle_size_list;
      RecyclerView bottleSizeList = ViewBindings.findChildViewById(rootView, id);
      if (bottleSizeList == null) {
        break missingId;
      }

      id = R.id.register_button;
      CardView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // All three views were found here; the root must be a RelativeLayout for the cast to
      // succeed.
      return new ActivitySelectBottleFeaturesBinding((RelativeLayout) rootView,
          bottleMaterialList, bottleSizeList, registerButton);
    }
    // Only the first missing ID is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
