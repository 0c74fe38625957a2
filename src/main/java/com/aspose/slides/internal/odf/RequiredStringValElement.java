/*
 * Reads and writes an XML element whose single required attribute w:val is a string kept exactly
 * as read. parseAttributes stores the text, and parseElement then skips any child nodes up to its
 * closing tag. reset does nothing, so the value stays null unless an attribute was parsed.
 * writeElement asserts that the value is set and then writes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class RequiredStringValElement extends ElementBase3
    {
    /**
     * Null until a w:val attribute is matched; no default is assigned because reset is empty.
     */
    private String value;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable valueNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "w_Val");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before the attributes are walked, because the loop must compare end tags
        // against this name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Skip every child node up to the closing tag of this element.
        boolean unknownChild = false;
        // After reader.skip() the reader already rests on the next node, so read() is bypassed
        // once for that node.
        while ((unknownChild && !reader.isEof()) ||
            reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
               com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            unknownChild = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (valueNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean unknownAttribute = false;
            // The literal name is tried first, then qualifiedName(reader). A later matching
            // attribute overwrites an earlier one, so the last match wins.
            switch (valueNames.indexOf(reader.getName()))
            {
                case 0:
                    value = reader.getValue();
                    break;

                default:
                    unknownAttribute = true;
                    break;
            }
            if (unknownAttribute)
            {

                switch (valueNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        value = reader.getValue();
                        break;

                    default:
                        break;
                }
            }
        }
        // Returns to the element node, so the isEmptyElement check in parseElement describes the
        // element.
        reader.moveToElement();
    }

    public RequiredStringValElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public RequiredStringValElement()
    {
        super();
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

    @Override
    public void writeElement(
        String elementNs,
        com.aspose.slides.internal.markup.UriMappingWriter writer,
        String elementName)
    {
        writer.writeStartElement(elementNs, elementName, null);
        // An instance created with the no-argument constructor never receives a value, so writing
        // it reaches this assertion with null.
        com.aspose.slides.internal.text2.Debug.assertTrue(value != null, "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", value);
        writer.writeEndElement();
    }
}
