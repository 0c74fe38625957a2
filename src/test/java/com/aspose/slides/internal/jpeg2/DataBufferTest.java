/*
 * Checks how DataBuffer brings one JPEG component plane up to full resolution. An unscaled plane
 * is returned as is, whole-number ratios replicate samples, and a plane halved both ways is
 * interpolated three to one. A ratio that is not a whole number, or that comes from a zero factor,
 * throws.
 */
package com.aspose.slides.internal.jpeg2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import org.junit.jupiter.api.Test;

class DataBufferTest {

    private static JpegComponent component(int horizontal, int vertical) {
        JpegComponent component = new JpegComponent((byte) 0, (byte) horizontal, (byte) vertical, (byte) 0, (byte) 0,
                (byte) 0);
        component.componentId = 1;
        return component;
    }

    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    @Test
    void fullResolutionKeepsThePlaneAndHalfWidthDoublesSamples() {
        byte[] plane = bytes(1, 2, 3, 4);
        // Factors 2, 2 against 2 and 2 need no scaling, so convert hands back the same array.
        assertSame(plane, DataBuffer.create(component(2, 2), 0, 2, 2).convert(plane, 2, 2));

        byte[] half = bytes(10, 200, 0, 0, 30, 40, 0, 0);
        // Only the width is halved, so each of the two samples per row is doubled. The input rows
        // have a stride of 4.
        assertArrayEquals(bytes(10, 10, 200, 200, 30, 30, 40, 40),
                DataBuffer.create(component(1, 2), 1, 2, 2).convert(half, 4, 2));
    }

    @Test
    void halfWidthAndHeightInterpolatesThreeToOne() {
        DataBuffer buffer = DataBuffer.create(component(1, 1), 1, 2, 2);

        // The 2-by-2 source sits in the top-left of a stride-4 plane, and both of its rows hold 0
        // then 160.
        byte[] horizontal = new byte[16];
        horizontal[1] = (byte) 160;
        horizontal[5] = (byte) 160;
        // Each output sample weighs its nearer source sample by 3 and the farther by 1. That gives
        // (3*0 + 160)/4 = 40 and (0 + 3*160)/4 = 120, with the edge samples copied.
        byte[] row = bytes(0, 40, 120, 160);
        byte[] expected = new byte[16];
        for (int y = 0; y < 4; y++) {
            System.arraycopy(row, 0, expected, y * 4, 4);
        }
        assertArrayEquals(expected, buffer.convert(horizontal, 4, 4));

        byte[] vertical = new byte[16];
        // Here the rows differ instead of the columns, so the same weights apply down each column.
        vertical[4] = (byte) 160;
        vertical[5] = (byte) 160;
        assertArrayEquals(bytes(0, 0, 0, 0, 40, 40, 40, 40, 120, 120, 120, 120, 160, 160, 160, 160),
                buffer.convert(vertical, 4, 4));
    }

    @Test
    void wholeRatiosReplicateAndOtherRatiosThrow() {
        byte[] plane = new byte[32];
        for (int i = 0; i < 8; i++) {
            plane[i] = (byte) (i + 1);
        }
        byte[] expected = new byte[32];
        for (int i = 0; i < 32; i++) {
            expected[i] = (byte) (i / 4 + 1);
        }
        // A 4-to-1 horizontal ratio repeats each of the eight samples four times.
        assertArrayEquals(expected, DataBuffer.create(component(1, 1), 1, 4, 1).convert(plane, 32, 1));

        byte[] tall = new byte[128];
        for (int i = 0; i < 8; i++) {
            tall[i] = (byte) (i + 1);
            tall[32 + i] = (byte) (i + 11);
        }
        byte[] rows = new byte[128];
        for (int i = 0; i < 32; i++) {
            rows[i] = (byte) (i / 4 + 1);
            rows[32 + i] = (byte) (i / 4 + 1);
            rows[64 + i] = (byte) (i / 4 + 11);
            rows[96 + i] = (byte) (i / 4 + 11);
        }
        // The ratios are 4 horizontally and 4/2 = 2 vertically, so each source row is widened
        // fourfold and emitted twice.
        assertArrayEquals(rows, DataBuffer.create(component(1, 2), 1, 4, 4).convert(tall, 32, 4));

        // 3 against 2 is not a whole ratio, and a zero factor cannot divide, so both cases throw.
        assertThrows(TiffFormatException2.class, () -> DataBuffer.create(component(2, 2), 0, 3, 2));
        assertThrows(TiffFormatException2.class, () -> DataBuffer.create(component(0, 1), 0, 4, 1));
    }
}
