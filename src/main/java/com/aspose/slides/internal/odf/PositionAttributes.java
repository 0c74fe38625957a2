/*
 * Reads and writes an element with an integer number:position attribute and text content. Parsing
 * converts the attribute with XmlValueConverter, skips child elements, and joins every text,
 * whitespace and significant-whitespace node onto text in document order. writeElement always
 * emits number:position, even when it is 0, after making sure the text namespace has a prefix. The
 * collected text is written only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PositionAttributes extends ElementBase3
{
    private int position;
    private String text;

    /**
     * Child element names are matched against this table, but that switch has only a default
     * branch, so the table matters only for the attribute.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable positionKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("number:position");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String closeTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readSkipped = false;

        // After skip() the reader already stands on the following node, so read() is not called
        // again unless the skip reached end of file.
        while ((readSkipped == true && !reader.isEof() || reader.read()) &&
                !(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), closeTagName)))
        {
            readSkipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT /* XmlNodeType.Element */)
            {
                switch (positionKeys.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        readSkipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.TEXT /* XmlNodeType.Text */ || reader.getNodeType() == XmlReader.WHITESPACE /* XmlNodeType.Whitespace */ || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE /* XmlNodeType.SignificantWhitespace */)
            {
                // Each text or whitespace node is appended to what has been collected so far, so
                // text split across several nodes ends up as one string.
                text = com.aspose.slides.ms.System.StringHelper.concat6(text, reader.getValue());
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean handled = true;

        while(reader.moveToNextAttribute() == true)
        {
            if("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            handled = true;
            switch(positionKeys.indexOf(reader.getName()))
            {
                case 0:
                    // The attribute text is converted to an int with no range check; when the
                    // attribute is absent, the field keeps its prior value.
                    position = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                // For attributes whose reader name missed the table, the lookup is retried under
                // qualifiedName(reader); names that still miss are ignored.
                switch (positionKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        position = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element before parseElement calls isEmptyElement.
        reader.moveToElement();
    }

    /**
     * These are empty abstract Delegate subclasses nested here with no members of their own.
     */
    public abstract static class PositionInfo extends com.aspose.slides.ms.System.Delegate { }

    public abstract static class PositionData extends com.aspose.slides.ms.System.Delegate { }

    public PositionAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public PositionAttributes() {
        this.initDefaults();
    }

    /**
     * Nothing is cleared here, so position and text keep whatever values they held.
     */
    @Override
    protected void reset() { }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The text namespace is declared under the odftext prefix only when the writer has no
        // prefix bound to it.
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
        {
            writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }

        // The position is written unconditionally, so a position of 0 appears as "0".
        writer.writeUriAttribute("number:position", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(position));
        if (text != null)
        {
            // The collected text becomes the element content, written after the attributes and
            // before the end tag.
            writer.writeString(text);
        }

        writer.writeEndElement();
    }
}
