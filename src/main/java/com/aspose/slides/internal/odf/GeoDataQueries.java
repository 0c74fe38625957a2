/*
 * Models a container element with at most one point query child and one point-to-entity query
 * child. parseElement walks the container's content and hands each recognized child element to the
 * constructor of GeoDataPointQuery or GeoDataPointToEntityQuery, which parses it from the same
 * reader; anything else is skipped. writeElement writes the container with whichever children are
 * set, point query first. initDelegates builds four delegates from the nested types of the two
 * child classes. The container has no attributes of its own, so readAttributes and reset do
 * nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class GeoDataQueries extends ElementBase3 {
    /**
     * Set only by parsing a geoDataPointQuery child; a second such child replaces the first, since
     * the field holds a single instance.
     */
    private GeoDataPointQuery pointQuery;
    private GeoDataPointToEntityQuery pointToEntityQuery;
    private GeoDataPointQuery.AddQueryDelegate addPointQueryDelegate;
    private GeoDataPointQuery.SetQueryDelegate setPointQueryDelegate;
    private GeoDataPointToEntityQuery.AddQueryToEntityDelegate addPointToEntityDelegate;
    private GeoDataPointToEntityQuery.SetQueryToEntityDelegate setPointToEntityDelegate;
    /**
     * Despite its type name, this table matches child element names here; index 0 and 1 pick the
     * child class to construct.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "geoDataPointQuery",
            "geoDataPointToEntityQuery"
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
                    switch (attributeNames.indexOf(reader.getName())) {

                        case 0:
                            // The child parser consumes the child from the shared reader; isFound
                            // stays false, so the loop's next read moves on from where the child
                            // stopped.
                            pointQuery = new GeoDataPointQuery(reader);
                            break;
                        case 1:
                            pointToEntityQuery = new GeoDataPointToEntityQuery(reader);
                            break;
                        default:
                            // Anything other than the two known children is dropped, including its
                            // descendants.
                            reader.skip();
                            isFound = true;
                            break;
                    }
                }
            } else
                break;
        }
    }

    /**
     * Empty because the container has no attributes to read; the reader is not moved.
     */
    private void readAttributes(XmlReader reader) {


    }

    public GeoDataQueries(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoDataQueries() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId and returns a fixed id string.
        addPointQueryDelegate = new GeoDataPointQuery.AddQueryDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.AddGeoDataPointQueryInternal()";
            }
        };
        setPointQueryDelegate = new GeoDataPointQuery.SetQueryDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.SetGeoDataPointQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointQueryElementData)";
            }
        };
        addPointToEntityDelegate = new GeoDataPointToEntityQuery.AddQueryToEntityDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.AddGeoDataPointToEntityQueryInternal()";
            }
        };
        setPointToEntityDelegate = new GeoDataPointToEntityQuery.SetQueryToEntityDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.SetGeoDataPointToEntityQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String localName) {
        // No attributes are written; children follow in a fixed order regardless of the order they
        // were parsed in, and an absent child is simply omitted.
        writer.writeStartElement(uri, localName, null);
        if (pointQuery != null) {
            // Children are written with "cx" as the first argument and a fixed local name, not the
            // name they were read under.
            pointQuery.writeElement("cx", writer, "geoDataPointQuery");
        }
        if (pointToEntityQuery != null) {
            pointToEntityQuery.writeElement("cx", writer, "geoDataPointToEntityQuery");
        }
        writer.writeEndElement();
    }

    /**
     * Empty abstract delegate bases with no members of their own.
     */
    public abstract static class SetGeoDelegate extends DelegateBase {
    }

    public abstract static class AddGeoDelegate extends DelegateBase {
    }
}
