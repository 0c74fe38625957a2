/*
 * Consumes an element while keeping nothing from it. Its attributes are ignored, every child
 * element is skipped, and other nodes are read past until the matching end tag. writeElement emits
 * only an empty element under the given namespace and name, so content that was read is not
 * reproduced on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainParser extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        final String elementName = reader.getLocalName();
        // skipAttributes leaves the reader on the element itself, so isEmptyElement sees the
        // element without a moveToElement call.
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader was already advanced by skip()
        boolean isNotProcessed = false;
        // The flag keeps read() from running right after skip(), which already advanced the
        // reader; text nodes fall through this loop unstored.
        while (isNotProcessed && !reader.isEof() || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                return;
            }
            isNotProcessed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only a default branch exists, so every child element is skipped whatever its
                // name.
                switch (PlainParser.ATTRIBUTE_MATCHER.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isNotProcessed = true;
                        continue;
                }
            }
        }
    }

    private void skipAttributes(final XmlReader reader) {
    }

    public PlainParser(final XmlReader reader) {
        this.parseFrom(reader);
    }

    public PlainParser() {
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
        // No attributes or content are written between the start and end tags.
        writer.writeStartElement(namespace, name, null);
        writer.writeEndElement();
    }

    static {
        ATTRIBUTE_MATCHER = new AttributeNameTable("");
    }

    private static final AttributeNameTable ATTRIBUTE_MATCHER;
}
