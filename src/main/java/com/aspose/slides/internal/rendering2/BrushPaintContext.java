package com.aspose.slides.internal.rendering2;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

/**
 * Paints the colours of a path gradient brush over another outline: a brush with the same centre,
 * colours, focus, blend and wrap mode is built on source, and its pixels are those of that brush
 * under matrix (from source space to the raster).
 */
class BrushPaintContext implements PaintContext
{
    private final PaintContext context;

    BrushPaintContext(PathGradientBrush brush, Matrix matrix, CompositeShape source)
    {
        PathGradientBrush shaped = new PathGradientBrush(source);
        shaped.setCenterPoint(brush.getCenterPoint());
        shaped.setCenterColor(brush.getCenterColor());
        shaped.setSurroundColors(brush.getSurroundColors());
        shaped.setFocusScales(brush.getFocusScales());
        if (brush.getBlend() != null)
        {
            shaped.setBlend(brush.getBlend());
        }
        if (brush.getInterpolationColors() != null)
        {
            shaped.setInterpolationColors(brush.getInterpolationColors());
        }
        shaped.setWrapMode(brush.getWrapMode());
        context = shaped.createPaint().createContext(ColorModel.getRGBdefault(), null, null, matrix.getTransform(), null);
    }

    @Override
    public void dispose()
    {
        context.dispose();
    }

    @Override
    public ColorModel getColorModel()
    {
        return context.getColorModel();
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h)
    {
        return context.getRaster(x, y, w, h);
    }
}
