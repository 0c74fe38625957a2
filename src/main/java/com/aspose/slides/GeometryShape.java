package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * A shape drawn from a geometry (preset or custom paths): auto shapes, connectors and picture
 * frames. The geometry holds the shape type; the style holds the theme references.
 */
public class GeometryShape extends Shape implements IGeometryShape
{
    private ShapeRecord geometry;
    private ShapeStyle shapeStyle;
    /**
     * The shape version for which the text was last fitted (see TextFrame); 0 before any fit.
     */
    long fittedVersion;

    GeometryShape(PresentationParent parent)
    {
        this(parent, new ShapeRecord(), null);
    }

    GeometryShape(PresentationParent parent, ShapeRecord geometry, IBaseShapeLock shapeLock)
    {
        super(parent, shapeLock);
        this.geometry = geometry;
        setRecord(geometry);
    }

    /**
     * The given values as keys (each mapped to itself), for membership tests.
     */
    static Dictionary<Integer, Integer> toLookup(int... values)
    {
        Dictionary<Integer, Integer> lookup = new Dictionary<Integer, Integer>();
        for (int value : values)
        {
            if (!lookup.containsKey(value))
                lookup.addItem(value, value);
        }
        return lookup;
    }

    ShapeRecord getGeometry()
    {
        return geometry;
    }

    final void setGeometry(ShapeRecord value)
    {
        geometry = value;
        setRecord(value);
        bumpVersion();
    }

    /**
     * The geometry record (guides, paths, text rectangle, shape type).
     */
    final ShapeRecord getGeometryData()
    {
        return geometry;
    }

    final ShapeRecord getGeometryRecord()
    {
        return geometry;
    }

    /**
     * The record the shape's outline paths are built from.
     */
    ShapeRecord getPathGeometry()
    {
        return geometry;
    }

    final ShapeRecord getShapeRecord()
    {
        return geometry;
    }

    /**
     * The adjust values of the shape's geometry, in order; editing one edits the geometry. A
     * geometry without guides gives an empty list.
     */
    final com.aspose.slides.Collections.Generic.List<AdjustmentValue> getAdjustments()
    {
        com.aspose.slides.Collections.Generic.List<AdjustmentValue> list =
                new com.aspose.slides.Collections.Generic.List<AdjustmentValue>();
        AdjustmentValue[] guides = geometry.getGuides();
        if (guides != null)
        {
            for (AdjustmentValue guide : guides)
                list.addItem(guide);
        }
        return list;
    }

    @Override
    public int getShapeType()
    {
        return geometry.getShapeType();
    }

    public void setShapeType(int value)
    {
        geometry.loadTemplate(value);
        bumpVersion();
    }

    /**
     * Whether the picture filling the shape has more than one frame (an animated GIF). False when
     * the shape has no picture fill.
     */
    boolean isMultiFrame()
    {
        IFillFormat fill = getFillFormat();
        return fill.getFillType() == 4 && hasMultiFrameImage(fill.getPictureFillFormat());
    }

    static boolean hasMultiFrameImage(IPictureFillFormat pictureFill)
    {
        IPPImage image = pictureFill != null ? pictureFill.getPicture().getImage() : null;
        return image != null
                && com.aspose.slides.internal.markup.ImageProcessor.isAnimatedGif(((PPImage) image).getBinaryData());
    }

    /**
     * The paths of the shape's geometry (custom or preset), in points within the shape's frame.
     */
    @Override
    public final IGeometryPath[] getGeometryPaths()
    {
        return geometry.buildGeometryPaths(this, 0f, 0f, getWidth(), getHeight());
    }

    /**
     * Makes the path, in points within the shape's frame, the shape's custom geometry.
     */
    @Override
    public final void setGeometryPath(IGeometryPath geometryPath)
    {
        SvgSlideImporter.setCustomGeometry(this, ShapeUtil.toGraphicsPathData(geometryPath),
                new FloatRectangle(), new com.aspose.slides.internal.drawing2d.Matrix());
        bumpVersion();
    }

    @Override
    public final IShapeStyle getShapeStyle()
    {
        return shapeStyle;
    }

    /**
     * Gives the shape a style of its own (with no references yet) when it has none.
     */
    final void createShapeStyle()
    {
        if (shapeStyle == null)
        {
            shapeStyle = new ShapeStyle(this);
            bumpVersion();
        }
    }

    final void removeStyle()
    {
        shapeStyle = null;
        bumpVersion();
    }

