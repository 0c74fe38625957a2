package com.aspose.slides.internal.rasterops;

/**
 * Facts about ternary raster operation codes (0..255), read as truth tables over pattern (brush),
 * source and destination. The pattern is the highest input bit, so the upper four bits of the code
 * give the results where the pattern bit is set and the lower four where it is clear.
 */
public final class RopInfo
{
    private RopInfo()
    {
    }

    /**
     * True when the result of the operation depends on the brush, that is when the half of the
     * truth table with the pattern bit set differs from the half with it clear.
     */
    public static boolean usesBrush(long ternaryRop)
    {
        int op = (int) (ternaryRop & 0xFF);
        return ((op >> 4) & 0x0F) != (op & 0x0F);
    }
}
