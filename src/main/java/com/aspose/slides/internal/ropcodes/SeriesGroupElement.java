package com.aspose.slides.internal.ropcodes;

/**
 * Ternary raster operation (ROP3) codes.
 */
public final class SeriesGroupElement {
    private SeriesGroupElement() {
    }

    /**
     * Whether the ternary raster operation with the given index (0 to 255, e.g. 0xF0 PATCOPY,
     * 0xCC SRCCOPY) reads the pattern (brush). Bit i of the index is the result for
     * P = bit 2, S = bit 1, D = bit 0 of i, so the pattern matters exactly when the upper nibble
     * (P = 1) differs from the lower one (P = 0). 0xF0 gives true, 0xCC and 0xAA give false.
     */
    public static boolean isMaskRecord(long rop) {
        int code = (int) (rop & 0xFF);
        return (((code >> 4) ^ code) & 0x0F) != 0;
    }
}
