package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETBKMODE: the background mix mode, opaque or transparent.
 */
public class WmfSetBkModeRecord extends ModeRecord
{
    public WmfSetBkModeRecord(InputNode container)
    {
        super(container);
    }
}
