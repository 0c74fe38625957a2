package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The METAFILE_DRIVER escape: asks whether the driver supports metafiles.
 */
public class MetafileDriverChunk extends ShapeContext
{
    public MetafileDriverChunk(InputNode container)
    {
        super(container);
    }
}
