/*
 * Represents an element that carries no data: parsing keeps nothing from it, and writing produces
 * a bare start and end tag under the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElement4 extends ElementBase3
{
    private static final AttributeNameTable emptyElementNames = new AttributeNameTable("");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        // readAttributes has no body, so every attribute on the input is dropped and never written
        // back.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean readNode = false;
        while ((readNode && !reader.isEof()) || reader.read())
        {
            readNode = false;
            // 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
                continue;
            }
            // 1: start element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            // no child elements are expected; every one is skipped
            switch (emptyElementNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    // Records that skip() already advanced the reader, so the loop condition only
                    // checks for end of input instead of reading past the next node.
                    readNode = true;
                    break;
            }
        }
    }
    private void readAttributes(XmlReader reader)
    {
    }


    public EmptyElement4(XmlReader reader) { parseFrom(reader); }

    public EmptyElement4() { initDefaults(); }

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
        // Nothing read during parsing affects the output; the element is always emitted with no
        // attributes or children.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }
}
