package com.aspose.slides.internal.ole2;

/**
 * One entry of an OfficeArt property table: a 14-bit property id, the is-blip and is-complex
 * flags, and a 32-bit value. For a complex property the value is the length of the data that
 * follows the table.
 */
public class ShapeProperty
{
    private final int id;
    private final boolean blip;
    private final boolean complex;
    private long value;

    public ShapeProperty(int id, long value)
    {
        this(id, false, value);
    }

    public ShapeProperty(int id, boolean blip, long value)
    {
        this(id, blip, false, value);
    }

    protected ShapeProperty(int id, boolean blip, boolean complex, long value)
    {
        this.id = id & 0x3FFF;
        this.blip = blip;
        this.complex = complex;
        this.value = value & 0xFFFFFFFFL;
    }

    /**
     * Property id without the flag bits.
     */
    public final int getKey()
    {
        return id;
    }

    /**
     * Unsigned 32-bit value.
     */
    public final long getValue()
    {
        return value;
    }

    public final void setValue(long value)
    {
        this.value = value & 0xFFFFFFFFL;
    }

    /**
     * The value as a long; the same unsigned 32 bits as getValue.
     */
    public final long getLongValue()
    {
        return value;
    }

    public final boolean isBlip()
    {
        return blip;
    }

    public final boolean isComplex()
    {
        return complex;
    }

    /**
     * The 16-bit opid word: id in bits 0-13, is-blip in bit 14, is-complex in bit 15.
     */
    final int getOpid()
    {
        return id | (blip ? 0x4000 : 0) | (complex ? 0x8000 : 0);
    }

    /**
     * Data written after the table for a complex property; null for a simple one.
     */
    byte[] getComplexData()
    {
        return null;
    }
}
