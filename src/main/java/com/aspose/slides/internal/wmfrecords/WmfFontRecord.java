/*
 * Holds font fields (style, face size, weight and a DibImage face) next to a raster operation and
 * destination and source coordinates. isValid compares the record size with a value derived from
 * the function code.
 */
package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.DibImage;

public class WmfFontRecord extends InputNode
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
    private short faceSize;
    public final short getFaceSize()
    {
        return faceSize;
    }
    public final void setFaceSize(short value)
    {
        faceSize = value;
    }
    private short weight;
    public final short getWeight()
    {
        return weight;
    }
    public final void setWeight(short value)
    {
        weight = value;
    }
    /**
     * face is a DibImage, the header, palette and pixel holder built by the bitmap reader, not a
     * text value.
     */
    private DibImage face;
    public final DibImage getFace()
    {
        return face;
    }
    public final void setFace(DibImage value)
    {
        face = value;
    }
    public WmfFontRecord(InputNode container)
    {
        super(container);
    }
    /**
     * Returns true unless the size equals the function's high byte plus 3; e.g. function 0x0940
     * gives 9 + 3 = 12.
     */
    public final boolean isValid()
    {
        return (this.getSize() & 0xffffffffL) != ((this.getFunction() & 0xffff) >> 8) + 3;
    }

    /**
     * The raster operation of a device-independent bit-block transfer.
     */
    private long rasterOp;
    /**
     * Kept as a long so an unsigned 32-bit operation code stays non-negative.
     */
    public final long getRasterOp()
    {
        return rasterOp;
    }
    public final void setRasterOp(long value)
    {
        rasterOp = value;
    }

    /**
     * Destination x.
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
     * Destination y.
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
     * Source x.
     */
    private short startX;
    /**
     * Source coordinates are signed 16-bit, like the destination ones.
     */
    public final short getStartX()
    {
        return startX;
    }
    public final void setStartX(short value)
    {
        startX = value;
    }

    /**
     * Source y.
     */
    private short startY;
    public final short getStartY()
    {
        return startY;
    }
    public final void setStartY(short value)
    {
        startY = value;
    }
}
