/*
 * Maps a sequence format element: five attributes (name, formula, number format, letter sync and
 * reference name) plus the text it contains. readAttributes fills the fields, parseElement gathers
 * the text and skips every child element, and writeElement emits the attributes back followed by
 * the text. Optional attributes are written only when set. A null string or a letterSync of -1
 * means absent, and reset establishes that -1 default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SequenceFormatElement extends ElementBase3
{
    private String name;
    private String formula;
    private String numFormat;
    /**
     * Tri-state value: -1 means the attribute was absent, 1 is written as true, and any other
     * value is written as false.
     */
    private byte letterSync;
    private String refName;
    /**
     * Concatenation of every text and whitespace node directly inside the element. While it stays
     * null, no text is written.
     */
    private String content;

    /**
     * Index order must match the case labels in readAttributes: 0 name, 1 formula, 2 num-format, 3
     * num-letter-sync, 4 ref-name.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:name", "text:formula", "style:num-format", "style:num-letter-sync", "text:ref-name");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations arrive as attributes with the xmlns prefix and are not data
            // fields.
            if("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;
            // First tries the name as written in the document; only when that misses does the
            // second switch retry with qualifiedName(reader). A repeated attribute overwrites the
            // earlier value.
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    name = reader.getValue();
                    break;
                }
                case 1:
                {
                    formula = reader.getValue();
                    break;
                }
                case 2:
                {
                    numFormat = reader.getValue();
                    break;
                }
                case 3:
                {
                    letterSync = parseTriState(reader.getValue());
                    break;
                }
                case 4:
                {
                    refName = reader.getValue();
                    break;
                }
                default:
                {
                    processed = false;
                }
            }
            if (processed == false)
            {
                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        name = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        formula = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        numFormat = reader.getValue();
                        break;
                    }
                    case 3:
                    {
                        letterSync = parseTriState(reader.getValue());
                        break;
                    }
                    case 4:
                    {
                        refName = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so parseElement can
        // check isEmptyElement and read the content from there.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentTagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean b = false;
        // after a skip the reader already stands on the next node
        while ((b && !reader.isEof()) || reader.read())
        {
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), currentTagName)))
                break;

            b = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Every table entry carries a prefix, while a local name never contains a colon.
                // No child element can match, so each one is skipped with its content.
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        b = true;
                        break;
                }
            }
            else
            {
                if ((reader.getNodeType() == XmlReader.TEXT) || (reader.getNodeType() == XmlReader.WHITESPACE) || (reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE))
                {
                    // Text is appended in document order. For text a, then a skipped child holding
                    // b, then text c, only a and c end up in content.
                    content = com.aspose.slides.ms.System.StringHelper.concat6(content, reader.getValue());
                }
            }
        }
    }

    public SequenceFormatElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public SequenceFormatElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        letterSync = -1;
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
    public void writeElement(String parentNamespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(parentNamespace, name, null);

        // The name attribute is written unconditionally, unlike the optional attributes below,
        // which are guarded by their unset values.
        writer.writeUriAttribute("text:name", this.name);

        if (formula != null)
        {
            writer.writeUriAttribute("text:formula", formula);
        }

        if (numFormat != null)
        {
            writer.writeUriAttribute("style:num-format", numFormat);
        }

        if (letterSync != -1)
        {
            writer.writeUriAttribute("style:num-letter-sync", (letterSync == 1) ? "true" : "false");
        }

        if (refName != null)
        {
            writer.writeUriAttribute("text:ref-name", refName);
        }
        if (content != null)
        {
            // The text goes after every attribute, because no attribute can be written once
            // content has started.
            writer.writeString(content);
        }

        writer.writeEndElement();
    }
}
