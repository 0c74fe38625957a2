package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element that keeps nothing: attributes are not read, children are skipped, and writeTo emits a
 * bare element.
 */
public class EmptyElement extends ElementBase3
{
    private static final AttributeNameTable ROOT_NAME = new AttributeNameTable("");

    @Override
    protected void readFrom(XmlReader reader)
    {
        boolean inRecovery;
        String localName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        inRecovery = false;

        while (true)
        {
            // After skip() the reader is already on the next node, so it is not read again.
            if (!(inRecovery && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == 15)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
            }

            inRecovery = false;

            if (reader.getNodeType() == 1)
                switch (ROOT_NAME.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();

                        inRecovery = true;

                        break;
                }
        }
    }

    /**
     * Attributes are left unread and are not written back.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public EmptyElement(XmlReader reader)
    {
        initializeFrom(reader);
    }

    public EmptyElement()
    {
        initialize();
    }

    @Override
    protected void resetDefaults()
    {
    }

    @Override
    protected void createHandlers()
    {
    }

    @Override
    protected void clearHandlers()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingWriter writer, String localName)
    {
        writer.strictMode(prefix, localName, null);

        writer.writeEndElement();
    }
}
