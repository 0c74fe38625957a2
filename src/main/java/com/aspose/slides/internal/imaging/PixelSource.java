package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.color.RawDataSettings;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Where a raster loads its pixels from: as packed ARGB pixels or, when available, as raw (packed)
 * rows in the source's own layout.
 */
public interface PixelSource {
    /**
     * Whether the source gives raw (packed) data.
     */
    boolean isRawDataAvailable();

    /**
     * The layout of the raw data the source gives.
     */
    RawDataSettings getRawDataSettings();

    /**
     * Loads the pixels of the rectangle into the handler.
     */
    void loadPixels(IntRectangle rect, PixelHandler handler);

    /**
     * Loads the raw data of the rectangle, in the given layout, into the processor.
     */
    void loadRawData(IntRectangle rect, RawDataSettings settings, RowProcessor processor);
}
