package com.aspose.slides.internal.common;

/**
 * Integer bit arithmetic.
 */
public final class BitMath {
    private BitMath() {
    }

    /**
     * The smallest k with 2^k >= value: 1 gives 0, 2 gives 1, 3 and 4 give 2, 256 gives 8.
     * Values below 1 give 0.
     */
    public static int ceilLog2(int value) {
        if (value <= 1) {
            return 0;
        }
        return 32 - Integer.numberOfLeadingZeros(value - 1);
    }
}
