package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.AnnotationElement;
import com.aspose.slides.internal.odf.CustomShapeElementData;
import com.aspose.slides.internal.odf.DashStyleElement;
import com.aspose.slides.internal.odf.DrawLineElement;
import com.aspose.slides.internal.odf.FrameElement2;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.GroupElement;
import com.aspose.slides.internal.odf.ImageDataElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfConnectorElement;
import com.aspose.slides.internal.odf.PageElementData;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.SlidePageParser;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StylesElement;
import com.aspose.slides.internal.odf.TableElement;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Writes one shape of a slide, layout or master as ODF 1.2 drawing content: a group as draw:g, a
 * table as a draw:frame holding table:table, an OLE object as a draw:frame holding draw:object-ole,
 * a picture as a draw:frame holding draw:image (its crop as fo:clip),
 * a rectangle or custom-geometry auto shape as a draw:frame holding draw:text-box, a line as a
 * draw:line, any other auto shape as a draw:custom-shape naming its preset, and a connector as
 * draw:connector. Fill and line go to the graphic properties of the shape's automatic style. The
 * comments of a slide are written as annotations of its page, its notes as the page's
 * presentation:notes.
 */
class ShapeWriter {
    private ShapeWriter() {
    }

    public static void writeShape(IShape shape, NamedValue.Factory addShapeDelegate, OdpStyleRegistry styleRegistry) {
        if (shape == null)
            throw new ArgumentNullException("shape");
        if (addShapeDelegate == null)
            throw new ArgumentNullException("addShapeDelegate");

        if (shape instanceof GroupShape) {
            GroupElement group = (GroupElement) addShapeDelegate.create("g").getElement();
            for (IShape child : ((GroupShape) shape).getShapes()) {
                styleRegistry.getContext().getInterruptionToken().throwIfInterruptionRequested();
                writeShape(child, group.getAddShapeDelegate(), styleRegistry);
            }
            return;
        }

        if (shape instanceof Table) {
            FrameElement2 frame = createFrame(shape, addShapeDelegate);
            frame.setStyleName(styleRegistry.createStyle("gr", 9).getName());
            OdpTableWriter.exportTable((Table) shape, (TableElement) frame.getChildFactory().create("table").getElement(), styleRegistry);
            return;
        }

        if (shape instanceof OleObjectFrame) {
            OleObjectFrame oleFrame = (OleObjectFrame) shape;
            FrameElement2 frame = createFrame(shape, addShapeDelegate);
            frame.setStyleName(styleRegistry.createStyle("gr", 9).getName());
            frame.getChildFactory().create("object-ole");
            // The replacement picture of the object, when it has one.
            if (oleFrame.getSubstitutePictureFormat().getPicture().getImage() != null)
                frame.getChildFactory().create("image");
            OleFrameHelper.writeOleObject(oleFrame, frame, styleRegistry.getContext());
            return;
        }

        if (shape instanceof PictureFrame) {
            PictureFrame pictureFrame = (PictureFrame) shape;
            FrameElement2 frame = createFrame(shape, addShapeDelegate);
            StyleElement style = styleRegistry.createStyle("gr", 9);
            frame.setStyleName(style.getName());
            GraphicProperties graphicProperties = getGraphicProperties(style);
            writeLine(shape, graphicProperties, styleRegistry.getContext());
            ShadowEffectApplier.applyShadowEffect(shape.getEffectFormat().getEffective(), graphicProperties, styleRegistry.getContext());
            ISlidesPicture picture = pictureFrame.getPictureFormat().getPicture();
            if (picture != null && picture.getImage() != null) {
                ImageDataElement image = (ImageDataElement) frame.getChildFactory().create("image").getElement();
                // Flat XML has no package to hold the picture, so its bytes go inline.
                if (styleRegistry.getContext().isDirty())
                    image.setBinaryData(com.aspose.slides.ms.System.ByteBoxing.encodeBytes(picture.getImage().getBinaryData()));
                else
                    image.setHref(styleRegistry.getContext().getImagePath(picture.getImage()));
                // xlink:show "embed" (3), xlink:actuate "onLoad" (1).
                image.setShow(3);
                image.setActuate(1);
                writeCrop(pictureFrame.getPictureFormat(), picture.getImage(), graphicProperties);
            }
            return;
        }

        if (shape instanceof Connector) {
            writeConnector((Connector) shape, addShapeDelegate, styleRegistry);
            return;
        }

        if (shape instanceof AutoShape) {
            AutoShape autoShape = (AutoShape) shape;
            StyleElement style;
            // A line (1) is a draw:line between its end points; a preset other than the rectangle
            // (5) is named by a custom shape's enhanced geometry.
            if (autoShape.getShapeType() == 1) {
                style = writeLineShape(autoShape, addShapeDelegate, styleRegistry);
            } else if (autoShape.getShapeType() > 0 && autoShape.getShapeType() != 5) {
                style = writeCustomShape(autoShape, addShapeDelegate, styleRegistry);
            } else {
                FrameElement2 frame = createFrame(shape, addShapeDelegate);
                TextBoxElement textBox = (TextBoxElement) frame.getChildFactory().create("text-box").getElement();
                if (autoShape.getTextFrame() != null) {
                    // Creates the frame's automatic style and names the frame after it.
                    TextFrameWriter.writeFrameContent(autoShape.getTextFrame(), textBox, frame, styleRegistry);
                    style = styleRegistry.getStyles().get_Item(frame.getStyleName() != null ? frame.getStyleName() : frame.getPresentationStyleName());
                } else {
                    style = styleRegistry.createStyle("gr", 9);
                    frame.setStyleName(style.getName());
                }
            }
            GraphicProperties graphicProperties = getGraphicProperties(style);
            FillFormatWriter.writeFill(shape.getFillFormat().getEffective(), new PictureFillFormatSerializationContext(graphicProperties), styleRegistry.getContext());
            writeLine(shape, graphicProperties, styleRegistry.getContext());
            ShadowEffectApplier.applyShadowEffect(shape.getEffectFormat().getEffective(), graphicProperties, styleRegistry.getContext());
        }
    }

