/*
 * Models a date-style element that holds a style code and an optional calendar name, read from XML
 * and written back. Parsing stores the two attributes in fields, then walks the element's content
 * without keeping any of it. writeElement writes only the attributes whose values differ from the
 * state reset() sets, so the fields filled during reading decide what is output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DateStyleElement extends ElementBase3
{
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        "number:style",
        "number:calendar");

    private int numberStyle;

    private String calendar;

    public static final int shortStyleCode = NumberStyleCodes.parse("short");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto attributes, so the loop can
        // recognise this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the next node; the loop then
        // checks isEof instead of calling read(), which would step past that node.
        boolean flag = false;
        // node type 15 is an end element; stop at the end tag of this element
        while (((flag && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            flag = false;
            // node type 1 is a start element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // The switch has only a default branch, so every child element is skipped whole, even
            // one whose name is in the table.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                default:
                {
                    reader.skip();
                    flag = true;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;
            // Each attribute is matched first by its local name and, if that misses, by the name
            // qualifiedName builds; an attribute that matches neither is ignored.
            boolean known = true;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    numberStyle = NumberStyleCodes.parse(reader.getValue());
                }
                break;
                case 1:
                {
                    calendar = reader.getValue();
                }
                break;
                default:
                {
                    known = false;
                }
                break;
            }
            if (known)
                continue;
            switch (attributeNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                {
                    numberStyle = NumberStyleCodes.parse(reader.getValue());
                }
                break;
                case 1:
                {
                    calendar = reader.getValue();
                }
                break;
            }
        }
        reader.moveToElement();
    }

    public DateStyleElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DateStyleElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // This default is also the value writeElement compares against, so a parsed number:style
        // equal to "short" gives shortStyleCode and is not written back.
        numberStyle = shortStyleCode;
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (numberStyle != shortStyleCode)
        {
            writer.writeUriAttribute("number:style", NumberStyleCodes.format(numberStyle));
        }
        if (calendar != null)
        {
            // Declares the odfnum prefix for the data-style namespace only when the writer has no
            // prefix bound to that URI in scope.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
                writer.writeAttribute("xmlns", "odfnum", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            writer.writeUriAttribute("number:calendar", calendar);
        }
        writer.writeEndElement();
    }
}
