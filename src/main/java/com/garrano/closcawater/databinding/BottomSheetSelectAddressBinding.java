/*
 * Binds R.layout.bottom_sheet_select_address and a RecyclerView looked up by id. The layout's
 * LinearLayout root is returned by getRoot and also held as bottomSheetSelectAddress. bind returns
 * a complete binding or throws naming the missing id.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class BottomSheetSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetSelectAddress;

  @NonNull
  public final RecyclerView searchList;

  private BottomSheetSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSelectAddress, @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.bottomSheetSelectAddress = bottomSheetSelectAddress;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static BottomSheetSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; attaching, if asked, happens in the
    // addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      // The root doubles as this field with no lookup, so it can never be missing. Only the cast
      // can fail, with ClassCastException, if the root is not a LinearLayout.
      LinearLayout bottomSheetSelectAddress = (LinearLayout) rootView;

      // Uses the same search_list id constant as the search map bottom sheet; each binding
      // searches only its own tree, so the two do not interfere.
      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      return new BottomSheetSelectAddressBinding((LinearLayout) rootView,
          bottomSheetSelectAddress, searchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
