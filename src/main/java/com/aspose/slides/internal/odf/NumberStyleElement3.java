/*
 * Reads and writes an element that carries a number:style code and an optional number:calendar
 * name. Attributes are matched by local name, then by qualifiedName, against a two-entry table,
 * and all child elements are skipped. reset sets the style to the code NumberStyleCodes gives for
 * short. writeElement omits number:style while the style still equals that code, and declares the
 * odfnum namespace before writing a calendar when no prefix is bound to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberStyleElement3 extends ElementBase3 {
    /**
     * Int code from NumberStyleCodes; shortStyle serves as both its default and the marker for
     * leaving number:style out on write.
     */
    private int styleCode;
    private String calendarName;

    /**
     * Parsed once when the class loads, then used both as the reset value and in the comparison
     * that omits number:style on write.
     */
    public static final int shortStyle = NumberStyleCodes.parse("short");
    /**
     * Index 0 is number:style and 1 is number:calendar; both switches in readAttributes follow
     * this order.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("number:style", "number:calendar");

    @Override
    protected void parseElement(XmlReader reader) {
        // Remembered so the loop ends at this element's own end tag.
        final String nodeName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no children or end tag, so reading further would consume the
        // parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // after a skip the reader already stands on the next node
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), nodeName)) {
                break;
            }

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                final String localName = reader.getName();

                switch (attributeKeys.indexOf(localName)) {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean parsed = true;
            switch (attributeKeys.indexOf(reader.getLocalName())) {
                case 0:
                    // The text becomes an int code through NumberStyleCodes.parse, and
                    // writeElement turns it back with format.
                    styleCode = NumberStyleCodes.parse(reader.getValue());
                    break;

                case 1:
                    calendarName = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!parsed) {
                // No default branch here: a name that misses both lookups is ignored, and a
                // repeated attribute overwrites the earlier value.
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 0:
                        styleCode = NumberStyleCodes.parse(reader.getValue());
                        break;

                    case 1:
                        calendarName = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader to the element node so parseElement's empty check applies to the
        // element and not to an attribute.
        reader.moveToElement();
    }

    public NumberStyleElement3(XmlReader reader) {
        parseFrom(reader);
    }

    public NumberStyleElement3() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // With this default, an instance whose style is never changed writes no number:style
        // attribute.
        styleCode = shortStyle;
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

        // Example: if the parsed text maps to the same code as short, the attribute is left out on
        // write even though it was present in the input.
        if (styleCode != shortStyle) {
            writer.writeUriAttribute("number:style", NumberStyleCodes.format(styleCode));
        }
        if (calendarName != null) {
            // declare the data style namespace if it is not in scope yet
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
                writer.writeAttribute("xmlns", "odfnum", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            }
            writer.writeUriAttribute("number:calendar", calendarName);
        }

        writer.writeEndElement();
    }
}
