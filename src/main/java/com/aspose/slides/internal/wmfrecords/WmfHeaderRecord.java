/*
 * Holds a metafile's fixed header: a signature and a reserved word that the setters validate, plus
 * a version, a ShortBounds box, flags and a checksum. Unlike the record classes, it derives from
 * BinaryObject rather than InputNode.
 */
package com.aspose.slides.internal.wmfrecords;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.imaging.ShortBounds;
import com.aspose.slides.internal.images.BinaryObject;

public class WmfHeaderRecord extends BinaryObject
{
    private long signature;
    /**
     * Compares the value as unsigned 32-bit and throws ArgumentException for any other value,
     * leaving the field unchanged.
     */
    public final void setSignature(long value)
    {
        if ((value & 0xFFFFFFFFL) != 0x9AC6CDD7L)
        {
            throw new ArgumentException("This value MUST be 0x9AC6CDD7");
        }
        signature = value;
    }
    private short version;
    public final short getVersion()
    {
        return version;
    }
    public final void setVersion(short value)
    {
        version = value;
    }
    private ShortBounds data;
    public final ShortBounds getData()
    {
        return data;
    }
    public final void setData(ShortBounds value)
    {
        data = value;
    }
    private int flags;
    public final int getFlags()
    {
        return flags;
    }
    public final void setFlags(int value)
    {
        flags = value;
    }
    private int reserved;
    /**
     * Any non-zero value throws ArgumentException before the field is assigned.
     */
    public final void setReserved(int value)
    {
        if (value != 0)
        {
            throw new ArgumentException("MUST be 0x00000000");
        }
        reserved = value;
    }
    private short checksum;
    public final short getChecksum()
    {
        return checksum;
    }
    public final void setChecksum(short value)
    {
        checksum = value;
    }
    /**
     * Always returns 22, whatever the fields hold.
     */
    public final int getHeaderSize()
    {
        int size = 22;

        return size;
    }
}
