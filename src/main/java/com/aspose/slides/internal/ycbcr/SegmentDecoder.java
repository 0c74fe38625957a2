package com.aspose.slides.internal.ycbcr;

/**
 * Decodes interleaved subsampled YCbCr data (PlanarConfiguration 1) of a block: data units of
 * horizontal by vertical luma samples, row by row, followed by one Cb and one Cr sample, the
 * units in row order over the block. The result holds Y, Cb and Cr of every pixel, row by row.
 */
public class SegmentDecoder {
    private final int width;
    private final int height;
    private final int horizontal;
    private final int vertical;

    SegmentDecoder(int width, int height, int horizontal, int vertical) {
        this.width = width;
        this.height = height;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * The bytes of one data unit.
     */
    public final int getSampleSize() {
        return horizontal * vertical + 2;
    }

    /**
     * The bytes of the encoded data of the whole block.
     */
    public final long getEncodedLength() {
        return (long) SegmentLayout.ceilDiv(width, horizontal) * SegmentLayout.ceilDiv(height, vertical) * getSampleSize();
    }

    /**
     * Expands the data units into three bytes per pixel; units missing at the end of the data
     * leave their pixels 0.
     */
    public final byte[] decode(byte[] data) {
        int columns = SegmentLayout.ceilDiv(width, horizontal);
        int rows = SegmentLayout.ceilDiv(height, vertical);
        int unitSize = getSampleSize();
        byte[] result = new byte[width * height * 3];
        for (int unitRow = 0; unitRow < rows; unitRow++) {
            for (int unitColumn = 0; unitColumn < columns; unitColumn++) {
                int unit = (unitRow * columns + unitColumn) * unitSize;
                if (unit + unitSize > data.length) {
                    return result;
                }
                byte cb = data[unit + unitSize - 2];
                byte cr = data[unit + unitSize - 1];
                for (int dy = 0; dy < vertical; dy++) {
                    int y = unitRow * vertical + dy;
                    if (y >= height) {
                        break;
                    }
                    for (int dx = 0; dx < horizontal; dx++) {
                        int x = unitColumn * horizontal + dx;
                        if (x >= width) {
                            continue;
                        }
                        int target = (y * width + x) * 3;
                        result[target] = data[unit + dy * horizontal + dx];
                        result[target + 1] = cb;
                        result[target + 2] = cr;
                    }
                }
            }
        }
        return result;
    }
}
