/*
 * Tests GifFrameEncoder and its GifFrameWriter. A one-frame image written to a MemoryStream must
 * decode through ImageIO to the same palette colours. Only one frame may be open at a time,
 * indexes outside the palette are rejected, and colour table sizes round up to a power of two.
 * begin writes to the stream, and beginFrame returns a writer that is disposed before the next
 * frame. The test appends the trailer byte itself before decoding.
 */
package com.aspose.slides.internal.gif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.common.Dimensions;
import com.aspose.slides.internal.common.Pair;
import com.aspose.slides.internal.io2.MemoryStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class GifFrameEncoderTest {

    /**
     * Three-entry palette of pure red, green and blue. Index 0 is red, matching the rgb table in
     * the decode test.
     */
    private static List<PaletteEntry> palette() {
        List<PaletteEntry> palette = new List<PaletteEntry>();
        palette.addItem(new PaletteEntry((byte) 255, (byte) 0, (byte) 0));
        palette.addItem(new PaletteEntry((byte) 0, (byte) 255, (byte) 0));
        palette.addItem(new PaletteEntry((byte) 0, (byte) 0, (byte) 255));
        return palette;
    }

    @Test
    void framesDecodeToThePalettedPixelsTheyWereGiven() throws Exception {
        // Odd sizes, 7 by 5, so rows do not line up with any power of two.
        int width = 7;
        int height = 5;
        byte[] pixels = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // (i * 7 / 3) % 3 gives 0, 2, 1, 1, 0, 2, 2, and so on, so all three indexes appear in
            // uneven runs.
            pixels[i] = (byte) ((i * 7 / 3) % 3);
        }
        MemoryStream stream = new MemoryStream();
        GifFrameEncoder encoder = GifFrameEncoder.begin(stream, new Dimensions(width, height), palette(), (byte) 0);
        GifFrameWriter frame = encoder.beginFrame(100);
        // The frame covers the whole canvas, from (0, 0) at full width and height.
        frame.writeImage(new ImageFrame(new Pair<Dimensions>(new Dimensions(0, 0), new Dimensions(width, height)), palette(), pixels, 100));
        frame.dispose();
        // 0x3B is the GIF trailer, which ends the file so ImageIO can read it.
        stream.writeByte((byte) 0x3B);

        BufferedImage image = ImageIO.read(new ByteArrayInputStream(stream.toArray()));
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
        int[] rgb = {0xFF0000, 0x00FF00, 0x0000FF};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Masks off alpha so only the RGB of each pixel is compared with its palette
                // colour.
                assertEquals(rgb[pixels[y * width + x]], image.getRGB(x, y) & 0xFFFFFF, "pixel " + x + "," + y);
            }
        }
    }

    @Test
    void oneFrameAtATimeAndIndexesWithinThePalette() {
        MemoryStream stream = new MemoryStream();
        GifFrameEncoder encoder = GifFrameEncoder.begin(stream, new Dimensions(2, 1), palette(), (byte) 0);
        GifFrameWriter frame = encoder.beginFrame(0);
        // A second beginFrame while the first writer is still open throws
        // InvalidOperationException.
        assertThrows(InvalidOperationException.class, () -> encoder.beginFrame(0));
        // Index 3 is past the three-entry palette and throws IndexOutOfRangeException.
        assertThrows(IndexOutOfRangeException.class, () -> frame.writeImage(new ImageFrame(
                new Pair<Dimensions>(new Dimensions(0, 0), new Dimensions(2, 1)), palette(), new byte[] {0, 3}, 0)));
        frame.dispose();
        // Once the first writer is disposed, a new frame may begin.
        encoder.beginFrame(0).dispose();
    }

    @Test
    void colorTablesRoundUpToAPowerOfTwo() {
        // Pairs of input and expected size: 0 and 1 both give 2, 3 gives 4, 5 gives 8, and 256
        // stays 256.
        int[][] cases = {{0, 2}, {1, 2}, {3, 4}, {5, 8}, {256, 256}};
        for (int[] c : cases) {
            // roundUpToPowerOfTwo works in place on a one-element array.
            int[] value = {c[0]};
            GifFrameEncoder.roundUpToPowerOfTwo(value);
            assertEquals(c[1], value[0]);
        }
    }
}
