/*
 * Holds one key of a table sort (a field number, a data type and an order) and moves it to and
 * from table: attributes. parseElement reads the attributes through readAttributes and then skips
 * any child content. writeElement writes the values back and leaves table:order out when it equals
 * the ascending default set in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SortByElement extends ElementBase3 {
    /**
     * Unsigned 32-bit column number kept in a long; reading masks the parsed value to that range.
     */
    private long fieldNumber;
    private String dataType;
    private int order;
    /**
     * The default order; writeElement compares against it so that the default is never written
     * out.
     */
    public static final int ASCENDING = SortOrder.parse("ascending");
    /**
     * Qualified attribute names. readAttributes looks up both the name as written and
     * qualifiedName(reader) against these indexes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "table:field-number",
            "table:data-type",
            "table:order"
    );

    public SortByElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SortByElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.order = ASCENDING;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String s, UriMappingWriter uriMappingWriter, String s2) {
        uriMappingWriter.writeStartElement(s, s2, null);
        // Written on every call, even when no field number was read, in which case the value is 0.
        uriMappingWriter.writeUriAttribute("table:field-number", XmlValueConverter.uintToString(this.fieldNumber));
        uriMappingWriter.writeUriAttribute("table:data-type", this.dataType);
        if (this.order != ASCENDING) {
            uriMappingWriter.writeUriAttribute("table:order", SortOrder.format(this.order));
        }

        uriMappingWriter.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute; if an attribute appears twice, the later value overwrites the
        // earlier one.
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not values of this
            // element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // The mask keeps the low 32 bits: "-1" parses to -1 and is stored as
                    // 4294967295, and "4294967296" is stored as 0.
                    this.fieldNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 1:
                    this.dataType = reader.getValue();
                    break;
                case 2:
                    this.order = SortOrder.parse(reader.getValue());
                    break;
                default:
                    // Names not matched as written get a second lookup, keyed by
                    // qualifiedName(reader), with the same three assignments.
                    switch (attributeNames.indexOf(this.qualifiedName(reader))) {
                        case 0:
                            this.fieldNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                            break;
                        case 1:
                            this.dataType = reader.getValue();
                            break;
                        case 2:
                            this.order = SortOrder.parse(reader.getValue());
                    }
            }
        }

        // Moves back from the last attribute to the element node, so that isEmptyElement in
        // parseElement reports on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // node type 1 is a start element, 15 an end element; after skip() the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endElementName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds only attribute names and the switch has only a default, so every
                // child element is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    public abstract static class Appender extends Delegate {
    }

    public abstract static class Adder extends Delegate {
    }
}
