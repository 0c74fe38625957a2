/*
 * Holds the single xlink:href attribute of an element, read from an XmlReader and written back
 * through a UriMappingWriter. Child elements carry no data here: parseElement skips each one,
 * subtree included, until it reaches this element's own end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HrefElement extends ElementBase3
{
    private String href;

    private static final AttributeNameTable hrefIndex;

    public static abstract class HrefParserDelegate extends DelegateBase
    {
    }

    public static abstract class HrefWriterDelegate extends DelegateBase
    {
    }

    static
    {
        // One name at index 0, used by the attribute lookup.
        hrefIndex = new AttributeNameTable("xlink:href");
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skipping an unknown child the reader already stands on the next node
        boolean unknownEnd = false;
        // After skip() the reader already rests on the next node, so read() is called only when no
        // child was just skipped or the input has ended.
        while (unknownEnd && !reader.isEof() || reader.read())
        {
            unknownEnd = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                {
                    break;
                }
            }

            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }

            // Only a default case exists, so every child element, whatever its name, is skipped
            // together with its subtree.
            switch (hrefIndex.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    unknownEnd = true;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Namespace declarations are ignored; xlink:href is matched by its written name or else by
        // qualifiedName(reader), and any other attribute is dropped.
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(
                reader.getPrefix()))
            {
                continue;
            }

            boolean isNormalProcessing = true;
            switch (hrefIndex.indexOf(reader.getName()))
            {
                case 0:
                    href = reader.getValue();
                    break;
                default:
                    isNormalProcessing = false;
                    break;
            }

            if (isNormalProcessing)
            {
                continue;
            }

            switch (hrefIndex.indexOf(qualifiedName(reader)))
            {
                case 0:
                    href = reader.getValue();
                    break;
            }
        }

        // Puts the reader back on the element so parseElement can test isEmptyElement.
        reader.moveToElement();
    }

    public HrefElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public HrefElement()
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
    public void writeElement(String namespaceUri, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespaceUri, name, null);
        // Written on every call, with no null check on href, so a default-constructed element
        // still emits the attribute call.
        writer.writeUriAttribute("xlink:href", this.href);
        writer.writeEndElement();
    }
}