    /**
     * A draw:custom-shape with the shape's name, bounds and text, and a draw:enhanced-geometry
     * whose draw:type is the name the importer maps back to the shape's preset. The text gets the
     * automatic style a frame's text gets; that style is returned.
     */
    private static StyleElement writeCustomShape(AutoShape autoShape, NamedValue.Factory addShapeDelegate, OdpStyleRegistry styleRegistry) {
        CustomShapeElementData element = (CustomShapeElementData) addShapeDelegate.create("custom-shape").getElement();
        if (!StringHelper.isNullOrEmpty(autoShape.getName()))
            element.setName(autoShape.getName());
        if (isConnectorTarget(autoShape))
            element.setDrawId(getShapeId(autoShape));
        element.setSvgWidth(OdpHelpers.formatCentimeters(autoShape.getWidth()));
        element.setSvgHeight(OdpHelpers.formatCentimeters(autoShape.getHeight()));
        if (autoShape.getRotation() == 0) {
            element.setSvgX(OdpHelpers.formatCentimeters(autoShape.getX()));
            element.setSvgY(OdpHelpers.formatCentimeters(autoShape.getY()));
        } else {
            element.setTransform(getTransform(autoShape));
        }
        // A draw:style-name names a style of the graphic family (9).
        StyleElement style = styleRegistry.createStyle("gr", 9);
        element.setStyleName(style.getName());
        // The paragraphs go straight into the custom shape.
        if (autoShape.getTextFrame() != null)
            TextFrameWriter.applyNamedStyle(autoShape.getTextFrame(), element.getTextElementFactory(), style.getName(), styleRegistry);
        element.getEnhancedGeometryCreator().create().setShapeType(ShapeBuilder.toGeometryName(autoShape.getShapeType()));
        return style;
    }

