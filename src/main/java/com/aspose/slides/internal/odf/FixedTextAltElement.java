/*
 * Reads and writes an element whose only attribute is the tri-state text:fixed flag and whose
 * content is plain text. parseAttributes sets the flag, and parseElement appends each text and
 * whitespace run into text while skipping child elements. writeElement writes the flag when it is
 * not -1, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedTextAltElement extends ElementBase3 {
    // -1 when unset, otherwise 0 (false) or 1 (true)
    private byte fixed;
    private String text;

    /**
     * A single entry, so index 0 is the only possible match and any other attribute is ignored.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:fixed");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept for the end-tag test, which compares local names ordinally.
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // A self-closing element has no content to read and no end tag to stop the loop.
        if (reader.isEmptyElement()) {
            return;
        }

        int handled = 0;

        // A skipped child leaves the reader on the next node, which is then handled without reading again.
        // Node types: 1 element, 3 text, 13 and 14 whitespace, 15 end element.
        while ((handled != 0 && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                break;
            }
            handled = 0;


            // Child elements are skipped whole, so their nested end tags never reach the test
            // above.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch(attributeNames.lookup(reader.getLocalName())) {

                    default:
                        reader.skip();
                        handled = 1;
                        continue;
                }
            }


            if (reader.getNodeType() == XmlReader.TEXT ||
                    reader.getNodeType() == XmlReader.WHITESPACE ||
                    reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Whitespace runs are appended too, so the text keeps the element's original
                // spacing.
                text = com.aspose.slides.ms.System.StringHelper.concat6(text, reader.getValue());
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        int status;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            status = 1;
            // Local name first; a miss sets status 0 so the qualified name is tried next.
            switch(attributeNames.lookup(reader.getLocalName())) {
                case 0:
                    fixed = parseTriState(reader.getValue());
                    break;
                default:
                    status = 0;
                    break;
            }

            // Not found by local name: try the qualified name
            if (status == 0) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        fixed = parseTriState(reader.getValue());
                    default:
                        break;
                }
            }
        }

        // Returns to the element node so that isEmptyElement in parseElement is asked of the
        // element.
        reader.moveToElement();
    }

    public FixedTextAltElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public FixedTextAltElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // -1 marks the flag as unset; text is left as it is, where null means no content.
        fixed = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // A fixed value of 1 writes "true" and any other set value writes "false".
        if (fixed != -1) {
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        }

        // Text follows the attribute, immediately before the end tag.
        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }
}
