/*
 * Reads and writes an element whose only data is a v attribute holding an unsigned 32-bit number.
 * parseElement reads the attributes first, then walks any child elements only to skip them, and
 * stops at the matching end tag. writeElement emits the start tag, v, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CellValue extends ElementBase3 {
    /**
     * Kept in a long so the full unsigned 32-bit range fits. reset leaves it alone, so an instance
     * with no v attribute keeps the field default 0 and writes v="0".
     */
    private long value;

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "v"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        {
            boolean _skipReading = false;

            // reader.skip() already leaves the reader on the node after the skipped subtree.
            // _skipReading therefore suppresses one read() that would step past that node, and the
            // isEof check ends the loop if the skip reached the end of input.
            while ((_skipReading && !reader.isEof()) || reader.read()) {
                _skipReading = false;

                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    break;
                }

                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // The table holds only attribute names and the switch has no case, so every
                    // child element is skipped.
                    switch (attributeNames.lookup(reader.getName())) {
                        default: {
                            reader.skip();
                            _skipReading = true;
                        }
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean done = true;

            // A match on the local name settles the attribute; only an unmatched one gets a second
            // lookup by the name from qualifiedName.
            switch (attributeNames.lookup(reader.getLocalName())) {
                // v
                case 0: {
                    // The mask keeps the low 32 bits, e.g. a parsed -1 becomes 4294967295 and
                    // 4294967296 becomes 0.
                    value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                }
                break;

                default: {
                    done = false;
                }
                break;
            }

            if (done) {
                continue;
            }

            switch (attributeNames.lookup(qualifiedName(reader))) {
                // v
                case 0: {
                    value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                }
                break;
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // the child loop in parseElement act on the element itself.
        reader.moveToElement();
    }

    public CellValue(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public CellValue() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        writer.writeUriAttribute("v", XmlValueConverter.uintToString(value));

        writer.writeEndElement();
    }
}
