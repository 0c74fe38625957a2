/*
 * Checks that StretchDibRecord.readBody reads little-endian 16-bit parameters starting at an
 * offset and keeps the remaining bytes as the bitmap.
 */
package com.aspose.slides.internal.hr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class StretchDibTest {

    @Test
    void parametersAreReadInRecordOrderAndTheRestIsTheBitmap() {
        // Words in record order: the raster operation as low then high word, colour usage, source
        // height, width, y and x, then destination height, width, y and x.
        int[] words = {0x0020, 0x00CC, 0, 4, 3, 2, 1, 40, 30, 20, 10};
        // Two leading bytes to skip, then the words, then three bitmap bytes, 7, 0 and 9.
        byte[] data = new byte[2 + 2 * words.length + 3];
        for (int i = 0; i < words.length; i++) {
            data[2 + 2 * i] = (byte) words[i];
            data[3 + 2 * i] = (byte) (words[i] >> 8);
        }
        data[data.length - 3] = 7;
        data[data.length - 1] = 9;
        StretchDibRecord record = new StretchDibRecord();
        // Reading starts at offset 2, so the leading bytes are not taken as parameters.
        record.readBody(data, 2, data.length - 2);
        assertEquals(StretchDibRecord.SRCCOPY, record.getRasterOperation());
        assertEquals(StretchDibRecord.DIB_RGB_COLORS, record.getColorUsage());
        assertEquals(new Rectangle(1, 2, 3, 4), record.getSource());
        assertEquals(new Rectangle(10, 20, 30, 40), record.getDestination());
        assertArrayEquals(new byte[] {7, 0, 9}, record.getBitmap().getData());
    }
}