    /**
     * A draw:line from the start point to the end point of the line's frame: a flipped frame swaps
     * them, as for a connector, and a rotated one turns them about its centre. The text gets the
     * automatic style a frame's text gets; that style is returned.
     */
    private static StyleElement writeLineShape(AutoShape autoShape, NamedValue.Factory addShapeDelegate, OdpStyleRegistry styleRegistry) {
        DrawLineElement element = (DrawLineElement) addShapeDelegate.create("line").getElement();
        if (!StringHelper.isNullOrEmpty(autoShape.getName()))
            element.setName(autoShape.getName());
        if (isConnectorTarget(autoShape))
            element.setId(getShapeId(autoShape));
        IShapeFrame frame = autoShape.getFrame();
        double halfWidth = autoShape.getWidth() / 2.0;
        double halfHeight = autoShape.getHeight() / 2.0;
        double centerX = autoShape.getX() + halfWidth;
        double centerY = autoShape.getY() + halfHeight;
        // The start point relative to the centre; the end point is opposite it.
        double dx = frame.getFlipH() == 1 ? halfWidth : -halfWidth;
        double dy = frame.getFlipV() == 1 ? halfHeight : -halfHeight;
        double radians = autoShape.getRotation() * Math.PI / 180.0;
        double rx = dx * Math.cos(radians) - dy * Math.sin(radians);
        double ry = dx * Math.sin(radians) + dy * Math.cos(radians);
        element.setX1(OdpHelpers.formatCentimeters(centerX + rx));
        element.setY1(OdpHelpers.formatCentimeters(centerY + ry));
        element.setX2(OdpHelpers.formatCentimeters(centerX - rx));
        element.setY2(OdpHelpers.formatCentimeters(centerY - ry));
        StyleElement style = styleRegistry.createStyle("gr", 9);
        element.setStyleName(style.getName());
        if (autoShape.getTextFrame() != null)
            TextFrameWriter.applyNamedStyle(autoShape.getTextFrame(), element.getTextElementFactory(), style.getName(), styleRegistry);
        return style;
    }

    /**
     * The notes of a slide as presentation:notes. The text of the notes body placeholder goes to
     * a draw:frame of presentation:class "notes" (11), the frame the importer takes it from.
     */
    public static void writeNotes(Slide slide, PageElementData pageElementData, OdpStyleRegistry styleRegistry) {
        INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
        if (notesSlide == null)
            return;
        SlidePageParser notes = new SlidePageParser();
        pageElementData.setNotes(notes);
        // The notes body placeholder (type 1).
        Shape body = ((NotesSlide) notesSlide).findShapeByType((byte) 1);
        if (!(body instanceof AutoShape) || ((AutoShape) body).getTextFrame() == null)
            return;
        FrameElement2 frame = createFrame(body, notes.getAddShapeDelegate());
        frame.setPlaceholderType(11);
        TextBoxElement textBox = (TextBoxElement) frame.getChildFactory().create("text-box").getElement();
        TextFrameWriter.writeFrameContent(((AutoShape) body).getTextFrame(), textBox, frame, styleRegistry);
    }

    /**
     * Writes each comment of the slide as an annotation of the page: dc:creator is the author's
     * name, dc:date the creation time, svg:x and svg:y the position in centimetres, and each line
     * of the text one text:p.
     */
    public static void writeComments(Slide slide, PageElementData pageElementData) {
        for (IComment comment : slide.getSlideComments(null)) {
            AnnotationElement annotation = pageElementData.getAddAnnotationDelegate().create();
            annotation.setCreator(comment.getAuthor().getName());
            annotation.setDate(((Comment) comment).getCreatedTime().format("yyyy-MM-ddTHH:mm:ss"));
            annotation.setX(OdpHelpers.formatCentimeters(((Comment) comment).getPositionF().getX()));
            annotation.setY(OdpHelpers.formatCentimeters(((Comment) comment).getPositionF().getY()));
            String text = comment.getText() == null ? "" : comment.getText();
            for (String line : StringHelper.split(text, new String[]{"\r\n", "\n", "\r"}, 0)) {
                ParagraphElement paragraph = (ParagraphElement) annotation.getChildFactory().create("p").getElement();
                paragraph.getChildFactory().create("_TEXT").setValue(line);
            }
        }
    }

