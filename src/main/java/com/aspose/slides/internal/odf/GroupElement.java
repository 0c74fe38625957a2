/*
 * Models a drawing group element. parseElement reads its attributes into fields, then dispatches
 * each child element by local name. It keeps title and desc text, one event-listeners element, a
 * list of glue points, and an ordered list of (name, element) pairs for nested shapes, including
 * nested groups. writeElement walks the same state back out, omitting attributes still at the
 * sentinel values set by reset and choosing each shape's writer from the name stored with it.
 * Empty shapes can also be created and appended through addShape, which callers reach via the
 * factory from getAddShapeDelegate once initDelegates has built it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class GroupElement extends ElementBase3
{
    private String svgY;

    /**
     * Unsigned 32-bit value. reset sets 0xffffffff, which writeElement treats as not set, so a
     * parsed 4294967295 is not written back.
     */
    private long zIndex;

    private String name;

    private String id;

    private String styleName;

    private String classNames;

    private String presentationStyleName;

    private String presentationClassNames;

    private String endCellAddress;

    private String endX;

    private String endY;

    /**
     * Tri-state flag: -1 means absent, 1 is written as true, and any other value is written as
     * false.
     */
    private byte tableBackground;

    /**
     * Anchor code from AnchorTypeConverter. 0 is the reset value and leaves text:anchor-type out
     * on write.
     */
    private int anchorType;

    /**
     * Same unsigned handling and 0xffffffff sentinel as zIndex.
     */
    private long anchorPageNumber;

    private String captionId;

    private String title;

    private String desc;

    private EventListenersElement eventListeners;

    /**
     * Created by reset. Parsing appends one GluePointElement per glue-point child, in document
     * order.
     */
    private List<GluePointElement> gluePoints;

    /**
     * Each entry pairs the child's local name with its parsed element. writeElement uses the name
     * to pick the cast and the tag, since polyline and polygon share PolygonElement.
     */
    private List<NamedValue> shapes;

    /**
     * Delegates built in initDelegates. Only addShapeDelegate has a getter in this class; the
     * other four override only getDelegateId.
     */
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

    private GluePointElement.GluePointAddDelegate addGluePointDelegate;

    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;

    private NamedValue.Factory addShapeDelegate;

    /**
     * One table serves both kinds of lookup: indices 0–20 are child element local names and 21–35
     * are qualified attribute names. Every switch in this class relies on these positions, so
     * inserting a name shifts all later case numbers.
     */
    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(new String[]
        {
            "title", "desc", "event-listeners", "glue-point", "rect", "line", "polyline", "polygon",
            "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure",
            "caption", "connector", "control", "scene", "custom-shape", "svg:y", "draw:z-index",
            "draw:name", "draw:id", "draw:style-name", "draw:class-names", "presentation:style-name",
            "presentation:class-names", "table:end-cell-address", "table:end-x", "table:end-y",
            "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:caption-id"
        });

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The end-tag test compares against this name, so parsing must begin with the reader on
        // the group's own start tag.
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Ends at end of input or at the end tag carrying the entry local name. The isEof test
        // stops the loop when a skip has consumed the last node.
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Title text starts with one readString. When the element is not empty, each
                    // further read appends the next readString result until an end element is
                    // reached, so text split by other nodes is joined into one string.
                    title = reader.readString();
                    if (reader.isEmptyElement())
                    {
                        continue;
                    }

                    while (reader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        reader.read();
                        title = StringHelper.concat6(title, reader.readString());
                    }
                    break;
                case 1:
                    // Same gathering as for title: the first readString, then appended reads up to
                    // the end element.
                    desc = reader.readString();
                    if (reader.isEmptyElement())
                    {
                        continue;
                    }

                    while (reader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        reader.read();
                        desc = StringHelper.concat6(desc, reader.readString());
                    }
                    break;
                case 2:
                    // A later event-listeners child replaces an earlier one, so only the last is
                    // kept and written.
                    eventListeners = new EventListenersElement(reader);
                    break;
                case 3:
                    {
                        // Glue points are held apart from shapes and are written before all of
                        // them.
                        GluePointElement gluePoint = new GluePointElement(reader);
                        gluePoints.addItem(gluePoint);
                    }
                    break;
                case 4:
                    {
                        // A rect child is parsed by MathElementFactory and stored under the name
                        // rect. addShape and writeElement use the same pairing.
                        MathElementFactory rect = new MathElementFactory(reader);
                        shapes.addItem(new NamedValue("rect", rect));
                    }
                    break;
                case 5:
                    {
                        DrawLineElement line = new DrawLineElement(reader);
                        shapes.addItem(new NamedValue("line", line));
                    }
                    break;
                case 6:
                    {
                        // polyline and polygon both parse to PolygonElement; only the stored name
                        // keeps them apart on write.
                        PolygonElement polyline = new PolygonElement(reader);
                        shapes.addItem(new NamedValue("polyline", polyline));
                    }
                    break;
                case 7:
                    {
                        PolygonElement polygon = new PolygonElement(reader);
                        shapes.addItem(new NamedValue("polygon", polygon));
                    }
                    break;
                case 8:
                    {
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        shapes.addItem(new NamedValue("regular-polygon", regularPolygon));
                    }
                    break;
                case 9:
                    {
                        PathElement path = new PathElement(reader);
                        shapes.addItem(new NamedValue("path", path));
                    }
                    break;
                case 10:
                    {
                        CircleElement circle = new CircleElement(reader);
                        shapes.addItem(new NamedValue("circle", circle));
                    }
                    break;
                case 11:
                    {
                        EllipseElementData ellipse = new EllipseElementData(reader);
                        shapes.addItem(new NamedValue("ellipse", ellipse));
                    }
                    break;
                case 12:
                    {
                        // Nested groups recurse through this class, each with its own attributes,
                        // glue points and shape list.
                        GroupElement group = new GroupElement(reader);
                        shapes.addItem(new NamedValue("g", group));
                    }
                    break;
                case 13:
                    {
                        ShapeElement3 pageThumbnail = new ShapeElement3(reader);
                        shapes.addItem(new NamedValue("page-thumbnail", pageThumbnail));
                    }
                    break;
                case 14:
                    {
                        FrameElement2 frame = new FrameElement2(reader);
                        shapes.addItem(new NamedValue("frame", frame));
                    }
                    break;
                case 15:
                    {
                        MeasureElementData measure = new MeasureElementData(reader);
                        shapes.addItem(new NamedValue("measure", measure));
                    }
                    break;
                case 16:
                    {
                        OdfCaptionElementData caption = new OdfCaptionElementData(reader);
                        shapes.addItem(new NamedValue("caption", caption));
                    }
                    break;
                case 17:
                    {
                        OdfConnectorElement connector = new OdfConnectorElement(reader);
                        shapes.addItem(new NamedValue("connector", connector));
                    }
                    break;
                case 18:
                    {
                        ControlElement2 control = new ControlElement2(reader);
                        shapes.addItem(new NamedValue("control", control));
                    }
                    break;
                case 19:
                    {
                        SceneElement scene = new SceneElement(reader);
                        shapes.addItem(new NamedValue("scene", scene));
                    }
                    break;
                case 20:
                    {
                        CustomShapeElementData customShape = new CustomShapeElementData(reader);
                        shapes.addItem(new NamedValue("custom-shape", customShape));
                    }
                    break;
                default:
                    // Any other child element is skipped with its subtree. The flag tells the loop
                    // head not to read again.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations appear as attributes to the reader but carry no group data,
            // so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;

            // First lookup uses the name as the reader reports it. Only indices 21–35 are
            // attributes here, so a name such as title falls to default and gets the second
            // lookup.
            switch (ELEMENT_NAMES.indexOf(reader.getName()))
            {
                case 21:
                    svgY = reader.getValue();
                    break;
                case 22:
                    // Masking keeps the low 32 bits; for example, -1 becomes 4294967295, which
                    // then equals the unset sentinel.
                    zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 23:
                    name = reader.getValue();
                    break;
                case 24:
                    id = reader.getValue();
                    break;
                case 25:
                    styleName = reader.getValue();
                    break;
                case 26:
                    classNames = reader.getValue();
                    break;
                case 27:
                    presentationStyleName = reader.getValue();
                    break;
                case 28:
                    presentationClassNames = reader.getValue();
                    break;
                case 29:
                    endCellAddress = reader.getValue();
                    break;
                case 30:
                    endX = reader.getValue();
                    break;
                case 31:
                    endY = reader.getValue();
                    break;
                case 32:
                    // parseTriState is inherited. Its result is compared with -1 and 1 in
                    // writeElement.
                    tableBackground = parseTriState(reader.getValue());
                    break;
                case 33:
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 34:
                    anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 35:
                    captionId = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            // unknown qualified name: retry with the name resolved by the base class
            if (!handled)
            {
                // Second lookup uses the name resolved by the inherited qualifiedName. A name that
                // still matches none of 21–35 is ignored.
                switch (ELEMENT_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 21:
                        svgY = reader.getValue();
                        break;
                    case 22:
                        zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 23:
                        name = reader.getValue();
                        break;
                    case 24:
                        id = reader.getValue();
                        break;
                    case 25:
                        styleName = reader.getValue();
                        break;
                    case 26:
                        classNames = reader.getValue();
                        break;
                    case 27:
                        presentationStyleName = reader.getValue();
                        break;
                    case 28:
                        presentationClassNames = reader.getValue();
                        break;
                    case 29:
                        endCellAddress = reader.getValue();
                        break;
                    case 30:
                        endX = reader.getValue();
                        break;
                    case 31:
                        endY = reader.getValue();
                        break;
                    case 32:
                        tableBackground = parseTriState(reader.getValue());
                        break;
                    case 33:
                        anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    case 34:
                        anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 35:
                        captionId = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement needs
        // before testing isEmptyElement and reading children.
        reader.moveToElement();
    }

    public GroupElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public GroupElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Sentinels that writeElement reads as absent: 0xffffffff for the two unsigned numbers, -1
        // for the tri-state, and 0 for the anchor type. String fields stay null.
        zIndex = 0xffffffffL;
        tableBackground = (byte)-1;
        anchorType = 0;
        anchorPageNumber = 0xffffffffL;
        // Fresh lists on each reset. parseElement, addShape and writeElement use them without a
        // null check, so they must exist before any of those run.
        gluePoints = new List<GluePointElement>();
        shapes = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate is an anonymous subclass identified by the string its getDelegateId
        // returns.
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddEventListenersInternal()";
            }

        };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };
        addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddGluePointInternal()";
            }

        };
        appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }

        };
        // create forwards to addShape, so a caller holding this factory appends new shapes to this
        // group's list.
        addShapeDelegate = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddShapeInternal(System.String)";
            }


            @Override
            public NamedValue create(String name)
            {
                return addShape(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // Attributes come first, in a fixed order, each only when it differs from its null or
        // sentinel value. Title, desc, event listeners, glue points and shapes then follow as
        // child elements.
        writer.writeStartElement(prefix, name, null);
        if (svgY != null)
        {
            writer.writeUriAttribute("svg:y", svgY);
        }
        // Only the low 32 bits decide whether the value equals the unset sentinel.
        if ((zIndex & 0xffffffffL) != 0xffffffffL)
        {
            writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
        }
        if (this.name != null)
        {
            writer.writeUriAttribute("draw:name", this.name);
        }
        if (id != null)
        {
            writer.writeUriAttribute("draw:id", id);
        }
        if (styleName != null)
        {
            writer.writeUriAttribute("draw:style-name", styleName);
        }
        if (classNames != null)
        {
            writer.writeUriAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null)
        {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null)
        {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }
        if (endCellAddress != null)
        {
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null)
        {
            writer.writeUriAttribute("table:end-x", endX);
        }
        if (endY != null)
        {
            writer.writeUriAttribute("table:end-y", endY);
        }
        if (tableBackground != (byte)-1)
        {
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0)
        {
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
        {
            writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
        }
        if (captionId != null)
        {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }
        if (title != null)
        {
            // title and desc are written with the svg prefix; event listeners use office and glue
            // points use draw.
            writeTextElement("svg", writer, "title", title, false);
        }
        if (desc != null)
        {
            writeTextElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null)
        {
            eventListeners.writeElement("office", writer, "event-listeners");
        }
        {
            // Raw iterator over the glue points. The finally block disposes it when TypeCasts
            // reports it as disposable, even if a write throws.
            Iterator gluePointIterator = gluePoints.iterator();
            try
            {
                while (gluePointIterator.hasNext())
                {
                    GluePointElement gluePoint = (GluePointElement) gluePointIterator.next();
                    {
                        gluePoint.writeElement("draw", writer, "glue-point");
                    }
                }
            }
            finally
            {
                if (TypeCasts.isDisposableIterator(gluePointIterator, IDisposable.class))
                {
                    ((IDisposable) gluePointIterator).dispose();
                }
            }
        }
        {
            // Shapes are written in list order, which is the order they were parsed or added.
            Iterator shapeIterator = shapes.iterator();
            try
            {
                while (shapeIterator.hasNext())
                {
                    NamedValue shape = (NamedValue) shapeIterator.next();
                    // The stored name picks both the cast and the element name written. A name
                    // outside indices 4–20 matches no case and writes nothing for that entry.
                    switch (ELEMENT_NAMES.indexOf(shape.getName()))
                    {
                        case 4:
                            ((MathElementFactory) shape.getValue()).writeElement("draw", writer, shape.getName());
                            break;
                        case 5:
                            ((DrawLineElement) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 6:
                            ((PolygonElement) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 7:
                            ((PolygonElement) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 8:
                            ((RegularPolygonElement) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 9:
                            ((PathElement) shape.getValue()).writeElement("draw", writer, shape.getName());
                            break;
                        case 10:
                            ((CircleElement) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 11:
                            ((EllipseElementData) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 12:
                            ((GroupElement) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 13:
                            ((ShapeElement3) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 14:
                            ((FrameElement2) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 15:
                            ((MeasureElementData) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 16:
                            ((OdfCaptionElementData) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 17:
                            ((OdfConnectorElement) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 18:
                            ((ControlElement2) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                        case 19:
                            ((SceneElement) shape.getValue()).writeElement("dr3d", writer,
                                shape.getName());
                            break;
                        case 20:
                            ((CustomShapeElementData) shape.getValue()).writeElement("draw", writer,
                                shape.getName());
                            break;
                    }
                }
            }
            finally
            {
                if (TypeCasts.isDisposableIterator(shapeIterator, IDisposable.class))
                {
                    ((IDisposable) shapeIterator).dispose();
                }
            }
        }
        // Closes the start element opened at the top, after all attributes and children.
        writer.writeEndElement();
    }

    /**
     * Returns null until initDelegates has assigned the field.
     */
    public final NamedValue.Factory getAddShapeDelegate()
    {
        return addShapeDelegate;
    }

    /**
     * Builds an empty element of the type matching the name, appends the pair to shapes, and
     * returns it so the caller can fill it. For example, "circle" yields a new CircleElement
     * stored as circle.
     */
    private NamedValue addShape(String name)
    {
        NamedValue shape;

        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 4:
                shape = new NamedValue("rect", new MathElementFactory());
                break;
            case 5:
                shape = new NamedValue("line", new DrawLineElement());
                break;
            case 6:
                shape = new NamedValue("polyline", new PolygonElement());
                break;
            case 7:
                shape = new NamedValue("polygon", new PolygonElement());
                break;
            case 8:
                shape = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 9:
                shape = new NamedValue("path", new PathElement());
                break;
            case 10:
                shape = new NamedValue("circle", new CircleElement());
                break;
            case 11:
                shape = new NamedValue("ellipse", new EllipseElementData());
                break;
            case 12:
                shape = new NamedValue("g", new GroupElement());
                break;
            case 13:
                shape = new NamedValue("page-thumbnail", new ShapeElement3());
                break;
            case 14:
                shape = new NamedValue("frame", new FrameElement2());
                break;
            case 15:
                shape = new NamedValue("measure", new MeasureElementData());
                break;
            case 16:
                shape = new NamedValue("caption", new OdfCaptionElementData());
                break;
            case 17:
                shape = new NamedValue("connector", new OdfConnectorElement());
                break;
            case 18:
                shape = new NamedValue("control", new ControlElement2());
                break;
            case 19:
                shape = new NamedValue("scene", new SceneElement());
                break;
            case 20:
                shape = new NamedValue("custom-shape", new CustomShapeElementData());
                break;
            default:
                // Names outside indices 4–20 are rejected, including title, glue-point and every
                // attribute name.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        shapes.addItem(shape);
        return shape;
    }

    public final String getName()
    {
        return name;
    }

    /**
     * draw:id kept as text; unlike the glue point's id, it is not parsed as a number.
     */
    public final String getId()
    {
        return id;
    }

    /**
     * Shape pairs in list order, taken from the list as it stands at call time.
     */
    public final NamedValue[] getShapes()
    {
        return shapes.toArray(new NamedValue[0]);
    }
}
