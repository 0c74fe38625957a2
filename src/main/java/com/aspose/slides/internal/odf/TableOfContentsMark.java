/*
 * Models a table-of-contents mark element with a string value, an optional outline level and an
 * index name, and no child content. Parsing reads the attributes, then passes over any child
 * elements until the end tag with the element's own name. Writing emits the string value, the
 * outline level only when it differs from the 0xFFFFFFFF marker set by reset, and the index name.
 * The outline level is parsed as a number and masked to its low 32 bits, so it behaves as an
 * unsigned 32-bit value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableOfContentsMark extends ElementBase3
{
    /**
     * Holds text:string-value, which is written on every call whether or not it was parsed.
     */
    private String stringValue;
    private long outlineLevel;

    private String indexName;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Remembered so the child loop stops at this element's own end tag and not at a nested
        // one.
        java.lang.String localName = reader.getName();
        readAttributes(reader);

        // A self-closing element has nothing inside, and reading further would step into the
        // parent's content.
        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;
        // skipRead prevents an extra read() after skip(), which has already advanced past the
        // skipped subtree.
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), localName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int i = nameTable.indexOf(reader.getName());

                // Only attribute names are in the table, so any child element is skipped.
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
                    stringValue = reader.readString();
                    break;
                }

                case 1:
                {
                    // Masking to 32 bits wraps larger numbers. Example: "4294967296" parses to
                    // that long and masks to 0, which is then written as "0".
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
                // Second attempt using qualifiedName(reader); attributes that still do not match
                // are ignored.
                i = nameTable.indexOf(qualifiedName(reader));
                switch (i)
                {
                    case 0:
                    {
                        stringValue = reader.readString();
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

        // Returns the reader to the element node after the attributes have been walked.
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

        writer.writeUriAttribute("text:string-value", stringValue);

        // The level is omitted only when its low 32 bits equal the unset marker.
        if ((outlineLevel & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(outlineLevel));

        // The index name is written unconditionally, like the string value.
        writer.writeUriAttribute("text:index-name", indexName);

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:string-value", "text:outline-level", "text:index-name");

    public TableOfContentsMark(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableOfContentsMark()
    {
        initDefaults();
    }
}
