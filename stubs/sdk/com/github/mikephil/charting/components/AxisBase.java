// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart is not served on the
// package registries): label formatter, grid lines and an optional fixed minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private ValueFormatter valueFormatter = new ValueFormatter() {
  };
  private boolean drawGridLines = true;
  private float axisMinimum;
  private boolean customAxisMin;

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawGridLines(boolean enabled) {
    this.drawGridLines = enabled;
  }

  public float getAxisMinimum() {
    return axisMinimum;
  }

  /**
   * This only stores the minimum; the library's version also recomputes the axis range.
   */
  public void setAxisMinimum(float min) {
    this.axisMinimum = min;
    this.customAxisMin = true;
  }

  public boolean isAxisMinCustom() {
    return customAxisMin;
  }
}