    @Override
    public long getVersion()
    {
        long v = super.getVersion();
        if (shapeStyle != null)
            v = (v + (shapeStyle.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return v;
    }

    /**
     * The placeholders whose text this one inherits, the nearest first (for a slide placeholder
     * its layout's, then the master's); a shape that is no placeholder has none.
     */
    Shape[] getChildShapes()
    {
        java.util.ArrayList<Shape> chain = new java.util.ArrayList<Shape>();
        for (Shape master = getMasterShape(); master != null; master = master.getMasterShape())
            chain.add(master);
        return chain.toArray(new Shape[0]);
    }

    /**
     * The given text transform (txXfrm) frame placed as this shape's frame is placed. It is given
     * in the coordinates the shape's own frame is given in (not relative to it), and the caller has
     * already added the shape's rotation to it, so it is placed as it is.
     */
    final ShapeFrame transformFrame(ShapeFrame frame)
    {
        return new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(),
                frame.getFlipH(), frame.getFlipV(), frame.getRotation());
    }

    private Object dataSource;

    /**
     * The element the shape was read from when it keeps settings the model has no place for (a
     * SmartArt drawing shape with its own text transform), else null.
     */
    final Object getDataSource()
    {
        return dataSource;
    }

    final void setDataSource(Object value)
    {
        dataSource = value;
    }

    /**
     * The group (a slide's shape tree, a group shape or a chart's user shapes) holding this shape.
     */
    final GroupShape getContainer()
    {
        return getParentShape();
    }

    final ShapeTransform getTransformData()
    {
        return getTransform();
    }

    /**
     * The fill of one path of the shape in the frame: that of special when given, else the shape's
     * own fill shaded by fillSource. The result is also kept in the fillSource slot of fillParams.
     */
    final ShapeFillParams computeFillParams(BaseRenderer renderer, ShapeFrame frame, com.aspose.slides.internal.drawing2d.CompositeShape path,
            ShapeFillParams[] fillParams, byte fillSource, IFillParamSource special, Shape[] relatedShapes, SlideRenderState state)
    {
        LineRenderContext lc = new LineRenderContext(frame, renderer.getTransform(), path, getSlide(), state);
        ShapeFillParams fill = special != null ? new ShapeFillParams(lc, special) : new ShapeFillParams(lc, getEffectiveFillFormat(), fillSource);
        if (fillParams != null && fillSource >= 0 && fillSource < fillParams.length)
            fillParams[fillSource] = fill;
        return fill;
    }

    /**
     * The outline of one path of the shape in the frame under the transform.
     */
    final LineStyler computeStrokeParams(ShapeFrame frame, com.aspose.slides.internal.drawing2d.Matrix transform,
            com.aspose.slides.internal.drawing2d.CompositeShape path, Shape[] relatedShapes, SlideRenderState state)
    {
        return new LineStyler(new LineRenderContext(frame, transform, path, getSlide(), state), getEffectiveLine());
    }

    /**
     * Draws the geometry's paths (filled and stroked as each path asks) in the frame, the picture
     * of a picture frame over them, then the text of an auto shape.
     */
    @Override
    void render(BaseRenderer context, SlideRenderState slideState, InterruptionToken token)
    {
        if (getHidden())
            return;
        token.throwIfInterruptionRequested();
        ShapeFrame f = getShapeFrame();
        if (Float.isNaN(f.getX()) || Float.isNaN(f.getY()) || Float.isNaN(f.getWidth()) || Float.isNaN(f.getHeight()))
            return;
        com.aspose.slides.internal.drawing2d.Matrix m = getFrameTransform(f);
        m.translate(f.getX(), f.getY());
        context.multiplyTransform(m);
        try
        {
            ShapeFrame local = new ShapeFrame(0f, 0f, f.getWidth(), f.getHeight(), f.getFlipH(), f.getFlipV(), f.getRotation());
            ShapeElement[] elements = getGeometry().buildShapeElements(this, 0f, 0f, f.getWidth(), f.getHeight());
            // A shape with a camera is drawn in 3-D (its shadow, glow and reflection with it); else flat with its effects.
            float dpi = context.getGraphics().getDpiX();
            IEffectFormatEffectiveData fx = EffectFormatEffectiveData.getCached((EffectFormatImpl) getEffectFormat());
            // A linked picture not loaded yet is loaded by its fill (ShapeFillParams), as an export's is.
            boolean picture = this instanceof PictureFrame && (((PictureFrame) this).getPictureFormat().getPicture().getImage() != null
                    || !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(((PictureFrame) this).getPictureFormat().getPicture().getLinkPathLong()));
            // The 3-D renderers flip the shape in its frame before the camera turns it, so they draw without the frame's flip.
            context.multiplyTransform(new com.aspose.slides.internal.drawing2d.Matrix(f.getFlipH() == 1 ? -1 : 1, 0, 0,
                    f.getFlipV() == 1 ? -1 : 1, f.getFlipH() == 1 ? f.getWidth() : 0, f.getFlipV() == 1 ? f.getHeight() : 0));
            boolean drawn = Shape3DRenderer.isFlatExtrusion(this)
                    ? new Shape3DRenderer(dpi).renderExtrudedShape(context, slideState, this, elements, local, null, null)
                    : new ExtrudedShapeRenderer(dpi).buildExtrudedModel(context, slideState, this, elements, local, null, null);
            context.popTransform();
            if (!drawn)
                for (ShapeElement e : elements)
                {
                    LineRenderContext lc = new LineRenderContext(local, context.getTransform(), e.getShapeData(), getSlide(), slideState);
                    LineStyler line = e.getStrokeSource() != 0 ? new LineStyler(lc, getEffectiveLine()) : null;
                    ShapeFillParams fill = e.getFillSource() != 0 ? new ShapeFillParams(lc, getEffectiveFillFormat(), e.getFillSource()) : null;
                    // The picture fills the frame's geometry over its fill as a picture fill does (cropped, with its image
                    // effects), and takes the frame's effects as the fill does.
                    ShapeFillParams[] layers = picture && fill != null ? new ShapeFillParams[] { fill,
                            new ShapeFillParams(lc, ((PictureFrame) this).getPictureFormat()) } : new ShapeFillParams[] { fill };
                    // The shadows and glow go once round what the frame draws: its fill where that covers the frame (a solid
                    // one opaque), else its picture over it.
                    ShapeFillParams edge = layers[fill != null && fill.getFillType() != 0
                            && (fill.getFillType() != 1 || (fill.getForeColor().getA() & 0xFF) == 0xFF) ? 0 : layers.length - 1];
                    for (ShapeFillParams p : layers)
                    {
                        LineStyler l = p == fill ? line : null;
                        if (fx.getOuterShadowEffect() != null && p == layers[0])
                            new OuterShadowRenderer(fx.getOuterShadowEffect()).draw(context, e.getShapeData(), edge, line, f);
                        if (fx.getGlowEffect() != null && p == layers[0])
                            new GlowEffectRenderer(fx.getGlowEffect()).renderGlow(context, e.getShapeData(), edge, line, f);
                        // Soft edge and blur draw the shape itself, softened or blurred.
                        if (fx.getSoftEdgeEffect() != null)
                            new SoftEdgeRenderer(fx.getSoftEdgeEffect()).render(context, e.getShapeData(), p, l, f);
                        else if (fx.getBlurEffect() != null)
                            new ShadowBlurRenderer(fx.getBlurEffect()).renderBlur(context, e.getShapeData(), p, l, f);
                        else
                            context.renderSegment(e.getShapeData(), l, p);
                        if (fx.getInnerShadowEffect() != null && edge != null && p == layers[layers.length - 1])
                            new InnerShadowRenderer(fx.getInnerShadowEffect()).render(context, e.getShapeData(), edge, line, f);
                    }
                }
            // A shape drawn in 3-D has the picture drawn over it as a picture fill does.
            else if (picture)
                for (ShapeElement e : elements)
                    if (e.getFillSource() != 0)
                        context.renderSegment(e.getShapeData(), null, new ShapeFillParams(new LineRenderContext(local, context.getTransform(),
                                e.getShapeData(), getSlide(), slideState), ((PictureFrame) this).getPictureFormat()));
        }
        finally
        {
            context.popTransform();
        }
        TextFrame text = this instanceof AutoShape ? ((AutoShape) this).getTextFrame()
                : this instanceof SmartArtShape ? ((SmartArtShape) this).getTextFrameInternal() : null;
        // 3-D text and text with an inner shadow are drawn by their renderers (which apply the text transform); else plainly.
        if (text != null && (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(text.getRawText()) || text.hasMathPortions())
                && !new ThreeDShapeRenderer(context.getGraphics().getDpiX()).tryRender3D(context, slideState, this, text)
                && !TextInnerShadowRenderer.renderInnerShadow(context, slideState, this, text))
        {
            context.multiplyTransform(text.getTextTransform(slideState));
            // Math is laid out in the bounds of the element being drawn (see MathLineContext).
            slideState.setTransformState(new FloatRectangle(0, 0, getWidth(), getHeight()));
            try
            {
                if (!text.render(context, slideState))
                    text.getLayout().render(context, slideState);
            }
            finally
            {
                context.popTransform();
            }
        }
    }
}
