package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Writes colours as CSS values.
 */
class ColorCssHelper {
    /**
     * An opaque colour gives "#RRGGBB", any other "rgba(r, g, b, a)" with alpha from 0 to 1, e.g.
     * alpha 128 of red gives "rgba(255, 0, 0, 0.502)".
     */
    static String toCssColor(ArgbColor color) {
        int a = color.getA() & 0xFF;
        int r = color.getR() & 0xFF;
        int g = color.getG() & 0xFF;
        int b = color.getB() & 0xFF;
        if (a == 255)
            return String.format("#%02X%02X%02X", r, g, b);
        return String.format(java.util.Locale.ROOT, "rgba(%d, %d, %d, %.3f)", r, g, b, a / 255.0);
    }
}
