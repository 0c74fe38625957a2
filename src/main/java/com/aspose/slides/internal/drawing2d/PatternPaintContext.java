/*
 * Supplies AWT with rasters of an 8×8 pattern that repeats across device space, built from a
 * brush's fore and back colours. The constructor works out up to three RGBA tones once: dark,
 * light and fill. getRaster then picks a tone for each pixel from the subclass's isInPattern,
 * isNearPattern and isCorner tests. The light tone appears only when the soft flag is set.
 */
package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing2.ArgbColor;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

abstract class PatternPaintContext implements PaintContext {

    private boolean soft;

    private int lightR;
    private int lightG;
    private int lightB;
    private int lightA;

    private int darkR;
    private int darkG;
    private int darkB;
    private int darkA;

    private int fillR;
    private int fillG;
    private int fillB;
    private int fillA;

    protected PatternPaintContext(DibBrush brush, boolean softPattern) {
        soft = softPattern;

        ArgbColor foreColor = brush.getForeColor();
        ArgbColor backColor = brush.getBackColor();

        // Soft patterns make the dark tone 92% foreground. Example: fore R 200 and back R 100 give
        // 200·0.92 + 100·0.08 = 192. Hard patterns use the pure foreground.
        float darkFactor = softPattern ? 0.92f : 1.0f;

        darkR = blendChannel(foreColor.getR(), backColor.getR(), darkFactor);
        darkG = blendChannel(foreColor.getG(), backColor.getG(), darkFactor);
        darkB = blendChannel(foreColor.getB(), backColor.getB(), darkFactor);
        darkA = blendChannel(foreColor.getA(), backColor.getA(), darkFactor);

        fillR = (backColor.getR() & 0xFF);
        fillG = (backColor.getG() & 0xFF);
        fillB = (backColor.getB() & 0xFF);
        fillA = (backColor.getA() & 0xFF);

        // The soft light tone is 25% foreground, so 200 and 100 give 50 + 75 = 125. The hard value
        // 0 yields the back colour, but getRaster never shows light when not soft.
        float lightFactor = softPattern ? 0.25f : 0.0f;

        lightR = blendChannel(foreColor.getR(), backColor.getR(), lightFactor);
        lightG = blendChannel(foreColor.getG(), backColor.getG(), lightFactor);
        lightB = blendChannel(foreColor.getB(), backColor.getB(), lightFactor);
        lightA = blendChannel(foreColor.getA(), backColor.getA(), lightFactor);
    }

    @Override
    public void dispose() {
    }

    @Override
    public ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    @Override
    public Raster getRaster(int x0, int y0, int w, int h) {
        WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
        // Four ints per pixel in R, G, B, A order, matching the band order of the default RGB
        // colour model's compatible raster that setPixels fills.
        int[] data = new int[w * h * 4];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int pos = (j * w + i) * 4;

                // Tile coordinates come from device position rather than raster position, so
                // rasters requested for neighbouring areas join seamlessly.
                int x = (x0 + i) % 8;
                int y = (y0 + j) % 8;

                // The pattern test takes precedence, so a pixel that is both in and near the
                // pattern gets the dark tone.
                if (isInPattern(x, y)) {
                    data[pos + 0] = darkR;
                    data[pos + 1] = darkG;
                    data[pos + 2] = darkB;
                    data[pos + 3] = darkA;
                } else if (soft && isNearPattern(x, y)) {
                    data[pos + 0] = lightR;
                    data[pos + 1] = lightG;
                    data[pos + 2] = lightB;
                    data[pos + 3] = lightA;
                } else {
                    data[pos + 0] = fillR;
                    data[pos + 1] = fillG;
                    data[pos + 2] = fillB;
                    data[pos + 3] = fillA;
                }
            }
        }

        raster.setPixels(0, 0, w, h, data);
        return raster;
    }

    protected abstract boolean isInPattern(int x, int y);

    /**
     * The default near test checks the four neighbours through isInPattern. A subclass whose
     * isInPattern calls this method must override it.
     */
    protected boolean isNearPattern(int x, int y) {
        return isInPattern(x + 1, y) ||
               isInPattern(x - 1, y) ||
               isInPattern(x, y + 1) ||
               isInPattern(x, y - 1) ||
               isCorner(x, y);
    }

    protected abstract boolean isCorner(int x, int y);

    /**
     * Clamps the weight to [0, 1], then mixes the low 8 bits of each value. The (int) cast
     * truncates, so 192.7 becomes 192.
     */
    protected int blendChannel(int fg, int bg, double fgAlpha) {
        if (fgAlpha < 0.0)
            fgAlpha = 0.0f;
        if (fgAlpha > 1.0)
            fgAlpha = 1.0f;

        int blended = (int)((fg & 0xFF) * fgAlpha + (bg & 0xFF) * (1.0 - fgAlpha));
        return clampChannel(blended);
    }

    protected int clampChannel(int value) {
        return Math.min(255, Math.max(0, value));
    }
}
