package com.aspose.slides.internal.dm;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A fixed-length block of bytes, such as the data of one font table.
 */
public class DataBuffer
{
    protected final byte[] data;

    protected DataBuffer(byte[] data)
    {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.data = data;
    }

    /**
     * Wraps the array without copying it, so later changes to the array show in the buffer.
     */
    public static DataBuffer fromBytes(byte[] data)
    {
        return new DataBuffer(data);
    }

    public final int getLength()
    {
        return data.length;
    }

    /**
     * Copies count bytes starting at sourceIndex into destination at destinationIndex.
     */
    public final void copyTo(int sourceIndex, byte[] destination, int destinationIndex, int count)
    {
        System.arraycopy(data, sourceIndex, destination, destinationIndex, count);
    }
}
