package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// <summary>
// An element with only val attribute
// </summary>
// <code>
// <xsd:complexType name="CT_FTypeElementData">
// <xsd:attribute ref="m:val"/>
// </xsd:complexType>
// </code>
public class IntValElement4 extends ElementBase3
{
    /**
     * This defaults to 0. An element parsed without m:val keeps 0, and writeTo still emits m:val
     * for it.
     */
    private int intValue;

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
        // Attributes are visited in document order, so if m:val appears more than once, the last
        // match wins.
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                // Namespace declaration attributes are ignored.
                continue;
            }
            // The name as written is tried first. A match continues the while loop, so the second
            // lookup runs only for attributes that failed here.
            switch (attributeKeys.indexOf(xmlReader.getName()))
            {
                case 0:
                {
                    intValue = IntValConverter.parse(xmlReader.getValue());
                    continue;
                }
            }
            switch (attributeKeys.indexOf(qualifiedName(xmlReader)))
            {
                case 0:
                {
                    intValue = IntValConverter.parse(xmlReader.getValue());
                    continue;
                }
            }
        }
        // This returns the reader from the last attribute to the element node, which
        // isEmptyElement and the read loop in parseElement rely on.
        xmlReader.moveToElement();
    }

    // <summary>
    //Parsing constructor.
    // </summary>
    public IntValElement4(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    // <summary>
    //Constructor.
    // </summary>
    public IntValElement4()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        intValue = 0;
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
                // The table's only entry is the attribute name m:val, so no child element matches
                // and every child is skipped.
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
        // m:val is always written, including the default value.
        textWriter.writeUriAttribute("m:val", IntValConverter.format(intValue));
        textWriter.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
        public abstract void apply(IntValElement4 intValueElement);
    }

    // <summary>
    //Gets Int32 element value.
    // </summary>
    public final int getIntValue()
    {
        return intValue;
    }

    public final void setIntValue(int value)
    {
        intValue = value;
    }
}
