// Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart is not served on the package
// registries): the data sets a BarChart shows, their bounds and the bar width in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.ArrayList;
import java.util.List;

public class BarData {
  private final List<IBarDataSet> dataSets;
  private float barWidth = 0.85f;
  private float valueTextSize = 10f;
  private float yMin;
  private float yMax;
  private float xMin;
  private float xMax;

  public BarData(List<IBarDataSet> dataSets) {
    this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    notifyDataChanged();
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public IBarDataSet getDataSetByIndex(int index) {
    return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
  }

  public List<IBarDataSet> getDataSets() {
    return dataSets;
  }

  public float getBarWidth() {
    return barWidth;
  }

  public void setBarWidth(float barWidth) {
    this.barWidth = barWidth;
  }

  public float getValueTextSize() {
    return valueTextSize;
  }

  /**
   * The size stays on this object, whereas the library's version hands it to each data set.
   */
  public void setValueTextSize(float size) {
    this.valueTextSize = size;
  }

  public int getEntryCount() {
    int count = 0;
    for (IBarDataSet set : dataSets) {
      count += set.getValues().size();
    }
    return count;
  }

  /** Recomputes the bounds after the data sets' values changed. */
  public void notifyDataChanged() {
    yMin = Float.MAX_VALUE;
    yMax = -Float.MAX_VALUE;
    xMin = Float.MAX_VALUE;
    xMax = -Float.MAX_VALUE;
    for (IBarDataSet set : dataSets) {
      set.calcMinMax();
      if (set.getValues().isEmpty()) {
        continue;
      }
      yMin = Math.min(yMin, set.getYMin());
      yMax = Math.max(yMax, set.getYMax());
      xMin = Math.min(xMin, set.getXMin());
      xMax = Math.max(xMax, set.getXMax());
    }
  }

  public float getYMin() {
    return yMin;
  }

  public float getYMax() {
    return yMax;
  }

  public float getXMin() {
    return xMin;
  }

  public float getXMax() {
    return xMax;
  }
}
