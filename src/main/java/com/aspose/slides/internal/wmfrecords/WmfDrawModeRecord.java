package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETROP2: the foreground binary raster operation.
 */
public class WmfDrawModeRecord extends ModeRecord
{
    public WmfDrawModeRecord(InputNode container)
    {
        super(container);
    }
}
