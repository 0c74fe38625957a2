package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawingtext.Color2;

/**
 * Converts drawing colors to render-model colors.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    /**
     * The same 32-bit ARGB value as a Color2.
     */
    public static Color2 convert(ArgbColor color) {
        return new Color2(color.toArgb());
    }
}
