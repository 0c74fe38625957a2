/*
 * PixelSlicer.pack packs the integer pixels of a rectangle into bytes at a given bit depth, most
 * significant bit first. Each row is padded so the next row starts on a new byte. Bad depths and
 * short pixel arrays are rejected.
 */
package com.aspose.slides.internal.pixelops;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import org.junit.jupiter.api.Test;

class PixelSlicerTest {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void pixelsArePackedMostSignificantBitFirstAndRowsStartOnAByte() {
        // Three 1-bit pixels 1,0,1 fill the top three bits: 1010 0000 is 0xA0.
        assertArrayEquals(bytes(0xA0), PixelSlicer.pack(new int[] {1, 0, 1}, new IntRectangle(0, 0, 3, 1), 1));
        // A row 10 pixels wide needs two bytes at 1 bit per pixel. Ten ones give 0xFF, 0xC0, and
        // the second row starts fresh, so its single 1 gives 0x80, 0x00.
        assertArrayEquals(bytes(0xFF, 0xC0, 0x80, 0x00),
                PixelSlicer.pack(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                        new IntRectangle(0, 0, 10, 2), 1));
        // Only the low 4 bits of each pixel are kept, so 0x1F, 1, 2 give nibbles F, 1, 2 and then
        // zero padding. The pixel array is read from index 0 even though the rectangle sits at
        // 5,5.
        assertArrayEquals(bytes(0xF1, 0x20), PixelSlicer.pack(new int[] {0x1F, 0x1, 0x2}, new IntRectangle(5, 5, 3, 1), 4));
        // At 16 bits each pixel writes its low two bytes, high byte first, so the 0xFF above them
        // is dropped.
        assertArrayEquals(bytes(0x12, 0x34, 0xAB, 0xCD),
                PixelSlicer.pack(new int[] {0xFF1234, 0xABCD}, new IntRectangle(0, 0, 1, 2), 16));

        // Depths of 0 and 33 fall out of range.
        assertThrows(ArgumentOutOfRangeException.class, () -> PixelSlicer.pack(new int[1], new IntRectangle(0, 0, 1, 1), 0));
        assertThrows(ArgumentOutOfRangeException.class, () -> PixelSlicer.pack(new int[1], new IntRectangle(0, 0, 1, 1), 33));
        // A 2 by 2 rectangle needs four pixels but the array holds three.
        assertThrows(ArgumentException.class, () -> PixelSlicer.pack(new int[3], new IntRectangle(0, 0, 2, 2), 8));
    }
}
