/*
 * Checks that BmpImage decodes DIB data given without a BMP file header. ImageIO writes a BMP,
 * dibOf strips its file header, and wrapDibData decodes the rest. assertSamePixels then compares
 * the result with the source pixel by pixel through getRGB. A palette image and a direct-color
 * image are both covered, along with input too short for a header.
 */
package com.aspose.slides.internal.bmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class BmpImageTest {

    private static byte[] dibOf(BufferedImage image) throws Exception {
        ByteArrayOutputStream bmp = new ByteArrayOutputStream();
        ImageIO.write(image, "bmp", bmp);
        byte[] file = bmp.toByteArray();
        // A BMP file header is 14 bytes, so what is left starts with the bitmap info header, as a
        // DIB does.
        byte[] dib = new byte[file.length - 14];
        System.arraycopy(file, 14, dib, 0, dib.length);
        return dib;
    }

    private static void assertSamePixels(BufferedImage expected, BufferedImage actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                // getRGB resolves palette indices to colors, so a wrong palette lookup shows up as
                // a pixel mismatch at that position.
                assertEquals(expected.getRGB(x, y), actual.getRGB(x, y), "pixel " + x + "," + y);
            }
        }
    }

    @Test
    void aMetafileDibDecodesWithItsPaletteOrItsPixelsDirectly() throws Exception {
        // A full 16-colour palette: a DIB without a colour count carries 2^bitCount entries.
        byte[] r = new byte[16];
        byte[] g = new byte[16];
        byte[] b = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Every palette entry differs in all three channels, so reading the wrong index cannot
            // give a matching color by chance.
            r[i] = (byte) (i * 16);
            g[i] = (byte) (255 - i * 16);
            b[i] = (byte) (i * 5);
        }
        // A 5 by 3 image with 4 bits per pixel, backed by the full 16-entry palette.
        BufferedImage indexed = new BufferedImage(5, 3, BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(4, 16, r, g, b));
        for (int i = 0; i < 15; i++) {
            // Pixel i gets index i in row-major order across a width of 5, so 15 distinct entries
            // are used.
            indexed.getRaster().setSample(i % 5, i / 5, 0, i);
        }
        BmpImage fromPalette = new BmpImage();
        byte[] dib = dibOf(indexed);
        fromPalette.wrapDibData(dib, 0, dib.length, false);
        assertSamePixels(indexed, fromPalette.getImage());

        // A 24-bit image with no palette. Only two pixels are set and the rest stay black, which
        // exercises the direct-pixel path.
        BufferedImage rgb = new BufferedImage(3, 2, BufferedImage.TYPE_3BYTE_BGR);
        rgb.setRGB(0, 0, 0xFF123456);
        rgb.setRGB(2, 1, 0xFFABCDEF);
        BmpImage direct = new BmpImage();
        byte[] rgbDib = dibOf(rgb);
        direct.wrapDibData(rgbDib, 0, rgbDib.length, false);
        assertSamePixels(rgb, direct.getImage());
    }

    @Test
    void aDibShorterThanItsHeaderHoldsNoImage() throws Exception {
        BmpImage image = new BmpImage();
        // 20 bytes cannot hold the bitmap info header, and the expected result is a null image
        // rather than an exception.
        image.wrapDibData(new byte[20], 0, 20, false);
        assertNull(image.getImage());
    }
}
