/*
 * Holds one val attribute as an int, converted to and from text by NumberUnits. reset sets value
 * to defaultValue, the int that NumberUnits.parseUnit gives for "percentage". Children are
 * skipped, and writeElement always writes val, even when it equals defaultValue.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PercentageElement extends ElementBase3 {
    private int value;
    /**
     * Computed once when the class loads; reset copies it into value.
     */
    public static final int defaultValue = NumberUnits.parseUnit("percentage");

    private static final AttributeNameTable valueKey = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after each skip, because skip leaves the reader on the next node, so the loop tests
        // that node instead of reading past it.
        boolean processed = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((processed && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), localName))
                break;
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No case is handled, so every child element is skipped.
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
            // Only the qualifiedName form is looked up, with no local-name pass first; a match
            // parses the text with NumberUnits.parseUnit, and a repeated val keeps the last value
            // read.
            switch (valueKey.lookup(qualifiedName(reader))) {
                case 0:
                    value = NumberUnits.parseUnit(reader.getValue());
            }
        }
        // Puts the reader back on the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public PercentageElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public PercentageElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        value = defaultValue;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // There is no default check, so a value equal to defaultValue is still written.
        writer.writeUriAttribute("val", NumberUnits.formatUnit(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
