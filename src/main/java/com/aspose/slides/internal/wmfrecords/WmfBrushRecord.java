/*
 * Holds brush fields (style, hatch, colour index, a MetafileSource payload and a palette entry)
 * together with a raster operation and four coordinates. isValid checks the record against getSize
 * and getFunction.
 */
package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.MetafileSource;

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
    /**
     * data and paletteEntry are separate holders; setting one leaves the other untouched.
     */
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
     * Takes the high byte of the 16-bit function value, adds 3, and returns true when the record
     * size differs from that. Example: function 0x0B41 gives 0x0B + 3 = 14, so isValid is false
     * only for a size of 14.
     */
    public final boolean isValid()
    {
        return (this.getSize() & 0xffffffffL) != ((this.getFunction() & 0xffff) >> 8) + 3;
    }

    /**
     * The raster operation of a bit-block transfer record.
     */
    private long ropCode;
    /**
     * A long keeps an unsigned 32-bit code non-negative.
     */
    public final long getRopCode()
    {
        return ropCode;
    }
    public final void setRopCode(long value)
    {
        ropCode = value;
    }

    /**
     * Destination x of a bit-block transfer.
     */
    private short left;
    /**
     * The four coordinates are signed 16-bit, so negative values are kept as they are.
     */
    public final short getLeft()
    {
        return left;
    }
    public final void setLeft(short value)
    {
        left = value;
    }

    /**
     * Destination y of a bit-block transfer.
     */
    private short top;
    public final short getTop()
    {
        return top;
    }
    public final void setTop(short value)
    {
        top = value;
    }

    /**
     * Source x of a bit-block transfer.
     */
    private short right;
    public final short getRight()
    {
        return right;
    }
    public final void setRight(short value)
    {
        right = value;
    }

    /**
     * Source y of a bit-block transfer.
     */
    private short bottom;
    public final short getBottom()
    {
        return bottom;
    }
    public final void setBottom(short value)
    {
        bottom = value;
    }

    /**
     * The palette entry of a brush read from a single entry.
     */
    private com.aspose.slides.internal.imaging.PaletteEntry paletteEntry;
    public final com.aspose.slides.internal.imaging.PaletteEntry getPaletteEntry()
    {
        return paletteEntry;
    }
    public final void setPaletteEntry(com.aspose.slides.internal.imaging.PaletteEntry value)
    {
        paletteEntry = value;
    }
}
