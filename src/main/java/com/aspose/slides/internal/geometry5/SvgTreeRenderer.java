/*
 * Walks a styled SVG element tree and draws it on a Graphics canvas. renderElement skips elements
 * that are not renderable and sends root elements to renderUseElement. Other elements get their
 * transform and clip path applied, and then renderVisibleElement checks visibility and display,
 * builds a shape, text or image for supported names, and recurses through renderChildren.
 * Transforms are kept by saving the canvas page scale on matrixStack and restoring it, so each
 * push is paired with a pop in a finally block. Runtime errors are rethrown unless
 * ErrorSettings.ignoreErrors is set, in which case drawing of that subtree stops quietly.
 */
package com.aspose.slides.internal.geometry5;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.css3.FontLoader;
import com.aspose.slides.internal.css3.FontSource;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.css3.TransformParser;
import com.aspose.slides.internal.styles.StyleRule;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.glyphpaint.SvgGlyphRenderer;
import com.aspose.slides.internal.glyphpaint.SvgStyleHelper;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.svg3.ClipBoundsProvider;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg3.SvgLoadException;
import com.aspose.slides.internal.svgdom.SvgRootElement;
import com.aspose.slides.internal.svgstructure.SvgImageElement;
import com.aspose.slides.internal.svgshapes.CircleElement;
import com.aspose.slides.internal.svgshapes.SvgEllipse;
import com.aspose.slides.internal.enums.SvgEnumConverter;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.svgshapes.SvgShapeElement;
import com.aspose.slides.internal.cssstyle.CssTextStyle;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.textrendering.TextRenderer;
import com.aspose.slides.internal.transform.FontCache;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class SvgTreeRenderer {
    private Graphics canvas;
    private final FontLoader options;
    private final SvgDocumentLoader loader;
    private final StyleRegistry styles;
    private final LengthConverter resources;
    private final FontSource textMetrics;
    private final TransformParser transformResolver;
    /**
     * Created when a text element is drawn and reused by the tspan and rawText elements below it,
     * so those draw through the text element that came before them.
     */
    private TextRenderer textRenderer;

    private final FontCache graphicsState = new FontCache();
    /**
     * Holds the page-scale matrices saved by pushTransform, restored in reverse order by
     * popTransform.
     */
    private final Stack<Matrix> matrixStack = new Stack<Matrix>();

    /**
     * A parsed transform equal to this all-zero matrix collapses the element, so renderElement
     * skips it and its children.
     */
    private final Matrix zeroMatrix = new Matrix(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

    /**
     * The position of a name in this list selects the case in renderVisibleElement; a name that
     * matches no case draws nothing itself, and only its children are drawn.
     */
    private static final AttributeNameTable supportedElements = new AttributeNameTable(
            new String[]{
                    "circle",
                    "ellipse",
                    "line",
                    "rect",
                    "polyline",
                    "polygon",
                    "path",
                    "text",
                    "tspan",
                    "rawText",
                    "image"
            });

    public final Graphics getCanvas() {
        return this.canvas;
    }

    public final FontLoader getOptions() {
        return this.options;
    }

    public final SvgDocumentLoader getLoader() {
        return this.loader;
    }

    public final StyleRegistry getStyles() {
        return this.styles;
    }

    public final LengthConverter getResources() {
        return this.resources;
    }

    public final FontSource getTextMetrics() {
        return this.textMetrics;
    }

    public final TransformParser getTransformResolver() {
        return this.transformResolver;
    }

    public final FontCache getGraphicsState() {
        return this.graphicsState;
    }

    public SvgTreeRenderer(Graphics canvas, SvgDocumentLoader loader, StyleRegistry styles, LengthConverter resources, FontSource textMetrics, TransformParser transformResolver, FontLoader options) {
        this.canvas = canvas;
        this.loader = loader;
        this.styles = styles;
        this.resources = resources;
        this.options = options;
        this.textMetrics = textMetrics;
        this.transformResolver = transformResolver;
    }

    /**
     * A rawText child is drawn only when its content is an SvgTextNode or its parent is a
     * CssTextStyle. Each child gets its own copy of size. When errors are ignored, an exception
     * from one child stops the loop, so later siblings are not drawn.
     */
    public final void renderChildren(CssStyleElement parent, SizeF size, PathSegmentList clip) {
        try {
            for (int i = 0; i < parent.getChildren().size(); i++) {
                CssStyleElement child = parent.getChildren().get(i);
                if (!"rawText".equals(child.name) ||
                        TypeCasts.isInstance2(child.getContent(), SvgTextNode.class) ||
                        TypeCasts.isInstance2(child.parent, CssTextStyle.class))
                    renderElement(child, size.copy(), clip);
            }
        } catch (RuntimeException ex) {
            if (!ErrorSettings.ignoreErrors) {
                throw ex;
            }
        }
    }

    public final void renderElement(CssStyleElement element, SizeF size, PathSegmentList clip) {
        if (!StyleParser.isRenderable(element)) {
            return;
        }

        // A root element found inside the tree is laid out as its own viewport by
        // renderUseElement, which returns before the transform and clip steps below.
        SvgRootElement use = TypeCasts.cast(element, SvgRootElement.class);
        if (use != null) {
            renderUseElement(use, size.copy(), clip);
            return;
        }

        boolean hasTransform = element.attributes.hasAttribute("transform");
        if (hasTransform) {
            // Percentages in the transform are resolved against size.
            Matrix transform = this.transformResolver.parseTransform(element.attributes.getAttribute("transform"), size.copy());
            if (transform.equals(this.zeroMatrix)) {
                return;
            }
            pushTransform(transform);
        }

        PathSegmentList savedClip = null;
        com.aspose.slides.internal.drawing2.PathSegmentList pendingClip = null;

        if (TypeCasts.isInstance2(element, ClipBoundsProvider.class)) {
            com.aspose.slides.internal.drawing2.PathSegmentList clipPath = com.aspose.slides.internal.glyphpaint.SvgStyleHelper.applyClipPath(this, (ClipBoundsProvider) element, size.copy(), element);

            if (clipPath != null) {
                // With no clip list being built, the clip path is intersected with the canvas
                // clip, and the old region is saved for restoring afterwards. Inside a clip
                // definition, the path is instead held back and appended to the outer list after
                // the element is drawn.
                if (clip == null) {
                    savedClip = getCanvas().getClipRegion();
                    getCanvas().intersectClip(clipPath, 1);
                } else {
                    pendingClip = clipPath;
                }
            }
        }

        try {
            renderVisibleElement(element, size.copy(), clip);
        } catch (RuntimeException ex) {
            if (!ErrorSettings.ignoreErrors) {
                throw ex;
            }
        } finally {
            // Cleanup runs even when rendering throws: the transform is popped first, then the
            // saved clip region is reapplied, then any held-back clip path is appended.
            if (hasTransform) {
                popTransform();
            }
            if (savedClip != null) {
                getCanvas().intersectClip(savedClip, 0);
            }
            if (pendingClip != null) {
                clip.append(pendingClip);
            }
        }
    }

    /**
     * Example: bounds at 10,20 sized 100.4 by 50 give size2 101 by 50. With a viewBox of 0 0 50 25
     * and a dstRect of 10,20,100,50, the matrix translates by the negated viewBox origin, scales
     * by 2 and 2, and translates by 10,20. Children are then measured against the 50 by 25
     * viewport size.
     */
    private void renderUseElement(SvgRootElement use, SizeF size, PathSegmentList clip) {
        FloatRectangle bounds = use.computeBounds(this.resources, size.copy()).copy();
        SizeF size2 = new SizeF((float) SystemMath.ceiling(bounds.getWidth()), (float) SystemMath.ceiling(bounds.getHeight()));
        PathSegmentList savedClip = (getCanvas().getClipRegion());
        boolean pushed = false;

        try {
            if (use.isClipping()) {
                // When the root clips, the canvas clip becomes the rounded-up bounds rectangle;
                // the region saved above is restored in finally whether or not this ran.
                getCanvas().setClipRegion(new PathSegmentList(new FloatRectangle(new PointD(bounds.getX(), bounds.getY()), size2.copy())));
            }

            Matrix matrix = new Matrix();
            SvgRect viewport = use.getViewBox();
            // Without a viewBox the rounded-up bounds act as the viewport, so the scale below
            // depends only on preserveAspectRatio fitting.
            SizeF viewportSize = (viewport != null ? viewport.transform(this.getResources()).getSize() : size2).copy();
            FloatRectangle dstRect = StyleParser.transformRect(use.getPreserveAspectRatio(), new FloatRectangle(PointD.Empty.copy(), viewportSize.copy()), bounds.copy()).copy();

            if (viewport != null) {
                matrix.translateInOrder(-viewport.transform(this.getResources()).getX(), -viewport.transform(this.getResources()).getY(), 1);
            }

            matrix.scaleInOrder(dstRect.getWidth() / viewportSize.getWidth(), dstRect.getHeight() / viewportSize.getHeight(), 1);
            matrix.translateInOrder(dstRect.getX(), dstRect.getY(), 1);

            pushTransform(matrix);
            // Tracks whether the push happened, so a failure before it does not pop a matrix that
            // belongs to an outer element.
            pushed = true;
            renderChildren(use, viewportSize.copy(), clip);
        } finally {
            if (pushed) {
                popTransform();
            }
            getCanvas().setClipRegion(savedClip);
        }
    }

    public final void pushTransform(Matrix transform) {
        // Saves the current page scale, then sets a copy multiplied by the element transform, so
        // nested transforms build up from the outside in.
        this.matrixStack.push(this.canvas.getPageScale());
        Matrix matrix = this.canvas.getPageScale().copy();
        matrix.multiplyInOrder(transform, 0);
        this.canvas.setPageScale(matrix);
    }

    public final void popTransform() {
        // Must pair with exactly one earlier pushTransform; an unpaired call would pop an outer
        // element's matrix.
        this.canvas.setPageScale(this.matrixStack.pop());
    }

    /**
     * Returns before drawing and before renderChildren when the element is hidden, collapsed or
     * has display none, so its whole subtree is skipped.
     */
    public final void renderVisibleElement(CssStyleElement element, SizeF size, PathSegmentList clip) {
        String visibility = element.attributes.getAttribute("visibility");
        if (StringHelper.equalsComparison2("hidden", visibility, (short) 3) || StringHelper.equalsComparison2("collapse", visibility, (short) 3))
            return;
        if (StringHelper.equalsComparison2("none", element.attributes.getAttribute("display"), (short) 3))
            return;

        if (!StyleParser.isDisplayable(element)) {
            return;
        }

        // For SvgStyle elements, font-face rules matched by the element's class in the text
        // metrics style sheet can also hide the element; the iterator is disposed if it supports
        // it.
        if (TypeCasts.isInstance2(element, com.aspose.slides.internal.svg3.SvgStyle.class)) {
            Iterator iterator = SvgStyleHelper.findFontFaces(getTextMetrics().getStyleSheet(), element.attributes.getAttribute("class"), null).iterator();
            try {
                while (iterator.hasNext()) {
                    StyleRule fontFace = (StyleRule) iterator.next();
                    if (StringHelper.equalsComparison2("hidden", fontFace.getVisibility(), (short) 3) || StringHelper.equalsComparison2("collapse", fontFace.getVisibility(), (short) 3))
                        return;
                    else if (StringHelper.equalsComparison2("none", fontFace.getDisplay(), (short) 3))
                        return;
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        try {
            // Inside a clip definition the clip rule decides the fill mode; otherwise the fill
            // rule does.
            int blendMode = SvgEnumConverter.toEnumValue(clip != null ? element.getClipRuleName() : element.getFillRuleName());

            switch (supportedElements.indexOf(element.name)) {
                case 0: {
                    CircleElement circle = (CircleElement) element;

                    CompositeShape shape = new CompositeShape(blendMode);
                    shape.addEllipse(circle.getBounds(this.resources, size.copy()).copy());

                    // Shapes inside a clip definition go with the clip list to renderPath;
                    // otherwise renderMarkers draws them on the canvas.
                    if (clip != null) {
                        SvgStyleHelper.renderPath(clip, shape, this, element, size.copy());
                    } else {
                        SvgStyleHelper.renderMarkers(this, shape, element, size.copy());
                    }
                    break;
                }
                case 1: {
                    SvgEllipse ellipse = (SvgEllipse) element;

                    CompositeShape shape = new CompositeShape(blendMode);
                    shape.addEllipse(ellipse.getBounds(this.resources, size.copy()).copy());

                    if (clip != null) {
                        SvgStyleHelper.renderPath(clip, shape, this, element, size.copy());
                    } else {
                        SvgStyleHelper.renderMarkers(this, shape, element, size.copy());
                    }
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6: {
                    // line, rect, polyline, polygon and path all build their geometry through
                    // SvgShapeElement and convert it to a shape with the chosen fill mode.
                    CompositeShape shape = PathGeometry.convertPath(((SvgShapeElement) element).buildGeometry(this.resources, size.copy()));
                    shape.setFillMode(blendMode);

                    if (clip != null) {
                        SvgStyleHelper.renderPath(clip, shape, this, element, size.copy());
                    } else {
                        SvgStyleHelper.renderMarkers(this, shape, element, size.copy());
                    }
                    break;
                }
                case 7: {
                    // Each text element replaces textRenderer, binding it to the current clip list
                    // for its tspan and rawText descendants.
                    this.textRenderer = new TextRenderer(this, clip);
                    this.textRenderer.renderTextStyle((CssTextStyle) element, size.copy());
                    break;
                }
                case 8: {
                    this.textRenderer.renderTextStyle((CssTextStyle) element, size.copy());
                    break;
                }
                case 9: {
                    // rawText is drawn only directly under text or tspan, where textRenderer has
                    // already been set by an enclosing text element.
                    if ("text".equals(element.parent.name) || "tspan".equals(element.parent.name)) {
                        this.textRenderer.renderTextElement((SvgTextNode) element, size.copy());
                    }
                    break;
                }
                case 10: {
                    try {
                        // An image that fails to load is skipped, so its children and later
                        // siblings are still drawn.
                        SvgGlyphRenderer.renderImage(this, (SvgImageElement) element, size.copy());
                    } catch (SvgLoadException ignored) {
                        // failed to load image
                    }
                    break;
                }
            }

            // Children are drawn after the element itself, so they appear on top of it and share
            // its transform and clip.
            renderChildren(element, size.copy(), clip);
        } catch (RuntimeException ex) {
            if (!ErrorSettings.ignoreErrors) {
                throw ex;
            }
        }
    }
}
