/*
 * Checks how WMF record classes parse their bodies from little-endian 16-bit words. The shape
 * records store parameters last-to-first, so getters are checked against reversed word lists. Text
 * records pad odd-length strings to a whole word and may carry optional fields after the text.
 */
package com.aspose.slides.internal.drawingrecords;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Point;
import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class WmfRecordBodyTest {

    /**
     * Leaves two zero bytes before the body, then writes each value as a little-endian word;
     * values wider than 16 bits lose their high bits.
     */
    private static byte[] words(int... values) {
        byte[] data = new byte[2 + 2 * values.length];
        for (int i = 0; i < values.length; i++) {
            data[2 + 2 * i] = (byte) values[i];
            data[3 + 2 * i] = (byte) (values[i] >> 8);
        }
        return data;
    }

    /**
     * Passes offset 2 and the remaining length, so readBody must honour the offset rather than
     * start at 0.
     */
    private static <T extends com.aspose.slides.internal.records.WmfRecord> T read(T record, byte[] data) {
        record.readBody(data, 2, data.length - 2);
        return record;
    }

    @Test
    void shapeParametersAreReadInReverseOrder() {
        // Words run height, width, bottom, right, top, left. -5 is stored as 0xFFFB and must come
        // back signed.
        WmfRecord1564 round = read(new WmfRecord1564(), words(6, 8, 40, 30, 10, -5));
        assertEquals(6, round.getHeight());
        assertEquals(8, round.getWidth());
        assertEquals(40, round.getBottom());
        assertEquals(30, round.getRight());
        assertEquals(10, round.getTop());
        assertEquals(-5, round.getLeft());

        WmfRecord2071 arc = read(new WmfRecord2071(), words(1, 2, 3, 4, 40, 30, 10, 0));
        assertEquals(1, arc.getYRadial2());
        assertEquals(2, arc.getXRadial2());
        assertEquals(3, arc.getYRadial1());
        assertEquals(4, arc.getXRadial1());
        assertEquals(40, arc.getBottom());
        assertEquals(0, arc.getLeft());

        // The raster operation takes two words, low first: 0x0021 | 0x00F0 << 16 = 0x00F00021.
        WmfRecord1565 patBlt = read(new WmfRecord1565(), words(0x0021, 0x00F0, 5, 6, 7, 8));
        assertEquals(0x00F00021, patBlt.getRasterOperation());
        assertEquals(5, patBlt.getHeight());
        assertEquals(6, patBlt.getWidth());
        assertEquals(7, patBlt.getYLeft());
        assertEquals(8, patBlt.getXLeft());

        WmfRecord1065 frame = read(new WmfRecord1065(), words(3, 4, 2, 1));
        assertEquals(3, frame.getRegion());
        assertEquals(4, frame.getBrush());
        assertEquals(2, frame.getHeight());
        assertEquals(1, frame.getWidth());

        // First comes the polygon count 2, then a point count per polygon (1 and 2), then all
        // three x,y pairs.
        WmfRecord1336 polygons = read(new WmfRecord1336(), words(2, 1, 2, 1, 2, 3, 4, -5, 6));
        assertArrayEquals(new int[] {1, 2}, polygons.getPointCounts());
        assertArrayEquals(new Point[] {new Point(1, 2), new Point(3, 4), new Point(-5, 6)}, polygons.getPoints());
    }

    @Test
    void textIsPaddedToAnEvenLengthAndItsExtrasAreOptional() {
        // Length 3 is followed by "ab" in one word and "c" with a zero pad byte in the next. The
        // start coordinates therefore begin after four text bytes, y before x.
        WmfRecord1313 text = read(new WmfRecord1313(), words(3, 'a' | 'b' << 8, 'c', 20, 10));
        assertArrayEquals("abc".getBytes(), text.getText());
        assertEquals(20, text.getYStart());
        assertEquals(10, text.getXStart());

        WmfRecord2610 clipped = read(new WmfRecord2610(),
                words(20, 10, 3, WmfRecord2610.ETO_CLIPPED, 1, 2, 11, 12, 'a' | 'b' << 8, 'c', 7, 8, 9));
        assertEquals(20, clipped.getY());
        assertEquals(10, clipped.getX());
        assertEquals(new Rectangle(1, 2, 10, 10), clipped.getRectangle());
        assertArrayEquals("abc".getBytes(), clipped.getText());
        assertArrayEquals(new int[] {7, 8, 9}, clipped.getDx());

        // Without the clip option no rectangle is read, and with no words left after the text, dx
        // stays null.
        WmfRecord2610 plain = read(new WmfRecord2610(), words(20, 10, 2, 0, 'a' | 'b' << 8));
        assertNull(plain.getRectangle());
        assertArrayEquals("ab".getBytes(), plain.getText());
        assertNull(plain.getDx());
    }
}