    /**
     * A draw:connector from the start point to the end point of the connector's frame (a flipped
     * frame swaps them), with draw:start-shape and draw:end-shape naming the draw:id of the
     * connected shapes. The glue point counts back from the site count, as the importer reads it:
     * site index i of n sites is glue point n - i, and site 0 is glue point 0.
     */
    private static void writeConnector(Connector connector, NamedValue.Factory addShapeDelegate, OdpStyleRegistry styleRegistry) {
        OdfConnectorElement element = (OdfConnectorElement) addShapeDelegate.create("connector").getElement();
        // draw:type "line" (3) for a straight connector, "curve" (4) for a curved one, else
        // "standard" (1).
        int shapeType = connector.getShapeType();
        element.setType(shapeType == 96 ? 3 : shapeType >= 101 && shapeType <= 104 ? 4 : 1);
        IShapeFrame frame = connector.getFrame();
        boolean flipH = frame.getFlipH() == 1;
        boolean flipV = frame.getFlipV() == 1;
        double left = connector.getX();
        double top = connector.getY();
        double right = left + connector.getWidth();
        double bottom = top + connector.getHeight();
        element.setX1(OdpHelpers.formatCentimeters(flipH ? right : left));
        element.setY1(OdpHelpers.formatCentimeters(flipV ? bottom : top));
        element.setX2(OdpHelpers.formatCentimeters(flipH ? left : right));
        element.setY2(OdpHelpers.formatCentimeters(flipV ? top : bottom));

        IShape startShape = connector.getStartShapeConnectedTo();
        if (startShape != null) {
            element.setStartShape(getShapeId(startShape));
            element.setStartGluePoint(toGluePoint(connector.getStartShapeConnectionSiteIndex(), startShape));
        }
        IShape endShape = connector.getEndShapeConnectedTo();
        if (endShape != null) {
            element.setEndShape(getShapeId(endShape));
            element.setEndGluePoint(toGluePoint(connector.getEndShapeConnectionSiteIndex(), endShape));
        }

        StyleElement style = styleRegistry.createStyle("gr", 9);
        element.setStyleName(style.getName());
        writeLine(connector, getGraphicProperties(style), styleRegistry.getContext());
    }

    private static long toGluePoint(long siteIndex, IShape shape) {
        long index = siteIndex & 0xffffffffL;
        return index == 0 || index >= shape.getConnectionSiteCount() ? 0 : shape.getConnectionSiteCount() - index;
    }

    /** The draw:id a connector names a shape by. */
    private static String getShapeId(IShape shape) {
        return StringHelper.format("id{0}", ((Shape) shape).getUniqueId());
    }

    /** Whether a connector of the shape's slide starts or ends at the shape. */
    private static boolean isConnectorTarget(IShape shape) {
        IBaseSlide slide = shape.getSlide();
        return slide != null && hasConnectorTo(slide.getShapes(), shape);
    }

    private static boolean hasConnectorTo(IShapeCollection shapes, IShape target) {
        for (IShape shape : shapes) {
            if (shape instanceof Connector && (((Connector) shape).getStartShapeConnectedTo() == target
                    || ((Connector) shape).getEndShapeConnectedTo() == target))
                return true;
            if (shape instanceof GroupShape && hasConnectorTo(((GroupShape) shape).getShapes(), target))
                return true;
        }
        return false;
    }

