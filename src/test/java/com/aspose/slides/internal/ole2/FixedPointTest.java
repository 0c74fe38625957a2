/*
 * FixedPoint reads a 32-bit value as signed 16.16, the whole value as a two's-complement int
 * divided by 65536; getValue and toFloat agree.
 */
package com.aspose.slides.internal.ole2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FixedPointTest {
    @Test
    void sixteenDotSixteenIsSignedWholePartPlusFraction() {
        assertEquals(1.5f, new FixedPoint(0x00018000L).toFloat(), 0);
        assertEquals(1f, new FixedPoint(0x00010000L).toFloat(), 0);
        assertEquals(65535f / 65536f, new FixedPoint(0x0000FFFFL).toFloat(), 1e-7f);
        assertEquals(32767.25f, new FixedPoint(0x7FFF4000L).toFloat(), 0);
        // 0xFFFF8000 is -32768 as an int, and -32768 / 65536 = -0.5; 0xFFFE0000 is -131072, giving
        // -2.
        assertEquals(-0.5f, new FixedPoint(0xFFFF8000L).toFloat(), 0);
        assertEquals(-2f, new FixedPoint(0xFFFE0000L).toFloat(), 0);
        assertEquals(new FixedPoint(0x00128000L).getValue(), new FixedPoint(0x00128000L).toFloat(), 0);
    }
}
