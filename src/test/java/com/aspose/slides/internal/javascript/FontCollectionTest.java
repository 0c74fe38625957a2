/*
 * Checks FontCollection.toInt32 against ECMAScript ToInt32 wrapping, and checks which inputs make
 * it throw.
 */
package com.aspose.slides.internal.javascript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FontCollectionTest {

    private static int toInt32(Object value) {
        return new FontCollection(value).toInt32();
    }

    @Test
    void toInt32FollowsEcmaScript() {
        assertEquals(12, toInt32("12"));
        assertEquals(12, toInt32(" 12 "));
        assertEquals(0, toInt32(""));
        // Fractions are truncated toward zero.
        assertEquals(3, toInt32(3.9));
        assertEquals(-3, toInt32(-3.9));
        // 4294967297 is 2^32 + 1, so it wraps to 1. 2^31 wraps to -2^31, and -(2^32 + 1) wraps to
        // -1.
        assertEquals(1, toInt32(4294967297.0));
        assertEquals(-2147483648, toInt32(2147483648.0));
        assertEquals(-1, toInt32(-4294967297.0));
        assertEquals(0, toInt32(Double.NaN));
        assertEquals(1, toInt32(Boolean.TRUE));
        // Unparsable text, a plain object and null throw instead of returning a number.
        assertThrows(NumberFormatException.class, () -> toInt32("item"));
        assertThrows(NumberFormatException.class, () -> toInt32(new Object()));
        assertThrows(NumberFormatException.class, () -> toInt32(null));
    }
}
