/*
 * Reads and writes an XML element with an integer w:id and an optional w:displacedByCustomXml
 * attribute. parseElement reads the attributes through parseAttributes, then skips every child
 * node up to the matching end tag. reset clears only the displacement value. writeElement writes
 * w:id every time, and writes the displacement only when it is non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DisplacedIdElement extends ElementBase3
{
    /**
     * Zero stands for "absent": reset sets it to 0 and writeElement omits the attribute in that
     * case, so a parsed value that the converter maps to 0 is not written back.
     */
    private int displacedByCustomXml;
    /**
     * reset does not touch this field, so without a parsed w:id it keeps the Java default 0, and
     * writeElement still writes that 0.
     */
    private int id;

    /**
     * Index 0 is w:displacedByCustomXml and 1 is w:id. The case labels below depend on this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "w:displacedByCustomXml",
            "w:id");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before parseAttributes moves the cursor, so the end-tag test in the loop
        // compares against this element's name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Skip every child node up to the closing tag of this element.
        boolean unknownChild = false;
        // A skipped child leaves the reader on the next node already, so read() is only called
        // again once that node has been examined or the reader is at end of file.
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
            // Attributes with the xmlns prefix are namespace declarations and carry no data for
            // this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean unknownAttribute = false;
            // Matching by the document's own qualified name comes first; on a miss the lookup is
            // retried below with qualifiedName(reader), and names that still don't match are
            // ignored.
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                    displacedByCustomXml = DisplacedByCustomXmlConverter.parse(reader.getValue());
                    break;

                case 1:
                    // A w:id that XmlValueConverter.parseInt cannot convert makes the outcome
                    // depend on that converter, because this code has no handling of its own
                    // around the call.
                    id = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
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
                        displacedByCustomXml = DisplacedByCustomXmlConverter.parse(reader.getValue());
                        break;

                    case 1:
                        id = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        // Moves back from the attributes to the element node, so that parseElement's
        // isEmptyElement call refers to the element.
        reader.moveToElement();
    }

    public DisplacedIdElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
        {
        super();
            parseFrom(reader);
        }

    public DisplacedIdElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.displacedByCustomXml = 0;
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
        if (displacedByCustomXml != 0)
            writer.writeUriAttribute("w:displacedByCustomXml", DisplacedByCustomXmlConverter.format(this.displacedByCustomXml));
        writer.writeUriAttribute("w:id", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(this.id));
        writer.writeEndElement();
    }
}
