package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.FrameElement2;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.GroupElement;
import com.aspose.slides.internal.odf.ImageDataElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TableElement;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Writes one shape of a slide, layout or master as ODF 1.2 drawing content: a group as draw:g, a
 * table as a draw:frame holding table:table, an OLE object as a draw:frame holding draw:object-ole,
 * a picture as a draw:frame holding draw:image, and
 * an auto shape as a draw:frame holding draw:text-box. Fill and line go to
 * the graphic properties of the frame's automatic style.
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
            writeLine(shape, graphicProperties);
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
            }
            return;
        }

        if (shape instanceof AutoShape) {
            AutoShape autoShape = (AutoShape) shape;
            FrameElement2 frame = createFrame(shape, addShapeDelegate);
            TextBoxElement textBox = (TextBoxElement) frame.getChildFactory().create("text-box").getElement();
            StyleElement style;
            if (autoShape.getTextFrame() != null) {
                // Creates the frame's automatic style and names the frame after it.
                TextFrameWriter.writeFrameContent((TextFrame) autoShape.getTextFrame(), textBox, frame, styleRegistry);
                style = styleRegistry.getStyles().get_Item(frame.getStyleName());
            } else {
                style = styleRegistry.createStyle("gr", 9);
                frame.setStyleName(style.getName());
            }
            GraphicProperties graphicProperties = getGraphicProperties(style);
            FillFormatWriter.writeFill(shape.getFillFormat().getEffective(), new PictureFillFormatSerializationContext(graphicProperties), styleRegistry.getContext());
            writeLine(shape, graphicProperties);
        }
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
        frame.setWidth(OdpHelpers.formatCentimeters(shape.getWidth()));
        frame.setHeight(OdpHelpers.formatCentimeters(shape.getHeight()));
        double rotation = shape.getRotation();
        if (rotation == 0) {
            frame.setX(OdpHelpers.formatCentimeters(shape.getX()));
            frame.setY(OdpHelpers.formatCentimeters(shape.getY()));
        } else {
            double radians = rotation * Math.PI / 180.0;
            double halfWidth = shape.getWidth() / 2.0;
            double halfHeight = shape.getHeight() / 2.0;
            double centerX = shape.getX() + halfWidth;
            double centerY = shape.getY() + halfHeight;
            double cornerX = centerX - halfWidth * Math.cos(radians) + halfHeight * Math.sin(radians);
            double cornerY = centerY - halfWidth * Math.sin(radians) - halfHeight * Math.cos(radians);
            frame.setAttribute("draw:transform", StringHelper.format("rotate ({0}) translate ({1} {2})",
                    com.aspose.slides.ms.System.DoubleHelper.format(-radians, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()),
                    OdpHelpers.formatCentimeters(cornerX), OdpHelpers.formatCentimeters(cornerY)));
        }
        return frame;
    }

    private static GraphicProperties getGraphicProperties(StyleElement style) {
        return OdpHelpers.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties",
                style.getProperties(), style.getPropertyAdder());
    }

    /**
     * draw:stroke "none" for no line; else "solid" (or "dash" for a dashed style) with the solid
     * line colour, its opacity and the width.
     */
    private static void writeLine(IShape shape, GraphicProperties graphicProperties) {
        ILineFormatEffectiveData line = shape.getLineFormat().getEffective();
        ILineFillFormatEffectiveData lineFill = line.getFillFormat();
        if (lineFill.getFillType() != 1) {
            graphicProperties.setAttribute("draw:stroke", "none");
            return;
        }
        graphicProperties.setAttribute("draw:stroke", line.getDashStyle() <= 0 ? "solid" : "dash");
        java.awt.Color color = lineFill.getSolidFillColor();
        graphicProperties.setAttribute("svg:stroke-color", StringHelper.format("#{0}",
                String.format("%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue())));
        if (color.getAlpha() != 255)
            graphicProperties.setAttribute("svg:stroke-opacity", OdpHelpers.formatPercent(color.getAlpha() * 100.0 / 255.0));
        graphicProperties.setAttribute("svg:stroke-width", OdpHelpers.formatCentimeters(line.getWidth()));
    }
}
