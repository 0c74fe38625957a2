package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The CLIP_TO_PATH escape: applies a PostScript clipping function to the current path.
 */
public class ClipToPathChunk extends ShapeContext
{
    private int clipFunction;

    public ClipToPathChunk(InputNode container)
    {
        super(container);
    }

    public final void setClipFunction(int value)
    {
        clipFunction = value;
    }
}
