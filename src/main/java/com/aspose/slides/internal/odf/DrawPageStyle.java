/*
 * Reads and writes a page-style element that carries up to six name attributes and an ordered list
 * of child shapes. Each shape is kept as a NamedValue that pairs its local name with the object
 * parsed for it. The one lookup table, elementNames, holds shape names at indices 0–16 and
 * attribute names at 17–22, and every switch in parseElement, readAttributes, writeElement and
 * createShape depends on that order. Parsing fills the fields and appends to the list that reset
 * creates; createShape, reached through getShapeFactory, appends in the same way. writeElement
 * emits the attributes and then the shapes in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Every child shape is built from its own constructor and stored under its element name, and that
 * name picks the cast and prefix used when writing.
 */
public class DrawPageStyle extends ElementBase3 {
    /**
     * Each of the six name fields below stays null when its attribute is absent; writeElement then
     * leaves out all of them except pageLayoutName.
     */
    private String headerName;
    private String footerName;
    private String dateTimeName;
    private String presentationPageLayoutName;
    private String pageLayoutName;
    private String drawStyleName;
    /**
     * Write order follows insertion order, and a stored name outside indices 0–16 of elementNames
     * makes writeElement skip that entry.
     */
    private List<NamedValue> shapes;
    /**
     * Built in initDelegates, it forwards create calls to createShape, so shapes made through it
     * are appended to this element's list.
     */
    private NamedValue.Factory shapeFactory;
    /**
     * Inserting or reordering entries shifts every case number in the four switches below, and
     * shape and attribute lookups share this table. Shape entries are bare local names, while
     * attribute entries carry their prefix, e.g. "draw:style-name" at index 22.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "rect",
            "line",
            "polyline",
            "polygon",
            "regular-polygon",
            "path",
            "circle",
            "ellipse",
            "g",
            "page-thumbnail",
            "frame",
            "measure",
            "caption",
            "connector",
            "control",
            "scene",
            "custom-shape",
            "presentation:use-header-name",
            "presentation:use-footer-name",
            "presentation:use-date-time-name",
            "presentation:presentation-page-layout-name",
            "style:page-layout-name",
            "draw:style-name");

    @Override
    protected void parseElement(XmlReader reader) {
        // The loop below stops at the first end tag whose local name equals this one, compared
        // ordinally.
        String startName = reader.getLocalName();
        // Attributes are read while the reader still sits on the start tag, and readAttributes
        // returns to the element so isEmptyElement is checked on the right node.
        readAttributes(reader);
        // A self-closing element has no children, so the shape list is left as reset made it.
        if (reader.isEmptyElement())
            return;

        // After reader.skip() the reader already rests on the next node, so this flag makes the
        // loop test only isEof instead of calling read(), which would step over that node.
        boolean skipInnerNode = false;
        // node type 15 is an end element, 1 is an element
        while ((skipInnerNode && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))) {
            skipInnerNode = false;
            // Text, whitespace and the end tags of children are passed over by the next read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Lookup uses the local name, so the prefix is ignored; a local name has no colon,
                // so indices 17–22 never match here and fall to default.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    //shapes
                    case 0: {
                        // Each case hands the reader, positioned on the child's start tag, to the
                        // child's constructor and records the child under the name writeElement
                        // later uses to cast it.
                        MathElementFactory shape = new MathElementFactory(reader);
                        shapes.addItem(new NamedValue("rect", shape));
                        break;
                    }
                    case 1: {
                        DrawLineElement shape = new DrawLineElement(reader);
                        shapes.addItem(new NamedValue("line", shape));
                        break;
                    }
                    // Polyline and polygon both use PolygonElement, so only the stored name keeps
                    // them apart when written back.
                    case 2: {
                        PolygonElement shape = new PolygonElement(reader);
                        shapes.addItem(new NamedValue("polyline", shape));
                        break;
                    }
                    case 3: {
                        PolygonElement shape = new PolygonElement(reader);
                        shapes.addItem(new NamedValue("polygon", shape));
                        break;
                    }
                    case 4: {
                        RegularPolygonElement shape = new RegularPolygonElement(reader);
                        shapes.addItem(new NamedValue("regular-polygon", shape));
                        break;
                    }
                    case 5: {
                        PathElement shape = new PathElement(reader);
                        shapes.addItem(new NamedValue("path", shape));
                        break;
                    }
                    case 6: {
                        CircleElement shape = new CircleElement(reader);
                        shapes.addItem(new NamedValue("circle", shape));
                        break;
                    }
                    case 7: {
                        EllipseElementData shape = new EllipseElementData(reader);
                        shapes.addItem(new NamedValue("ellipse", shape));
                        break;
                    }
                    case 8: {
                        GroupElement shape = new GroupElement(reader);
                        shapes.addItem(new NamedValue("g", shape));
                        break;
                    }
                    case 9: {
                        ShapeElement3 shape = new ShapeElement3(reader);
                        shapes.addItem(new NamedValue("page-thumbnail", shape));
                        break;
                    }
                    case 10: {
                        FrameElement2 shape = new FrameElement2(reader);
                        shapes.addItem(new NamedValue("frame", shape));
                        break;
                    }
                    case 11: {
                        MeasureElementData shape = new MeasureElementData(reader);
                        shapes.addItem(new NamedValue("measure", shape));
                        break;
                    }
                    case 12: {
                        OdfCaptionElementData shape = new OdfCaptionElementData(reader);
                        shapes.addItem(new NamedValue("caption", shape));
                        break;
                    }
                    case 13: {
                        OdfConnectorElement shape = new OdfConnectorElement(reader);
                        shapes.addItem(new NamedValue("connector", shape));
                        break;
                    }
                    case 14: {
                        ControlElement2 shape = new ControlElement2(reader);
                        shapes.addItem(new NamedValue("control", shape));
                        break;
                    }
                    case 15: {
                        SceneElement shape = new SceneElement(reader);
                        shapes.addItem(new NamedValue("scene", shape));
                        break;
                    }
                    case 16: {
                        CustomShapeElementData shape = new CustomShapeElementData(reader);
                        shapes.addItem(new NamedValue("custom-shape", shape));
                        break;
                    }
                    // Unknown children are skipped with their whole subtree; for <foo><bar/></foo>
                    // the reader ends on the node after </foo>.
                    default:
                        reader.skip();
                        skipInnerNode = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes whose local name is xmlns are skipped before any lookup.
            if ("xmlns".equals(reader.getLocalName())) continue;
            boolean isRecognized = true;
            // The first lookup uses the name as written, e.g. "presentation:use-header-name" gives
            // 17 and sets headerName. A name matching a shape entry such as "rect" gives 0 and
            // lands in default.
            switch (elementNames.indexOf(reader.getName())) {
                case 17:
                    headerName = reader.getValue();
                    break;
                case 18:
                    footerName = reader.getValue();
                    break;
                case 19:
                    dateTimeName = reader.getValue();
                    break;
                case 20:
                    presentationPageLayoutName = reader.getValue();
                    break;
                case 21:
                    pageLayoutName = reader.getValue();
                    break;
                case 22:
                    drawStyleName = reader.getValue();
                    break;
                default:
                    isRecognized = false;
                    break;
            }

            // When the written name does not match, the name from qualifiedName is tried against
            // the same six entries.
            if (!isRecognized) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                    case 17:
                        headerName = reader.getValue();
                        break;
                    case 18:
                        footerName = reader.getValue();
                        break;
                    case 19:
                        dateTimeName = reader.getValue();
                        break;
                    case 20:
                        presentationPageLayoutName = reader.getValue();
                        break;
                    case 21:
                        pageLayoutName = reader.getValue();
                        break;
                    case 22:
                        drawStyleName = reader.getValue();
                        break;
                    // An attribute matched by neither lookup is dropped and is not written back.
                    default:
                        break;
                }
            }
        }

        // Returning to the element lets parseElement read isEmptyElement and advance from the
        // start tag rather than from an attribute node.
        reader.moveToElement();
    }

    /**
     * Builds the element by parsing from the reader's current node.
     */
    public DrawPageStyle(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an empty element with the default state set up by initDefaults.
     */
    public DrawPageStyle() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A new empty list replaces any shapes held before.
        shapes = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // getDelegateId returns a fixed identifier string, and create adds the new shape to this
        // element's list.
        shapeFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HandoutMasterElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createShape(name);
            }
        };
    }

    @Override
    protected void createChildren() {
        // nothing to dispose
    }

    @Override
    public void writeElement(String namespaceAlias, UriMappingWriter writer, String elementName) {
        // The namespace argument is null, so the element is written only with the given alias and
        // name.
        writer.writeStartElement(namespaceAlias, elementName, null);
        if (headerName != null)
            writer.writeUriAttribute("presentation:use-header-name", headerName);
        if (footerName != null)
            writer.writeUriAttribute("presentation:use-footer-name", footerName);
        if (dateTimeName != null)
            writer.writeUriAttribute("presentation:use-date-time-name", dateTimeName);
        if (presentationPageLayoutName != null)
            writer.writeUriAttribute("presentation:presentation-page-layout-name", presentationPageLayoutName);
        // Unlike the other attributes, the page-layout name is written on every call without a
        // null check.
        writer.writeUriAttribute("style:page-layout-name", pageLayoutName);
        if (drawStyleName != null)
            writer.writeUriAttribute("draw:style-name", drawStyleName);

        // Shapes are written after all attributes, in the order they were added by parsing or
        // createShape.
        Iterator iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue shapeEntry = (NamedValue) iterator.next();
                // The cast in each case must match the type that parseElement and createShape
                // store under that name, or a ClassCastException is thrown mid-write.
                switch (elementNames.indexOf(shapeEntry.getName())) {
                    case 0:
                        ((MathElementFactory)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 1:
                        ((DrawLineElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 2:
                        ((PolygonElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 3:
                        ((PolygonElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 4:
                        ((RegularPolygonElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 5:
                        ((PathElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 6:
                        ((CircleElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 7:
                        ((EllipseElementData)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 8:
                        ((GroupElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 9:
                        ((ShapeElement3)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 10:
                        ((FrameElement2)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 11:
                        ((MeasureElementData)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 12:
                        ((OdfCaptionElementData)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 13:
                        ((OdfConnectorElement)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    case 14:
                        ((ControlElement2)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    // Scene children are written under the "dr3d" prefix; every other shape uses
                    // "draw".
                    case 15:
                        ((SceneElement)shapeEntry.getValue()).writeElement("dr3d", writer, shapeEntry.getName());
                        break;
                    case 16:
                        ((CustomShapeElementData)shapeEntry.getValue()).writeElement("draw", writer, shapeEntry.getName());
                        break;
                    // Entries whose name is not a shape name produce no output.
                    default:
                        break;
                }
            }
        } finally {
            // The finally block disposes the iterator when it is an IDisposable, even if a child
            // write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the start element written above, after every child.
        writer.writeEndElement();
    }


    /**
     * Returns the factory made in initDelegates; it is unset until initDelegates has run.
     */
    public final NamedValue.Factory getShapeFactory()
    {
        return shapeFactory;
    }

    private NamedValue createShape(String name)
    {
        NamedValue shape;
        // The name must be one of the 17 shape names: "circle" gives index 6 and a new
        // CircleElement, while "draw:style-name" gives 22 and reaches the throw.
        switch (elementNames.indexOf(name)) {
            case 0:
                shape = new NamedValue("rect", new MathElementFactory());
                break;
            case 1:
                shape = new NamedValue("line", new DrawLineElement());
                break;
            case 2:
                shape = new NamedValue("polyline", new PolygonElement());
                break;
            case 3:
                shape = new NamedValue("polygon", new PolygonElement());
                break;
            case 4:
                shape = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 5:
                shape = new NamedValue("path", new PathElement());
                break;
            case 6:
                shape = new NamedValue("circle", new CircleElement());
                break;
            case 7:
                shape = new NamedValue("ellipse", new EllipseElementData());
                break;
            case 8:
                shape = new NamedValue("g", new GroupElement());
                break;
            case 9:
                shape = new NamedValue("page-thumbnail", new ShapeElement3());
                break;
            case 10:
                shape = new NamedValue("frame", new FrameElement2());
                break;
            case 11:
                shape = new NamedValue("measure", new MeasureElementData());
                break;
            case 12:
                shape = new NamedValue("caption", new OdfCaptionElementData());
                break;
            case 13:
                shape = new NamedValue("connector", new OdfConnectorElement());
                break;
            case 14:
                shape = new NamedValue("control", new ControlElement2());
                break;
            case 15:
                shape = new NamedValue("scene", new SceneElement());
                break;
            case 16:
                shape = new NamedValue("custom-shape", new CustomShapeElementData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        // The new shape goes to the end of the list, so it is written after all shapes already
        // present.
        shapes.addItem(shape);
        return shape;
    }


    /**
     * Sets the value that writeElement emits as style:page-layout-name.
     */
    public final void setPageLayoutName(String value) {
        pageLayoutName = value;
    }

    /**
     * Returns the draw:style-name value, null when it was never read or set.
     */
    public final String getDrawStyleName() {
        return drawStyleName;
    }

    /**
     * Setting null makes writeElement omit the draw:style-name attribute.
     */
    public final void setDrawStyleName(String value) {
        drawStyleName = value;
    }

    /**
     * Returns the shapes as an array in list order, each entry holding its element name and parsed
     * object.
     */
    public final NamedValue[] getShapes() {
        return shapes.toArray(new NamedValue[0]);
    }
}
