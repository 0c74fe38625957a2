package com.aspose.slides.internal.ycbcr;

import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The chroma subsampling of a YCbCr TIFF block (YCbCrSubsampling, tag 530) of a given size. For
 * planar data it brings a subsampled chroma plane to full resolution; for interleaved data
 * createDecoder gives the decoder of the data units.
 */
public class SegmentLayout {
    private final int width;
    private final int height;
    private final int horizontal;
    private final int vertical;

    public SegmentLayout(TiffFrameOptions options, int width, int height) {
        int[] subsampling = options.getYCbCrSubsampling();
        this.width = width;
        this.height = height;
        this.horizontal = subsampling[0] & 0xFFFF;
        this.vertical = subsampling[1] & 0xFFFF;
    }

    /**
     * The decoder of interleaved data units for a block of width by height pixels.
     */
    public static SegmentDecoder createDecoder(TiffFrameOptions options, int width, int height) {
        int[] subsampling = options.getYCbCrSubsampling();
        return new SegmentDecoder(width, height, subsampling[0] & 0xFFFF, subsampling[1] & 0xFFFF);
    }

    /**
     * The bytes of one subsampled chroma plane: one sample per horizontal by vertical block.
     */
    public final int getSegmentByteCount() {
        return ceilDiv(width, horizontal) * ceilDiv(height, vertical);
    }

    /**
     * Brings a subsampled chroma plane to full resolution, each sample repeated over its block:
     * the result holds width by height bytes, row by row.
     */
    public final byte[] reorderBytes(byte[] plane) {
        int columns = ceilDiv(width, horizontal);
        byte[] result = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int rowStart = (y / vertical) * columns;
            for (int x = 0; x < width; x++) {
                int index = rowStart + x / horizontal;
                result[y * width + x] = index < plane.length ? plane[index] : 0;
            }
        }
        return result;
    }

    static int ceilDiv(int value, int divisor) {
        return (value + divisor - 1) / divisor;
    }
}
