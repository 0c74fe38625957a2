/*
 * Checks ExceptionLogger's helpers. These are float and double equality under .NET Equals rules,
 * null-aware element-wise array equality, clamping, checked conversion to the unsigned 16-bit
 * range, and reading a zero-terminated single-byte string.
 */
package com.aspose.slides.internal.markup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import org.junit.jupiter.api.Test;

class ExceptionLoggerTest {

    @Test
    void floatingEqualityFollowsDotNetEquals() {
        assertTrue(ExceptionLogger.areEqual(Float.NaN, Float.NaN));
        // NaN equals itself and 0.0 equals -0.0, which neither == nor Float.equals gives on its
        // own.
        assertTrue(ExceptionLogger.areEqual(0.0f, -0.0f));
        assertFalse(ExceptionLogger.areEqual(1.0f, Float.NaN));
        assertTrue(ExceptionLogger.areEqual(Double.NaN, Double.NaN));
        assertTrue(ExceptionLogger.areEqual(0.0, -0.0));
        // There is no tolerance, so a difference of 1e-7 already compares unequal.
        assertFalse(ExceptionLogger.areEqual(1.0, 1.0000001));
    }

    @Test
    void arraysCompareElementsNullsAndLengths() {
        assertTrue(ExceptionLogger.areArraysEqual(new Object[] {null, "a"}, new Object[] {null, "a"}));
        assertFalse(ExceptionLogger.areArraysEqual(new Object[] {null}, new Object[] {"a"}));
        assertFalse(ExceptionLogger.areArraysEqual(new Object[] {"a"}, new Object[] {"a", "b"}));
        assertTrue(ExceptionLogger.areArraysEqual(null, null));
        assertFalse(ExceptionLogger.areArraysEqual(null, new Object[0]));
        // Float arrays use the same element rule, so NaN and signed zeros match.
        assertTrue(ExceptionLogger.areFloatArraysEqual(new float[] {Float.NaN, 0.0f}, new float[] {Float.NaN, -0.0f}));
        assertFalse(ExceptionLogger.areFloatArraysEqual(new float[] {1f}, new float[] {1f, 2f}));
    }

    @Test
    void clampAndUInt16Conversion() {
        assertEquals(0.0, ExceptionLogger.clamp(-1.0, 0.0, 1.0));
        assertEquals(1.0, ExceptionLogger.clamp(2.0, 0.0, 1.0));
        assertEquals(0.5f, ExceptionLogger.clamp(0.5f, 0f, 1f));
        assertEquals(-3, ExceptionLogger.clampInt(-7, -3, 3));
        assertEquals(3, ExceptionLogger.clampInt(7, -3, 3));

        // 65535 is the largest value that passes. 70000 and -1 fall outside 0 to 65535 and throw.
        assertEquals(65535, ExceptionLogger.convert(65535));
        assertThrows(OverflowException.class, () -> ExceptionLogger.convert(70000));
        assertThrows(OverflowException.class, () -> ExceptionLogger.convert(-1));
    }

    @Test
    void readAnsiStringStopsAtZeroByte() {
        BinaryReader reader = new BinaryReader(new MemoryStream(new byte[] {'A', 'b', (byte) 0xE9, 0, 'Z'}));
        // Each byte becomes one char, with 0xE9 giving U+00E9. The zero ends the string and is
        // consumed, so the next read gets 'Z'.
        assertEquals("Ab\u00e9", ExceptionLogger.readAnsiString(reader));
        assertEquals('Z', reader.readByte());
    }
}