    /**
     * A draw:frame with the shape's name and bounds. An unrotated shape gets svg:x and svg:y; a
     * rotated one gets draw:transform instead: the rotation (counter-clockwise, in radians) about
     * its top-left corner, then a translation to where that corner lies on the page.
     */
    private static FrameElement2 createFrame(IShape shape, NamedValue.Factory addShapeDelegate) {
        FrameElement2 frame = (FrameElement2) addShapeDelegate.create("frame").getElement();
        if (!StringHelper.isNullOrEmpty(shape.getName()))
            frame.setAttribute("draw:name", shape.getName());
        // A shape that a connector is glued to gets the draw:id the connector names.
        if (isConnectorTarget(shape))
            frame.setAttribute("draw:id", getShapeId(shape));
        // A placeholder (of a master, layout or slide) keeps its kind as presentation:class, the
        // attribute FrameElement2.getPlaceholderType reads.
        if (shape.getPlaceholder() != null) {
            int presentationClass = toPresentationClass(shape.getPlaceholder().getType());
            if (presentationClass != 0) {
                frame.setPlaceholderType(presentationClass);
                // On a master page (a master's or a layout's) it is a layout area whose text is
                // the prompt, drawn on no slide that uses the page (presentation:placeholder).
                if (shape.getSlide() instanceof IMasterSlide || shape.getSlide() instanceof ILayoutSlide)
                    frame.setAttribute("presentation:placeholder", "true");
            }
        }
        frame.setWidth(OdpHelpers.formatCentimeters(shape.getWidth()));
        frame.setHeight(OdpHelpers.formatCentimeters(shape.getHeight()));
        double rotation = shape.getRotation();
        if (rotation == 0) {
            frame.setX(OdpHelpers.formatCentimeters(shape.getX()));
            frame.setY(OdpHelpers.formatCentimeters(shape.getY()));
        } else {
            frame.setAttribute("draw:transform", getTransform(shape));
        }
        return frame;
    }

    /**
     * The presentation:class (a PlaceholderTypes index) of a placeholder type: title and centred
     * title are "title" (1), body "outline" (2), subtitle "subtitle" (3), date "date-time" (15),
     * slide number "page-number" (16), footer "footer" (14), header "header" (13), object and
     * media "object" (6), chart "chart" (7), table "table" (8), clip art and picture "graphic"
     * (5), diagram "orgchart" (9), slide image "page" (10); 0 for any other type.
     */
    private static int toPresentationClass(byte placeholderType) {
        final int[] classes = {1, 2, 1, 3, 15, 16, 14, 13, 6, 7, 8, 5, 9, 6, 10, 5};
        return placeholderType >= 0 && placeholderType < classes.length ? classes[placeholderType] : 0;
    }

    /** The draw:transform of a rotated shape, as createFrame describes it. */
    private static String getTransform(IShape shape) {
        double radians = shape.getRotation() * Math.PI / 180.0;
        double halfWidth = shape.getWidth() / 2.0;
        double halfHeight = shape.getHeight() / 2.0;
        double centerX = shape.getX() + halfWidth;
        double centerY = shape.getY() + halfHeight;
        double cornerX = centerX - halfWidth * Math.cos(radians) + halfHeight * Math.sin(radians);
        double cornerY = centerY - halfWidth * Math.sin(radians) - halfHeight * Math.cos(radians);
        return StringHelper.format("rotate ({0}) translate ({1} {2})",
                com.aspose.slides.ms.System.DoubleHelper.format(-radians, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()),
                OdpHelpers.formatCentimeters(cornerX), OdpHelpers.formatCentimeters(cornerY));
    }

