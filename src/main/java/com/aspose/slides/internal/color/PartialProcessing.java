package com.aspose.slides.internal.color;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.regions.RegionProcessor;

/**
 * Feeds an area to a processor piece by piece, either in strips of whole rows from top to bottom
 * or row by row in the four-pass interlaced order.
 */
public final class PartialProcessing {
    /**
     * Bytes per pixel assumed when sizing a strip: one 32-bit ARGB value.
     */
    private static final int BYTES_PER_PIXEL = 4;

    private PartialProcessing() {
    }

    /**
     * Processes the rows of bounds top to bottom. The strips are as tall as the allocation limit
     * of BufferUtils allows (at least one row); without a limit the whole area is one strip.
     */
    public static void processSequential(IntRectangle bounds, RegionProcessor processor) {
        int width = bounds.getWidth();
        int height = bounds.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        int rowsPerStrip = height;
        long limit = BufferUtils.getMaxAllocationSize();
        if (limit > 0) {
            rowsPerStrip = (int) Math.max(1L, Math.min(height, limit / ((long) width * BYTES_PER_PIXEL)));
        }
        for (int row = 0; row < height; row += rowsPerStrip) {
            int rows = Math.min(rowsPerStrip, height - row);
            processor.process(new IntRectangle(bounds.getLeft(), bounds.getTop() + row, width, rows));
        }
    }

    /**
     * Processes single rows of bounds in the interlaced order: every 8th row from row 0, every
     * 8th row from row 4, every 4th row from row 2, then every 2nd row from row 1. width and
     * height give the size of the rows; rows start at the left and top of bounds.
     */
    public static void processInterlaced(IntRectangle bounds, int width, int height, RegionProcessor processor) {
        final int[] starts = {0, 4, 2, 1};
        final int[] steps = {8, 8, 4, 2};
        for (int pass = 0; pass < starts.length; pass++) {
            for (int row = starts[pass]; row < height; row += steps[pass]) {
                processor.process(new IntRectangle(bounds.getLeft(), bounds.getTop() + row, width, 1));
            }
        }
    }
}
