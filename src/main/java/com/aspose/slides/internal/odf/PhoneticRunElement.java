/*
 * Reads and writes a phonetic run: two unsigned 32-bit byte positions from the sb and eb
 * attributes, and text from a t child element. parseElement reads the attributes, then gathers the
 * text of each t child and skips any other child. writeElement always writes both positions and
 * then the text as a t element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PhoneticRunElement extends ElementBase3 {
    /**
     * Both positions are masked to their low 32 bits when parsed and get no defaults in reset, so
     * they are written even when 0.
     */
    private long startByte;

    private long endByte;

    private String text;

    /**
     * Entry 0 is matched only as a child element name, and entries 1 and 2 only as attribute
     * names.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "t", "sb", "eb");

    @Override
    protected void parseElement(XmlReader firstArgument) {
        String localName = firstArgument.getLocalName();
        readAttributes(firstArgument);
        if (firstArgument.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node
        boolean readNext = false;
        do {
            if ((!readNext || firstArgument.isEof()) && !firstArgument.read()) {
                break;
            }
            readNext = false;
            switch (firstArgument.getNodeType()) {
                case XmlReader.ELEMENT:
                    int elementIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getLocalName());
                    switch (elementIndex) {
                        case 0:
                            // readString starts the text with the child's content; for a
                            // self-closing t the text stays as returned.
                            text = firstArgument.readString();
                            if (firstArgument.isEmptyElement()) {
                                break;
                            }
                            // Collect the text up to the closing tag
                            while (firstArgument.getNodeType() != XmlReader.END_ELEMENT) {
                                firstArgument.read();
                                text = com.aspose.slides.ms.System.StringHelper.concat(text, firstArgument.readString());
                            }
                            // readNext stays false, so the next pass reads the node after the t
                            // end tag.
                            break;
                        default:
                            firstArgument.skip();
                            readNext = true;
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(firstArgument.getLocalName(), localName)) {
                        return;
                    }
            }
        } while (true);
    }

    private void readAttributes(XmlReader firstArgument) {
        int attributeIndex;
        while (firstArgument.moveToNextAttribute()) {
            if ("xmlns".equals(firstArgument.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Only sb and eb are attributes; a t attribute falls through both switches and is
            // ignored.
            switch ((attributeIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getName()))) {
                case 1:
                    startByte = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(firstArgument.getValue())
                            & 4294967295L;
                    break;
                case 2:
                    endByte = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseLong(firstArgument.getValue()) & 4294967295L;
                    break;
                default:
                    handled = false;
            }
            if (!handled) {
                // Retry with the prefixed attribute name
                attributeIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(firstArgument));
                switch (attributeIndex) {
                    case 1:
                        startByte = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 2:
                        endByte = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                }
            }
        }
        // Returns to the element node so parseElement can test isEmptyElement.
        firstArgument.moveToElement();
    }

    public PhoneticRunElement(XmlReader firstArgument) {
        parseFrom(firstArgument);
    }

    public PhoneticRunElement() {
        initDefaults();
    }

    /**
     * No defaults are set: text and the positions keep their current field values until they are
     * parsed or set.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(uri, elementName, null);
        writer.writeUriAttribute("sb", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(startByte));
        writer.writeUriAttribute("eb", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(endByte));
        // The text goes out as a t child after the attributes; text is null when no t child was
        // read.
        writeTextElement("ssml", writer, "t", text, true);
        writer.writeEndElement();
    }

    /**
     * Delegate types that declare no members of their own.
     */
    public static abstract class PhoneticRunHandler extends DelegateBase {
    }

    public static abstract class PhoneticRunCallback extends DelegateBase {
    }
}
