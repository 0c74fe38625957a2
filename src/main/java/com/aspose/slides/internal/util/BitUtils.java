package com.aspose.slides.internal.util;

/**
 * Bit tests.
 */
public final class BitUtils {
    private BitUtils() {
    }

    /**
     * Whether the bit with the given number (0 the lowest) is set; isBitSet(0x2000, 13) is true.
     */
    public static boolean isBitSet(long value, int bit) {
        return ((value >>> bit) & 1L) != 0;
    }
}
