/*
 * Reads a break element's type and clear attributes into integer codes through BreakTypeConverter
 * and BreakClearConverter, reads past any child elements, and writes the codes back as w:type and
 * w:clear. A code of 0, the value reset assigns, keeps its attribute out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BreakElement extends ElementBase3
{
    /**
     * Codes from BreakTypeConverter and BreakClearConverter; 0 means the attribute is not written.
     */
    private int type;
    private int clear;

    /**
     * Table position is the case number in readAttributes: "w:type" at 0 fills type and "w:clear"
     * at 1 fills clear.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("w:type", "w:clear");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved because the local name changes while children are read; the loop stops at the end
        // tag with this name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Unknown child elements are skipped up to the element's end tag.
        for (boolean skipRead = false;
             (skipRead && !reader.isEof()) || reader.read(); )
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only a default branch exists, so every child element is skipped.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() leaves the reader on the following node, so the next test uses it
                        // instead of calling read() and missing it; isEof stops the loop at end of
                        // input.
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            String attributeName = "xmlns";
            // Namespace declarations are passed over.
            if (attributeName.equals(reader.getPrefix())) continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    type = BreakTypeConverter.parse(reader.getValue());
                    break;

                case 1:
                    clear = BreakClearConverter.parse(reader.getValue());
                    break;

                default:
                    recognized = false;
                    break;
            }
            // Retry the lookup by the attribute's local name.
            if (!recognized)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        type = BreakTypeConverter.parse(reader.getValue());
                        break;

                    case 1:
                        clear = BreakClearConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element so the isEmptyElement check in parseElement sees the
        // element itself.
        reader.moveToElement();
    }

    public BreakElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public BreakElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Zero codes mean a new element writes neither attribute.
        type = 0;
        clear = 0;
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
        writer.writeStartElement(prefix, name, null);

        // For example, after reset both codes are 0 and the output is an empty element with no
        // attributes.
        if (type != 0)
            writer.writeUriAttribute("w:type", BreakTypeConverter.toName(type));

        if (clear != 0)
            writer.writeUriAttribute("w:clear", BreakClearConverter.toName(clear));

        writer.writeEndElement();
    }
}
