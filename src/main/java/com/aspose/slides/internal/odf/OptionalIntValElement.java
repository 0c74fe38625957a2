/*
 * Reads and writes an XML element with one optional unsigned integer value in w:val, converted
 * through UnsignedIntConverter in both directions. parseAttributes fills the value, and
 * parseElement then skips any child nodes up to its own closing tag. reset sets the value to 0,
 * and writeElement treats 0 as absent and writes the attribute only for other values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class OptionalIntValElement extends ElementBase3
{
    /**
     * 0 doubles as "not set": it is the reset value, and writeElement does not write it, so a
     * parsed value of 0 does not survive a round trip as an attribute.
     */
    private int value;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable valueNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "w_Val");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Recorded before parseAttributes moves the reader onto attributes, so the loop can detect
        // this element's end tag.
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Skip every child node up to the closing tag of this element.
        boolean unknownChild = false;
        // When unknownChild is true, reader.skip() has already moved the reader to the next node,
        // so the condition looks at that node before calling read() again.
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
            // A failed match on the document's name is retried with qualifiedName(reader), and
            // attributes that match neither leave value unchanged.
            switch (valueNames.indexOf(reader.getName()))
            {
                case 0:
                    value = UnsignedIntConverter.parse(reader.getValue());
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
                        value = UnsignedIntConverter.parse(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element so parseElement's empty-element test applies to the
        // element.
        reader.moveToElement();
    }

    public OptionalIntValElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
        {
        super();
            parseFrom(reader);
        }

    public OptionalIntValElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.value = 0;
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
        if (value != 0)
            writer.writeUriAttribute("w:val", UnsignedIntConverter.format(this.value));
        writer.writeEndElement();
    }

}
