/*
 * Reads a container element whose children are up to four kinds of geographic query results, and
 * writes those children back. parseElement reads no attributes and returns at once for an empty
 * element. Otherwise it walks nodes until the end tag with the starting local name, builds a child
 * parser from the reader for each recognized name and skips every other child. writeElement
 * reopens the element under the caller's prefix and name, then writes each present child with the
 * cx prefix in a fixed order. The private delegates carry only identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ClearElementData extends ElementBase3
{
    ////// Child Elements
    private GeoLocationQueryResults geoLocationQueryResults;
    /**
     * Each child is null until its element is parsed; a second occurrence of the same child
     * replaces the first, so the last one wins.
     */
    private GeoDataEntityQueryResults geoDataEntityQueryResults;
    private GeoDataPointToEntityQueryResultsParser geoDataPointToEntityQueryResults;
    private GeoChildEntitiesQueryResults geoChildEntitiesQueryResults;

    ////// Child Element Delegates
    private GeoLocationQueryResults.AddDelegate addGeoLocationDelegate;
    private GeoLocationQueryResults.SetDelegate setGeoLocationDelegate;
    private GeoDataEntityQueryResults.AddItemHandler addGeoDataEntityDelegate;
    private GeoDataEntityQueryResults.AppendItemHandler setGeoDataEntityDelegate;
    private GeoDataPointToEntityQueryResultsParser.Adder addGeoDataPointDelegate;
    private GeoDataPointToEntityQueryResultsParser.Setter setGeoDataPointDelegate;

    private GeoChildEntitiesQueryResults.AddItemHandler addGeoChildEntitiesDelegate;
    private GeoChildEntitiesQueryResults.AppendItemHandler setGeoChildEntitiesDelegate;

    /**
     * A name's position in this table is its case number in parseElement: 0 selects
     * geoLocationQueryResults and 3 selects geoChildEntitiesQueryResults. Reordering the table
     * without renumbering the switch would send elements to the wrong parser.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable queryResultNames =
            new com.aspose.slides.internal.xmlnames.AttributeNameTable
            (
                    "geoLocationQueryResults",
                    "geoDataEntityQueryResults",
                    "geoDataPointToEntityQueryResults",
                    "geoChildEntitiesQueryResults"
            );

    ////// Construction/Initialization

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The starting local name is kept so that the loop stops at this element's own end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no end tag, so waiting for one would read past the element.
        if (reader.isEmptyElement())
            return;

        // skipRead records that reader.skip() has already moved to the next node. The loop
        // condition then avoids a read() that would lose that node. At end of file the condition
        // falls back to read(), which decides whether the loop goes on.
        boolean skipRead = false;
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT)   /* end */
            {
                if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), name))
                    break;
            }
            else if (reader.getNodeType() == XmlReader.ELEMENT)  /* start */
            {
                switch (queryResultNames.indexOf(reader.getLocalName()))
                {
                    case 0: /* geoLocationQueryResults */
                        this.geoLocationQueryResults = new GeoLocationQueryResults(reader);
                        break;
                    case 1: /* geoDataEntityQueryResults */
                        this.geoDataEntityQueryResults = new GeoDataEntityQueryResults(reader);
                        break;
                    case 2: /* geoDataPointToEntityQueryResults */
                        this.geoDataPointToEntityQueryResults = new GeoDataPointToEntityQueryResultsParser(reader);
                        break;
                    case 3: /* geoChildEntitiesQueryResults */
                        this.geoChildEntitiesQueryResults = new GeoChildEntitiesQueryResults(reader);
                        break;
                    // Unrecognized children are skipped and not stored, so they are absent when
                    // the element is written again.
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads no attributes, so attributes on this element are neither stored nor written back.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    public ClearElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public ClearElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    /**
     * The delegates created here have no behavior beyond their identifier strings.
     */
    @Override
    protected void initDelegates()
    {
        this.addGeoLocationDelegate = new GeoLocationQueryResults.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoLocationQueryResultsInternal()";
            }
        };
        this.setGeoLocationDelegate = new GeoLocationQueryResults.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoLocationQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData)";
            }
        };

        this.addGeoDataEntityDelegate = new GeoDataEntityQueryResults.AddItemHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoDataEntityQueryResultsInternal()";
            }
        };
        this.setGeoDataEntityDelegate = new GeoDataEntityQueryResults.AppendItemHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoDataEntityQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData)";
            }
        };

        this.addGeoDataPointDelegate = new GeoDataPointToEntityQueryResultsParser.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoDataPointToEntityQueryResultsInternal()";
            }
        };
        this.setGeoDataPointDelegate = new GeoDataPointToEntityQueryResultsParser.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoDataPointToEntityQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData)";
            }
        };

        this.addGeoChildEntitiesDelegate = new GeoChildEntitiesQueryResults.AddItemHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoChildEntitiesQueryResultsInternal()";
            }
        };
        this.setGeoChildEntitiesDelegate = new GeoChildEntitiesQueryResults.AppendItemHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoChildEntitiesQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localNameP)
    {
        // The element keeps the caller's prefix and local name, while every child is written with
        // the cx prefix whatever prefix was passed in.
        writer.writeStartElement(prefix, localNameP, null);
        // Absent children are omitted, so an element without parsed children is written empty.
        if (this.geoLocationQueryResults != null)
            this.geoLocationQueryResults.writeElement("cx", writer, "geoLocationQueryResults");
        if (this.geoDataEntityQueryResults != null)
            this.geoDataEntityQueryResults.writeElement("cx", writer, "geoDataEntityQueryResults");
        if (this.geoDataPointToEntityQueryResults != null)
            this.geoDataPointToEntityQueryResults.writeElement("cx", writer, "geoDataPointToEntityQueryResults");
        if (this.geoChildEntitiesQueryResults != null)
            this.geoChildEntitiesQueryResults.writeElement("cx", writer, "geoChildEntitiesQueryResults");
        writer.writeEndElement();
    }
}
