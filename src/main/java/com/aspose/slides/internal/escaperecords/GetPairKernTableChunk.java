package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The GETPAIRKERNTABLE escape: asks for the kerning pair table of the current font.
 */
public class GetPairKernTableChunk extends ShapeContext
{
    public GetPairKernTableChunk(InputNode container)
    {
        super(container);
    }
}
