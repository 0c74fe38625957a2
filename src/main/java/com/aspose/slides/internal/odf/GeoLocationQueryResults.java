/*
 * Collects any number of geographic location query results under one element. parseElement appends
 * a GeoLocationQueryResult for each matching child, in document order, to the list that reset
 * creates. writeElement writes them back in list order. The list must exist before parsing, since
 * parseElement adds to it without checking, and reset is the only place in this class that creates
 * it.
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

public class GeoLocationQueryResults extends ElementBase3 {
    /**
     * Keeps document order and duplicates. Once reset has run, an element with no matching
     * children leaves the list empty rather than null.
     */
    private List<GeoLocationQueryResult> geoLocationQueryResults;
    private GeoLocationQueryResult.AddDelegate addGeoLocationQueryResultDelegate;
    private GeoLocationQueryResult.SetDelegate appendGeoLocationQueryResultDelegate;
    private static final AttributeNameTable childNames = new AttributeNameTable("geoLocationQueryResult");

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
                        // Unlike the single-child classes, repeated geoLocationQueryResult
                        // elements accumulate: three such children give a list of three.
                        GeoLocationQueryResult geoLocationQueryResult = new GeoLocationQueryResult(reader);
                        geoLocationQueryResults.addItem(geoLocationQueryResult);
                        break;
                    default:
                        // Any other child is skipped with its subtree. cur = 1 makes the next loop
                        // test use the node skip landed on instead of reading again.
                        reader.skip();
                        cur = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public GeoLocationQueryResults(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoLocationQueryResults() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A fresh list is created here, so results from any earlier parse are dropped whenever
        // reset runs.
        geoLocationQueryResults = new List<GeoLocationQueryResult>();
    }

    @Override
    protected void initDelegates() {
        addGeoLocationQueryResultDelegate = new GeoLocationQueryResult.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData.AddGeoLocationQueryResultInternal()";
            }

        };
        appendGeoLocationQueryResultDelegate = new GeoLocationQueryResult.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData.AppendGeoLocationQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData)";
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
            // The iterator is released in finally, so if the writer fails mid-list a disposable
            // iterator is still disposed. An empty list writes just the start and end tags.
            Iterator<GeoLocationQueryResult> iterator = geoLocationQueryResults.iterator();
            try {
                while (iterator.hasNext()) {
                    GeoLocationQueryResult item = iterator.next();
                    {
                        item.writeElement("cx", writer, "geoLocationQueryResult");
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
