/*
 * PointReader decodes point arrays from a BinaryReader in three encodings: relative offsets,
 * little-endian shorts and little-endian floats. Each PointData holds the point and the number of
 * bytes it used. The tests trace byte inputs to coordinates and check how counts are validated.
 */
package com.aspose.slides.internal.readers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import org.junit.jupiter.api.Test;

class PointReaderTest {

    /**
     * Each int keeps only its low 8 bits, which lets float bits be passed shifted but unmasked.
     */
    private static BinaryReader reader(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new BinaryReader(new MemoryStream(data));
    }

    private static void assertPoint(float x, float y, int size, PointData point) {
        assertEquals(x, point.getPoint().getX());
        assertEquals(y, point.getPoint().getY());
        assertEquals(size, point.getSize());
    }

    @Test
    void relativePointsDecodeSevenAndFifteenBitOffsetsAndAccumulate() {
        // Traced: 0x3F has its top bit clear, so it is a 7-bit 63. 0x40 has the 7-bit sign set,
        // giving -64, and the point uses 2 bytes. 0x80 0x01 has its top bit set, so it is a 15-bit
        // +1, giving x = 64. 0xFF 0xFF is -1, giving y = -65, and that point uses 4 bytes. Next,
        // 0x01 is +1, and 0xC0 0x00 becomes 0x4000, which is -16384, giving y = -16449 in 3 bytes.
        PointData[] points = PointReader.readRelativePoints(3,
                reader(0x3F, 0x40, 0x80, 0x01, 0xFF, 0xFF, 0x01, 0xC0, 0x00));
        assertPoint(63, -64, 2, points[0]);
        assertPoint(64, -65, 4, points[1]);
        assertPoint(65, -16449, 3, points[2]);
    }

    @Test
    void compressedAndFloatPointsAreLittleEndian() {
        // Low byte first: 01 02 is 0x0201, FF FF is -1, 00 80 is -32768 and 10 00 is 16. Each
        // point takes 4 bytes.
        PointData[] shorts = PointReader.readCompressedPoints(2, reader(0x01, 0x02, 0xFF, 0xFF, 0x00, 0x80, 0x10, 0x00));
        assertPoint(0x0201, -1, 4, shorts[0]);
        assertPoint(-32768, 16, 4, shorts[1]);

        int bits = Float.floatToIntBits(1.5f);
        // The bits of 1.5f are sent low byte first, and 00 00 80 BF read the same way is -1f. Each
        // point takes 8 bytes.
        PointData[] floats = PointReader.readFloatPoints(1, reader(bits, bits >> 8, bits >> 16, bits >> 24, 0, 0, 0x80, 0xBF));
        assertPoint(1.5f, -1f, 8, floats[0]);
    }

    @Test
    void negativeSeriesCountThrows() {
        // Every series reader rejects a negative count, and a zero count gives an empty array
        // without reading.
        assertThrows(ArgumentOutOfRangeException.class, () -> PointReader.readCompressedPointSeries(-1, reader()));
        assertThrows(ArgumentOutOfRangeException.class, () -> PointReader.readRelativePointSeries(-1, reader()));
        assertThrows(ArgumentOutOfRangeException.class, () -> PointReader.readFloatPointSeries(-1, reader()));
        assertEquals(0, PointReader.readFloatPointSeries(0, reader()).length);
    }
}
