/*
 * Checks parsing of unsigned integer text by LongTypeHandler and IntTypeHandler, and of the
 * boolean forms by BooleanDatatype. The parse helper seeds the result slot with "stale" and
 * returns the error on failure after asserting the slot was cleared, so one helper covers both
 * outcomes.
 */
package com.aspose.slides.internal.bounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TypeHandlersTest {

    private static Object parse(ChartElementsDrawer handler, String text) {
        // The non-null seed shows that a failed parse actively clears the slot rather than leaving
        // it untouched.
        Object[] result = {"stale"};
        RuntimeException error = handler.parse(text, null, null, result);
        if (error != null) {
            assertNull(result[0]);
            return error;
        }
        return result[0];
    }

    @Test
    void unsignedIntegersParseAcrossTheirWholeRange() {
        LongTypeHandler unsignedLong = new LongTypeHandler();
        // The largest unsigned 64-bit value is stored in a long as its two's-complement bits,
        // which gives -1. Surrounding spaces are trimmed first.
        assertEquals(-1L, parse(unsignedLong, " 18446744073709551615 "));
        assertEquals(5L, parse(unsignedLong, "5"));
        assertEquals(0L, parse(unsignedLong, "0"));
        // One past the maximum is rejected, and so is any negative number.
        assertInstanceOf(RuntimeException.class, parse(unsignedLong, "18446744073709551616"));
        assertInstanceOf(RuntimeException.class, parse(unsignedLong, "-1"));

        IntTypeHandler unsignedShort = new IntTypeHandler();
        // Values up to 65535 come back as an Integer. Tabs and newlines around the digits are
        // ignored.
        assertEquals(65535, parse(unsignedShort, "65535"));
        assertEquals(7, parse(unsignedShort, "\t7\n"));
        assertInstanceOf(RuntimeException.class, parse(unsignedShort, "65536"));
        // A fractional form is rejected even though the number is in range.
        assertInstanceOf(RuntimeException.class, parse(unsignedShort, "1.5"));
    }

    @Test
    void booleansTakeTheFourLexicalForms() {
        BooleanDatatype type = new BooleanDatatype();
        Object[] value = new Object[1];
        // Only true, false, 1 and 0 are accepted, after trimming spaces.
        assertNull(type.parseValue(" true ", null, null, value));
        assertEquals(Boolean.TRUE, value[0]);
        assertNull(type.parseValue("1", null, null, value));
        assertEquals(Boolean.TRUE, value[0]);
        assertNull(type.parseValue("false", null, null, value));
        assertEquals(Boolean.FALSE, value[0]);
        assertNull(type.parseValue("0", null, null, value));
        assertEquals(Boolean.FALSE, value[0]);
        // Matching is case-sensitive, so "TRUE" fails and leaves value[0] null, and "yes" also
        // fails.
        assertNotNull(type.parseValue("TRUE", null, null, value));
        assertNull(value[0]);
        assertNotNull(type.parseValue("yes", null, null, value));
    }
}
