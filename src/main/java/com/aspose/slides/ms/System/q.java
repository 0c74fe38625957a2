package com.aspose.slides.ms.System;

/**
 * Float tests under the short name that their callers use.
 */
public final class q {
    private q() {
    }

    /** Whether the value is NaN. */
    public static boolean for__3(float value) {
        return FloatHelper.isNaN(value);
    }
}
