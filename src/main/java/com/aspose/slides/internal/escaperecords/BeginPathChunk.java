package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The BEGIN_PATH escape: opens a PostScript path; it has no data.
 */
public class BeginPathChunk extends ShapeContext
{
    public BeginPathChunk(InputNode container)
    {
        super(container);
    }
}
