/*
 * Reads a frame element with link, target, naming, title and server-map attributes and one frame
 * child held as FrameElement2, and writes it back through a UriMappingWriter. readElement takes
 * the attributes through readAttributes and then hands a frame child to the FrameElement2 reading
 * constructor, skipping everything else. initChildren supplies an empty FrameElement2, and
 * writeElement writes href and that child every time while leaving out null strings and the
 * defaults from resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class FrameElement extends com.aspose.slides.internal.odf.ElementDataBase
{
    private String href;
    private int type;
    private int actuate;
    private String targetFrameName;
    private int show;
    private String name;
    /**
     * Taken from the office:title attribute and written back as an attribute, not as a child
     * element.
     */
    private String title;
    /**
     * Parsed as an XML boolean and written only when true.
     */
    private boolean serverMap;
    /**
     * The single nested frame; a later frame child replaces an earlier one, and writeElement calls
     * it with no null check.
     */
    private com.aspose.slides.internal.odf.FrameElement2 drawChild;
    public static final int simpleType = com.aspose.slides.internal.odf.XlinkTypeConverter.parse("simple");
    /**
     * Position 0 ("frame") is the only child name; 1 to 8 are the attributes in readAttributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("frame", "xlink:href", "xlink:type", "xlink:actuate", "office:target-frame-name", "xlink:show", "office:name", "office:title", "office:server-map");

    @Override
    protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        // Saved so that only the matching end tag ends the child loop.
        String stringValue = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing frame has no children, so drawChild keeps whatever it held before.
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        boolean isSkip = false;
        // skip() leaves the reader on the next node, so after a skip the loop tests that node
        // instead of reading past it.
        while ((isSkip && !xmlReader.isEof()) || xmlReader.read())
        {
            // node type 15 is an end element: stop at this element's own end tag
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), stringValue))
            {
                return;
            }
            isSkip = false;
            // Only element nodes are dispatched; text and other nodes directly under the frame are
            // ignored.
            if (xmlReader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            switch (attributeNames.lookup(xmlReader.getName()))
            {
                case 0:
                {
                    // FrameElement2 reads the nested frame from the current reader position.
                    drawChild = new com.aspose.slides.internal.odf.FrameElement2(xmlReader);
                    break;
                }
                default:
                {
                    // Any other child and its subtree is skipped.
                    xmlReader.skip();
                    isSkip = true;
                    break;
                }
            }
        }
    }

    /**
     * Matches each attribute by local name and, failing that, by qualified name; a repeated
     * attribute overwrites the earlier value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations are not frame data.
            if ("xmlns".equals(xmlReader.getName()))
            {
                continue;
            }
            boolean isMetRequired = true;
            switch (attributeNames.lookup(xmlReader.getLocalName()))
            {
                case 1:
                {
                    href = xmlReader.getValue();
                    break;
                }
                case 2:
                {
                    type = com.aspose.slides.internal.odf.XlinkTypeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 3:
                {
                    actuate = com.aspose.slides.internal.odf.ActuateConverter.parse(xmlReader.getValue());
                    break;
                }
                case 4:
                {
                    targetFrameName = xmlReader.getValue();
                    break;
                }
                case 5:
                {
                    show = com.aspose.slides.internal.odf.OdfXlinkShowConverter.parse(xmlReader.getValue());
                    break;
                }
                case 6:
                {
                    name = xmlReader.getValue();
                    break;
                }
                case 7:
                {
                    title = xmlReader.getValue();
                    break;
                }
                case 8:
                {
                    // A false value equals the reset value and is not written back.
                    serverMap = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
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
                // Same case-to-field mapping as above, keyed by qualifiedName(xmlReader);
                // unmatched attributes are ignored.
                switch (attributeNames.lookup(qualifiedName(xmlReader)))
                {
                    case 1:
                    {
                        href = xmlReader.getValue();
                        break;
                    }
                    case 2:
                    {
                        type = com.aspose.slides.internal.odf.XlinkTypeConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 3:
                    {
                        actuate = com.aspose.slides.internal.odf.ActuateConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 4:
                    {
                        targetFrameName = xmlReader.getValue();
                        break;
                    }
                    case 5:
                    {
                        show = com.aspose.slides.internal.odf.OdfXlinkShowConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 6:
                    {
                        name = xmlReader.getValue();
                        break;
                    }
                    case 7:
                    {
                        title = xmlReader.getValue();
                        break;
                    }
                    case 8:
                    {
                        serverMap = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Returns to the element node so readElement's isEmptyElement check refers to the frame
        // and not to its last attribute.
        xmlReader.moveToElement();
    }

    /**
     * Fills the frame from the reader's current node via the base class readFrom.
     */
    public FrameElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        super();
        readFrom(xmlReader);
    }

    public FrameElement()
    {
        super();
        initialize();
    }

    @Override
    protected void resetFields()
    {
        type = simpleType;
        actuate = 0;
        show = 0;
        serverMap = false;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initChildren()
    {
        this.drawChild = new com.aspose.slides.internal.odf.FrameElement2();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String tagName)
    {
        writer.writeStartElement(prefix, tagName, null);
        // href is written with no null check, unlike the other string attributes.
        writer.writeUriAttribute("xlink:href", href);
        // simpleType is the default and is omitted on output.
        if (type != simpleType)
        {
            writer.writeUriAttribute("xlink:type", com.aspose.slides.internal.odf.XlinkTypeConverter.format(type));
        }
        if (actuate != 0)
        {
            writer.writeUriAttribute("xlink:actuate", com.aspose.slides.internal.odf.ActuateConverter.format(actuate));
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
        if (title != null)
        {
            writer.writeUriAttribute("office:title", title);
        }
        if (serverMap)
        {
            writer.writeUriAttribute("office:server-map", serverMap ? "true" : "false");
        }
        // The child is always written as draw:frame, whatever prefix and tag name this element
        // itself was given.
        this.drawChild.writeElement("draw", writer, "frame");
        writer.writeEndElement();
    }
}
