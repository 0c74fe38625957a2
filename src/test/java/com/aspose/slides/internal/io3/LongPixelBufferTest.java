/*
 * Checks that LongPixelBuffer copies each 64-bit tile only where it overlaps its bounds. It adopts
 * a tile array that covers the bounds exactly and refuses 32-bit tiles.
 */
package com.aspose.slides.internal.io3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import org.junit.jupiter.api.Test;

class LongPixelBufferTest {

    private static final IntPoint2 AT = new IntPoint2();

    @Test
    void tilesAreCopiedWhereTheyOverlapTheBuffer() {
        IntRectangle bounds = new IntRectangle(10, 10, 4, 3);
        LongPixelBuffer buffer = new LongPixelBuffer(bounds);
        buffer.process64(new IntRectangle(10, 10, 4, 1), new long[] {1, 2, 3, 4}, AT, AT);
        // This tile spans x 8 to 11 and y 11 to 12, so only its columns 2 and 3 land, at buffer
        // columns 0 and 1 of rows 1 and 2.
        buffer.process64(new IntRectangle(8, 11, 4, 2), new long[] {50, 51, 52, 53, 60, 61, 62, 63}, AT, AT);
        // Columns x 14 and 15 lie to the right of the buffer's last column, 13, so nothing is
        // copied.
        buffer.process64(new IntRectangle(14, 10, 2, 3), new long[] {9, 9, 9, 9, 9, 9}, AT, AT);
        assertArrayEquals(new long[] {1, 2, 3, 4, 52, 53, 0, 0, 62, 63, 0, 0}, buffer.getData());

        long[] whole = new long[12];
        LongPixelBuffer exact = new LongPixelBuffer(bounds);
        exact.process64(new IntRectangle(10, 10, 4, 3), whole, AT, AT);
        assertSame(whole, exact.getData());

        assertThrows(NotSupportedException.class, () -> exact.process32(bounds, new int[12], AT, AT));
    }
}
