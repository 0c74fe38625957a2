package com.aspose.slides.ms.System;

/**
 * Object helpers under the short names that their callers use.
 */
public final class g {
    private g() {
    }

    /** True when a and b are the same object, or both null. */
    public static boolean if__3(Object a, Object b) {
        return ObjectUtil.referenceEquals(a, b);
    }
}
