package com.aspose.slides.internal.sinks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.PixelWriter;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.RasterContext;

/**
 * Holds the pixels written to an image whose target takes no writes. The pixels are kept in
 * memory at the image's size, packed ARGB, row by row; once the image is bound to the adapter,
 * its reads come from there and its later writes go there. With a palette, each written pixel is
 * kept as the palette entry nearest to it.
 */
public final class SinkAdapter implements PixelWriter {
    private final ColorSource palette;
    private RasterContext image;
    private IntRectangle bounds;
    private int[] data;

    /**
     * @param palette The image's palette, or null for an image without one.
     */
    public SinkAdapter(ColorSource palette) {
        this.palette = palette;
    }

    /**
     * Takes the size of the image whose pixels the adapter will hold. The image's present pixels
     * are read in at the first write that does not cover the whole image, so that the rest of the
     * image is kept.
     *
     * @return This adapter.
     */
    public SinkAdapter wrap(RasterContext image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        this.image = image;
        this.bounds = image.getBounds();
        this.data = null;
        return this;
    }

    /**
     * The pixels are all in memory.
     */
    @Override
    public boolean isStatic() {
        return true;
    }

    /**
     * Keeps the pixels of the rectangle; the parts outside the image are dropped.
     */
    @Override
    public void writePixels(IntRectangle rect, int[] pixels) {
        ensureWrapped();
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        IntRectangle area = IntRectangle.intersect(rect.copy(), bounds.copy());
        // The store is filled at the first write, even an empty one, while the image still reads
        // from its former target.
        if (data == null) {
            if (IntRectangle.areEqual(area, bounds)) {
                data = new int[bounds.getWidth() * bounds.getHeight()];
            } else {
                data = readImage();
            }
        }

        if (area.getWidth() <= 0 || area.getHeight() <= 0) {
            return;
        }

        int width = bounds.getWidth();
        for (int y = area.getTop(); y < area.getBottom(); y++) {
            int source = (y - rect.getTop()) * rect.getWidth() + (area.getLeft() - rect.getLeft());
            int target = y * width + area.getLeft();
            for (int x = area.getLeft(); x < area.getRight(); x++) {
                data[target++] = map(pixels[source++]);
            }
        }
    }

    /**
     * Hands the kept pixels of the rectangle, clipped to the image, to the consumer in one piece.
     */
    @Override
    public void readRect(IntRectangle rect, PixelConsumer consumer) {
        ensureWrapped();
        IntRectangle area = IntRectangle.intersect(rect.copy(), bounds.copy());
        if (area.getWidth() <= 0 || area.getHeight() <= 0) {
            return;
        }

        // Nothing was written yet: the image is bound to this adapter, so its former pixels are
        // no longer at hand and the fill colour is given.
        if (data == null) {
            data = image.allocatePixels(bounds.copy());
        }

        int width = bounds.getWidth();
        int[] pixels = new int[area.getWidth() * area.getHeight()];
        for (int y = area.getTop(), target = 0; y < area.getBottom(); y++, target += area.getWidth()) {
            System.arraycopy(data, y * width + area.getLeft(), pixels, target, area.getWidth());
        }

        consumer.consume(area.copy(), pixels, area.getLocation().copy(),
                new IntPoint2(area.getRight(), area.getBottom()));
    }

    /**
     * Packed data is served as the image serves it with no target bound: buffers sized for the
     * options, region by region.
     */
    @Override
    public void writeRect(IntRectangle rect, ProcessingOptions options, PackedWriter writer) {
        ensureWrapped();
        image.scheduleWrite(rect.copy(), writer, options);
    }

    private void ensureWrapped() {
        if (image == null) {
            throw new InvalidOperationException("The adapter holds no image; wrap one first.");
        }
    }

    /**
     * The image's present pixels, or the image's fill colour where it gives none.
     */
    private int[] readImage() {
        int[] present = image.readPixels(bounds.copy());
        if (present == null) {
            return image.allocatePixels(bounds.copy());
        }
        int[] copy = new int[bounds.getWidth() * bounds.getHeight()];
        System.arraycopy(present, 0, copy, 0, Math.min(present.length, copy.length));
        return copy;
    }

    private int map(int argb) {
        if (palette == null || palette.getCount() == 0) {
            return argb;
        }
        return palette.getEntry(palette.lookupIndex(argb));
    }
}
