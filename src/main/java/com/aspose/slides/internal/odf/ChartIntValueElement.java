/*
 * Holds one unsigned 16-bit number carried by the "val" attribute of a chart element, with 100 as
 * its default. Parsing reads the attributes first, then consumes and skips any child content up to
 * the matching end tag. Writing emits an empty element and leaves the attribute out while the
 * value equals the default. The reader-based constructor parses through the base class's
 * parseFrom, while the no-argument one calls initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ChartIntValueElement extends ElementBase3 {

    public abstract static class ValueBase extends DelegateBase {
    }

    public abstract static class Factory extends DelegateBase {
        public abstract ChartIntValueElement create();
    }

    /**
     * Stored as an int but parsed from an unsigned short, so parsed values lie in 0..65535;
     * setValue accepts any int.
     */
    private int value;

    private static final AttributeNameTable names = new AttributeNameTable ("val");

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

            // The switch has only a default branch, so every child element is skipped; skipRead
            // then keeps the loop condition from calling read() a second time.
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
            // Starts at 1 and is cleared when the plain attribute name is not in the table, which
            // sends the attribute to a second lookup by its qualified name.
            int index = 1;

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (names.indexOf(reader.getName())) {
                case 0:
                    value = XmlValueConverter.parseUShort(reader.getValue());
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
                    value = XmlValueConverter.parseUShort(reader.getValue());
                    break;

                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // the read loop act on the element itself.
        reader.moveToElement();
    }

    public ChartIntValueElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ChartIntValueElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        value = 100;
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

        // The default value 100 is not written
        if ((value & 0xffff) != 100) {
            xmlWriter.writeUriAttribute("val", XmlValueConverter.ushortToString(value));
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
