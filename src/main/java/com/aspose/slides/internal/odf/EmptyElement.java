/*
 * Reads an element without keeping any of its content: attributes are ignored, every child element
 * is skipped whole, and parsing stops at the end tag whose local name matches the start element's.
 * Writing emits only an empty start and end tag under the given prefix and name, so parsed content
 * does not survive a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElement extends ElementBase3
{


    @Override
    protected void parseElement(XmlReader reader)
    {
        int depth = 0;

        String name = reader.getLocalName();


            boolean finished = false;

            // The reader is not moved off the element here, so the isEmptyElement check that
            // follows still refers to the element itself.
            readAttributes(reader);

            if (reader.isEmptyElement())
            {
                finished = true;
            }

            // After reader.skip() the reader already sits on the next node, so depth is made
            // nonzero to keep read() from stepping past that node; depth is cleared again at the
            // top of each pass.
            while (!finished && ((depth != 0 && !reader.isEof())
                    || reader.read()))
            {
                depth = 0;
                // node type 1: start of an element
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {

                    // The switch has only a default branch, so every child is skipped whatever its
                    // name.
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {

                        default:
                            {
                                depth++;
                                reader.skip();
                            }
                            break;
                    }

                    continue;
                }
                // node type 15: end of an element
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                {
                    finished = true;
                }
            }
    }

    // this element has no attributes to read
    private void readAttributes(XmlReader reader)
    {
    }

    public EmptyElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public EmptyElement()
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
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {

        writer.writeStartElement(prefix, elementName, null);





        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        new String[] {
            ""
        }

    );

}
