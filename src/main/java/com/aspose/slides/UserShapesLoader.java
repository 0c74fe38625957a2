/*
 * Loads and saves the shapes drawn over a chart, from and to a userShapes element. Loading reads
 * each anchor, turns it into a box in chart coordinates, appends a matching shape to the chart's
 * user-shape group and sets its bounds. It then frames the group to the chart's transform. Saving
 * turns each shape in that group into a relSizeAnchor holding its box as fractions of the chart
 * size. The anchorTypes table gives the name indices that the switches in both directions rely on,
 * and begin/end calls bracket each pass.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.ConnectorParser;
import com.aspose.slides.internal.odf.ElementParserBase;
import com.aspose.slides.internal.odf.GroupShapeParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OverridableElementData;
import com.aspose.slides.internal.odf.PicElementBase;
import com.aspose.slides.internal.odf.PictureParser2;
import com.aspose.slides.internal.odf.RelSizeAnchorParser;
import com.aspose.slides.internal.odf.ShapeTreeElement;
import com.aspose.slides.internal.odf.UserShapesElementData;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class UserShapesLoader extends ChartParserBase {
    /**
     * Indices 0 and 1 are anchor kinds and 2 to 6 are shape element kinds, in the order set in the
     * static block.
     */
    private static final AttributeNameTable anchorTypes;

    final void loadUserShapes(IChart chart, ShapeRegistry shapeRegistry) {
        this.beginRead();
        while(this.getReader().read()) {
            // Handles only element nodes named userShapes, and each such element appends its
            // shapes to the same group.
            if (this.getReader().getNodeType() == XmlReader.ELEMENT && "userShapes".equals(this.getReader().getLocalName())) {
                UserShapesElementData userShapes = new UserShapesElementData(this.getReader());
                ShapeTransform transform = ((Chart)chart).getTransform();
                double chartWidth = transform.getWidth();
                double chartHeight = transform.getHeight();
                GroupShape mainGroup = (GroupShape)chart.getUserShapes();
                ShapeCollection children = (ShapeCollection)mainGroup.getShapes();

                for(NamedValue anchor : userShapes.getAnchors()) {
                    NamedValue s = null;
                    float shapeX;
                    float shapeY;
                    float shapeWidth;
                    float shapeHeight;
                    switch(anchorTypes.indexOf(anchor.getName())) {
                        case 0:
                            RelSizeAnchorParser parser = (RelSizeAnchorParser)anchor.getElement();
                            s = parser.getShape();
                            // Anchor points are fractions of the chart size, rounded to 2 places,
                            // and width and height come from the far corner minus the rounded
                            // start. With chartWidth 400, from 0.25 and to 0.75, x is 100 and
                            // width is 200. Negative sizes are clamped to zero below.
                            shapeX = (float)SystemMath.round(chartWidth * parser.getFrom().getPointX(), 2);
                            shapeY = (float)SystemMath.round(chartHeight * parser.getFrom().getPointY(), 2);
                            shapeWidth = (float)SystemMath.round(chartWidth * parser.getTo().getPointX() - (double)shapeX, 2);
                            shapeHeight = (float)SystemMath.round(chartHeight * parser.getTo().getPointY() - (double)shapeY, 2);
                            if (shapeHeight < 0.0F) {
                                shapeHeight = 0.0F;
                            }

                            if (shapeWidth < 0.0F) {
                                shapeWidth = 0.0F;
                            }
                            break;
                        case 1:
                            ShapeTreeElement element = (ShapeTreeElement)anchor.getElement();
                            s = element.getShape();
                            // An absolute anchor's coordinates are not read: a fixed box is taken
                            // from fractions of the chart size, and a warning is sent.
                            shapeX = (float)((double)chart.getWidth() * 0.7);
                            shapeY = (float)((double)chart.getHeight() * 0.5);
                            shapeWidth = (float)((double)chart.getWidth() * 0.1);
                            shapeHeight = (float)((double)chart.getHeight() * 0.5) - shapeY;
                            shapeRegistry.getOwner().sendWarning3(StringHelper.concat("Chart UserShapes shapeX, shapeY, shapeWidth, shapeHeight loading is ", "not implemented yet for absSizeAnchor case."), 2);
                            break;
                        default:
                            // Any other anchor name stops loading with an exception.
                            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", anchor.getName(), "\""));
                    }

                    // With no shape element under the anchor, nothing is appended. The box values
                    // are set in every branch that does not throw, so they are assigned by this
                    // point.
                    if (s != null) {
                        switch(anchorTypes.indexOf(s.getName())) {
                            // Bounds are applied after styling, from the anchor box.
                            case 2:
                                OverridableElementData shapeData = (OverridableElementData)s.getElement();
                                AutoShape newShape = children.appendAutoShape();
                                AutoShapeStyleApplier.applyStyle(newShape, shapeData, shapeRegistry);
                                applyShapeBounds(newShape, shapeX, shapeY, shapeWidth, shapeHeight);
                                break;
                            // Group shapes get no bounds from the anchor box here.
                            case 3:
                                GroupShapeParser groupShapeParser = (GroupShapeParser)s.getElement();
                                GroupShapeHandler.loadGroupShape(children.appendGroupShape(), groupShapeParser, shapeRegistry);
                                break;
                            case 4:
                                ElementParserBase elementParserBase = (ElementParserBase)s.getElement();
                                Connector connector = children.appendConnector();
                                ConnectorImporter.applyConnectorTo(connector, elementParserBase, shapeRegistry);
                                applyShapeBounds(connector, shapeX, shapeY, shapeWidth, shapeHeight);
                                break;
                            case 5:
                                PicElementBase imageElement = (PicElementBase)s.getElement();
                                PictureFrame frame = children.appendPictureFrame();
                                PictureFrameConverter.applyToFrame(frame, imageElement, shapeRegistry);
                                applyShapeBounds(frame, shapeX, shapeY, shapeWidth, shapeHeight);
                                break;
                            // graphicFrame content only raises a warning, and no shape is
                            // appended.
                            case 6:
                                shapeRegistry.getOwner().sendWarning3("graphicFrame Chart UserShapes loading is not implemented yet.", 1);
                                break;
                            default:
                                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", s.getName(), "\""));
                        }
                    }
                }

                // The group takes the chart's position, size, rotation and flips, and its child
                // frame spans 0 to the chart size. Children placed in chart-local coordinates then
                // line up with the chart.
                mainGroup.getGroupFrame().setFrame(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight(), transform.getRotation(), transform.getHorizontalFlip(), transform.getVerticalFlip());
                mainGroup.getGroupFrame().setChildFrame(0.0, 0.0, chartWidth, chartHeight);
            }
        }

        this.endRead();
    }

    final void saveUserShapes(IChart chart, SaveContext saveContext) {
        this.beginWrite();
        UserShapesElementData userShapes = new UserShapesElementData();
        IGroupShape groupShape = chart.getUserShapes();
        PptxMediaExporter exporter = saveContext.getWriterContext().getHandler();
        Iterator iterator = groupShape.getShapes().iterator();

        try {
            while(iterator.hasNext()) {
                Shape shape = (Shape)iterator.next();
                // A new relSizeAnchor is made for each shape before its type is checked.
                RelSizeAnchorParser anchor = (RelSizeAnchorParser)userShapes.getAnchorFactory().create("relSizeAnchor").getElement();
                updateRelSizeAnchor(anchor, shape, chart.getWidth(), chart.getHeight());
                if (TypeCasts.isInstance(shape, IAutoShape.class)) {
                    OverridableElementData shapeData = (OverridableElementData)anchor.getShapeFactory().create("sp").getElement();
                    IAutoShape autoShape = (IAutoShape)shape;
                    // A font height of exactly 11 on the first paragraph's default portion is set
                    // to NaN on the shape itself before its style is extracted. This assumes the
                    // text frame has at least one paragraph.
                    if (((IAutoShape)shape).getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontHeight() == 11.0F) {
                        ((IAutoShape)shape).getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().setFontHeight(Float.NaN);
                    }

                    AutoShapeStyleApplier.extractStyle(autoShape, shapeData, saveContext.getWriterContext(), saveContext);
                } else {
                    // Types are checked in this order: auto shape, group, connector, picture. Any
                    // other shape throws NotImplementedException.
                    if (!TypeCasts.isInstance(shape, IGroupShape.class)) {
                        if (!TypeCasts.isInstance(shape, IConnector.class)) {
                            if (TypeCasts.isInstance(shape, IPictureFrame.class)) {
                                PictureParser2 imageParser = (PictureParser2)anchor.getShapeFactory().create("pic").getElement();
                                PictureFrameConverter.readFromFrame((IPictureFrame)shape, imageParser, exporter);
                                continue;
                            }

                            throw new NotImplementedException();
                        }

                        ConnectorParser connectorParser = (ConnectorParser)anchor.getShapeFactory().create("cxnSp").getElement();
                        ConnectorImporter.applyConnectorFrom((IConnector)shape, connectorParser, exporter);
                        continue;
                    }

                    GroupShapeParser groupShapeParser = (GroupShapeParser)anchor.getShapeFactory().create("grpSp").getElement();
                    GroupShapeHandler.saveGroupShape((IGroupShape)shape, groupShapeParser, saveContext.getWriterContext(), saveContext);
                }
            }
        } finally {
            // The iterator is disposed even when a shape throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        // Written once, after all anchors have been added.
        userShapes.writeElement(null, this.getWriter(), "userShapes");
        this.endWrite();
    }

    public UserShapesLoader(PackageItem item, PresentationLoadState loadState) {
        super(item, loadState);
    }

    public UserShapesLoader(PackageItem item, PptxMediaExporter exporter) {
        super(item, exporter);
    }

    /**
     * For a shape turned sideways, the anchor holds the visual box. Its corners are turned back by
     * a quarter around the center, and the rotated top-right corner becomes the stored origin. A
     * box of x 0, y 0, width 40, height 20 is stored as x 10, y -10, width 20, height 40, with the
     * same center.
     */
    private static void applyShapeBounds(Shape shape, float shapeX, float shapeY, float shapeWidth, float shapeHeight) {
        ShapeTransform shapeTransform = shape.getTransform();
        if (shape.isRotatedSideways()) {
            // turn the anchor box back by a quarter to get the stored bounds
            PointD[] points = new PointD[]{new PointD(shapeX, shapeY), new PointD(shapeX + shapeWidth, shapeY), new PointD(shapeX + shapeWidth, shapeY + shapeHeight)};
            Matrix tf = new Matrix();
            tf.rotateAt(-90.0F, new PointD(shapeX + shapeWidth / 2.0F, shapeY + shapeHeight / 2.0F));
            tf.transformPoints(points);
            shapeTransform.setBounds(points[1].getX(), points[1].getY(), SystemMath.absSingle(points[2].getX() - points[1].getX()), SystemMath.absSingle(points[0].getY() - points[1].getY()));
        } else {
            shapeTransform.setBounds(shapeX, shapeY, shapeWidth, shapeHeight);
        }

    }

    /**
     * Reverses applyShapeBounds for shapes turned sideways. Stored bounds of x 10, y -10, width
     * 20, height 40 turn back into a visual box of x 0, y 0, width 40, height 20. A zero chart
     * size gives infinite or NaN fractions, not an exception.
     */
    private static void updateRelSizeAnchor(RelSizeAnchorParser anchor, Shape shape, float chartWidth, float chartHeight) {
        ShapeTransform transform = shape.getTransform();
        double shapeX = transform.getX();
        double shapeY = transform.getY();
        double shapeWidth = transform.getWidth();
        double shapeHeight = transform.getHeight();
        if (shape.isRotatedSideways()) {
            PointD[] points = new PointD[]{new PointD((float)shapeX, (float)shapeY), new PointD((float)(shapeX + shapeWidth), (float)shapeY), new PointD((float)shapeX, (float)(shapeY + shapeHeight))};
            Matrix tf = new Matrix();
            tf.rotateAt(90.0F, new PointD((float)(shapeX + shapeWidth / 2.0), (float)(shapeY + shapeHeight / 2.0)));
            tf.transformPoints(points);
            shapeX = points[2].getX();
            shapeY = points[2].getY();
            shapeWidth = SystemMath.absSingle(points[2].getX() - points[0].getX());
            shapeHeight = SystemMath.absSingle(points[1].getY() - points[0].getY());
        }

        // anchor positions are fractions of the chart size
        anchor.getFrom().setPointX(SystemMath.round(shapeX / (double)chartWidth, 5));
        // Fractions keep 5 places: an x of 40 on a chart 400 wide gives 0.1.
        anchor.getFrom().setPointY(SystemMath.round(shapeY / (double)chartHeight, 5));
        anchor.getTo().setPointX(SystemMath.round((shapeX + shapeWidth) / (double)chartWidth, 5));
        anchor.getTo().setPointY(SystemMath.round((shapeY + shapeHeight) / (double)chartHeight, 5));
    }

    static {
        // The order of this array sets the indices used in the load switches.
        anchorTypes = new AttributeNameTable(new String[]{"relSizeAnchor", "absSizeAnchor", "sp", "grpSp", "cxnSp", "pic", "graphicFrame"});
    }
}
