package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Color;

/**
 * Writes an effective line as the value of a CSS border property, e.g. "1px solid #000000".
 */
class BorderCssFormatter {
    /**
     * Width (points are written as pixels, as in the rest of the page; an undefined width gives
     * 1px), style and colour. A line without fill gives "none". The dash styles "dot" (1) and
     * "sysDot" (8) are dotted, every other dash style but solid is dashed. A gradient line takes
     * the colour of its first stop and a pattern line its foreground colour.
     */
    static String toCss(ILineFormatEffectiveData line) {
        ILineFillFormatEffectiveData fill = line.getFillFormat();
        String color;
        switch (fill.getFillType()) {
            case FillType.Solid:
                color = toCssColor(fill.getSolidFillColor());
                break;
            case FillType.Gradient: {
                IGradientStopCollectionEffectiveData stops = fill.getGradientFormat().getGradientStops();
                if (stops.size() == 0)
                    return "none";
                color = ColorCssHelper.toCssColor(((GradientStopEffectiveData) stops.get_Item(0)).getColorValue());
                break;
            }
            case FillType.Pattern:
                color = toCssColor(fill.getPatternFormat().getForeColor());
                break;
            default:
                return "none";
        }
        double width = DoubleHelper.isNaN(line.getWidth()) ? 1 : line.getWidth();
        String style;
        byte dash = line.getDashStyle();
        if (dash <= 0)
            style = "solid";
        else if (dash == 1 || dash == 8)
            style = "dotted";
        else
            style = "dashed";
        return StringHelper.concat(DoubleHelper.format(width), "px ", style, " ", color);
    }

    private static String toCssColor(Color color) {
        return ColorCssHelper.toCssColor(ArgbColor.fromArgb(color.getRGB()));
    }
}
