/*
 * Represents an element with no modelled content. Parsing reads no attributes and skips every
 * child element, and writing emits only an empty start and end pair under the given prefix and tag
 * name. Construction goes through parseFrom when reading and initDefaults when creating.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElement2 extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String tagName = xmlReader.getLocalName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        boolean readToFollowing = false;
        // Walks to this element's own end tag; the switch has only a default branch, so every
        // child subtree is skipped and nothing is kept.
        while (((readToFollowing && !xmlReader.isEof()) || xmlReader.read())
               && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(xmlReader.getLocalName(), tagName))))
        {
            readToFollowing = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (emptyNames.indexOf(xmlReader.getLocalName()))
                {
                    default:
                    {
                        xmlReader.skip();
                        readToFollowing = true;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }

    public EmptyElement2(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    private static final AttributeNameTable emptyNames = new AttributeNameTable
    (
        ""
    );

    public EmptyElement2()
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
    public void writeElement(String ns, UriMappingWriter writer, String tagName)
    {
        // Attributes and children present on input are not reproduced; the element is always
        // written empty.
        writer.writeStartElement(ns, tagName, null);

        writer.writeEndElement();
    }
}
