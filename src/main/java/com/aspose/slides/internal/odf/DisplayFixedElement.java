/*
 * Reads and writes an element with a text:display mode, a tri-state text:fixed flag and its own
 * text content. parseAttributes maps the two attributes through the name table, and parseElement
 * appends each text and whitespace run while skipping child elements. writeElement writes each
 * attribute only when its field differs from the unset value that reset assigns: 0 for display, -1
 * for fixed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DisplayFixedElement extends ElementBase3 {
    /**
     * Code from DisplayValueConverter; 0 means unset and suppresses text:display.
     */
    private int display;
    // -1 when unset, otherwise 0 (false) or 1 (true)
    private byte fixed;
    /**
     * Null until the first text run is seen; when it is null, nothing is written between the tags.
     */
    private String text;

    /**
     * text:display is case 0 and text:fixed is case 1 in both attribute switches.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:display", "text:fixed");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured up front because the loop ends only at an end tag with this local name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // An empty element has no content and no end tag, so the loop must not start.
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


            // Child elements carry nothing for this class; skip passes over each whole subtree, so
            // nested end tags never reach the test above.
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
            // Tried by local name first; if that misses, status 0 leads to the qualified-name
            // lookup.
            switch(attributeNames.lookup(reader.getLocalName())) {
                case 0:
                    display = DisplayValueConverter.parse(reader.getValue());
                    break;
                case 1:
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
                        display = DisplayValueConverter.parse(reader.getValue());
                        break;
                    case 1:
                        fixed = parseTriState(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element so that parseElement's isEmptyElement check sees the
        // element, not an attribute.
        reader.moveToElement();
    }

    public DisplayFixedElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DisplayFixedElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These are the markers writeElement tests, so a display code that parses to 0 is written
        // exactly as if it were unset.
        display = 0;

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

        if (display != 0) {
            writer.writeUriAttribute("text:display", DisplayValueConverter.format(display));
        }

        // A fixed value of 1 writes "true" and any other set value writes "false".
        if (fixed != -1) {
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        }

        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
