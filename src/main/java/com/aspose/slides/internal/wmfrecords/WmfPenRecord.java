/*
 * Holds pen fields (style, width, height, hatch and colour index) together with a DibImage, a
 * raster operation, a left/top position, flags and a 16-bit payload. isValid checks the record
 * size against the function code.
 */
package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.DibImage;

public class WmfPenRecord extends InputNode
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
    private short width;
    public final short getWidth()
    {
        return width;
    }
    public final void setWidth(short value)
    {
        width = value;
    }
    private short height;
    public final short getHeight()
    {
        return height;
    }
    public final void setHeight(short value)
    {
        height = value;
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
    /**
     * data holds a bitmap of the kind DibBitmapReader2 returns, kept alongside the plain pen
     * values.
     */
    private DibImage data;
    public final DibImage getData()
    {
        return data;
    }
    public final void setData(DibImage value)
    {
        data = value;
    }
    /**
     * A long keeps an unsigned 32-bit raster operation non-negative.
     */
    private long rasterOperation;
    public final long getRasterOperation()
    {
        return rasterOperation;
    }
    public final void setRasterOperation(long value)
    {
        rasterOperation = value;
    }
    private short left;
    public final short getLeft()
    {
        return left;
    }
    public final void setLeft(short value)
    {
        left = value;
    }
    private short top;
    public final short getTop()
    {
        return top;
    }
    public final void setTop(short value)
    {
        top = value;
    }
    private short flags;
    public final short getFlags()
    {
        return flags;
    }
    public final void setFlags(short value)
    {
        flags = value;
    }
    private short payload;
    public final short getPayload()
    {
        return payload;
    }
    public final void setPayload(short value)
    {
        payload = value;
    }
    /**
     * Passes the container to InputNode; shorts start at 0 and data at null.
     */
    public WmfPenRecord(InputNode container)
    {
        super(container);
    }
    /**
     * True unless getSize equals the high byte of the function value plus 3; with 0x41 in the high
     * byte, for example, the expected size is 65 + 3 = 68.
     */
    public final boolean isValid()
    {
        return (this.getSize() & 0xffffffffL) != ((this.getFunction() & 0xffff) >> 8) + 3;
    }
}
