package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.OverflowException;

/**
 * Static helpers over an unsigned 16-bit integer (.NET UInt16), held in an int.
 */
public final class UInt16Formatter {
    private UInt16Formatter() {
    }

    /**
     * Parses with NumberStyles flags (7 for Integer); a value outside 0..65535 throws
     * OverflowException.
     */
    public static int parse(String s, int styles, FormatProvider provider) {
        int value = Int32Helper.parseStyleRadix(s, styles, provider);
        if (value < 0 || value > 0xFFFF) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return value;
    }
}
