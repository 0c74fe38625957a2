/*
 * Represents an element with no attributes and no content of its own. Parsing skips every child
 * element up to the matching end tag, and writing emits an empty element under the name and
 * namespace the caller supplies.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElement4 extends ElementBase3 {

    @Override
    protected void parseElement(XmlReader reader) {
        // The name is kept so the loop can recognise this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean unknownDetected = false;
        // After skip the reader already stands on the next node, so the flag stops a further read
        // that would pass over it.
        while ((unknownDetected && !reader.isEof()) || reader.read()) {
            unknownDetected = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // The switch has only a default branch, so each child element is skipped whatever the
            // table lookup returns.
            switch (elementNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    unknownDetected = true;
                    break;
            }
        }
    }

    /**
     * Attributes are neither stored nor stepped through, so the reader stays on the element for
     * the isEmptyElement check in parseElement.
     */
    private void readAttributes(XmlReader reader) {
    }

    public PlainElement4(XmlReader reader) {
        parseFrom(reader);
    }

    public PlainElement4() {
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
    public void writeElement(String nodeName, UriMappingWriter writer, String nodeUri) {
        writer.writeStartElement(nodeName, nodeUri, null);
        writer.writeEndElement();
    }

    private static final AttributeNameTable elementNames = new AttributeNameTable(new String[]{
            ""
    });

}
