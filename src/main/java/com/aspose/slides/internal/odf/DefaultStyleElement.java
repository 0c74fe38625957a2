/*
 * Parses and writes an element that keeps no data. Attribute reading does nothing, and every child
 * element is skipped because the lookup switch has only a default branch. Writing emits an empty
 * element under the given prefix and local name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DefaultStyleElement extends ElementBase3 {
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("");

    @Override
    protected void parseElement(XmlReader reader) {
        // Remembered so the loop ends at this element's own end tag rather than running on to the
        // end of input.
        final String nodeName = reader.getName();

        readAttributes(reader);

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
                        // Skips the whole child subtree, including any nested elements; setting
                        // the flag keeps the loop condition from calling read and passing over the
                        // node that follows.
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Never moves to an attribute, so no moveToElement call is needed before parseElement goes on.
     */
    private void readAttributes(XmlReader reader) {
    }

    public DefaultStyleElement(XmlReader reader) {
        parseFrom(reader);
    }

    public DefaultStyleElement() {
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

        // No attributes or children are held, so the element is always written empty.
        writer.writeEndElement();
    }
}
