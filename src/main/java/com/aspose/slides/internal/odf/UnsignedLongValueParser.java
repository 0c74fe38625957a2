/*
 * Reads an element's `val` attribute as an unsigned 32-bit number held in a long, and writes it
 * back as a p14 element. The parsed value is masked to its low 32 bits, so after parsing it lies
 * between 0 and 4294967295. Child elements are skipped, and getValue returns the masked long.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class UnsignedLongValueParser extends ElementBase3
{
    /**
     * Zero until a `val` attribute is read; reset leaves it unchanged.
     */
    private long value;
    private static final AttributeNameTable childTags = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean skipped;
        String elementName;
        int nodeIndex;
        elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // False at first so the loop begins with read().
        skipped = false;
        // After a skip the reader already stands on the next node.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end tag; stop at the end of this element.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && 
                StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            // Node type 1 is a child element.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                nodeIndex = childTags.indexOf(reader.getLocalName());
                switch (nodeIndex)
                {
                default:
                    // No child is recognized, so each one is consumed whole and skipped makes the
                    // loop test the node skip() left the reader on.
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        int attrIndex;
        boolean parsedAttr;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            parsedAttr = true;
            attrIndex = childTags.indexOf(reader.getName());
            switch (attrIndex)
            {
            case 0:
                // Keeps the low 32 bits: "4294967301" parses to 4294967301, and 4294967301 &
                // 0xFFFFFFFF = 5, so 5 is stored. Values from 0 to 4294967295 pass unchanged.
                value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                break;
            default:
                parsedAttr = false;
                break;
            }
            if (!parsedAttr)
            {
                // Fallback lookup with the qualifiedName form when the raw name found nothing.
                attrIndex = childTags.indexOf(qualifiedName(reader));
                switch (attrIndex)
                {
                case 0:
                    value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                default:
                    break;
                }
            }
        }
        // Puts the reader back on the element before isEmptyElement is checked.
        reader.moveToElement();
    }

    public UnsignedLongValueParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    public UnsignedLongValueParser()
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

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // The prefix argument is ignored; output always uses p14 with its namespace URI.
        writer.writeStartElement("p14", name, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        writer.writeUriAttribute("val", XmlValueConverter.uintToString(value));
        writer.writeEndElement();
    }

    public final long getValue()
    {
        return value;
    }
}
