/*
 * Reads an element whose only data is a char attribute, keeps that value as a string, and writes
 * it back as an element carrying just that attribute. Parsing runs readAttributes first. It then
 * walks and discards any child elements until the element's own end tag. The getter, the setter
 * and writeElement all share the one text field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CharValueParser extends ElementBase3
{
    /**
     * Holds the char attribute value exactly as read, with no conversion.
     */
    private String text;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // Attributes are read before the empty-element check because an empty element still
        // carries its attributes.
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipReadNext = false;
        // After reader.skip() the reader already sits on the node following the skipped subtree,
        // so skipReadNext suppresses the next read() so that node isn't lost. isEof ends the loop
        // if skip reached the end of input.
        while (((skipReadNext && !reader.isEof()) || reader.read()))
        {
            // node type 15 is an end element, 1 an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }

            skipReadNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int index3 = attributeNames.lookup(reader.getLocalName());
                // The switch has only a default branch, so every child element is skipped whole,
                // whatever its name.
                switch (index3)
                {
                    default:
                    {
                        reader.skip();
                        skipReadNext = true;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean attributeRead = true;
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            int index2 = attributeNames.lookup(reader.getLocalName());
            do
            {
                switch (index2)
                {
                    case 0: { text = reader.getValue(); } break;
                    default: attributeRead = false; break;
                }
            } while (false);

            if (attributeRead)
            {
                continue;
            }

            // If the local name did not match, the attribute is looked up again by the name
            // qualifiedName returns.
            int index1 = attributeNames.lookup(qualifiedName(reader));
            do
            {
                switch (index1)
                {
                    case 0: { text = reader.getValue(); } break;
                }
            } while (false);
        }
        // Moves the reader from the attribute list back to the element node, so parseElement's
        // isEmptyElement check and reads start from the element.
        reader.moveToElement();
    }

    public CharValueParser(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public CharValueParser()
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("char", text);
        writer.writeEndElement();
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String text)
    {
        this.text = text;
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("char");
}
