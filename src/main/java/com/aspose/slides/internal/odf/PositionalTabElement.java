/*
 * Reads and writes an XML element with three enumerated attributes, w:alignment, w:relativeTo and
 * w:leader, each converted by its own converter class. parseAttributes maps each attribute to its
 * field through the name table, and parseElement then skips all child nodes up to the matching end
 * tag. reset sets all three fields to 0. writeElement writes all three attributes every time,
 * formatting whatever the fields hold, including the reset value 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PositionalTabElement extends ElementBase3
{
    /**
     * Like relativeTo and leader, this holds a converter result; reset sets it to 0, and
     * writeElement formats it even if no attribute was parsed.
     */
    private int alignment;
    private int relativeTo;
    private int leader;

    /**
     * The table order, alignment at 0, relativeTo at 1 and leader at 2, fixes the case numbers in
     * both switches of parseAttributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "w:alignment",
            "w:relativeTo",
            "w:leader");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
        {
        // Taken before the attributes are read, so the end-tag comparison in the loop uses this
        // element's name.
        String elementName = reader.getLocalName();

            parseAttributes(reader);
        if (reader.isEmptyElement())
                return;

            // Skip every child node up to the closing tag of this element.
            boolean unknownChild = false;
            // A just-skipped child leaves the reader on its successor; the flag makes the loop
            // examine that node instead of reading past it.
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
            // Each attribute is routed to the converter that matches its name. When the name as
            // written does not match, the second switch tries qualifiedName(reader), and
            // attributes that still don't match are dropped.
            switch (attrNames.indexOf(reader.getName()))
                {
                    case 0:
                    alignment = AlignmentConverter.parse(reader.getValue());
                        break;
                    case 1:
                    relativeTo = RelativeToConverter.parse(reader.getValue());
                        break;
                    case 2:
                        leader = LeaderConverter.parse(reader.getValue());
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
                        alignment = AlignmentConverter.parse(reader.getValue());
                            break;
                        case 1:
                        relativeTo = RelativeToConverter.parse(reader.getValue());
                            break;
                        case 2:
                            leader = LeaderConverter.parse(reader.getValue());
                            break;
                        default:
                            break;
                    }
                }
            }
            // Brings the reader back from the attributes to the element node before parseElement
            // checks whether it is empty.
            reader.moveToElement();
        }

    public PositionalTabElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public PositionalTabElement()
        {
        super();
        initDefaults();
        }

    @Override
    protected void reset()
        {
        this.alignment = 0;
        this.relativeTo = 0;
        this.leader = 0;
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
        // The attributes are written in the fixed order alignment, relativeTo, leader, whatever
        // order the input used.
        writer.writeUriAttribute("w:alignment", AlignmentConverter.format(this.alignment));
        writer.writeUriAttribute("w:relativeTo", RelativeToConverter.format(this.relativeTo));
        writer.writeUriAttribute("w:leader", LeaderConverter.format(this.leader));
        writer.writeEndElement();
    }

}
