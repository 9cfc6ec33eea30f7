// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart is not served on the
// package registries). When enabled, the chart draws each data set's colour and label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
