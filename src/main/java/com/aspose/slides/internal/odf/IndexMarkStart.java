/*
 * Models an index-mark start element that carries an id, an optional outline level and an index
 * name, and has no child content of its own. Parsing reads the attributes, then skips every child
 * element up to the matching end tag. Writing emits the start tag, the id, the outline level only
 * when it is set, the index name and the end tag. The outline level is kept in a long as an
 * unsigned 32-bit value, and reset reserves 0xFFFFFFFF to mean absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexMarkStart extends ElementBase3
{
    private String id;
    /**
     * Unsigned 32-bit value stored in a long; only the low 32 bits carry meaning.
     */
    private long outlineLevel;

    private String indexName;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String localName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // skipRead avoids a second read() after skip(), which has already moved the reader onto
        // the next node.
        boolean skipRead = false;
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), localName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int i = nameTable.indexOf(reader.getName());

                // The table holds only attribute names, so every child element ends in the default
                // branch and is skipped.
                switch (i)
                {
                    default:
                    {
                        reader.skip();
                        skipRead = true;
                        break;
                    }
                }

                continue;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;

            int i = nameTable.indexOf(reader.getName());

            switch (i)
            {
                case 0:
                {
                    id = reader.readString();
                    break;
                }

                case 1:
                {
                    // The mask keeps the low 32 bits. Example: "5" stays 5, but "-1" becomes
                    // 4294967295, which equals the unset marker, so that level would be dropped on
                    // write.
                    outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.readString()) & 0xFFFFFFFFL;
                    break;
                }

                case 2:
                {
                    indexName = reader.readString();
                    break;
                }

                default:
                {
                    processed = false;
                    break;
                }
            }

            if (!processed)
            {
                // Fallback lookup by qualifiedName(reader) for names the raw lookup missed;
                // attributes that match neither lookup are ignored.
                i = nameTable.indexOf(qualifiedName(reader));
                switch (i)
                {
                    case 0:
                    {
                        id = reader.readString();
                        break;
                    }

                    case 1:
                    {
                        outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.readString()) & 0xFFFFFFFFL;
                        break;
                    }

                    case 2:
                    {
                        indexName = reader.readString();
                        break;
                    }
                }
            }
        }

        // Puts the reader back on the element so parseElement can test isEmptyElement correctly.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // 0xFFFFFFFF marks the outline level as not set
        outlineLevel = 4294967295L;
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
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // The id and the index name are written whether or not they were read.
        writer.writeUriAttribute("text:id", id);

        // Masking before the compare means only the low 32 bits decide whether the level counts as
        // set.
        if ((outlineLevel & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(outlineLevel));

        writer.writeUriAttribute("text:index-name", indexName);

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:id", "text:outline-level", "text:index-name");

    public IndexMarkStart(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public IndexMarkStart()
    {
        initDefaults();
    }
}
