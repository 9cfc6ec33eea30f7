// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart is not served on the
// package registries).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  public enum YAxisLabelPosition {
    OUTSIDE_CHART
  }

  private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

  public YAxisLabelPosition getPosition() {
    return position;
  }

  public void setPosition(YAxisLabelPosition position) {
    this.position = position;
  }
}
