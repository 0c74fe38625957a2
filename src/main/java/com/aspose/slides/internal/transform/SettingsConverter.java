/*
 * Copies a pen from the drawing package into a drawing2 Pen, converting the brush through
 * ItemConverter and copying the width, caps, join, miter limit, dash settings and alignment.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.drawing2.Pen;

public class SettingsConverter
{
    public static Pen convertSettings(com.aspose.slides.internal.drawing.Pen source)
    {
        Pen result = new Pen(ItemConverter.convert(source.getBrush()));
        result.setWidth(source.getWidth());
        result.setStartCap(source.getStartCap());
        result.setEndCap(source.getEndCap());
        result.setLineJoin(source.getJoinStyle());
        result.setMiterLimit(source.getMiterLimit());
        // The source offset is stored as the dash scale.
        result.setDashScale(source.getOffset());

        result.setDashCap(source.getDashCap());

        result.setAlignment(source.getAlignment());

        result.setDashStyle(source.getDashStyle());
        if (source.getDashStyle() == 5)
            result.setDashPattern(source.getDashPattern());
        // Alignment was already set above, so this tests the copied value; an empty compound array
        // is never copied.
        if (source.getCompoundArray().length > 0 && result.getAlignment() != 1)
            result.setCompoundArray(source.getCompoundArray());
        return result;
    }
}
