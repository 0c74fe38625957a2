package com.aspose.slides;

import com.aspose.slides.internal.odf.CustomShapeElementData;
import com.aspose.slides.internal.odf.DrawLineElement;
import com.aspose.slides.internal.odf.FrameElement2;
import com.aspose.slides.internal.odf.GroupElement;
import com.aspose.slides.internal.odf.ImageDataElement;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfConnectorElement;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.PathElement;
import com.aspose.slides.internal.odf.PolygonElement;
import com.aspose.slides.internal.odf.PresetGeometryCodec;
import com.aspose.slides.internal.odf.TableElement;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Builds the shapes of a loaded ODP page (ODF 1.2 drawing shapes) into a shape collection:
 * draw:frame (text box, image, table, OLE object), draw:custom-shape, draw:g, draw:connector, draw:line,
 * draw:path and draw:polygon.
 * Shapes with a draw:id are registered in the context so connectors can glue to them.
 */
class ShapeBuilder {
    private static final java.util.regex.Pattern ROTATE = java.util.regex.Pattern.compile("rotate\\s*\\(\\s*([-+0-9.eE]+)\\s*\\)");
    private static final java.util.regex.Pattern TRANSLATE = java.util.regex.Pattern.compile("translate\\s*\\(\\s*([-+0-9.a-z]+)[\\s,]+([-+0-9.a-z]+)\\s*\\)");

    /** ODF draw:type names of enhanced geometry and the preset geometry each stands for. */
    private static final String[][] GEOMETRY_NAMES = {
            {"rectangle", "rect"}, {"round-rectangle", "roundRect"}, {"ellipse", "ellipse"}, {"circle", "ellipse"},
            {"isosceles-triangle", "triangle"}, {"right-triangle", "rtTriangle"}, {"diamond", "diamond"},
            {"parallelogram", "parallelogram"}, {"trapezoid", "trapezoid"}, {"pentagon", "pentagon"},
            {"hexagon", "hexagon"}, {"octagon", "octagon"}, {"cross", "plus"}, {"ring", "donut"},
            {"can", "can"}, {"cube", "cube"}, {"heart", "heart"}, {"sun", "sun"}, {"moon", "moon"},
            {"smiley", "smileyFace"}, {"star4", "star4"}, {"star5", "star5"}, {"star6", "star6"},
            {"star8", "star8"}, {"star12", "star12"}, {"star24", "star24"}, {"right-arrow", "rightArrow"},
            {"left-arrow", "leftArrow"}, {"up-arrow", "upArrow"}, {"down-arrow", "downArrow"},
            {"left-right-arrow", "leftRightArrow"}, {"up-down-arrow", "upDownArrow"}, {"chevron", "chevron"},
            {"pentagon-right", "homePlate"}, {"cloud", "cloud"}, {"flowchart-process", "flowChartProcess"},
            {"flowchart-decision", "flowChartDecision"}, {"flowchart-terminator", "flowChartTerminator"},
            {"block-arc", "blockArc"}, {"mso-spt100", "rect"}
    };

    private ShapeBuilder() {
    }

