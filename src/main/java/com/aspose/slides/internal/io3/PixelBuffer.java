package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.imaging.PixelConsumer;

/**
 * Represents a pixel buffer.
 */
public class PixelBuffer implements PixelConsumer {
    /**
     * Gets the pixels.
     *
     * @return The pixels.
     */
    private int[] pixels;

    /**
     * Gets the pixels.
     *
     * @return The pixels.
     */
    public final int[] getPixels() {
        return this.pixels;
    }

    /**
     * Initializes a new instance of the {@link PixelBuffer} class.
     *
     * @param rect Destination rectangle.
     */
    public PixelBuffer(IntRectangle rect) {
        // The field initializer runs before this body, so copyTo writes into this buffer's own
        // rectangle.
        rect.copyTo(this.rect);
    }

    IntRectangle rect = new IntRectangle();

    /**
     * Consumes the specified pixel region.
     *
     * @param region Pixel region.
     * @param buffer Array of pixels.
     * @param start Start pixel position.
     * @param end End pixel position.
     */
    @Override
    public final void consume(IntRectangle region, int[] buffer, IntPoint2 start, IntPoint2 end) {
        // A region equal to rect is adopted without copying, so later overlapping regions write
        // into the caller's array.
        if (region.equals(rect.copy())) {
            this.pixels = buffer;
            return;
        }

        // Only the overlap with rect is copied; a region that does not overlap is ignored.
        IntRectangle area = IntRectangle.intersect(rect.copy(), region.copy()).copy();
        if (area.getWidth() > 0 && area.getHeight() > 0) {
            // Allocated on the first overlap and zero-filled, so pixels never delivered read as 0.
            // Allocation failure is reported as TiffFormatException2.
            if (this.pixels == null) {
                try {
                    // Use long arithmetic to calculate the length.
                    long size = ((long) rect.getWidth()) * rect.getHeight();
                    if (size > Integer.MAX_VALUE) {
                        throw new TiffFormatException2(
                                "Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    }
                    int length = (int) size;

                    this.pixels = new int[length];
                } catch (OutOfMemoryError error) {
                    throw new TiffFormatException2(
                            "Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                } catch (OverflowException exception) {
                    throw new TiffFormatException2(
                            "Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                }
            }

            // Calculate start index in the source array.
            int sourceIndex = (area.getTop() - region.getTop()) * region.getWidth();
            // Calculate start index in the destination array.
            int destinationIndex = (area.getTop() - rect.getTop()) * rect.getWidth();

            // Optimize copying for straight case.
            if (region.getLeft() == rect.getLeft() && region.getRight() == rect.getRight()) {
                int length = area.getWidth() * area.getHeight();
                System.arraycopy(buffer, sourceIndex, this.pixels, destinationIndex, length);
            } else {
                // For rect (0,0,10,10) and region (4,2,3,5), copying starts at source 0 and
                // destination 24, then advances 3 and 10 per row.
                sourceIndex += (area.getLeft() - region.getLeft());
                destinationIndex += (area.getLeft() - rect.getLeft());
                int incrementSource = region.getWidth();
                int incrementDestination = rect.getWidth();

                for (int yIndex = 0; yIndex < area.getHeight(); yIndex++) {
                    System.arraycopy(buffer, sourceIndex, this.pixels, destinationIndex, area.getWidth());
                    sourceIndex += incrementSource;
                    destinationIndex += incrementDestination;
                }
            }
        }
    }
}
