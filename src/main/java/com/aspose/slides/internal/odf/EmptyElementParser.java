/*
 * Reads an element while keeping none of its content, then writes it back as a bare start and end
 * tag. parseElement consumes the whole subtree, so the caller's reader ends on this element's
 * closing tag. writeElement ignores everything that was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElementParser extends ElementBase3 {

	private static final AttributeNameTable emptyNames = new AttributeNameTable("");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no closing tag, so reading on would walk into the parent's
        // remaining content.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean abandoned = false;
        // The loop ends when read() returns false at end of input, or on an end tag whose local
        // name equals parentName, which is this element's own closing tag.
        while ((abandoned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
            abandoned = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has only a default branch, so every child element is skipped whatever
                // index the table returns.
                switch (EmptyElementParser.emptyNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        abandoned = true;
                        break;
                }	// switch
            }
        }	// while
    }

    private void readAttributes(XmlReader reader) {

    }

    public EmptyElementParser(XmlReader reader) {
        parseFrom(reader);
    }

    public EmptyElementParser() {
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
        writer.writeEndElement();
    }
}
