package com.aspose.slides.internal.shapes;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.FormatProvider;

/**
 * Formatting settings for writing shape and style values as text.
 */
public final class ShapeCollection {
    /**
     * Values are written culture-independently: '.' as the decimal separator, no grouping.
     */
    public static final FormatProvider PROVIDER = CultureInfo.getInvariantCulture();

    private ShapeCollection() {
    }
}
