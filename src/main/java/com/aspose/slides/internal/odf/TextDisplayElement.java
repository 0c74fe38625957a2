/*
 * Maps an element carrying one display attribute and its text content. readAttributes converts the
 * text:display value through TextDisplayCodec into the display code. parseElement appends the
 * element's text and whitespace nodes into content while skipping child elements. writeElement
 * writes the attribute when it is set, then the text. A display code of 0 means unset, as
 * established by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDisplayElement extends ElementBase3
{
    /**
     * Code produced by TextDisplayCodec.parse. 0 is the unset value and suppresses the attribute
     * on write.
     */
    private int display;
    /**
     * Null when the element has no direct text, in which case nothing is written between the tags.
     */
    private String content;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable displayAttrs = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:display");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;
            // Tries the attribute name as written, then qualifiedName(reader) when that misses.
            switch (displayAttrs.indexOf(reader.getName()))
            {
                case 0:
                {
                    display = TextDisplayCodec.parse(reader.getValue());
                    break;
                }
                default:
                {
                    processed = false;
                }
            }
            if (processed == false)
            {
                switch (displayAttrs.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        display = TextDisplayCodec.parse(reader.getValue());
                        break;
                    }
                }
            }
        }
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
                // The only table entry has a prefix, which a local name never contains, so every
                // child element is skipped.
                switch (displayAttrs.indexOf(reader.getLocalName()))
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
                    // Text inside skipped children is lost. For text a, a child holding b, then
                    // text c, only a and c are appended, in that order.
                    content = com.aspose.slides.ms.System.StringHelper.concat6(content, reader.getValue());
                }
            }
        }
    }

    public TextDisplayElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public TextDisplayElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        display = 0;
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

        // The attribute is written before the text, since no attribute may follow content.
        if (display != 0)
        {
            writer.writeUriAttribute("text:display", TextDisplayCodec.toXmlValue(display));
        }
        if (content != null)
        {
            writer.writeString(content);
        }

        writer.writeEndElement();
    }
}
