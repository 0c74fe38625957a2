/*
 * Resolves SVG presentation styles across an element tree and paints shapes with them.
 * resolveStyles pushes attributes, including those unpacked from style and class text, from each
 * element to its children and recurses, so values cascade through the whole subtree. renderMarkers
 * paints one shape: matching class rules may override its paint, then it fills and strokes through
 * applyFillPaint and applyStrokePaint, and finally places start, mid and end markers. Both fill
 * and stroke turn url(# values into gradient or pattern brushes through resolvePaintServer,
 * falling back to a plain color. applyClipPath builds the clip region from clip-path and clip,
 * switching the renderer's shared unitMode while clip children are rendered.
 */
package com.aspose.slides.internal.glyphpaint;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.clipping.ClipPathElement;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.css.CssRule;
import com.aspose.slides.internal.css.GlyphWriter;
import com.aspose.slides.internal.styles.StyleRule;
import com.aspose.slides.internal.geometry3.MatrixUtil;
import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css4.Color2;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.LengthList;
import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.enums.SvgEnumConverter;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Brush;
import com.aspose.slides.internal.graphics.Path;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.graphics.TextureBrush;
import com.aspose.slides.internal.svg.paint.LinearGradientElement;
import com.aspose.slides.internal.svg.paint.MarkerElement;
import com.aspose.slides.internal.svg.paint.PatternElement;
import com.aspose.slides.internal.svg.paint.RadialGradientElement;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.structure.DefsElement;
import com.aspose.slides.internal.structure.SymbolElement;
import com.aspose.slides.internal.svg3.ClipBoundsProvider;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.internal.regex.RegexHelper;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class SvgStyleHelper {
    /**
     * resolveStyles wraps each attribute name in commas before testing it against
     * allPresentationAttrs, which concatenates these lists.
     */
    private static String presentationAttrsGeneral = ",width,height,opacity,cap-height,rotate,text-anchor,view-clip-id,color,visibility,display,xml:base,";
    private static String fontAttrs = "font-family,font-style,font-size,font-weight,font-variant,glyph-orientation-horizontal,glyph-orientation-vertical,";
    private static String fillAttrs = ",fill,fill-rule,fill-opacity,";
    private static String strokeAttrs = ",stroke,stroke-width,stroke-opacity,stroke-linejoin,stroke-miterlimit,stroke-dasharray,stroke-dashoffset,stroke-linecap,";
    private static String markerAttrs = ",marker-start,marker-mid,marker-end,";
    private static String allPresentationAttrs = StringHelper.concat4(presentationAttrsGeneral, fontAttrs, fillAttrs, strokeAttrs, markerAttrs);
    /**
     * Index 0 (bevel) and index 1 (round) pick the pen line joins in applyStrokeProperties; any
     * other name, miter included, goes to the default branch.
     */
    private static final AttributeNameTable lineJoinMap = new AttributeNameTable("bevel", "round");

    /**
     * Resolves styles but skips defs, clipPath and symbol subtrees.
     */
    public static void resolveStyles(CssStyleElement cssStyleElement) {
        resolveStyles(cssStyleElement, false);
    }

    /**
     * Walks the tree depth first: the element's values are copied to its children before the
     * children are visited, so a value set on an ancestor reaches grandchildren through each level
     * in between. Unless includeNonRendered is true, defs, clipPath and symbol elements are left
     * untouched, and so is everything below them.
     */
    public static void resolveStyles(CssStyleElement cssStyleElement, boolean includeNonRendered) {
        if (!includeNonRendered) {
            if (TypeCasts.isInstance2(cssStyleElement, DefsElement.class) || TypeCasts.isInstance2(cssStyleElement, ClipPathElement.class) || TypeCasts.isInstance2(cssStyleElement, SymbolElement.class)) {
                return;
            }
        }
        // currentColor is replaced first, so children inherit the resolved color rather than the
        // keyword; with no color attribute it becomes black.
        for (String colorAttribute : new String[]{"fill", "stroke", "stop-color", "flood-color", "lighting-color"}) {
            if (cssStyleElement.attributes.hasAttribute(colorAttribute) && "currentColor".equals(cssStyleElement.attributes.getAttribute(colorAttribute))) {
                cssStyleElement.attributes.setAttribute(colorAttribute, cssStyleElement.attributes.hasAttribute("color") ? cssStyleElement.attributes.getAttribute("color") : "black");
            }
        }
        Iterator it = cssStyleElement.attributes.iterator();
        try {
            while (it.hasNext()) {
                KeyValuePair<String, String> keyValuePair = (KeyValuePair) it.next();
                String name = keyValuePair.getKey();
                String value = keyValuePair.getValue();
                // Only attributes that pass this test are propagated; the name is wrapped in
                // commas, so fill is tested as ',fill,'.
                if (StreamUtils.compareAtLeast(allPresentationAttrs, StringHelper.concat4(",", name, ","), true)) {
                    if ("style".equals(keyValuePair.getKey()) || "class".equals(keyValuePair.getKey())) {
                        String declarations = StringHelper.EMPTY;
                        if ("style".equals(keyValuePair.getKey())) {
                            declarations = keyValuePair.getValue();
                        } else if ("class".equals(keyValuePair.getKey())) {
                            // For class, StyleParser.parseStyleAttribute turns the value into
                            // declaration text, which is then handled like a style attribute.
                            declarations = StyleParser.parseStyleAttribute(keyValuePair.getValue());
                        }
                        // Each declaration, such as 'fill: red', is split at ':' and both halves
                        // are trimmed; a piece without a colon is ignored. Through this path,
                        // style and class entries reach children the same way plain attributes do.
                        for (String declaration : StringHelper.split(declarations, new String[]{";"}, 1)) {
                            String[] parts = StringHelper.split(declaration, new String[]{":"}, 1);
                            if (parts.length >= 2) {
                                propagateAttribute(cssStyleElement, StringHelper.trim(parts[0]), StringHelper.trim(parts[1]));
                            }
                        }
                    } else {
                        propagateAttribute(cssStyleElement, name, value);
                    }
                }
            }
        } finally {
            if (TypeCasts.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        // Children are visited only after all of this element's values were pushed to them, so
        // each child passes on values it has just received.
        Iterator childIterator = cssStyleElement.getChildren().iterator();
        try {
            while (childIterator.hasNext()) {
                CssStyleElement child = (CssStyleElement) childIterator.next();
                resolveStyles(child, includeNonRendered);
            }
        } finally {
            if (TypeCasts.isInstance(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
    }

    /**
     * Affects only direct children; resolveStyles reaches deeper levels by recursion. With a
     * parent value of red, a child with fill='inherit' gets red, while a child with fill='blue'
     * keeps blue.
     */
    public static void propagateAttribute(CssStyleElement cssStyleElement, String name, String value) {
        Iterator it = cssStyleElement.getChildren().iterator();
        try {
            while (it.hasNext()) {
                CssStyleElement child = (CssStyleElement) it.next();
                // children keep their own value unless it is "inherit"
                if (!child.attributes.hasAttribute(name) || StringHelper.equalsComparison("inherit", child.attributes.getAttribute(name), (short) 3)) {
                    child.attributes.setAttribute(name, value);
                }
            }
        } finally {
            if (TypeCasts.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    /**
     * An empty shape adds nothing. For an element with a transform attribute, the shape is
     * transformed by it before the shape goes into the list.
     */
    public static void renderPath(PathSegmentList pathSegmentList, CompositeShape compositeShape, SvgTreeRenderer svgTreeRenderer, CssStyleElement cssStyleElement, SizeF sizeF) {
        if (compositeShape.getPointCount() <= 0) {
            return;
        }
        if (cssStyleElement.getTransform() != null) {
            compositeShape.transform(svgTreeRenderer.getTransformResolver().parseTransform(cssStyleElement.getTransform(), sizeF.copy()));
        }
        pathSegmentList.addShape(compositeShape);
    }

    /**
     * Collects one StyleRule for each match between a class name and a rule selector. This happens
     * only when a class is given, there is no inline style and a style sheet exists; otherwise the
     * list is empty. Matching is exact after trimming: class='a b' against selectors '.b, .c'
     * gives one rule, while 'div.b' never matches. A rule that matches two names, or lists the
     * same class twice, is added more than once.
     */
    public static List<StyleRule> findFontFaces(GlyphWriter glyphWriter, String className, String style) {
        List<StyleRule> list = new List<>();
        if (!StringHelper.isNullOrEmpty(className) && StringHelper.isNullOrEmpty(style) && glyphWriter != null) {
            String[] classNames = StringHelper.split(StringHelper.trim(className), ' ');
            Iterator it = glyphWriter.getRules().iterator();
            try {
                while (it.hasNext()) {
                    // Entries that are not a CssRule, or that have no declarations, are skipped.
                    CssRule cssRule = TypeCasts.cast((CssDeclaration) it.next(), CssRule.class);
                    if (cssRule != null && cssRule.getDeclarations() != null) {
                        String[] selectors = StringHelper.split(StringHelper.trim(cssRule.getSelectors()), ',');
                        for (String name : classNames) {
                            for (String selector : selectors) {
                                if (StringHelper.equalsOrdinal(StringHelper.concat4(".", name), StringHelper.trim(selector))) {
                                    list.addItem(new StyleRule(cssRule.getDeclarations()));
                                }
                            }
                        }
                    }
                }
            } finally {
                if (TypeCasts.isInstance(it, IDisposable.class)) {
                    IDisposable iDisposable = (IDisposable) it;
                    iDisposable.dispose();
                }
            }
        }
        return list;
    }

    /**
     * The fill is painted before the stroke, so the stroke lies on top, and markers are drawn last
     * over both. Each marker is found by the url id in marker-start, marker-mid or marker-end. If
     * an id is missing or names another element type, the lookup gives null and that marker is not
     * drawn.
     */
    public static void renderMarkers(SvgTreeRenderer svgTreeRenderer, CompositeShape compositeShape, CssStyleElement cssStyleElement, SizeF sizeF) {
        SvgStyle svgStyle = TypeCasts.cast(cssStyleElement, SvgStyle.class);
        Iterator it = findFontFaces(svgTreeRenderer.getTextMetrics().getStyleSheet(), svgStyle.getClassName(), svgStyle.getStyle()).iterator();
        try {
            while (it.hasNext()) {
                StyleRule styleRule = (StyleRule) it.next();
                // A matching rule with visibility hidden or collapse, or with display none,
                // returns before anything is painted, including fill, stroke and markers. Fill and
                // stroke from later rules overwrite those set by earlier ones.
                if (StringHelper.equalsComparison("hidden", styleRule.getVisibility(), (short) 3) || StringHelper.equalsComparison("collapse", styleRule.getVisibility(), (short) 3)) {
                    return;
                }
                if (StringHelper.equalsComparison("none", styleRule.getDisplay(), (short) 3)) {
                    return;
                }
                if (!StringHelper.isNullOrEmpty(styleRule.getFillValue())) {
                    svgStyle.setFill(styleRule.getFillValue());
                }
                if (!StringHelper.isNullOrEmpty(styleRule.getStrokeValue())) {
                    svgStyle.setStroke(styleRule.getStrokeValue());
                }
            }
        } finally {
            if (TypeCasts.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        // Fill and stroke are painted even when the shape has no points; only the marker part
        // below needs points.
        applyFillPaint(svgTreeRenderer, compositeShape, sizeF.copy(), cssStyleElement);
        applyStrokePaint(svgTreeRenderer, compositeShape, sizeF.copy(), cssStyleElement);
        int pointCount = compositeShape.getPointCount();
        if (svgStyle == null || pointCount <= 0) {
            return;
        }
        byte[] segmentTypes = compositeShape.getSegmentTypes();
        PointD[] points = compositeShape.getPoints();
        MarkerElement markerStart = TypeCasts.cast(svgTreeRenderer.getStyles().findElement(StyleParser.extractUrlId(svgStyle.getMarkerStart()), false), MarkerElement.class);
        MarkerElement markerMid = TypeCasts.cast(svgTreeRenderer.getStyles().findElement(StyleParser.extractUrlId(svgStyle.getMarkerMid()), false), MarkerElement.class);
        MarkerElement markerEnd = TypeCasts.cast(svgTreeRenderer.getStyles().findElement(StyleParser.extractUrlId(svgStyle.getMarkerEnd()), false), MarkerElement.class);
        if (markerStart != null) {
            // The start marker points toward the second point; a shape with a single point gives
            // angle 0.
            PointD first = points[0].copy();
            double angle = 0.0d;
            if (pointCount >= 2) {
                PointD second = points[1].copy();
                angle = angleBetween(first.copy(), second.copy());
            }
            MarkerRenderer.renderMarker(svgTreeRenderer, sizeF.copy(), svgStyle, markerStart, points[0].copy(), angle);
        }
        if (markerMid != null) {
            int i = 0;
            // Only interior points get mid markers, so a shape needs at least three points. Trace
            // with type 3 at indices 1, 2 and 3: the counter reaches 1, then 2, then 3, so only
            // index 3 gets a marker and the counter resets. A point of any other type draws at
            // once and resets the counter.
            for (int index = 1; index < pointCount - 1; index++) {
                // runs of type 3 segment points only get a marker on every third point
                if ((segmentTypes[index] & 255) != 3 || (i = i + 1) >= 3) {
                    i = 0;
                    PointD previous = points[index - 1].copy();
                    PointD next = points[index + 1].copy();
                    PointD current = points[index].copy();
                    // The mid angle is the mean of the incoming and outgoing directions: incoming
                    // 0 degrees and outgoing 90 degrees give 45.
                    double angle = (angleBetween(previous.copy(), current.copy()) + angleBetween(current.copy(), next.copy())) / 2.0d;
                    MarkerRenderer.renderMarker(svgTreeRenderer, sizeF.copy(), svgStyle, markerMid, current.copy(), angle);
                }
            }
        }
        if (markerEnd != null) {
            // The end marker uses the direction from the second-to-last point to the last point.
            PointD last = points[pointCount - 1].copy();
            double angle = 0.0d;
            if (compositeShape.getPointCount() >= 2) {
                angle = angleBetween(points[pointCount - 2].copy().copy(), last.copy());
            }
            MarkerRenderer.renderMarker(svgTreeRenderer, sizeF.copy(), svgStyle, markerEnd, last.copy(), angle);
        }
    }

    /**
     * Returns the direction from 'from' to 'to' in degrees via atan2(dy, dx), between -180 and
     * 180. From (0,0), the point (1,1) gives 45, (-1,0) gives 180 and (0,-1) gives -90.
     */
    public static double angleBetween(PointD from, PointD to) {
        float deltaX = to.getX() - from.getX();
        return SystemMath.atan2(to.getY() - from.getY(), deltaX) * 180.0d / 3.141592653589793d;
    }

    /**
     * Strokes only when StyleParser.isValidPaint accepts the paint and stroke-width, converted
     * along the 'xy' axis, is above zero. A url(# value becomes a paint-server brush; if
     * resolvePaintServer returns null, the color written after url(...) is used instead. A plain
     * color takes its alpha from stroke-opacity, so 0.5 gives about half of 255. With no brush, no
     * pen is made and applyStrokeProperties does nothing.
     */
    public static void applyStrokePaint(SvgTreeRenderer svgTreeRenderer, CompositeShape compositeShape, SizeF sizeF, CssStyleElement cssStyleElement) {
        SvgStyle svgStyle = (SvgStyle) cssStyleElement;
        float strokeWidth = svgTreeRenderer.getResources().convertValue(svgStyle.getStrokeWidth(), "xy", cssStyleElement, sizeF.copy());
        if (!StyleParser.isValidPaint(svgStyle.getStroke()) || strokeWidth <= 0.0f) {
            return;
        }
        Pen pen = null;
        String stroke = svgStyle.getStroke();
        float strokeOpacity = svgStyle.getStrokeOpacity();
        if (StringHelper.equalsCurrent(stroke, "url(#")) {
            Brush brush = resolvePaintServer(svgTreeRenderer, compositeShape, sizeF.copy(), svgStyle, strokeOpacity, stroke, true);
            if (brush == null) {
                brush = parseColor(stroke, strokeOpacity);
            }
            if (brush != null) {
                pen = new Pen(brush);
            }
        } else {
            ArgbColor strokeColor = Color2.parse(stroke).getColorValue().toArgbColor();
            pen = new Pen(ArgbColor.withAlpha(TypeCasts.toInt32(Float.valueOf(255.0f * strokeOpacity), 13), strokeColor.toArgbColor()).toArgbColor());
        }
        applyStrokeProperties(svgTreeRenderer, pen, compositeShape, sizeF.copy(), svgStyle);
    }

    /**
     * Sets up the pen from the stroke properties and draws the shape outline. For a point-sized
     * shape with cap 1 or 2, it fills a cap shape instead. resolvePaintServer also calls it with a
     * solid pen for radial gradients with spread method 0.
     */
    private static void applyStrokeProperties(SvgTreeRenderer svgTreeRenderer, Pen pen, CompositeShape compositeShape, SizeF sizeF, SvgStyle svgStyle) {
        if (pen == null) {
            return;
        }
        float strokeWidth = svgTreeRenderer.getResources().convertValue(svgStyle.getStrokeWidth(), "xy", svgStyle, sizeF.copy());
        if (!(strokeWidth > 0.0f)) {
            return;
        }
        // setOpacity receives the stroke width here, and the later getOpacity calls read that
        // width back.
        pen.setOpacity(strokeWidth);
        LengthList strokeDasharray = svgStyle.getStrokeDasharray();
        if (!LengthList.isNullOrEmpty(strokeDasharray)) {
            List list = new List<>();
            for (Length length : strokeDasharray) {
                // Dash lengths are stored as multiples of the stroke width: dasharray '6 3' with
                // width 3 becomes 2, 1.
                list.addItem(svgTreeRenderer.getResources().convertValue(length, "xy", svgStyle, sizeF.copy()) / strokeWidth);
            }
            // If any dash comes out as zero, neither a dash pattern nor an offset is set and the
            // line stays solid.
            if (!list.containsItem(0.0f)) {
                // an odd number of dash values is repeated to make it even
                if (list.size() % 2 != 0) {
                    // Appending the list to itself turns '1 2 3' into 1, 2, 3, 1, 2, 3, and '5'
                    // into 5, 5.
                    list.addRange(list.asReadOnly());
                }
                float[] dashPattern = new float[list.size()];
                list.copyTo(SystemArray2.wrap(dashPattern), 0);
                pen.setCompoundPattern(dashPattern);
                // setWidth receives stroke-dashoffset, also divided by the stroke width, so an
                // offset of 6 with width 3 gives 2.
                pen.setWidth(svgTreeRenderer.getResources().convertValue(svgStyle.getStrokeDashoffset(), "xy", svgStyle, sizeF.copy()) / strokeWidth);
            }
        }
        // stroke-linejoin defaults to miter and is lower-cased, so 'Round' still matches. Only the
        // default branch reads stroke-miterlimit, which falls back to 4.
        switch (lineJoinMap.indexOf(StringHelper.toLower(svgStyle.attributes.getAttribute("stroke-linejoin", "miter")))) {
            case 0:
                pen.setLineJoin(1);
                break;
            case 1:
                pen.setLineJoin(2);
                break;
            default:
                pen.setLineJoin(3);
                pen.setMiterLimit(SvgNumber.parse(svgStyle.attributes.getAttribute("stroke-miterlimit", "4"), 4.0f));
                break;
        }
        // isPoint holds when the bounds have no width and no height and there is at least one
        // point, for example a path whose points all coincide.
        boolean isPoint = compositeShape.getBounds().getWidth() <= 0.0f && compositeShape.getBounds().getHeight() <= 0.0f && compositeShape.getPointCount() > 0;
        // For linecap values 1 and 2 the pen caps are set. For a point shape, a cap is filled and
        // the method returns without drawing the outline or touching the page scale. Other values
        // leave the pen caps unchanged.
        switch (svgStyle.getStrokeLinecap()) {
            case 1:
                pen.setEndCap(2);
                pen.setStartCap(2);
                if (isPoint) {
                    CompositeShape capShape = new CompositeShape();
                    try {
                        PointD[] points = compositeShape.getPoints();
                        // Case 1 fills a circle of diameter strokeWidth centred on the first
                        // point: width 4 at (10,10) gives the ellipse box (8, 8, 4, 4).
                        capShape.addEllipse(points[0].getX() - (strokeWidth / 2.0f), points[0].getY() - (strokeWidth / 2.0f), strokeWidth, strokeWidth);
                        svgTreeRenderer.getCanvas().fillPath(pen.getBrush(), capShape);
                        if (capShape != null) {
                            capShape.dispose();
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        if (capShape != null) {
                            capShape.dispose();
                        }
                        throw th;
                    }
                }
                break;
            case 2:
                pen.setEndCap(1);
                pen.setStartCap(1);
                if (isPoint) {
                    CompositeShape capShape = new CompositeShape();
                    try {
                        PointD[] points = compositeShape.getPoints();
                        // Case 2 fills a square placed the same way, so width 4 at (10,10) gives
                        // the rectangle (8, 8, 4, 4).
                        float x = points[0].getX() - (strokeWidth / 2.0f);
                        float y = points[0].getY() - (strokeWidth / 2.0f);
                        capShape.addRect(new FloatRectangle(x, y, strokeWidth, strokeWidth));
                        svgTreeRenderer.getCanvas().fillPath(pen.getBrush(), capShape);
                        if (capShape != null) {
                            capShape.dispose();
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        if (capShape != null) {
                            capShape.dispose();
                        }
                        throw th;
                    }
                }
                break;
        }
        // The page-scale matrix read here is set back in the finally block, whatever happens
        // during drawing.
        Matrix currentTransform = svgTreeRenderer.getCanvas().getPageScale();
        try {
            float[] scale = MatrixUtil.getScale(currentTransform);
            float scaleX = scale[0];
            float scaleY = scale[1];
            // When either axis is magnified, a width of at most 1 is raised by 0.01, so 1.0 at
            // scale 2 becomes 1.01.
            if (pen.getOpacity() <= 1.0f && (scaleX > 1.0f || scaleY > 1.0f)) {
                pen.setOpacity(pen.getOpacity() + 0.01f);
            }
            // When the width stays below one unit after scaling on both axes and the brush is a
            // TextureBrush, the alpha from getImage is multiplied by width times scaleX. Width 0.5
            // at scale 1 turns alpha 255 into 127.5 before conversion to int.
            if (pen.getOpacity() * scaleX < 1.0f && pen.getOpacity() * scaleY < 1.0f && TypeCasts.isInstance2(pen.getBrush(), TextureBrush.class)) {
                ArgbColor argbColor = pen.getImage().toArgbColor();
                pen.setImage(ArgbColor.withAlpha(TypeCasts.toInt32(((argbColor.getArgb() >> 24) & 255) * pen.getOpacity() * scaleX, 13), argbColor.toArgbColor()).toArgbColor());
            }
            svgTreeRenderer.getCanvas().drawPen(pen, compositeShape);
        } finally {
            svgTreeRenderer.getCanvas().setPageScale(currentTransform);
        }
    }

    /**
     * Fills only when hasFill is true, and sets the shape's fill rule before painting. A url(#
     * value gives a paint-server brush, falling back to the color after url(...); a plain color
     * gets fill-opacity as its alpha. With no brush, the shape stays unfilled.
     */
    public static void applyFillPaint(SvgTreeRenderer svgTreeRenderer, CompositeShape compositeShape, SizeF sizeF, CssStyleElement cssStyleElement) {
        SvgStyle svgStyle = (SvgStyle) cssStyleElement;
        if (svgStyle.hasFill()) {
            compositeShape.setFillRule(SvgEnumConverter.toFillRule(cssStyleElement.getFillRuleName()));
            Brush brush = null;
            String fill = svgStyle.getFill();
            float fillOpacity = svgStyle.getFillOpacity();
            if (StringHelper.equalsCurrent(fill, "url(#")) {
                brush = resolvePaintServer(svgTreeRenderer, compositeShape, sizeF.copy(), svgStyle, fillOpacity, fill, false);
                if (brush == null) {
                    brush = parseColor(fill, fillOpacity);
                }
            } else {
                ArgbColor fillColor = Color2.parse(fill).getColorValue().toArgbColor();
                brush = new TextureBrush(ArgbColor.withAlpha(TypeCasts.toInt32(255.0f * fillOpacity, 13), fillColor.toArgbColor()).toArgbColor());
            }
            if (brush != null) {
                svgTreeRenderer.getCanvas().fillPath(brush, compositeShape);
            }
        }
    }

    /**
     * Builds the fallback color by deleting every url(...) part: 'url(#g) red' leaves ' red',
     * which goes to Color2.parse with the opacity as alpha. A value that is only a reference, such
     * as 'url(#g)', leaves blank text and returns null.
     */
    private static Brush parseColor(String paint, float opacity) {
        String fallback = RegexHelper.replace(paint, "url\\(.*?\\)", "");
        if (StringHelper.isNullOrEmpty(StringHelper.trim(fallback))) {
            return null;
        }
        ArgbColor color = Color2.parse(fallback).getColorValue().toArgbColor();
        return new TextureBrush(ArgbColor.withAlpha(TypeCasts.toInt32(255.0f * opacity, 13), color.toArgbColor()).toArgbColor());
    }

    /**
     * Looks up the element named by the url id and returns a brush for a linear gradient, a radial
     * gradient or a pattern. For any other element, or none, it returns null and the caller falls
     * back to parseColor. Each brush builder receives the shape bounds and a rectangle at the
     * origin with the viewport size.
     */
    private static Brush resolvePaintServer(SvgTreeRenderer svgTreeRenderer, CompositeShape compositeShape, SizeF sizeF, SvgStyle svgStyle, float opacity, String paint, boolean forStroke) {
        Brush brush = null;
        String urlId = StyleParser.extractUrlId(paint);
        CssStyleElement element = svgTreeRenderer.getStyles().findElement(urlId);
        FloatRectangle bounds = compositeShape.getBounds().copy();
        if (TypeCasts.isInstance2(element, LinearGradientElement.class)) {
            brush = ((LinearGradientElement) element).createGradientBrush(svgStyle, svgTreeRenderer.getStyles(), svgTreeRenderer.getResources(), bounds.copy(), new FloatRectangle(new PointD(0.0f, 0.0f), sizeF.copy()), opacity);
        } else if (TypeCasts.isInstance2(element, RadialGradientElement.class)) {
            RadialGradientElement radialGradient = (RadialGradientElement) element;
            // One-element array used as an output slot: createFill stores the gradient's clip
            // shape in it.
            CompositeShape[] gradientShape = {null};
            brush = radialGradient.createFill(svgStyle, svgTreeRenderer.getStyles(), svgTreeRenderer.getResources(), bounds.copy(), new FloatRectangle(new PointD(0.0f, 0.0f), sizeF.copy()), opacity, gradientShape);
            CompositeShape gradientClipShape = gradientShape[0];
            // For spread method 0, the shape is first painted with a solid brush of the first
            // entry of getTransform().getColors(), inside the current clip intersected with
            // gradientClipShape. The caller then paints the returned gradient brush on top. The
            // previous clip region is restored, and the solid brush disposed, even if painting
            // throws.
            if (brush != null && radialGradient.getSpreadMethod() == 0) {
                PathSegmentList clip = svgTreeRenderer.getCanvas().getClipRegion();
                try {
                    ArgbColor argbColor = ((Path) brush).getTransform().getColors()[0].toArgbColor();
                    TextureBrush textureBrush = new TextureBrush(argbColor.toArgbColor());
                    try {
                        PathSegmentList gradientClip = clip.copy();
                        gradientClip.intersectShape(gradientClipShape);
                        svgTreeRenderer.getCanvas().setClipRegion(gradientClip);
                        if (forStroke) {
                            applyStrokeProperties(svgTreeRenderer, new Pen(textureBrush), compositeShape, sizeF.copy(), svgStyle);
                        } else {
                            svgTreeRenderer.getCanvas().fillPath(textureBrush, compositeShape);
                        }
                    } finally {
                        if (textureBrush != null) {
                            textureBrush.dispose();
                        }
                    }
                } finally {
                    svgTreeRenderer.getCanvas().setClipRegion(clip);
                }
            }
        } else if (TypeCasts.isInstance2(element, PatternElement.class)) {
            brush = PatternRenderer.createPaint((PatternElement) element, svgTreeRenderer, svgStyle, bounds.copy(), new FloatRectangle(new PointD(0.0f, 0.0f), sizeF.copy()), opacity);
        }
        return brush;
    }

    /**
     * Returns the clip region for an element, or null when neither clip-path nor clip yields one.
     * A resolved clip-path and a clip rect are combined into one list when both are present.
     */
    public static PathSegmentList applyClipPath(SvgTreeRenderer svgTreeRenderer, ClipBoundsProvider clipBoundsProvider, SizeF sizeF, CssStyleElement cssStyleElement) {
        PathSegmentList pathSegmentList = null;
        if (cssStyleElement.attributes.hasAttribute("clip-path") || cssStyleElement.attributes.hasAttribute("clip")) {
            String clipPath = cssStyleElement.attributes.getAttribute("clip-path");
            if (!StringHelper.isNullOrEmpty(clipPath) && StringHelper.equalsCurrent(clipPath, "url(#")) {
                // Only a ClipPathElement result is used; anything else means clip-path adds
                // nothing.
                ClipPathElement clipPathElement = TypeCasts.cast(svgTreeRenderer.getStyles().findElement(clipPath), ClipPathElement.class);
                if (clipPathElement != null) {
                    SizeF clipSize = sizeF.copy();
                    FloatRectangle clipBounds = FloatRectangle.empty.copy();
                    // With objectBoundingBox units, the children are rendered at the size of the
                    // element's bounds and then moved to the bounds' origin below. Otherwise the
                    // viewport size is used and no offset is applied.
                    if (clipPathElement.isObjectBoundingBox()) {
                        clipBoundsProvider.getBounds(svgTreeRenderer.getResources(), sizeF.copy()).copyTo(clipBounds);
                        clipBounds.getSize().copyTo(clipSize);
                    }
                    pathSegmentList = new PathSegmentList();
                    pathSegmentList.initialize();
                    // unitMode is renderer state shared with other rendering. It is saved here and
                    // restored in finally, so the clip children's mode does not carry over into
                    // later rendering, even on an exception.
                    int previousObjectBoundingBox = svgTreeRenderer.getResources().unitMode;
                    try {
                        // The clipPath element's own clip-path is resolved first, while the outer
                        // unitMode is still set, and is added to the result as a nested clip
                        // afterwards.
                        PathSegmentList nestedClip = applyClipPath(svgTreeRenderer, clipBoundsProvider, sizeF.copy(), clipPathElement);
                        svgTreeRenderer.getResources().unitMode = clipPathElement.isObjectBoundingBox() ? 1 : 0;
                        svgTreeRenderer.renderChildren(clipPathElement, clipSize.copy(), pathSegmentList);
                        if (clipPathElement.isObjectBoundingBox()) {
                            Matrix matrix = new Matrix();
                            // Only a translation by the bounds' x and y is applied here.
                            matrix.translate2(clipBounds.getX(), clipBounds.getY());
                            pathSegmentList.transform(matrix);
                        }
                        if (nestedClip != null) {
                            pathSegmentList.addClip(nestedClip);
                        }
                    } finally {
                        svgTreeRenderer.getResources().unitMode = previousObjectBoundingBox;
                    }
                }
            }
            String clip = cssStyleElement.attributes.getAttribute("clip");
            // clip is used only in its rect( form. The text between the first '(' and the first
            // ')' is split on spaces and commas and parsed as numbers.
            if (!StringHelper.isNullOrEmpty(clip) && StringHelper.equalsCurrent(clip, "rect(")) {
                int openIndex = StringHelper.indexOf(clip, '(');
                String[] values = StringHelper.split(StringHelper.substring(clip, openIndex + 1, StringHelper.indexOf(clip, ')') - openIndex - 1), new String[]{" ", ","}, 1);
                List list = new List<>();
                for (String value : values) {
                    list.addItem(SvgNumber.parse(value));
                }
                // rect(top, right, bottom, left) offsets
                if (list.size() == 4) {
                    // Each value insets the element bounds from its side. Bounds (0, 0, 100, 50)
                    // with rect(5, 10, 15, 20) give x 20, y 5, width 100 - 30 = 70 and height 50 -
                    // 20 = 30. Any count other than four leaves the clip value unused.
                    FloatRectangle bounds = clipBoundsProvider.getBounds(svgTreeRenderer.getResources(), sizeF.copy()).copy();
                    FloatRectangle floatRectangle = new FloatRectangle(bounds.getLeft() + ((Float) list.get_Item(3)).floatValue(), bounds.getTop() + ((Float) list.get_Item(0)).floatValue(), bounds.getWidth() - (((Float) list.get_Item(3)).floatValue() + ((Float) list.get_Item(1)).floatValue()), bounds.getHeight() - (((Float) list.get_Item(2)).floatValue() + ((Float) list.get_Item(0)).floatValue()));
                    // The rectangle is added to the clip-path region when one was built; otherwise
                    // it becomes the region by itself.
                    if (pathSegmentList != null) {
                        pathSegmentList.addRect(floatRectangle.copy());
                    } else {
                        pathSegmentList = new PathSegmentList(floatRectangle.copy());
                    }
                }
            }
        }
        return pathSegmentList;
    }
}
