// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart is not served on the
// package registries). Holds the data and axes it is given and draws plain bars, the x-axis
// labels from the axis formatter, the left axis' range and, if enabled, a legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws a still picture only: no touch, highlighting or animation, no description text and no
 * right-axis labels, though an enabled right axis still reserves its space.
 */
public class BarChart extends View {
  private static final int TEXT_COLOR = 0xFF4A4A4A;
  private static final int GRID_COLOR = 0xFFDDDDDD;

  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private BarData data;
  private boolean drawGridBackground;
  private boolean drawValueAboveBar = true;

  public BarChart(Context context) {
    this(context, null);
  }

  public BarChart(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BarChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    density = context.getResources().getDisplayMetrics().density;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public BarData getData() {
    return data;
  }

  public void setData(BarData data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public void setDrawGridBackground(boolean enabled) {
    this.drawGridBackground = enabled;
  }

  public void setDrawValueAboveBar(boolean enabled) {
    this.drawValueAboveBar = enabled;
  }

  public void notifyDataSetChanged() {
    if (data != null) {
      data.notifyDataChanged();
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float textSize = 11 * density;
    paint.setTextSize(textSize);
    if (data == null || data.getEntryCount() == 0) {
      paint.setColor(TEXT_COLOR);
      paint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
      return;
    }
    float left = getPaddingLeft() + (axisLeft.isEnabled() ? 30 * density : 0);
    float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 30 * density : 0);
    float top = getPaddingTop() + textSize;
    float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textSize * 2 : 0)
        - (legend.isEnabled() ? textSize * 2 : 0);
    if (right <= left || bottom <= top) {
      return;
    }
    if (drawGridBackground) {
      paint.setColor(0xFFF0F0F0);
      canvas.drawRect(left, top, right, bottom, paint);
    }

    float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
    float yMax = Math.max(data.getYMax(), yMin + 1f);
    float xFrom = data.getXMin() - 0.5f;
    float xSpan = data.getXMax() - data.getXMin() + 1f;
    float unit = (right - left) / xSpan;

    paint.setColor(GRID_COLOR);
    // Only the range's two ends get horizontal lines; the library draws one line for each
    // left-axis label.
    if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
      canvas.drawLine(left, top, right, top, paint);
      canvas.drawLine(left, bottom, right, bottom, paint);
    }

    for (IBarDataSet set : data.getDataSets()) {
      for (int i = 0; i < set.getValues().size(); i++) {
        BarEntry entry = set.getValues().get(i);
        float centre = left + (entry.getX() - xFrom) * unit;
        float half = data.getBarWidth() * unit / 2f;
        float barTop = bottom - (entry.getY() - yMin) / (yMax - yMin) * (bottom - top);
        paint.setColor(set.getColor(i));
        canvas.drawRect(centre - half, Math.min(barTop, bottom), centre + half, bottom, paint);
        if (set.isDrawValuesEnabled()) {
          paint.setColor(drawValueAboveBar ? TEXT_COLOR : Color.WHITE);
          paint.setTextAlign(Paint.Align.CENTER);
          paint.setTextSize(data.getValueTextSize() * density);
          // Bar values are formatted by the left axis' formatter; the library uses each data set's
          // own value formatter.
          String value = axisLeft.getValueFormatter().getFormattedValue(entry.getY());
          canvas.drawText(value, centre, drawValueAboveBar ? barTop - 4 * density
              : barTop + paint.getTextSize() + 2 * density, paint);
          paint.setTextSize(textSize);
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
          paint.setColor(GRID_COLOR);
          canvas.drawLine(centre, top, centre, bottom, paint);
        }
      }
    }

    paint.setColor(TEXT_COLOR);
    if (xAxis.isEnabled()) {
      paint.setTextAlign(Paint.Align.CENTER);
      float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
          ? bottom + textSize * 1.5f : top - textSize * 0.3f;
      for (float x = data.getXMin(); x <= data.getXMax(); x++) {
        canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis),
            left + (x - xFrom) * unit, labelY, paint);
      }
    }
    // Only the range's two ends are labelled, where the library spaces several labels along the
    // axis.
    if (axisLeft.isEnabled()) {
      paint.setTextAlign(Paint.Align.RIGHT);
      float labelX = left - 4 * density;
      canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(yMax, axisLeft), labelX,
          top + textSize / 2f, paint);
      canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(yMin, axisLeft), labelX,
          bottom, paint);
    }
    if (legend.isEnabled()) {
      paint.setTextAlign(Paint.Align.LEFT);
      float x = left;
      float y = getHeight() - getPaddingBottom() - textSize / 2f;
      for (IBarDataSet set : data.getDataSets()) {
        paint.setColor(set.getColor(0));
        canvas.drawRect(x, y - textSize, x + textSize, y, paint);
        paint.setColor(TEXT_COLOR);
        canvas.drawText(set.getLabel(), x + textSize * 1.5f, y, paint);
        x += textSize * 2f + paint.measureText(set.getLabel()) + 8 * density;
      }
    }
  }
}
