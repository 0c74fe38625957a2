/*
 * Reads and writes an element that holds a duration and its text. The element has a tri-state
 * text:fixed flag, a style:data-style-name, a text:duration parsed into a TimeSpan, and its
 * concatenated text content. parseAttributes fills the fields, then parseElement collects the text
 * and skips any child element. writeElement emits only the fields that differ from their unset
 * markers: -1 for fixed and emptyDuration for duration, both set in reset, and null for the
 * strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataStyleDurationElement extends ElementBase3 {
    // -1 when unset, otherwise 0 (false) or 1 (true)
    private byte fixed;
    private String styleName;
    /**
     * Filled in place with copyTo; a value equal to emptyDuration means unset.
     */
    private com.aspose.slides.ms.System.TimeSpan duration = new com.aspose.slides.ms.System.TimeSpan();
    private String text;

    /**
     * Marks an absent duration: a parsed text:duration of zero equals it and is therefore not
     * written back.
     */
    public final static com.aspose.slides.ms.System.TimeSpan emptyDuration = com.aspose.slides.ms.System.TimeSpan.Zero.copy();

    /**
     * The position of each name gives its switch case: text:fixed is 0, style:data-style-name is 1
     * and text:duration is 2.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:fixed", "style:data-style-name", "text:duration");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // A self-closing element has no end tag for the loop to find, so parsing ends after the
        // attributes.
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


            // Every child element is skipped whole, so only this element's own end tag can end the
            // loop.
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
                // Text and whitespace runs are appended in reading order.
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
            // The first lookup is by local name; status 0 sends the attribute on to the
            // qualified-name lookup below.
            switch(attributeNames.lookup(reader.getLocalName())) {
                case 0:
                    fixed = parseTriState(reader.getValue());
                    break;
                case 1:
                    styleName = reader.getValue();
                    break;
                case 2:
                    // The result of parseDuration is copied into the existing duration object
                    // rather than replacing the field.
                    parseDuration(reader.getValue()).copyTo(duration);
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
                        break;
                    case 1:
                        styleName = reader.getValue();
                        break;
                    case 2:
                        parseDuration(reader.getValue()).copyTo(duration);
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public DataStyleDurationElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DataStyleDurationElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // -1 is the unset marker tested before text:fixed is written; styleName and text rely on
        // null instead.
        fixed = -1;

        emptyDuration.copyTo(duration);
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
        if (fixed != -1) writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

        if (styleName != null) writer.writeUriAttribute("style:data-style-name", styleName);

        // Compared with the marker, so only a nonzero duration produces text:duration, formatted
        // by formatDuration.
        if (com.aspose.slides.ms.System.TimeSpan.notEquals(duration, emptyDuration)) {
            writer.writeUriAttribute("text:duration", formatDuration(duration.copy()));
        }

        // Text goes after the attributes, just before the end tag.
        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
