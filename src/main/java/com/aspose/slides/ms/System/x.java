package com.aspose.slides.ms.System;

/**
 * Integer formatting under the short name that its callers use.
 */
public final class x {
    private x() {
    }

    /** The decimal text of the value in the invariant culture. */
    public static String if__4(int value) {
        return Int32Helper.toString(value);
    }

    public static String if__4(long value) {
        return LongHelper.format(value);
    }
}
