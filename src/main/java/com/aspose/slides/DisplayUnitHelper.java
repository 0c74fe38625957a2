/*
 * Helps an axis renderer with display units by turning the axis's display-unit code into a label
 * name, and works out the font and color for the axis title text from the chart.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;

class DisplayUnitHelper {
    private int displayUnit;
    private boolean defaultUnit;
    private final AxisRenderer axis;

    public final boolean isDefault() {
        return defaultUnit;
    }

    public final int getDisplayUnit() {
        return displayUnit;
    }

    public final void setDisplayUnit(int value) {
        displayUnit = value;
        defaultUnit = false;
    }

    public DisplayUnitHelper(AxisRenderer owner) {
        axis = owner;
        defaultUnit = true;
    }

    public final String getUnitName() {
        // Reads the code from the renderer's axis, not from the field set by setDisplayUnit. Codes
        // 0, 1, 2, 5, 8 and 9 have names, and any other code, such as 3, falls back to None.
        switch (readDisplayUnit()) {
            case 0:
                return "None";
            case 1:
                return "Hundreds";
            case 2:
                return "Thousands";
            case 5:
                return "Millions";
            case 8:
                return "Billions";
            case 9:
                return "Trillions";
            default:
                return "None";
        }
    }

    private int readDisplayUnit() {
        return axis.getAxis().getDisplayUnit();
    }

    final ManagedFont getTextFormatData() {
        return axis.getChartContext().getChart().resolveFont(axis.getAxis().getTitle().getTextFormat());
    }

    public final ArgbColor getNumberFormat() {
        Chart chart = axis.getChartContext().getChart();
        ArgbColor argbColor = new ArgbColor();
        // Picks the default theme color, so style 40 gives 41 > 40 and index 1 while style 39
        // gives 40 and index 0. The fill-color resolution below then resolves the final color from
        // the title's text format, starting from a copy of this default.
        if (chart.getStyle() + 1 > 40) {
            chart.resolveThemeColor((byte) 1).setFrom(argbColor);
        } else {
            chart.resolveThemeColor((byte) 0).setFrom(argbColor);
        }

        chart.resolveFillColor(axis.getAxis().getTitle().getTextFormat(), argbColor.copy()).setFrom(argbColor);
        return argbColor;
    }
}
