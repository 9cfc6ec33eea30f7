/*
 * Binds the views of R.layout.activity_shop_product_detail to typed public fields. The two inflate
 * methods build the view tree and hand its root to bind. bind looks up fifteen child ids in a
 * fixed order and passes the results to the private constructor. Either every lookup succeeds and
 * a binding is returned, or bind throws naming the first id it could not find, so no field of a
 * returned binding is null. Instances hold only these view references, which do not change after
 * construction.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.garrano.closcawater.component.TextViewMontserratItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.rd.PageIndicatorView;

public final class ActivityShopProductDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind; getRoot hands back this same
   * object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextViewMontserratBoldItalic productFinalPriceTv;

  @NonNull
  public final ViewPager productImagesViewpager;

  @NonNull
  public final TextViewMontserratBold productNameTv;

  @NonNull
  public final TextViewMontserratItalic productPriceTv;

  @NonNull
  public final TextViewMontserrat productTypeTv;

  @NonNull
  public final CardView redeemBtn;

  @NonNull
  public final SkeletonLayout skeletonLayout1;

  @NonNull
  public final SkeletonLayout skeletonLayout2;

  @NonNull
  public final SkeletonLayout skeletonLayout3;

  @NonNull
  public final RelativeLayout tagRelative;

  @NonNull
  public final TextViewMontserratBoldItalic tagTv;

  @NonNull
  public final WebView webview;

  @NonNull
  public final View whiteView;

  /**
   * Private, so bind is the only way to get a binding; it stores each argument as given without
   * checks, relying on bind having already rejected every null.
   */
  private ActivityShopProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull TextViewMontserratBoldItalic productFinalPriceTv,
      @NonNull ViewPager productImagesViewpager, @NonNull TextViewMontserratBold productNameTv,
      @NonNull TextViewMontserratItalic productPriceTv, @NonNull TextViewMontserrat productTypeTv,
      @NonNull CardView redeemBtn, @NonNull SkeletonLayout skeletonLayout1,
      @NonNull SkeletonLayout skeletonLayout2, @NonNull SkeletonLayout skeletonLayout3,
      @NonNull RelativeLayout tagRelative, @NonNull TextViewMontserratBoldItalic tagTv,
      @NonNull WebView webview, @NonNull View whiteView) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.pageIndicatorView = pageIndicatorView;
    this.productFinalPriceTv = productFinalPriceTv;
    this.productImagesViewpager = productImagesViewpager;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
    this.productTypeTv = productTypeTv;
    this.redeemBtn = redeemBtn;
    this.skeletonLayout1 = skeletonLayout1;
    this.skeletonLayout2 = skeletonLayout2;
    this.skeletonLayout3 = skeletonLayout3;
    this.tagRelative = tagRelative;
    this.tagTv = tagTv;
    this.webview = webview;
    this.whiteView = whiteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes have no
   * parent to apply to, and the returned tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityShopProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; null with
   * true ends in a NullPointerException.
   */
  @NonNull
  public static ActivityShopProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and inflate returns the layout's own root, not the parent; the addView below then does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_shop_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopProductDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each step stores the id before searching, so a break leaves id on the lookup that failed.
    // Checks run in field order and stop at the first miss, so only one missing id is reported
    // even when several are absent.
    missingId: {
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // For example, if lottie_animation is found but pageIndicatorView is not, the block breaks
      // here with id = R.id.pageIndicatorView and the exception text ends in
      // :id/pageIndicatorView; the thirteen later lookups never run.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.product_final_price_tv;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException rather than breaking out.
      TextViewMontserratBoldItalic productFinalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productFinalPriceTv == null) {
        break missingId;
      }

      id = R.id.product_images_viewpager;
      ViewPager productImagesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (productImagesViewpager == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextViewMontserratBold productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextViewMontserratItalic productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.product_type_tv;
      TextViewMontserrat productTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTv == null) {
        break missingId;
      }

      id = R.id.redeem_btn;
      CardView redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      id = R.id.skeletonLayout1;
      SkeletonLayout skeletonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout1 == null) {
        break missingId;
      }

      id = R.id.skeletonLayout2;
      SkeletonLayout skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout2 == null) {
        break missingId;
      }

      id = R.id.skeletonLayout3;
      SkeletonLayout skeletonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout3 == null) {
        break missingId;
      }

      id = R.id.tag_relative;
      RelativeLayout tagRelative = ViewBindings.findChildViewById(rootView, id);
      if (tagRelative == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextViewMontserratBoldItalic tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.whiteView;
      View whiteView = ViewBindings.findChildViewById(rootView, id);
      if (whiteView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; the cast throws
      // ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityShopProductDetailBinding((RelativeLayout) rootView, lottieAnimation,
          pageIndicatorView, productFinalPriceTv, productImagesViewpager, productNameTv,
          productPriceTv, productTypeTv, redeemBtn, skeletonLayout1, skeletonLayout2,
          skeletonLayout3, tagRelative, tagTv, webview, whiteView);
    }
    // getResourceName turns the int id into a package:type/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
