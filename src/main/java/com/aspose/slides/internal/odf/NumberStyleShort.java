/*
 * Parses and writes an element whose only data is a number:style attribute, stored as a
 * NumberStyleValues code; every child element is skipped. reset puts the style at the code of
 * "short", and writeElement leaves the attribute out when the style still equals that code. For
 * example, reading number:style="long" keeps a different code and writes it back through nameOf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberStyleShort extends ElementBase3 {
    private int style;

    /**
     * The code of "short" is resolved once when the class loads and serves as both the reset value
     * and the write-skip test.
     */
    public static final int SHORT_TYPE = NumberStyleValues.codeOf("short");
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable keys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("number:style");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String closeTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean readSkipped = false;

        // Once skip() has moved the reader past a child, the next pass does not call read() again
        // unless that skip reached end of file.
        while ((readSkipped == true && !reader.isEof() || reader.read()) &&
                !(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), closeTagName))) {
            readSkipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT /* XmlNodeType.Element */) {
                // The table lists only the attribute, so every child takes the default branch and
                // is skipped.
                switch (keys.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        readSkipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean handled = true;

        while (reader.moveToNextAttribute() == true) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            handled = true;
            switch (keys.indexOf(reader.getName())) {
                case 0:
                    style = NumberStyleValues.codeOf(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                // A name the reader reports in another form is retried via qualifiedName(reader);
                // names that still miss are ignored.
                switch (keys.indexOf(qualifiedName(reader))) {
                    case 0:
                        style = NumberStyleValues.codeOf(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element so parseElement can check isEmptyElement on the
        // element, not on an attribute.
        reader.moveToElement();
    }

    public NumberStyleShort(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public NumberStyleShort() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        style = SHORT_TYPE;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The default style is left implicit; any other code is written out by name.
        if (style != SHORT_TYPE) {
            writer.writeUriAttribute("number:style", NumberStyleValues.nameOf(style));
        }

        writer.writeEndElement();
    }
}
