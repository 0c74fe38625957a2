package com.aspose.slides.internal.util;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Range checks of arguments.
 */
public final class RangeChecks {
    private RangeChecks() {
    }

    /**
     * The value when it lies in [min, max].
     *
     * @throws ArgumentOutOfRangeException otherwise.
     */
    public static int checkRange(int value, int min, int max) {
        if (value < min || value > max) {
            throw new ArgumentOutOfRangeException("value",
                    "The value " + value + " is outside the range " + min + " to " + max + ".");
        }
        return value;
    }
}
