package com.aspose.slides.internal.util;

import com.aspose.slides.IBrush;
import com.aspose.slides.ITrackFontBrush;

/**
 * Conversions between the brush views of markup objects.
 */
public final class MarkupHelper {
    private MarkupHelper() {
    }

    /**
     * The font-tracking brush seen as a brush, or null when the object is no brush.
     */
    public static IBrush toBrush(ITrackFontBrush trackFontBrush) {
        return trackFontBrush instanceof IBrush ? (IBrush) trackFontBrush : null;
    }
}
