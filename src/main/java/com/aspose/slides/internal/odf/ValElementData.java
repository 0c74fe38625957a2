/*
 * Holds one integer from a "val" attribute, parsed and formatted by IntValueConverter, and writes
 * it back as an element that always carries val. Child elements are skipped while parsing. The
 * attribute is matched by local name first, then by the name from qualifiedName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValElementData extends ElementBase3 {
    // <summary>
    // Delegate invoked when a new 'ValElementData' parsed.
    // </summary>
    public abstract static class ValElementSetter extends Delegate {
    }

    // <summary>
    // Factory providing new instances of 'ValElementData' class.
    // </summary>
    public abstract static class ValElementFactory extends Delegate {
        public abstract ValElementData create();
    }

    private int value;

    private static final AttributeNameTable elementNames = new AttributeNameTable("val");



    @Override
    protected void parseElement(XmlReader reader) {
        // After skip() the reader is already on the next node, so read keeps the loop from calling
        // read() again; the loop ends at the end tag named like start.
        boolean read = false;
        String start = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // node type 15 is an end element, 1 is an element
        while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), start))) {
            read = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.lookup(reader.getName())) {
                    default:
                        reader.skip();
                        read = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they never match "val".
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            boolean parsed = true;
            switch (elementNames.lookup(reader.getLocalName())) {
                case 0:
                    this.value = IntValueConverter.parse(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            // This fallback runs only when the local-name lookup did not match "val".
            if (!parsed)
                switch (elementNames.lookup(qualifiedName(reader))) {
                    case 0:
                        this.value = IntValueConverter.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
        }

        // Moves the reader back to the element so parseElement can test isEmptyElement and read
        // the children.
        reader.moveToElement();
    }

    public ValElementData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ValElementData() {
        initDefaults();
    }

    /**
     * reset sets nothing here, so value is left as it is.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected  void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // val is written for every value, 0 included, so the element never appears without it.
        writer.writeUriAttribute("val", IntValueConverter.format(value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
