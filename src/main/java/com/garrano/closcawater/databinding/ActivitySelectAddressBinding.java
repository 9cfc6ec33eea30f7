/*
 * Binds the address selection screen layout to typed references for its back button, search field
 * with its search and clear icons, my-location control and select-location control, all under a
 * RelativeLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each view by ID, in field order, and returns a binding only if all six are present;
 * otherwise it throws with the resource name of the first missing ID.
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
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton backBtn;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final RelativeLayout myLocationBtn;

  @NonNull
  public final EditTextMontserratMedium searchEt;

  @NonNull
  public final RelativeLayout selectLocationButton;

  private ActivitySelectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backBtn, @NonNull ImageView clearText,
      @NonNull ImageView icSearch, @NonNull RelativeLayout myLocationBtn,
      @NonNull EditTextMontserratMedium searchEt,
      @NonNull RelativeLayout selectLocationButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clearText = clearText;
    this.icSearch = icSearch;
    this.myLocationBtn = myLocationBtn;
    this.searchEt = searchEt;
    this.selectLocationButton = selectLocationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not parent, comes back for bind;
    // parent still supplies layout parameters. Attaching requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the code after the labelled block knows which
      // view was absent. Lookups stop at the first missing view: if back_btn and clear_text are
      // found but ic_search is not, id holds R.id.ic_search and later lookups never run.
      id = R.id.back_btn;
      FloatingActionButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.my_location_btn;
      RelativeLayout myLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (myLocationBtn == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditTextMontserratMedium searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.select_location_button;
      RelativeLayout selectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivitySelectAddressBinding((RelativeLayout) rootView, backBtn, clearText,
          icSearch, myLocationBtn, searchEt, selectLocationButton);
    }
    // getResourceName turns the numeric ID into its package, type and entry name so that the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
