package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelHandler;
import com.aspose.slides.internal.imaging.PixelSource;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Base of the raster images and frames: their size, what a writer asks of them (alpha, palette
 * use, background sample) and the pixel source their pixels are loaded from. The raster owns its
 * pixel source and disposes it.
 */
public abstract class RasterBase extends DisposableObject {

    private PixelSource pixelSource;

    protected RasterBase() {
    }

    /**
     * The width in pixels.
     */
    public abstract int getWidth();

    /**
     * The height in pixels.
     */
    public abstract int getHeight();

    /**
     * Whether the raster has alpha (transparent) pixels.
     */
    public abstract boolean isFinal();

    /**
     * Sets whether the raster has alpha (transparent) pixels.
     */
    public abstract void setSkipCache(boolean value);

    /**
     * Whether the pixels are indexes into a palette.
     */
    public abstract boolean isIndexed();

    /**
     * The background sample colour, as packed ARGB.
     */
    public abstract int getSample();

    /**
     * Whether all the pixels are present: the raster has a pixel source. Rasters made of frames
     * ask their frames instead.
     */
    public boolean isComplete() {
        return pixelSource != null;
    }

    /**
     * Prepares the frames of the raster. A raster that is no container of frames has none, so
     * the base only checks that it is not disposed.
     */
    public void prepareFrames() {
        throwIfDisposed();
    }

    public PixelSource getPixelSource() {
        return pixelSource;
    }

    /**
     * Sets the source the pixels are loaded from. The replaced source is disposed when it is
     * IDisposable; setting the present source again does nothing.
     */
    public void setPixelSource(PixelSource value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value != pixelSource) {
            IDisposable disposable = TypeCasts.as(pixelSource, IDisposable.class);
            if (disposable != null) {
                disposable.dispose();
            }
            pixelSource = value;
        }
    }

    /**
     * Whether the pixel source gives raw (packed) data; false without a pixel source.
     */
    public boolean isRawDataAvailable() {
        throwIfDisposed();
        return pixelSource != null && pixelSource.isRawDataAvailable();
    }

    /**
     * The layout of the raw data the pixel source gives, or null without a pixel source.
     */
    public RawDataSettings getRawDataSettings() {
        throwIfDisposed();
        return pixelSource == null ? null : pixelSource.getRawDataSettings();
    }

    /**
     * Same as {@link #isRawDataAvailable()}.
     */
    public boolean isRawData() {
        return isRawDataAvailable();
    }

    /**
     * Same as {@link #getRawDataSettings()}.
     */
    public RawDataSettings getRawSettings() {
        return getRawDataSettings();
    }

    /**
     * Loads the pixels of the rectangle, clipped to the raster, into the handler.
     */
    public void loadPixels(IntRectangle rect, PixelHandler handler) {
        throwIfDisposed();
        IntRectangle area = clipToRaster(rect);
        requirePixelSource().loadPixels(area, handler);
    }

    /**
     * Loads the raw data of the rectangle, clipped to the raster, in the given layout into the
     * processor.
     */
    public void loadRawData(IntRectangle rect, RawDataSettings settings, RowProcessor processor) {
        throwIfDisposed();
        if (settings == null) {
            throw new ArgumentNullException("settings");
        }
        IntRectangle area = clipToRaster(rect);
        requirePixelSource().loadRawData(area, settings, processor);
    }

    /**
     * Disposes the pixel source before the base cleanup.
     */
    @Override
    protected void disposeManaged() {
        IDisposable disposable = TypeCasts.as(pixelSource, IDisposable.class);
        if (disposable != null) {
            disposable.dispose();
        }
        pixelSource = null;
        super.disposeManaged();
    }

    private PixelSource requirePixelSource() {
        if (pixelSource == null) {
            throw new InvalidOperationException("The raster has no pixel source to load pixels from.");
        }
        return pixelSource;
    }

    /**
     * The part of the rectangle inside the raster, which starts at the origin. An empty part is an
     * error.
     */
    private IntRectangle clipToRaster(IntRectangle rect) {
        IntRectangle area = IntRectangle.intersect(rect.copy(), new IntRectangle(0, 0, getWidth(), getHeight())).copy();
        if (area.getWidth() <= 0 || area.getHeight() <= 0) {
            throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
        }
        return area;
    }
}
