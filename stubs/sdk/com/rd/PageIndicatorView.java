// Stand-in for com.rd.PageIndicatorView (the library is not served on the package registries).
// Draws one dot per page with the selected one highlighted. The app never sets it up in code,
// so, once attached, it follows the first ViewPager found in the layout around it: the page
// count from the pager's adapter and the selection from its page changes.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Ignores its AttributeSet, so the dots always have fixed colours, a 4 dp radius and 8 dp spacing,
 * with no animation, unlike the library, which takes its sizes, colours, animation and the pager
 * to follow from layout attributes.
 */
public class PageIndicatorView extends View {
  public static final int SELECTED_COLOR = 0xFF1E5A8A;
  public static final int UNSELECTED_COLOR = 0xFFC8D3DC;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private final float spacing;
  private int count;
  private int selection;
  private ViewPager viewPager;
  private PagerAdapter adapter;

  private final DataSetObserver countObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      setCount(adapter == null ? 0 : adapter.getCount());
    }
  };

  private final ViewPager.SimpleOnPageChangeListener pageListener =
      new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          setSelection(position);
        }
      };

  private final ViewPager.OnAdapterChangeListener adapterListener =
      new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
            @Nullable PagerAdapter newAdapter) {
          watchAdapter(newAdapter);
          setSelection(pager.getCurrentItem());
        }
      };

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    radius = 4 * density;
    spacing = 8 * density;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = Math.max(0, count);
    if (selection >= this.count) {
      selection = Math.max(0, this.count - 1);
    }
    requestLayout();
    invalidate();
  }

  public int getSelection() {
    return selection;
  }

  public void setSelection(int selection) {
    this.selection = Math.max(0, Math.min(selection, count - 1));
    invalidate();
  }

  public void setViewPager(ViewPager pager) {
    releaseViewPager();
    viewPager = pager;
    if (pager != null) {
      pager.addOnPageChangeListener(pageListener);
      pager.addOnAdapterChangeListener(adapterListener);
      watchAdapter(pager.getAdapter());
      setSelection(pager.getCurrentItem());
    }
  }

  public void releaseViewPager() {
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(pageListener);
      viewPager.removeOnAdapterChangeListener(adapterListener);
      watchAdapter(null);
      viewPager = null;
    }
  }

  private void watchAdapter(PagerAdapter newAdapter) {
    if (adapter != null) {
      adapter.unregisterDataSetObserver(countObserver);
    }
    adapter = newAdapter;
    if (adapter != null) {
      adapter.registerDataSetObserver(countObserver);
    }
    countObserver.onChanged();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (viewPager == null) {
      for (ViewParent parent = getParent(); parent instanceof ViewGroup;
          parent = parent.getParent()) {
        ViewPager pager = findViewPager((ViewGroup) parent);
        if (pager != null) {
          setViewPager(pager);
          break;
        }
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    releaseViewPager();
    super.onDetachedFromWindow();
  }

  private static ViewPager findViewPager(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof ViewPager) {
        return (ViewPager) child;
      }
      if (child instanceof ViewGroup) {
        ViewPager found = findViewPager((ViewGroup) child);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getPaddingLeft() + getPaddingRight()
        + Math.round(count * 2 * radius + Math.max(0, count - 1) * spacing);
    int height = getPaddingTop() + getPaddingBottom() + Math.round(2 * radius);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float dotsWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
    float x = getPaddingLeft()
        + (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth) / 2f + radius;
    float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
      canvas.drawCircle(x, y, radius, paint);
      x += 2 * radius + spacing;
    }
  }
}
