package com.aspose.slides.internal.wmfrecords;

/**
 * META_MOVETO: the new current position in logical units.
 */
public class WmfMoveToRecord extends PointRecord
{
    public WmfMoveToRecord(InputNode container)
    {
        super(container);
    }
}
