/*
 * Reads a chart plot-area element from an XmlReader into an object model and writes it back
 * through a UriMappingWriter. Children are sorted by their position in one shared name table. The
 * layout, data table, shape properties and extension list each sit in a single field, while chart
 * groups and axes are appended to two ordered lists as NamedValue pairs of element name and parsed
 * object. Writing replays the model in a fixed order: layout, charts, axes, dTable, spPr, extLst.
 * Delegates built in initDelegates let other code create or replace children through private
 * methods, and the create methods refuse a second layout, dTable, spPr or extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PlotAreaElementData extends ElementBase3 {
    /**
     * Single optional children: null means the element was neither read nor created, and
     * writeElement then leaves it out.
     */
    private LayoutElement layout;
    /**
     * Chart groups in the order they were parsed or added; each NamedValue's name is one of table
     * indexes 1 to 16 and its value is the matching chart object, a pairing that writeElement
     * relies on when it casts.
     */
    private List<NamedValue> chartItems;
    /**
     * Axes, held like chartItems but with names at indexes 17 to 20; their order here is the order
     * they are written.
     */
    private List<NamedValue> axisItems;
    private DataTableParser dTable;
    private ShapePropertiesData spPr;
    private ExtensionListElement extLst;
    /**
     * Delegate objects filled in by initDelegates; each forwards to one private create, add or set
     * method of this instance.
     */
    private LayoutElement.LayoutFactory layoutFactory;
    private LayoutElement.Setter layoutSetter;
    private NamedValue.Factory chartFactory;
    private NamedValue.Factory axisFactory;
    private DataTableParser.Provider dTableFactory;
    private DataTableParser.Setter dTableSetter;
    private ShapePropertiesData.Factory spPrFactory;
    private ShapePropertiesData.Setter spPrSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * Index in this table drives every switch below: 0 is layout, 1 to 16 chart groups, 17 to 20
     * axes, 21 dTable, 22 spPr and 23 extLst, so inserting or reordering a name shifts the cases
     * in parseElement, writeElement, addChart and addAxis together.
     */
    private static final AttributeNameTable names = new AttributeNameTable("layout", "areaChart", "area3DChart", "lineChart", "line3DChart", "stockChart", "radarChart", "scatterChart", "pieChart", "pie3DChart", "doughnutChart", "barChart", "bar3DChart", "ofPieChart", "surfaceChart", "surface3DChart", "bubbleChart", "valAx", "catAx", "dateAx", "serAx", "dTable", "spPr", "extLst");


    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // Captured while the reader is still on the start tag; the loop below stops at the first
        // end tag with this local name.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag to wait for, so the lists and
        // fields stay as they were.
        if (xmlReader.isEmptyElement())
            return;

        // Set after XmlReader.skip(), which already leaves the reader on the node following the
        // skipped element; the next pass then avoids read() so that node is examined instead of
        // being stepped over.
        boolean skip = false;
        // Evaluates as (skip && !isEof()) || read(): after a skip the current node is reused
        // unless input has ended, otherwise read() advances, and running out of input ends the
        // loop.
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            // Cleared at once so only one pass reuses a node; later passes read normally unless
            // the default case skips again.
            skip = false;

            // node type 15 is an end element, 1 a start element
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), elementName))
                break;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // Unknown names fall to the default case; e.g. a "pieChart" child gives index 8
                // and is parsed as PieChartElementData.
                int elementIndex = names.indexOf(xmlReader.getLocalName());
                switch (elementIndex)
                {
                    // A repeated layout child replaces the earlier one here, unlike createLayout,
                    // which throws; the same holds for dTable, spPr and extLst below.
                    case 0:
                    {
                        layout = new LayoutElement(xmlReader);
                        break;
                    }

                    // Every chart group is appended, so several groups can coexist and keep
                    // document order; the stored name is this case's literal, which writeElement
                    // maps back to the same type.
                    case 1:
                    {
                        AreaChart areaChart = new AreaChart(xmlReader);
                        chartItems.addItem(new NamedValue("areaChart", areaChart));
                        break;
                    }

                    case 2:
                    {
                        Area3DChart area3DChart = new Area3DChart(xmlReader);
                        chartItems.addItem(new NamedValue("area3DChart", area3DChart));
                        break;
                    }

                    case 3:
                    {
                        LineChartElement lineChart = new LineChartElement(xmlReader);
                        chartItems.addItem(new NamedValue("lineChart", lineChart));

                        break;
                    }

                    case 4:
                    {
                        Line3DChartDataParser line3DChart = new Line3DChartDataParser(xmlReader);
                        chartItems.addItem(new NamedValue("line3DChart", line3DChart));

                        break;
                    }

                    case 5:
                    {
                        StockChartData stockChart = new StockChartData(xmlReader);
                        chartItems.addItem(new NamedValue("stockChart", stockChart));

                        break;
                    }

                    case 6:
                    {
                        RadarChartElement radarChart = new RadarChartElement(xmlReader);
                        chartItems.addItem(new NamedValue("radarChart", radarChart));

                        break;
                    }

                    case 7:
                    {
                        ScatterChart scatterChart = new ScatterChart(xmlReader);
                        chartItems.addItem(new NamedValue("scatterChart", scatterChart));

                        break;
                    }

                    case 8:
                    {
                        PieChartElementData pieChart = new PieChartElementData(xmlReader);
                        chartItems.addItem(new NamedValue("pieChart", pieChart));
                        break;
                    }

                    case 9:
                    {
                        PieChart3DElementData pie3DChart = new PieChart3DElementData(xmlReader);
                        chartItems.addItem(new NamedValue("pie3DChart", pie3DChart));

                        break;
                    }

                    case 10:
                    {
                        DoughnutChartElement doughnutChart = new DoughnutChartElement(xmlReader);
                        chartItems.addItem(new NamedValue("doughnutChart", doughnutChart));

                        break;
                    }

                    case 11:
                    {
                        BarChartElementParser barChart = new BarChartElementParser(xmlReader);
                        chartItems.addItem(new NamedValue("barChart", barChart));

                        break;
                    }

                    case 12:
                    {
                        Bar3DChartElement bar3DChart = new Bar3DChartElement(xmlReader);
                        chartItems.addItem(new NamedValue("bar3DChart", bar3DChart));

                        break;
                    }

                    case 13:
                    {
                        OfPieChartElementData ofPieChart = new OfPieChartElementData(xmlReader);
                        chartItems.addItem(new NamedValue("ofPieChart", ofPieChart));

                        break;
                    }

                    case 14:
                    {
                        SurfaceChartElementDataParser surfaceChart = new SurfaceChartElementDataParser(xmlReader);
                        chartItems.addItem(new NamedValue("surfaceChart", surfaceChart));

                        break;
                    }

                    case 15:
                    {
                        Surface3DChartElementDataParser surface3DChart = new Surface3DChartElementDataParser(xmlReader);
                        chartItems.addItem(new NamedValue("surface3DChart", surface3DChart));

                        break;
                    }

                    case 16:
                    {
                        BubbleChart bubbleChart = new BubbleChart(xmlReader);
                        chartItems.addItem(new NamedValue("bubbleChart", bubbleChart));

                        break;
                    }

                    // Axes go to their own list, so on output all axes follow all chart groups
                    // even if the input interleaved them.
                    case 17:
                    {
                        CategoryAxisRef valAx = new CategoryAxisRef(xmlReader);
                        axisItems.addItem(new NamedValue("valAx", valAx));

                        break;
                    }

                    case 18:
                    {
                        CatAxis catAx = new CatAxis(xmlReader);
                        axisItems.addItem(new NamedValue("catAx", catAx));

                        break;
                    }

                    case 19:
                    {
                        DateAxis dateAx = new DateAxis(xmlReader);
                        axisItems.addItem(new NamedValue("dateAx", dateAx));

                        break;
                    }

                    case 20:
                    {
                        SerAxis serAx = new SerAxis(xmlReader);
                        axisItems.addItem(new NamedValue("serAx", serAx));

                        break;
                    }

                    case 21:
                    {
                        dTable = new DataTableParser(xmlReader);
                        break;
                    }

                    case 22:
                    {
                        spPr = new ShapePropertiesData(xmlReader);
                        break;
                    }

                    case 23:
                    {
                        extLst = new ExtensionListElement(xmlReader);
                        break;
                    }

                    // Any child not in the table is discarded with its whole subtree and is
                    // therefore absent when the element is written again.
                    default:
                    {
                        xmlReader.skip();
                        skip = true;
                        break;
                    }

                }
            }
        }
    }

    /**
     * The plot area keeps no attributes of its own; any on the start tag are ignored and not
     * written back.
     */
    private void readAttributes(XmlReader xmlReader)
    {
    }


    /**
     * Builds the object from the reader's current element through the base class's parseFrom.
     */
    public PlotAreaElementData(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    /**
     * Starts an empty plot area for building in code, through the base class's initDefaults.
     */
    public PlotAreaElementData()
    {
        initDefaults();
    }

    /**
     * Supplies fresh, empty chart and axis lists; parseElement, addChart and addAxis all append to
     * them, so the lists must exist before any of those run. The single-child fields are not
     * cleared here.
     */
    @Override
    protected void reset()
    {
        chartItems = new List<NamedValue>();
        axisItems = new List<NamedValue>();
    }

    /**
     * Each anonymous delegate pairs an identifier string from getDelegateId with a call into this
     * instance, so outside code can build or replace children without reaching the private methods
     * directly.
     */
    @Override
    protected void initDelegates()
    {
        // create() adds a new empty layout, or throws if one is already present.
        layoutFactory = new LayoutElement.LayoutFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddLayoutInternal()";
            }

            @Override
            public LayoutElement create()
            {
                return createLayout();
            }
        };

        // apply() replaces the layout without any check, so it can also set the field back to
        // null.
        layoutSetter = new LayoutElement.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }

            @Override
            public void apply(LayoutElement layoutElement)
            {
                setLayout(layoutElement);
            }
        };

        // create(name) both builds and appends a chart group; the name must be one of the chart
        // names in the table, or an exception is thrown.
        chartFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddChartInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addChart(name);
            }
        };

        // Same contract as chartFactory, but for axis names, and it appends to axisItems.
        axisFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddAxisInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addAxis(name);
            }
        };

        // Adds an empty data table once; a second create() throws.
        dTableFactory = new DataTableParser.Provider()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddDTableInternal()";
            }

            @Override
            public DataTableParser create()
            {
                return createDTable();
            }
        };

        dTableSetter = new DataTableParser.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetDTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData)";
            }
        };

        // Adds empty shape properties once; to overwrite them, go through spPrSetter instead.
        spPrFactory = new ShapePropertiesData.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create()
            {
                return createSpPr();
            }
        };

        spPrSetter = new ShapePropertiesData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData shapeProperties)
            {
                setSpPr(shapeProperties);
            }
        };

        // Returns the new extension list typed as ElementBase2, throwing if one already exists.
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }
        };

        // Passes any ElementBase2 to setExtLst, whose cast rejects other subtypes with a
        // ClassCastException.
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 extensionList)
            {
                setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Children are written with the fixed prefix "c", while the element itself uses the caller's
     * prefix and local name.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
    {
        xmlWriter.writeStartElement(prefix, localName, null);

        // A null single child produces no output at all, not an empty element.
        if (layout != null)
            layout.writeElement("c", xmlWriter, "layout");
        // Iterated by hand inside try/finally so the iterator is disposed, when it supports that,
        // even if a child write throws.
        Iterator chartIterator = chartItems.iterator();
        try
        {
            while (chartIterator.hasNext())
            {
                NamedValue namedValue = (NamedValue) chartIterator.next();
                // The stored name picks both the cast and the tag; e.g. ("barChart",
                // BarChartElementParser) gives 11, is cast to BarChartElementParser and passes
                // "barChart" as the local name.
                int chartIndex = names.indexOf(namedValue.getName());
                // With no default case, an entry whose name lies outside 1 to 16 is passed over
                // silently instead of being written.
                switch (chartIndex)
                {
                    case 1:
                    {
                        ((AreaChart)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 2:
                    {
                        ((Area3DChart)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 3:
                    {
                        ((LineChartElement)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 4:
                    {
                        ((Line3DChartDataParser)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 5:
                    {
                        ((StockChartData)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 6:
                    {
                        ((RadarChartElement)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 7:
                    {
                        ((ScatterChart)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 8:
                    {
                        ((PieChartElementData)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 9:
                    {
                        ((PieChart3DElementData)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 10:
                    {
                        ((DoughnutChartElement)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 11:
                    {
                        ((BarChartElementParser)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 12:
                    {
                        ((Bar3DChartElement)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 13:
                    {
                        ((OfPieChartElementData)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 14:
                    {
                        ((SurfaceChartElementDataParser)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 15:
                    {
                        ((Surface3DChartElementDataParser)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 16:
                    {
                        ((BubbleChart)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(chartIterator, IDisposable.class))
                ((IDisposable) chartIterator).dispose();
        }
        // Axes are written only after every chart group, in list order, with the same disposal
        // pattern.
        Iterator axisIterator = axisItems.iterator();
        try
        {
            while (axisIterator.hasNext())
            {
                NamedValue namedValue = (NamedValue) axisIterator.next();
                int axisIndex = names.indexOf(namedValue.getName());
                // Only indexes 17 to 20 are handled; a chart name placed in this list would
                // produce no output.
                switch (axisIndex)
                {
                    case 17:
                    {
                        ((CategoryAxisRef)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 18:
                    {
                        ((CatAxis)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 19:
                    {
                        ((DateAxis)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                    case 20:
                    {
                        ((SerAxis)namedValue.getValue()).writeElement("c", xmlWriter, namedValue.getName());
                        break;
                    }

                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(axisIterator, IDisposable.class))
                ((IDisposable) axisIterator).dispose();
        }
        // The last three children follow the axes in this order, whenever they were parsed or set.
        if (dTable != null)
            dTable.writeElement("c", xmlWriter, "dTable");
        if (spPr != null)
            spPr.writeElement("c", xmlWriter, "spPr");
        if (extLst != null)
            extLst.writeElement("c", xmlWriter, "extLst");

        xmlWriter.writeEndElement();
    }

    public final LayoutElement.LayoutFactory getLayoutFactory()
    {
        return layoutFactory;
    }

    /**
     * Enforces at most one layout: if one exists it throws, otherwise it stores and returns the
     * new empty instance, which the caller fills in place because this object keeps the same
     * reference.
     */
    private LayoutElement createLayout()
    {
        if (layout != null)
            throw new Exception("Only one <layout> element can be added.");

        layout = new LayoutElement();
        return layout;
    }

    /**
     * Unchecked replacement used by layoutSetter; any existing layout is dropped.
     */
    private void setLayout(LayoutElement layout)
    {
        this.layout = layout;
    }

    public final DataTableParser.Provider getDTableFactory()
    {
        return dTableFactory;
    }

    /**
     * Same single-instance rule as createLayout, applied to the data table.
     */
    private DataTableParser createDTable()
    {
        if (dTable != null)
            throw new Exception("Only one <dTable> element can be added.");

        dTable = new DataTableParser();
        return dTable;
    }

    public final ShapePropertiesData.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    /**
     * Same single-instance rule, applied to shape properties.
     */
    private ShapePropertiesData createSpPr()
    {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");

        spPr = new ShapePropertiesData();
        return spPr;
    }

    private void setSpPr(ShapePropertiesData spPr)
    {
        this.spPr = spPr;
    }

    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Same rule for the extension list; the result is widened to ElementBase2 for the delegate.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionListElement();
        return extLst;
    }

    /**
     * The argument must be an ExtensionListElement or null; any other ElementBase2 fails the cast
     * before the field changes.
     */
    private void setExtLst(ElementBase2 extLst)
    {
        this.extLst = (ExtensionListElement)extLst;
    }

    public final NamedValue.Factory getAxisFactory()
    {
        return axisFactory;
    }

    /**
     * Looks the name up in the shared table, builds an empty axis of the matching type, appends it
     * to axisItems and returns the same pair; e.g. "serAx" gives 20 and a new SerAxis.
     */
    private NamedValue addAxis(String name)
    {
        NamedValue result;

        int index = names.indexOf(name);
        switch (index)
        {
            case 17:
            {
                result = new NamedValue("valAx", new CategoryAxisRef());
                break;
            }

            case 18:
            {
                result = new NamedValue("catAx", new CatAxis());
                break;
            }

            case 19:
            {
                result = new NamedValue("dateAx", new DateAxis());
                break;
            }

            case 20:
            {
                result = new NamedValue("serAx", new SerAxis());
                break;
            }

            // Chart names, "layout" and the single-child names are rejected here just like unknown
            // text, and nothing is added.
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }

        axisItems.addItem(result);
        return result;
    }

    public final NamedValue.Factory getChartFactory()
    {
        return chartFactory;
    }

    /**
     * Mirror of addAxis for chart groups: indexes 1 to 16 build an empty chart object, append it
     * to chartItems and return it for the caller to fill.
     */
    private NamedValue addChart(String name)
    {
        NamedValue result;
        int index = names.indexOf(name);
        switch (index)
        {
            case 1:
            {
                result = new NamedValue("areaChart", new AreaChart());
                break;
            }

            case 2:
            {
                result = new NamedValue("area3DChart", new Area3DChart());
                break;
            }

            case 3:
            {
                result = new NamedValue("lineChart", new LineChartElement());
                break;
            }

            case 4:
            {
                result = new NamedValue("line3DChart", new Line3DChartDataParser());
                break;
            }

            case 5:
            {
                result = new NamedValue("stockChart", new StockChartData());
                break;
            }

            case 6:
            {
                result = new NamedValue("radarChart", new RadarChartElement());
                break;
            }

            case 7:
            {
                result = new NamedValue("scatterChart", new ScatterChart());
                break;
            }

            case 8:
            {
                result = new NamedValue("pieChart", new PieChartElementData());
                break;
            }

            case 9:
            {
                result = new NamedValue("pie3DChart", new PieChart3DElementData());
                break;
            }

            case 10:
            {
                result = new NamedValue("doughnutChart", new DoughnutChartElement());
                break;
            }

            case 11:
            {
                result = new NamedValue("barChart", new BarChartElementParser());
                break;
            }

            case 12:
            {
                result = new NamedValue("bar3DChart", new Bar3DChartElement());
                break;
            }

            case 13:
            {
                result = new NamedValue("ofPieChart", new OfPieChartElementData());
                break;
            }

            case 14:
            {
                result = new NamedValue("surfaceChart", new SurfaceChartElementDataParser());
                break;
            }

            case 15:
            {
                result = new NamedValue("surface3DChart", new Surface3DChartElementDataParser());
                break;
            }

            case 16:
            {
                result = new NamedValue("bubbleChart", new BubbleChart());
                break;
            }

            // Any other name, such as "valAx" at 17, throws and leaves chartItems unchanged.
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }

        chartItems.addItem(result);
        return result;
    }

    public final LayoutElement getLayout()
    {
        return layout;
    }

    /**
     * Returns the chart groups as an array in list order, which is also their write order.
     */
    public final NamedValue[] getChartItems()
    {
        return chartItems.toArray(new NamedValue[0]);
    }

    public final NamedValue[] getAxisItems()
    {
        return axisItems.toArray(new NamedValue[0]);
    }

    /**
     * Null until a dTable child is parsed or created.
     */
    public final DataTableParser getDTable()
    {
        return dTable;
    }

    public final ShapePropertiesData getSpPr()
    {
        return spPr;
    }

    public final ElementBase2 getExtLst()
    {
        return extLst;
    }
}
