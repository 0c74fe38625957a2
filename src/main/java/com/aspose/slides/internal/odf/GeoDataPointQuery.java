package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * Reads and writes an element that carries an entity type and a latitude/longitude pair as
 * attributes and keeps no child elements of its own.
 */
public class GeoDataPointQuery extends ElementBase3 {
    private int entityType;
    private double latitude;
    private double longitude;
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "entityType",
            "latitude",
            "longitude"
    });

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.long__2();
        // Attributes are consumed before the empty-element check, so an element with no content
        // still gets its values.
        readAttributes(reader);
        if (reader.float__2())
            return;
        // Set after a child is skipped. The next loop test then re-examines the current node and
        // calls aI_ only if while__2 returns true.
        boolean isFound = false;
        // Node type 15 ends this element; node type 1 starts a child element.
        while (isFound && !reader.while__2() || reader.aI_()) {
            if (reader.else__2() != 15 || !s.new__5(reader.long__2(), elementName)) {
                isFound = false;
                if (reader.else__2() == 1) {
                    // No child name has a case here, so every child element is skipped.
                    switch (attributeNames.indexOf(reader.long__2())) {
                        default:
                            reader.import__2();
                            isFound = true;
                            break;
                    }
                }
            } else
                break;
        }
    }

    private void readAttributes(XmlReader reader) {


        while (reader.aG_()) {
            if ("xmlns".equals(reader.void__2())) {
                continue;
            }

            boolean isFound = true;
            // The goto__2 name is tried first, then resolveAttributeName. Attributes that match
            // neither are ignored.
            switch (attributeNames.indexOf(reader.goto__2())) {

                case 0:
                    entityType = GeoLocationTypes.parseGeoType(reader.catch__2());
                    break;
                case 1:
                    latitude = parseDouble(reader.catch__2());
                    break;
                case 2:
                    longitude = parseDouble(reader.catch__2());
                    break;
                default:
                    isFound = false;
                    break;
            }
            if (!isFound) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {

                    case 0:
                        entityType = GeoLocationTypes.parseGeoType(reader.catch__2());
                        break;
                    case 1:
                        latitude = parseDouble(reader.catch__2());
                        break;
                    case 2:
                        longitude = parseDouble(reader.catch__2());
                        break;
                    default:
                        break;
                }
            }
        }

        reader.aH_();
    }

    public GeoDataPointQuery(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoDataPointQuery() {
        initDefaults();
    }

    @Override
    protected void reset() {
        entityType = 0;
        // NaN marks a coordinate that no attribute supplied.
        latitude = Double.NaN;
        longitude = Double.NaN;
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
        // All three attributes are always written, so coordinates that were never read go out as
        // the NaN from reset.
        writer.writeAttribute("entityType", GeoLocationTypes.formatGeoType(entityType));
        writer.writeAttribute("latitude", XmlConvert.do__16(latitude));
        writer.writeAttribute("longitude", XmlConvert.do__16(longitude));
        writer.writeEndElement();
    }

    public abstract static class SetQueryDelegate extends DelegateBase {
    }

    public abstract static class AddQueryDelegate extends DelegateBase {
    }
}
