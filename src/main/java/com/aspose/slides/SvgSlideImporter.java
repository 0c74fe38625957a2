/*
 * Turns an SVG document into shapes on a slide group. importSvgImage parses the markup through
 * loadDocument, finds the svg root and uses applyViewBox to set the reference size and the view
 * transform, and then walks the element tree in document order. Each element becomes a picture
 * frame, an auto shape with custom geometry, or text placed through a TextLineWrapper that is
 * constructed with this importer. Every placement combines viewTransform with the element's own
 * transform and offsets the result by originOffset, so applyViewBox has to run before any element
 * is imported. The slide, placement rectangle, reference size, view transform and current text
 * wrapper are fields that each import overwrites.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Per-import state (target group, placement rectangle, reference size, view transform, current
 * text wrapper) is overwritten by each importSvgImage call, while the registry, converter, font
 * source and transform parser made in the constructor persist across calls.
 */
class SvgSlideImporter {

    /**
     * Registry filled during loadDocument and later queried by resolveReference, by registerImage
     * and by the pattern renderer to find referenced elements.
     */
    private com.aspose.slides.internal.css3.StyleRegistry elementResolver;

    public final com.aspose.slides.internal.css3.StyleRegistry getElementResolver() {
        return elementResolver;
    }

    /**
     * Length converter shared with styleContext and the pattern renderer. applyViewBox sets its
     * viewport size and registerImage temporarily changes its unitMode, and later conversions see
     * those changes.
     */
    private com.aspose.slides.internal.css3.LengthConverter sizeContext;

    public final com.aspose.slides.internal.css3.LengthConverter getSizeContext() {
        return sizeContext;
    }

    private com.aspose.slides.internal.css3.FontSource styleSheet;

    public final com.aspose.slides.internal.css3.FontSource getStyleSheet() {
        return styleSheet;
    }

    private com.aspose.slides.internal.css3.FontLoader resourceProvider;

    public final com.aspose.slides.internal.css3.FontLoader getResourceProvider() {
        return resourceProvider;
    }

    /**
     * Wrapper for the text element being imported. It is created for a text element, reused by the
     * following tspan and raw-text nodes, and cleared when a text element has display none.
     */
    private TextLineWrapper textHandler;
    private IGroupShape slide;
    /**
     * Target rectangle in slide coordinates. Its X and Y offset every created shape, and its width
     * and height set the scale in viewTransform.
     */
    private com.aspose.slides.internal.drawing2.FloatRectangle originOffset = new com.aspose.slides.internal.drawing2.FloatRectangle();
    /**
     * Size of the SVG user space that element lengths are resolved against. It is the viewport or
     * the root bounds, and it stays at zero until applyViewBox runs on a fresh importer.
     */
    private com.aspose.slides.internal.drawing2.SizeF referenceSize = new com.aspose.slides.internal.drawing2.SizeF();
    /**
     * Maps SVG user coordinates into the target rectangle. Element transforms are combined onto a
     * clone of it, so it stays the same for every element of one import.
     */
    private com.aspose.slides.internal.drawing2d.Matrix viewTransform;
    private com.aspose.slides.internal.css3.TransformParser styleContext;
    private Dictionary<String, IGenericDictionary<String, String>> styleRules = new Dictionary<String, IGenericDictionary<String, String>>();

    public SvgSlideImporter() {
        // Uses a default ResourceLoader to fetch resources such as linked images.
        this(new com.aspose.slides.internal.css3.ResourceLoader());
    }

    public SvgSlideImporter(com.aspose.slides.internal.css3.FontLoader resourceProvider) {
        this.resourceProvider = resourceProvider;
        this.elementResolver = new com.aspose.slides.internal.css3.StyleRegistry();
        this.styleSheet = new com.aspose.slides.internal.css3.FontSource();
        this.sizeContext = new com.aspose.slides.internal.css3.LengthConverter();
        // The transform parser gets the same length converter, so sizeContext has to be assigned
        // before this line.
        this.styleContext = new com.aspose.slides.internal.css3.TransformParser(sizeContext);
        this.viewTransform = new com.aspose.slides.internal.drawing2d.Matrix();
    }

    /**
     * Returns without changing any state when slide or image is null. rect must be non-null
     * because it is copied before the document is loaded, and image must be an SvgImage or the
     * cast below throws ClassCastException.
     */
    public final void importSvgImage(IGroupShape slide, ISvgImage image, com.aspose.slides.internal.drawing2.FloatRectangle rect) {
        if (slide == null || image == null) {
            return;
        }

        this.slide = slide;
        // The values go into the importer's own rectangle instead of keeping a reference to the
        // caller's one.
        rect.copyTo(this.originOffset);

        com.aspose.slides.internal.svg3.CssStyleElement root = loadDocument(((SvgImage) image).getSvgContent()).root;

        if (root == null) {
            return;
        }

        // Descends through first children until an element named svg or a leaf is reached, so
        // wrapper elements around the svg root are skipped. Only the first child of each level is
        // examined.
        while (!"svg".equals(root.name) && root.getChildren().size() > 0) {
            root = root.getChildren().get(0);
        }

        // Without an svg element, the view transform and reference size keep their earlier values
        // (identity and zero on a fresh importer), and the children of the leaf that was reached
        // are imported.
        if ("svg".equals(root.name)) {
            applyViewBox(root);
        }

        importChildren(root);
    }

    private void importChildren(com.aspose.slides.internal.svg3.CssStyleElement element) {
        // Children are handled in document order, so shapes are added in that order and a text
        // element sets textHandler before its tspan and raw-text descendants are reached.
        for (int i = 0; i < element.getChildren().size(); i++) {
            com.aspose.slides.internal.svg3.CssStyleElement current = element.getChildren().get(i);
            if (com.aspose.slides.internal.css3.StyleParser.isRenderable(current)) {
                importElement(current);
                // The subtree is visited whether or not importElement returned early; only
                // isRenderable decides whether a child and its descendants are skipped.
                importChildren(current);
            }
        }
    }

