/*
 * Reads a polygonal image-map area from an XmlReader and writes it back through a
 * UriMappingWriter. The attributes cover the link target and display, a bounding box from svg:x,
 * svg:y, svg:width and svg:height, the svg:viewBox and the draw:points list, all geometry kept as
 * raw strings; the children are svg:title and svg:desc text and an optional event-listeners
 * element. readElement runs readAttributes first and then the child loop. writeElement leaves out
 * null strings and the defaults set by resetFields, except viewBox and points, which it writes
 * every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AreaPolygonElement extends com.aspose.slides.internal.odf.ElementDataBase
{
    private String href;
    private int type;
    private String targetFrameName;
    private int show;
    private String name;
    private int noHref;
    /**
     * Bounding-box values as read; each one is optional on output.
     */
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * viewBox and points are written every time, unlike the bounding-box strings.
     */
    private String viewBox;
    /**
     * The whole draw:points list is one string, not split into coordinates.
     */
    private String points;
    private String title;
    private String desc;
    /**
     * Set only when an event-listeners child is read; null otherwise, and then left out on write.
     */
    private com.aspose.slides.internal.odf.EventListenersElement eventListeners;
    private com.aspose.slides.internal.odf.EventListenersElement.AddEventListenersDelegate addTitleDelegate;
    private com.aspose.slides.internal.odf.EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
    public static final int simpleType = com.aspose.slides.internal.odf.XlinkTypeConverter.parse("simple");
    /**
     * Fifteen names: 0 to 2 are child elements and 3 to 14 attributes; both switches index by
     * these positions, so the entries must keep this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("title", "desc", "event-listeners", "xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:points");

    @Override
    protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        // Qualified name of the opening tag, used to recognise its own end tag in the loop.
        String stringValue = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing polygon has no children or end tag to wait for.
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        boolean isSkip = false;
        // When the previous child was skipped, skip() has already advanced the reader, so the
        // existing node is tested instead of reading again; isEof ends the loop at the end of
        // input.
        while ((isSkip && !xmlReader.isEof()) || xmlReader.read())
        {
            // node type 15 is an end element: stop at this element's own end tag
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), stringValue))
            {
                return;
            }
            isSkip = false;
            // Only element nodes are dispatched; text and other nodes directly under the area are
            // ignored.
            if (xmlReader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            switch (attributeNames.lookup(xmlReader.getName()))
            {
                case 0:
                {
                    // Title text is built by concatenation: for <svg:title>Lake</svg:title> the
                    // loop reads the text node "Lake", then the end tag, and appends both values
                    // to the element node's value.
                    this.title = xmlReader.getValue();
                    // Nothing follows a self-closing title, so the starting value stands.
                    if (xmlReader.isEmptyElement())
                    {
                        break;
                    }
                    // Stops at the first end tag of any kind, leaving the reader on it for the
                    // outer loop's next read().
                    while (xmlReader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        xmlReader.read();
                        this.title = com.aspose.slides.ms.System.StringHelper.concat(this.title, xmlReader.getValue());
                    }
                    break;
                }
                case 1:
                {
                    // Built the same way as the title, one node value at a time up to the next end
                    // tag.
                    desc = xmlReader.getValue();
                    if (xmlReader.isEmptyElement())
                    {
                        break;
                    }
                    while (xmlReader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        xmlReader.read();
                        desc = com.aspose.slides.ms.System.StringHelper.concat(desc, xmlReader.getValue());
                    }
                    break;
                }
                case 2:
                {
                    // A later event-listeners child replaces the one read before.
                    eventListeners = new com.aspose.slides.internal.odf.EventListenersElement(xmlReader);
                    break;
                }
                default:
                {
                    // Unrecognised children are passed over whole, subtree included.
                    xmlReader.skip();
                    isSkip = true;
                    break;
                }
            }
        }
    }

    /**
     * Each recognised attribute is matched by local name first and by qualified name second; when
     * an attribute repeats, the last value wins.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations hold no polygon data.
            if ("xmlns".equals(xmlReader.getName()))
            {
                continue;
            }
            // Set false by the default case so that the fallback switch below runs.
            boolean isMetRequired = true;
            switch (attributeNames.lookup(xmlReader.getLocalName()))
            {
                case 3:
                {
                    href = xmlReader.getValue();
                    break;
                }
                case 4:
                {
                    type = com.aspose.slides.internal.odf.XlinkTypeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 5:
                {
                    targetFrameName = xmlReader.getValue();
                    break;
                }
                case 6:
                {
                    show = com.aspose.slides.internal.odf.OdfXlinkShowConverter.parse(xmlReader.getValue());
                    break;
                }
                case 7:
                {
                    name = xmlReader.getValue();
                    break;
                }
                case 8:
                {
                    // Stored as a DrawNoHrefValues code; 0 means not written.
                    noHref = com.aspose.slides.internal.odf.DrawNoHrefValues.parse(xmlReader.getValue());
                    break;
                }
                case 9:
                {
                    x = xmlReader.getValue();
                    break;
                }
                case 10:
                {
                    y = xmlReader.getValue();
                    break;
                }
                case 11:
                {
                    width = xmlReader.getValue();
                    break;
                }
                case 12:
                {
                    height = xmlReader.getValue();
                    break;
                }
                case 13:
                {
                    viewBox = xmlReader.getValue();
                    break;
                }
                case 14:
                {
                    // The full list, for example "0,0 100,0 50,80", is stored as one string.
                    points = xmlReader.getValue();
                    break;
                }
                default:
                {
                    isMetRequired = false;
                    break;
                }
            }
            if (!isMetRequired)
            {
                // Qualified-name fallback with the same case-to-field mapping as above; no match
                // means the attribute is ignored.
                switch (attributeNames.lookup(qualifiedName(xmlReader)))
                {
                    case 3:
                    {
                        href = xmlReader.getValue();
                        break;
                    }
                    case 4:
                    {
                        type = com.aspose.slides.internal.odf.XlinkTypeConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 5:
                    {
                        targetFrameName = xmlReader.getValue();
                        break;
                    }
                    case 6:
                    {
                        show = com.aspose.slides.internal.odf.OdfXlinkShowConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 7:
                    {
                        name = xmlReader.getValue();
                        break;
                    }
                    case 8:
                    {
                        noHref = com.aspose.slides.internal.odf.DrawNoHrefValues.parse(xmlReader.getValue());
                        break;
                    }
                    case 9:
                    {
                        x = xmlReader.getValue();
                        break;
                    }
                    case 10:
                    {
                        y = xmlReader.getValue();
                        break;
                    }
                    case 11:
                    {
                        width = xmlReader.getValue();
                        break;
                    }
                    case 12:
                    {
                        height = xmlReader.getValue();
                        break;
                    }
                    case 13:
                    {
                        viewBox = xmlReader.getValue();
                        break;
                    }
                    case 14:
                    {
                        points = xmlReader.getValue();
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element before readElement tests isEmptyElement and reads
        // the children.
        xmlReader.moveToElement();
    }

    /**
     * Reads the whole polygon from the reader's current node via the base class readFrom.
     */
    public AreaPolygonElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        super();
        readFrom(xmlReader);
    }

    /**
     * Creates a polygon with no input via the base class initialize.
     */
    public AreaPolygonElement()
    {
        super();
        initialize();
    }

    @Override
    protected void resetFields()
    {
        type = simpleType;
        show = 0;
        noHref = 0;
    }

    @Override
    protected void initDelegates()
    {
        this.addTitleDelegate = new com.aspose.slides.internal.odf.EventListenersElement.AddEventListenersDelegate()
        {
        @Override
        public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaPolygonElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new com.aspose.slides.internal.odf.EventListenersElement.SetEventListenersDelegate()
        {
        @Override
        public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaPolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String tagName)
    {
        writer.writeStartElement(prefix, tagName, null);
        if (href != null)
        {
            writer.writeUriAttribute("xlink:href", href);
        }
        // The default simpleType is never written out.
        if (type != simpleType)
        {
            writer.writeUriAttribute("xlink:type", com.aspose.slides.internal.odf.XlinkTypeConverter.format(type));
        }
        if (targetFrameName != null)
        {
            writer.writeUriAttribute("office:target-frame-name", targetFrameName);
        }
        if (show != 0)
        {
            writer.writeUriAttribute("xlink:show", com.aspose.slides.internal.odf.OdfXlinkShowConverter.format(show));
        }
        if (name != null)
        {
            writer.writeUriAttribute("office:name", name);
        }
        if (noHref != 0)
        {
            writer.writeUriAttribute("draw:nohref", com.aspose.slides.internal.odf.DrawNoHrefValues.format(noHref));
        }
        // Each bounding-box attribute appears only when its string is non-null.
        if (x != null)
        {
            writer.writeUriAttribute("svg:x", x);
        }
        if (y != null)
        {
            writer.writeUriAttribute("svg:y", y);
        }
        if (width != null)
        {
            writer.writeUriAttribute("svg:width", width);
        }
        if (height != null)
        {
            writer.writeUriAttribute("svg:height", height);
        }
        // viewBox and points are written with no null check, after all the optional attributes.
        writer.writeUriAttribute("svg:viewBox", viewBox);
        writer.writeUriAttribute("draw:points", points);
        // Title and desc are written as svg-prefixed text children through writeTextElement.
        if (title != null)
        {
            writeTextElement("svg", writer, "title", title, false);
        }
        if (desc != null)
        {
            writeTextElement("svg", writer, "desc", desc, false);
        }
        // Event listeners come last, under the office prefix.
        if (eventListeners != null)
        {
            eventListeners.writeElement("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }
}
