package com.aspose.slides.internal.wmfrecords;

/**
 * A record that sets the text alignment and the raster operation of the device context.
 */
public class TwoValueRecord extends InputNode
{
    private int textAlign;
    public final int getTextAlign()
    {
        return textAlign;
    }
    public final void setTextAlign(int value)
    {
        textAlign = value;
    }
    private int ropMode;
    public final int getRopMode()
    {
        return ropMode;
    }
    public final void setRopMode(int value)
    {
        ropMode = value;
    }
    public TwoValueRecord(InputNode container)
    {
        super(container);
    }
}
