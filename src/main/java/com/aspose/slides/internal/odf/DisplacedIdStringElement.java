/*
 * Reads and writes an XML element that has a string w:id and an optional w:displacedByCustomXml
 * value. Its structure follows the integer-id variant: parseAttributes fills the two fields,
 * parseElement skips all child nodes to the closing tag, and reset clears only the displacement.
 * writeElement asserts that the id is set, writes it, and adds the displacement only when it is
 * non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DisplacedIdStringElement extends ElementBase3
{
    /**
     * Kept exactly as the attribute text. It remains null if no w:id was read, and reset does not
     * clear it.
     */
    private String id;
    /**
     * A converted value where 0 means "not present": reset sets 0, and writeElement omits the
     * attribute for 0.
     */
    private int displacedValue;

    /**
     * The order here is w:id then w:displacedByCustomXml, the reverse of DisplacedIdElement, so
     * case 0 is the id.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "w:id",
            "w:displacedByCustomXml");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The element's local name is taken before the cursor moves onto attributes, and it is
        // later used to recognise the closing tag.
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Skip every child node up to the closing tag of this element.
        boolean unknownChild = false;
        // unknownChild is true only right after reader.skip(), which has already advanced the
        // reader, so the loop examines that node instead of reading past it.
        while ((unknownChild && !reader.isEof()) ||
            reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
               com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            unknownChild = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attrNames.indexOf(reader.getLocalName()))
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
            // With the table order in this class, index 0 stores the id text unchanged and index 1
            // goes through DisplacedByCustomXmlConverter. On a miss the second switch retries the
            // lookup with qualifiedName(reader).
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                    id = reader.getValue();
                    break;

                case 1:
                    displacedValue = DisplacedByCustomXmlConverter.parse(reader.getValue());
                    break;

                default:
                    unknownAttribute = true;
                    break;
            }
            if (unknownAttribute)
            {

                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        id = reader.getValue();
                        break;

                    case 1:
                        displacedValue = DisplacedByCustomXmlConverter.parse(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element rather than on its last attribute, ready for the
        // isEmptyElement check.
        reader.moveToElement();
    }

    public DisplacedIdStringElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
        {
        super();
            parseFrom(reader);
        }

    public DisplacedIdStringElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        displacedValue = 0;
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
        // The check runs before the id is written, so an element built without parsing, where id
        // is still null, reaches this assertion.
        com.aspose.slides.internal.text2.Debug.assertTrue(this.id != null, "Required property \"W_Id\" is uninitialized.");
        writer.writeUriAttribute("w:id", id);
        if (displacedValue != 0)
            writer.writeUriAttribute("w:displacedByCustomXml", DisplacedByCustomXmlConverter.format(this.displacedValue));
        writer.writeEndElement();
    }
}
