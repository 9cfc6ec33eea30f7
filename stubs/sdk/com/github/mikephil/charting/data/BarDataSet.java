// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart is not served on the package
// registries): a labelled list of bars with their colours.
package com.github.mikephil.charting.data;

import android.content.Context;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
  private final String label;
  private List<BarEntry> values;
  private final List<Integer> colors = new ArrayList<>();
  private boolean drawValues = true;
  private float yMin;
  private float yMax;
  private float xMin;
  private float xMax;

  public BarDataSet(List<BarEntry> values, String label) {
    this.label = label;
    this.values = values == null ? new ArrayList<>() : values;
    colors.add(0xFF8CEAFF);
    calcMinMax();
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public List<BarEntry> getValues() {
    return values;
  }

  /**
   * Unlike the constructor, this keeps a null list as given, and calcMinMax then throws on it; the
   * library's data set skips a null list.
   */
  public void setValues(List<BarEntry> values) {
    this.values = values;
    calcMinMax();
  }

  /** Colours given as colour resource ids, resolved with the context. */
  public void setColors(int[] colorResIds, Context context) {
    colors.clear();
    for (int id : colorResIds) {
      colors.add(context.getColor(id));
    }
  }

  @Override
  public int getColor(int index) {
    return colors.get(index % colors.size());
  }

  /** The bars here have no icons to draw. */
  public void setDrawIcons(boolean enabled) {
  }

  public void setDrawValues(boolean enabled) {
    this.drawValues = enabled;
  }

  @Override
  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  @Override
  public void calcMinMax() {
    yMin = Float.MAX_VALUE;
    yMax = -Float.MAX_VALUE;
    xMin = Float.MAX_VALUE;
    xMax = -Float.MAX_VALUE;
    for (BarEntry e : values) {
      yMin = Math.min(yMin, e.getY());
      yMax = Math.max(yMax, e.getY());
      xMin = Math.min(xMin, e.getX());
      xMax = Math.max(xMax, e.getX());
    }
  }

  @Override
  public float getYMin() {
    return yMin;
  }

  @Override
  public float getYMax() {
    return yMax;
  }

  @Override
  public float getXMin() {
    return xMin;
  }

  @Override
  public float getXMax() {
    return xMax;
  }
}
