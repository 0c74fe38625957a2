/*
 * Holds one sort key, a data type and an order, and moves it to and from table: attributes.
 * parseElement reads the attributes through readAttributes and skips every child element.
 * writeElement writes them back and drops table:order when it is the ascending default set in
 * reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SortKeyElement extends ElementBase3 {
    private String dataType;
    private int order;
    /**
     * The default order; an order equal to it is not written.
     */
    public static final int ASCENDING = SortOrder.parse("ascending");
    /**
     * Index 0 is the data type and index 1 the order, in both the written-name lookup and the
     * qualifiedName lookup.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "table:data-type",
            "table:order"
    );

    public SortKeyElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SortKeyElement() {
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
        // Written on every call, whether or not a data type was read.
        uriMappingWriter.writeUriAttribute("table:data-type", this.dataType);
        if (this.order != ASCENDING) {
            uriMappingWriter.writeUriAttribute("table:order", SortOrder.format(this.order));
        }

        uriMappingWriter.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute; if one appears twice, the later value wins.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    this.dataType = reader.getValue();
                    break;
                case 1:
                    this.order = SortOrder.parse(reader.getValue());
                    break;
                default:
                    // A name not matched as written is looked up again through
                    // qualifiedName(reader), with the same cases.
                    switch (attributeNames.indexOf(this.qualifiedName(reader))) {
                        case 0:
                            this.dataType = reader.getValue();
                            break;
                        case 1:
                            this.order = SortOrder.parse(reader.getValue());
                    }
            }
        }

        // Returns to the element node so that isEmptyElement in parseElement reports on the
        // element.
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
                // Only a default case exists, so every child element is skipped along with its
                // contents.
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
