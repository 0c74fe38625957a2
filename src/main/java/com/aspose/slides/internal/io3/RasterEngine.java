package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.ColorModelHolder;
import com.aspose.slides.internal.imaging.PixelWriter;
import com.aspose.slides.internal.imaging.RasterSink;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.pixelops.PixelSlicer;
import com.aspose.slides.internal.sinks.SinkAdapter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Base class for all raster images.
 */
public abstract class RasterEngine extends RasterContext {
    protected RasterEngine() {}

    /**
     * Gets a value indicating whether the target is a raster sink.
     *
     * @return {@code true} if the target is a raster sink; otherwise, {@code false}.
     */
    @Override
    public final boolean isRasterSink() {
        // True only when the bound target is a RasterSink; processPixels uses the same test to
        // choose between forwarding and writing through writeRegion.
        return TypeCasts.isInstance2(getTarget(), RasterSink.class);
    }

    /**
     * Closes the current image and releases resources associated with the image.
     */
    @Override
    public final void close() {
        // The busy flag is set and then restored in finally under syncRoot, so it is reset even if
        // releaseState throws.
        synchronized (syncRoot) {
            try {
                setBusy(true);
                releaseState();
            } finally {
                restoreBusy(true);
            }
        }
    }

    /**
     * Renders the raster of the given size.
     *
     * @param width The width.
     * @param height The height.
     */
    protected abstract void renderRange(int width, int height);

    /**
     * Initializes state.
     */
    protected void initState() {
    }

    /**
     * Processes the pixels.
     *
     * @param rect The rect.
     * @param pixels The pixels.
     */
    @Override
    public final void processPixels(final IntRectangle rect, int[] pixels) {
        // When the target is not a RasterSink, pixels are written through writeRegion. Otherwise
        // they go straight to the target, and null pixels are skipped only on that second path.
        if (!TypeCasts.isInstance2(getTarget(), RasterSink.class)) {
            // Caching happens only for a write that covers the full bounds. The cache is packed at
            // 8 bits per pixel.
            if (IntRectangle.areEqual(rect, getBounds()) && isCachingEnabled()) {
                int bitsPerPixel = 8;
                setCachedData(PixelSlicer.pack(pixels, rect.copy(), bitsPerPixel));
            }

            writeRegion(rect.copy(), pixels);
            return;
        }

        if (pixels != null) {
            ((RasterSink) getTarget()).writePixels(rect.copy(), pixels);
        }
    }

    /**
     * Write pixel region to the output raster image.
     *
     * @param rect Pixel region to write.
     * @param pixels Array of pixels.
     */
    private void writeRegion(IntRectangle rect, int[] pixels) {
        // If any step throws a RuntimeException, the wrapped sink is disposed when it is
        // IDisposable and the exception is rethrown unchanged.
        PixelWriter sink = null;

        try {
            sink = new SinkAdapter(getSink());
            sink = ((SinkAdapter) sink).wrap(this);

            if (IntRectangle.areEqual(rect, getBounds())) {
                sink.writePixels(rect.copy(), pixels);
            } else {
                writeDirect(sink, rect.copy(), pixels);
            }

            // finishRender runs only after the pixels are written, using the whole image size
            // rather than the written rect.
            finishRender(sink, getImageWidth(), getImageHeight());
            return;
        } catch (RuntimeException exception) {
            if (TypeCasts.isInstance2(sink, IDisposable.class)) {
                ((IDisposable) sink).dispose();
            }

            throw exception;
        }
    }

    /**
     * Writes in the sink directly.
     *
     * @param sink The sink.
     * @param rect Sink rectangle to write.
     * @param pixels Array of pixels.
     */
    private void writeDirect(RasterSink sink, IntRectangle rect, int[] pixels) {
        sink.writePixels(rect.copy(), pixels);
    }

    /**
     * Configures the color models.
     *
     * @param imageModel The image model.
     * @param renderModel The RenderModel.
     */
    @Override
    protected void configure(ArgbPalette imageModel, ArgbPalette renderModel) {
        // The target gets the render model before the base class sees either model. A target that
        // is not a ColorModelHolder is left alone.
        ColorModelHolder holder = TypeCasts.cast(getTarget(), ColorModelHolder.class);
        if (holder != null) {
        	holder.setColorModel(renderModel);
        }

        super.configure(imageModel, renderModel);
    }

    /**
     * Releases the state.
     */
    private void releaseState() {}

    /**
     * The target is bound first. Rendering runs only for a non-null target, while initState always
     * runs. setLocked(true) is in finally, so the context ends locked even when rendering fails.
     */
    private void finishRender(RasterTarget rasterTarget, int width, int height) {
        try
        {
            assignTarget(rasterTarget);
            if (rasterTarget != null)
            {
                renderRange(width, height);
            }
            initState();
        }
        finally
        {
            setLocked(true);
        }
    }
}
