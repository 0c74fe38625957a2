package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETSTRETCHBLTMODE: the bitmap stretching mode.
 */
public class WmfStretchModeRecord extends ModeRecord
{
    public WmfStretchModeRecord(InputNode container)
    {
        super(container);
    }
}
