package com.aspose.slides.internal.glyphpaint;

import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.graphics.BitmapImage;
import com.aspose.slides.internal.graphics.Brush;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.graphics.RenderState;
import com.aspose.slides.internal.svg.paint.PatternElement;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Builds the paint of an SVG pattern (SVG 1.1, section 13.3): the pattern contents are rendered
 * once into a tile bitmap of the pattern's width and height, and the tile is repeated from the
 * pattern's x and y through the patternTransform.
 */
final class PatternRenderer {
    private PatternRenderer() {
    }

    /**
     * Returns null when the pattern tile has no area, so that the caller paints nothing. The
     * opacity is the fill or stroke opacity of the painted element; the tile keeps the pattern
     * contents' own opacities.
     */
    static Brush createPaint(PatternElement pattern, SvgTreeRenderer svgTreeRenderer, SvgStyle svgStyle, FloatRectangle bounds, FloatRectangle viewport, float opacity) {
        pattern.resolveHref(svgTreeRenderer.getStyles());
        LengthConverter lengths = svgTreeRenderer.getResources();
        // Units code 1 is objectBoundingBox: x, y, width and height are fractions of the bounds.
        boolean boundingBoxUnits = pattern.getPatternUnits() == 1;
        SizeF reference = boundingBoxUnits ? bounds.getSize() : viewport.getSize();
        int previous = lengths.unitMode;
        lengths.unitMode = boundingBoxUnits ? 1 : 0;
        float x;
        float y;
        float width;
        float height;
        try {
            x = lengths.convertValue(pattern.getX(), "x", pattern, reference.copy());
            y = lengths.convertValue(pattern.getY(), "y", pattern, reference.copy());
            width = lengths.convertValue(pattern.getWidth(), "width", pattern, reference.copy());
            height = lengths.convertValue(pattern.getHeight(), "height", pattern, reference.copy());
        } finally {
            lengths.unitMode = previous;
        }
        if (boundingBoxUnits) {
            x += bounds.getX();
            y += bounds.getY();
        }
        int tileWidth = (int) SystemMath.ceiling(width);
        int tileHeight = (int) SystemMath.ceiling(height);
        if (!(width > 0.0f) || !(height > 0.0f) || tileWidth <= 0 || tileHeight <= 0) {
            return null;
        }

        // The tile content is mapped by the viewBox when there is one, else by the bounds for
        // objectBoundingBox content units (code 1).
        Matrix content = new Matrix();
        SvgRect viewBox = pattern.getViewBox();
        FloatRectangle viewBoxRect = null;
        if (viewBox != null) {
            viewBoxRect = viewBox.transform(lengths);
            String preserveAspectRatio = pattern.attributes.getAttribute("preserveAspectRatio", "xMidYMid");
            content.multiply(svgTreeRenderer.getTransformResolver().computeViewBox(
                    new float[]{viewBoxRect.getX(), viewBoxRect.getY(), viewBoxRect.getWidth(), viewBoxRect.getHeight()}, width, height, preserveAspectRatio), 0);
        } else if (pattern.getPatternContentUnits() == 1) {
            content.scale(bounds.getWidth(), bounds.getHeight(), 0);
        }

        BitmapImage tile = new BitmapImage(new Size(tileWidth, tileHeight));
        Graphics canvas = Graphics.fromImage(tile);
        try {
            canvas.setPageScale(new Matrix());
            // Contents outside the tile are cut off, as the pattern's overflow is hidden.
            canvas.setClipRegion(new PathSegmentList(new FloatRectangle(0.0f, 0.0f, width, height)));
            SvgTreeRenderer tileRenderer = new SvgTreeRenderer(canvas, svgTreeRenderer.getLoader(), svgTreeRenderer.getStyles(), lengths,
                    svgTreeRenderer.getTextMetrics(), svgTreeRenderer.getTransformResolver(), svgTreeRenderer.getOptions());
            tileRenderer.pushTransform(content);
            try {
                ElementRenderer.render(tileRenderer, pattern, new SizeF(width, height));
            } finally {
                tileRenderer.popTransform();
            }
        } finally {
            canvas.dispose();
        }

        RenderState brush = new RenderState(tile);
        Matrix transform = pattern.createTransform(lengths, viewport.getSize());
        transform.translate(x, y, 0);
        brush.setTransform(transform);
        return brush;
    }
}
