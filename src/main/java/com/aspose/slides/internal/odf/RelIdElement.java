/*
 * Reads and writes an element whose only content is a relationship id in its r:id attribute.
 * readAttributes stores that attribute and parseElement skips any child elements. writeElement
 * makes sure the r prefix is bound to the relationships namespace before writing the id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelIdElement extends ElementBase3
{
    public static abstract class RelIdHandler extends Delegate
    {
    }

    public static abstract class RelIdFactory extends Delegate
    {
    }

    private String relId;

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean continueLoop;
        String str = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        continueLoop = false;
        // after skip() the reader already stands on the next node, so no read() is needed then
        while (continueLoop && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.equalsOrdinal(reader.getLocalName(), str))
            {
                break;
            }
            continueLoop = false;
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:
                    // The table holds only the attribute name, so no child element matches, and
                    // each child is skipped whole.
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            continueLoop = true;
                            reader.skip();
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(final XmlReader reader)
    {
        boolean parsed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            parsed = true;
            // The written name, prefix included, is tried first, so an attribute spelled r:id
            // matches index 0; otherwise qualifiedName gives a second chance.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    relId = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        relId = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public RelIdElement(final XmlReader reader)
    {
        parseFrom(reader);
    }

    public RelIdElement()
    {
        initDefaults();
    }

    /**
     * There are no defaults to restore; relId is left as it is.
     */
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
        // Adds an xmlns:r declaration only when the writer has no prefix in scope for the
        // relationships namespace, so the prefix used by r:id below is declared and no second
        // declaration is added.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeAttribute("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // relId is written whether or not it was set.
        writer.writeUriAttribute("r:id", relId);
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new
        AttributeNameTable(
        "r:id");
}
