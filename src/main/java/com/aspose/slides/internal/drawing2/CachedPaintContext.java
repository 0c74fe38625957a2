/*
 * Wraps another PaintContext so that its pixels appear only inside a fixed rectangle, and returns
 * one reused raster for each tile request. Each getRaster call clears the cached raster, copies in
 * the base context's pixels for the part of the tile inside the region, and leaves the rest
 * zeroed. dispose passes on to the base context and drops both rasters.
 */
package com.aspose.slides.internal.drawing2;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

class CachedPaintContext implements PaintContext {
    private IntRectangle region;
    private PaintContext baseContext;
    private WritableRaster cachedRaster;
    private WritableRaster scratchRaster;


    CachedPaintContext(IntRectangle region, PaintContext baseContext) {
        this.region = region;
        this.baseContext = baseContext;
    }

    @Override
    public void dispose() {
        baseContext.dispose();
        cachedRaster = null;
        scratchRaster = null;
    }

    @Override
    public ColorModel getColorModel() {
        return baseContext.getColorModel();
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h) {
        // The rasters are reallocated only when missing or too small for the tile. Otherwise the
        // cache is reused and wiped by copying the never-written scratch raster over it, so pixels
        // outside the region do not keep data from an earlier tile.
        if (cachedRaster == null || cachedRaster.getWidth() < w || cachedRaster.getHeight() < h) {
            cachedRaster = getColorModel().createCompatibleWritableRaster(w, h);
            scratchRaster = getColorModel().createCompatibleWritableRaster(w, h);
        } else {
            cachedRaster.setRect(scratchRaster);
        }

        IntRectangle rect = new IntRectangle(x, y, w, h);
        // The tile is clipped to the region, e.g. tile (0,0,100,100) with region (50,50,200,200)
        // gives (50,50,50,50).
        rect = IntRectangle.intersect(rect, region);

        int iw = rect.getWidth();
        int ih = rect.getHeight();

        if (iw > 0 && ih > 0) {
            int ix = rect.getX();
            int iy = rect.getY();

            Raster baseRaster = baseContext.getRaster(ix, iy, iw, ih);
            Object dataBuffer = baseRaster.getDataElements(0, 0, iw, ih, null);
            // The offsets are relative to the tile origin, so in that example the block lands at
            // (50,50) of the cached raster.
            cachedRaster.setDataElements(ix - x, iy - y, iw, ih, dataBuffer);
        }

        return cachedRaster;
    }
}
