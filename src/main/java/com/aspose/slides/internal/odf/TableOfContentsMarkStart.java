/*
 * Models a table-of-contents mark start element holding an id and an optional outline level, with
 * no child content. Parsing reads both attributes, then skips any child elements until the end tag
 * with the same name. Writing emits the id and, only when it is set, the outline level. The level
 * is stored as an unsigned 32-bit value in a long, and reset assigns 0xFFFFFFFF to mark it as
 * absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableOfContentsMarkStart extends ElementBase3
{
    private String id;
    /**
     * Unsigned 32-bit outline level; 4294967295 means it was not given.
     */
    private long outlineLevel;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String localName = reader.getName();
        readAttributes(reader);

        // Self-closing elements end here because there are no child nodes or end tag to read.
        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;
        // After skip() the current node is already the next one, so skipRead suppresses the next
        // read().
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), localName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int i = nameTable.indexOf(reader.getName());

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
                    // The mask keeps the low 32 bits. Example: "7" stays 7, while "4294967295"
                    // matches the unset marker and so is not written back.
                    outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.readString()) & 0xFFFFFFFFL;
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
                // Retries the lookup with qualifiedName(reader); unmatched attributes are left
                // unread.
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
                }
            }
        }

        // Leaves the reader on the element so the isEmptyElement check refers to the element and
        // not to an attribute.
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

        writer.writeUriAttribute("text:id", id);

        // Only the low 32 bits decide whether the level is written.
        if ((outlineLevel & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(outlineLevel));

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:id", "text:outline-level");

    public TableOfContentsMarkStart(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableOfContentsMarkStart()
    {
        initDefaults();
    }
}
