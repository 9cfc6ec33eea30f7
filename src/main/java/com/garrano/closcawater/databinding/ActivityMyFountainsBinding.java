/*
 * Binds the my-fountains layout to typed fields: inflate builds the tree from
 * R.layout.activity_my_fountains and hands the root to bind. bind requires five children (an add
 * card, an empty-state layout, a RecyclerView, a NestedScrollView and a SwipeRefreshLayout) and
 * passes them with the RelativeLayout root to the private constructor. A binding exists only when
 * all five were found.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class ActivityMyFountainsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addFountainDrawerBtn;

  @NonNull
  public final LinearLayout emptyFountainsLayout;

  @NonNull
  public final RecyclerView fountainsList;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Only the view is found here; any refresh listener is set by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityMyFountainsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addFountainDrawerBtn, @NonNull LinearLayout emptyFountainsLayout,
      @NonNull RecyclerView fountainsList, @NonNull NestedScrollView scrollview,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addFountainDrawerBtn = addFountainDrawerBtn;
    this.emptyFountainsLayout = emptyFountainsLayout;
    this.fountainsList = fountainsList;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFountainsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFountainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; when attachToParent is true, the addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_fountains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so if a view is missing, the root has already been added to
    // parent before the throw.
    return bind(root);
  }

  @NonNull
  public static ActivityMyFountainsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any null result breaks out with id set to the failed ID; the return runs only after all five
    // views are found.
    missingId: {
      id = R.id.add_fountain_drawer_btn;
      CardView addFountainDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFountainDrawerBtn == null) {
        break missingId;
      }

      id = R.id.empty_fountains_layout;
      LinearLayout emptyFountainsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFountainsLayout == null) {
        break missingId;
      }

      id = R.id.fountains_list;
      RecyclerView fountainsList = ViewBindings.findChildViewById(rootView, id);
      if (fountainsList == null) {
        break missingId;
      }

      // Searched among the root's descendants only; if the ID appears more than once in the tree,
      // the first match is used.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Lookup order is alphabetical by ID, so with scrollview and swipe_refresh both missing, the
      // message names scrollview.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown after all
      // lookups succeed.
      return new ActivityMyFountainsBinding((RelativeLayout) rootView, addFountainDrawerBtn,
          emptyFountainsLayout, fountainsList, scrollview, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
