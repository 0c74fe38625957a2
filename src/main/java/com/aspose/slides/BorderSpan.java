package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;

/**
 * Handler of a border of a binary table: a line shape in the table's group. Its anchor gives the
 * cells the border runs along; its line properties give the border's format.
 */
class BorderSpan extends SlideComponentWrapper
{
    BorderSpan(ShapeRecordContext context)
    {
        super(context);
    }

    final OleDocumentSummaryProperty getSummary()
    {
        return getDrawingSpec();
    }

    /** The anchor of the line in master units; empty without one. */
    final IntRectangle getBounds()
    {
        return CellSpan.boundsOf(getDrawingSpec());
    }

    /** 1 for a horizontal line (no height), 2 for a vertical one (no width), 3 for a diagonal. */
    final int getDirection()
    {
        IntRectangle bounds = getBounds();
        if (bounds.getHeight() == 0)
            return 1;
        if (bounds.getWidth() == 0)
            return 2;
        return 3;
    }
}
