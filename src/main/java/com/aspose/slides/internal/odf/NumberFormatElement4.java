/*
 * Reads and writes an ODF element carrying a style:num-format string, a style:num-letter-sync
 * tri-state and its text content. The reader constructor goes through the attributes first,
 * returns to the element, then collects text and whitespace until the matching end tag while
 * skipping children. writeElement emits each attribute only when it differs from its unset marker,
 * null for the format and -1 for the sync flag, and then writes the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormatElement4 extends ElementBase3 {
    private String formatName; // attribute -- style:num-format
    /**
     * -1 means unset, as set by reset. writeElement writes 1 as true and any other value as false.
     */
    private byte letterSync; // attribute -- style:num-letter-sync
    private String text; // text content

    //region AttributeNames
    private static final AttributeNameTable attrNames = new AttributeNameTable(
            "style:num-format",          //  0
            "style:num-letter-sync"       //  1
    );
    //endregion AttributeNames

    @Override
    @SuppressWarnings("Duplicates")
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element ends here, leaving text null so nothing is written as content.
        if (reader.isEmptyElement()) return;
        boolean doNotRead = false;
        // after a skip the reader already stands on the next node
        while (((doNotRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            doNotRead = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    // No child names are listed, so every child element is skipped whole and the
                    // loop resumes from the node after it without another read.
                    switch (attrNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            doNotRead = true;
                            break;
                    }
                    break;
                case XmlReader.WHITESPACE:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                case XmlReader.TEXT:
                    // Each content node is appended to what came before, so text split by a
                    // skipped child is joined without the child.
                    text = StringHelper.concat6(text, reader.getValue());
                    break;
            }
        }
    }

    @SuppressWarnings("Duplicates")
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are never stored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognizedAttr = true;

            switch (attrNames.indexOf(reader.getName())) {
                case 0: // style:num-format
                    formatName = reader.getValue();
                    break;

                case 1:
                    letterSync = parseTriState(reader.getValue());
                    break;

                default:
                    recognizedAttr = false;
                    break;
            }
            // retry with the attribute name resolved by the base class
            if (!recognizedAttr)
                switch (attrNames.indexOf(qualifiedName(reader))) {
                    case 0: // style:num-format
                        formatName = reader.getValue();
                        break;

                    case 1:
                        letterSync = parseTriState(reader.getValue());
                        break;

                    default:
                        break;
                }

        }
        // Returns to the element node so that parseElement's isEmptyElement check refers to the
        // element, not to its last attribute.
        reader.moveToElement();
    }

    public NumberFormatElement4(XmlReader reader) {
        parseFrom(reader);
    }

    public NumberFormatElement4() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // formatName gets no default and stays null until read, so only the sync flag needs a
        // marker here.
        letterSync = -1; // Default value
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    //region Write To Xml
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (formatName != null)
            writer.writeUriAttribute("style:num-format", formatName);
        if (letterSync != -1)
            writer.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");

        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }
    //endregion Write To Xml

}
