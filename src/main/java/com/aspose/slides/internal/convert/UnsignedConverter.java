package com.aspose.slides.internal.convert;

/**
 * Converts a stored enumeration or flag value to the unsigned 32-bit number written to a file.
 */
public final class UnsignedConverter {
    private UnsignedConverter() {
    }

    /**
     * Returns the low 32 bits of value as a non-negative number: -1 gives 4294967295.
     */
    public static long toUnsigned(long value) {
        return value & 0xffffffffL;
    }
}
