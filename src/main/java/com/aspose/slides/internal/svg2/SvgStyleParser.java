/*
 * Turns an SVG element's presentation attributes into brush and pen settings on a text line
 * target. parseStyle first reads the inline style declarations and then every attribute, passing
 * each name and value pair to applyAttribute. applyAttribute either writes into a shared
 * StyleState or sets the fill paint on the target directly through applyPaintReference. Once all
 * pairs are read, parseStyle folds fill opacity into a solid brush and builds a Pen from the
 * collected stroke values. A fill paint becomes a solid color, a linear gradient brush, a radial
 * gradient rasterized into an image, or a pattern rendered into a ShapeNode.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.internal.svgconvert.ShapeConverter;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.colors.ColorConverter;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.css3.StyleState;
import com.aspose.slides.internal.css3.TransformEntry;
import com.aspose.slides.internal.css3.TransformParser;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing.GradientStop;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.transform.CompressedStreamWrapper;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg.paint.StopElement;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class SvgStyleParser {
    /**
     * Element names counted as basic shapes when checking for an element that has no fill
     * attribute.
     */
    private List<String> shapeElements = new List<>(SystemArray2.asList(new String[] { "path", "circle", "rect", "ellipse", "polygon" }));
    private final LengthConverter attributes;
    /**
     * Elements keyed by id, looked up for url(#id) paints; gradient entries here are modified in
     * place when stops from an xlink:href target are merged.
     */
    private final StyleRegistry definitions;
    private final TransformParser transformParser;
    private final SvgShapeFiller filler;
    /**
     * Supplies the target bounds for gradients and the renderer that draws pattern content.
     */
    private ShapeConverter paintFactory;
    /**
     * The switches treat each name's position as its code: 0 fill through 10 stroke-width, then 11
     * scale, 12 butt, 13 square, 14 round, 15 miter and 16 bevel. Reordering these names breaks
     * applyAttribute, parseLineCap and parseLineJoin.
     */
    private static final AttributeNameTable propertyNames = new AttributeNameTable("fill", "fill-opacity",
            "fill-rule", "opacity",
            "stroke", "stroke-dasharray",
            "stroke-dashoffset",
            "stroke-linecap", "stroke-linejoin",
            "stroke-opacity",
            "stroke-width",
            "scale", "butt", "square",
            "round", "miter", "bevel");

    public SvgStyleParser(ShapeConverter paintFactory, StyleRegistry definitions, LengthConverter attributes, TransformParser transformParser, SvgShapeFiller filler) {
        this.attributes = attributes;
        this.definitions = definitions;
        this.transformParser = transformParser;
        this.filler = filler;
        this.paintFactory = paintFactory;
    }

    /**
     * A new StyleState is made for each call, so stroke and opacity values never carry over from
     * one element to the next.
     */
    public final void parseStyle(TextLine target, CssStyleElement source, SizeF size, ShapeNode shapeNode) {
        try {
            StyleState styleState = new StyleState();
            boolean fillApplied = false;
            // Starts from the winding fill rule; a fill-rule of evenodd later switches it to 0.
            target.setLineNumber(1);

            // Inline declarations run before the element's own attributes, so an attribute with
            // the same name is applied after the style value. Declarations are separated by
            // semicolons, line breaks or tabs, so 'fill:red;stroke:blue' gives two instructions.
            if (source.attributes.hasAttribute("style")) {
                // A piece without a colon has no second part and is skipped.
                for (String instruction : StringHelper.split(source.attributes.getAttribute("style"), new String[] { ";", "\r", "\n", "\t" }, 1)) {
                    if (!StringHelper.contains(instruction, ":")) {
                        continue;
                    }
                    // The text before the first colon is the name and the text between the first
                    // and second colon is the value, both trimmed, so ' stroke : blue ' gives
                    // 'stroke' and 'blue'.
                    applyAttribute(StringHelper.trim(StringHelper.splitOnChar(instruction, ':')[0]),
                            StringHelper.trim(StringHelper.splitOnChar(instruction, ':')[1]), target, source, size.Clone(),
                            styleState, shapeNode);
                }
            }
            // Every attribute is passed on, including 'style' itself and names outside
            // propertyNames. Those fall to the default case, and only the transform scale check
            // runs for them.
            Iterator iterator = source.attributes.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair entry = (KeyValuePair) iterator.next();
                    // A null attribute value becomes an empty string so that trim always receives
                    // a string.
                    String value = entry.getValue() != null ? (String) entry.getValue() : StringHelper.Empty;
                    applyAttribute(StringHelper.trim((String) entry.getKey()), StringHelper.trim(value), target, source,
                            size.Clone(), styleState, shapeNode);
                }
            } finally {
                // The iterator is disposed only if it implements IDisposable, and this happens
                // even when applyAttribute throws.
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // A fill-opacity of exactly 0 removes the fill paint. Any other value scales the alpha
            // of a solid brush, for example alpha 255 with opacity 0.5 gives 127.5 before
            // conversion to int. Gradient and image paints keep their alpha.
            if (styleState.fillOpacity != 0) {
                if (target.getMetrics() != null &&
                        TypeCasts.isInstance2(target.getMetrics(),
                                (com.aspose.slides.internal.drawing.SolidBrush.class))) {
                    com.aspose.slides.internal.drawing.SolidBrush brush = ((com.aspose.slides.internal.drawing.SolidBrush) target.getMetrics());
                    brush.setColor(new Color2(TypeCasts.toInt32(Float.valueOf(brush.getColor().getAlpha() * styleState.fillOpacity), 13), brush.getColor().getRed(), brush.getColor()
                            .getGreen(), brush.getColor().getBlue()));
                }
            } else {
                target.setMetrics(null);
            }
            // The pen is built only when a stroke other than 'none' was seen. Its width is
            // stroke-width times the absolute transform scale, so width 2 under scale(-3,-3) gives
            // 2 * 3 = 6.
            if (styleState.hasStroke) {
                Color2 color = styleState.stroke;
                // With a stroke-opacity of 0 the parsed stroke color keeps its own alpha.
                if (styleState.strokeOpacity != 0) {
                    color = new Color2(TypeCasts.toInt32(Float.valueOf(styleState.stroke.getAlpha() * styleState.strokeOpacity), 13), styleState.stroke.getRed(), styleState.stroke.getGreen(), styleState.stroke.getBlue());
                }
                Pen pen = new Pen(color, styleState.strokeWidth * SystemMath.abs(styleState.scale));
                // A dash array with a single entry is ignored; two or more values become the dash
                // pattern.
                if (styleState.strokeDasharray.length > 1) {
                    pen.setDashPattern(styleState.strokeDasharray);
                }
                // -1 counts as unset here and for cap and join, so each of these pen settings
                // changes only when its attribute was read.
                if (styleState.strokeDashoffset != -1) {
                    pen.setOffset(styleState.strokeDashoffset);
                }
                if (styleState.strokeLinecap != -1) {
                    // parseLineCap yields 0 for butt, 1 for square and 2 for round, so round
                    // passes 2 to setAlignment while butt and square both pass 0.
                    switch (styleState.strokeLinecap) {
                        case 2:
                            pen.setAlignment(2);
                            break;
                        case 3:
                            pen.setAlignment(3);
                            break;
                        default:
                            pen.setAlignment(0);
                            break;

                    }
                    pen.setEndCap(styleState.strokeLinecap);
                    pen.setJoinStyle(styleState.strokeLinecap);
                }
                if (styleState.strokeLinejoin != -1) {
                    // parseLineJoin yields 0 for miter, 1 for round and 2 for bevel. setDashCap
                    // receives 0 for miter, 2 for round and 1 for bevel.
                    switch (styleState.strokeLinejoin) {
                        case 0: {
                            pen.setDashCap(0);
                            break;
                        }
                        case 1: {
                            pen.setDashCap(2);
                            break;
                        }
                        case 2: {
                            pen.setDashCap(1);
                            break;
                        }
                    }
                }
                target.setFormat(pen);
            }
            // Shapes without an explicit fill fall back to black; the values are computed but not applied here.
            if (!source.attributes.hasAttribute("fill") && shapeElements.containsItem(source.name)) {
                Color2 defaultColor = Color2.Black;
                boolean apply = true;
            }
        } catch (RuntimeException exception) {
            // Errors are swallowed only when ErrorSettings.ignoreErrors is set, and the target
            // keeps whatever was applied before the failure.
            if (!ErrorSettings.ignoreErrors) {
                throw exception;
            }
        }
    }

    /**
     * Handles one property. Paint and fill rule go straight onto the target, while opacity,
     * stroke, dash and scale values are stored in the shared StyleState for parseStyle to combine
     * once every pair has been read.
     */
    public final void applyAttribute(String attribute, String attributeValue, TextLine target, CssStyleElement source, SizeF size, StyleState style, ShapeNode shapeNode) {
        try {
            switch (propertyNames.indexOf(attribute)) {
                case 1:
                    // Parsed with the invariant culture, so '0.5' means one half whatever the
                    // system locale is.
                    style.fillOpacity = TypeCasts.toFloat(ByteBoxing.parse(attributeValue, CultureInfo.getInvariantCulture()), 15);
                    break;
                case 0:
                    // A value of 'none' leaves the current fill paint as it is; any other value is
                    // resolved as a url(#id) reference or as a color.
                    if (!"none".equals(attributeValue)) {
                        applyPaintReference(target, source, attributeValue, size.Clone(), shapeNode);
                    }
                    break;
                case 2:
                    // Only 'winding' and 'evenodd' are recognized; any other value leaves the rule
                    // as it was.
                    if ("winding".equals(attributeValue)) {
                        target.setLineNumber(1);
                        break;
                    }

                    if ("evenodd".equals(attributeValue)) {
                        target.setLineNumber(0);
                    }
                    break;
                case 4:
                    if (!"none".equals(attributeValue)) {
                        style.hasStroke = true;
                        // The value is parsed as a CSS color and converted to the drawing color
                        // type. 'none' clears hasStroke, so a later stroke='none' cancels a stroke
                        // set earlier in the style.
                        style.stroke = ColorConverter.convert(com.aspose.slides.internal.css4.Color2.parse(attributeValue).getColorValue().getValue());
                    } else {
                        style.hasStroke = false;
                    }
                    break;
                case 5:
                    style.strokeDasharray = parseDashArray(attributeValue, target, size.Clone());
                    break;
                case 6:
                    // The offset is converted to pixels and truncated toward zero, so 2.7 becomes
                    // 2 and -2.7 becomes -2.
                    style.strokeDashoffset = (float) SystemMath.truncate(attributes.toPixels(attributeValue, StringHelper.Empty, source)
                    );
                    break;
                case 7:
                    style.strokeLinecap = parseLineCap(attributeValue);
                    break;
                case 8:
                    style.strokeLinejoin = parseLineJoin(attributeValue);
                    break;
                case 9:
                    style.strokeOpacity = attributes.toPixels(attributeValue, StringHelper.Empty, source);
                    break;
                case 10:
                    style.strokeWidth = attributes.toPixels(attributeValue, "xy", source);
                    break;
                default:
                    break;

            }
            // This check runs after every attribute, not only after transform, so the scale is
            // recomputed from the whole transform string each time. It is a plain substring test
            // for 'scale'.
            if (source.attributes.hasAttribute("transform") && StringHelper.contains(source.attributes.getAttribute("transform"), "scale")) {
                Dictionary<Integer, TransformEntry> functions = transformParser.parseFunctions(
                        source.attributes.getAttribute("transform"),
                        size.Clone());
                float scale = 1f;
                // Functions are read from last to first, using keys 0 to size - 1. Each scale
                // contributes the smaller of its two factors, multiplied into the running value.
                // For 'scale(2,3) scale(0.5,4)', the last function gives 0.5, then 0.5 * 2 = 1.
                for (int i = functions.size() - 1; i >= 0; --i) {
                    TransformEntry entry = functions.get_Item(i);
                    String function = entry.name;
                    float[] arguments = entry.values;
                    // Functions other than scale are ignored here.
                    switch (propertyNames.indexOf(function)) {
                        case 11:
                            // the smaller of the two scale factors is used
                            float f = arguments[0];
                            if (arguments[1] < f) {
                                f = arguments[1];
                            }

                            if (scale == 1f) {
                                scale = f;
                            } else {
                                scale *= f;
                            }
                            break;

                    }
                }
                // Written only when the transform contains 'scale'; otherwise the StyleState keeps
                // its existing scale.
                style.scale = scale;
            }
        } catch (RuntimeException exception) {
            if (!ErrorSettings.ignoreErrors) {
                throw exception;
            }
        }
    }

    /**
     * Maps butt to 0, square to 1 and round to 2; any other value also gives 0, the same code as
     * butt.
     */
    public final int parseLineCap(String attributeValue) {
        switch (propertyNames.indexOf(attributeValue)) {
            case 12:
                return 0;
            case 13:
                return 1;
            case 14:
                return 2;
        }
        return 0;
    }

    /**
     * Maps miter to 0, round to 1 and bevel to 2, reusing the shared 'round' entry at position 14.
     * Any other value gives 0, the same code as miter.
     */
    public final int parseLineJoin(String attributeValue) {
        switch (propertyNames.indexOf(attributeValue)) {
            case 15:
                return 0;
            case 14:
                return 1;
            case 16:
                return 2;
        }
        return 0;
    }

    /**
     * Splits the value on spaces and commas and converts each piece to pixels with no element
     * context, so for '5,3' the pieces '5' and '3' are converted one by one.
     */
    public final float[] parseDashArray(String attributeValue, TextLine target, SizeF size) {
        float[] dashArray = null;
        String[] numbers = StringHelper.split(attributeValue, new String[] { " ", "," }, 1);
        // The single word 'null' gives an empty array, which parseStyle treats as no dash pattern
        // because a pattern needs more than one entry.
        if (numbers.length == 1 && "null".equals(numbers[0])) {
            dashArray = new float[0];
        } else {
            dashArray = new float[numbers.length];
            for (int i = 0; i < numbers.length; ++i) {
                dashArray[i] = TypeCasts.toFloat(TypeCasts.boxFloat(attributes.toPixels(numbers[i], StringHelper.Empty, (CssStyleElement) null)), 15);
            }
        }

        return dashArray;
    }

    /**
     * A url(#id) value looks up a definition by id and builds a linear gradient brush, a
     * rasterized radial gradient or a pattern node. Any other value is parsed as a CSS color and
     * becomes a solid brush. An id not found in definitions, or a definition of another kind,
     * leaves the target's paint unchanged.
     */
    public final void applyPaintReference(TextLine target, CssStyleElement source, String id, SizeF size, ShapeNode shapeNode) {
        if (StringHelper.startsWith(id, "url(#")) {
            id = StyleParser.parseReference(id);
            if (definitions.getElements().containsKey(id)) {
                CssStyleElement gradient = definitions.getElements().get_Item(id);
                if ("linearGradient".equals(gradient.name)) {
                    // Stops of the referenced element overwrite this gradient's children position
                    // by position, extra ones are appended. The stored definition itself is changed, so the copied stops
                    // remain for every later use of this id.
                    if (gradient.attributes.hasAttribute("xlink:href")) {
                        String refId = StyleParser.parseReference(gradient.attributes.getAttribute("xlink:href").toString());
                        if (definitions.getElements().containsKey(refId)) {
                            CssStyleElement refElement = definitions.getElements().get_Item(refId);
                            for (int i = 0; i < refElement.getChildren().size(); ++i) {
                                if (i < gradient.getChildren().size()) {
                                    gradient.getChildren().set_Item(i, refElement.getChildren().get(i));
                                } else {
                                    gradient.getChildren().addItem(refElement.getChildren().get(i));
                                }
                            }
                        }
                    }
                    // Each stop's opacity scales 255 into its alpha, so stop-opacity 0.4 gives
                    // 102. Children that are not stop elements are skipped.
                    List<GradientStop> stops = new List<>();
                    for (int i = 0; i < gradient.getChildren().size(); ++i) {
                        StopElement stop = TypeCasts.cast(gradient.getChildren().get(i), StopElement.class);
                        if (stop != null) {
                            stops.addItem(new GradientStop(Color2.fromDrawingColor(

                                    ArgbColor.withAlpha(TypeCasts.toInt32(255f * stop.getStopOpacity(), 13),
                                            stop.getStopColor().getColorValue().getValue()).getValue()


                            ), stop.getOffset()));
                        }
                    }
                    // With no stops, no brush is made and the previous paint stays.
                    if (stops.size() > 0) {
                        PointD startPoint = (new PointD());
                        PointD endPoint = (new PointD());
                        FloatRectangle bounds = paintFactory.measureBounds(target).copy();
                        // The four coordinates are used only when all of them are present, and
                        // they are parsed as plain invariant-culture numbers. Otherwise the
                        // gradient runs horizontally from the left to the right edge of the target
                        // bounds at y 0.
                        if (gradient.attributes.hasAttribute("x1") && gradient.attributes.hasAttribute("x2") && gradient.attributes.hasAttribute("y1") && gradient.attributes.hasAttribute("y2")
                        ) {
                            float x1 = TypeCasts.toFloat(ByteBoxing.parse(gradient.attributes.getAttribute("x1"), CultureInfo.getInvariantCulture()), 15);
                            float y1 = TypeCasts.toFloat(ByteBoxing.parse(gradient.attributes.getAttribute("y1"), CultureInfo.getInvariantCulture()), 15);
                            float x2 = TypeCasts.toFloat(ByteBoxing.parse(gradient.attributes.getAttribute("x2"), CultureInfo.getInvariantCulture()), 15);
                            float y2 = TypeCasts.toFloat(ByteBoxing.parse(gradient.attributes.getAttribute("y2"), CultureInfo.getInvariantCulture()), 15);
                            startPoint = new PointD(x1, y1);
                            endPoint = new PointD(x2, y2);
                        } else {
                            startPoint = new PointD(bounds.getLeft(), 0);
                            endPoint = new PointD(bounds.getRight(), 0);
                        }
                        FloatRectangle rect = bounds.copy();
                        // avoid a degenerate gradient area
                        if (FloatHelper.equals(rect.getHeight(), 0)) {
                            rect.setHeight(rect.getHeight() + 0.01f);
                        }

                        if (FloatHelper.equals(rect.getWidth(), 0)) {
                            rect.setWidth(rect.getWidth() + 0.01f);
                        }
                        // The first and last stop colors set the brush's end colors, and the brush
                        // then receives the full stop list.
                        GradientBrush brush = new GradientBrush(startPoint.toPoint(), endPoint.toPoint(), stops.get_Item(0).getColor(),
                                stops.get_Item(stops.size() - 1).getColor()
                        );
                        brush.applyMatrix(rect.copy());
                        brush.setStops(stops.toArray(new GradientStop[0]));
                        brush.setWrapMode(1);

                        // The gradient transform is parsed against the element size passed in, not
                        // against the gradient bounds.
                        if (gradient.attributes.hasAttribute("gradientTransform")) {
                            brush.setTransform(MatrixConverter.toMatrix(transformParser.parseTransform(gradient.attributes.getAttribute("gradientTransform"),
                                    size.Clone())));
                        }
                        target.setMetrics(brush);
                    }
                }
                // Center and radius start at 50 percent of the target bounds through percentOf.
                // The cx, cy, fx, fy and r attributes replace them, converted to pixels relative
                // to the bounds size. fx and fy stay at 0 when they are absent.
                if ("radialGradient".equals(gradient.name)) {
                    float cx = 0f;
                    float cy = 0f;
                    float r = 0f;
                    float fx = 0f;
                    float fy = 0f;
                    float[] offsets;
                    List<StopElement> childs;

                    // Stops are merged from the xlink:href target in the same way as for linear
                    // gradients, and this also changes the stored definition.
                    if (gradient.attributes.hasAttribute("xlink:href")) {
                        String refId = StyleParser.parseReference(gradient.attributes.getAttribute("xlink:href").toString());
                        if (definitions.getElements().containsKey(refId)) {
                            CssStyleElement refElem = definitions.getElements().get_Item(refId);
                            for (int i = 0; i < refElem.getChildren().size(); ++i) {
                                if (i < gradient.getChildren().size()) {
                                    gradient.getChildren().set_Item(i, refElem.getChildren().get(i));
                                } else {
                                    gradient.getChildren().addItem(refElem.getChildren().get(i));
                                }
                            }
                        }
                    }
                    FloatRectangle bounds = paintFactory.measureBounds(target).copy();
                    cx = attributes.percentOf(bounds.copy(), 50f, false);
                    cy = attributes.percentOf(bounds.copy(), 50f, true);
                    r = attributes.percentOf(bounds.copy(), 50f, false);
                    if (gradient.attributes.hasAttribute("cx")) {
                        cx = attributes.toPixels(gradient.attributes.getAttribute("cx").toString(), "x", source, bounds.getSize().Clone());
                    }
                    if (gradient.attributes.hasAttribute("cy")) {
                        cy = attributes.toPixels(gradient.attributes.getAttribute("cy").toString(), "y", source, bounds.getSize().Clone());
                    }
                    if (gradient.attributes.hasAttribute("fx")) {
                        fx = attributes.toPixels(gradient.attributes.getAttribute("fx").toString(), "x", source, bounds.getSize().Clone());
                    }
                    if (gradient.attributes.hasAttribute("fy")) {
                        fy = attributes.toPixels(gradient.attributes.getAttribute("fy").toString(), "y", source, bounds.getSize().Clone());
                    }
                    if (gradient.attributes.hasAttribute("r")) {
                        r = attributes.toPixels(gradient.attributes.getAttribute("r").toString(), "xy", source, bounds.getSize().Clone());
                    }

                    childs = new List<>();
                    List<Float> offsetList = new List<>();
                    for (int i = 0; i < gradient.getChildren().size(); ++i) {
                        StopElement stop = TypeCasts.cast(gradient.getChildren().get(i), StopElement.class);
                        if (stop != null) {
                            // Each stop offset is multiplied by 100 and passed to percentOf as a
                            // percentage of the bounds, so an offset of 0.25 asks for 25 percent.
                            offsetList.addItem(attributes.percentOf(bounds.copy(), stop.getOffset() * 100.0f, false));
                            childs.addItem(stop);
                        }
                    }
                    // Stops and offsets are reversed, and each offset is mirrored as width minus
                    // offset, so the blend runs from the outer edge inward. For example, 50 in a
                    // 200-wide box becomes 150.
                    childs.reverse();
                    offsetList.reverse();
                    offsets = new float[offsetList.size()];
                    offsetList.copyTo(SystemArray2.wrap(offsets), 0);
                    for (int i = 0; i < offsets.length; ++i) {
                        offsets[i] = bounds.getWidth() - offsets[i];
                    }
                    // No brush is made without stops, and createRadialGradient returns null for a
                    // radius of 0 or less. In either case the paint stays unchanged.
                    PathGradientBrush radialBrush = childs.size() > 0 ? createRadialGradient(
                                    cx, cy, r, fx, fy, 1f, childs.toArray(new StopElement[0]),
                                    offsets, bounds.getWidth()) : null;
                    if (radialBrush != null) {
                        // The radial gradient is drawn into a bitmap the size of the bounds and
                        // set as an image fill at full opacity.
                        target.setMetrics(rasterize(radialBrush, bounds.copy(), 1f));
                    }
                } else if ("pattern".equals(gradient.name) && definitions.getElements().containsKey(id)) {
                    // Each entry of the pattern definition is rendered into a new ShapeNode using
                    // the element size, and that node becomes shapeNode's pattern. The target's
                    // own paint is not changed in this branch.
                    ShapeNode patternNode = new ShapeNode();
                    Iterator iterator = gradient.getEntries().iterator();
                    try {
                        while (iterator.hasNext()) {
                            KeyValuePair child = (KeyValuePair) iterator.next();
                            paintFactory.getSvgRenderer().renderElement(((CssStyleElement) child.getValue()), patternNode, size.Clone(), true);
                        }
                    } finally {
                        if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                    shapeNode.setPattern(patternNode);
                }
            }
        } else {
            // A value that is not a url, such as '#ff0000' or 'red', is parsed as a CSS color and
            // set as a solid brush.
            target.setMetrics(new com.aspose.slides.internal.drawing.SolidBrush(ColorConverter.convert(com.aspose.slides.internal.css4.Color2.parse(id).getColorValue().getValue())));
        }
    }

    /**
     * Renders the brush into an in-memory bitmap whose size is the bounds rounded up, so 10.2 by
     * 4.0 gives 11 by 4 pixels. The bitmap is encoded into bytes and wrapped in an ImageSource
     * with the given opacity. The brush's transform is reset to identity before drawing, so the
     * brush passed in is changed. The stream, the wrapper and the bitmap are disposed in finally
     * blocks, innermost first.
     */
    public static ImageSource rasterize(PathGradientBrush brush, FloatRectangle bounds, float opacity) {
        ArcPath bitmap = new ArcPath(TypeCasts.toInt32(SystemMath.ceiling(bounds.getWidth()), 14)
                , TypeCasts.toInt32(SystemMath.ceiling(bounds.getHeight()), 14));
        try {
            {
                CompressedStreamWrapper output = new CompressedStreamWrapper(bitmap);
                try {
                    {
                        MemoryStream stream = new MemoryStream();
                        try {
                            {
                                MatrixConverter.toMatrix(brush.getTransform());
                                brush.setTransform(new Matrix());
                                // background in the first gradient color, then the gradient itself
                                output.getInner().fillRectangle(new SolidBrush(brush.getPaints().getSegments()[0].getValue()), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                output.getInner().fillRectangle(brush, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                bitmap.writeTo(stream, 5);
                                ImageSource source = new ImageSource(stream.toArray());
                                source.setWrapMode(4);
                                source.setOpacity(opacity);
                                return source;
                            }
                        } finally {
                            if (stream != null) {
                                stream.dispose();
                            }
                        }
                    }
                } finally {
                    if (output != null) {
                        output.dispose();
                    }
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    /**
     * Builds an ellipse of diameter 2r centered on (cx, cy); with r 50 and center (100, 80) it
     * spans x 50 to 150 and y 30 to 130. The focal point is (fx, fy) as given, and
     * createGradientStops supplies the color blend. Returns null when r is 0 or negative.
     */
    public final PathGradientBrush createRadialGradient(float cx, float cy, float r, float fx, float fy, float opacity, StopElement[] stops, float[] offsets, float width) {
        CompositeShape shape = new CompositeShape();
        if (r > 0f) {
            FloatRectangle rect = new FloatRectangle(0, 0, r * 2.0f, r * 2.0f);
            shape.addEllipse(rect.getX() - (rect.getWidth() * 0.5f - cx), rect.getY() - (rect.getHeight() * 0.5f - cy), rect.getWidth(), rect.getHeight());
            PathGradientBrush brush = new PathGradientBrush(shape);
            brush.setFocalPoint(new PointD(fx, fy));
            brush.setPath(createGradientStops(opacity, stops, offsets, width));
            return brush;
        } else {
            return null;
        }
    }

    /**
     * Builds the blend table with one weight and color for each stop, where the weight is the
     * offset divided by width. An entry at weight 0 is added in front when the first offset is
     * positive, and one at weight 1 is added at the end when the last offset is below width. stops
     * and offsets must have the same length, and that length must not be zero.
     */
    private PathData createGradientStops(float opacity, StopElement[] stops, float[] offsets, float width) {
        PathData details = new PathData();
        int count = stops.length;
        int prefix = 0;
        int postfix = 0;
        // extra entries pad the blend so that it starts at 0 and ends at 1
        if (offsets[0] > 0) {
            ++count;
            prefix = 1;
        }
        float offset = offsets[stops.length - 1];
        if (offset < width) {
            ++count;
            postfix = 1;
        }
        details.setWeights(new float[count]);
        details.setSegments((ArgbColor[]) SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(ArgbColor.class)
                , count)));
        int localIndex = 0;
        float localOpacity = 0;
        float localOffset = 0;
        ArgbColor result = ArgbColor.defaultColor().getValue();
        // Trace with two stops at offsets 40 and 120 and width 200, which gives count 4. When i is
        // 0, index 0 gets weight 0 and index 1 gets weight 0.2, both with the first stop color.
        // When i is 2, index 2 gets 0.6 and index 3 gets 1, both with the second stop color.
        for (int i = 0; i < count; ++i) {
            // Each entry's alpha is opacity times stop-opacity times 255, and localIndex moves to
            // the next stop once per pass.
            localOpacity = opacity * stops[localIndex].getStopOpacity();
            localOffset = offsets[localIndex] / width;
            ArgbColor color = ArgbColor.withAlpha(TypeCasts.toInt32(localOpacity * 255.0f, 13)
                    , stops[localIndex++].getStopColor().getColorValue().getValue());
            color.blendInto(result);
            if (prefix == 1 && i == 0) {
                details.getWeights()[i] = 0f;
                result.blendInto(details.getSegments()[i++]);
            }
            details.getWeights()[i] = localOffset;
            result.blendInto(details.getSegments()[i]);
            if (postfix == 1 && i == count - 2) {
                details.getWeights()[i + 1] = 1f;
                result.blendInto(details.getSegments()[++i]);
            }
        }
        // The last weight is forced to 1, so a final offset of 250 in width 200 gives 1 instead of
        // 1.25.
        if (details.getWeights()[details.getWeights().length - 1] != 1f) {
            details.getWeights()[details.getWeights().length - 1] = 1f;
        }
        return details;
    }
}
