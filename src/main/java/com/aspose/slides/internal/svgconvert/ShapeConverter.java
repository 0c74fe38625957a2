/*
 * Turns SVG shape elements (path, circle, ellipse, rect, polygon, line) into TextLine geometry
 * trees and adds them to a ShapeNode, attaching clip geometry, transforms and style along the way.
 * Each render method follows the same pattern: build geometry through ShapePathParser (or
 * convertPath for path data), optionally call buildClipPath, call SvgStyleParser.parseStyle, then
 * add the result to the shape node. With ErrorSettings.ignoreErrors set, runtime errors are
 * swallowed and the element is dropped; otherwise they are rethrown. convertPath keeps its
 * in-progress point list in an instance field, so calls must not overlap on one instance. A path
 * whose filter holds a feGaussianBlur is rasterised, blurred and added as a PNG instead of as
 * vector geometry.
 */
package com.aspose.slides.internal.svgconvert;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.transform.ItemConverter;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.GradientBase;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.GradientStop;
import com.aspose.slides.internal.blur2.GaussianBlur;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.render5.NodeRenderer;
import com.aspose.slides.internal.render5.PathBuilder;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutWalker;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.css3.TransformParser;
import com.aspose.slides.internal.svg2.ShapePathParser;
import com.aspose.slides.internal.svg2.SvgRenderer;
import com.aspose.slides.internal.svg2.SvgShapeFiller;
import com.aspose.slides.internal.svg2.SvgStyleParser;
import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.clipping.ClipPathElement;
import com.aspose.slides.internal.svg3.StyleDeclaration;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgshapes.SvgShapeElement;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ShapeConverter {
    private LengthConverter lengthConverter;
    private StyleRegistry styleRegistry;
    private ShapePathParser shapePathParser;
    private final TransformParser fillRenderer;
    private final SvgShapeFiller filler;

    public final ShapePathParser getShapePathParser() {
        return shapePathParser;
    }

    private final Dictionary<Integer, Float> subpathValues = new Dictionary<Integer, Float>() ;
    private SvgStyleParser styleParser;
    private SvgRenderer svgRenderer;

    public final SvgRenderer getSvgRenderer()
    {
        return svgRenderer;
    }

    public ShapeConverter(SvgRenderer svgRenderer, StyleRegistry styleRegistry, LengthConverter lengthConverter, SvgShapeFiller filler) {
        this.svgRenderer = svgRenderer;
        this.lengthConverter = lengthConverter;
        this.styleRegistry = styleRegistry;
        // The path parser shares this converter's length converter and filler, so lengths and
        // fills resolve the same way in both.
        this.shapePathParser = new ShapePathParser(lengthConverter, filler);
        this.filler = filler;
        this.fillRenderer = filler.getRenderer();
        // Created last because it is handed this converter together with the fillRenderer field,
        // which must already be set on the line above.
        this.styleParser = new SvgStyleParser(this, styleRegistry, lengthConverter, fillRenderer, filler);
    }



    /**
     * Maps positions 0..n-1 to coordinate values in x, y order. Values are always added with key
     * size(), so keys stay contiguous and get_Item(size() - 2) and get_Item(size() - 1) are the x
     * and y of the last point. The field is reset at the start of each convertPath call.
     */
    private Dictionary<Integer, Float> pendingPoints = new Dictionary<Integer, Float>() ;

    /**
     * Builds one TextLine from the element's path data and starts a new GlyphWriter for each
     * subpath. Straight-line commands gather coordinates in pendingPoints and flush them in
     * batches. Arc and parser-built commands append straight to the shape, so pending points are
     * flushed first to keep the drawing order. A missing or empty segment list returns an empty
     * TextLine and applies no transform.
     */
    public final TextLine convertPath(CssStyleElement element, SizeF viewport)
    {
        // Returned as is, with no children, when the element yields no segments.
        TextLine segment = new TextLine();
        // The element must be an SvgShapeElement or the cast throws; the viewport is cloned so the
        // callee cannot change the caller's size.
        List pathSegments = ((SvgShapeElement) element).buildGeometry(this.lengthConverter, viewport.Clone());
        if (pathSegments == null || pathSegments.size() == 0)
            return segment;

        // Clears values left from an earlier call, including a call from buildClipPath or
        // getElementBounds on the same converter.
        this.pendingPoints.clear();

        // The current point starts at the origin, so a relative command that comes first is offset
        // from (0, 0).
        float previousX = 0.0f;
        float previousY = 0.0f;

        // Index of the segment that opens the current subpath; 0 until the first close segment,
        // which sets it to the following index.
        int movePosition = 0;

        GlyphWriter pathElement = new GlyphWriter();
        segment.addChild(pathElement);
        for (int i = 0; i < pathSegments.size(); i++) {
            subpathValues.clear();
            PathSegment prevSegment = null;
            try {
                PathSegment currentSegment = (PathSegment) pathSegments.get_Item(i);
                PathSegment nextSegment = null;
                if (i < pathSegments.size() - 1)
                    nextSegment = (PathSegment) pathSegments.get_Item(i + 1);
                if (i > 0)
                    prevSegment = (PathSegment) pathSegments.get_Item(i - 1);
                if (currentSegment.command == 0) {
                    // Four or more pending values mean at least two points, enough for a line. The
                    // points gathered so far are emitted as a closed shape and a fresh GlyphWriter
                    // starts. With fewer than four values nothing is flushed, and the leftover
                    // values stay at the front of the list.
                    if (pendingPoints.size() >= 4) {
                        pathElement.addElement(shapePathParser.toFloatArray(element, pendingPoints, false));
                        pathElement.setClosed(true);
                        pendingPoints = new Dictionary<Integer, Float>();
                        pathElement = new GlyphWriter();
                        segment.addChild(pathElement);
                    }

                    // Arguments are copied unchanged as absolute values and mirrored into
                    // resolved, which a later close segment reads as the subpath start.
                    for (int j = 0; j < currentSegment.arguments.size(); j++) {
                        pendingPoints.addItem(pendingPoints.size(), currentSegment.arguments.get_Item(j));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                    previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                } else if (currentSegment.command == 1) {
                    if (pendingPoints.size() >= 4) {
                        pathElement.addElement(shapePathParser.toFloatArray(element, pendingPoints, false));
                        pathElement.setClosed(true);
                        pendingPoints = new Dictionary<Integer, Float>();
                        pathElement = new GlyphWriter();
                        segment.addChild(pathElement);
                    }

                    // Every pair is offset from the same previousX/previousY, which this loop does
                    // not update. With the current point (10, 20) and arguments [5, 5, 1, 1] the
                    // points are (15, 25) and (11, 21).
                    for (int j = 0; j < currentSegment.arguments.size(); j += 2) {
                        pendingPoints.addItem(pendingPoints.size(), previousX + currentSegment.arguments.get_Item(j));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), previousY + currentSegment.arguments.get_Item(j + 1));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                    previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                } else if (currentSegment.command == 3) {
                    // The current point is added as the start of the run only when a segment came
                    // before, so a first segment begins at its own first argument; the start point
                    // goes to pendingPoints but not to resolved. With (10, 20) and arguments [30,
                    // 40] pending gains 10, 20, 30, 40.
                    if (prevSegment != null) {
                        pendingPoints.addItem(pendingPoints.size(), previousX);
                        pendingPoints.addItem(pendingPoints.size(), previousY);
                    }

                    for (int j = 0; j < currentSegment.arguments.size(); j++) {
                        pendingPoints.addItem(pendingPoints.size(), currentSegment.arguments.get_Item(j));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                    previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                } else if (currentSegment.command == 4) {
                    // Unlike command 1, each pair is offset from the point just produced. With
                    // (10, 20) and arguments [5, 0, 5, 5] pending gains 10, 20, 15, 20, 20, 25.
                    float x = previousX;
                    float y = previousY;
                    if (prevSegment != null) {
                        pendingPoints.addItem(pendingPoints.size(), previousX);
                        pendingPoints.addItem(pendingPoints.size(), previousY);
                    }

                    for (int j = 0; j < currentSegment.arguments.size(); j += 2) {
                        pendingPoints.addItem(pendingPoints.size(), x + currentSegment.arguments.get_Item(j));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), y + currentSegment.arguments.get_Item(j + 1));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        x = pendingPoints.get_Item(pendingPoints.size() - 2);
                        y = pendingPoints.get_Item(pendingPoints.size() - 1);
                    }

                    previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                    previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                } else if (currentSegment.command == 5) {
                    // Each single argument is an x value paired with the unchanged previousY. With
                    // (10, 20) and argument [30] pending gains 10, 20, 30, 20.
                    if (prevSegment != null) {
                        pendingPoints.addItem(pendingPoints.size(), previousX);
                        pendingPoints.addItem(pendingPoints.size(), previousY);
                    }

                    for (int j = 0; j < currentSegment.arguments.size(); j++) {
                        pendingPoints.addItem(pendingPoints.size(), currentSegment.arguments.get_Item(j));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), previousY);
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                    previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                } else if (currentSegment.command == 6) {
                    // Skipped entirely for the first segment, leaving the current point unchanged.
                    // Each argument is added to the running x while y stays fixed: (10, 20) with
                    // [5, 5] gives (15, 20) then (20, 20).
                    if (prevSegment != null) {
                        float x = previousX;
                        float y = previousY;
                        pendingPoints.addItem(pendingPoints.size(), x);
                        pendingPoints.addItem(pendingPoints.size(), y);

                        for (int j = 0; j < currentSegment.arguments.size(); j++) {
                            float localX = x + currentSegment.arguments.get_Item(j);
                            pendingPoints.addItem(pendingPoints.size(), localX);
                            currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            pendingPoints.addItem(pendingPoints.size(), y);
                            currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            x = pendingPoints.get_Item(pendingPoints.size() - 2);
                            y = pendingPoints.get_Item(pendingPoints.size() - 1);
                        }

                        previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                        previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                    }
                } else if (currentSegment.command == 7) {
                    // Each argument is a y value paired with previousX. Skipped entirely for the
                    // first segment.
                    if (prevSegment != null) {
                        pendingPoints.addItem(pendingPoints.size(), previousX);
                        pendingPoints.addItem(pendingPoints.size(), previousY);

                        for (int j = 0; j < currentSegment.arguments.size(); j++) {
                            pendingPoints.addItem(pendingPoints.size(), previousX);
                            currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            pendingPoints.addItem(pendingPoints.size(), currentSegment.arguments.get_Item(j));
                            currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        }

                        previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                        previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                    }
                } else if (currentSegment.command == 8) {
                    // Each argument is added to the running y while x stays fixed: (10, 20) with
                    // [5, 5] gives (10, 25) then (10, 30). Skipped for the first segment.
                    if (prevSegment != null) {
                        float x = previousX;
                        float y = previousY;
                        pendingPoints.addItem(pendingPoints.size(), x);
                        pendingPoints.addItem(pendingPoints.size(), y);

                        for (int j = 0; j < currentSegment.arguments.size(); j++) {
                            float localY = y + currentSegment.arguments.get_Item(j);
                            pendingPoints.addItem(pendingPoints.size(), x);
                            currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            pendingPoints.addItem(pendingPoints.size(), localY);
                            currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            x = pendingPoints.get_Item(pendingPoints.size() - 2);
                            y = pendingPoints.get_Item(pendingPoints.size() - 1);
                        }

                        previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                        previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                    }
                } else if (currentSegment.command == 17 || currentSegment.command == 18) {

                    // Arc segments go straight into the GlyphWriter, so pending straight-line points
                    // are flushed first; the subpath stays open.
                    if (pendingPoints.size() >= 4) {
                        pathElement.addElement(shapePathParser.toFloatArray(element, pendingPoints, false));
                    }

                    // Arguments come in groups of seven: a size from the first two, a float from
                    // the third, two flags that are true when non-zero from the fourth and fifth,
                    // and the end point from the last two.
                    for (int j = 0; j < currentSegment.arguments.size(); j += 7) {
                        float offsetX = 0.0f;
                        float offsetY = 0.0f;
                        // For command 18 the end point is offset from the current point, which
                        // each group updates, so chained groups accumulate: from (10, 10), ends
                        // (5, 5) and (5, 5) reach (15, 15) and then (20, 20).
                        if (currentSegment.command == 18) {
                            offsetX = previousX;
                            offsetY = previousY;
                        }

                        ShapePathParser.buildArcSegments(new PointD(previousX, previousY), new PointD(offsetX + currentSegment.arguments.get_Item(j + 5), offsetY + currentSegment.arguments.get_Item(j + 6)),
                                new SizeF(currentSegment.arguments.get_Item(j + 0), currentSegment.arguments.get_Item(j + 1)), currentSegment.arguments.get_Item(j + 2),
                                currentSegment.arguments.get_Item(j + 3) != 0.0f, currentSegment.arguments.get_Item(j + 4) != 0.0f, pathElement);
                        previousX = offsetX + currentSegment.arguments.get_Item(j + 5);
                        previousY = offsetY + currentSegment.arguments.get_Item(j + 6);
                    }

                    // Pending values are dropped here even when fewer than four were present and
                    // nothing was flushed above.
                    pendingPoints = new Dictionary<Integer, Float>();
                } else if (elementCommands.containsItem(currentSegment.command)) {
                    // Commands 9 to 16 are built by the path parser; any straight-line points
                    // gathered so far are flushed first so they precede this geometry in the
                    // writer.
                    if (pendingPoints.size() >= 4) {
                        pathElement.addElement(shapePathParser.toFloatArray(element, pendingPoints, false));
                    }

                    // the parser may hand back a replaced segment through the array
                    PathSegment[] segmentRef = new PathSegment[] { currentSegment };
                    // The parser receives the previous segment and the current point, and may
                    // return a different segment through segmentRef, which replaces currentSegment
                    // for the rest of this iteration.
                    LayoutBoxes toFloatArray = shapePathParser.parsePathSegment(element, segmentRef, prevSegment, true, previousX, previousY);
                    currentSegment = segmentRef[0];
                    pathElement.addElement(toFloatArray);

                    // When the next segment is command 0 or 1, this subpath is closed now and a
                    // new writer is started.
                    if (nextSegment != null && (movementCommands.containsItem(nextSegment.command))) {
                        pathElement.setClosed(true);
                        pathElement = new GlyphWriter();
                        segment.addChild(pathElement);
                    }


                    pendingPoints = new Dictionary<Integer, Float>();
                    // The built element's end point becomes the current point for the next
                    // segment.
                    previousX = toFloatArray.getEnd().getX();
                    previousY = toFloatArray.getEnd().getY();
                } else if (currentSegment.command == 2) {
                    // The current point followed by the subpath start is added, drawing a line
                    // back to the start point.
                    pendingPoints.addItem(pendingPoints.size(), previousX);
                    pendingPoints.addItem(pendingPoints.size(), previousY);

                    // The start point is the first two resolved values of the segment after the
                    // last close, or of segment 0 if no close has occurred yet.
                    if (movePosition > 0)
                    {
                        pendingPoints.addItem(pendingPoints.size(), ((PathSegment) pathSegments.get_Item(movePosition)).resolved.get_Item(0));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), ((PathSegment) pathSegments.get_Item(movePosition)).resolved.get_Item(1));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    } else {
                        pendingPoints.addItem(pendingPoints.size(), ((PathSegment) pathSegments.get_Item(0)).resolved.get_Item(0));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), ((PathSegment) pathSegments.get_Item(0)).resolved.get_Item(1));
                        currentSegment.resolved.addItem(currentSegment.resolved.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    // Four values were just added, so this flush always runs and the closed writer
                    // is always replaced by a new one.
                    if (pendingPoints.size() >= 4)
                    {
                        pathElement.addElement(shapePathParser.toFloatArray(element, pendingPoints, false));
                        pathElement.setClosed(true);
                        pathElement = new GlyphWriter();
                        segment.addChild(pathElement);
                    }

                    // The current point becomes the subpath start, read before pendingPoints is
                    // replaced.
                    previousX = pendingPoints.get_Item(pendingPoints.size() - 2);
                    previousY = pendingPoints.get_Item(pendingPoints.size() - 1);
                    pendingPoints = new Dictionary<Integer, Float>();
                    // The segment after this close opens the next subpath; a close at the very end
                    // leaves movePosition unchanged.
                    if (i < pathSegments.size() - 1) {
                        movePosition = i + 1;
                    }
                }
            }
            catch (RuntimeException err)
            {
                // When errors are ignored the loop moves on to the next segment, keeping whatever
                // pending points and current point the failed segment left.
                if (ErrorSettings.ignoreErrors == false)
                    throw err;
            }
        }

        // Remaining points go into the last writer without setClosed, so a path that never closes
        // stays open.
        if (pendingPoints.size() >= 4) {
            pathElement.addElement(shapePathParser.toFloatArray(element, pendingPoints, false));
        }

        // Applied to the whole TextLine once all subpaths are built.
        if (element.attributes.hasAttribute("transform")) {
            filler.applyTransform(element, segment, viewport.Clone());
        }

        return segment;
    }

    /**
     * Renders a path element into shapeNode. A feGaussianBlur in the referenced filter adds a
     * blurred PNG of the path instead of the vector TextLine; otherwise the vector line is added.
     * Errors are rethrown unless ErrorSettings.ignoreErrors is set.
     */
    public final void renderPath(CssStyleElement element, ShapeNode shapeNode, SizeF viewport) {
        try
        {

            String translation = StringHelper.EMPTY;
            // x and y become a translation appended to the element's transform attribute. The
            // attribute is changed on the element itself, so the translation stays after this
            // call.
            if (element.attributes.hasAttribute("x") || element.attributes.hasAttribute("y")) {
                float offsetX = 0;
                float offsetY = 0;
                if (element.attributes.hasAttribute("x")) offsetX = this.lengthConverter.toPixels(element.attributes.getAttribute("x").toString(), "x", element);
                if (element.attributes.hasAttribute("y")) offsetY = this.lengthConverter.toPixels(element.attributes.getAttribute("y").toString(), "y", element);

                // With x and y resolving to 10 and 5 pixels and transform scale(2), the attribute
                // becomes scale(2) followed by translate(10, 5).
                translation = StringHelper.concat4(" translate(", FloatHelper.toString(offsetX), ", ", FloatHelper.toString(offsetY), ")");
                if (element.attributes.hasAttribute("transform")) {
                    element.attributes.setAttribute("transform", element.attributes.getAttribute("transform") + translation);
                } else {
                    element.attributes.setAttribute("transform", translation);
                }
            }
            // Must follow the attribute update so that convertPath's transform step sees the added
            // translation.
            TextLine textLine = convertPath(element, viewport.Clone());

            if (element.attributes.hasAttribute("clip-path") || element.attributes.hasAttribute("view-clip-id")) {
                textLine.setPrevious(buildClipPath(viewport.Clone(), element));
            }

            // Style is parsed before the blur step, which reads textLine.getMetrics() to pick its
            // background brush.
            styleParser.parseStyle(textLine, element, viewport.Clone(), shapeNode);
            if (element.attributes.hasAttribute("filter")) {
                String filter = element.attributes.getAttribute("filter");
                // Only a filter value matching this reference form is looked up; anything else
                // skips the blur and the vector line is added.
                if (StringHelper.equalsCurrent(filter, "url(#")) {
                    filter = StyleParser.parseReference(filter);
                    if (styleRegistry.getElements().containsKey(filter)) {
                        CssStyleElement filterElement = styleRegistry.getElements().get_Item(filter);
                        Iterator iterator = filterElement.getEntries().iterator();
                        try {
                            while (iterator.hasNext()) {
                                KeyValuePair entry = (KeyValuePair) iterator.next();
                                // Only feGaussianBlur children are handled; the first one reached
                                // is processed and the method returns.
                                if (!"feGaussianBlur".equals(((CssStyleElement) entry.getValue()).name)) {
                                    continue;
                                }

                                PathBuilder pathBuilder = new PathBuilder();
                                textLine.accept(pathBuilder);
                                // Bounds of the built path under the line's own transform;
                                // oldBounds keeps the unpadded size for the area and kernel
                                // checks.
                                FloatRectangle oldBounds = pathBuilder.getPath().getBounds(MatrixConverter.toFloatMatrix(textLine.getSegment())).copy();
                                FloatRectangle bounds = oldBounds.copy();

                                float area = oldBounds.getWidth() * oldBounds.getHeight();
                                // Paths larger than 4,000,000 square units, for example 2500 by
                                // 2000, leave the loop without blurring and are added as plain
                                // vector geometry.
                                if (area > 4000 * 1000) {
                                    break;
                                }

                                NodeRenderer r = new NodeRenderer();
                                float zoom = 1.25f;
                                float factor = 1.25f;
                                // Used when stdDeviation is absent.
                                float radius = 1.0f;
                                CssStyleElement value = (CssStyleElement) entry.getValue();

                                if (value.attributes.hasAttribute("stdDeviation")) {
                                    radius = TypeCasts.toFloat(FloatHelper.parse(value.attributes.getAttribute("stdDeviation"), CultureInfo.getInvariantCulture()), 15);
                                }

                                // The box grows by the radius on every side: width 100 with radius
                                // 2 becomes 104.
                                bounds.inflate(radius, radius);
                                // The bitmap is 1.25 times the padded box, converted to int: a
                                // padded width of 104 gives 130 pixels.
                                ArcPath image = new ArcPath(TypeCasts.toInt(Float.valueOf(bounds.getWidth() * zoom), 13), TypeCasts.toInt(Float.valueOf(bounds.getHeight() * zoom), 13), 2498570);
                                try
                                {
                                    image.setResolution(120, 120);
                                    Canvas surface = Canvas.create(image);
                                    try
                                    {
                                        // The canvas is first filled with white at alpha 1 of 255;
                                        // a fill from getMetrics replaces this colour below.
                                        TransformablePaint brush = new SolidBrush(ArgbColor.fromArgb(1, 255, 255, 255).toColor());
                                        GradientBase gradientSource = TypeCasts.asType(textLine.getMetrics(), GradientBase.class);
                                        if (gradientSource != null) {
                                            SolidBrush solidBrush = (SolidBrush) ItemConverter.convert(gradientSource);
                                            // The fill keeps its red, green and blue but gets
                                            // alpha 1, so the background takes the fill colour
                                            // while staying almost transparent.
                                            solidBrush.setData(ArgbColor.fromArgb(1, (solidBrush.getData().getRed() & 0xFF), (solidBrush.getData().getGreen() & 0xFF), (solidBrush.getData().getBlue() & 0xFF)).toColor());
                                            brush = solidBrush;
                                        } else {
                                            GradientBrush gradient = TypeCasts.asType(textLine.getMetrics(), GradientBrush.class);
                                            if (gradient != null) {
                                                // stops are made transparent while the brush is converted, then restored
                                                int[] old = new int[gradient.getStops().length];
                                                for (int i = 0; i < gradient.getStops().length; i++) {
                                                    GradientStop stop = gradient.getStops()[i];
                                                    old[i] = stop.getColor().getAlpha();
                                                    stop.setColor(Color2.fromArgb(0, stop.getColor().getRed(), stop.getColor().getGreen(), stop.getColor().getBlue()));
                                                }
                                                brush = (LinearGradientBrush) ItemConverter.convert(gradient);
                                                for (int i = 0; i < gradient.getStops().length; i++) {
                                                    GradientStop stop = gradient.getStops()[i];
                                                    stop.setColor(Color2.fromArgb(old[i], stop.getColor().getRed(), stop.getColor().getGreen(), stop.getColor().getBlue()));
                                                }
                                            }
                                        }

                                        // Covers the whole bitmap before the path is drawn on top.
                                        surface.fill(brush, new FloatRectangle(0, 0, image.getWidth(), image.getHeight()));

                                        // Scales by 0.75 and shifts by the padded box origin, so
                                        // that origin maps to pixel (0, 0).
                                        surface.setTransform(new Matrix(0.75f, 0, 0, 0.75f, -bounds.getX() * 0.75f, -bounds.getY() * 0.75f));
                                        r.renderNode(textLine, surface);
                                    }
                                    finally
                                    {
                                        if (surface != null){
                                            surface.dispose();
                                        }
                                    }
                                    float opacity = 1.0f;

                                    if (element.attributes.hasAttribute("opacity")) {
                                        // The element's opacity, 1 when absent, is passed to the
                                        // blur.
                                        opacity = TypeCasts.toFloat(FloatHelper.parse(element.attributes.getAttribute("opacity"), CultureInfo.getInvariantCulture()), 15);
                                    }

                                    int count;

                                    // Kernel size: a box under 10 units in either direction gets
                                    // 3; otherwise any area above 1,000,000 takes the first branch
                                    // and gets 3. For example 400 by 400 (160,000) gets 17 and 5
                                    // by 200 gets 3.
                                    if (oldBounds.getWidth() < 10 || oldBounds.getHeight() < 10) {
                                        count = 3;
                                    } else {
                                        if (area > 1000 * 1000) {
                                            count = 3;
                                        } else if (area > 5000 * 1000) {
                                            count = 15;
                                        } else {
                                            count = 17;
                                        }
                                    }

                                    ArcPath blurResult = GaussianBlur.blur(image, GaussianBlur.createGaussianKernel(count, radius), opacity);
                                    try
                                    {
                                        MemoryStream stream = new MemoryStream();

                                        // The blurred bitmap is encoded as PNG into memory, and
                                        // those bytes are what the shape node receives.
                                        blurResult.save(stream, ImageFormat.png());
                                        byte[] array = stream.toArray();

                                        // Placed at the padded box's location and size, so the
                                        // blur margin lies outside the original path bounds.
                                        shapeNode.addPath(new Path(bounds.getLocation().toPoint(), bounds.getSize().Clone(), array));
                                    }
                                    finally{
                                        if (blurResult != null){
                                            blurResult.dispose();
                                        }
                                    }
                                }
                                finally
                                {
                                    if (image != null){
                                        image.dispose();
                                    }
                                }

                                // Returning here skips shapeNode.addChild below, so the blurred
                                // image replaces the vector path rather than adding to it.
                                return;
                            }
                        } finally {
                            if (TypeCasts.isType(iterator, IDisposable.class)) {
                                ((IDisposable) iterator).dispose();
                            }
                        }
                    }
                }
            }

            // Reached when there is no filter, no resolvable reference or no blur entry, or when
            // the area check breaks out of the loop.
            shapeNode.addChild(textLine);
        }
        catch (RuntimeException err)
        {
            // When errors are ignored nothing is added for this element.
            if (ErrorSettings.ignoreErrors == false)
                throw err;
        }
    }

    /**
     * Renders a circle through ShapePathParser.buildEllipse; the line is added to shapeNode before
     * clip, transform and style are set on it.
     */
    public final void normalize(CssStyleElement element, ShapeNode shapeNode, SizeF viewport)
    {
        try
        {
            //parse circle/ellipse element
            element.prepareAttributes();

            TextLine textLine = new TextLine();
            shapeNode.addChild(textLine);
            textLine.addChild(shapePathParser.buildEllipse(element, viewport.Clone()));

            if (element.attributes.hasAttribute("clip-path") || element.attributes.hasAttribute("view-clip-id")) {
                textLine.setPrevious(buildClipPath(viewport.Clone(), element));
            }

            if (element.attributes.hasAttribute("transform"))
            {
                // The transform is applied before styling, the same order renderEllipseWithRadii
                // uses.
                filler.applyTransform(element, textLine, viewport.Clone());
            }
            styleParser.parseStyle(textLine, element, viewport.Clone(), shapeNode);
        }
        catch (RuntimeException err)
        {
            if (ErrorSettings.ignoreErrors == false)
                throw err;
        }
    }

    /**
     * Renders a rect; useBorders is passed unchanged to ShapePathParser.buildRectangle. Unlike
     * normalize and renderEllipseWithRadii, no transform is applied here.
     */
    public final void renderRectangle(CssStyleElement element, ShapeNode shapeNode, SizeF viewport, boolean useBorders)
    {
        try
        {
            GlyphWriter pathElement = shapePathParser.buildRectangle(element, viewport.Clone(), useBorders);
            TextLine textLine = new TextLine();
            textLine.addChild(pathElement);
            // Here style is parsed and the line added to the shape before the clip geometry is
            // attached; the clip goes onto the same TextLine object.
            styleParser.parseStyle(textLine, element, viewport.Clone(), shapeNode);
            shapeNode.addChild(textLine);

            if (element.attributes.hasAttribute("clip-path") || element.attributes.hasAttribute("view-clip-id")) {
                textLine.setPrevious(buildClipPath(viewport.Clone(), element));
            }
        }
        catch (RuntimeException err)
        {
            if (ErrorSettings.ignoreErrors == false)
                throw err;
        }
    }

    /**
     * Renders a polygon or polyline; closed is passed to buildPolygon, which returns the whole
     * TextLine rather than one child.
     */
    public final void renderPolygon(CssStyleElement element, ShapeNode shapeNode, SizeF viewport, boolean closed)
    {
        try
        {
            TextLine segments = shapePathParser.buildPolygon(element, viewport.Clone(), closed);
            if (element.attributes.hasAttribute("clip-path") || element.attributes.hasAttribute("view-clip-id")) {
                segments.setPrevious(buildClipPath(viewport.Clone(), element));
            }

            styleParser.parseStyle(segments, element, viewport.Clone(), shapeNode);
            shapeNode.addChild(segments);
        }
        catch (RuntimeException err)
        {
            if (ErrorSettings.ignoreErrors == false)
                throw err;
        }
    }

    /**
     * Renders an ellipse: geometry, then clip, then transform, then style, then the line is added.
     */
    public final void renderEllipseWithRadii(CssStyleElement element, ShapeNode shapeNode, SizeF viewport)
    {
        try
        {
            TextLine segment = new TextLine();
            segment.addChild(shapePathParser.buildEllipseWithRadii(element, viewport.Clone()));
            if (element.attributes.hasAttribute("clip-path") || element.attributes.hasAttribute("view-clip-id")) {
                segment.setPrevious(buildClipPath(viewport.Clone(), element));
            }
            if (element.attributes.hasAttribute("transform")) {
                filler.applyTransform(element, segment, viewport.Clone());
            }
            styleParser.parseStyle(segment, element, viewport.Clone(), shapeNode);
            shapeNode.addChild(segment);
        }
        catch (RuntimeException err)
        {
            if (ErrorSettings.ignoreErrors == false)
                throw err;
        }
    }

    private static int counter = 0;

    /**
     * Builds one straight segment from x1, y1, x2 and y2, applies the transform, clip and style,
     * then adds it to the shape node.
     */
    public final void renderLine(CssStyleElement element, ShapeNode shapeNode, SizeF viewport)
    {
        try
        {
            TextLine segment = new TextLine();
            PolylineElement polyline;
            // Holds x1, y1, x2, y2 in that order; an attribute that is absent leaves its slot at
            // 0.
            float[] points = new float[4];
            Iterator iterator = element.attributes.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair attribute = (KeyValuePair) iterator.next();
                    // Indexes 0 to 3 of attributeNames are x1, y1, x2, y2, so each matching
                    // attribute fills its own slot and all other attributes are skipped.
                    switch (attributeNames.indexOf((String) attribute.getKey()))
                    {
                        case 0:
                            points[0] = this.lengthConverter.toPixels(element.attributes.getAttribute("x1"), "x1", element);
                            break;
                        case 1:
                            points[1] = this.lengthConverter.toPixels(element.attributes.getAttribute("y1"), "y1", element);
                            break;
                        case 2:
                            points[2] = this.lengthConverter.toPixels(element.attributes.getAttribute("x2"), "x2", element);
                            break;
                        case 3:
                            points[3] = this.lengthConverter.toPixels(element.attributes.getAttribute("y2"), "y2", element);
                            break;
                        default:
                            break;
                    }
                }
            }
            finally
            {
                if (TypeCasts.isType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // A single polyline of the two points, held in its own writer.
            polyline = new PolylineElement(points);
            GlyphWriter pathElement = new GlyphWriter();
            pathElement.addElement(polyline);

            segment.addChild(pathElement);

            if (element.attributes.hasAttribute("transform")) {
                filler.applyTransform(element, segment, viewport.Clone());
            }

            if (element.attributes.hasAttribute("clip-path") || element.attributes.hasAttribute("view-clip-id")) {
                segment.setPrevious(buildClipPath(viewport.Clone(), element));
            }
            styleParser.parseStyle(segment, element, viewport.Clone(), shapeNode);
            shapeNode.addChild(segment);
        }
        catch (RuntimeException err)
        {
            if (ErrorSettings.ignoreErrors == false)
                throw err;
        }
    }

    /**
     * Builds the clip geometry for an element from the clip-path elements it references, or
     * returns null when none gives any geometry.
     */
    public final TextLine buildClipPath(SizeF viewport, CssStyleElement element)
    {
        TextLine textLine = null;
        // Shapes whose lengths are scaled against the element's bounds when the clip path uses
        // that mode; polyline is not in the list.
        List supportedShapes = new List<>(SystemArray2.stringsToIterable(new String[] { "circle", "ellipse", "path", "polygon", "rect" }));
        if (element.attributes.hasAttribute("clip-path")) {
            // Several references separated by semicolons are allowed; each one found replaces
            // textLine, so only the last clip path that resolves supplies the result.
            String[] ids = StringHelper.split(element.attributes.getAttribute("clip-path").toString(), new String[] { ";" }, 1);
            for (String id : ids) {

                id = StyleParser.parseReference(id);

                // Ids that do not resolve to a ClipPathElement are skipped.
                ClipPathElement nodeContainer = TypeCasts.asType(styleRegistry.findElement(id), ClipPathElement.class);
                if (nodeContainer != null) {
                    boolean userSpaceOnUse = nodeContainer.isUserSpace();

                    FloatRectangle rect = new FloatRectangle();
                    if (userSpaceOnUse)
                    {
                        // getElementBounds sets only a size, so rect stays at its default location
                        // and holds the element's width and height.
                        getElementBounds(element, viewport.Clone()).copyTo(rect);
                    }

                    textLine = new TextLine();

                    Iterator iterator = nodeContainer.getEntries().iterator();
                    try {
                        while (iterator.hasNext()) {
                            CssStyleElement shapeElement = (CssStyleElement) ((KeyValuePair) iterator.next()).getValue();
                            // When isUserSpace() is true, each supported child is rescaled by
                            // convertLengths before it is built.
                            if (userSpaceOnUse && supportedShapes.containsItem(shapeElement.name)) {
                                CssStyleElement[] svgStyleElements = new CssStyleElement[] { shapeElement };
                                convertLengths(svgStyleElements, rect.copy());
                                shapeElement = svgStyleElements[0];
                            }
                            // Indexes 4 to 8 of attributeNames are circle, ellipse, path, polygon
                            // and rect.
                            switch (attributeNames.indexOf(shapeElement.name))
                            {
                                case 6:
                                    // Path and polygon children replace textLine, dropping
                                    // children added by earlier siblings; rect, circle and ellipse
                                    // children are appended to the current line.
                                    textLine = convertPath(shapeElement, viewport.Clone());
                                    break;
                                case 7:
                                    textLine = getShapePathParser().buildPolygon(shapeElement, viewport.Clone(), true);
                                    break;
                                case 8:
                                    textLine.addChild(getShapePathParser().buildRectangle(shapeElement, viewport.Clone(), true));
                                    break;
                                case 4:
                                    textLine.addChild(getShapePathParser().buildEllipse(shapeElement, viewport.Clone()));
                                    break;
                                case 5:
                                    textLine.addChild(getShapePathParser().buildEllipseWithRadii(shapeElement, viewport.Clone()));
                                    break;
                                default:
                                    break;
                            }
                        }
                    } finally {
                        if (TypeCasts.isType(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }
            }
        }

        if (element.attributes.hasAttribute("view-clip-id")) {
        }

        // A clip whose children produced nothing gives null, and the callers then set that null as
        // the previous node.
        if (textLine != null && textLine.getChildCount() != 0) {
            return textLine;
        }
        return null;
    }

    /**
     * Rescales a shape's positional and size attributes by the bounding rectangle and replaces all
     * its attributes with the scaled set, returned through the one-element array.
     */
    private void convertLengths(CssStyleElement[] shapeElement, FloatRectangle boundingRect)
    {
        List lengths = new List<>(SystemArray2.stringsToIterable(new String[] { "x", "cx", "r", "width" }));
        List lengths2 = new List<>(SystemArray2.stringsToIterable(new String[] { "y", "cy", "height" }));
        Dictionary<String, String> list = new Dictionary<String, String>();
        Iterator iterator = shapeElement[0].attributes.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                if (lengths.containsItem(entry.getKey()) || lengths2.containsItem(entry.getKey())) {
                    // The value is parsed as a plain invariant-culture number, so it is treated as
                    // a fraction of the box.
                    float length = TypeCasts.toFloat(Decimal.parse((String) entry.getValue(), CultureInfo.getInvariantCulture()), 15);
                    if (lengths.containsItem(entry.getKey())) {
                        // x, cx, r and width scale by the width; y, cy and height by the height.
                        // With a 200 by 100 box, x 0.25 becomes 50 and height 0.5 becomes 50, each
                        // followed by pt.
                        length *= boundingRect.getWidth();
                    }
                    if (lengths2.containsItem(entry.getKey())) {
                        length *= boundingRect.getHeight();
                    }

                    list.addItem((String) entry.getKey(), StringHelper.concat4(FloatHelper.toString(length), "pt"));
                }
            }
        } finally {
            if (TypeCasts.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Only the listed keys survive: attributes such as d, points, rx, ry or fill are not in
        // the new declaration. The clip path's child keeps these values after the call.
        shapeElement[0].attributes = new StyleDeclaration(list);
    }

    /**
     * Builds the shape's geometry and returns its measured size at the default location; unknown
     * shape names give an empty rectangle.
     */
    public final FloatRectangle getElementBounds(CssStyleElement shapeElement, SizeF viewport)
    {
        FloatRectangle rect = new FloatRectangle();
        TextLine tempTextLine;

        // Same name indexes as buildClipPath, plus 9 for polyline, which is measured as a closed
        // polygon.
        switch (attributeNames.indexOf(shapeElement.name))
        {
            case 6:
                tempTextLine = convertPath(shapeElement, viewport.Clone());
                rect.setSize(measureBounds(tempTextLine).getSize().Clone());
                break;
            case 7:
                tempTextLine = getShapePathParser().buildPolygon(shapeElement, viewport.Clone(), true);
                rect.setSize(measureBounds(tempTextLine).getSize().Clone());
                break;
            case 8:
                rect.setSize(measureBounds(getShapePathParser().buildRectangle(shapeElement, viewport.Clone(), true)).getSize().Clone());
                break;
            case 4:
                tempTextLine = new TextLine();
                tempTextLine.addChild(getShapePathParser().buildEllipse(shapeElement, viewport.Clone()));
                rect.setSize(measureBounds(tempTextLine).getSize().Clone());
                break;
            case 5:
                tempTextLine = new TextLine();
                tempTextLine.addChild(getShapePathParser().buildEllipseWithRadii(shapeElement, viewport.Clone()));
                rect.setSize(measureBounds(tempTextLine).getSize().Clone());
                break;
            case 9:
                tempTextLine = getShapePathParser().buildPolygon(shapeElement, viewport.Clone(), true);
                rect.setSize(measureBounds(tempTextLine).getSize().Clone());
                break;
            default:
                break;
        }

        return rect;
    }

    /**
     * Commands handed to ShapePathParser.parsePathSegment in convertPath.
     */
    private final List<Integer> elementCommands = new List<>(SystemArray2.toIterable(SystemArray2.boxInts(new int[] { 9, 10, 11, 12, 13, 14, 15, 16 })));

    /**
     * Commands whose arrival closes the subpath built by a parser-handled command.
     */
    private final List<Integer> movementCommands = new List<>(SystemArray2.toIterable(SystemArray2.boxInts(new int[] { 0, 1 })));

    private final List<Integer> sharedCommands = new List<>(SystemArray2.toIterable(SystemArray2.boxInts(new int[] { 10, 18, 6, 4, 1, 14, 12, 16, 8 })));

    /**
     * The switches in renderLine, buildClipPath and getElementBounds depend on these positions;
     * reordering the names changes which case each name reaches.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("x1", "y1", "x2", "y2", "circle", "ellipse", "path", "polygon", "rect", "polyline");

    /**
     * Measures a node with a fresh LayoutWalker; getElementBounds keeps only the size.
     */
    public final FloatRectangle measureBounds(Node2 node)
    {
        return (new LayoutWalker()).measure(node);
    }
}
