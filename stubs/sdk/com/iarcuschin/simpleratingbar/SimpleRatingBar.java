// Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (the library is not served on the
// package registries). Draws numberOfStars stars, filled up to the rating; a touch sets a whole
// number of stars unless the bar is an indicator. The rating is taken as any Number because the
// app assigns both Int and Float values to it.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A View that keeps its rating clamped to [0, numberOfStars] and draws it; this stub ignores the
 * AttributeSet and has no setter for the star count, size or colours, so every bar has five grey
 * and amber stars, unlike the library, which reads those from layout attributes and offers setters
 * for them.
 */
public class SimpleRatingBar extends View {
  public static final int FILLED_COLOR = 0xFFFFB300;
  public static final int EMPTY_COLOR = 0xFFD6D6D6;

  public interface OnRatingBarChangeListener {
    void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path star = new Path();
  private final float density;
  private int numberOfStars = 5;
  private float rating;
  private boolean indicator;
  private OnRatingBarChangeListener listener;

  public SimpleRatingBar(Context context) {
    this(context, null);
  }

  public SimpleRatingBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    density = context.getResources().getDisplayMetrics().density;
  }

  public Number getRating() {
    return rating;
  }

  public void setRating(Number rating) {
    setRating(rating.floatValue(), false);
  }

  private void setRating(float value, boolean fromUser) {
    float clamped = Math.max(0f, Math.min(value, numberOfStars));
    if (clamped == rating) {
      return;
    }
    rating = clamped;
    invalidate();
    if (listener != null) {
      listener.onRatingChanged(this, rating, fromUser);
    }
  }

  public boolean isIndicator() {
    return indicator;
  }

  public void setIndicator(boolean indicator) {
    this.indicator = indicator;
  }

  public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (indicator || !isEnabled()) {
      return false;
    }
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
        || action == MotionEvent.ACTION_UP) {
      float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfStars;
      float stars = cell <= 0 ? 0 : (float) Math.ceil((event.getX() - getPaddingLeft()) / cell);
      setRating(stars, true);
      if (action == MotionEvent.ACTION_UP) {
        performClick();
      }
    }
    return true;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float size = 24 * density;
    float gap = 4 * density;
    int width = getPaddingLeft() + getPaddingRight()
        + Math.round(numberOfStars * size + (numberOfStars - 1) * gap);
    int height = getPaddingTop() + getPaddingBottom() + Math.round(size);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfStars;
    float size = Math.min(cell * 0.85f, getHeight() - getPaddingTop() - getPaddingBottom());
    if (size <= 0) {
      return;
    }
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < numberOfStars; i++) {
      float cx = getPaddingLeft() + cell * i + cell / 2f;
      buildStar(cx, cy, size / 2f);
      paint.setColor(EMPTY_COLOR);
      canvas.drawPath(star, paint);
      float fill = Math.max(0f, Math.min(1f, rating - i));
      if (fill > 0f) {
        canvas.save();
        canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f);
        paint.setColor(FILLED_COLOR);
        canvas.drawPath(star, paint);
        canvas.restore();
      }
    }
  }

  private void buildStar(float cx, float cy, float outer) {
    star.reset();
    float inner = outer * 0.45f;
    for (int p = 0; p < 10; p++) {
      double angle = Math.PI / 5 * p - Math.PI / 2;
      float r = p % 2 == 0 ? outer : inner;
      float x = cx + (float) (r * Math.cos(angle));
      float y = cy + (float) (r * Math.sin(angle));
      if (p == 0) {
        star.moveTo(x, y);
      } else {
        star.lineTo(x, y);
      }
    }
    star.close();
  }
}
