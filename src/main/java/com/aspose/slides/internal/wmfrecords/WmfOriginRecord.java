/*
 * Holds an origin (originX, originY) and two extra values (extraX, extraY) as signed 16-bit
 * shorts, with plain accessors and no validation.
 */
package com.aspose.slides.internal.wmfrecords;

public class WmfOriginRecord extends InputNode
{
    private short originX;
    public final short getOriginX()
    {
        return originX;
    }
    public final void setOriginX(short value)
    {
        originX = value;
    }
    private short originY;
    public final short getOriginY()
    {
        return originY;
    }
    public final void setOriginY(short value)
    {
        originY = value;
    }
    private short extraX;
    public final short getExtraX()
    {
        return extraX;
    }
    public final void setExtraX(short value)
    {
        extraX = value;
    }
    private short extraY;
    public final short getExtraY()
    {
        return extraY;
    }
    public final void setExtraY(short value)
    {
        extraY = value;
    }
    /**
     * Hands the container to InputNode; the four values start at 0.
     */
    public WmfOriginRecord(InputNode container)
    {
        super(container);
    }
}
