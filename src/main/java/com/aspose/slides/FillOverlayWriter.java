package com.aspose.slides;

import com.aspose.slides.internal.odf.FillOverlayEffect;

/**
 * Copies a fill overlay effect between IFillOverlay and the fillOverlay element of an effect list.
 */
class FillOverlayWriter {
    public static void read(IFillOverlay overlay, FillOverlayEffect element, PresentationLoadState state) {
        if (element == null) return;

        overlay.setBlend(element.getBlendMode());
        FillFormatSerializer.readFillFormat(overlay.getFillFormat(), element.getFillProperties(), state);
    }

    /**
     * A null effect writes no element.
     */
    public static void write(IFillOverlay overlay, FillOverlayEffect.OverlayCallback factory, PptxMediaExporter context) {
        if (overlay == null) return;

        FillOverlayEffect element = factory.createOverlay();
        element.setBlendMode(overlay.getBlend());
        FillFormatSerializer.writeFillFormat(overlay.getFillFormat(), element.getFillCallback(), context);
    }
}
