/*
 * Reads a circular image-map area from an XmlReader, keeping its link attributes, the svg:cx,
 * svg:cy and svg:r geometry as raw strings, title and description text and an optional
 * event-listeners child, and writes them back through a UriMappingWriter. readElement runs
 * readAttributes first and then walks the child nodes, collecting text for title and desc and
 * handing event-listeners to EventListenersElement. writeElement emits the optional attributes
 * only when they are non-null or differ from the defaults resetFields assigns, while the three
 * geometry attributes are written in every case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AreaCircleElement extends com.aspose.slides.internal.odf.ElementDataBase
{
    private String href;
    private int type;
    private String targetFrameName;
    private int show;
    private String name;
    /**
     * Code from DrawNoHrefValues; 0 after reset and then left out on write.
     */
    private int noHref;
    /**
     * cx, cy and radius keep the attribute text as read, with no numeric parsing, so any units
     * pass through unchanged.
     */
    private String cx;
    private String cy;
    private String radius;
    private String title;
    private String desc;
    /**
     * Null unless an event-listeners child was read; writeElement checks for null before writing
     * it.
     */
    private com.aspose.slides.internal.odf.EventListenersElement eventListeners;
    private com.aspose.slides.internal.odf.EventListenersElement.AddEventListenersDelegate addTitleDelegate;
    private com.aspose.slides.internal.odf.EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
    public static final int simpleType = com.aspose.slides.internal.odf.XlinkTypeConverter.parse("simple");
    /**
     * Positions 0 to 2 are the child elements handled in readElement and 3 to 11 the attributes
     * handled in readAttributes; the switch cases depend on this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("title", "desc", "event-listeners", "xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:cx", "svg:cy", "svg:r");

    @Override
    protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        // The opening tag's name, compared with each end tag so that only this element's own end
        // tag stops the loop.
        String stringValue = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        boolean isSkip = false;
        // After skip() the reader already sits on the next node, so isSkip makes the condition
        // look at that node without another read().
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
                    // Starts from the title element node's own value and then appends the value of
                    // each following node up to an end tag: for <svg:title>Park</svg:title> it
                    // appends "Park" and then the end tag's value, giving "Park" when the element
                    // and end-tag values are empty.
                    this.title = xmlReader.getValue();
                    // A self-closing title has no text and no end tag, so the value taken above is
                    // kept.
                    if (xmlReader.isEmptyElement())
                    {
                        break;
                    }
                    // The loop ends at the first end tag of any name and leaves the reader there;
                    // the outer loop's next read() continues after it.
                    while (xmlReader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        xmlReader.read();
                        this.title = com.aspose.slides.ms.System.StringHelper.concat(this.title, xmlReader.getValue());
                    }
                    break;
                }
                case 1:
                {
                    // Collected like the title, by appending node values up to the next end tag.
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
                    // EventListenersElement reads the child from the reader; a second
                    // event-listeners child replaces the first.
                    eventListeners = new com.aspose.slides.internal.odf.EventListenersElement(xmlReader);
                    break;
                }
                default:
                {
                    // Unknown children and their subtrees are skipped rather than parsed.
                    xmlReader.skip();
                    isSkip = true;
                    break;
                }
            }
        }
    }

    /**
     * Assigns each recognised attribute to its field, trying the local name first and the
     * qualified name second; a duplicate overwrites the earlier value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations are not area data.
            if ("xmlns".equals(xmlReader.getName()))
            {
                continue;
            }
            // False after the first switch means the local name matched nothing, which triggers
            // the qualified-name lookup below.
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
                    // Kept as a DrawNoHrefValues code and written back with its format method when
                    // it is non-zero.
                    noHref = com.aspose.slides.internal.odf.DrawNoHrefValues.parse(xmlReader.getValue());
                    break;
                }
                case 9:
                {
                    // Circle geometry is stored verbatim.
                    cx = xmlReader.getValue();
                    break;
                }
                case 10:
                {
                    cy = xmlReader.getValue();
                    break;
                }
                case 11:
                {
                    radius = xmlReader.getValue();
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
                // Same mapping as the first switch, keyed by qualifiedName(xmlReader); an
                // attribute unknown here as well is ignored.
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
                        cx = xmlReader.getValue();
                        break;
                    }
                    case 10:
                    {
                        cy = xmlReader.getValue();
                        break;
                    }
                    case 11:
                    {
                        radius = xmlReader.getValue();
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Moves back from the attributes to the element node so readElement's isEmptyElement check
        // and child loop apply to the element itself.
        xmlReader.moveToElement();
    }

    /**
     * Fills the fields from the reader's current node through the base class readFrom.
     */
    public AreaCircleElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        super();
        readFrom(xmlReader);
    }

    /**
     * Creates an area with no input, through the base class initialize.
     */
    public AreaCircleElement()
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaCircleElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new com.aspose.slides.internal.odf.EventListenersElement.SetEventListenersDelegate()
        {
        @Override
        public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaCircleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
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
        // simpleType is the default and is not written, so an explicit "simple" in the input is
        // dropped.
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
        // cx, cy and r are written with no null check, whatever their value.
        writer.writeUriAttribute("svg:cx", cx);
        writer.writeUriAttribute("svg:cy", cy);
        writer.writeUriAttribute("svg:r", radius);
        if (title != null)
        {
            // Title and description go out as svg-prefixed child elements through the base class
            // writeTextElement.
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
        writer.writeEndElement();
    }
}
