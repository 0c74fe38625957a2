/*
 * Carries a single table id attribute, read when parsing and written back only when set. The name
 * table has one attribute entry, so every child element is skipped. The XmlReader constructor
 * hands the reader to parseFrom, and the other constructor calls initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableReference extends ElementBase3
{

    private String tableId;

    /**
     * The only entry is an attribute name with a prefix, so child lookups by local name never
     * match it.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("table:id");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before the attribute walk, so it is this element's name when the end tag is
        // compared.
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean flag = false;

        // node type 15 is the end element, 1 a start element
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            flag = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        // skip() already advanced the reader, so the flag keeps the next check
                        // from calling read().
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // xmlns declarations are skipped before lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                    tableId = reader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }

            // fall back to the resolved attribute name
            if (!flag)
            {
                // Tries the name from qualifiedName after the name as written missed.
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        tableId = reader.getValue();
                        break;
                }
            }
        }

        // Leaves the attributes so the empty-element test sees the element.
        reader.moveToElement();
    }

    public TableReference(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableReference()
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
    public void writeElement(String namespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);

        // When the id is null, the element is written with no attributes.
        if (tableId != null)
        {
            writer.writeAttributeString("table:id", tableId);
        }

        writer.writeEndElement();
    }
}
