/*
 * Reads past an element without storing anything from it: attributes are left alone, child
 * elements are skipped whole, and other nodes are passed over until the element's end tag. On
 * output writeElement produces only an empty element with the given namespace and name, so nothing
 * read is carried through.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainWriter extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        final String elementName = reader.getLocalName();
        // Because skipAttributes never moves the reader, it is still on the element when
        // isEmptyElement is checked.
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader was already advanced by skip()
        boolean isNotProcessed = false;
        // The flag avoids calling read() straight after skip(), which has already moved to the
        // next node; non-element nodes are ignored.
        while (isNotProcessed && !reader.isEof() || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                return;
            }
            isNotProcessed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // With no case besides default, each child element is skipped regardless of its
                // name.
                switch (PlainWriter.ATTRIBUTE_MATCHER.indexOf(reader.getLocalName())) {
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

    public PlainWriter(final XmlReader reader) {
        this.parseFrom(reader);
    }

    public PlainWriter() {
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
        // Writes only an empty element, with no attributes.
        writer.writeStartElement(namespace, name, null);
        writer.writeEndElement();
    }

    static {
        ATTRIBUTE_MATCHER = new AttributeNameTable("");
    }

    private static final AttributeNameTable ATTRIBUTE_MATCHER;
}
