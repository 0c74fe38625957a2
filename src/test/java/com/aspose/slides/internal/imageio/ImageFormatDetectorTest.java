/*
 * Checks that the image detector reports three metafile header layouts as raster streams and a PNG
 * signature as not, and that detection leaves the stream position where the caller left it.
 */
package com.aspose.slides.internal.imageio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io2.MemoryStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

class ImageFormatDetectorTest {

    @Test
    void metafilesAreRasterStreamsAndBitmapsAreNot() {
        // This is a 22-byte buffer with a four-byte little-endian key at offset 0. The position is
        // set to 10 before the call so the test can show it is restored afterwards.
        ByteBuffer placeable = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN).putInt(0, 0x9AC6CDD7);
        MemoryStream wmf = new MemoryStream(placeable.array());
        wmf.setPosition(10);
        assertTrue(ImageFormatDetector.isRasterStream(wmf));
        assertEquals(10, wmf.getPosition());

        ByteBuffer emf = ByteBuffer.allocate(88).order(ByteOrder.LITTLE_ENDIAN);
        // This is an 88-byte header holding type 1, size 88 and a four-byte key at offset 40.
        emf.putInt(0, 1).putInt(4, 88).putInt(40, 0x464D4520);
        assertTrue(ImageFormatDetector.isRasterStream(new MemoryStream(emf.array())));

        ByteBuffer classic = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        // This is an 18-byte header whose first two 16-bit words are 1 and 9.
        classic.putShort(0, (short) 1).putShort(2, (short) 9);
        assertTrue(ImageFormatDetector.isRasterStream(new MemoryStream(classic.array())));

        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1};
        assertFalse(ImageFormatDetector.isRasterStream(new MemoryStream(png)));
    }
}
