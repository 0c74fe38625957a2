/*
 * Reads an element with a presentation:name attribute and gathers its character content.
 * readAttributes records the name, after which parseElement concatenates every text and whitespace
 * node directly inside the element, skipping nested elements along with their content.
 * writeElement writes the name back and then the gathered text; the text is not exposed in any
 * other way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedTextWriter extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // Identifies the end tag that closes this element and stops the loop.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader was already advanced by skip()
        boolean isNotProcessed = false;
        // skip() already advances the reader, so the flag suppresses the read() that would
        // otherwise pass over a node.
        while (isNotProcessed && !reader.isEof() || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                return;
            }
            isNotProcessed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only the default branch exists, so nested elements and their text are always
                // discarded; "x<y>z</y>w" collects "xw".
                switch (NamedTextWriter.NAME_ATTRIBUTE.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isNotProcessed = true;
                        continue;
                }
            } else {
                // text, whitespace or significant whitespace
                if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                    // Nodes are joined in the order they arrive; if none arrive, text remains
                    // null.
                    this.text = StringHelper.concat6(this.text, reader.getValue());
                    continue;
                }
                // Comments, CDATA and other node kinds are read past without being stored.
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
            switch (NamedTextWriter.NAME_ATTRIBUTE.indexOf(reader.getName())) {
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
                // Tried only when the written name missed; matching either way stores the name.
                switch (NamedTextWriter.NAME_ATTRIBUTE.indexOf(this.qualifiedName(reader))) {
                    case 0: { // presentation:name
                        this.name = reader.getValue();
                        continue;
                    }
                }
            }
        }
        // Leaves the reader on the element, as parseElement expects before it checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public NamedTextWriter(final XmlReader reader) {
        this.parseFrom(reader);
    }

    public NamedTextWriter() {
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
        // Text is written only when non-null, so an element read without character nodes comes
        // back with just its name.
        if (this.text != null) {
            writer.writeString(this.text);
        }
        writer.writeEndElement();
    }

    static {
        NAME_ATTRIBUTE = new AttributeNameTable("presentation:name");
    }

    private String name;
    private String text;
    private static final AttributeNameTable NAME_ATTRIBUTE;
}
