package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The GETFACENAME escape: asks for the font face name of the current font.
 */
public class GetFaceNameChunk extends ShapeContext
{
    public GetFaceNameChunk(InputNode container)
    {
        super(container);
    }
}
