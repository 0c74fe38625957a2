/*
 * Wraps at most one geographic location. parseElement builds a GeoLocation from a geoLocation
 * child and skips other elements. writeElement writes the location back under the cx prefix when
 * it is present. There are no attributes and no defaults, so readAttributes and reset are empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoLocations extends ElementBase3 {
    /**
     * Only one location is kept. If several geoLocation children appear, each replaces the
     * previous one, and the last is written.
     */
    private GeoLocation geoLocation;
    private GeoLocation.AddDelegate addGeoLocationDelegate;
    private GeoLocation.SetDelegate setGeoLocationDelegate;
    private static final AttributeNameTable childNames = new AttributeNameTable("geoLocation");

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
                    case 0: geoLocation = new GeoLocation(reader); break;
                    default:
                        // Unknown children are skipped whole, and cur = 1 prevents an extra read
                        // past the node that follows them.
                        reader.skip();
                        cur = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public GeoLocations(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoLocations() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate only supplies a fixed identifier string through getDelegateId.
        addGeoLocationDelegate = new GeoLocation.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData.AddGeoLocationInternal()";
            }

        };
        setGeoLocationDelegate = new GeoLocation.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData.SetGeoLocationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData)";
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // An absent location still yields an element, since the start and end tags are written
        // unconditionally.
        writer.writeStartElement(prefix, name, null);
        if (geoLocation != null)
            geoLocation.writeElement("cx", writer, "geoLocation");
        writer.writeEndElement();
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
