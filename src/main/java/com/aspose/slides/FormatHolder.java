package com.aspose.slides;

import com.aspose.slides.internal.opc.VmlDrawingPart2;

/**
 * Keeps the detected format (content type part) of an image once it has been worked out.
 */
final class FormatHolder
{
    private VmlDrawingPart2 part;

    final VmlDrawingPart2 getPart()
    {
        return part;
    }

    final void setPart(VmlDrawingPart2 value)
    {
        part = value;
    }
}
