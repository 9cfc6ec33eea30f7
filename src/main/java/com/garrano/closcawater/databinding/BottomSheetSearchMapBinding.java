/*
 * Binds R.layout.bottom_sheet_search_map and one RecyclerView found by id. The layout's
 * LinearLayout root is exposed both through getRoot and as the bottomSheetSearchMap field. bind
 * either returns a full binding or throws naming the missing RecyclerView id.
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

public final class BottomSheetSearchMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetSearchMap;

  @NonNull
  public final RecyclerView searchList;

  private BottomSheetSearchMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSearchMap, @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.bottomSheetSearchMap = bottomSheetSearchMap;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as addView is called on it.
   */
  @NonNull
  public static BottomSheetSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_search_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchMapBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      // No lookup here: the root itself is this view, so bottomSheetSearchMap and getRoot return
      // the same object. A root that is not a LinearLayout throws ClassCastException before id is
      // set.
      LinearLayout bottomSheetSearchMap = (LinearLayout) rootView;

      // search_list is the only lookup that can fail, so it is the only id the exception can name.
      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      return new BottomSheetSearchMapBinding((LinearLayout) rootView, bottomSheetSearchMap,
          searchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
