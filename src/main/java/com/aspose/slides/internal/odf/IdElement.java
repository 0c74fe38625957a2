/*
 * Reads and writes an XML element whose only attribute is an integer w:id. Building from a reader
 * goes through parseFrom, and building without one calls initDefaults. parseElement reads the
 * attribute through parseAttributes, then skips any child nodes up to its own end tag.
 * writeElement writes w:id every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class IdElement extends ElementBase3
{
    /**
     * reset leaves this field alone, so it holds either the parsed w:id or the Java default 0.
     * writeElement writes whichever value it has, for example w:id="0" when no attribute was read.
     */
    private int id;

    /**
     * A single entry, so index 0 is the only case parseAttributes handles. Looking up child
     * element names here always ends in the skipping default branch.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable idNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "w:id");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
        {
        // Saved before the attributes are walked, because attribute navigation changes what
        // getLocalName returns.
        String elementName = reader.getLocalName();

            parseAttributes(reader);
        if (reader.isEmptyElement())
                return;

            // Skip every child node up to the closing tag of this element.
            boolean unknownChild = false;
            // When a child has just been skipped, the reader is already on the next node, and the
            // flag prevents read() from stepping past it.
            while ((unknownChild && !reader.isEof()) ||
                reader.read())
            {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
               com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                    break;

                unknownChild = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                {
                switch (idNames.indexOf(reader.getLocalName()))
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
            // The name as written is tried first, and qualifiedName(reader) is tried as a
            // fallback; an attribute matching neither is ignored.
            switch (idNames.indexOf(reader.getName()))
                {
                    case 0:
                    id = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                        break;

                    default:
                        unknownAttribute = true;
                        break;
                }
            if (unknownAttribute)
                {

                switch (idNames.indexOf(qualifiedName(reader)))
                    {
                        case 0:
                        id = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                            break;

                        default:
                            break;
                    }
                }
            }
            // Puts the reader back on the element so the following isEmptyElement call is about
            // the element, not about an attribute.
            reader.moveToElement();
        }

    public IdElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public IdElement()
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
        writer.writeUriAttribute("w:id", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(this.id));
        writer.writeEndElement();
    }
}
