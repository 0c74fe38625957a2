/*
 * Reads and writes a range element with two unsigned 32-bit attributes, st and end, held in long
 * fields. Parsing masks each value to its low 32 bits and skips any child, while writing emits
 * both attributes through XmlValueConverter.uintToString on every call.
 * HtmlPublishPropertiesElement uses it for its sldRg child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TimeRangeElement extends ElementBase3
{
    /**
     * Parsed values fall in 0 to 4294967295; nothing checks that start is at most end.
     */
    private long start;
    private long end;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String xmlName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // The loop ends at EOF or at the end tag named xmlName, and every child element is
        // skipped.
        boolean skipRead = false;
        // After a skipped child the reader already stands on the next node
        while ((skipRead && !reader.isEof() ||
            reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(reader.getLocalName(), xmlName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            // Values are unsigned 32-bit, kept in a long
            switch (ELEMENT_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    // Masking keeps the low 32 bits: "-1" parses to -1 and becomes 4294967295, and
                    // "4294967296" becomes 0.
                    start = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    end = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    done = false;
                    break;
            }

            if (!done)
            {
                // Retry with the namespace-prefixed attribute name
                String refStr = qualifiedName(reader);
                switch (ELEMENT_NAMES.indexOf(refStr))
                {
                    case 0:
                        start = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        end = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public TimeRangeElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TimeRangeElement()
    {
        initDefaults();
    }

    /**
     * Index 0 is st and index 1 is end; the table holds no child names.
     */
    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(
        "st",
        "end");

    /**
     * Nothing is assigned here, so there are no defaults for writeElement to compare against.
     */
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

    /**
     * Both attributes are written even when they are 0, since there is no default to omit.
     */
    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        writer.writeUriAttribute("st", XmlValueConverter.uintToString(start));
        writer.writeUriAttribute("end", XmlValueConverter.uintToString(end));

        writer.writeEndElement();
    }

    public final long getStart()
    {
        return start;
    }

    /**
     * Stores the value as given; only parsing applies the 32-bit mask.
     */
    public final void setStart(long value)
    {
        start = value;
    }

    public final long getEnd()
    {
        return end;
    }

    public final void setEnd(long value)
    {
        end = value;
    }
}
