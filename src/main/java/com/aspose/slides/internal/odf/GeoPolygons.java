/*
 * Holds an ordered list of GeoPolygon entries under one element. parseElement appends one entry
 * for each geoPolygon child in document order and skips anything else. writeElement writes each
 * entry back with the cx prefix. The list is created in reset, and parseElement adds to it without
 * checking, so the list must exist before parsing begins; reset is the only place in this class
 * that assigns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoPolygons extends ElementBase3 {
    /**
     * Keeps polygons in document order, duplicates included.
     */
    private List<GeoPolygon> geoPolygons;
    private GeoPolygon.AddDelegate addGeoPolygonDelegate;
    private GeoPolygon.SetDelegate appendGeoPolygonDelegate;
    private static final AttributeNameTable childNames = new AttributeNameTable("geoPolygon");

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
                    case 0:
                        // Each polygon is parsed from the current reader position by its own
                        // constructor, then appended. Two geoPolygon children give a two-item
                        // list.
                        GeoPolygon geoPolygon = new GeoPolygon(reader);
                        geoPolygons.addItem(geoPolygon);
                        break;
                    default:
                        // Non-matching children are skipped whole. cur = 1 makes the loop check
                        // the node after them rather than reading past it.
                        reader.skip();
                        cur = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public GeoPolygons(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoPolygons() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Replaces the list with an empty one, dropping any polygons already held.
        geoPolygons = new List<GeoPolygon>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate only supplies a fixed identifier string through getDelegateId.
        addGeoPolygonDelegate = new GeoPolygon.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData.AddGeoPolygonInternal()";
            }

        };
        appendGeoPolygonDelegate = new GeoPolygon.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData.AppendGeoPolygonInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonElementData)";
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        {
            // The finally block disposes the iterator when it is disposable, even if writing an
            // item throws. An empty list writes only the start and end tags.
            Iterator<GeoPolygon> iterator = geoPolygons.iterator();
            try {
                while (iterator.hasNext()) {
                    GeoPolygon item = iterator.next();
                    {
                        item.writeElement("cx", writer, "geoPolygon");
                    }
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
