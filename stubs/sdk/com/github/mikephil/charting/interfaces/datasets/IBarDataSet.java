// Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet (MPAndroidChart is not
// served on the package registries).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

public interface IBarDataSet {
  String getLabel();

  List<BarEntry> getValues();

  int getColor(int index);

  boolean isDrawValuesEnabled();

  void calcMinMax();

  float getYMin();

  float getYMax();

  float getXMin();

  float getXMax();
}
