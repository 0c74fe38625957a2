/*
 * Reads and writes an element that identifies a geographic entity by type and id, both held as
 * attributes. parseElement has readAttributes fill entityType and entityId, then skips every child
 * element until the element's own end tag. writeElement writes both attributes back and no
 * children, mirroring GeoDataPointQuery with a string id in place of the two coordinates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class GeoDataPointToEntityQuery extends ElementBase3 {
    private int entityType;
    /**
     * Kept exactly as the attribute text; no parsing or validation is applied.
     */
    private String entityId;
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "entityType",
            "entityId"
    });

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After a skip, the current node is re-examined. read is called only when isEof returns
        // true.
        boolean isFound = false;
        // Node type 15 ends this element; node type 1 starts a child element.
        while (isFound && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)) {
                isFound = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // No case is listed, so every child element is skipped.
                    switch (attributeNames.indexOf(reader.getName())) {
                        default:
                            // After skip the reader already rests on the following node; setting
                            // isFound keeps the loop from reading past it.
                            reader.skip();
                            isFound = true;
                            break;
                    }
                }
            } else
                break;
        }
    }

    private void readAttributes(XmlReader reader) {


        while (reader.moveToNextAttribute()) {
            // Skips namespace declarations so they never reach the name table.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isFound = true;
            // Lookup is by the getName name first, then by resolveAttributeName. Attributes that
            // match neither are dropped.
            switch (attributeNames.indexOf(reader.getName())) {

                case 0:
                    entityType = GeoLocationTypes.parseGeoType(reader.getValue());
                    break;
                case 1:
                    entityId = reader.getValue();
                    break;
                default:
                    isFound = false;
                    break;
            }
            if (!isFound) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {

                    case 0:
                        entityType = GeoLocationTypes.parseGeoType(reader.getValue());
                        break;
                    case 1:
                        entityId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element so the isEmptyElement check in parseElement looks at
        // the element, not at the last attribute.
        reader.moveToElement();
    }

    public GeoDataPointToEntityQuery(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoDataPointToEntityQuery() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only entityType is restored here; entityId keeps whatever it held, which is null on a
        // fresh object because readAttributes is the only place that assigns it.
        entityType = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);
        writer.writeAttributeString("entityType", GeoLocationTypes.formatGeoType(entityType));
        // The value passed here is null when no entityId attribute was read.
        writer.writeAttributeString("entityId", entityId);
        writer.writeEndElement();
    }

    /**
     * Empty abstract bases that GeoDataQueries subclasses anonymously to carry delegate ids.
     */
    public abstract static class SetQueryToEntityDelegate extends DelegateBase {
    }

    public abstract static class AddQueryToEntityDelegate extends DelegateBase {
    }
}
