package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.color.GlyphWriter;

/**
 * Called for each row band of a rectangle that is walked through.
 */
public interface RowHandler {
    void handleRow(GlyphWriter rect);
}
