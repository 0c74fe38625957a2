package com.aspose.slides.internal.ole2;

/**
 * One entry of an OfficeArt path's segment list (MSOPATHINFO), a 16-bit value: the segment type
 * in bits 13-15 (0 line to, 1 curve to, 2 move to, 3 close, 4 end, 5 escape, 6 client escape)
 * and, for types 0 to 4, the number of segments in the bits below. Escapes are
 * {@link EscapeSegment}s.
 */
public class PathSegment
{
    private final int type;
    private final byte count;

    public PathSegment(int type, byte count)
    {
        this.type = type & 7;
        this.count = count;
    }

    /**
     * The segment held in the 16-bit value.
     */
    public static PathSegment fromValue(int value)
    {
        int type = (value >> 13) & 7;
        if (type == 5 || type == 6)
        {
            return new EscapeSegment(type, (value >> 8) & 0x1F, (byte)value);
        }
        return new PathSegment(type, (byte)(value & 0x1FFF));
    }

    public final int getType()
    {
        return type;
    }

    /** The number of segments (of an escape: of vertices) the entry stands for. */
    public final byte getCount()
    {
        return count;
    }

    /** The 16-bit value written for the entry. */
    public int getTypeCode()
    {
        return type << 13 | (count & 0xFF);
    }
}
