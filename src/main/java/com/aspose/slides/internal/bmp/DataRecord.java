/*
 * Base type that holds what a text record parsed into: raw character bytes, optional decoded text,
 * flags, bounds, a reference point and optional per-character widths. Subclasses fill the
 * package-private fields directly while reading, and callers read them back through the getters.
 * copyBytes is the shared helper that slices record bytes.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.exceptions.WmfFormatException;

import java.awt.Point;
import java.awt.Rectangle;

public abstract class DataRecord
{
    /**
     * Copies len bytes starting at index into a new array. If index plus len runs past the end of
     * source, ArrayIndexOutOfBoundsException is thrown; a negative len throws
     * NegativeArraySizeException.
     */
    public static byte[] copyBytes(byte[] source, int index, int len) throws WmfFormatException
    {
        byte[] ret = new byte[len];
        for (int k = 0; k < len; k++)
        {
            ret[k] = source[index++];
        }
        return ret;
    }

    /**
     * text and data stay null until a subclass or a setter assigns them. The getters return the
     * stored references themselves, so callers share the arrays with the record.
     */
    String text = null;
    byte[] data = null;
    int flags;
    Rectangle bounds;
    Point location;
    int[] charWidths;

    //System.Void DataRecord::setLocation(Point)
    public void setLocation(Point location)
    {
        this.location = location;
    }

    //Java.awt.Point DataRecord::getLocation()
    public Point getLocation()
    {
        return location;
    }

    //System.String DataRecord::getText()
    public String getText()
    {
        return this.text;
    }

    public Rectangle getBounds()
    {
        return this.bounds;
    }

    //System.Void DataRecord::setData(byte[])
    public void setData(byte[] data)
    {
        this.data = data;

    }

    //System.Byte[] DataRecord::getData()
    public byte[] getData()
    {
        return data;
    }

    //System.Int32 DataRecord::getFlags()
    public int getFlags()
    {
        return flags;
    }

    public int[] getCharWidths()
    {
        return this.charWidths;
    }
}
