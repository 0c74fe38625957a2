package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The DOWNLOADHEADER escape: tells the driver to download the PostScript procedure set.
 */
public class DownloadHeaderChunk extends ShapeContext
{
    public DownloadHeaderChunk(InputNode container)
    {
        super(container);
    }
}
