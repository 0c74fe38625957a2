package com.aspose.slides.internal.wmfrecords;

/**
 * META_STRETCHDIB: the bitmap transfer fields of WmfPenRecord plus the color usage of the
 * device-independent bitmap.
 */
public class WmfStretchDibRecord extends WmfPenRecord
{
    private int colorUsage;
    public final int getColorUsage()
    {
        return colorUsage;
    }
    public final void setColorUsage(int value)
    {
        colorUsage = value;
    }
    public WmfStretchDibRecord(InputNode container)
    {
        super(container);
    }
}
