/*
 * Parses an applet element from an XmlReader into string, boolean and integer fields plus a list
 * of param children, and writes the same data back through a UriMappingWriter. The reading
 * constructor goes through readFrom. readElement first stores the attributes via readAttributes
 * and then walks the child nodes until its own end tag, turning each param child into a
 * ParamElement. resetFields sets the defaults that writeElement compares against, so an attribute
 * is written only when it is non-null or differs from its reset value. The two delegate fields are
 * anonymous subclasses whose override returns a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AppletElement extends com.aspose.slides.internal.odf.ElementDataBase
{
    private String drawCode;
    private String drawObject;
    private String drawArchive;
    private boolean mayScript;
    private String href;
    /**
     * Integer code from XlinkTypeConverter; it starts as simpleType and is written only when it
     * differs from it.
     */
    private int type;
    /**
     * show and actuate hold converter codes; 0 is their reset value and is left out on write.
     */
    private int show;
    private int actuate;
    /**
     * Param children in document order: readElement appends to the list and writeElement emits
     * each one as draw:param in the same order.
     */
    private List<com.aspose.slides.internal.odf.ParamElement> params;
    private com.aspose.slides.internal.odf.ParamElement.ContainerBase addParamDelegate;
    private com.aspose.slides.internal.odf.ParamElement.NamedElementBase appendParamDelegate;
    /**
     * Converter result for "simple", computed once when the class loads; it is the reset value of
     * type and the value writeElement leaves out.
     */
    public static final int simpleType = com.aspose.slides.internal.odf.XlinkTypeConverter.parse("simple");
    /**
     * Shared by the child-element and attribute lookups; the switch cases line up with the
     * position of each name here, so 0 ("param") is the only child and 1 to 8 are attributes, and
     * inserting a name would shift every later case.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("param", "draw:code", "draw:object", "draw:archive", "draw:may-script", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

    @Override
    protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        // Taken before readAttributes moves the reader, so the loop can recognise this element's
        // matching end tag.
        String stringValue = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading on into sibling nodes.
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        // isSkip records that skip() already moved the reader to the next node; the condition then
        // examines that node instead of calling read(), which would pass over it, and the isEof
        // check ends the loop if skipping reached the end of input.
        boolean isSkip = false;
        while ((isSkip && !xmlReader.isEof()) || xmlReader.read())
        {
            // node type 15 is an end element: stop at this element's own end tag
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), stringValue))
            {
                return;
            }
            isSkip = false;
            // Text, whitespace and other non-element nodes between children are ignored.
            if (xmlReader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            switch (attributeNames.lookup(xmlReader.getName()))
            {
                case 0:
                {
                    // The ParamElement constructor reads the param child from the current reader
                    // position.
                    com.aspose.slides.internal.odf.ParamElement paramElement = new com.aspose.slides.internal.odf.ParamElement(xmlReader);
                    params.addItem(paramElement);
                    break;
                }
                default:
                {
                    // Unknown children are passed over together with their whole subtree instead
                    // of being parsed.
                    xmlReader.skip();
                    isSkip = true;
                    break;
                }
            }
        }
    }

    /**
     * Visits every attribute of the current element; a repeated attribute overwrites the value
     * stored earlier.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // A plain namespace declaration carries no applet data.
            if ("xmlns".equals(xmlReader.getName()))
            {
                continue;
            }
            // Stays true only when the local name matched a case; otherwise the same attribute is
            // looked up again by its qualified name.
            boolean isMetRequired = true;
            switch (attributeNames.lookup(xmlReader.getLocalName()))
            {
                case 1:
                {
                    drawCode = xmlReader.getValue();
                    break;
                }
                case 2:
                {
                    drawObject = xmlReader.getValue();
                    break;
                }
                case 3:
                {
                    drawArchive = xmlReader.getValue();
                    break;
                }
                case 4:
                {
                    // Parsed as an XML boolean; writeElement writes this attribute back only when
                    // the result is true.
                    mayScript = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                }
                case 5:
                {
                    href = xmlReader.getValue();
                    break;
                }
                case 6:
                {
                    // Stored as an integer code and turned back into text with the matching format
                    // method on write.
                    type = com.aspose.slides.internal.odf.XlinkTypeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 7:
                {
                    show = com.aspose.slides.internal.odf.OdfXlinkShowConverter.parse(xmlReader.getValue());
                    break;
                }
                case 8:
                {
                    actuate = com.aspose.slides.internal.odf.ActuateConverter.parse(xmlReader.getValue());
                    break;
                }
                default:
                {
                    isMetRequired = false;
                    break;
                }
            }
            // Fallback lookup by qualifiedName(xmlReader) with the same case-to-field mapping; a
            // name matching neither lookup is dropped.
            if (!isMetRequired)
            {
                switch (attributeNames.lookup(qualifiedName(xmlReader)))
                {
                    case 1:
                    {
                        drawCode = xmlReader.getValue();
                        break;
                    }
                    case 2:
                    {
                        drawObject = xmlReader.getValue();
                        break;
                    }
                    case 3:
                    {
                        drawArchive = xmlReader.getValue();
                        break;
                    }
                    case 4:
                    {
                        mayScript = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                    }
                    case 5:
                    {
                        href = xmlReader.getValue();
                        break;
                    }
                    case 6:
                    {
                        type = com.aspose.slides.internal.odf.XlinkTypeConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 7:
                    {
                        show = com.aspose.slides.internal.odf.OdfXlinkShowConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 8:
                    {
                        actuate = com.aspose.slides.internal.odf.ActuateConverter.parse(xmlReader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element node after the last attribute, which readElement
        // needs before it checks isEmptyElement and reads children.
        xmlReader.moveToElement();
    }

    /**
     * Builds the element from the reader's current node through the base class readFrom.
     */
    public AppletElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        super();
        readFrom(xmlReader);
    }

    public AppletElement()
    {
        super();
        initialize();
    }

    @Override
    protected void resetFields()
    {
        mayScript = false;
        type = simpleType;
        show = 0;
        actuate = 0;
        params = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.ParamElement>();
    }

    @Override
    protected void initDelegates()
    {
        this.addParamDelegate = new com.aspose.slides.internal.odf.ParamElement.ContainerBase()
        {
        @Override
        public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AddParamInternal()";
            }
        };
        this.appendParamDelegate = new com.aspose.slides.internal.odf.ParamElement.NamedElementBase()
        {
        @Override
        public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)";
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
        if (drawCode != null)
        {
            writer.writeUriAttribute("draw:code", drawCode);
        }
        if (drawObject != null)
        {
            writer.writeUriAttribute("draw:object", drawObject);
        }
        if (drawArchive != null)
        {
            writer.writeUriAttribute("draw:archive", drawArchive);
        }
        // A parsed "false" equals the default and is therefore not reproduced.
        if (mayScript)
        {
            writer.writeUriAttribute("draw:may-script", mayScript ? "true" : "false");
        }
        if (href != null)
        {
            writer.writeUriAttribute("xlink:href", href);
        }
        // An explicit xlink:type="simple" in the input parses to simpleType and so is not written
        // back.
        if (type != simpleType)
        {
            writer.writeUriAttribute("xlink:type", com.aspose.slides.internal.odf.XlinkTypeConverter.format(type));
        }
        if (show != 0)
        {
            writer.writeUriAttribute("xlink:show", com.aspose.slides.internal.odf.OdfXlinkShowConverter.format(show));
        }
        if (actuate != 0)
        {
            writer.writeUriAttribute("xlink:actuate", com.aspose.slides.internal.odf.ActuateConverter.format(actuate));
        }
        // The finally block disposes the iterator when TypeCasts reports it as disposable, even if
        // writing a param throws.
        Iterator param = params.iterator();
        try
        {
            while (param.hasNext())
            {
                    ((com.aspose.slides.internal.odf.ParamElement) param.next()).writeElement("draw", writer, "param");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(param, IDisposable.class))
            {
                ((IDisposable)param).dispose();
            }
        }
        writer.writeEndElement();
    }
}
