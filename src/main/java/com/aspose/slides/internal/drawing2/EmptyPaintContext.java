package com.aspose.slides.internal.drawing2;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints nothing: every pixel it gives is fully transparent.
 */
class EmptyPaintContext implements PaintContext {
    private WritableRaster blank;

    @Override
    public void dispose() {
        blank = null;
    }

    @Override
    public ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h) {
        // The raster is never written, so one all-zero raster serves every request no larger than
        // it.
        if (blank == null || blank.getWidth() < w || blank.getHeight() < h) {
            blank = getColorModel().createCompatibleWritableRaster(w, h);
        }
        return blank;
    }
}
