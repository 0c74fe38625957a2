package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * The raster renderer: draws slide content in points onto a Canvas (a Graphics2D), either one
 * supplied by the caller, where a page of pageWidth x pageHeight points is scaled onto a
 * width x height pixel area, or one made over a bitmap, drawn one pixel per point.
 */
class Chart3DStyle extends BaseRenderer {
    /**
     * Points per inch of the drawing coordinates; LineStyler pens are scaled from it.
     */
    private static final float POINTS_PER_INCH = 72f;

    private final float width;
    private final float height;
    private final float scaleX;
    private final float scaleY;
    private Matrix baseTransform;
    private FloatRectangle bounds;

    /**
     * Draws a page of pageWidth x pageHeight points onto the width x height area of graphics.
     */
    Chart3DStyle(Canvas graphics, float width, float height, float pageWidth, float pageHeight) {
        super(graphics);
        this.width = width;
        this.height = height;
        this.scaleX = width / pageWidth;
        this.scaleY = height / pageHeight;
        this.bounds = new FloatRectangle(0, 0, pageWidth, pageHeight);
        // The page scale is prepended to the caller's transform, so later offsets are in points.
        Matrix transform = getTransform();
        transform.scale(scaleX, scaleY, 0);
        setTransform(transform);
    }

    /**
     * Draws onto the bitmap, whose width x height pixels take one point each.
     */
    Chart3DStyle(ArcPath bitmap, float width, float height) {
        super(bitmap);
        this.width = width;
        this.height = height;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.bounds = new FloatRectangle(0, 0, width, height);
        setTransform(new Matrix());
    }

    @Override
    protected Matrix getBaseTransform() {
        return baseTransform;
    }

    @Override
    protected void applyTransform(Matrix value) {
        baseTransform = value.copy();
        graphics.setTransform(value);
        resetCurrentPoint();
    }

    /**
     * Horizontal resolution of the output in pixels per inch.
     */
    @Override
    public float getDefaultFontSize() {
        return POINTS_PER_INCH * scaleX;
    }

    /**
     * Vertical resolution of the output in pixels per inch.
     */
    @Override
    public float getGlyphSpacing() {
        return POINTS_PER_INCH * scaleY;
    }

    /**
     * Output width in pixels.
     */
    @Override
    public int getFillMode() {
        return (int) width;
    }

    /**
     * Output height in pixels.
     */
    @Override
    public int getStrokeMode() {
        return (int) height;
    }

    /**
     * Fills the shape with the fill (fill type 0 means none), then strokes it with the visible
     * line, its arrowheads filled with the line's paint.
     */
    @Override
    public void renderSegment(CompositeShape shape, LineStyler line, ShapeFillParams fillBrush) {
        if (shape == null || shape.getLength() == 0) {
            return;
        }
        if (fillBrush != null && fillBrush.getFillType() != 0) {
            TransformablePaint paint = new FillBrushBuilder(fillBrush).createPaint();
            if (paint != null) {
                graphics.fillPath(paint, shape);
            }
        }
        if (line != null && line.isVisible()) {
            Pen pen = line.toPenScaled(POINTS_PER_INCH);
            try {
                if (shape.getLength() > 1
                    && (line.getBeginArrowheadStyle() != 0 || line.getEndArrowheadStyle() != 0)) {
                    CompositeShape[] beginArrow = new CompositeShape[1];
                    CompositeShape[] endArrow = new CompositeShape[1];
                    CompositeShape path = smoothPath(shape, line, beginArrow, endArrow);
                    graphics.drawPath(pen, path);
                    fillArrow(pen, beginArrow[0], line.getBeginArrowheadStyle());
                    fillArrow(pen, endArrow[0], line.getEndArrowheadStyle());
                } else {
                    graphics.drawPath(pen, shape);
                }
            } finally {
                pen.dispose();
            }
        }
    }

    private void fillArrow(Pen pen, CompositeShape arrow, byte style) {
        // The open arrow (style 5) is two line segments, drawn with the line's pen.
        if (arrow != null && style == 5) {
            graphics.drawPath(pen, arrow);
        } else if (arrow != null) {
            graphics.fillPath(pen.getBrush(), arrow);
        }
    }

    /**
     * Draws the image at its own size with its top left corner at (left, top).
     */
    @Override
    public void drawPathSegment(RasterImageSaver path, int left, int top) {
        graphics.drawImage(path, (float) left, (float) top);
    }

    /**
     * Draws the image stretched over the rectangle.
     */
    @Override
    public void drawRectangleSegment(RasterImageSaver path, int left, int top, int width,
        int height) {
        graphics.drawImage(path, (float) left, (float) top, (float) width, (float) height);
    }

