package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The POSTSCRIPT_IGNORE escape: starts or ends a span of output that is not sent to the device.
 */
public class PostScriptIgnoreChunk extends ShapeContext
{
    public PostScriptIgnoreChunk(InputNode container)
    {
        super(container);
    }
}
