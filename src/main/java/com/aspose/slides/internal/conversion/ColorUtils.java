package com.aspose.slides.internal.conversion;

import com.aspose.slides.internal.color.RectangleF;
import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * Conversions of EMF+ object data to the drawing types.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * The drawing rectangle with the same position and size as rect.
     */
    public static FloatRectangle toColor(RectangleF rect) {
        return new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
