/*
 * Holds a text record: an x/y position and a length as shorts, an int code, a ShortBounds scale,
 * and the text in three forms, a String plus raw byte and short arrays.
 */
package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.internal.imaging.ShortBounds;

public class WmfStringRecord extends InputNode
{
    private short x;
    public final short getX()
    {
        return x;
    }
    public final void setX(short value)
    {
        x = value;
    }
    private short y;
    public final short getY()
    {
        return y;
    }
    public final void setY(short value)
    {
        y = value;
    }
    /**
     * length is kept apart from text, bytes and shorts; none of the setters keep them consistent.
     */
    private short length;
    public final short getLength()
    {
        return length;
    }
    public final void setLength(short value)
    {
        length = value;
    }
    private int code;
    public final int getCode()
    {
        return code;
    }
    public final void setCode(int value)
    {
        code = value;
    }
    private ShortBounds scale;
    public final ShortBounds getScale()
    {
        return scale;
    }
    public final void setScale(ShortBounds value)
    {
        scale = value;
    }
    private String text;
    public final String getText()
    {
        return text;
    }
    public final void setText(String value)
    {
        text = value;
    }
    /**
     * bytes and shorts keep the caller's array reference, so later changes show through the
     * getters.
     */
    private byte[] bytes;
    public final byte[] getBytes()
    {
        return bytes;
    }
    public final void setBytes(byte[] value)
    {
        bytes = value;
    }
    private short[] shorts;
    public final short[] getShorts()
    {
        return shorts;
    }
    public final void setShorts(short[] value)
    {
        shorts = value;
    }
    public WmfStringRecord(InputNode container)
    {
        super(container);
    }
}
