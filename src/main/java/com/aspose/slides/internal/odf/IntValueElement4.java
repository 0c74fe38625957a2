/*
 * Holds one integer from a val attribute, parsed and formatted with IntConverter2. parseElement
 * reads the attribute, then skips every child element up to the element's own end tag. Unlike the
 * elements here that have a default, writeElement always emits val, so 0 is written out rather
 * than implied.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement4 extends ElementBase3 {
    private int value;

    private static final AttributeNameTable valueKey = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after each skip, because skip leaves the reader on the next node, which the loop
        // must test without another read.
        boolean processed = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((processed && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), localName))
                break;
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No case is handled, so every child element is skipped whatever its name.
                switch (valueKey.lookup(reader.getName())) {
                    default:
                        reader.skip();
                        processed = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean processed = false;
            // The local name is matched first and the qualifiedName form only as a fallback; a
            // repeated val keeps the last value read.
            switch (valueKey.lookup(reader.getLocalName())) {
                case 0:
                    processed = true;
                    value = IntConverter2.parse(reader.getValue());
                    break;
            }
            if (!processed) {
                switch (valueKey.lookup(qualifiedName(reader))) {
                    case 0:
                        value = IntConverter2.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public IntValueElement4(XmlReader reader) {
        this.parseFrom(reader);
    }

    public IntValueElement4() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // 0 is the starting value, but since writeElement has no default check it is still written
        // out.
        value = 0;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Example: a value of 0 still produces a val attribute holding IntConverter2.format(0).
        writer.writeUriAttribute("val", IntConverter2.format(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * Creator returns a new IntValueElement4; Callback declares no members beyond DelegateBase.
     */
    public static abstract class Creator extends DelegateBase {
        public abstract IntValueElement4 create();
    }
    public static abstract class Callback extends DelegateBase {
    }
}
