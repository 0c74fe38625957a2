/*
 * Holds one signed byte taken from an m:val attribute and writes it back as that same attribute on
 * an element with no children. parseAttributes scans all attributes, ignores namespace
 * declarations and stores the parsed byte when the name matches. parseElement then skips every
 * child element, since none are expected. Without an m:val attribute the field keeps Java's
 * default 0, and writeElement still emits m:val with that value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class RangeReference extends ElementBase3
{
    /**
     * Java byte is signed, so the held value ranges from -128 to 127.
     */
    private byte byteValue;

    // <summary>
    //This object's attribute keys table.
    // </summary>
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "m:val");

    // <summary>
    //Parse attributes.
    // </summary>
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                // Namespace declaration attributes are ignored.
                continue;
            }
            // First lookup uses the attribute's name as written, prefix included; a match stores
            // the value, and continue moves to the next attribute without the second lookup.
            switch (attributeKeys.indexOf(xmlReader.getName()))
            {
                case 0:
                {
                    byteValue = XmlValueConverter.parseByte(xmlReader.getValue());
                    continue;
                }
            }
            // A second chance for names that differ as written, using the form qualifiedName
            // builds; attributes matching neither lookup are ignored.
            switch (attributeKeys.indexOf(qualifiedName(xmlReader)))
            {
                case 0:
                {
                    byteValue = XmlValueConverter.parseByte(xmlReader.getValue());
                    continue;
                }
            }
        }
        // Returns the reader from the attribute list to the element node, which isEmptyElement and
        // the child loop in parseElement expect.
        xmlReader.moveToElement();
    }

    // <summary>
    //Parsing constructor.
    // </summary>
    public RangeReference(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    // <summary>
    //Constructor.
    // </summary>
    public RangeReference()
    {
        initDefaults();
    }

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

    // <summary>
    //Parses element
    // </summary>
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String qName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        boolean avoidRead = false;
        // Reads up to the end tag (node type 15) of this element; after a skip the reader
        // already stands on the next node, so no read is needed then.
        while ((avoidRead && !xmlReader.isEof() || xmlReader.read())
            && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), qName)))
        {
            avoidRead = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // The key table holds no child names, so every child element falls to default and
                // is skipped whole.
                switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                {
                    default:
                    {
                        xmlReader.skip();
                        avoidRead = true;
                        break;
                    }
                }
            }
        }
    }

    // <summary>
    //Writes element to the specified writer.
    // </summary>
    @Override
    public void writeElement(String defaultNamespacePrefix, UriMappingWriter textWriter, String elementName)
    {
        textWriter.writeStartElement(defaultNamespacePrefix, elementName, null);
        // The attribute is always written, so an element read without m:val is written back with
        // 0.
        textWriter.writeUriAttribute("m:val", XmlValueConverter.byteToString(byteValue));
        textWriter.writeEndElement();
    }

    public abstract static class SetDelegate extends Delegate
    {
        public abstract void apply(RangeReference rangeValue);
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public final byte getByteValue()
    {
        return byteValue;
    }

    public final void setByteValue(byte value)
    {
        byteValue = value;
    }
}
