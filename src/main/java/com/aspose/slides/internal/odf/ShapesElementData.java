/*
 * Holds an ordered list of drawing shapes and moves it to and from XML; each entry is a NamedValue
 * pairing an element local name with its shape object. Reading goes through parseElement, which
 * looks each child's local name up in elementNames, builds the matching type from the reader and
 * appends it. writeElement walks the same list in order and uses each entry's name to pick the
 * cast and the prefix. createElement, reached through the elementFactory delegate, appends a new
 * empty shape by name. The elements list is only assigned in reset, so reading, writing and
 * createElement all need reset to have run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ShapesElementData extends ElementBase3 {
    /**
     * Shapes in the order they were read or added, which is also the order they are written. Each
     * entry's name is one of the elementNames strings, and that name decides how its value is cast
     * when written.
     */
    private List<NamedValue> elements;
    /**
     * Delegate whose create method calls createElement; apart from that it carries only its
     * identifier string.
     */
    private NamedValue.Factory elementFactory;
    /**
     * A name's position in this table is the switch index used by parseElement, writeElement and
     * createElement. For example, "path" is case 5 in all three, so the table and the three
     * switches must change together.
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
            "custom-shape"
    );

    /**
     * Fills the object from the element the reader stands on, through the inherited parseFrom.
     */
    public ShapesElementData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an empty object through the inherited initDefaults, for filling in code rather than
     * from XML.
     */
    public ShapesElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A fresh list, so each reset drops any shapes held before.
        this.elements = new List<>();
    }

    @Override
    protected void initDelegates() {
        this.elementFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedValue create(String s) {
                return createElement(s);
            }
        };

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String s, UriMappingWriter uriMappingWriter, String s2) {
        // Opens the wrapper element with the given prefix and name; each child then chooses its
        // own prefix below.
        uriMappingWriter.writeStartElement(s, s2, null);

        Iterator iterator = this.elements.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue value = (NamedValue) iterator.next();
                // Dispatch uses the stored name, not the runtime type. "polyline" and "polygon"
                // both hold a PolygonElement and are told apart only by the name passed on as the
                // child's local name. A name that is not in the table matches no case and writes
                // nothing.
                switch (elementNames.indexOf(value.getName())) {
                    case 0:
                        ((MathElementFactory) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 1:
                        ((DrawLineElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 2:
                        ((PolygonElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 3:
                        ((PolygonElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 4:
                        ((RegularPolygonElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 5:
                        ((PathElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 6:
                        ((CircleElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 7:
                        ((EllipseElementData) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 8:
                        ((GroupElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 9:
                        ((ShapeElement3) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 10:
                        ((FrameElement2) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 11:
                        ((MeasureElementData) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 12:
                        ((OdfCaptionElementData) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 13:
                        ((OdfConnectorElement) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    case 14:
                        ((ControlElement2) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                        break;
                    // Only the scene child is written with the dr3d prefix; every other case uses
                    // draw.
                    case 15:
                        ((SceneElement) value.getValue()).writeElement("dr3d", uriMappingWriter, value.getName());
                        break;
                    case 16:
                        ((CustomShapeElementData) value.getValue()).writeElement("draw", uriMappingWriter, value.getName());
                }
            }
        } finally {
            // The iterator is disposed when it supports IDisposable, even if a child write throws;
            // in that case the exception skips the end element below.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        uriMappingWriter.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void parseElement(XmlReader reader) {
        // Saved before children are read, because the loop stops at the first end element with
        // this local name.
        String endElementName = reader.getLocalName();
        this.readAttributes(reader);
        // An empty element has no end node, so reading on would run into the elements that follow
        // it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // node type 1 is a start element, 15 an end element; after skip() the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endElementName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Children are matched by local name alone, so any prefix is accepted. Each
                // recognised child is parsed by its own type's reader constructor and appended in
                // document order.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        MathElementFactory rect = new MathElementFactory(reader);
                        this.elements.addItem(new NamedValue("rect", rect));
                        break;
                    case 1:
                        DrawLineElement line = new DrawLineElement(reader);
                        this.elements.addItem(new NamedValue("line", line));
                        break;
                    // polyline and polygon build the same type; the name stored with each keeps
                    // them apart when written.
                    case 2:
                        PolygonElement polyline = new PolygonElement(reader);
                        this.elements.addItem(new NamedValue("polyline", polyline));
                        break;
                    case 3:
                        PolygonElement polygon = new PolygonElement(reader);
                        this.elements.addItem(new NamedValue("polygon", polygon));
                        break;
                    case 4:
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        this.elements.addItem(new NamedValue("regular-polygon", regularPolygon));
                        break;
                    case 5:
                        PathElement path = new PathElement(reader);
                        this.elements.addItem(new NamedValue("path", path));
                        break;
                    case 6:
                        CircleElement circle = new CircleElement(reader);
                        this.elements.addItem(new NamedValue("circle", circle));
                        break;
                    case 7:
                        EllipseElementData ellipse = new EllipseElementData(reader);
                        this.elements.addItem(new NamedValue("ellipse", ellipse));
                        break;
                    case 8:
                        GroupElement group = new GroupElement(reader);
                        this.elements.addItem(new NamedValue("g", group));
                        break;
                    case 9:
                        ShapeElement3 pageThumbnail = new ShapeElement3(reader);
                        this.elements.addItem(new NamedValue("page-thumbnail", pageThumbnail));
                        break;
                    case 10:
                        FrameElement2 frame = new FrameElement2(reader);
                        this.elements.addItem(new NamedValue("frame", frame));
                        break;
                    case 11:
                        MeasureElementData measure = new MeasureElementData(reader);
                        this.elements.addItem(new NamedValue("measure", measure));
                        break;
                    case 12:
                        OdfCaptionElementData caption = new OdfCaptionElementData(reader);
                        this.elements.addItem(new NamedValue("caption", caption));
                        break;
                    case 13:
                        OdfConnectorElement connector = new OdfConnectorElement(reader);
                        this.elements.addItem(new NamedValue("connector", connector));
                        break;
                    case 14:
                        ControlElement2 control = new ControlElement2(reader);
                        this.elements.addItem(new NamedValue("control", control));
                        break;
                    case 15:
                        SceneElement scene = new SceneElement(reader);
                        this.elements.addItem(new NamedValue("scene", scene));
                        break;
                    case 16:
                        CustomShapeElementData customShape = new CustomShapeElementData(reader);
                        this.elements.addItem(new NamedValue("custom-shape", customShape));
                        break;
                    default:
                        // An unrecognised child is skipped together with everything inside it.
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    /**
     * Creates an empty shape for a table name, appends it to elements and returns that same entry,
     * so the caller can fill it in place. For example, "circle" gives index 6 and a new
     * CircleElement stored under "circle".
     */
    private NamedValue createElement(String elementName) {
        NamedValue element;
        switch (elementNames.indexOf(elementName)) {
            case 0:
                element = new NamedValue("rect", new MathElementFactory());
                break;
            case 1:
                element = new NamedValue("line", new DrawLineElement());
                break;
            case 2:
                element = new NamedValue("polyline", new PolygonElement());
                break;
            case 3:
                element = new NamedValue("polygon", new PolygonElement());
                break;
            case 4:
                element = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 5:
                element = new NamedValue("path", new PathElement());
                break;
            case 6:
                element = new NamedValue("circle", new CircleElement());
                break;
            case 7:
                element = new NamedValue("ellipse", new EllipseElementData());
                break;
            case 8:
                element = new NamedValue("g", new GroupElement());
                break;
            case 9:
                element = new NamedValue("page-thumbnail", new ShapeElement3());
                break;
            case 10:
                element = new NamedValue("frame", new FrameElement2());
                break;
            case 11:
                element = new NamedValue("measure", new MeasureElementData());
                break;
            case 12:
                element = new NamedValue("caption", new OdfCaptionElementData());
                break;
            case 13:
                element = new NamedValue("connector", new OdfConnectorElement());
                break;
            case 14:
                element = new NamedValue("control", new ControlElement2());
                break;
            case 15:
                element = new NamedValue("scene", new SceneElement());
                break;
            case 16:
                element = new NamedValue("custom-shape", new CustomShapeElementData());
                break;
            default:
                // A name outside the table throws before anything is appended, so the list is left
                // unchanged.
                throw new Exception(StringHelper.concat4("Wrong element: ", elementName));
        }

        this.elements.addItem(element);
        return element;
    }

    public abstract static class ElementFactory extends Delegate {
    }

    public abstract static class ElementBuilder extends Delegate {
    }
}
