/*
 * Holds the fields of a bitmap metafile record: header values as 16-bit shorts, a MetafileSource
 * header, palette, bit and data byte arrays, a description and flags. It only stores what a reader
 * sets, with no parsing or checks.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfBitmapRecord extends InputNode
{
    /**
     * Each short field here is signed, so an unsigned 16-bit value above 32767 reads back negative
     * and needs & 0xffff; e.g. 40000 reads back as -25536.
     */
    private short pitch;
    public final short getPitch()
    {
        return pitch;
    }
    public final void setPitch(short value)
    {
        pitch = value;
    }
    private short planes;
    public final short getPlanes()
    {
        return planes;
    }
    public final void setPlanes(short value)
    {
        planes = value;
    }
    private short bitCount;
    public final short getBitCount()
    {
        return bitCount;
    }
    public final void setBitCount(short value)
    {
        bitCount = value;
    }
    private short compression;
    public final short getCompression()
    {
        return compression;
    }
    public final void setCompression(short value)
    {
        compression = value;
    }
    /**
     * sizeImage is a short, so an image size must fit in 16 bits to be kept intact here.
     */
    private short sizeImage;
    public final short getSizeImage()
    {
        return sizeImage;
    }
    public final void setSizeImage(short value)
    {
        sizeImage = value;
    }
    private short xPelsPerMeter;
    public final short getXPelsPerMeter()
    {
        return xPelsPerMeter;
    }
    public final void setXPelsPerMeter(short value)
    {
        xPelsPerMeter = value;
    }
    private short yPelsPerMeter;
    public final short getYPelsPerMeter()
    {
        return yPelsPerMeter;
    }
    public final void setYPelsPerMeter(short value)
    {
        yPelsPerMeter = value;
    }
    private short colorsUsed;
    public final short getColorsUsed()
    {
        return colorsUsed;
    }
    public final void setColorsUsed(short value)
    {
        colorsUsed = value;
    }
    /**
     * The container is handed to InputNode; the fields start at their defaults, 0 or null.
     */
    public WmfBitmapRecord(InputNode container)
    {
        super(container);
    }

    /**
     * The bitmap header.
     */
    private com.aspose.slides.internal.imaging.MetafileSource header;
    public final com.aspose.slides.internal.imaging.MetafileSource getHeader()
    {
        return header;
    }
    public final void setHeader(com.aspose.slides.internal.imaging.MetafileSource value)
    {
        header = value;
    }

    /**
     * The setters for palette, bits and data keep the given array reference, so later changes to
     * that array show through the getters.
     */
    private byte[] palette;
    public final byte[] getPalette()
    {
        return palette;
    }
    public final void setPalette(byte[] value)
    {
        palette = value;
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

    private short width;
    public final short getWidth()
    {
        return width;
    }
    public final void setWidth(short value)
    {
        width = value;
    }

    /**
     * description is not derived from the other fields; it holds whatever a caller assigns.
     */
    private String description;
    public final String getDescription()
    {
        return description;
    }
    public final void setDescription(String value)
    {
        description = value;
    }

    private byte[] data;
    public final byte[] getData()
    {
        return data;
    }
    public final void setData(byte[] value)
    {
        data = value;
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
}
