package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The GETPRINTINGOFFSET escape: asks for the offset from the page corner to the printable area.
 */
public class GetPrintingOffsetRecord extends ShapeContext
{
    public GetPrintingOffsetRecord(InputNode container)
    {
        super(container);
    }
}
