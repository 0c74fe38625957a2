/*
 * Reads an element carrying a presentation:name attribute and collects its character content.
 * readAttributes stores the name, then parseElement appends each text or whitespace node that is a
 * direct child to text, skipping child elements whole. getText exposes the collected string, and
 * writeElement writes the name back followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedTextParser extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // Kept to recognise this element's own end tag, which ends the loop.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader was already advanced by skip()
        boolean isNotProcessed = false;
        // The flag stops read() from being called right after skip(), which has already left the
        // reader on the next node.
        while (isNotProcessed && !reader.isEof() || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                return;
            }
            isNotProcessed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has only a default branch, so every child element is skipped along
                // with its text; content "ab<x>cd</x>ef" yields "abef".
                switch (NamedTextParser.NAME_ATTRIBUTE.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isNotProcessed = true;
                        continue;
                }
            } else {
                // text, whitespace or significant whitespace
                if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                    // Pieces arrive as separate nodes and are joined in document order; text stays
                    // null when no such node appears.
                    this.text = StringHelper.concat6(this.text, reader.getValue());
                    continue;
                }
                // Any other node type, such as a comment or a CDATA section, contributes nothing.
                continue;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            final String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            boolean isRead = true;
            switch (NamedTextParser.NAME_ATTRIBUTE.indexOf(reader.getName())) {
                case 0: { // presentation:name
                    this.name = reader.getValue();
                    break;
                }
                default: {
                    isRead = false;
                    break;
                }
            }
            if (!isRead) {
                // Second lookup, using the name from qualifiedName, when the written name did not
                // match presentation:name.
                switch (NamedTextParser.NAME_ATTRIBUTE.indexOf(this.qualifiedName(reader))) {
                    case 0: { // presentation:name
                        this.name = reader.getValue();
                        continue;
                    }
                }
            }
        }
        // Puts the reader back on the element so isEmptyElement is asked about the element, not an
        // attribute.
        reader.moveToElement();
    }

    public NamedTextParser(final XmlReader reader) {
        this.parseFrom(reader);
    }

    public NamedTextParser() {
        this.initDefaults();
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
    public void writeElement(final String namespace, final UriMappingWriter writer, final String name) {
        writer.writeStartElement(namespace, name, null);
        writer.writeUriAttribute("presentation:name", this.name);
        // With null text, only the start tag, the name attribute and the end tag are written.
        if (this.text != null) {
            writer.writeString(this.text);
        }
        writer.writeEndElement();
    }

    /**
     * Returns the concatenated content, or null if parsing found no text or whitespace nodes or
     * the object was built with the empty constructor.
     */
    public final String getText() {
        return this.text;
    }

    static {
        NAME_ATTRIBUTE = new AttributeNameTable("presentation:name");
    }

    private String name;
    private String text;
    private static final AttributeNameTable NAME_ATTRIBUTE;
}
