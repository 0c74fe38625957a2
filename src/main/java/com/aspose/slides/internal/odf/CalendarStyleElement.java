/*
 * Reads and writes an element whose only kept data is the number:calendar attribute. Parsing first
 * scans the attributes, matching each by local name and then by qualifiedName, and stores the
 * calendar value. Every child element is skipped, because the lookup switch has only a default
 * branch. Writing emits the start tag, declares the data style namespace under the odfnum prefix
 * when no prefix is bound to it, adds number:calendar only when a value is held, and closes the
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CalendarStyleElement extends ElementBase3 {
    private String calendarName;
    /**
     * Holds a single key, so index 0 is number:calendar and no other name can reach case 0 in
     * readAttributes.
     */
    private static final AttributeNameTable calendarKeys = new AttributeNameTable("number:calendar");

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag; nested elements with the same name
        // are skipped whole, so they cannot end the loop early.
        final String nodeName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no content or end tag, so reading on would consume nodes that
        // belong to the parent.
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

                switch (calendarKeys.indexOf(localName)) {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Only an attribute named exactly xmlns is passed over; prefixed declarations such as
        // xmlns:number still go through both lookups.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean parsed = true;
            switch (calendarKeys.indexOf(reader.getLocalName())) {
                case 0:
                    calendarName = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!parsed) {
                // A name that misses both lookups is ignored and leaves calendarName as it was; a
                // repeated match overwrites the earlier value.
                switch (calendarKeys.indexOf(qualifiedName(reader))) {
                    case 0:
                        calendarName = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and the read loop in parseElement start from the element.
        reader.moveToElement();
    }

    public CalendarStyleElement(XmlReader reader) {
        parseFrom(reader);
    }

    public CalendarStyleElement() {
        initDefaults();
    }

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
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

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
