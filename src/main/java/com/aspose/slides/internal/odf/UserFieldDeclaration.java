/*
 * Reads and writes a user field declaration element: a name, an optional description, an optional
 * data style name, and text content taken from the element's body. Parsing reads the attributes
 * first, then concatenates every text and whitespace node until the matching end tag, skipping any
 * child element. Writing emits the attributes, then the collected text, then the end tag. reset is
 * empty, so content stays null when the element has no text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class UserFieldDeclaration extends ElementBase3
{
    private String name;
    private String description;
    private String dataStyleName;

    /**
     * Built from the text and whitespace nodes inside the element, in document order.
     */
    private java.lang.String content;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String localName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no text, so content stays as it was and the loop is not
        // entered.
        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;
        // skipRead lets the node reached by skip() be handled without calling read() again.
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), localName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int i = nameTable.indexOf(reader.getName());

                // The table contains only attribute names, so child elements are skipped rather
                // than parsed.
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

            // Whitespace nodes are included so that spacing inside the value is kept along with
            // the text.
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Appends each piece to what was collected before, so split text nodes join into
                // one string.
                content = com.aspose.slides.ms.System.StringHelper.concat6(content, reader.readString());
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
                    name = reader.readString();
                    break;
                }

                case 1:
                {
                    description = reader.readString();
                    break;
                }

                case 2:
                {
                    dataStyleName = reader.readString();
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
                // Falls back to qualifiedName(reader) when the raw name is not in the table;
                // attributes matching neither lookup are ignored.
                i = nameTable.indexOf(qualifiedName(reader));
                switch (i)
                {
                    case 0:
                    {
                        name = reader.readString();
                        break;
                    }

                    case 1:
                    {
                        description = reader.readString();
                        break;
                    }

                    case 2:
                    {
                        dataStyleName = reader.readString();
                        break;
                    }
                }
            }
        }

        // Moves the reader back to the element after the attribute walk, ready for the
        // isEmptyElement check.
        reader.moveToElement();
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
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // The name is written on every call; the description and data style name only when they
        // are not null.
        writer.writeUriAttribute("text:name", name);

        if (description != null)
            writer.writeUriAttribute("text:description", description);

        if (dataStyleName != null)
            writer.writeUriAttribute("style:data-style-name", dataStyleName);

        // The text is written after every attribute, since attributes must come before any content
        // of the start tag.
        if (content != null)
            writer.writeString(content);

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:name", "text:description", "style:data-style-name");

    public UserFieldDeclaration(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public UserFieldDeclaration()
    {
        initDefaults();
    }
}
