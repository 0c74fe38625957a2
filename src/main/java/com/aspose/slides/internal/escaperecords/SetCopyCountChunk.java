package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The SETCOPYCOUNT escape: sets the number of copies to print.
 */
public class SetCopyCountChunk extends ShapeContext
{
    private int copyCount;

    public SetCopyCountChunk(InputNode container)
    {
        super(container);
    }

    public final void setCopyCount(int value)
    {
        copyCount = value;
    }
}
