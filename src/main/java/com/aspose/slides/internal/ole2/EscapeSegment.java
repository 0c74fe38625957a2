package com.aspose.slides.internal.ole2;

/**
 * An escape entry of an OfficeArt path's segment list: type 5 (or 6 for a client escape), the
 * escape code in bits 8-12 (for example 1 angle ellipse to, 9 no fill, 10 no line) and the number
 * of vertices it takes in the low 8 bits.
 */
public class EscapeSegment extends PathSegment
{
    private final int escapeCode;

    public EscapeSegment(int type, int escapeCode, byte count)
    {
        super(type, count);
        this.escapeCode = escapeCode & 0x1F;
    }

    public final int getEscapeCode()
    {
        return escapeCode;
    }

    @Override
    public int getTypeCode()
    {
        return getType() << 13 | escapeCode << 8 | (getCount() & 0xFF);
    }
}
