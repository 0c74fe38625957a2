/*
 * Maps an element with a tri-state text:fixed attribute and its text content. readAttributes
 * parses the attribute into fixed, and parseElement appends direct text and whitespace nodes into
 * content while skipping child elements. writeElement writes both back. reset sets fixed to -1, so
 * an element without the attribute writes none back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFixedElement3 extends ElementBase3
{
    /**
     * Tri-state value: -1 means absent, 1 is written as true and any other value is written as
     * false.
     */
    private byte fixed;
    /**
     * Null when the element holds no direct text, in which case no text is written.
     */
    private String content;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:fixed");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;
            // Tries the name as written, then qualifiedName(reader) if that misses. A repeated
            // fixed attribute overwrites the earlier value.
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    fixed = parseTriState(reader.getValue());
                    break;
                }
                default:
                {
                    processed = false;
                }
            }
            if (processed == false)
            {
                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        fixed = parseTriState(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Returns to the element node so the following emptiness check and read loop apply to the
        // element, not to its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentTagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean b = false;
        // after a skip the reader already stands on the next node
        while ((b && !reader.isEof()) || reader.read())
        {
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), currentTagName)))
                break;

            b = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The table's only entry has a prefix and never equals a local name, so every
                // child element is skipped with its content.
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        b = true;
                        break;
                }
            }
            else
            {
                if ((reader.getNodeType() == XmlReader.TEXT) || (reader.getNodeType() == XmlReader.WHITESPACE) || (reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE))
                {
                    // Direct text and whitespace nodes are appended in document order; text inside
                    // skipped children is not included.
                    content = com.aspose.slides.ms.System.StringHelper.concat6(content, reader.getValue());
                }
            }
        }
    }

    public TextFixedElement3(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public TextFixedElement3()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        fixed = -1;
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
    public void writeElement(String parentNamespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(parentNamespace, name, null);

        if (fixed != -1)
        {
            // For example, fixed 1 writes true, fixed 0 writes false, and the reset value -1
            // writes no attribute at all.
            writer.writeUriAttribute("text:fixed", (fixed == 1) ? "true" : "false");
        }
        if (content != null)
        {
            writer.writeString(content);
        }

        writer.writeEndElement();
    }
}
