// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (the library is not served on
// the package registries). Two children: the first (secondary, the actions) lies behind at the
// right edge, the second (main) in front. Dragging the main view left reveals the actions; a
// release past half opens, otherwise it closes. setLockDrag(true) stops dragging.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The layout's XML attributes reach only the ViewGroup: the library's drag edge, mode and fling
 * settings are not read, so the actions always sit behind the right edge.
 */
public class SwipeRevealLayout extends ViewGroup {
  private static final long ANIMATION_MS = 200;

  private final int touchSlop;
  private boolean opened;
  private boolean dragLocked;
  private boolean dragging;
  private float downX;
  private float downY;
  private float downTranslation;

  public SwipeRevealLayout(Context context) {
    this(context, null);
  }

  public SwipeRevealLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  private View mainView() {
    return getChildAt(getChildCount() - 1);
  }

  private View secondaryView() {
    return getChildCount() > 1 ? getChildAt(0) : null;
  }

  private float openOffset() {
    View secondary = secondaryView();
    return secondary == null ? 0 : -secondary.getWidth();
  }

  public void setLockDrag(boolean lock) {
    this.dragLocked = lock;
  }

  public void open(boolean animation) {
    opened = true;
    moveMain(openOffset(), animation);
  }

  public void close(boolean animation) {
    opened = false;
    moveMain(0, animation);
  }

  private void moveMain(float translation, boolean animation) {
    View main = mainView();
    if (main == null) {
      return;
    }
    main.animate().cancel();
    if (animation) {
      main.animate().translationX(translation).setDuration(ANIMATION_MS).start();
    } else {
      main.setTranslationX(translation);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    View main = mainView();
    if (main == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    measureChild(main, widthMeasureSpec, heightMeasureSpec);
    int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
    int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
    View secondary = secondaryView();
    if (secondary != null) {
      LayoutParams lp = secondary.getLayoutParams();
      secondary.measure(
          getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int height = b - t;
    View main = mainView();
    if (main != null) {
      main.layout(0, 0, width, height);
    }
    View secondary = secondaryView();
    if (secondary != null) {
      secondary.layout(width - secondary.getMeasuredWidth(), 0, width, height);
    }
    if (main != null && opened) {
      main.setTranslationX(openOffset());
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (dragLocked || secondaryView() == null) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        downTranslation = mainView().getTranslationX();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getX() - downX;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
          dragging = true;
          if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
          }
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (dragLocked || secondaryView() == null) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        downTranslation = mainView().getTranslationX();
        return true;
      case MotionEvent.ACTION_MOVE:
        float translation = downTranslation + event.getX() - downX;
        mainView().setTranslationX(Math.max(openOffset(), Math.min(0, translation)));
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        // A release is judged by position alone; the library also opens or closes the layout on a
        // fast fling, whatever the position.
        if (mainView().getTranslationX() < openOffset() / 2f) {
          open(true);
        } else {
          close(true);
        }
        return true;
      default:
        return true;
    }
  }
}