    /**
     * Elements of any other kind are reported as a warning and skipped.
     */
    public static void buildShape(ShapeCollection shapes, NamedValue element, OdpStyleContext context) {
        String name = element.getName();
        if ("frame".equals(name)) {
            buildFrame(shapes, (FrameElement2) element.getElement(), context);
        } else if ("custom-shape".equals(name)) {
            buildCustomShape(shapes, (CustomShapeElementData) element.getElement(), context);
        } else if ("g".equals(name)) {
            GroupShape group = (GroupShape) shapes.addGroupShape();
            for (NamedValue child : ((GroupElement) element.getElement()).getShapes()) {
                context.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();
                buildShape((ShapeCollection) group.getShapes(), child, context);
            }
            // ODF gives a group no frame of its own: it spans its shapes, also those whose frame
            // was set after they were placed (OLE frames).
            group.fitToChildren();
            register(group, ((GroupElement) element.getElement()).getName(), ((GroupElement) element.getElement()).getId(), context);
        } else if ("connector".equals(name)) {
            OdfConnectorElement connector = (OdfConnectorElement) element.getElement();
            register(ConnectorFactory.addConnector(shapes, connector, context), connector.getName(), connector.getId(), context);
        } else if ("line".equals(name)) {
            buildLine(shapes, (DrawLineElement) element.getElement(), context);
        } else if ("path".equals(name)) {
            PathElement path = (PathElement) element.getElement();
            AutoShape autoShape = addPathShape(shapes, readBounds(path.getSvgX(), path.getSvgY(), path.getSvgWidth(), path.getSvgHeight(), path.getTransform()));
            AutoShapePathBuilder.buildLine(autoShape, path, context);
            applyShapeStyles(autoShape, path.getPresentationStyleName(), path.getStyleName(), context);
            FrameElement2 styleCarrier = new FrameElement2();
            styleCarrier.setStyleName(path.getStyleName());
            styleCarrier.setPresentationStyleName(path.getPresentationStyleName());
            applyTextElements(autoShape.getTextFrame(), new PropertiesProviderContext(styleCarrier), path.getTextElements(), styleCarrier, context);
            register(autoShape, null, path.getDrawId(), context);
        } else if ("polygon".equals(name)) {
            PolygonElement polygon = (PolygonElement) element.getElement();
            AutoShape autoShape = addPathShape(shapes, readBounds(polygon.getX(), polygon.getY(), polygon.getWidth(), polygon.getHeight(), polygon.getTransform()));
            AutoShapePathBuilder.buildPolygon(autoShape, polygon, context);
            applyShapeStyles(autoShape, polygon.getPresentationStyleName(), polygon.getStyleName(), context);
            FrameElement2 styleCarrier = new FrameElement2();
            styleCarrier.setStyleName(polygon.getStyleName());
            styleCarrier.setPresentationStyleName(polygon.getPresentationStyleName());
            applyTextElements(autoShape.getTextFrame(), new PropertiesProviderContext(styleCarrier), polygon.getTextElements(), styleCarrier, context);
            register(autoShape, null, polygon.getId(), context);
        } else {
            context.getPresentationContext().reportWarning(StringHelper.concat("Unsupported ODP shape element: draw:", name), 1);
        }
    }

    /**
     * Paragraphs and lists of the text box, in document order, become the paragraphs of the text
     * frame; their styles are found from the frame's text style.
     */
    public static void applyTextContent(TextFrame textFrame, PropertiesProviderContext propertiesContext, TextBoxElement textBox,
                                        FrameElement2 frameElement, OdpStyleContext context) {
        applyTextElements(textFrame, propertiesContext, textBox.getChildren(), frameElement, context);
    }

    private static void applyTextElements(TextFrame textFrame, PropertiesProviderContext propertiesContext, NamedValue[] elements,
                                          FrameElement2 frameElement, OdpStyleContext context) {
        // A presentation object names its style by presentation:style-name instead.
        CodedName rootElement = CodedName.create(OdpHelpers.hasText(frameElement.getStyleName()) ? frameElement.getStyleName()
                : frameElement.getPresentationStyleName(), 10);
        // The empty paragraph a new text frame starts with gives way to the loaded ones.
        if (elements.length > 0)
            textFrame.getParagraphs().clear();
        for (NamedValue element : elements) {
            if ("p".equals(element.getName())) {
                TextContentWriter.writeParagraphs(textFrame, new ParagraphElement[]{(ParagraphElement) element.getElement()}, context, rootElement);
            } else if ("h".equals(element.getName())) {
                TextContentWriter.writeParagraph(textFrame, ((com.aspose.slides.internal.odf.HeadingElement) element.getElement()).getChildren(), null, null, context, rootElement);
            } else if ("list".equals(element.getName())) {
                ListElement list = (ListElement) element.getElement();
                ListStyle listStyle = context.getListStyles().containsKey(list.getStyleName()) ? context.getListStyles().get_Item(list.getStyleName()) : null;
                if (list.getHeader() != null)
                    ListHeaderWriter.writeHeader(textFrame, list, listStyle, context, rootElement);
                ListItemWriter.writeItems(textFrame, propertiesContext, list, listStyle, 1, context, rootElement);
            }
        }
    }

    private static void buildFrame(ShapeCollection shapes, FrameElement2 frame, OdpStyleContext context) {
        float[] bounds = readBounds(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), frame.getAttribute("draw:transform"));
        Shape shape = null;