    private void importElement(com.aspose.slides.internal.svg3.CssStyleElement element) {
        // Hidden or collapsed elements produce no shape of their own, but importChildren still
        // visits their children.
        String visibility = element.attributes.getAttribute("visibility");
        if (com.aspose.slides.ms.System.StringHelper.equalsComparison2("hidden", visibility, (short) 3) || com.aspose.slides.ms.System.StringHelper.equalsComparison2("collapse", visibility, (short) 3)) {
            return;
        }

        String display = element.attributes.getAttribute("display");
        if (com.aspose.slides.ms.System.StringHelper.equalsComparison2("none", display, (short) 3)) {
            // Clearing the wrapper makes the following tspan and raw-text nodes of this text
            // element produce nothing, because both cases below need a non-null textHandler.
            if ("text".equals(element.name)) {
                textHandler = null;
            }
            return;
        }

        // indexOf gives the name's position in elementTypeNames, so the case numbers follow that
        // table's order. A name that is not in the table matches no case and the element is
        // ignored.
        switch (elementTypeNames.indexOf(element.name)) {
            case 0:
                // Each text element gets a fresh wrapper built on this importer, which discards
                // any position left over from an earlier text element.
                textHandler = new TextLineWrapper(this);
                textHandler.applyTextPosition((com.aspose.slides.internal.cssstyle.CssTextStyle) element, referenceSize.copy());
                break;
            case 1:
                if (textHandler != null) {
                    textHandler.applyTextPosition((com.aspose.slides.internal.cssstyle.CssTextStyle) element, referenceSize.copy());
                }
                break;
            case 2:
                // Raw text is laid out only when a wrapper exists and the node's direct parent is
                // text or tspan; character data anywhere else is dropped.
                if (textHandler != null && ("text".equals(element.parent.name) || "tspan".equals(element.parent.name))) {
                    textHandler.layoutText((com.aspose.slides.internal.cssstyle.SvgTextNode) element, referenceSize.copy());
                }
                break;
            case 3:
                importImageElement(element);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                importShapeElement(element);
                break;
        }
    }

    /**
     * The order of these names is significant: importElement switches on the index, from 0 for
     * text to 10 for path. Indexes 4 to 10 all go to importShapeElement.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementTypeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "text", "tspan", "rawText", "image", "rect", "circle", "ellipse", "line", "polyline", "polygon",
            "path");

    /**
     * Transforms the points in place, makes them relative to rect's top-left corner, and converts
     * them to EMU (12700 per point). It returns x and y pairs flattened into one list. For
     * example, a transformed x of 15.5 with rect x 5.5 becomes 10 points, which is 127000 EMU.
     */
    private static List<Long> buildPathPoints(com.aspose.slides.internal.drawing2.PointD[] points, com.aspose.slides.internal.drawing2.FloatRectangle rect,
                                       com.aspose.slides.internal.drawing2d.Matrix matrix) {
        List<Long> pointCoords = new List<Long>();
        // The transform is applied before the rectangle offset is subtracted, so rect has to be in
        // transformed space, as the bounds from getBounds(totalTransform) are.
        matrix.transformPoints(points);

        for (int i = 0; i < points.length; i++) {
            points[i].setX(points[i].getX() - rect.getX());
            points[i].setY(points[i].getY() - rect.getY());
            // The point list has exactly two entries per input point, which keeps it aligned with
            // the point array the path commands index into.
            pointCoords.addItem(com.aspose.slides.internal.xmlnames.TypeCasts.convertToLong(points[i].getX() * (float) 12700, 13)); // Convert from points to EMU.
            pointCoords.addItem(com.aspose.slides.internal.xmlnames.TypeCasts.convertToLong(points[i].getY() * (float) 12700, 13)); // Convert from points to EMU.
        }

        return pointCoords;
    }

    private void importImageElement(com.aspose.slides.internal.svg3.CssStyleElement element) {
        // Only SvgImageElement instances carry image data; any other element, or an empty image
        // element, is skipped.
        com.aspose.slides.internal.svgstructure.SvgImageElement imageRef = com.aspose.slides.internal.xmlnames.TypeCasts.asType(element, com.aspose.slides.internal.svgstructure.SvgImageElement.class);
        if (imageRef == null || imageRef.isEmpty()) {
            return;
        }

        // The element transform is combined onto a clone, so viewTransform itself is not changed
        // by one image.
        com.aspose.slides.internal.drawing2d.Matrix transform = viewTransform.Clone();
        transform.multiply(styleContext.parseTransform(element.getTransform(), referenceSize.copy()));

        try {
            // The loader receives the importer's resource provider, and a null result means
            // nothing could be loaded, so no frame is added.
            byte[] rawData = imageRef.loadImageData(resourceProvider);
            if (rawData == null) {
                return;
            }

            PPImage slideImage = new PPImage(rawData);
            com.aspose.slides.internal.drawing2.FloatRectangle bounds = imageRef.computeBounds(sizeContext, referenceSize.copy()).copy();

            // Only the two diagonal scale elements and the offsets of the transform are used, so
            // position and size follow scaling and translation, while skew or rotation terms have
            // no effect on the frame. For example, bounds x 10 with scale 0.5, offset 0 and
            // originOffset x 100 give a frame x of 105.
            slide.getShapes().addPictureFrame(5, (originOffset.getX() + bounds.getX() * transform.getElements()[0] + transform.getOffsetX()),
                    (originOffset.getY() + bounds.getY() * transform.getElements()[3] + transform.getOffsetY()), bounds.getWidth() * transform.getElements()[0], bounds.getHeight() * transform.getElements()[3],
                    slideImage);

        } catch (RuntimeException e) {
            // Images that cannot be loaded are skipped.
        }

    }

