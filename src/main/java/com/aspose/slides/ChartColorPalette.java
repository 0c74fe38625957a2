/*
 * Builds a palette of opaque colors for chart series from the chart's theme colors. createColors
 * sizes the palette from the largest series index. createColorsForCount then picks one or six base
 * colors according to varyColorsBy modulo 8, and buildColorRow spreads them into rounds of darker
 * and lighter shades. Shades come from lightenColor and darkenColor, which decode each channel
 * with toLinear, scale it in linear light and encode it again with toSrgb. Last, applyColors
 * forces every entry to full alpha.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ChartColorPalette {

    /**
     * Returns the largest series index, read as an unsigned 32-bit value, or 0 when the chart has
     * no series. The iterator is disposed in finally when it supports IDisposable.
     */
    private static int getMaxSeriesIndex(Chart chart) {
        int maxIndex = 0;
        Iterator iterator = chart.getChartData().getSeries().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeries s = (ChartSeries) iterator.next();
                if ((s.getSeriesState().getIndex() & 0xFFFFFFFFL) > maxIndex) {
                    maxIndex = (int) s.getSeriesState().getIndex();
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return maxIndex;
    }

    /**
     * Palette length is the largest series index plus one. A chart with no series still gets one
     * color, and indices that no series uses still get a color.
     */
    public static ArgbColor[] createColors(Chart chart, int varyColorsBy) {
        return createColorsForCount(chart, varyColorsBy, getMaxSeriesIndex(chart) + 1);
    }

    public static ArgbColor[] createColorsForCount(Chart chart, int varyColorsBy, int maxSeriesIndex) {
        // A non-positive count yields null rather than an empty array, so callers must handle
        // null.
        if (maxSeriesIndex <= 0)
            return null;

        ArgbColor[] colorsBasePalette = (ArgbColor[]) SystemArray2.initializeElements(
                SystemArray2.createInstance(TypeCasts.typeOf(ArgbColor.class), 6));

        // The six base colors come from theme color indices 4 through 9 of the chart, in that
        // order; the cases below pick from them by position.
        chart.resolveThemeColor((byte) 4).assignTo(colorsBasePalette[0]);
        chart.resolveThemeColor((byte) 5).assignTo(colorsBasePalette[1]);
        chart.resolveThemeColor((byte) 6).assignTo(colorsBasePalette[2]);
        chart.resolveThemeColor((byte) 7).assignTo(colorsBasePalette[3]);
        chart.resolveThemeColor((byte) 8).assignTo(colorsBasePalette[4]);
        chart.resolveThemeColor((byte) 9).assignTo(colorsBasePalette[5]);

        ArgbColor[] ret;

        // Mode 0 uses base color 5 alone, modes 3 to 7 use base colors 0 to 4 alone, mode 2 uses
        // all six, and mode 1 uses six tints of theme color 0. A negative varyColorsBy gives a
        // negative remainder and reaches default, and buildColorRow returns null for that mode.
        switch (varyColorsBy % 8) {
            case 0:
                ret = buildColorRow(new ArgbColor[] {colorsBasePalette[5]}, varyColorsBy % 8, maxSeriesIndex);
                break;
            case 1:
                // Mode 1 overwrites the six base slots with lightened copies of theme color 0. A
                // smaller factor gives a lighter tint, since lightenColor blends toward white by 1
                // minus the factor.
                ArgbColor color = chart.resolveThemeColor((byte) 0).cloneColor();
                // Only the exact value 41 uses this factor set, and this path returns before
                // applyColors runs.
                if (varyColorsBy == 41) {
                    double[] koeffs = new double[] {0.05, 0.55, 0.78, 0.15, 0.7, 0.3};
                    for (int i = 0; i < 6; i++) {
                        lightenColor(color.cloneColor(), koeffs[i]).assignTo(colorsBasePalette[i]);
                    }
                    return buildColorRow(colorsBasePalette, varyColorsBy % 8, maxSeriesIndex);
                }
                double[] kof = new double[] {0.88, 0.55, 0.78, 0.92, 0.7, 0.3};
                for (int i2 = 0; i2 < 6; i2++) {
                    lightenColor(color.cloneColor(), kof[i2]).assignTo(colorsBasePalette[i2]);
                }
                ret = buildColorRow(colorsBasePalette, varyColorsBy % 8, maxSeriesIndex);
                break;
            case 2:
                ret = buildColorRow(colorsBasePalette, varyColorsBy % 8, maxSeriesIndex);
                break;
            case 3:
                ret = buildColorRow(new ArgbColor[] {colorsBasePalette[0]}, varyColorsBy % 8, maxSeriesIndex);
                break;
            case 4:
                ret = buildColorRow(new ArgbColor[] {colorsBasePalette[1]}, varyColorsBy % 8, maxSeriesIndex);
                break;
            case 5:
                ret = buildColorRow(new ArgbColor[] {colorsBasePalette[2]}, varyColorsBy % 8, maxSeriesIndex);
                break;
            case 6:
                ret = buildColorRow(new ArgbColor[] {colorsBasePalette[3]}, varyColorsBy % 8, maxSeriesIndex);
                break;
            case 7:
                ret = buildColorRow(new ArgbColor[] {colorsBasePalette[4]}, varyColorsBy % 8, maxSeriesIndex);
                break;
            default:
                ret = buildColorRow(colorsBasePalette, varyColorsBy % 8, maxSeriesIndex);
                break;
        }

        // Sets every entry fully opaque; a null row from buildColorRow passes through unchanged.
        applyColors(ret);
        return ret;
    }

    /**
     * dataPointNumber is the mode chosen by createColorsForCount. Colors fill ret in rounds, and
     * each round applies one factor to the whole base set: one round covers six entries with six
     * base colors, or one entry with a single base color. The first half of the rounds darken and
     * the rest lighten, and filling stops once maxSeriesIndex entries are set.
     */
    private static ArgbColor[] buildColorRow(ArgbColor[] colorsBase, int dataPointNumber, int maxSeriesIndex) {
        ArgbColor[] ret = (ArgbColor[]) SystemArray2.initializeElements(
                SystemArray2.createInstance(TypeCasts.typeOf(ArgbColor.class), maxSeriesIndex));
        int counter = 0;
        // Accepts six base colors only with modes 1 or 2, and one base color only with mode 0 or a
        // mode above 2; any other pairing returns null.
        if ((dataPointNumber != 1 && dataPointNumber != 2) || colorsBase.length != 6) {
            if ((dataPointNumber != 0 && dataPointNumber <= 2) || colorsBase.length != 1)
                return null; // only six base colors for modes 1 and 2, or one base color for the other modes
        }

        if (colorsBase.length == 6) {
            // With fewer entries than base colors, the base colors are copied unchanged and in
            // order.
            if (maxSeriesIndex < colorsBase.length) {
                for (; counter < maxSeriesIndex; ++counter)
                    colorsBase[counter].assignTo(ret[counter]);

                return ret;
            }
        } else {
            // For modes above 2 with a single entry, the base color itself is returned. Mode 0
            // with one entry goes through the shading loop instead, where f is 1 and the factor is
            // exactly 1.0.
            if (dataPointNumber > 2 && maxSeriesIndex == 1) {
                colorsBase[0].assignTo(ret[0]);
                return ret;
            }
        }

        int f;

        // f is the number of rounds: the entry count divided by six, plus one, with six base
        // colors, or one round per entry with a single base color.
        if (colorsBase.length == 6)
            f = maxSeriesIndex / 6 + 1;
        else
            f = maxSeriesIndex;

        // darkCount is about half the rounds, taken from f / 2.0 + 0.5; with f = 3 it is 2.
        int darkCount = TypeCasts.toInt32((f / 2.0 + 0.5), 14);

        int i;
        for (i = 1; i < darkCount + 1 && counter < maxSeriesIndex; ++i) {
            // Dark factors rise with i from just above 0.3. Example: 14 entries with six base
            // colors give f = 3 and darkCount = 2. Round 1 then uses floor(30 + 140 / 4) / 100 =
            // 0.65, round 2 uses 1.00, and together they fill entries 0 to 11.
            double darkValue = SystemMath.floor(30 + (((double) 140) * ((double) i)) / ((double) (f + 1))) / 100.0;
            if (colorsBase.length == 6) {
                for (int j = 0; j < 6 && counter < maxSeriesIndex; ++j, ++counter) {
                    darkenColor(colorsBase[j].cloneColor(), darkValue).cloneColor().assignTo(ret[counter]);
                }
            } else {
                darkenColor(colorsBase[0].cloneColor(), darkValue).cloneColor().assignTo(ret[counter]);
                ++counter;
            }
        }

        for (; i < f + 1 && counter < maxSeriesIndex; ++i) {
            // Light factors fall as i grows. Continuing the 14-entry example, round 3 uses
            // ceil(170 - 420 / 4) / 100 = 0.65 and fills only entries 12 and 13 before counter
            // reaches the limit.
            double lightValue = SystemMath.ceiling(170 - (((double) 140) * ((double) i)) / ((double) (f + 1))) / 100.0;
            if (colorsBase.length == 6) {
                for (int j = 0; j < 6 && counter < maxSeriesIndex; ++j, ++counter) {
                    lightenColor(colorsBase[j].cloneColor(), lightValue).cloneColor().assignTo(ret[counter]);
                }
            } else {
                lightenColor(colorsBase[0].cloneColor(), lightValue).cloneColor().assignTo(ret[counter]);
                ++counter;
            }
        }

        return ret;
    }

    /**
     * Each linear channel is multiplied by 2 - factor. For a positive factor it is then multiplied
     * by factor and has 1 - factor added, which blends it toward 1. With factor 0.65 a black
     * channel becomes 0.35 linear, about 0.63 of full scale after toSrgb. The input alpha is not
     * passed on.
     */
    static ArgbColor lightenColor(ArgbColor color, double factor) {
        int[] components = {color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF};
        for (int i = 0; i < 3; i++) {
            double floatComponent = toLinear(components[i]);
            floatComponent = floatComponent * (1 + (1 - factor));
            if (factor > 0) {
                floatComponent = floatComponent * (1 - (1 - factor)) + (1 - factor);
            }
            components[i] = toSrgb(floatComponent);
        }

        return ArgbColor.fromRgb(components[0], components[1], components[2]);
    }

    /**
     * Scales each linear channel by factor and clamps it to 0..1. A factor above 1 therefore
     * brightens, and 1.0 returns the color unchanged up to rounding.
     */
    static ArgbColor darkenColor(ArgbColor color, double factor) {
        int[] components = {color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF};
        for (int i = 0; i < 3; i++) {
            double floatComponent = toLinear(components[i]);
            floatComponent = floatComponent * factor;
            if (floatComponent < 0)
                floatComponent = 0;
            else if (floatComponent > 1)
                floatComponent = 1;
            components[i] = toSrgb(floatComponent);
        }

        return ArgbColor.fromRgb(components[0], components[1], components[2]);
    }

    /**
     * Decodes an 8-bit channel with the sRGB transfer curve: a linear segment up to 0.04045, the
     * 2.4 power curve above it, and clamping to 0..1.
     */
    private static double toLinear(int value) {
        double floatComponent = value / 255.0;

        if (floatComponent < 0.0)
            floatComponent = 0.0;
        else if (floatComponent <= 0.04045)
            floatComponent = floatComponent / 12.92;
        else if (floatComponent <= 1.0)
            floatComponent = SystemMath.pow((floatComponent + 0.055) / 1.055, 2.4);
        else
            floatComponent = 1.0;

        return floatComponent;
    }

    /**
     * Inverse of toLinear: a linear segment up to 0.0031308, otherwise the 1/2.4 power curve.
     * Out-of-range input is clamped before it is scaled to 0..255.
     */
    private static int toSrgb(double value) {
        double floatComponent = value;

        if (floatComponent < 0.0)
            floatComponent = 0.0;
        else if (floatComponent <= 0.0031308)
            floatComponent = floatComponent * 12.92;
        else if (floatComponent < 1.0)
            floatComponent = 1.055 * SystemMath.pow(floatComponent, 0.41666666666666667) - 0.055;
        else
            floatComponent = 1.0;

        return TypeCasts.toInt32((SystemMath.round(floatComponent * 255.0, 0, (short) 1)), 14);
    }

    private static void applyColors(ArgbColor[] rowColors) {
        if (rowColors == null)
            return;
        for (int i = 0; i < rowColors.length; i++) {
            ArgbColor.fromArgb(255, rowColors[i].cloneColor().cloneColor()).assignTo(rowColors[i]);
        }
    }
}
