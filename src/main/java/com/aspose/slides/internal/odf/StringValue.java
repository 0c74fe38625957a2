/*
 * Models a single string point: an unsigned idx attribute and a text value taken from the
 * element's content. Parsing reads idx, then takes the one node after the start tag as the value.
 * writeElement writes idx, followed by the value as text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StringValue extends ElementBase3 {

    public StringValue(com.aspose.slides.ms.System.Xml.XmlReader oXmlReader) {
        parseFrom(oXmlReader);
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        r.getLocalName();
        readAttributes(r);
        // A self-closing point has no content, so val stays as it was, which is null in a new
        // instance.
        if (r.isEmptyElement()) return;

        // The element's text content is the value.
        r.read();
        // Only the single node after the start tag is read: for <cx:pt idx="0">abc</cx:pt>, val
        // becomes "abc".
        this.val = r.getValue();
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (nameIndex.indexOf(r.getName())) {
                case 0:
                    // The mask keeps the low 32 bits, so "5" gives 5 and "-1" gives 4294967295.
                    this.idx = XmlValueConverter.parseLong(r.getValue()) & 4294967295L;
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (nameIndex.indexOf(qualifiedName(r))) {
                    case 0:
                        this.idx = XmlValueConverter.parseLong(r.getValue()) & 4294967295L;
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element before parseElement checks isEmptyElement and reads
        // the content.
        r.moveToElement();
    }

    public StringValue() {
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
    public void writeElement(String prefix, UriMappingWriter r, String localName) {
        r.writeStartElement(prefix, localName, null);

        // idx is always written, as 0 when it was never parsed or set.
        r.writeAttributeString("idx", XmlValueConverter.uintToString(this.idx));

        r.writeString(this.val);

        r.writeEndElement();
    }

    private long idx;
    private String val;
    private static final AttributeNameTable nameIndex;
    public final long getIdx() {
        return idx;
    }

    public final void setIdx(long value) {
        idx = value;
    }

    public final String getVal() {
        return val;
    }

    public final void setVal(String value) {
        val = value;
    }

    static {
        // idx is the only name in the table, at index 0, and both lookups in readAttributes use
        // it.
        nameIndex = new AttributeNameTable("idx");
    }

    public static abstract class ValueAppender extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class ValueAdder extends com.aspose.slides.ms.System.Delegate {
        public abstract StringValue create();
    }
}
