/*
 * Reads and writes one geographic location element. Latitude, longitude, entity name and entity
 * type come from attributes, and an optional address child is parsed into AddressData. The reader
 * constructor passes the reader to the inherited parseFrom. parseElement reads the attributes
 * through readAttributes, then walks child nodes up to the matching end tag. writeElement emits
 * the same shape back, treating a NaN coordinate as absent, so reset and writeElement must agree
 * on that sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GeoLocation extends ElementBase3 {
    private double latitude;
    private double longitude;
    private String entityName;
    private int entityType;
    private AddressData address;
    private AddressData.AddressAddDelegate addAddressDelegate;
    private AddressData.AddressSetDelegate setAddressDelegate;
    /**
     * One table serves both child elements and attributes. Index 0 (address) is acted on only in
     * parseElement, and indexes 1 to 4 only in readAttributes. So an attribute named address is
     * ignored, and a child element named latitude is skipped.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("address", "latitude", "longitude", "entityName", "entityType");

    @Override
    protected void parseElement(XmlReader reader) {
        int cur;
        String name;
        cur = 0;
        // The name is captured before readAttributes moves the reader onto attributes, and the
        // loop compares end tags against it.
        name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag to wait for, so returning here keeps the loop from
        // reading on into the parent's content.
        if (reader.isEmptyElement())
            return;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while (((cur != 0 && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            // cur is cleared for each node, and only the skip branch sets it. skip leaves the
            // reader on the node after the skipped subtree, so the loop must test that node
            // instead of reading past it.
            cur = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    // A repeated address element replaces the earlier one, so the last occurrence
                    // is the one kept and written.
                    case 0: address = new AddressData(reader); break;
                    default:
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
            // Namespace declarations appear as attributes with the xmlns prefix and carry no data
            // for this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // cur starts as matched and only the default branch clears it. That clearing is what
            // triggers the second lookup below, for example for a prefixed name the table lacks.
            cur = 1;
            switch (childNames.indexOf(reader.getName()))
            {
                case 1:
                    latitude = parseDouble(reader.getValue()); break;
                case 2:
                    longitude = parseDouble(reader.getValue()); break;
                case 3:
                    entityName = reader.getValue(); break;
                case 4:
                    entityType = GeoLocationTypes.parseGeoType(reader.getValue()); break;
                default: cur = 0; break;
            }
            // Unknown full name: try again with the attribute's local name.
            if (cur == 0)
            {
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 1: latitude = parseDouble(reader.getValue()); break;
                    case 2: longitude = parseDouble(reader.getValue()); break;
                    case 3: entityName = reader.getValue(); break;
                    case 4: entityType = GeoLocationTypes.parseGeoType(reader.getValue());
                        break;
                }
            }
        }
        // Returning from the attributes to the element itself lets isEmptyElement and the node
        // walk in parseElement act on the element rather than on its last attribute.
        reader.moveToElement();
    }

    public GeoLocation(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoLocation() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // NaN marks a coordinate as absent, and writeElement omits latitude or longitude while it
        // is NaN. A parsed 0.0 is still written, but an unset value is not.
        latitude = Double.NaN;
        longitude = Double.NaN;
        entityType = 0;
    }

    @Override
    protected void initDelegates() {
        // Each delegate here only supplies a fixed identifier string through getDelegateId.
        addAddressDelegate = new AddressData.AddressAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData.AddAddressInternal()";
            }

        };
        setAddressDelegate = new AddressData.AddressSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData.SetAddressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AddressElementData)";
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // latitude and longitude appear only when not NaN, while entityName and entityType are
        // always passed to the writer. The address child is always written with the cx prefix,
        // whatever prefix this element receives.
        writer.writeStartElement(prefix, name, null);
        if (!DoubleHelper.isNaN(latitude))
            writer.writeUriAttribute("latitude", XmlValueConverter.doubleToString(latitude));
        if (!DoubleHelper.isNaN(longitude))
            writer.writeUriAttribute("longitude", XmlValueConverter.doubleToString(longitude));
        writer.writeUriAttribute("entityName", entityName);
        writer.writeUriAttribute("entityType", GeoLocationTypes.formatGeoType(entityType));
        if (address != null)
            address.writeElement("cx", writer, "address");
        writer.writeEndElement();
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
