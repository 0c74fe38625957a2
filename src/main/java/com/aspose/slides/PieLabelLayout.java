/*
 * A drawing target that paints nothing and instead records text labels. Each drawString builds a
 * text shape and stores it in three parallel lists: the shape, its position rectangle and its
 * portion properties. The other drawing primitives throw NotImplementedException, and the bounds
 * are always empty.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.util.MarkupHelper;

class PieLabelLayout extends AbstractDrawable {
    private List<CompositeShape> labels;
    private List<FloatRectangle> points;
    private List<PortionProperties> series;

    public final List<CompositeShape> getLabels() {
        return labels;
    }

    public final List<FloatRectangle> getPoints() {
        return points;
    }

    public PieLabelLayout(int initialCapacity, int width, float r, float p) {
        super(initialCapacity, width, r, p);

        // An identity Matrix is applied at construction, before the lists are created.
        applyTransform(new Matrix());
        labels = new List<CompositeShape>();
        points = new List<FloatRectangle>();
        series = new List<PortionProperties>();

    }

    @Override
    public void renderSegment(CompositeShape shape, LineStyler extrudeWidth, ShapeFillParams value) {
        throw new NotImplementedException();
    }

    @Override
    public void drawPathSegment(RasterImageSaver path, int debugId, int value) {
        throw new NotImplementedException();
    }

    @Override
    public void drawRectangleSegment(RasterImageSaver plotBox, int debugId, int bit, int value, int height) {
        throw new NotImplementedException();
    }


    @Override
    public void drawString(String text, FloatRectangle point, PortionProperties font) {
        ManagedFont managedFont = font.getFont().getFontFile();
        int style = managedFont.getStyle();
        FontFamily family = managedFont.getFamily();

        float offset = font.getFontSize();

        // The ascent share of the line height is scaled by the font's graphics size. Ascent 800,
        // line height 1000 and size 20 give a height of 16.
        float height = ((float) family.getAscent2(style) / family.getLineHeight(style)) *
                managedFont.getSizeForGraphics(graphics);

        // Y moves up by the ascent height plus the escapement percentage of the font size. Size
        // 10, escapement 30, height 16 and Y 100 give 100 - (16 + 3) = 81.
        point.setY(point.getY() - (height + offset * font.getEscapement() / 100f));
        // Any nonzero escapement shrinks the text size to 66 percent, so size 10 becomes 6.6. This
        // happens after the Y shift, which used the full size.
        if (font.getEscapement() != 0)
            offset *= 0.66f;

        CompositeShape result = new CompositeShape();
        result.addText(text, family, style, offset, point.getLocation().getPoint(), renderOptions);

        // When canvas2 is set, its brush fills the label, and the position rectangle is
        // transformed and copied back into point in place.
        final ITrackFontBrush trackFontBrush = canvas2;
        if (trackFontBrush != null) {
            IBrush brush = MarkupHelper.toBrush(trackFontBrush);
            result.setBrush(brush);
            
            final FloatRectangle rc = trackFontBrush.transformRect(point.copy());
            rc.copyTo(point);
        }

        // The three lists grow together, so one index links a label to its rectangle and its font.
        // A copy of point is stored, so later changes to the caller's rectangle do not reach the
        // list.
        labels.addItem(result);
        points.addItem(point.copy());
        series.addItem(font);
    }

    @Override
    public void drawImage(IPPImage pictureFill, FloatRectangle bounds, FloatRectangle textBounds,
                          ImageOptions imageParameters) {
        throw new NotImplementedException();
    }

    @Override
    FloatRectangle getBounds() {
        // A new empty rectangle is returned on each call, and setBounds discards its value.
        return new FloatRectangle();
    }

    @Override
    void setBounds(FloatRectangle value) {
    }

    public final List<PortionProperties> getSeries() {
        return series;
    }
}
