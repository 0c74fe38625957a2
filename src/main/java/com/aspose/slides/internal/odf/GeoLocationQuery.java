/*
 * Holds the attributes of a geographic location query and reads them from, and writes them back
 * to, a single element. The attributes are country or region, two administrative districts, postal
 * code and entity type. There are no child elements: parseElement runs readAttributes, then skips
 * every nested element until the matching end tag. String fields left unset stay null and are
 * omitted on write. The entity type is always written, falling back to the 0 set by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoLocationQuery extends ElementBase3 {
    private String countryRegion;
    private String adminDistrict1;
    private String adminDistrict2;
    private String postalCode;
    private int entityType;
    /**
     * All five names are attributes, so the child-element switch in parseElement never has a
     * matching case and skips everything.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("countryRegion", "adminDistrict1", "adminDistrict2", "postalCode", "entityType");

    @Override
    protected void parseElement(XmlReader reader) {
        int cur;
        String name;
        cur = 0;
        name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while (((cur != 0 && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            cur = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    default:
                        // Every child element lands here. skip moves past its whole subtree, and
                        // cur = 1 keeps the loop condition from reading again before it checks the
                        // node skip stopped on.
                        reader.skip();
                        cur = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        int cur;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are attributes with the xmlns prefix and hold none of the
            // query fields.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            cur = 1;
            switch (childNames.indexOf(reader.getName()))
            {
                case 0:
                    countryRegion = reader.getValue(); break;
                case 1:
                    adminDistrict1 = reader.getValue(); break;
                case 2:
                    adminDistrict2 = reader.getValue(); break;
                case 3:
                    postalCode = reader.getValue(); break;
                case 4:
                    entityType = GeoLocationTypes.parseGeoType(reader.getValue()); break;
                default: cur = 0; break;
            }
            // Unknown full name: try again with the attribute's local name.
            if (cur == 0)
            {
                // These are the same assignments as the first switch, reached only when the full
                // name missed. An attribute matching neither lookup is ignored.
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 0: countryRegion = reader.getValue(); break;
                    case 1: adminDistrict1 = reader.getValue(); break;
                    case 2: adminDistrict2 = reader.getValue(); break;
                    case 3: postalCode = reader.getValue(); break;
                    case 4: entityType = GeoLocationTypes.parseGeoType(reader.getValue());
                        break;
                }
            }
        }
        // This puts the reader back on the element so parseElement's isEmptyElement check and node
        // walk apply to it rather than to the last attribute.
        reader.moveToElement();
    }

    public GeoLocationQuery(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoLocationQuery() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only entityType gets a default. The four strings stay null until an attribute sets them,
        // which is what writeElement tests.
        entityType = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (countryRegion != null)
            writer.writeUriAttribute("countryRegion", countryRegion);
        if (adminDistrict1 != null)
            writer.writeUriAttribute("adminDistrict1", adminDistrict1);
        if (adminDistrict2 != null)
            writer.writeUriAttribute("adminDistrict2", adminDistrict2);
        if (postalCode != null)
            writer.writeUriAttribute("postalCode", postalCode);
        // entityType is written unconditionally, so a query parsed without that attribute still
        // writes the formatted form of 0.
        writer.writeUriAttribute("entityType", GeoLocationTypes.formatGeoType(entityType));
        writer.writeEndElement();
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
