package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.MetafileSource;

/**
 * Brush record carrying an optional MetafileSource.
 */
public class WmfBrushRecord extends InputNode
{
    private short style;
    public final short getStyle()
    {
        return style;
    }
    public final void setStyle(short value)
    {
        style = value;
    }
    private short hatch;
    public final short getHatch()
    {
        return hatch;
    }
    public final void setHatch(short value)
    {
        hatch = value;
    }
    private short colorIndex;
    public final short getColorIndex()
    {
        return colorIndex;
    }
    public final void setColorIndex(short value)
    {
        colorIndex = value;
    }
    private MetafileSource data;
    public final MetafileSource getData()
    {
        return data;
    }
    public final void setData(MetafileSource value)
    {
        data = value;
    }
    public WmfBrushRecord(InputNode container)
    {
        super(container);
    }
    /**
     * Same rule as the other record types: true only when the unsigned size differs from the
     * function high byte plus 3.
     */
    public final boolean isValid()
    {
        return (this.getSize() & 0xffffffffL) != ((this.getFunction() & 0xffff) >> 8) + 3;
    }
}
