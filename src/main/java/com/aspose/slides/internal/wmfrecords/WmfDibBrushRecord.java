package com.aspose.slides.internal.wmfrecords;

/**
 * A pattern brush record: the bitmap header and its pixel bits, joined when the brush is created.
 */
public class WmfDibBrushRecord extends InputNode
{
    private com.aspose.slides.internal.imaging.MetafileSource image;
    public final com.aspose.slides.internal.imaging.MetafileSource getImage()
    {
        return image;
    }
    public final void setImage(com.aspose.slides.internal.imaging.MetafileSource value)
    {
        image = value;
    }
    private byte[] bits;
    public final byte[] getBits()
    {
        return bits;
    }
    public final void setBits(byte[] value)
    {
        bits = value;
    }
    public WmfDibBrushRecord(InputNode container)
    {
        super(container);
    }
}