    /**
     * The crop of a picture as fo:clip, insets in inches of the image's own size: a crop of c
     * percent of an image w pixels wide at d dots per inch is c / 100 * w / d. The insets go in
     * the order of fo:clip that the importer's ParsedPadding reads: top, right, bottom, left.
     */
    private static void writeCrop(IPictureFillFormat pictureFormat, IPPImage image, GraphicProperties graphicProperties) {
        if (pictureFormat.getCropTop() == 0 && pictureFormat.getCropBottom() == 0
                && pictureFormat.getCropLeft() == 0 && pictureFormat.getCropRight() == 0)
            return;
        PPImage ppImage = (PPImage) image;
        // The image's size in inches (for a metafile, the ratio the importer divides by).
        double width = ppImage.getWidth() / ppImage.getSize().getWidth();
        double height = ppImage.getHeight() / ppImage.getSize().getHeight();
        graphicProperties.setAttribute("fo:clip", StringHelper.format("rect({0}, {1}, {2}, {3})",
                formatClipInset(pictureFormat.getCropTop(), height), formatClipInset(pictureFormat.getCropRight(), width),
                formatClipInset(pictureFormat.getCropBottom(), height), formatClipInset(pictureFormat.getCropLeft(), width)));
    }

    private static String formatClipInset(float crop, double size) {
        return StringHelper.concat(com.aspose.slides.ms.System.DoubleHelper.format(com.aspose.slides.ms.System.SystemMath.roundTo(crop * size / 100.0, 6),
                com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), "in");
    }

    private static GraphicProperties getGraphicProperties(StyleElement style) {
        return OdpHelpers.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties",
                style.getProperties(), style.getPropertyAdder());
    }

    /**
     * draw:stroke "none" for no line; else "solid" (or "dash" naming its draw:stroke-dash) with the
     * solid line colour, its opacity and the width.
     */
    private static void writeLine(IShape shape, GraphicProperties graphicProperties, OdpSerializationContext context) {
        ILineFormatEffectiveData line = shape.getLineFormat().getEffective();
        ILineFillFormatEffectiveData lineFill = line.getFillFormat();
        if (lineFill.getFillType() != 1) {
            graphicProperties.setAttribute("draw:stroke", "none");
            return;
        }
        graphicProperties.setAttribute("draw:stroke", line.getDashStyle() <= 0 ? "solid" : "dash");
        if (line.getDashStyle() > 0)
            graphicProperties.setAttribute("draw:stroke-dash", writeDash(line, context));
        java.awt.Color color = lineFill.getSolidFillColor();
        graphicProperties.setAttribute("svg:stroke-color", StringHelper.format("#{0}",
                String.format("%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue())));
        if (color.getAlpha() != 255)
            graphicProperties.setAttribute("svg:stroke-opacity", OdpHelpers.formatPercent(color.getAlpha() * 100.0 / 255.0));
        graphicProperties.setAttribute("svg:stroke-width", OdpHelpers.formatCentimeters(line.getWidth()));
    }

    /**
     * A draw:stroke-dash in the styles, named as gradients are, for the line's dash pattern (in line
     * widths): its first dash as dots1, its further dashes as dots2, each followed by its first gap;
     * an odd-length pattern runs twice, its indices wrapping, as the PPTX writer writes it.
     */
    private static String writeDash(ILineFormatEffectiveData line, OdpSerializationContext context) {
        StylesElement styles = context.getDrawingData().getStyles();
        String name = StringHelper.format("Dash{0}", styles.getStyles().length);
        DashStyleElement dash = (DashStyleElement) styles.getStyleFactory().create("stroke-dash").getElement();
        dash.setName(name);
        dash.setStyle(1); // "rect"
        float[] pattern = line.getDashStyle() == 11 ? line.getCustomDashPattern() : SvgRenderer.dashPatterns.get_Item(line.getDashStyle());
        int count = pattern.length << (pattern.length & 1);
        dash.setDots1(1);
        dash.setDots1Length(OdpHelpers.formatCentimeters(pattern[0] * line.getWidth()));
        dash.setDistance(OdpHelpers.formatCentimeters(pattern[1 % pattern.length] * line.getWidth()));
        if (count > 2) {
            dash.setDots2(count / 2 - 1);
            dash.setDots2Length(OdpHelpers.formatCentimeters(pattern[2 % pattern.length] * line.getWidth()));
        }
        return name;
    }
}
