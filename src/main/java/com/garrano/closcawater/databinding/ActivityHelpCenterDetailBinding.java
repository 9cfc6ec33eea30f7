/*
 * Gives typed access to the help center detail screen: a header image, a bold title, two
 * SkeletonLayout placeholders, a WebView and a LinearLayout with id webview_skeleton. The inflate
 * overloads create the activity_help_center_detail layout and forward its root to bind, which
 * needs all six children present and fails on the first one absent, in the order the fields are
 * declared. getRoot exposes the root as a LinearLayout.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class ActivityHelpCenterDetailBinding implements ViewBinding {
    public final ImageView helpCenterImage;
    public final TextViewMontserratBold helpCenterTitleTv;
    /**
     * Field names copy the layout ids skeletonLayout1 and skeletonLayout2, and the constructor's
     * skeletonLayout and skeletonLayout2 parameters fill them in that order.
     */
    public final SkeletonLayout skeletonLayout1;
    public final SkeletonLayout skeletonLayout2;
    public final WebView webview;
    public final LinearLayout webviewSkeleton;

    /**
     * Called only from bind with non-null views; the first LinearLayout is the root and the second
     * is the one found under webview_skeleton.
     */
    private ActivityHelpCenterDetailBinding(LinearLayout linearLayout, ImageView imageView, TextViewMontserratBold textViewMontserratBold, SkeletonLayout skeletonLayout, SkeletonLayout skeletonLayout2, WebView webView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.helpCenterImage = imageView;
        this.helpCenterTitleTv = textViewMontserratBold;
        this.skeletonLayout1 = skeletonLayout;
        this.skeletonLayout2 = skeletonLayout2;
        this.webview = webView;
        this.webviewSkeleton = linearLayout2;
    }

    private final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityHelpCenterDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityHelpCenterDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so inflate returns the new root for bind; viewGroup only
        // supplies layout params unless z is true, when it also receives the view.
        View inflate = layoutInflater.inflate(R.layout.activity_help_center_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHelpCenterDetailBinding bind(View view) {
        int i;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.help_center_image);
        if (imageView != null) {
            TextViewMontserratBold textViewMontserratBold = (TextViewMontserratBold) ViewBindings.findChildViewById(view, R.id.help_center_title_tv);
            if (textViewMontserratBold != null) {
                SkeletonLayout skeletonLayout = (SkeletonLayout) ViewBindings.findChildViewById(view, R.id.skeletonLayout1);
                if (skeletonLayout != null) {
                    SkeletonLayout skeletonLayout2 = (SkeletonLayout) ViewBindings.findChildViewById(view, R.id.skeletonLayout2);
                    if (skeletonLayout2 != null) {
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
                        if (webView != null) {
                            // webview_skeleton is the last lookup; reaching the constructor means
                            // all six finds returned non-null.
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.webview_skeleton);
                            if (linearLayout != null) {
                                return new ActivityHelpCenterDetailBinding((LinearLayout) view, imageView, textViewMontserratBold, skeletonLayout, skeletonLayout2, webView, linearLayout);
                            }
                            i = R.id.webview_skeleton;
                        } else {
                            i = R.id.webview;
                        }
                    } else {
                        i = R.id.skeletonLayout2;
                    }
                } else {
                    i = R.id.skeletonLayout1;
                }
            } else {
                i = R.id.help_center_title_tv;
            }
        } else {
            i = R.id.help_center_image;
        }
        // The message uses the resource name of the first id that failed, for example
        // help_center_image when the header image is absent, even if later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
