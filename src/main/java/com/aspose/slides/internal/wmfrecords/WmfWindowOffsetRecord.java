package com.aspose.slides.internal.wmfrecords;

/**
 * META_OFFSETWINDOWORG: moves the window origin by dx, dy logical units.
 */
public class WmfWindowOffsetRecord extends TranslateRecord
{
    public WmfWindowOffsetRecord(InputNode container)
    {
        super(container);
    }
}
