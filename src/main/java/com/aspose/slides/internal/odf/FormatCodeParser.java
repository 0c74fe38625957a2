/*
 * Parses and writes an element that carries a number format code and a tri-state source-linked
 * flag, both as attributes. parseElement first reads the attributes through readAttributes, then
 * skips every child element because the name table has no case for children. writeElement writes
 * the format code unconditionally and the flag only when it holds something other than the -1 that
 * reset installs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormatCodeParser extends ElementBase3 {
    private String formatCode;
    /**
     * Tri-state byte: -1 means absent, 1 is written as "1", and any other value is written as "0".
     */
    private byte sourceLinked;
    @Override
    protected void parseElement(XmlReader xmlReader) {
        String startName = xmlReader.getLocalName();
        readAttributes(xmlReader );
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // A true value stops the next read() from stepping past the node that skip() has already
        // moved to.
        boolean ignoreNext = false;
        // Read child nodes until the matching end element (node type 15)
        while ((ignoreNext && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), startName)) {
                break;
            }
            ignoreNext = false;
            switch (xmlReader.getNodeType()) {
                case XmlReader.ELEMENT:
                    switch (formatNames.indexOf(xmlReader.getLocalName())) {
                        default:
                            xmlReader.skip();
                            ignoreNext = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // The reader reports namespace declarations as attributes, so they are passed over
            // rather than matched against the table.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (formatNames.indexOf(xmlReader.getName())) {
                case 0:
                    formatCode = xmlReader.getValue();
                    break;
                case 1:
                    sourceLinked = parseTriState(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            // A name that does not match as written is retried in the form returned by
            // qualifiedName; an attribute that matches neither is ignored.
            if (!parsed) {
                switch (formatNames.indexOf(qualifiedName(xmlReader))) {
                    case 0:
                        formatCode = xmlReader.getValue();
                        break;
                    case 1:
                        sourceLinked = parseTriState(xmlReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so that isEmptyElement
        // and the child loop in parseElement test the element and not an attribute.
        xmlReader.moveToElement();
    }

    public FormatCodeParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public FormatCodeParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        sourceLinked = -1;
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
        writer.writeUriAttribute("formatCode", formatCode);
        // Example: sourceLinked 1 writes sourceLinked="1", 0 writes "0", and -1 after reset leaves
        // the attribute out.
        if (sourceLinked != -1) {
            writer.writeUriAttribute("sourceLinked", sourceLinked == 1 ? "1" : "0" );
        }
        writer.writeEndElement();
    }

    public final String getFormatCode() {
        return formatCode;
    }

    public final void setFormatCode(String value) {
        formatCode = value;
    }

    public final byte getSourceLinked() {
        return sourceLinked;
    }

    public final void setSourceLinked(byte value) {
        sourceLinked = value;
    }

    /**
     * formatCode is index 0 and sourceLinked is index 1 when attributes are matched.
     */
    private static final AttributeNameTable formatNames = new AttributeNameTable("formatCode", "sourceLinked");

    public static abstract class FormatCodeSetter extends DelegateBase {
    
    }

    public static abstract class FormatCodeAccessor extends DelegateBase {
        public abstract FormatCodeParser create();
    }
}