        TableElement table = (TableElement) frame.findChild("table");
        ImageDataElement image = (ImageDataElement) frame.findChild("image");
        TextBoxElement textBox = (TextBoxElement) frame.findChild("text-box");
        com.aspose.slides.internal.odf.BinaryDataElementData objectOle = (com.aspose.slides.internal.odf.BinaryDataElementData) frame.findChild("object-ole");
        com.aspose.slides.internal.odf.ObjectElementData2 object = (com.aspose.slides.internal.odf.ObjectElementData2) frame.findChild("object");
        if (table != null) {
            shape = TableBuilder.buildTable(shapes, frame, table, context);
        } else if (objectOle != null) {
            // The frame's draw:image is the object's replacement picture.
            shape = OleObjectImporter.addEmbeddedOleObject(shapes, frame, objectOle, context.getPresentationContext());
        } else if (object != null) {
            shape = OleObjectImporter.addOleObject(shapes, frame, object, context.getPresentationContext());
        } else if (image != null) {
            IPPImage picture = OdpHelpers.hasText(image.getHref()) ? context.getPresentationContext().findImageByName(image.getHref()) : null;
            // A flat document carries the picture inline, as office:binary-data.
            // An SVG picture is kept as SVG, as a package entry ending in .svg is.
            if (picture == null && OdpHelpers.hasText(image.getBinaryData()) && "image/svg+xml".equals(image.getMimeType()))
                picture = context.getPresentationContext().getPresentation().getImages().addImage(new SvgImage(com.aspose.slides.ms.System.ByteBoxing.stringToBytes(image.getBinaryData())));
            else if (picture == null && OdpHelpers.hasText(image.getBinaryData()))
                picture = context.getPresentationContext().getPresentation().getImages().addImage(com.aspose.slides.ms.System.ByteBoxing.stringToBytes(image.getBinaryData()));
            PictureFrame pictureFrame = (PictureFrame) shapes.addPictureFrame(5, bounds[0], bounds[1], bounds[2], bounds[3], picture);
            if (OdpHelpers.hasText(frame.getStyleName()) && ShapeStyleApplier.findStyle(frame.getStyleName(), context) != null)
                ShapeStyleApplier.applyPictureFrameStyle(pictureFrame, image, frame.getStyleName(), context);
            shape = pictureFrame;
        } else if (textBox != null) {
            AutoShape autoShape = (AutoShape) shapes.addAutoShape(5, bounds[0], bounds[1], bounds[2], bounds[3], false);
            autoShape.addTextFrame("");
            applyShapeStyles(autoShape, frame.getPresentationStyleName(), frame.getStyleName(), context);
            applyTextContent(autoShape.getTextFrame(), new PropertiesProviderContext(frame), textBox, frame, context);
            shape = autoShape;
        } else {
            context.getPresentationContext().reportWarning("Unsupported content of an ODP draw:frame", 1);
        }

