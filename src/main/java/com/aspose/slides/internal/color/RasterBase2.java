package com.aspose.slides.internal.color;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Base of the palette images and frames that are saved as blocks of a stream: their pixels are
 * loaded through the pixel source and written through {@link #writeIntRows}, their palette is the
 * region's source, and their alpha is their transparency.
 */
public abstract class RasterBase2 extends RasterRegion {

    /**
     * @param palette The palette, or null for none.
     */
    protected RasterBase2(ColorMap palette) {
        super(palette);
    }

    /**
     * Whether the raster has a transparent colour.
     */
    public abstract boolean isTransparent();

    public abstract void setTransparent(boolean value);

    /**
     * The alpha of such a raster is its transparency.
     */
    @Override
    public boolean isFinal() {
        return isTransparent();
    }

    @Override
    public void setSkipCache(boolean value) {
        setTransparent(value);
    }

    /**
     * The pixels are palette indexes while a palette is set.
     */
    @Override
    public boolean isIndexed() {
        return getSource() != null;
    }

    /**
     * The background colour.
     */
    @Override
    public int getSample() {
        return getBackgroundColor();
    }

    /**
     * Writes the pixels of the rectangle: packed ARGB, row by row, the rectangle's width per row.
     */
    public void writeIntPixels(IntRectangle rect, int[] pixels) {
        throwIfDisposed();
        writeIntRows(rect.copy(), pixels);
    }

    /**
     * Stores the pixels of the rectangle; reached through {@link #writeIntPixels} once the raster
     * is checked not to be disposed.
     */
    protected abstract void writeIntRows(IntRectangle rect, int[] pixels);

    /**
     * Writes the raster to the stream, at its current position, in its stream format.
     */
    protected abstract void writeTo(ByteStream stream);
}
