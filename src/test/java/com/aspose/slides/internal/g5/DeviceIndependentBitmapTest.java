/*
 * Checks the bytes DeviceIndependentBitmap writes: a 40-byte little-endian header, an optional
 * colour table, then 24-bit pixels as blue-green-red triples with each row padded to four bytes.
 * With true the rows run bottom-up; with false the stored height is negative and the rows run
 * top-down.
 */
package com.aspose.slides.internal.g5;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DeviceIndependentBitmapTest {

    private static BufferedImage image() {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x112233);
        image.setRGB(1, 0, 0x445566);
        image.setRGB(0, 1, 0x778899);
        image.setRGB(1, 1, 0xAABBCC);
        return image;
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void rowsArePaddedBgrTriplesInTheOrderTheHeightSignGives() {
        DeviceIndependentBitmap bottomUp = new DeviceIndependentBitmap(image(), true, null);
        ByteBuffer header = ByteBuffer.wrap(bottomUp.getData()).order(ByteOrder.LITTLE_ENDIAN);
        // A 2-pixel row is 6 bytes, padded to 8, so two rows add 16 to the 40-byte header.
        assertEquals(40 + 16, header.capacity());
        assertEquals(40, header.getInt(0));
        assertEquals(2, header.getInt(4));
        assertEquals(2, header.getInt(8));
        assertEquals(1, header.getShort(12));
        assertEquals(24, header.getShort(14));
        // Header fields: size 40, width, height, 1 plane, 24 bits per pixel, and a 16-byte image
        // size at offset 20.
        assertEquals(16, header.getInt(20));
        // The bottom row comes first, and each pixel is stored blue first: 0x778899 becomes 99 88
        // 77.
        assertArrayEquals(bytes(0x99, 0x88, 0x77, 0xCC, 0xBB, 0xAA, 0, 0, 0x33, 0x22, 0x11, 0x66, 0x55, 0x44, 0, 0),
                Arrays.copyOfRange(bottomUp.getData(), 40, 56));

        DeviceIndependentBitmap topDown = new DeviceIndependentBitmap(image(), false, new int[] {0x010203, 0xFFFFFF});
        ByteBuffer data = ByteBuffer.wrap(topDown.getData()).order(ByteOrder.LITTLE_ENDIAN);
        // The stored height is -2 for top-down rows, while getHeight still gives 2.
        assertEquals(-2, data.getInt(8));
        assertEquals(2, topDown.getHeight());
        // Offset 32 holds the number of colour table entries.
        assertEquals(2, data.getInt(32));
        // Each colour table entry is blue, green, red and a zero byte.
        assertArrayEquals(bytes(3, 2, 1, 0, 0xFF, 0xFF, 0xFF, 0), Arrays.copyOfRange(topDown.getData(), 40, 48));
        // Pixels start after the 8-byte colour table, with the top row first.
        assertArrayEquals(bytes(0x33, 0x22, 0x11), Arrays.copyOfRange(topDown.getData(), 48, 51));
    }
}
