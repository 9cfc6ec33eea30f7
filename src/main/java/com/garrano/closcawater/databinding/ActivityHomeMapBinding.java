/*
 * Binds the views of the activity_home_map layout to typed final fields: search bar, buttons,
 * sliding panel, fountain list and loader. Either inflate overload builds the view tree and hands
 * it to bind. bind checks 29 child IDs one after another and stops at the first one that is
 * missing. When all are present, it passes them with the root to the private constructor. The root
 * must be a DrawerLayout, and it fills both the private root field and the public drawer field.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityHomeMapBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView addFountain2Btn;

  @NonNull
  public final FloatingActionButton addFountainBtn;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final ImageView backArrowIcon;

  /**
   * Declared as a plain View, so only View methods are available without a cast;
   * fountainBackgroundWhite is the same.
   */
  @NonNull
  public final View backgroundSearchBar;

  @NonNull
  public final CircleImageView garranoIcon;

  @NonNull
  public final RelativeLayout closePanelLayout;

  @NonNull
  public final CircleImageView corporateIcon;

  /**
   * Set from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CardView emptyView;

  @NonNull
  public final View fountainBackgroundWhite;

  @NonNull
  public final RecyclerView fountainsList;

  @NonNull
  public final FloatingActionButton hydrationButton;

  @NonNull
  public final GifImageView loaderAnim;

  @NonNull
  public final FloatingActionButton locationButton;

  @NonNull
  public final RelativeLayout logosLayout;

  @NonNull
  public final CardView notFoundAddButton;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final CardView reloadButton;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RelativeLayout searchAndLocationLayout;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final FloatingActionButton searchButton;

  @NonNull
  public final EditTextMontserratMedium searchEdittext;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextViewMontserratMedium searchingTv;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final CardView viewCloserFountainsBtn;

  @NonNull
  public final ImageView viewCloserFountainsImg;

  @NonNull
  public final TextViewMontserratBold viewCloserFountainsTv;

  /**
   * Arguments are positional and several share a type: five CardViews, four FloatingActionButtons,
   * four RelativeLayouts, three CircleImageViews and three ImageViews. Swapping two of the same
   * type in the call from bind would still compile but store the wrong view in a field. Any
   * parameter change must be made in the same order as the call in bind.
   */
  private ActivityHomeMapBinding(@NonNull DrawerLayout rootView,
      @NonNull CardView addFountain2Btn, @NonNull FloatingActionButton addFountainBtn,
      @NonNull CircleImageView avatarImg, @NonNull ImageView backArrowIcon,
      @NonNull View backgroundSearchBar, @NonNull CircleImageView garranoIcon,
      @NonNull RelativeLayout closePanelLayout, @NonNull CircleImageView corporateIcon,
      @NonNull DrawerLayout drawer, @NonNull CardView emptyView,
      @NonNull View fountainBackgroundWhite, @NonNull RecyclerView fountainsList,
      @NonNull FloatingActionButton hydrationButton, @NonNull GifImageView loaderAnim,
      @NonNull FloatingActionButton locationButton, @NonNull RelativeLayout logosLayout,
      @NonNull CardView notFoundAddButton, @NonNull LinearLayout panel,
      @NonNull CardView reloadButton, @NonNull ScrollView scrollview,
      @NonNull RelativeLayout searchAndLocationLayout, @NonNull RelativeLayout searchBarLayout,
      @NonNull FloatingActionButton searchButton,
      @NonNull EditTextMontserratMedium searchEdittext, @NonNull ImageView searchIcon,
      @NonNull TextViewMontserratMedium searchingTv, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull CardView viewCloserFountainsBtn, @NonNull ImageView viewCloserFountainsImg,
      @NonNull TextViewMontserratBold viewCloserFountainsTv) {
    this.rootView = rootView;
    this.addFountain2Btn = addFountain2Btn;
    this.addFountainBtn = addFountainBtn;
    this.avatarImg = avatarImg;
    this.backArrowIcon = backArrowIcon;
    this.backgroundSearchBar = backgroundSearchBar;
    this.garranoIcon = garranoIcon;
    this.closePanelLayout = closePanelLayout;
    this.corporateIcon = corporateIcon;
    this.drawer = drawer;
    this.emptyView = emptyView;
    this.fountainBackgroundWhite = fountainBackgroundWhite;
    this.fountainsList = fountainsList;
    this.hydrationButton = hydrationButton;
    this.loaderAnim = loaderAnim;
    this.locationButton = locationButton;
    this.logosLayout = logosLayout;
    this.notFoundAddButton = notFoundAddButton;
    this.panel = panel;
    this.reloadButton = reloadButton;
    this.scrollview = scrollview;
    this.searchAndLocationLayout = searchAndLocationLayout;
    this.searchBarLayout = searchBarLayout;
    this.searchButton = searchButton;
    this.searchEdittext = searchEdittext;
    this.searchIcon = searchIcon;
    this.searchingTv = searchingTv;
    this.slidingLayout = slidingLayout;
    this.viewCloserFountainsBtn = viewCloserFountainsBtn;
    this.viewCloserFountainsImg = viewCloserFountainsImg;
    this.viewCloserFountainsTv = viewCloserFountainsTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller must place it,
    // for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the returned view is the layout root, not the
    // parent. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_home_map, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required ID, whether it came from inflate or was
   * inflated elsewhere. The order of the lookups only decides which ID is reported when more than
   * one is missing.
   */
  @NonNull
  public static ActivityHomeMapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.add_fountain_2_btn;
      // findChildViewById is generic, so the cast happens at this assignment. A view of another
      // class under this ID throws ClassCastException here instead of breaking out; the same holds
      // for every lookup below.
      CardView addFountain2Btn = ViewBindings.findChildViewById(rootView, id);
      if (addFountain2Btn == null) {
        break missingId;
      }

      id = R.id.add_fountain_btn;
      FloatingActionButton addFountainBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFountainBtn == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.back_arrow_icon;
      ImageView backArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIcon == null) {
        break missingId;
      }

      id = R.id.background_search_bar;
      View backgroundSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSearchBar == null) {
        break missingId;
      }

      id = R.id.garrano_icon;
      CircleImageView garranoIcon = ViewBindings.findChildViewById(rootView, id);
      if (garranoIcon == null) {
        break missingId;
      }

      id = R.id.close_panel_layout;
      RelativeLayout closePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (closePanelLayout == null) {
        break missingId;
      }

      id = R.id.corporate_icon;
      CircleImageView corporateIcon = ViewBindings.findChildViewById(rootView, id);
      if (corporateIcon == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the view passed in, and the cast throws
      // ClassCastException if it is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.empty_view;
      CardView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fountain_background_white;
      View fountainBackgroundWhite = ViewBindings.findChildViewById(rootView, id);
      if (fountainBackgroundWhite == null) {
        break missingId;
      }

      id = R.id.fountains_list;
      RecyclerView fountainsList = ViewBindings.findChildViewById(rootView, id);
      if (fountainsList == null) {
        break missingId;
      }

      id = R.id.hydration_button;
      FloatingActionButton hydrationButton = ViewBindings.findChildViewById(rootView, id);
      if (hydrationButton == null) {
        break missingId;
      }

      id = R.id.loader_anim;
      // Any view of another class placed under loader_anim fails here with ClassCastException, not
      // with the missing-view message.
      GifImageView loaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnim == null) {
        break missingId;
      }

      id = R.id.location_button;
      FloatingActionButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.logos_layout;
      RelativeLayout logosLayout = ViewBindings.findChildViewById(rootView, id);
      if (logosLayout == null) {
        break missingId;
      }

      id = R.id.not_found_add_button;
      CardView notFoundAddButton = ViewBindings.findChildViewById(rootView, id);
      if (notFoundAddButton == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.reload_button;
      CardView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.search_and_location_layout;
      RelativeLayout searchAndLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAndLocationLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      FloatingActionButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditTextMontserratMedium searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searching_tv;
      TextViewMontserratMedium searchingTv = ViewBindings.findChildViewById(rootView, id);
      if (searchingTv == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // The sliding panel is a descendant of the drawer root and is found by ID like the others.
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.view_closer_fountains_btn;
      CardView viewCloserFountainsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCloserFountainsBtn == null) {
        break missingId;
      }

      id = R.id.view_closer_fountains_img;
      ImageView viewCloserFountainsImg = ViewBindings.findChildViewById(rootView, id);
      if (viewCloserFountainsImg == null) {
        break missingId;
      }

      id = R.id.view_closer_fountains_tv;
      TextViewMontserratBold viewCloserFountainsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCloserFountainsTv == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The root is cast again for the private field and
      // gives the same object as drawer.
      return new ActivityHomeMapBinding((DrawerLayout) rootView, addFountain2Btn, addFountainBtn,
          avatarImg, backArrowIcon, backgroundSearchBar, garranoIcon, closePanelLayout,
          corporateIcon, drawer, emptyView, fountainBackgroundWhite, fountainsList, hydrationButton,
          loaderAnim, locationButton, logosLayout, notFoundAddButton, panel, reloadButton,
          scrollview, searchAndLocationLayout, searchBarLayout, searchButton, searchEdittext,
          searchIcon, searchingTv, slidingLayout, viewCloserFountainsBtn, viewCloserFountainsImg,
          viewCloserFountainsTv);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" string, such as
    // com.garrano.closcawater:id/empty_view, so the message names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view through fountain_background_white exists but fountains_list does
    // not, the message names fountains_list. The 18 lookups after it never run and no binding is
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