    /**
     * Draws the text with its baseline starting at the location, in the portion's font and size,
     * filled with the portion's fill and outlined with its visible line.
     */
    @Override
    public void drawString(String text, FloatRectangle location, PortionProperties font) {
        StringBuilder visible = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Joiner and directional controls draw nothing.
            if (c != (char) 0x200D && c != (char) 0x202D && c != (char) 0x202E && c != (char) 0x202C) {
                visible.append(c);
            }
        }
        if (visible.length() == 0) {
            return;
        }
        String str = visible.toString();
        float size = font.getFontSize();
        // Small caps as layoutText measures them: text starting lowercase is drawn uppercased at
        // the font's size ratio.
        if (font.getCapType() == 1 && Character.isLowerCase(str.charAt(0))) {
            str = str.toUpperCase();
            size *= font.getFont().getSizeRatio();
        }
        java.awt.Font awtFont = font.getFont().getFontFile().getFont().deriveFont(size);
        Graphics2D g = graphics.getGraphics();
        java.awt.font.GlyphVector glyphs = awtFont.createGlyphVector(g.getFontRenderContext(), str);
        float spacing = font.getCharSpacing();
        if (spacing != 0) {
            for (int i = 1; i < glyphs.getNumGlyphs(); i++) {
                java.awt.geom.Point2D p = glyphs.getGlyphPosition(i);
                glyphs.setGlyphPosition(i, new java.awt.geom.Point2D.Double(p.getX() + spacing * i, p.getY()));
            }
        }
        java.awt.Shape outline = glyphs.getOutline(location.getX(), location.getY());
        // Underline and strikethrough are bars of the font's own offset and thickness, painted with the glyphs.
        if (font.isUnderline() || font.getStrikethroughTypeValue() > 0) {
            java.awt.font.LineMetrics metrics = awtFont.getLineMetrics(str, g.getFontRenderContext());
            float advance = (float) glyphs.getLogicalBounds().getWidth();
            java.awt.geom.Area bars = new java.awt.geom.Area(outline);
            if (font.isUnderline())
                bars.add(new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Float(location.getX(),
                    location.getY() + metrics.getUnderlineOffset(), advance, metrics.getUnderlineThickness())));
            if (font.getStrikethroughTypeValue() > 0)
                bars.add(new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Float(location.getX(),
                    location.getY() + metrics.getStrikethroughOffset(), advance, metrics.getStrikethroughThickness())));
            outline = bars;
        }
        // A portion's glow and outer shadow go under its glyphs.
        if (font.getGlow() != null)
            new GlowEffectRendererV2(font.getGlow()).renderGlow(this, ShadowFilterFactory.layoutString(visible.toString(), this, font, location.getLocation(), renderOptions, 0f, false), font);
        if (font.getOuterShadow() != null)
            new OuterShadowRenderer2(font.getOuterShadow()).render(this, ShadowFilterFactory.layoutString(visible.toString(), this, font, location.getLocation(), renderOptions, 0f, false), font);
        ShapeFillParams fill = font.getFillData();
        if (fill != null && fill.getFillType() != 0) {
            TransformablePaint paint = new FillBrushBuilder(fill).createPaint();
            if (paint != null) {
                graphics.fillPath(paint, outline);
            }
        }
        LineStyler line = font.getLineData();
        if (line != null && line.isVisible()) {
            Pen pen = line.toPenScaled(POINTS_PER_INCH);
            try {
                graphics.drawPath(pen, outline);
            } finally {
                pen.dispose();
            }
        }
    }

    /**
     * Draws the srcRect part of the picture (in its pixels) stretched over rect.
     */
    @Override
    public void drawImage(IPPImage picture, FloatRectangle rect, FloatRectangle srcRect,
        ImageOptions imageOptions) {
        BufferedImage image = picture.getSystemImage();
        if (image == null || rect.getWidth() <= 0 || rect.getHeight() <= 0) {
            return;
        }
        int sx = Math.max(0, Math.round(srcRect.getX()));
        int sy = Math.max(0, Math.round(srcRect.getY()));
        int sw = Math.min(image.getWidth() - sx, Math.round(srcRect.getWidth()));
        int sh = Math.min(image.getHeight() - sy, Math.round(srcRect.getHeight()));
        if (sw <= 0 || sh <= 0) {
            return;
        }
        BufferedImage part = sx == 0 && sy == 0 && sw == image.getWidth() && sh == image.getHeight()
            ? image : image.getSubimage(sx, sy, sw, sh);
        AffineTransform place = new AffineTransform();
        place.translate(rect.getX(), rect.getY());
        place.scale(rect.getWidth() / sw, rect.getHeight() / sh);
        graphics.getGraphics().drawImage(part, place, null);
    }

    @Override
    FloatRectangle getBounds() {
        return bounds;
    }

    @Override
    void setBounds(FloatRectangle value) {
        bounds = value;
    }
}
