package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The DOWNLOADFACE escape: sends the font face of the output device.
 */
public class DownloadFaceChunk extends ShapeContext
{
    public DownloadFaceChunk(InputNode container)
    {
        super(container);
    }
}
