/*
 * Represents an element that carries no data. Attributes are ignored, every child element is
 * skipped up to the element's own end tag, and writing produces an empty element with the given
 * prefix and local name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyValueParser extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipReadNext = false;
        // skipReadNext stops an extra read() after reader.skip(), which already leaves the reader
        // on the next node.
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
                // There is only a default branch, so the lookup result never changes the outcome
                // and each child is skipped.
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

    /**
     * Left empty, so any attributes on the element are dropped and are never written back.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public EmptyValueParser(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public EmptyValueParser()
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
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("");
}
