package com.aspose.slides.internal.wmfrecords;

/**
 * META_CREATEBRUSHINDIRECT: creates a logical brush.
 */
public class WmfCreateBrushRecord extends WmfCreateObjectRecord
{
    public WmfCreateBrushRecord(InputNode container)
    {
        super(container);
    }
}
