package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.png.PngImageInfo;
import com.aspose.slides.internal.pngcodec.PngStreamReader;

import java.awt.image.BufferedImage;

/**
 * Copies the decoded rows of a PNG stream into a destination image of the type the reader chose
 * for the stream's colour type; each subclass handles one colour type and destination.
 */
public abstract class RowConverter {
    protected final PngStreamReader reader;
    protected final BufferedImage destination;
    protected final PngImageInfo info;

    protected RowConverter(PngStreamReader reader, BufferedImage destination) {
        this.reader = reader;
        this.destination = destination;
        this.info = reader.getMetadata();
    }

    /**
     * Converts every row that fits the destination.
     */
    public void convert() {
        int width = Math.min(reader.header.width, destination.getWidth());
        int height = Math.min(reader.header.height, destination.getHeight());
        int bands = reader.getBands();
        for (int y = 0; y < height; y++) {
            convertRow(reader.readRow(y), bands, width, y);
        }
    }

    /**
     * Writes the first width pixels of a row; samples holds bands values per pixel.
     */
    protected abstract void convertRow(int[] samples, int bands, int width, int y);

    /**
     * A sample of the stream's bit depth scaled to 8 bits: 16-bit samples keep their high byte,
     * and smaller ones are stretched (a 4-bit 15 becomes 255).
     */
    protected final int to8(int sample) {
        int depth = reader.header.bitDepth;
        if (depth == 8) {
            return sample & 0xFF;
        }
        if (depth == 16) {
            return (sample >> 8) & 0xFF;
        }
        int max = (1 << depth) - 1;
        return max == 0 ? 0 : (sample * 255 + max / 2) / max;
    }

    protected static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
