/*
 * A Paint for hatch patterns that stores a style, a scale and a foreground/background color pair.
 * On each createContext it passes them to PatternContext together with a color model and a
 * combined transform. Null colors become fully transparent. Any alpha below 255 marks the paint
 * translucent, which decides both the fallback color model and the transparency that is reported.
 */
package com.aspose.slides.internal.bmp;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

final class HatchPaint implements Paint
{
    /**
     * A 24-bit RGB model without alpha, used as the fallback for opaque patterns.
     */
    final static ColorModel argbModel = new DirectColorModel(24, 0xFF0000, 0xFF00, 0xFF);
    final static ColorModel defaultModel = ColorModel.getRGBdefault();
    private static final Color transparent = new Color(0.0f, 0.0f, 0.0f, 0.0f);

    int style;
    float scale;
    Color foreground;
    Color background;
    boolean translucent;

    //System.Void HatchPaint::.ctor(int; float; Color; Color)
    public HatchPaint(int style, float scale, Color foreground, Color background)
    {
        // Missing colors are replaced before the alpha test, so a null background alone is enough
        // to make the paint translucent.
        if (background == null)
        {
            background = transparent;
        }

        if (foreground == null)
        {
            foreground = transparent;
        }

        if ((foreground.getAlpha() < 0xff) || (background.getAlpha() < 0xff))
        {
            translucent = true;
        }

        this.style = style;
        this.scale = scale;

        this.foreground = foreground;
        this.background = background;
    }

    //System.Void HatchPaint::.ctor(int; float; Color)
    public HatchPaint(int style, float scale, Color foreground)
    {
        this(style, scale, foreground, null);
    }

    //Java.PaintContext HatchPaint::createContext(ColorModel; Rectangle; Rectangle2D; AffineTransform; RenderingHints)
    @Override
    public PaintContext createContext(ColorModel cm,
        Rectangle deviceBounds,
        Rectangle2D userBounds,
        AffineTransform xform,
        RenderingHints hints)
    {
        // Antialiasing is on unless the hints ask for nearest-neighbour interpolation. An unset
        // key yields null, which also counts as enabled.
        boolean aaEnabled = hints.get(RenderingHints.KEY_INTERPOLATION) != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;

        // A translucent paint needs alpha, so it falls back to the default ARGB model when the
        // offered model has none; opaque paints fall back to the RGB model only when no model is
        // given.
        if ((cm == null) || (translucent && !cm.hasAlpha()))
        {
            cm = translucent ? defaultModel : argbModel;
        }

        // The pattern scale is applied first and the device transform after it. Example: scale 2
        // with a device transform that scales by 1.5 makes pattern cells 3 times their base size.
        AffineTransform at = AffineTransform.getScaleInstance(scale, scale);

        if (xform != null)
        {
            at.preConcatenate(xform);
        }

        return new PatternContext(style, foreground, background, cm, aaEnabled, at);
    }

    //System.Int32 HatchPaint::getTransparency()
    @Override
    public int getTransparency()
    {
        // This follows the alpha test made in the constructor.
        return translucent ? java.awt.Transparency.TRANSLUCENT : java.awt.Transparency.OPAQUE;
    }
}
