/*
 * Stores x and y as raw attribute strings, with no numeric parsing or checking, and writes them
 * back as the element's only attributes. Child elements are not kept: parseElement skips every
 * one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Defines a point element with x and y attributes.</summary>
public class XyPoint extends ElementBase3
{
    private String xValue;
    private String yValue;
    private static final AttributeNameTable attributeNames;
    static
    {
        attributeNames = new AttributeNameTable("x", "y");
    }
    @Override
    protected void parseElement(XmlReader reader)
    {
        final String initialName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Reads child nodes until the end element matching the start element.
        boolean skipRead = false;
        // Every child lands in default and is skipped with its subtree; skipRead then stops the
        // loop from reading again, since skip already moved to the next node, which may be the
        // closing tag that ends the loop.
        while ((skipRead && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), initialName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Both the default namespace declaration and prefixed ones such as "xmlns:a" are
            // passed over before any lookup.
            if ("xmlns".equals(reader.getName()) || reader.getName().startsWith("xmlns:"))
                continue;

            boolean correctAttribute = true;
            // Index 0 maps to x and 1 to y; a local-name match wins, and qualifiedName is tried
            // only when the local name is not in the table.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    xValue = reader.getValue();
                    break;
                case 1:
                    yValue = reader.getValue();
                    break;
                default:
                    correctAttribute = false;
                    break;
            }
            if (correctAttribute)
                continue;

            switch (attributeNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                    xValue = reader.getValue();
                    break;
                case 1:
                    yValue = reader.getValue();
                    break;
            }
        }

        // Returning to the element node lets parseElement test isEmptyElement on the element
        // instead of on its last attribute.
        reader.moveToElement();
    }

    public XyPoint(XmlReader reader)
    {
        parseFrom(reader);
    }

    public XyPoint() { initDefaults(); }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(namespacePrefix, localName, null);
        // Both attributes are written on every call, x before y, from whatever strings are
        // currently held.
        writer.writeUriAttribute("x", xValue);
        writer.writeUriAttribute("y", yValue);
        writer.writeEndElement();
    }

    public final String getXValue()
    {
        return xValue;
    }

    public final void setXValue(String value)
    {
        xValue = value;
    }

    public final String getYValue()
    {
        return yValue;
    }

    public final void setYValue(String value)
    {
        yValue = value;
    }
}
