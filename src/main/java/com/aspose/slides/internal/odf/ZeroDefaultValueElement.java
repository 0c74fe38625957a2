/*
 * Holds one enumerated value carried by the "val" attribute of an element, converted to and from
 * its name through ValueEnum, with the entry parsed from "zero" as the default. Parsing reads the
 * attributes, then skips every child element up to the matching end tag. Writing emits an empty
 * element and leaves the attribute out while the value still equals that default. reset sets the
 * default, and the reader-based constructor parses through parseFrom.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ZeroDefaultValueElement extends ElementBase3 {
    private int value;
    /**
     * Computed once when the class loads, from the name "zero"; reset and writeElement both
     * compare against it.
     */
    public static final int zeroValue = ValueEnum.parse("zero");
    private static final AttributeNameTable names = new AttributeNameTable("val");

    public abstract static class ValueBase extends DelegateBase {
    }

    public abstract static class Factory extends DelegateBase {
        public abstract ZeroDefaultValueElement create();
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // After skip() the reader already stands on the next node
        while ((skipRead && !(reader.isEof())) || reader.read()) {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
                break;
            }

            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            switch (names.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Cleared to 0 when the plain name is not in the table, which triggers a second lookup
            // using the attribute's qualified name.
            int index = 1;

            // Namespace declarations are not element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (names.indexOf(reader.getName())) {
                case 0:
                    value = ValueEnum.parse(reader.getValue());
                    break;

                default:
                    index &= 0;
                    break;
            }

            if (index != 0) {
                continue;
            }

            switch (names.indexOf(qualifiedName(reader))) {
                case 0:
                    value = ValueEnum.parse(reader.getValue());
                    
                default:
                    break;
            }
        }
        // Moves back from the attribute to the element, so the caller's isEmptyElement check sees
        // the element itself.
        reader.moveToElement();
    }

    public ZeroDefaultValueElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ZeroDefaultValueElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        value = zeroValue;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);

        // The default "zero" is not written
        if (value != zeroValue) {
            // ValueEnum.toName turns the stored int back into its attribute text.
            xmlWriter.writeUriAttribute("val", ValueEnum.toName(value));
        }

        xmlWriter.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
