/*
 * Binds the bottle type screen layout to typed references for its type list, continue card button,
 * switch and name text field, all under a RelativeLayout root. Both inflate overloads create the
 * layout and route its root through bind. bind requires all four views: it finds them by ID in
 * field order and, at the first one absent, throws with that ID's resource name instead of
 * returning a partial binding.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;

public final class ActivitySelectBottleTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottleTypeList;

  @NonNull
  public final CardView continueButton;

  @NonNull
  public final SwitchCompat haventGarranoBottleSwitch;

  @NonNull
  public final EditTextMontserratMedium nameBottleTv;

  private ActivitySelectBottleTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bottleTypeList, @NonNull CardView continueButton,
      @NonNull SwitchCompat haventGarranoBottleSwitch,
      @NonNull EditTextMontserratMedium nameBottleTv) {
    this.rootView = rootView;
    this.bottleTypeList = bottleTypeList;
    this.continueButton = continueButton;
    this.haventGarranoBottleSwitch = haventGarranoBottleSwitch;
    this.nameBottleTv = nameBottleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBottleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBottleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. Attaching
    // afterwards needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_bottle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBottleTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing each ID in id before its lookup is what lets the exception after the block name
      // the missing view; if continue_button were absent, the message would carry its resource
      // name and the switch and name field would not be searched.
      id = R.id.bottle_type_list;
      RecyclerView bottleTypeList = ViewBindings.findChildViewById(rootView, id);
      if (bottleTypeList == null) {
        break missingId;
      }

      id = R.id.continue_button;
      CardView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The ID is used exactly as it is named in the layout resource, and the Java field name is
      // derived from it.
      id = R.id.haventGarrano_bottle_switch;
      SwitchCompat haventGarranoBottleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (haventGarranoBottleSwitch == null) {
        break missingId;
      }

      id = R.id.name_bottle_tv;
      EditTextMontserratMedium nameBottleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameBottleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivitySelectBottleTypeBinding((RelativeLayout) rootView, bottleTypeList,
          continueButton, haventGarranoBottleSwitch, nameBottleTv);
    }
    // getResourceName gives the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
