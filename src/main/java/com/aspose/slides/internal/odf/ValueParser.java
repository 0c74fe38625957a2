/*
 * Parses and writes an element whose only content is a numeric val attribute. readAttributes
 * converts val with the inherited parseDouble. parseElement then skips every child, because the
 * name table has no child cases. writeElement writes val back with
 * XmlValueConverter.doubleToString. reset sets the value to NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueParser extends ElementBase3 {
    private double value;
    @Override
    protected void parseElement(XmlReader xmlReader) {
        String startName = xmlReader.getLocalName();
        readAttributes(xmlReader );
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // A true value stops the next read() from stepping past the node that skip() has already
        // moved to. The isEof check ends the loop at end of input.
        boolean ignoreNext = false;
        // Read child nodes until the matching end element (node type 15)
        while ((ignoreNext && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), startName)) {
                break;
            }
            ignoreNext = false;
            switch (xmlReader.getNodeType()) {
                case XmlReader.ELEMENT:
                    // valueNames holds only the attribute name, so every child element reaches the
                    // default branch and is skipped.
                    switch (valueNames.indexOf(xmlReader.getLocalName())) {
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
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (valueNames.indexOf(xmlReader.getName())) {
                case 0:
                    // Matched first by the name as written, then by the qualifiedName form below.
                    // A later matching attribute overwrites an earlier value.
                    value = parseDouble(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed) {
                switch (valueNames.indexOf(qualifiedName(xmlReader))) {
                    case 0:
                        value = parseDouble(xmlReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element, so that isEmptyElement in parseElement tests the
        // element rather than the val attribute.
        xmlReader.moveToElement();
    }

    public ValueParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public ValueParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // NaN is the starting value. writeElement has no check for it, so val is written whatever
        // value it holds.
        value = java.lang.Double.NaN;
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
        writer.writeUriAttribute("val", XmlValueConverter.doubleToString(value));
        writer.writeEndElement();
    }

    private static final AttributeNameTable valueNames = new AttributeNameTable("val");
}
