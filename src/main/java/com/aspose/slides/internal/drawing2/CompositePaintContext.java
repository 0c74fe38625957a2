/*
 * Clips a wrapped paint context to a path's outline. getRaster makes a new raster compatible with
 * the wrapped color model and copies over only the pixels whose centre lies inside the outline;
 * all other pixels are left as created. Disposal and the color model are passed straight to the
 * wrapped context.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.awt.PaintContext;
import java.awt.Shape;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Limits a wrapped context's output to the inside of a device-space path; pixels whose centre
 * lies outside it stay blank.
 */
class CompositePaintContext implements PaintContext {
    private final Shape area;
    private final PaintContext baseContext;

    CompositePaintContext(CompositeShape path, PaintContext baseContext) {
        this.area = path.getOutline();
        this.baseContext = baseContext;
    }

    @Override
    public void dispose() {
        baseContext.dispose();
    }

    @Override
    public ColorModel getColorModel() {
        return baseContext.getColorModel();
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h) {
        WritableRaster result = getColorModel().createCompatibleWritableRaster(w, h);
        // When the requested rectangle misses the outline entirely, the wrapped context is never
        // asked for pixels.
        if (!area.intersects(x, y, w, h)) {
            return result;
        }

        Raster baseRaster = baseContext.getRaster(x, y, w, h);
        // The wrapped raster need not start at (0,0), so every read is offset by its own origin.
        int baseX = baseRaster.getMinX();
        int baseY = baseRaster.getMinY();
        // One buffer is reused across pixels: getDataElements fills it and returns it.
        Object pixel = null;
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                // Adding 0.5 tests the pixel centre; for example, x=10 and col=2 test 12.5.
                if (area.contains(x + col + 0.5, y + row + 0.5)) {
                    pixel = baseRaster.getDataElements(baseX + col, baseY + row, pixel);
                    result.setDataElements(col, row, pixel);
                }
            }
        }
        return result;
    }
}
