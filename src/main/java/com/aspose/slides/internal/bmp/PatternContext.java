/*
 * Paints a repeating 8x8 hatch for Java2D. The constructor stores the colors as ARGB ints and
 * inverts the device transform. getRaster then maps each device pixel's sample points back into
 * pattern space and asks isSet whether each point lies on a hatch line. A pixel whose samples are
 * all on or all off a line takes the foreground or background, and a partly covered one gets
 * blend's per-channel mix.
 */
package com.aspose.slides.internal.bmp;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Fills device pixels with an 8x8 hatch cell (metafile hatch styles 0 to 5) mapped through the
 * transform; with anti-aliasing each pixel averages 2x2 samples.
 */
final class PatternContext implements PaintContext
{
    private static final int CELL = 8;

    private final int style;
    private final int foreground;
    private final int background;
    private final ColorModel colorModel;
    private final boolean aaEnabled;
    private final AffineTransform inverse;

    PatternContext(int style, Color foreground, Color background, ColorModel cm, boolean aaEnabled, AffineTransform at)
    {
        this.style = style;
        this.foreground = foreground.getRGB();
        this.background = background.getRGB();
        this.colorModel = cm;
        this.aaEnabled = aaEnabled;
        AffineTransform inv;
        try
        {
            inv = at.createInverse();
        }
        catch (NoninvertibleTransformException e)
        {
            // A transform that can't be inverted, such as a zero scale, falls back to identity, so
            // the hatch is laid in device space instead of failing.
            inv = new AffineTransform();
        }
        this.inverse = inv;
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public ColorModel getColorModel()
    {
        return colorModel;
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h)
    {
        WritableRaster raster = colorModel.createCompatibleWritableRaster(w, h);
        Object fgData = colorModel.getDataElements(foreground, null);
        Object bgData = colorModel.getDataElements(background, null);
        int samples = aaEnabled ? 2 : 1;
        Point2D.Double src = new Point2D.Double();
        Point2D.Double dst = new Point2D.Double();
        for (int j = 0; j < h; j++)
        {
            for (int i = 0; i < w; i++)
            {
                int hits = 0;
                for (int sy = 0; sy < samples; sy++)
                {
                    for (int sx = 0; sx < samples; sx++)
                    {
                        // Sample centers inside the pixel: with two samples per axis the offsets
                        // are 0.25 and 0.75, giving four points; with one sample it is the center,
                        // 0.5.
                        src.setLocation(x + i + (sx + 0.5) / samples, y + j + (sy + 0.5) / samples);
                        inverse.transform(src, dst);
                        // floor, not a cast, so a negative pattern coordinate such as -0.5 lands
                        // at -1 rather than 0, which keeps the hatch continuous across the origin.
                        if (isSet((int)Math.floor(dst.x), (int)Math.floor(dst.y)))
                        {
                            hits++;
                        }
                    }
                }
                int total = samples * samples;
                if (hits == total)
                {
                    raster.setDataElements(i, j, fgData);
                }
                else if (hits == 0)
                {
                    raster.setDataElements(i, j, bgData);
                }
                else
                {
                    raster.setDataElements(i, j, colorModel.getDataElements(blend(hits, total), null));
                }
            }
        }
        return raster;
    }

    /**
     * Whether the hatch cell has a line at pattern coordinates (px, py).
     */
    private boolean isSet(int px, int py)
    {
        // floorMod keeps cx and cy in 0..7 for negative coordinates: floorMod(-1, 8) is 7, where %
        // would give -1.
        int cx = Math.floorMod(px, CELL);
        int cy = Math.floorMod(py, CELL);
        switch (style)
        {
            case 0: // horizontal
                return cy == 0;
            case 1: // vertical
                return cx == 0;
            case 2: // forward diagonal, top left to bottom right
                return cx == cy;
            case 3: // backward diagonal, bottom left to top right
                // Anti-diagonal cells: (7,0), (6,1), ... (0,7).
                return cx + cy == CELL - 1;
            case 4: // cross
                return cx == 0 || cy == 0;
            case 5: // diagonal cross
                return cx == cy || cx + cy == CELL - 1;
            default: // not a hatch style: solid foreground
                return true;
        }
    }

    private int blend(int hits, int total)
    {
        int result = 0;
        // Each of the four 8-bit channels, alpha included, is mixed on its own.
        for (int shift = 0; shift < 32; shift += 8)
        {
            int f = (foreground >>> shift) & 0xff;
            int b = (background >>> shift) & 0xff;
            // Rounded weighted average. With foreground channel 255, background 0 and 1 hit of 4,
            // this gives (255 + 0 + 2) / 4 = 64.
            int c = (f * hits + b * (total - hits) + total / 2) / total;
            result |= c << shift;
        }
        return result;
    }
}