    private void importShapeElement(com.aspose.slides.internal.svg3.CssStyleElement element) {
        if (element == null) {
            return;
        }

        // This single-element array works as an out parameter: computeTransform stores the
        // combined transform in it while returning the geometry.
        com.aspose.slides.internal.drawing2d.Matrix[] matrix = new com.aspose.slides.internal.drawing2d.Matrix[1];
        com.aspose.slides.internal.drawing2d.CompositeShape path = computeTransform(element, matrix);
        com.aspose.slides.internal.drawing2d.Matrix totalTransform = matrix[0];

        // Elements that are not shape elements give a null path, and empty geometry gives no
        // commands; neither creates a shape.
        if (path == null || path.getCommandCount() == 0) {
            return;
        }

        // The bounds are measured after transformation, so they are slide coordinates relative to
        // originOffset. The same bounds later rebase the path points.
        com.aspose.slides.internal.drawing2.FloatRectangle bounds = path.getBounds(totalTransform).copy();
        // Only the first matrix element (horizontal scale) is passed, so stroke widths follow the
        // X scale of the transform.
        IAutoShape shape = createShape(bounds.copy(), element, totalTransform.getElements()[0]);
        setCustomGeometry(shape, path, bounds, totalTransform);
    }

    /**
     * Puts the path on the shape as its custom geometry (shape type 0): its points, transformed
     * and made relative to the bounds' top-left corner, in EMU, on one path sized to the shape.
     */
    static void setCustomGeometry(IGeometryShape shape, com.aspose.slides.internal.drawing2d.CompositeShape path,
                                  com.aspose.slides.internal.drawing2.FloatRectangle bounds, com.aspose.slides.internal.drawing2d.Matrix totalTransform) {
        // The low three bits of each command give the segment type and bit 7 marks the end of a
        // subpath. Types 0, 1 and 3 map to operation codes 1, 2 and 5, and any other type adds no
        // operation.
        List<Byte> pathOperations = new List<Byte>();
        List<Long> pathPoints = buildPathPoints(path.getPoints(), bounds.copy(), totalTransform);

        for (int i = 0; i < path.getCommands().length; i++) {
            // Determine command and flags
            int command = (path.getCommands()[i] & 0xFF) & 7;

            if (command == 0) // Move to
                pathOperations.addItem((byte) 1);
            if (command == 1) // Line to
                pathOperations.addItem((byte) 2);
            if (command == 3) // Curve to
            {
                pathOperations.addItem((byte) 5);
                // A curve spans three command entries, so the two entries after it are skipped,
                // and the end-of-subpath flag checked below is read from the last of the three.
                i += 2;
            }

            // Add flags
            if (((path.getCommands()[i] & 0xFF) & (1<<7)) != 0)
                pathOperations.addItem((byte) 0); // End sub-path.
        }

        // The cast requires the shape to be a GeometryShape; any other IGeometryShape
        // implementation throws ClassCastException here.
        ShapeRecord shapeRecord = (((GeometryShape)shape).getShapeRecord());
        shapeRecord.setShapeType(0);

        GeometryPath2 geometryPath = new GeometryPath2(pathOperations, pathPoints);
        // The path's coordinate space is set to the shape size in EMU, so the EMU point values map
        // one to one onto the frame. A shape 100 points wide gives a path width of 1270000.
        geometryPath.setHeight(com.aspose.slides.internal.xmlnames.TypeCasts.convertToLong(shape.getHeight() * 12700, 13));
        geometryPath.setWidth(com.aspose.slides.internal.xmlnames.TypeCasts.convertToLong(shape.getWidth() * 12700, 13));
        shapeRecord.setPaths(new GeometryPath2[]{geometryPath});
    }

