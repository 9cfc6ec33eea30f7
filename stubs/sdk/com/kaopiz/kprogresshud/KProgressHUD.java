// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (the library is not served on the package
// registries). A small non-titled Dialog holding a spinning ProgressBar and optional labels.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a new Dialog from the values set so far on each show() while none is showing, so a label
 * or cancellable change made while the HUD is up does not reach the screen, unlike the library,
 * which updates the visible labels.
 */
public class KProgressHUD {
  public enum Style {
    SPIN_INDETERMINATE
  }

  private final Context context;
  private String label;
  private String detailsLabel;
  private boolean cancellable = true;
  private float dimAmount;
  private Dialog dialog;

  public KProgressHUD(Context context) {
    this.context = context;
  }

  public static KProgressHUD create(Context context) {
    return new KProgressHUD(context);
  }

  /** The one style there is: a spinner. */
  public KProgressHUD setStyle(Style style) {
    return this;
  }

  public KProgressHUD setLabel(String label) {
    this.label = label;
    return this;
  }

  public KProgressHUD setDetailsLabel(String detailsLabel) {
    this.detailsLabel = detailsLabel;
    return this;
  }

  public KProgressHUD setCancellable(boolean cancellable) {
    this.cancellable = cancellable;
    return this;
  }

  /** The spinner is the platform's ProgressBar, which keeps its own speed. */
  public KProgressHUD setAnimationSpeed(int animationSpeed) {
    return this;
  }

  public KProgressHUD setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
    return this;
  }

  public KProgressHUD show() {
    if (!isShowing()) {
      dialog = buildDialog();
      dialog.show();
    }
    return this;
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (isShowing()) {
      dialog.dismiss();
    }
  }

  private Dialog buildDialog() {
    float density = context.getResources().getDisplayMetrics().density;
    int padding = Math.round(16 * density);

    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER);
    box.setPadding(padding, padding, padding, padding);
    GradientDrawable background = new GradientDrawable();
    background.setColor(0xCC333333);
    background.setCornerRadius(10 * density);
    box.setBackground(background);

    ProgressBar spinner = new ProgressBar(context);
    spinner.setIndeterminate(true);
    box.addView(spinner);
    addLabel(box, label, 16);
    addLabel(box, detailsLabel, 13);

    Dialog hud = new Dialog(context);
    hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
    hud.setContentView(box);
    hud.setCancelable(cancellable);
    Window window = hud.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new GradientDrawable());
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      window.setDimAmount(dimAmount);
      window.setGravity(Gravity.CENTER);
    }
    return hud;
  }

  private void addLabel(LinearLayout box, String text, int sizeSp) {
    if (text == null) {
      return;
    }
    TextView view = new TextView(context);
    view.setText(text);
    view.setTextColor(Color.WHITE);
    view.setTextSize(sizeSp);
    view.setGravity(Gravity.CENTER);
    box.addView(view);
  }
}
