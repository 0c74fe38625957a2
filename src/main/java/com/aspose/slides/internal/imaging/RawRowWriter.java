package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.color.GlyphWriter;
import com.aspose.slides.internal.drawing2.IntPoint2;

/**
 * Receives raw pixel data read from a raster, one block of rows at a time.
 */
public interface RawRowWriter {
    /**
     * Takes the raw bytes of rect, laid out as the raw data settings of the read say; start is
     * its top-left point and end its exclusive bottom-right point.
     */
    void writeRow(GlyphWriter rect, byte[] data, IntPoint2 start, IntPoint2 end);
}
