/*
 * Writes images with the ImageIO PNG writer and decodes the bytes with the library's
 * PngImageReader. It then compares every pixel as an ARGB int. The two cases cover pixels with
 * alpha and opaque pixels.
 */
package com.aspose.slides.internal.pngimageio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import org.junit.jupiter.api.Test;

/**
 * The library's PNG reader decodes what a PNG writer wrote, pixel for pixel.
 */
class PngImageReaderTest {

    /**
     * Encodes the image in memory and sets the stream as the reader's input. This must happen
     * before getWidth, getHeight or read on image 0 can answer. The stream is closed when read
     * returns, so decoding has to be finished by then.
     */
    private static BufferedImage roundTrip(BufferedImage source) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(source, "png", out);
        PngImageReader reader = new PngImageReader(null);
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            reader.setInput(in);
            assertEquals(source.getWidth(), reader.getWidth(0));
            assertEquals(source.getHeight(), reader.getHeight(0));
            return reader.read(0, null);
        }
    }

    private static void assertSamePixels(BufferedImage expected, BufferedImage actual) {
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                // Comparing hex strings makes a failure message show both ARGB values readably,
                // and the message names the pixel.
                assertEquals(Integer.toHexString(expected.getRGB(x, y)), Integer.toHexString(actual.getRGB(x, y)),
                        "pixel " + x + "," + y);
            }
        }
    }

    @Test
    void truecolourWithAlphaIsDecodedPixelForPixel() throws Exception {
        BufferedImage source = new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 7; x++) {
                // Channels stay below 256: alpha up to 160, red up to 216, green up to 200 and
                // blue up to 144, so none spills into its neighbour. Row 0 has alpha 0, so fully
                // transparent pixels must keep their colour too.
                source.setRGB(x, y, ((40 * y) << 24) | ((x * 36) << 16) | ((y * 50) << 8) | (x * y * 6));
            }
        }
        assertSamePixels(source, roundTrip(source));
    }

    @Test
    void truecolourWithoutAlphaIsDecodedPixelForPixel() throws Exception {
        BufferedImage source = new BufferedImage(6, 4, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                // The image type has no alpha channel, so the pixels are opaque; red reaches 200
                // and green 180.
                source.setRGB(x, y, 0xFF000000 | ((x * 40) << 16) | ((y * 60) << 8) | 0x33);
            }
        }
        assertSamePixels(source, roundTrip(source));
    }
}
