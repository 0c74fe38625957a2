/*
 * Pairs a geographic location query with its results. parseElement builds a GeoLocationQuery and a
 * GeoLocations from the matching child elements and skips any other element. writeElement writes
 * the two back in that fixed order. The element carries no attributes of its own, so
 * readAttributes and reset are empty. Both children are optional: a missing one stays null and is
 * left out when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoLocationQueryResult extends ElementBase3 {
    private GeoLocationQuery geoLocationQuery;
    private GeoLocations geoLocations;
    private GeoLocationQuery.AddDelegate addGeoLocationQueryDelegate;
    private GeoLocationQuery.SetDelegate setGeoLocationQueryDelegate;
    private GeoLocations.AddDelegate addGeoLocationsDelegate;
    private GeoLocations.SetDelegate setGeoLocationsDelegate;
    /**
     * Indexes 0 and 1 map to the two child-element cases in parseElement. There are no attributes
     * to look up.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("geoLocationQuery", "geoLocations");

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
                    // Each child is parsed by its own constructor from the current reader
                    // position. A second geoLocationQuery element replaces the first rather than
                    // adding to it.
                    case 0: geoLocationQuery = new GeoLocationQuery(reader); break;
                    case 1: geoLocations = new GeoLocations(reader); break;
                    // Unknown children are skipped whole. cur = 1 stops the loop from reading past
                    // the node that skip already moved to.
                    default:
                        reader.skip();
                        cur = 1;
                        break;
                }
            }
        }
    }

    /**
     * This is empty because no attribute of this element is stored. The reader is never moved off
     * the element, so parseElement can test isEmptyElement directly.
     */
    private void readAttributes(XmlReader reader) {
    }

    public GeoLocationQueryResult(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoLocationQueryResult() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate only supplies a fixed identifier string through getDelegateId.
        addGeoLocationQueryDelegate = new GeoLocationQuery.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.AddGeoLocationQueryInternal()";
            }

        };
        setGeoLocationQueryDelegate = new GeoLocationQuery.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.SetGeoLocationQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryElementData)";
            }

        };
        addGeoLocationsDelegate = new GeoLocations.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.AddGeoLocationsInternal()";
            }

        };
        setGeoLocationsDelegate = new GeoLocations.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.SetGeoLocationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData)";
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // The query is written before the locations regardless of the order they were read in.
        // Both use the cx prefix whatever prefix this element gets.
        writer.writeStartElement(prefix, name, null);
        if (geoLocationQuery != null)
            geoLocationQuery.writeElement("cx", writer, "geoLocationQuery");
        if (geoLocations != null)
            geoLocations.writeElement("cx", writer, "geoLocations");
        writer.writeEndElement();
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
