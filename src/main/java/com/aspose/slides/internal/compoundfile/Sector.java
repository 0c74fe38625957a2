package com.aspose.slides.internal.compoundfile;

/**
 * The bytes of one sector of a compound file.
 */
class Sector
{
    private final byte[] data;

    Sector(byte[] data)
    {
        this.data = data;
    }

    public final byte[] getData()
    {
        return data;
    }

    /** Same as getData. */
    public final byte[] getBytes()
    {
        return data;
    }
}
