/*
 * Represents an element that keeps no data. Parsing reads no attributes and skips every child up
 * to the element's end tag. Writing emits an empty element with the given prefix and name and a
 * null namespace argument.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class NoAttributeElement extends ElementBase3
{
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has nothing further to consume.
        if (reader.isEmptyElement()) return;
        boolean justRead = false;
        while ((justRead && !reader.isEof())
            || reader.read())
        {
            justRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)) return;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeNames.getIndex(reader.getName()))
                {
                    // With only a default branch, each child is skipped whatever index the lookup
                    // returns. justRead stops the next pass from reading past the node skip()
                    // moved to.
                    default:
                        reader.skip();
                        justRead = true;
                        continue;
                }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    public NoAttributeElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public NoAttributeElement()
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
    public void writeElement(String Prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(Prefix, name, null);
        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("");
}
