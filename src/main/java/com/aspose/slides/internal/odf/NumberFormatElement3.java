/*
 * Reads and writes a number-format element with an optional format string, an optional letter-sync
 * flag and text content. parseElement reads the two attributes, then joins all text and whitespace
 * nodes up to the matching end tag and ignores child elements. writeElement writes each attribute
 * only when it is set, then the joined text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormatElement3 extends ElementBase3 {
    private String numFormat;
    /**
     * -1 means unset (reset assigns it); otherwise it holds the parseTriState result, and only 1
     * is written as "true".
     */
    private byte numLetterSync;
    private String contentText;

    private void readAttributes(XmlReader reader) {
        for(; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean recognized = true;
            // The raw attribute name is tried first and, on a miss, the name from qualifiedName,
            // so both spellings set the same field.
            switch(attributeNames.lookup(reader.getName())) {
                case 0:
                    numFormat = reader.getValue();
                    break;
                case 1:
                    numLetterSync = parseTriState(reader.getValue());
                    break;
                default:
                    recognized = false;
            }
            if (!recognized) {
                switch(attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        numFormat = reader.getValue();
                        break;
                    case 1:
                        numLetterSync = parseTriState(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public NumberFormatElement3(XmlReader reader) {
        parseFrom(reader);
    }

    public NumberFormatElement3() {
        initDefaults();
    }

    @Override protected void parseElement(XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);
        // An empty element gives no text, so contentText stays null and writeElement writes
        // nothing between the tags.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasEndElement = false;
        // When a skipped subtree has already moved the reader on, wasEndElement lets the loop test
        // the current node without calling read() again, unless the stream is at its end.
        while (wasEndElement && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(reader.getName(), startName)) {
                break;
            }
            wasEndElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds only attribute names, so every child element is skipped whole
                // and continue bypasses text collection for it.
                switch(attributeNames.lookup(reader.getName())) {
                    default:
                        reader.skip();
                        wasEndElement = true;
                        continue;
                }
            }
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE ||
                    reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Text is joined in document order; "1" then "2" give "12".
                contentText = StringHelper.concat(contentText, reader.getValue());
            }
        }
    }

    @Override protected void reset() {
        numLetterSync = -1;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        if (numFormat != null)
            writer.writeUriAttribute("style:num-format", numFormat);
        // As with numFormat, the attribute is left out entirely rather than written with a default
        // value.
        if (numLetterSync != -1)
            writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
        if (contentText != null)
            writer.writeString(contentText);
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable( "style:num-format", "style:num-letter-sync" );
}
