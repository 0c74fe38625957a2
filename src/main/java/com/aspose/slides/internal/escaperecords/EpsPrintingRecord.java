package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The EPSPRINTING escape: starts or ends the printing of encapsulated PostScript.
 */
public class EpsPrintingRecord extends ShapeContext
{
    private int mode;

    public EpsPrintingRecord(InputNode container)
    {
        super(container);
    }

    public final void setMode(int value)
    {
        mode = value;
    }
}
