/*
 * Holds the repeat count of a space element, read from its text:c attribute as an unsigned 32-bit
 * number kept in a long. reset stores 4294967295, the all-ones 32-bit value, as the marker for no
 * count. writeElement emits text:c only when the low 32 bits differ from that marker. Child
 * elements are skipped and text nodes are ignored, so only the attribute carries data.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SpaceElement extends ElementBase3
{
    private long spaceCount;

    public SpaceElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public SpaceElement()
    {
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // set after a skip, which already moves the reader to the next node
        boolean isClosed = false;
        while ((isClosed && !reader.isEof() || reader.read()))
        {
            isClosed = false;
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        default:
                            reader.skip();
                            isClosed = true;
                            break;
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    if (StringHelper.areEqual(reader.getName(), startName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * The reset value is Integer.MAX_VALUE * 2L + 1 = 2147483647 * 2 + 1 = 4294967295. The L
     * suffix makes the product a long, so it does not overflow int.
     */
    @Override
    protected void reset()
    {
        // unsigned 32-bit maximum marks the count as unset
        spaceCount = Integer.MAX_VALUE * 2L + 1;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    private static final AttributeNameTable attributeKeys =
            new AttributeNameTable(
                    "text:c");

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean handled = true;
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    // Masking with 0xFFFFFFFFL keeps the low 32 bits as a non-negative long, so a
                    // converted value whose sign bit is set, such as -1, becomes 4294967295
                    // instead of a negative count.
                    spaceCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (attributeKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        spaceCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(writerPrefix, localName, null);

        // The check masks, but the written value does not. setSpaceCount(0x1FFFFFFFFL) has all low
        // bits set and is omitted, and a parsed text:c of 4294967295 is omitted too because it
        // equals the marker.
        if ((spaceCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("text:c", XmlConvert.uintToString(spaceCount));
        }

        writer.writeEndElement();
    }

    /**
     * Returns the raw long, including the 4294967295 marker when no count was read.
     */
    public final long getSpaceCount()
    {
        return spaceCount;
    }

    /**
     * Stores the value as given. writeElement tests only its low 32 bits, so any value whose low
     * 32 bits are all ones counts as unset.
     */
    public final void setSpaceCount(long value)
    {
        spaceCount = value;
    }
}
