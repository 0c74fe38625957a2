/*
 * Stands for an element with no attributes and no retained children. Parsing only walks to the
 * matching end tag, skipping every child, and writing produces an empty start and end pair with
 * the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextContentElement extends ElementBase3
{
    /**
     * Holds only an empty string and serves only the child lookup in parseElement, where every
     * name falls to the default branch.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable("");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean advanced = false;
        // Groups as (advanced && !isEof) || read(), so a node reached by skip() is examined
        // without another read.
        while (advanced && !reader.isEof() || reader.read())
        {
            // 15 = end element, 1 = element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.areEqual(reader.getLocalName(), name))
                return;

            advanced = false;

            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    /**
     * Never moves onto an attribute, so the reader stays on the element and parseElement's
     * isEmptyElement check needs no moveToElement.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public TextContentElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public TextContentElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeEndElement();
    }
}
