/*
 * Holds the bar direction of a chart as an int code taken from the val attribute through
 * BarDirConverter, and writes it back as one element with a single val attribute. Child elements
 * are never stored: reading skips every one of them. The value starts from the conversion of "col"
 * and is replaced when a val attribute is read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BarDirElementData extends ElementDataBase {
    public BarDirElementData(XmlReader reader) {
        readFrom(reader);
    }
    public BarDirElementData() {
        initialize();
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop can stop at the end tag with this same local name after the reader has
        // moved.
        final String name = reader.getLocalName();

        // Parse attributes.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Parse elements until the end (node type 15) of this element; node type 1 starts an element.
        boolean skipRead = false;
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            skipRead = false;
            int tokenType = reader.getNodeType();

            if (tokenType == 1) {
                // Process each element depending on name.
                switch (valAttributeName.indexOf(reader.getLocalName())) {
                    // The switch has no cases, so every child element is skipped whole, leaving
                    // the reader on the following node and suppressing the next read().
                    default:
                        // Unknown content type.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Looks each attribute up first by its name and, failing that, by qualifiedName; only "val" is
     * recognised, and a later val overwrites an earlier one.
     */
    private void readAttributes(XmlReader reader) {
        // Process attributes.
        while (reader.moveToNextAttribute()) {
            String inputNs;

            inputNs = reader.getPrefix();

            // Skip namespace declarations.
            if ("xmlns".equals(inputNs)) {
                continue;
            }
            {
                boolean handled = true;

                switch (valAttributeName.indexOf(reader.getName())) {
                    case 0: {
                        value = BarDirConverter.parse(reader.getValue());
                        break;
                    }
                    default:
                        handled = false;
                        break;
                }

                if (!handled) {
                    // Second lookup for attributes whose getName is not "val" but whose
                    // qualifiedName form is; all other attributes are ignored.
                    switch (valAttributeName.indexOf(qualifiedName(reader))) {
                        case 0: {
                            value = BarDirConverter.parse(reader.getValue());
                            continue;
                        }
                        default:
                            continue;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the read loop need to operate on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // The default is whatever BarDirConverter maps "col" to, and it stays in effect unless a
        // val attribute overwrites it.
        value = BarDirConverter.parse("col");
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeElement(String inputNs, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(inputNs, name, null);

        // The val attribute is always written, even when the value equals the default.
        writer.writeUriAttribute("val", BarDirConverter.format(value));

        writer.writeEndElement();
    }

    private int value;


    public final int getValue() { return value; }
    public final void setValue(int value) { this.value = value; }
    private static final AttributeNameTable valAttributeName = new AttributeNameTable("val");
}
