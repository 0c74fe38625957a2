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

    /**
     * value / divisor rounded up, for non-negative values: 100 / 16 gives 7.
     */
    public static int ceilDiv(int value, int divisor) {
        return (value + divisor - 1) / divisor;
    }

    /**
     * value / divisor rounded down: 100 / 16 gives 6.
     */
    public static int floorDiv(int value, int divisor) {
        return Math.floorDiv(value, divisor);
    }

    /**
     * value rounded up to a multiple of step: 100 and 16 give 112.
     */
    public static int roundUp(int value, int step) {
        return ceilDiv(value, step) * step;
    }

    /**
     * 0 for a value of 0 or more, -1 for a negative value: the mask that ScanEncoder.applySign
     * takes.
     */
    public static int signMask(int value) {
        return value >> 31;
    }

    /**
     * 1 for a value of 0 or more, -1 for a negative value.
     */
    public static int sign(int value) {
        return (value >> 31) | 1;
    }
}
