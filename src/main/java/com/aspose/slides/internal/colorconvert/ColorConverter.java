package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawingtext.Color2;

/**
 * Converts between the text layout color and the drawing color, both packed ARGB.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static ArgbColor toDrawingColor(Color2 color) {
        return ArgbColor.fromArgb(color.toArgb());
    }

    public static Color2 fromArgb(int argb) {
        return new Color2(argb);
    }
}