        if (shape != null) {
            shape.setRotation(bounds[4]);
            // A presentation object (presentation:class) is a placeholder of its page: a master's
            // is drawn on no slide, a slide's keeps its own text and bounds.
            byte placeholderType = toPlaceholderType(frame.getPlaceholderType());
            if (placeholderType >= 0)
                shape.setPlaceholderFields((byte) 0, (byte) 0, placeholderType, nextPlaceholderIndex(shape, placeholderType, context), false);
            register(shape, frame.getTextBoxName(), frame.getAttribute("draw:id"), context);
        }
    }

    /**
     * The placeholder type of a presentation:class (a PlaceholderTypes index), the inverse of
     * ShapeWriter.toPresentationClass: title 0, outline and text body 1, subtitle 3, graphic
     * picture 15, object 8, chart 9, table 10, orgchart diagram 12, page slide image 14, notes
     * body 1, header 7, footer 6, date-time date 4, page-number slide number 5; -1 for handout
     * and for a frame without a class.
     */
    private static byte toPlaceholderType(int presentationClass) {
        final byte[] types = {-1, 0, 1, 3, 1, 15, 8, 9, 10, 12, 14, 1, -1, 7, 6, 4, 5};
        return presentationClass >= 0 && presentationClass < types.length ? types[presentationClass] : -1;
    }

    /**
     * ODF numbers no placeholders: the title takes index 0, the others of the page 1, 2, ... in
     * the page's order, kept in the slide context.
     */
    private static long nextPlaceholderIndex(Shape shape, byte placeholderType, OdpStyleContext context) {
        if (placeholderType == 0)
            return 0;
        com.aspose.slides.Collections.Generic.Dictionary<Integer, Shape> shapesByIndex = context.getSlideContext().getShapesByIndex();
        int index = shapesByIndex.size() + 1;
        shapesByIndex.set_Item(index, shape);
        return index;
    }

    private static void buildCustomShape(ShapeCollection shapes, CustomShapeElementData element, OdpStyleContext context) {
        float[] bounds = readBounds(element.getSvgX(), element.getSvgY(), element.getSvgWidth(), element.getSvgHeight(), element.getTransform());
        int shapeType = element.getEnhancedGeometry() == null ? 0 : mapGeometry(element.getEnhancedGeometry().getShapeType());
        if (shapeType == 0)
            shapeType = 5;
        AutoShape autoShape = (AutoShape) shapes.addAutoShape(shapeType, bounds[0], bounds[1], bounds[2], bounds[3], false);
        // A draw:type that names no preset keeps its own geometry (guides and draw:enhanced-path);
        // without a path it stays a rectangle.
        if (element.getEnhancedGeometry() != null && mapGeometry(element.getEnhancedGeometry().getShapeType()) == 0
                && OdpHelpers.hasText(element.getEnhancedGeometry().getFormulaText())) {
            autoShape.getGeometryData().setShapeType(0);
            GeometryBuilder.buildGeometry(autoShape.getGeometryData(), new com.aspose.slides.internal.drawing2.FloatRectangle(bounds[0], bounds[1], bounds[2], bounds[3]), element.getEnhancedGeometry(), context);
        }
        autoShape.addTextFrame("");
        autoShape.setRotation(bounds[4]);
        // draw:mirror-horizontal and draw:mirror-vertical flip the geometry.
        if (element.getEnhancedGeometry() != null && (element.getEnhancedGeometry().getMirrorHorizontal() || element.getEnhancedGeometry().getMirrorVertical())) {
            IShapeFrame frame = autoShape.getFrame();
            autoShape.setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(),
                    (byte) (element.getEnhancedGeometry().getMirrorHorizontal() ? 1 : 0), (byte) (element.getEnhancedGeometry().getMirrorVertical() ? 1 : 0), frame.getRotation()));
        }
        applyShapeStyles(autoShape, element.getPresentationStyleName(), element.getStyleName(), context);

        // The text and list styles are looked up through a frame carrying the shape's style names.
        FrameElement2 styleCarrier = new FrameElement2();
        styleCarrier.setStyleName(element.getStyleName());
        styleCarrier.setPresentationStyleName(element.getPresentationStyleName());
        applyTextElements(autoShape.getTextFrame(), new PropertiesProviderContext(styleCarrier), element.getTextElements(), styleCarrier, context);
        register(autoShape, element.getName(), element.getDrawId(), context);
    }

    /**
     * A line auto shape framing the two end points; an end point left of or above the start point
     * flips the frame, as for connectors.
     */
    private static void buildLine(ShapeCollection shapes, DrawLineElement line, OdpStyleContext context) {
        float x1 = (float) OdpHelpers.parseLengthOrDefault(line.getX1(), 0);
        float y1 = (float) OdpHelpers.parseLengthOrDefault(line.getY1(), 0);
        float x2 = (float) OdpHelpers.parseLengthOrDefault(line.getX2(), 0);
        float y2 = (float) OdpHelpers.parseLengthOrDefault(line.getY2(), 0);
        AutoShape autoShape = (AutoShape) shapes.addAutoShape(1, Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), false);
        if (x2 < x1 || y2 < y1) {
            IShapeFrame frame = autoShape.getFrame();
            autoShape.setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(),
                    (byte) (x2 < x1 ? 1 : 0), (byte) (y2 < y1 ? 1 : 0), frame.getRotation()));
        }
        autoShape.addTextFrame("");
        applyShapeStyles(autoShape, line.getPresentationStyleName(), line.getStyleName(), context);

        FrameElement2 styleCarrier = new FrameElement2();
        styleCarrier.setStyleName(line.getStyleName());
        styleCarrier.setPresentationStyleName(line.getPresentationStyleName());
        applyTextElements(autoShape.getTextFrame(), new PropertiesProviderContext(styleCarrier), line.getTextElements(), styleCarrier, context);
        register(autoShape, line.getName(), line.getId(), context);
    }

    /**
     * The presentation style first, then the graphic style, so the graphic style wins. A style
     * name found in neither the automatic nor the document styles is skipped.
     */
    private static void applyShapeStyles(AutoShape autoShape, String presentationStyleName, String styleName, OdpStyleContext context) {
        if (OdpHelpers.hasText(presentationStyleName) && ShapeStyleApplier.findStyle(presentationStyleName, context) != null)
            ShapeStyleApplier.applyAutoShapeStyle(autoShape, presentationStyleName, context);
        if (OdpHelpers.hasText(styleName) && ShapeStyleApplier.findStyle(styleName, context) != null)
            ShapeStyleApplier.applyAutoShapeStyle(autoShape, styleName, context);
    }

    /**
     * An auto shape at the bounds whose geometry the path builder then replaces; it has an empty
     * text frame, as a custom shape has, for its style's text-frame values.
     */
    private static AutoShape addPathShape(ShapeCollection shapes, float[] bounds) {
        AutoShape autoShape = (AutoShape) shapes.addAutoShape(5, bounds[0], bounds[1], bounds[2], bounds[3], false);
        autoShape.setRotation(bounds[4]);
        autoShape.addTextFrame("");
        return autoShape;
    }

    private static void register(Shape shape, String name, String id, OdpStyleContext context) {
        if (OdpHelpers.hasText(name))
            shape.setName(name);
        if (OdpHelpers.hasText(id))
            context.getShapesByName().set_Item(id, shape);
    }

    /**
     * "ooxml-" names carry the preset name itself; the others come from the table above. An
     * unknown name gives 0.
     */
    private static int mapGeometry(String type) {
        if (StringHelper.isNullOrEmpty(type))
            return 0;
        if (type.startsWith("ooxml-"))
            return PresetGeometryCodec.parse(type.substring(6));
        for (String[] pair : GEOMETRY_NAMES) {
            if (pair[0].equals(type))
                return PresetGeometryCodec.parse(pair[1]);
        }
        return 0;
    }

    /**
     * The draw:type that mapGeometry reads back as the preset: the first name of the table above
     * that stands for it, else "ooxml-" and the preset name.
     */
    static String toGeometryName(int shapeType) {
        String preset = PresetGeometryCodec.format(shapeType);
        for (String[] pair : GEOMETRY_NAMES) {
            if (pair[1].equals(preset))
                return pair[0];
        }
        return StringHelper.concat("ooxml-", preset);
    }

    /**
     * x, y, width, height and rotation in points and degrees (clockwise). With draw:transform the
     * position is the translation of the rotated top-left corner and the rotation is its rotate
     * angle (counter-clockwise, radians); the unrotated position follows from the centre.
     */
    private static float[] readBounds(String x, String y, String width, String height, String transform) {
        double left = OdpHelpers.parseLengthOrDefault(x, 0);
        double top = OdpHelpers.parseLengthOrDefault(y, 0);
        double w = OdpHelpers.parseLengthOrDefault(width, 0);
        double h = OdpHelpers.parseLengthOrDefault(height, 0);
        double rotation = 0;
        if (OdpHelpers.hasText(transform)) {
            java.util.regex.Matcher rotate = ROTATE.matcher(transform);
            double radians = rotate.find() ? Double.parseDouble(rotate.group(1)) : 0;
            java.util.regex.Matcher translate = TRANSLATE.matcher(transform);
            if (translate.find()) {
                double cornerX = OdpHelpers.parseLengthOrDefault(translate.group(1), 0);
                double cornerY = OdpHelpers.parseLengthOrDefault(translate.group(2), 0);
                double clockwise = -radians;
                double centerX = cornerX + w / 2 * Math.cos(clockwise) - h / 2 * Math.sin(clockwise);
                double centerY = cornerY + w / 2 * Math.sin(clockwise) + h / 2 * Math.cos(clockwise);
                left = centerX - w / 2;
                top = centerY - h / 2;
            }
            rotation = -radians * 180 / Math.PI;
            rotation = ((rotation % 360) + 360) % 360;
        }
        return new float[]{(float) left, (float) top, (float) w, (float) h, (float) rotation};
    }
}
