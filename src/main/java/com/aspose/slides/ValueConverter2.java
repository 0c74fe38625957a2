package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.ExtentElementData;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Converts the active area of an ink source between its element form (InkML activeArea: size,
 * width, height and units, all text) and ShapeBounds (name = size, title = units). Numbers are
 * read and written with the invariant culture.
 */
final class ValueConverter2
{
    private ValueConverter2()
    {
    }

    /**
     * Missing width or height attributes leave the bounds' values as they are.
     */
    static void readBounds(Ink ink, ShapeBounds bounds, ExtentElementData source)
    {
        bounds.setName(source.getSize());
        bounds.setTitle(source.getUnits());
        if (source.getWidth() != null)
            bounds.setWidth(DoubleHelper.parse(source.getWidth(), CultureInfo.getInvariantCulture()));
        if (source.getHeight() != null)
            bounds.setHeight(DoubleHelper.parse(source.getHeight(), CultureInfo.getInvariantCulture()));
    }

    static void writeBounds(ShapeBounds bounds, ExtentElementData target)
    {
        target.setSize(bounds.getName());
        target.setUnits(bounds.getTitle());
        target.setWidth(DoubleHelper.format(bounds.getWidth(), CultureInfo.getInvariantCulture()));
        target.setHeight(DoubleHelper.format(bounds.getHeight(), CultureInfo.getInvariantCulture()));
    }
}
