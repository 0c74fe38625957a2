/*
 * Reads and writes an element that carries a geographic point query as three attributes: an entity
 * type, a latitude and a longitude. parseElement first hands the attributes to readAttributes,
 * which fills the fields and returns the reader to the element. It then walks the content and
 * skips every child element until its own end tag. writeElement emits the three attributes in a
 * fixed order with no child content, and the two nested delegate types serve as bases that
 * GeoDataQueries subclasses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class GeoDataPointQuery extends ElementBase3 {
    /**
     * Int code produced by GeoLocationTypes.parseGeoType on read and turned back into text by
     * formatGeoType on write.
     */
    private int entityType;
    private double latitude;
    private double longitude;
    /**
     * Used both for attribute names in readAttributes and for child element names in parseElement;
     * positions 0, 1 and 2 select entityType, latitude and longitude.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "entityType",
            "latitude",
            "longitude"
    });

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after a child is skipped. The next loop test then re-examines the current node and
        // calls read only if isEof returns true.
        boolean isFound = false;
        // Node type 15 ends this element; node type 1 starts a child element.
        while (isFound && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)) {
                isFound = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // No case is listed, so every child element, whatever its name, falls to the
                    // default branch and is skipped with all its descendants.
                    switch (attributeNames.indexOf(reader.getName())) {
                        default:
                            // skip already leaves the reader on the node after the child, which is
                            // why isFound suppresses the next read; reading again would step over
                            // a sibling or over this element's own end tag.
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
            // Namespace declarations are not data attributes and must not reach the name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isFound = true;
            // The getName name is tried first, then resolveAttributeName. Attributes that match
            // neither are ignored.
            switch (attributeNames.indexOf(reader.getName())) {

                case 0:
                    entityType = GeoLocationTypes.parseGeoType(reader.getValue());
                    break;
                case 1:
                    latitude = parseDouble(reader.getValue());
                    break;
                case 2:
                    longitude = parseDouble(reader.getValue());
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
                        latitude = parseDouble(reader.getValue());
                        break;
                    case 2:
                        longitude = parseDouble(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Returning from the attributes to the element node lets the isEmptyElement test and the
        // following reads in parseElement work on the element itself.
        reader.moveToElement();
    }

    public GeoDataPointQuery(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoDataPointQuery() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The coordinates reset to NaN rather than 0, so a coordinate that was never read stays
        // distinguishable from a real 0.0 degree value.
        entityType = 0;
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
        writer.writeAttributeString("entityType", GeoLocationTypes.formatGeoType(entityType));
        // Coordinates are written unconditionally, so a NaN left by reset is passed to
        // XmlConvert.toString as is.
        writer.writeAttributeString("latitude", XmlConvert.toString(latitude));
        writer.writeAttributeString("longitude", XmlConvert.toString(longitude));
        writer.writeEndElement();
    }

    /**
     * Empty abstract bases with no members of their own; GeoDataQueries subclasses them
     * anonymously to supply only a delegate id.
     */
    public abstract static class SetQueryDelegate extends DelegateBase {
    }

    public abstract static class AddQueryDelegate extends DelegateBase {
    }
}
