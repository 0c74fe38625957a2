/*
 * Checks how the viewport-scale record turns float factors into 16-bit numerator and denominator
 * pairs, and how it reads its four fields from a record body.
 */
package com.aspose.slides.internal.hw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ViewportScaleTest {

    @Test
    void factorsBecomeSixteenBitFractionsAndReadInRecordOrder() {
        WmfScaleViewportExtRecord scale = new WmfScaleViewportExtRecord(0.5f, 20f);
        // 0.5 gives 5000/10000 and 20 gives 20000/1000, so both numerators fit the signed 16-bit
        // range.
        assertEquals(5000, scale.getXNum());
        assertEquals(10000, scale.getXDenom());
        assertEquals(20000, scale.getYNum());
        assertEquals(1000, scale.getYDenom());

        WmfScaleViewportExtRecord big = new WmfScaleViewportExtRecord(-40000f, 0.00001f);
        // -40000 clamps to -32768 over 1, and 0.00001 yields a zero numerator.
        assertEquals(-32768, big.getXNum());
        assertEquals(1, big.getXDenom());
        assertEquals(0, big.getYNum());

        WmfScaleViewportExtRecord read = new WmfScaleViewportExtRecord();
        // Reading from offset 2, low byte first, gives yDenom 3, yNum 4, xDenom 5, then 0xFFFE,
        // which is -2 as a signed value, for xNum.
        read.readBody(new byte[] {0, 0, 3, 0, 4, 0, 5, 0, (byte) 0xFE, (byte) 0xFF}, 2, 8);
        assertEquals(3, read.getYDenom());
        assertEquals(4, read.getYNum());
        assertEquals(5, read.getXDenom());
        assertEquals(-2, read.getXNum());
    }
}
