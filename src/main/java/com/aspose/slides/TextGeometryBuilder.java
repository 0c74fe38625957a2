package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Lays out the text of a frame to turn it into geometry: buildShapes collects the outline of each
 * drawn run with its portion properties, buildPath draws the text (or only its effects) into a
 * bitmap that covers it.
 */
class TextGeometryBuilder extends Chart3DStyle {
    /**
     * Outlines of the runs drawn while collecting, in drawing order, else null.
     */
    private List<CompositeShape> shapes;
    /**
     * The portion properties of each collected outline.
     */
    private List<PortionProperties> styles;
    /**
     * Whether drawString draws only the glow of the runs.
     */
    private boolean effectsOnly;

    /**
     * Draws onto the bitmap, one pixel per point; a null bitmap gives a renderer of its own 32 x 32
     * bitmap, for collecting outlines.
     */
    TextGeometryBuilder(ArcPath bitmap) {
        this(bitmap != null ? bitmap : new ArcPath(32, 32), bitmap == null);
    }

    private TextGeometryBuilder(ArcPath bitmap, boolean owns) {
        super(bitmap, bitmap.getWidth(), bitmap.getHeight());
        ownsCanvas = owns;
    }

    /**
     * The outlines of the text of the frame drawn under transform, one per run: lineStyle[0]
     * receives the portion properties of each outline (in step with the result) and
     * contentBounds[0] the bounds of all of them.
     */
    static CompositeShape[] buildShapes(BaseRenderer context, SlideRenderState state, GeometryShape shape,
            TextFrame textFrame, Matrix transform, List[] lineStyle, FloatRectangle[] contentBounds) {
        TextGeometryBuilder builder = new TextGeometryBuilder(null);
        try {
            builder.collect(state, textFrame, transform);
            FloatRectangle bounds = null;
            CompositeShape[] result = new CompositeShape[builder.shapes.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = builder.shapes.get_Item(i);
                if (result[i].getPointCount() != 0)
                    bounds = bounds == null ? result[i].getBounds().copy() : FloatRectangle.union(bounds, result[i].getBounds());
            }
            lineStyle[0] = builder.styles;
            contentBounds[0] = bounds != null ? bounds : new FloatRectangle();
            return result;
        } finally {
            builder.dispose();
        }
    }

    /**
     * The text of the frame (with effectsOnly, only the glow of its runs) drawn into a bitmap that
     * covers the text and the reach of its effects; bounds[0] receives that area in the
     * coordinates of the frame's text transform.
     */
    final ArcPath buildPath(SlideRenderState state, GeometryShape shape, TextFrame textFrame, FloatRectangle[] bounds,
            boolean effectsOnly) {
        Matrix transform = textFrame.getTextTransform(state);
        collect(state, textFrame, transform);
        FloatRectangle area = null;
        for (int i = 0; i < shapes.size(); i++) {
            if (shapes.get_Item(i).getPointCount() != 0)
                area = area == null ? shapes.get_Item(i).getBounds().copy() : FloatRectangle.union(area, shapes.get_Item(i).getBounds());
        }
        if (area == null)
            area = new FloatRectangle(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
        float margin = effectReach(textFrame);
        area = new FloatRectangle(area.getX() - margin, area.getY() - margin, area.getWidth() + 2 * margin,
                area.getHeight() + 2 * margin);
        bounds[0] = area.copy();

        ArcPath bitmap = new ArcPath(Math.max(1, (int) Math.ceil(area.getWidth())), Math.max(1, (int) Math.ceil(area.getHeight())));
        TextGeometryBuilder target = new TextGeometryBuilder(bitmap, false);
        try {
            target.effectsOnly = effectsOnly;
            Matrix matrix = transform.copy();
            matrix.multiply(new Matrix(1, 0, 0, 1, -area.getX(), -area.getY()), 1);
            target.setTransform(matrix);
            textFrame.render(target, state);
        } finally {
            target.dispose();
        }
        return bitmap;
    }

    private void collect(SlideRenderState state, TextFrame textFrame, Matrix transform) {
        shapes = new List<CompositeShape>();
        styles = new List<PortionProperties>();
        setTransform(transform.copy());
        textFrame.render(this, state);
    }

    /**
     * The widest reach of a glow or outer shadow of the frame's portions.
     */
    private static float effectReach(TextFrame textFrame) {
        float reach = 0;
        Iterator paragraphs = textFrame.getParagraphs().iterator();
        try {
            while (paragraphs.hasNext()) {
                Iterator portions = ((IParagraph) paragraphs.next()).getPortions().iterator();
                try {
                    while (portions.hasNext()) {
                        IEffectFormatEffectiveData effects = ((IPortion) portions.next()).getPortionFormat().getEffective().getEffectFormat();
                        if (effects.getGlowEffect() != null)
                            reach = Math.max(reach, (float) effects.getGlowEffect().getRadius());
                        if (effects.getOuterShadowEffect() != null)
                            reach = Math.max(reach, (float) (effects.getOuterShadowEffect().getDistance()
                                    + effects.getOuterShadowEffect().getBlurRadius()));
                    }
                } finally {
                    if (portions instanceof IDisposable)
                        ((IDisposable) portions).dispose();
                }
            }
        } finally {
            if (paragraphs instanceof IDisposable)
                ((IDisposable) paragraphs).dispose();
        }
        return reach;
    }

    /**
     * While collecting, keeps the run's outline (under the current transform) and its properties;
     * else draws the run, or with effectsOnly only its glow.
     */
    @Override
    public void drawString(String text, FloatRectangle location, PortionProperties font) {
        if (shapes == null) {
            if (!effectsOnly)
                super.drawString(text, location, font);
            else if (font.getGlow() != null)
                new GlowEffectRendererV2(font.getGlow()).renderGlow(this,
                        ShadowFilterFactory.layoutString(text, this, font, location.getLocation(), renderOptions, 0f, false), font);
            return;
        }
        if (text == null || text.length() == 0)
            return;
        java.awt.Font awtFont = font.getFont().getFontFile().getFont().deriveFont(font.getFontSize());
        java.awt.font.GlyphVector glyphs = awtFont.createGlyphVector(new java.awt.font.FontRenderContext(null, true, true), text);
        float spacing = font.getCharSpacing();
        if (spacing != 0) {
            for (int i = 1; i < glyphs.getNumGlyphs(); i++) {
                java.awt.geom.Point2D p = glyphs.getGlyphPosition(i);
                glyphs.setGlyphPosition(i, new java.awt.geom.Point2D.Double(p.getX() + spacing * i, p.getY()));
            }
        }
        CompositeShape outline = CompositeShape.fromShape(glyphs.getOutline(location.getX(), location.getY()));
        outline.applyMatrix(getTransform());
        shapes.addItem(outline);
        styles.addItem(font);
    }
}
