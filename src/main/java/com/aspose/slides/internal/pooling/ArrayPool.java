package com.aspose.slides.internal.pooling;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Hands out byte buffers for temporary use. A rented buffer holds at least the length asked for;
 * its contents are not defined, so the caller writes before reading.
 */
public final class ArrayPool {
    private static final ArrayPool SHARED = new ArrayPool();

    private ArrayPool() {
    }

    /**
     * The shared pool; the kind given (0, bytes) is the only one there is.
     */
    public static ArrayPool of(int kind) {
        return SHARED;
    }

    /**
     * Same as of.
     */
    public static ArrayPool getPool(int kind) {
        return of(kind);
    }

    /**
     * Same as of.
     */
    public static ArrayPool getInstance(int kind) {
        return of(kind);
    }

    /**
     * A buffer of at least minimumLength bytes (an empty one for 0).
     *
     * @throws ArgumentOutOfRangeException for a negative length.
     */
    public byte[] rent(int minimumLength) {
        if (minimumLength < 0) {
            throw new ArgumentOutOfRangeException("minimumLength");
        }
        return new byte[minimumLength];
    }

    /**
     * Same as rent.
     */
    public byte[] allocate(int length) {
        return rent(length);
    }
}
