package com.aspose.slides.internal.wmfrecords;

/**
 * META_DIBCREATEPATTERNBRUSH: the color usage and the pattern bitmap, a device-independent
 * bitmap (DibImage) or a bitmap source (MetafileSource).
 */
public class WmfDibCreatePatternBrushRecord extends InputNode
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
    private com.aspose.slides.internal.imaging.ImageRecord image;
    public final com.aspose.slides.internal.imaging.ImageRecord getImage()
    {
        return image;
    }
    public final void setImage(com.aspose.slides.internal.imaging.ImageRecord value)
    {
        image = value;
    }
    public WmfDibCreatePatternBrushRecord(InputNode container)
    {
        super(container);
    }
}