    /**
     * Adds a frame at the given bounds offset by originOffset, removes its default style, and maps
     * the SVG stroke, fill and opacity onto the line and fill formats. scale multiplies only the
     * stroke width.
     */
    private IAutoShape createShape(com.aspose.slides.internal.drawing2.FloatRectangle bounds, com.aspose.slides.internal.svg3.CssStyleElement element, float scale) {
        IAutoShape shape = slide.getShapes().addAutoShape(5, originOffset.getX() + bounds.getX(), originOffset.getY() + bounds.getY(), bounds.getWidth(),
                bounds.getHeight());
        ((AutoShape) shape).removeStyle();

        if (element.attributes.hasAttribute("stroke-width")) {
            // 0.75 converts CSS pixels to points (72/96) before scaling. For example, stroke-width
            // 4 at scale 0.5 gives a 1.5-point line. Parsing uses the invariant culture, so the
            // decimal point is always a period.
            shape.getLineFormat().setWidth(com.aspose.slides.ms.System.DoubleHelper.parse(element.attributes.getAttribute("stroke-width"), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()) * 0.75 * scale);
        }
        if (element.attributes.hasAttribute("stroke") && !"none".equals(element.attributes.getAttribute("stroke"))) {
            // Any value that contains "url" is treated as a reference to a paint element; any
            // other value is parsed as a color.
            if (!com.aspose.slides.ms.System.StringHelper.contains(element.attributes.getAttribute("stroke"), "url")) {
                shape.getLineFormat().getFillFormat().setFillType((byte) 1);
                ((ColorFormatImpl) shape.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(
                        com
                                .aspose
                                .slides
                                .internal
                                .css4
                                .Color2
                                .parse(element.attributes.getAttribute("stroke")).getColorValue().toColor());
            } else {
                // For strokes only a gradient target is used, approximated by the color of its
                // first stop (index 0). Any other target, or an unresolved reference, leaves the
                // line fill as it was.
                com.aspose.slides.internal.svg3.CssStyleElement target = resolveReference(element.attributes.getAttribute("stroke"));

                if (target != null && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(target,
                        com.aspose.slides.internal.svg.paint.GradientElement.class)) {
                    shape.getLineFormat().getFillFormat().setFillType((byte) 1);
                    ((ColorFormatImpl) shape.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(
                            ((com.aspose.slides.internal.svg.paint.GradientElement) target)
                                    .getStops().get_Item(0).getStopColor().getColorValue().toColor());
                }
            }
        }

        if (element.attributes.hasAttribute("fill")) {
            if (!"none".equals(element.attributes.getAttribute("fill"))) {
                if (!com.aspose.slides.ms.System.StringHelper.contains(element.attributes.getAttribute("fill"), "url")) {
                    shape.getFillFormat().setFillType((byte) 1);
                    ((ColorFormatImpl) shape.getFillFormat().getSolidFillColor())
                            .setColorValue(com.aspose.slides.internal.css4.Color2
                                    .parse(element.attributes.getAttribute("fill")).getColorValue().toColor());
                } else {
                    // Fill references resolve to a gradient, which becomes a solid fill with its
                    // first stop color, or to a pattern, which is rasterized into a picture fill.
                    // Other targets leave the fill untouched.
                    com.aspose.slides.internal.svg3.CssStyleElement target = resolveReference(element.attributes.getAttribute("fill"));

                    if (target != null && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(target,
                            com.aspose.slides.internal.svg.paint.GradientElement.class)) {
                        shape.getFillFormat().setFillType((byte) 1);
                        ((ColorFormatImpl) shape.getFillFormat().getSolidFillColor()).setColorValue(
                                ((com.aspose.slides.internal.svg.paint.GradientElement) target)
                                        .getStops().get_Item(0).getStopColor().getColorValue().toColor());
                    } else if (target != null && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(target,
                            com.aspose.slides.internal.svg.paint.PatternElement.class)) {
                        // The pattern is rendered at the size of the shape's frame rectangle.
                        // registerImage returns null when the pattern size is near zero, and then
                        // the fill stays unchanged.
                        com.aspose.slides.internal.drawing2.RasterImageSaver image = registerImage(
                                (com.aspose.slides.internal.svg.paint.PatternElement) target,
                                ((ShapeFrame)shape.getFrame()).getFrameRect().copy());
                        if (image != null) {
                            // The raster is added to the presentation's image collection and set
                            // as the picture of a picture fill (fill type 4, fill mode 1).
                            IPPImage ppImage = ((ImageCollection)shape.getPresentation().getImages()).addImage(image);
                            shape.getFillFormat().setFillType((byte) 4);
                            shape.getFillFormat().getPictureFillFormat().getPicture().setImage(ppImage);
                            shape.getFillFormat().getPictureFillFormat().setPictureFillMode(1);
                        }
                    }
                }
            }
        } else {
            // With no fill attribute at all, the shape gets a solid fill in the default ArgbColor.
            shape.getFillFormat().setFillType((byte) 1);
            ((ColorFormatImpl) shape.getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        }

        // An explicit fill-opacity attribute adds a color transform of kind 5 with the parsed
        // value. The element's computed fill opacity is added next as well, so two such entries
        // exist when the attribute is present.
        if (element.attributes.hasAttribute("fill-opacity")) {
            shape.getFillFormat().getSolidFillColor().getColorTransform()
                    .add(5, (float) com.aspose.slides.ms.System.DoubleHelper
                    .parse(element.attributes.getAttribute("fill-opacity"), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
        }

        // These opacity transforms go onto the solid color objects whatever fill or line type was
        // chosen above, including none and picture fills.
        shape.getFillFormat().getSolidFillColor().getColorTransform()
                .add(5, ((com.aspose.slides.internal.svg3.SvgStyle) element).getFillOpacity());
        shape.getLineFormat().getFillFormat().getSolidFillColor().getColorTransform()
                .add(5, ((com.aspose.slides.internal.svg3.SvgStyle) element).getStrokeOpacity());
        return shape;
    }

    /**
     * Follows the xlink:href chain from the referenced element to the last one it reaches. The
     * identity map stops the walk at the first element seen twice: for A linking to B and B
     * linking back to A, A and B are recorded, A is found again, and A is returned. A link that
     * does not resolve makes the result null.
     */
    private com.aspose.slides.internal.svg3.CssStyleElement resolveReference(String reference) {
        com.aspose.slides.internal.svg3.CssStyleElement target = elementResolver.findElement(reference);
        java.util.IdentityHashMap<com.aspose.slides.internal.svg3.CssStyleElement, Boolean> visited =
                new java.util.IdentityHashMap<com.aspose.slides.internal.svg3.CssStyleElement, Boolean>();

        while (target != null && target.attributes.hasAttribute("xlink:href") && visited.put(target, Boolean.TRUE) == null) {
            target = elementResolver
                    .findElement(target.attributes.getAttribute("xlink:href"));
        }

        return target;
    }

    /**
     * Reads the markup, then runs the StyleParser steps on the root in a fixed order, filling
     * elementResolver, styleRules and styleSheet. Each later step works on the tree left by the
     * earlier ones, and elementResolver has to be filled here before resolveReference or
     * registerImage query it.
     */
    private com.aspose.slides.internal.svg3.SvgDocument loadDocument(String svg) {
        com.aspose.slides.internal.svg3.SvgDocument document = com.aspose.slides.internal.svgio.SvgReader.read(svg);

        com.aspose.slides.internal.svg3.CssStyleElement root = document.root;

        com.aspose.slides.internal.css3.StyleParser.prepare(root, false);
        com.aspose.slides.internal.css3.StyleParser.collectElements(root, elementResolver, this.resourceProvider);
        com.aspose.slides.internal.css3.StyleParser.applyStyleSheets(root, elementResolver);
        com.aspose.slides.internal.css3.StyleParser.collectInlineStyles(root, false, styleRules);
        com.aspose.slides.internal.css3.StyleParser.collectStyleSheets(root, this.resourceProvider, styleSheet);
        return document;
    }

    private void applyViewBox(com.aspose.slides.internal.svg3.CssStyleElement root) {
        // v is passed through the one-element v_ref array so that computeViewportSize can hand
        // back a size, which is then copied back into v.
        com.aspose.slides.internal.drawing2.SizeF v = new com.aspose.slides.internal.drawing2.SizeF((float) 0.0, (float) 0.0);
        com.aspose.slides.internal.drawing2.SizeF[] v_ref = new com.aspose.slides.internal.drawing2.SizeF[1];
        v_ref[0] = v;
        String[] bounds = null;

        if (root.attributes.hasAttribute("viewBox")) {
            // The raw viewBox text is split on spaces and commas, and the four-part check below
            // depends on this split. A value such as "0 0 100 50" gives four parts.
            bounds = com.aspose.slides.ms.System.StringHelper.split(root.attributes.getAttribute("viewBox"), new String[] { " ", "," }, 1);
        }

        // When a parsed viewBox exists, the viewport size computed from it becomes both v, which
        // is used further down, and referenceSize. Otherwise referenceSize is the size of the
        // root's computed bounds.
        if (((com.aspose.slides.internal.svgdom.SvgRootElement) root)
                .getViewBox() != null) {
            com.aspose.slides.internal.css3.StyleParser.computeViewportSize(root, sizeContext, v_ref,
                    ((com.aspose.slides.internal.svgdom.SvgRootElement) root).getViewBox());
            v_ref[0].copyTo(v);
            v.copyTo(referenceSize);
        } else {
            ((com.aspose.slides.internal.svgdom.SvgRootElement) root)
                    .computeBounds(sizeContext, new com.aspose.slides.internal.drawing2.SizeF()).getSize()
                    .copyTo(referenceSize);
        }

        // Scales user space onto the target rectangle on each axis separately. For example, a 200
        // by 100 target with a 400 by 200 reference size gives 0.5 on both axes. A zero reference
        // dimension gives an infinite or NaN scale, because float division does not throw.
        viewTransform = new com.aspose.slides.internal.drawing2d.Matrix(originOffset.getWidth() / referenceSize.getWidth(), (float) 0.0, (float) 0.0,
                originOffset.getHeight() / referenceSize.getHeight(), (float) 0.0, (float) 0.0);

        // The viewBox mapping is added only when the attribute splits into exactly four parts;
        // otherwise viewTransform remains the plain scale.
        if (root.attributes.hasAttribute("viewBox")) {
            String preserveAspectRatio = "xMidYMid";

            if (((bounds).length) == 4) {
                // From here on, conversions through sizeContext use the viewBox width and height
                // as the viewport.
                sizeContext.setViewportWidth(sizeContext.toPixels(bounds[2], "viewBox", root));
                sizeContext.setViewportHeight(sizeContext.toPixels(bounds[3], "viewBox", root));

                com.aspose.slides.internal.drawing2d.Matrix imageMatrix = new com.aspose.slides.internal.drawing2d.Matrix();
                com.aspose.slides.internal.css4.SvgRect viewBox = ((com.aspose.slides.internal.svgdom.SvgRootElement) root)
                        .getViewBox();
                // The rounded-up viewport size is used as the image size only when no parsed
                // viewBox exists.
                com.aspose.slides.internal.drawing2.SizeF viewer = new com.aspose.slides.internal.drawing2.SizeF(
                        ((float) com.aspose.slides.ms.System.SystemMath.ceiling(v.getWidth())),
                        ((float) com.aspose.slides.ms.System.SystemMath.ceiling(v.getHeight())));

                com.aspose.slides.internal.drawing2.FloatRectangle imageBounds = ((com.aspose.slides.internal.svgdom.SvgRootElement) root)
                        .computeBounds(sizeContext, v.copy()).copy();

                com.aspose.slides.internal.drawing2.SizeF imageSize = (viewBox != null) ? viewBox.transform(sizeContext).getSize()
                        : viewer;
                imageSize = imageSize.copy();
                com.aspose.slides.internal.drawing2.FloatRectangle r = new com.aspose.slides.internal.drawing2.FloatRectangle(com.aspose.slides.internal.drawing2.PointD.Empty.toFloatPoint(), imageSize.copy());
                // Places a rectangle of the image size inside the root bounds according to the
                // root's preserveAspectRatio, giving the position and size the content is fitted
                // to.
                com.aspose.slides.internal.drawing2.FloatRectangle fit = com.aspose.slides.internal.css3.StyleParser
                        .transformRect(((com.aspose.slides.internal.svgdom.SvgRootElement) root)
                                        .getPreserveAspectRatio(), r, imageBounds.copy()).copy();

                // The mapping shifts by the negative viewBox origin, scales by the ratio of fit
                // size to image size, and shifts by the fit origin before being combined into
                // viewTransform.
                if (viewBox != null) {
                    imageMatrix.translate(-viewBox.transform(sizeContext).getX(),
                            -viewBox.transform(sizeContext).getY(), 1);
                }
                imageMatrix.scale(fit.getWidth() / imageSize.getWidth(),
                        fit.getHeight() / imageSize.getHeight(), 1);
                imageMatrix.translate(fit.getX(), fit.getY(), 1);
                viewTransform.multiply(imageMatrix, 1);
            }
        }
    }

    /**
     * Combines a clone of viewTransform with the element's parsed transform and stores the result
     * in matrix[0] in every case, including when null is returned. Geometry is built only for
     * SvgShapeElement instances, against the reference size. The text methods call this only for
     * the stored matrix and ignore the returned path.
     */
    private com.aspose.slides.internal.drawing2d.CompositeShape computeTransform(com.aspose.slides.internal.svg3.CssStyleElement element,
                                                                 com.aspose.slides.internal.drawing2d.Matrix[] matrix) {
        com.aspose.slides.internal.drawing2d.Matrix totalTransform = viewTransform.Clone();
        totalTransform.multiply(styleContext.parseTransform(element.getTransform(), referenceSize.copy()));
        matrix[0] = totalTransform.Clone();
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(element, com.aspose.slides.internal.svgshapes.SvgShapeElement.class)) {
            return com.aspose.slides.internal.geometry5.PathGeometry.convertPath(
                    ((com.aspose.slides.internal.svgshapes.SvgShapeElement) element).buildGeometry(
                            sizeContext,
                            referenceSize.copy()));
        }

        return null;
    }

    /**
     * Creates a one-by-one point auto shape at the transformed start of the text, rotated like the
     * element's transform, with its text frame prepared for a single paragraph. It then adds the
     * first portion through addTextPortion and returns the shape.
     */
    final AutoShape createTextShape(TextLineWrapper textLineWrapper, com.aspose.slides.internal.svg3.CssStyleElement element,
                                    String layoutVariant, com.aspose.slides.internal.svgtext.CssTextStyle unitWidth,
                                    com.aspose.slides.internal.svgtext.TextMeasurer shaper) {
        com.aspose.slides.internal.drawing2d.Matrix[] matrix = new com.aspose.slides.internal.drawing2d.Matrix[1];
        computeTransform(element, matrix);
        com.aspose.slides.internal.drawing2d.Matrix m = matrix[0];

        // The angle is read from matrix elements 0 and 2 and negated into degrees. For example,
        // elements[2] of -0.5 and elements[0] of 0.866 give atan2 of -30 degrees, so the rotation
        // is 30.
        float rotation = -(float) (com.aspose.slides.ms.System.SystemMath.atan2(m.getElements()[2], m.getElements()[0]) * 180.0
                / 3.141592653589793);

        // The y coordinate is getRight() minus the font ascent, which moves the anchor one ascent
        // above that value before it is transformed.
        com.aspose.slides.internal.drawing2.PointD[] location = new com.aspose.slides.internal.drawing2.PointD[]{
                new com.aspose.slides.internal.drawing2.PointD(textLineWrapper.getLeft(),
                        textLineWrapper.getRight() - shaper.getFontMetrics().getAscent())
        };

        m.transformPoints(location);
        IAutoShape shapeAux = slide.getShapes().addAutoShape(5,
                originOffset.getX() + location[0].getX(), originOffset.getY() + location[0].getY(), 1.0F, 1.0F);
        // Shifting back by the effective left and top margins puts the text itself, not the
        // frame's inner margin, at the computed point.
        shapeAux.setX(shapeAux.getX() - (float)shapeAux.getTextFrame().getTextFrameFormat().getEffective().getMarginLeft());
        shapeAux.setY(shapeAux.getY() - (float)shapeAux.getTextFrame().getTextFrameFormat().getEffective().getMarginTop());
        ((AutoShape) shapeAux).removeStyle();
        shapeAux.setRotation(rotation);

        // The text frame is set up before any text is added, and the default portions of the first
        // paragraph are cleared, so only portions added through addTextPortion remain.
        shapeAux.getTextFrame().getTextFrameFormat().setAnchoringType((byte) 0);
        shapeAux.getTextFrame().getTextFrameFormat().setAutofitType((byte) 2);
        shapeAux.getTextFrame().getTextFrameFormat().setWrapText((byte) 0);

        shapeAux.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(0);
        shapeAux.getTextFrame().getParagraphs().get_Item(0).getPortions().clear();

        addTextPortion(shapeAux, textLineWrapper, element, layoutVariant, unitWidth, shaper);

        return (AutoShape) shapeAux;
    }

    /**
     * Adds one portion with the given text to the first paragraph of the shape. It sets font,
     * height and style from the element, and moves rotated shapes so that the growth of the box
     * keeps the text in place.
     */
    final void addTextPortion(IAutoShape shape, TextLineWrapper textLineWrapper,
                              com.aspose.slides.internal.svg3.CssStyleElement element, String layoutVariant,
                              com.aspose.slides.internal.svgtext.CssTextStyle unitWidth, com.aspose.slides.internal.svgtext.TextMeasurer shaper) {
        com.aspose.slides.internal.drawing2d.Matrix[] matrix = new com.aspose.slides.internal.drawing2d.Matrix[1];
        computeTransform(element, matrix);

        com.aspose.slides.internal.drawing2d.Matrix m = matrix[0];

        Portion portion = new Portion();
        IPortionFormat portionFormat = portion.getPortionFormat();

        portionFormat.setLatinFont(new FontData(unitWidth.fontFamily));
        // Derived the same way as in createTextShape, so the shape and its portions agree on the
        // angle.
        double rotationRad = com.aspose.slides.ms.System.SystemMath.atan2(m.getElements()[2], m.getElements()[0]);
        float rotation = -(float) (rotationRad * 180.0 / 3.141592653589793);
        float emSize = unitWidth.fontSize;

        // The font scale defaults to matrix element 0, which is the plain X scale when there is no
        // rotation.
        float cos = m.getElements()[0];

        if (element.getTransform() != null) {
            com.aspose.slides.internal.drawing2d.Matrix unrotated = new com.aspose.slides.internal.drawing2d.Matrix();
            unrotated.rotate(rotation);
            // With a transform present, the scale is recovered by dividing matrix element 1 by the
            // same element of a pure rotation of that angle. For example, 1.0 divided by 0.5 gives
            // 2.0, so a 12-unit font gets a height of 24. When the rotation's element rounds to
            // zero, element 0 is kept.
            if (com.aspose.slides.ms.System.SystemMath.round(unrotated.getElements()[1], 2) != 0.0) {
                cos = (float) com.aspose.slides.ms.System.SystemMath.round(m.getElements()[1] / unrotated.getElements()[1], 2);
            }
        }

        portionFormat.setFontHeight(emSize * cos);
        // The portion format must be a HyperlinkPortionFormat for this cast, and matrix element 0
        // is passed as the stroke scale.
        applyTextStyle(((HyperlinkPortionFormat)portionFormat), element, unitWidth, m.getElements()[0]);

        portion.setText(layoutVariant);

        // Sizes are captured before the portion is added, so the growth it causes can be measured
        // afterwards.
        float oldWidth = shape.getWidth();
        float oldHeight = shape.getHeight();
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().add(portion);

        // Adjust shape position to match text transformation:
        if (rotation != 0.0F) {
            float newWidth = shape.getWidth();
            float newHeight = shape.getHeight();
            float offsetX = (newWidth - oldWidth) / 2.0F;
            float offsetY = (newHeight - oldHeight) / 2.0F;
            shape.setX(shape.getX() + offsetX * (float)com.aspose.slides.ms.System.SystemMath.cos(rotationRad));
            shape.setY(shape.getY() - offsetY * (float)com.aspose.slides.ms.System.SystemMath.sin(rotationRad));
        }
    }

    /**
     * Applies the element's stroke and fill to the portion's line and fill formats the same way
     * createShape does for shapes, without pattern fills. It then maps the text style's flags,
     * decorations and letter spacing.
     */
    private void applyTextStyle(HyperlinkPortionFormat portionFormat, com.aspose.slides.internal.svg3.CssStyleElement element,
                                com.aspose.slides.internal.svgtext.CssTextStyle unitWidth, float scale) {
        // The stroke width uses the same pixel-to-point factor of 0.75 as shapes, multiplied by
        // the X scale passed in.
        if (element.attributes.hasAttribute("stroke-width")) {
            portionFormat.getLineFormat().setWidth(
                    com.aspose.slides.ms.System.DoubleHelper.parse(
                            element.attributes.getAttribute("stroke-width"),
                            com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())
                            * 0.75 * scale
            );
        }

        if (element.attributes.hasAttribute("stroke") && !"none".equals(element.attributes.getAttribute("stroke"))) {
            if (!com.aspose.slides.ms.System.StringHelper.contains(element.attributes.getAttribute("stroke"), "url")) {
                portionFormat.getLineFormat().getFillFormat().setFillType((byte) 1);
                ((ColorFormatImpl) portionFormat.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(
                        com
                                .aspose
                                .slides
                                .internal
                                .css4
                                .Color2
                                .parse(element.attributes.getAttribute("stroke")).getColorValue().toColor());
            } else {
                com.aspose.slides.internal.svg3.CssStyleElement target = resolveReference(element.attributes.getAttribute("stroke"));

                if (target != null && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(target,
                        com.aspose.slides.internal.svg.paint.GradientElement.class)) {
                    portionFormat.getLineFormat().getFillFormat().setFillType((byte) 1);
                    ((ColorFormatImpl) portionFormat.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(
                            ((com.aspose.slides.internal.svg.paint.GradientElement) target)
                                    .getStops().get_Item(0).getStopColor().getColorValue().toColor());
                }
            }
        }

        // Portion fills mirror shape fills: a missing attribute gives the default color, a
        // gradient reference gives its first stop color, and any other reference leaves the fill
        // as it was.
        if (element.attributes.hasAttribute("fill")) {
            if (!"none".equals(element.attributes.getAttribute("fill"))) {
                if (!com.aspose.slides.ms.System.StringHelper.contains(element.attributes.getAttribute("fill"), "url")) {
                    portionFormat.getFillFormat().setFillType((byte) 1);
                    ((ColorFormatImpl) portionFormat.getFillFormat().getSolidFillColor())
                            .setColorValue(com.aspose.slides.internal.css4.Color2
                                    .parse(element.attributes.getAttribute("fill")).getColorValue().toColor());
                } else {
                    com.aspose.slides.internal.svg3.CssStyleElement target = resolveReference(element.attributes.getAttribute("fill"));

                    if (target != null && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(target,
                            com.aspose.slides.internal.svg.paint.GradientElement.class)) {
                        portionFormat.getFillFormat().setFillType((byte) 1);
                        ((ColorFormatImpl) portionFormat.getFillFormat().getSolidFillColor()).setColorValue(
                                ((com.aspose.slides.internal.svg.paint.GradientElement) target)
                                        .getStops().get_Item(0).getStopColor().getColorValue().toColor());
                    }
                }
            }
        } else {
            portionFormat.getFillFormat().setFillType((byte) 1);
            ((ColorFormatImpl) portionFormat.getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        }

        // Flags are matched by exact value only, so a combined value such as 3 sets neither bold
        // nor italic here. Underline and strike-through can still come from the booleans below.
        switch (unitWidth.getStyleFlags()) {
            case 1:
                portionFormat.setFontBold((byte) 1);
                break;
            case 2:
                portionFormat.setFontItalic((byte) 1);
                break;
            case 4:
                portionFormat.setFontUnderline((byte) 2);
                break;
            case 8:
                portionFormat.setStrikethroughType((byte) 1);
                break;
        }

        if (unitWidth.underline) {
            portionFormat.setFontUnderline((byte) 2);
        }

        if (unitWidth.lineThrough) {
            portionFormat.setStrikethroughType((byte) 1);
        }

        // Letter spacing is copied unchanged, with no unit conversion or scaling.
        portionFormat.setSpacing(unitWidth.letterSpacing);
    }

    /**
     * Renders one pattern tile into a bitmap and then fills a bitmap the size of bounds with that
     * tile. It returns the filled image, or null when both pattern dimensions are near zero.
     */
    private com.aspose.slides.internal.drawing2.RasterImageSaver registerImage(com.aspose.slides.internal.svg.paint.PatternElement paint,
                                                                     com.aspose.slides.internal.drawing2.FloatRectangle bounds) {
        paint.resolveHref(elementResolver);

        // unitMode is switched to match patternUnits only while width and height are converted,
        // and the previous mode is put back afterwards.
        boolean isAbsolute = paint.getPatternUnits() == 1;
        int previous = sizeContext.unitMode;
        sizeContext.unitMode = isAbsolute ? 1 : 0;

        float pixelWidth = sizeContext.convertValue(paint.getWidth(), "width", paint, bounds.getSize().copy());
        float pixelHeight = sizeContext.convertValue(paint.getHeight(), "height", paint, bounds.getSize().copy());

        sizeContext.unitMode = previous;

        // Only when both dimensions are below 0.001 is nothing produced; a single zero dimension
        // still goes on to create a bitmap.
        if (com.aspose.slides.ms.System.SystemMath.abs(pixelWidth) < 0.001 &&
                com.aspose.slides.ms.System.SystemMath.abs(pixelHeight) < 0.001) {
            return null;
        }

        // With a pattern viewBox, its transformed rectangle is the content area. Otherwise the
        // shape bounds are used.
        com.aspose.slides.internal.css4.SvgRect view = paint.getViewBox();
        boolean transformBounds = view != null;
        com.aspose.slides.internal.drawing2.FloatRectangle targetBounds = (transformBounds ? view.transform(sizeContext) : bounds)
                .copy();

        com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();

        try {
            boolean contentIsAbsolute = paint.getPatternContentUnits() == 1;

            // There are three mappings: viewBox content is scaled to the pixel size and shifted by
            // its origin; absolute content units scale by the bounds size; any other case scales
            // the bounds onto the pixel size and then enlarges the pixel size.
            if (transformBounds) {
                matrix.scale(pixelWidth / targetBounds.getWidth(), pixelHeight / targetBounds.getHeight());
                matrix.translate(-targetBounds.getX(), -targetBounds.getY());
            } else if (contentIsAbsolute) {
                matrix.scale(bounds.getWidth(), bounds.getHeight());
            } else {
                matrix.scale(targetBounds.getWidth() / pixelWidth, targetBounds.getHeight() / pixelHeight);
                // Converts from 72 to 96 per inch. For example, a 72-unit tile becomes 96 pixels
                // wide.
                pixelWidth *= (float) 96 / 72;
                pixelHeight *= 96f / 72f;
            }

            // Tile dimensions are rounded to whole pixels before the bitmap is created.
            com.aspose.slides.internal.graphics.BitmapImage internalPattern = new com.aspose.slides.internal.graphics.BitmapImage(
                    new com.aspose.slides.internal.drawing2.Size(
                            com.aspose.slides.internal.xmlnames.TypeCasts.convertToInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.round(pixelWidth)), 14),
                            com.aspose.slides.internal.xmlnames.TypeCasts.convertToInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.round(pixelHeight)), 14)));
            com.aspose.slides.internal.graphics.Graphics g = com.aspose.slides.internal.graphics.Graphics.fromImage(
                    internalPattern);
            try {
                g.setTransform(matrix);
                g.setSmoothingMode(2);
                g.setInterpolationMode(2);

                if (transformBounds) {
                    // With a viewBox, drawing is clipped to the viewBox rectangle so content
                    // outside it does not reach the tile.
                    g.setClipRegion(
                            new com.aspose.slides.internal.drawing2.PathSegmentList(targetBounds.copy()));
                }

                // The pattern's children are drawn with the importer's shared registry, converter,
                // font source, transform parser and resource provider, against the size of the
                // bounds.
                com.aspose.slides.internal.glyphpaint.ElementRenderer.render(
                        new com.aspose.slides.internal.geometry5.SvgTreeRenderer(g, null,
                                elementResolver, sizeContext, styleSheet, styleContext, resourceProvider),
                        paint, bounds.getSize().copy());
            } finally {
                // The graphics context is disposed even when rendering throws.
                if (g != null) {
                    g.dispose();
                }
            }

            // The rendered tile is wrapped as the fill source that is painted across the whole
            // bounds-sized image below.
            com.aspose.slides.internal.graphics.RenderState data = new com.aspose.slides.internal.graphics.RenderState(
                    internalPattern);
            com.aspose.slides.internal.graphics.BitmapImage fillImage = new com.aspose.slides.internal.graphics.BitmapImage(
                    new com.aspose.slides.internal.drawing2.Size(
                            com.aspose.slides.internal.xmlnames.TypeCasts
                                    .convertToInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.round(bounds.getWidth())), 14),
                            com.aspose.slides.internal.xmlnames.TypeCasts
                                    .convertToInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.round(bounds.getHeight())), 14)));
            com.aspose.slides.internal.graphics.Graphics g2 = com.aspose.slides.internal.graphics.Graphics.fromImage(
                    fillImage);
            try {
                g2.fillRectangle(data,
                        new com.aspose.slides.internal.drawing2.FloatRectangle(
                                new com.aspose.slides.internal.drawing2.PointD(),
                                bounds.getSize().copy()));
            } finally {
                if (g2 != null) {
                    g2.dispose();
                }
            }

            return fillImage.toImage();
        } finally {
            // The matrix is disposed only after both drawing passes have finished, including when
            // one of them throws.
            if (matrix != null) {
                matrix.dispose();
            }
        }
    }
}
