/*
 * Holds palette fields (style, width, colour usage, reserved, entry count and a MetafileSource
 * palette) and the fields of a stretched transfer (raster operation and two positions). It also
 * holds a PathData palette and has an isValid size check against the function code.
 */
package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.MetafileSource;

public class WmfPaletteRecord extends InputNode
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
    private short colorUsage;
    public final short getColorUsage()
    {
        return colorUsage;
    }
    public final void setColorUsage(short value)
    {
        colorUsage = value;
    }
    /**
     * reserved accepts any value here, unlike WmfHeaderRecord, which rejects a non-zero reserved
     * value.
     */
    private short reserved;
    public final short getReserved()
    {
        return reserved;
    }
    public final void setReserved(short value)
    {
        reserved = value;
    }
    /**
     * entries is stored on its own; nothing here checks that the count matches palette or
     * paletteData.
     */
    private short entries;
    public final short getEntries()
    {
        return entries;
    }
    public final void setEntries(short value)
    {
        entries = value;
    }
    private MetafileSource palette;
    public final MetafileSource getPalette()
    {
        return palette;
    }
    public final void setPalette(MetafileSource value)
    {
        palette = value;
    }
    public WmfPaletteRecord(InputNode container)
    {
        super(container);
    }
    /**
     * True when getSize differs from (function >> 8) + 3, both read unsigned; e.g. function 0x0F43
     * gives 15 + 3 = 18.
     */
    public final boolean isValid()
    {
        return (this.getSize() & 0xffffffffL) != ((this.getFunction() & 0xffff) >> 8) + 3;
    }

    /**
     * The raster operation of a stretched bit-block transfer.
     */
    private long rasterOperation;
    /**
     * Long storage keeps an unsigned 32-bit raster operation non-negative.
     */
    public final long getRasterOperation()
    {
        return rasterOperation;
    }
    public final void setRasterOperation(long value)
    {
        rasterOperation = value;
    }

    /**
     * Source x.
     */
    private short left;
    public final short getLeft()
    {
        return left;
    }
    public final void setLeft(short value)
    {
        left = value;
    }

    /**
     * Source y.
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
     * Destination x.
     */
    private short sourceLeft;
    public final short getSourceLeft()
    {
        return sourceLeft;
    }
    public final void setSourceLeft(short value)
    {
        sourceLeft = value;
    }

    /**
     * Destination y.
     */
    private short sourceTop;
    public final short getSourceTop()
    {
        return sourceTop;
    }
    public final void setSourceTop(short value)
    {
        sourceTop = value;
    }

    /**
     * The logical palette read for a palette record.
     */
    private com.aspose.slides.internal.imaging.PathData paletteData;
    /**
     * paletteData is a PathData, separate from the MetafileSource in palette; the two are set
     * independently.
     */
    public final com.aspose.slides.internal.imaging.PathData getPaletteData()
    {
        return paletteData;
    }
    public final void setPaletteData(com.aspose.slides.internal.imaging.PathData value)
    {
        paletteData = value;
    }
}
