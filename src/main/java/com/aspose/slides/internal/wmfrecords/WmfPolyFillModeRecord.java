package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETPOLYFILLMODE: the polygon fill mode, alternate or winding.
 */
public class WmfPolyFillModeRecord extends ModeRecord
{
    public WmfPolyFillModeRecord(InputNode container)
    {
        super(container);
    }
}
