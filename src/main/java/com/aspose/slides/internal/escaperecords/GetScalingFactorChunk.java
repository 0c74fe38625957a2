package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The GETSCALINGFACTOR escape: asks for the scaling factors of the output device.
 */
public class GetScalingFactorChunk extends ShapeContext
{
    public GetScalingFactorChunk(InputNode container)
    {
        super(container);
    }
}
