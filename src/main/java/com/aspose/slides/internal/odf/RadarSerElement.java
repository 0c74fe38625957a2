/*
 * Models one radar chart series: its index and order numbers, plus optional text, shape
 * properties, marker, data points, data labels, category and value data, and an extension list.
 * Parsing walks the child elements up to this element's end tag and stores each known one by its
 * position in TAG_NAMES, skipping the rest. createChildren creates the index and order values and
 * leaves the optional parts null. Callers add optional parts through factory delegates from
 * initDelegates, whose create methods refuse a second copy except for data points, which
 * accumulate. writeElement emits idx and order always and the others only when present, in a fixed
 * order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RadarSerElement extends ChartElementBase
{
    /**
     * idx and order are written without a null check, so both must be set before writing;
     * createChildren supplies both.
     */
    private UnsignedIntParser idx;
    private UnsignedIntParser order;
    private TextRunParser tx;
    private ShapePropertiesData spPr;
    private ChartMarkerData marker;
    /**
     * Data points in the order they were appended; this is the only repeatable child of a series.
     */
    private List<DataPointParser> dPts;
    private DataLabelsElement dLbls;
    /**
     * cat and val are written with writeXml rather than writeElement.
     */
    private CatElement cat;
    private NumDataSource val;
    private ExtensionListElement extLst;
    /**
     * The factory and setter delegates below are created in initDelegates; each factory calls back
     * into a private create method, while only the spPr and extLst setters forward to a set
     * method.
     */
    private TextRunParser.NodeFactory txFactory;
    private TextRunParser.NodeBase txSetter;
    private ShapePropertiesData.Factory spPrFactory;
    private ShapePropertiesData.Setter spPrSetter;
    private ChartMarkerData.MarkerCreator markerFactory;
    private ChartMarkerData.MarkerAssigner markerSetter;
    private DataPointParser.Provider dPtFactory;
    private DataPointParser.Setter dPtSetter;
    private DataLabelsElement.DataLabelsGetter dLblsFactory;
    private DataLabelsElement.DataLabelsSetter dLblsSetter;
    private CatElement.CatFactory catFactory;
    private CatElement.CatSetter catSetter;
    private NumDataSource.DataSourceFactory valFactory;
    private NumDataSource.ChoiceBase valSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Stored so the loop ends at this element's own end tag and not at a child's end tag.
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing series has no children to read, so parsing stops here.
        if (reader.isEmptyElement())
            return;
        // True only on the pass right after a skip; it makes the loop test the node skip left the
        // reader on instead of reading past it.
        boolean unknownNodeFound = false;
        // After a skip the reader already stands on the next node; stop at the end tag of the start element.
        while ((unknownNodeFound && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
        {
            unknownNodeFound = false;
            // Only element nodes are dispatched; text and whitespace between children are passed
            // over.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Case numbers are positions in TAG_NAMES: dPt gives 5 and is appended, while val
                // gives 8 and replaces any earlier val; names outside the table reach default.
                switch (TAG_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Each known child is parsed by its own constructor from the shared
                        // reader, and continue lets the loop condition call read for the next
                        // node.
                        this.idx = new UnsignedIntParser(reader);
                        continue;
                    case 1:
                        this.order = new UnsignedIntParser(reader);
                        continue;
                    case 2:
                        this.tx = new TextRunParser(reader);
                        continue;
                    case 3:
                        this.spPr = new ShapePropertiesData(reader);
                        continue;
                    case 4:
                        this.marker = new ChartMarkerData(reader);
                        continue;
                    case 5:
                    {
                        // Every other case overwrites its field, so a repeated tx keeps only the
                        // last one; data points instead collect in dPts.
                        DataPointParser dp = new DataPointParser(reader);
                        this.dPts.addItem(dp);
                        continue;
                    }
                    case 6:
                        this.dLbls = new DataLabelsElement(reader);
                        continue;
                    case 7:
                        this.cat = new CatElement(reader);
                        continue;
                    case 8:
                        this.val = new NumDataSource(reader);
                        continue;
                    case 9:
                        this.extLst = new ExtensionListElement(reader);
                        continue;
                    default:
                        // skip consumes the whole unknown subtree and leaves the reader on the
                        // node after it.
                        reader.skip();
                        unknownNodeFound = true;
                        continue;
                }
            }
        }
    }

    /**
     * Reads nothing, so the reader stays on the start element for the isEmptyElement check.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public RadarSerElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public RadarSerElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        // Creates the list that parseElement and createDPt append to; without it those appends
        // would throw a NullPointerException.
        this.dPts = new List<DataPointParser>();
    }

    @Override
    protected void initDelegates()
    {
        // Each getDelegateId returns a fixed identifier string for its operation; the create
        // callbacks forward to this instance's private create methods.
        this.txFactory = new TextRunParser.NodeFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddTxInternal()";
            }

            @Override
            public TextRunParser create()
            {
                return RadarSerElement.this.createTx();
            }
        };
        // The setters for tx, marker, dPt, dLbls, cat and val supply only an identifier, with no
        // callback into this instance.
        this.txSetter = new TextRunParser.NodeBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }
        };
        this.spPrFactory = new ShapePropertiesData.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create()
            {
                return RadarSerElement.this.createSpPr();
            }
        };
        // Forwards to setSpPr, which replaces spPr without the one-only check.
        this.spPrSetter = new ShapePropertiesData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData spPr)
            {
                RadarSerElement.this.setSpPr(spPr);
            }
        };
        this.markerFactory = new ChartMarkerData.MarkerCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddMarkerInternal()";

            }

            @Override
            public ChartMarkerData create()
            {
                return RadarSerElement.this.createMarker();
            }
        };
        this.markerSetter = new ChartMarkerData.MarkerAssigner()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
            }
        };
        this.dPtFactory = new DataPointParser.Provider()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddDPtInternal()";
            }

            @Override
            public DataPointParser create()
            {
                return RadarSerElement.this.createDPt();
            }
        };
        this.dPtSetter = new DataPointParser.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
            }
        };
        this.dLblsFactory = new DataLabelsElement.DataLabelsGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabelsElement get()
            {
                return RadarSerElement.this.createDLbls();
            }
        };
        this.dLblsSetter = new DataLabelsElement.DataLabelsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.catFactory = new CatElement.CatFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddCatInternal()";
            }

            @Override
            public CatElement create()
            {
                return RadarSerElement.this.createCat();
            }
        };
        this.catSetter = new CatElement.CatSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }
        };
        this.valFactory = new NumDataSource.DataSourceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddValInternal()";
            }

            @Override
            public NumDataSource create()
            {
                return RadarSerElement.this.createVal();
            }
        };
        this.valSetter = new NumDataSource.ChoiceBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };
        this.extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return RadarSerElement.this.createExtLst();
            }
        };
        // Forwards to setExtLst, which casts its argument to ExtensionListElement.
        this.extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 extLst)
            {
                RadarSerElement.this.setExtLst(extLst);
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // Provides the two children writeElement emits without a null check; both are fresh
        // no-argument instances.
        this.idx = new UnsignedIntParser();
        this.order = new UnsignedIntParser();
    }

    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String name)
    {
        // Children are written under the c prefix in TAG_NAMES order; a null optional child is
        // left out, so a series with only idx and order writes just those two.
        writer.writeStartElement(namespace, name, null);
        this.idx.writeElement("c", writer, "idx");
        this.order.writeElement("c", writer, "order");
        if (this.tx != null)
            this.tx.writeElement("c", writer, "tx");
        if (this.spPr != null)
            this.spPr.writeElement("c", writer, "spPr");
        if(this.marker != null)
            this.marker.writeElement("c", writer, "marker");
        // Each data point is written as a dPt element; an empty list writes none.
        Iterator<DataPointParser> it = this.dPts.iterator();
        try
        {
            while (it.hasNext())
            {
                DataPointParser dp = it.next();
                dp.writeElement("c", writer, "dPt");
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable; finally ensures this
            // happens even if writing a data point throws.
            if (TypeCasts.isInstanceOf(it, IDisposable.class))
                ((IDisposable) it).dispose();
        }
        if (this.dLbls != null)
            this.dLbls.writeElement("c", writer, "dLbls");
        // cat and val are written through writeXml, unlike the other children.
        if (this.cat != null)
            this.cat.writeXml("c", writer, "cat");
        if (this.val != null)
            this.val.writeXml("c", writer, "val");
        if(this.extLst != null)
            this.extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public TextRunParser.NodeFactory getTxFactory()
    {
        return txFactory;
    }

    /**
     * Same rule as createSpPr, createMarker, createDLbls, createCat, createVal and createExtLst:
     * the first call stores and returns a new empty child, and a second call throws because one
     * already exists.
     */
    private TextRunParser createTx()
    {
        if (this.tx != null)
            throw new Exception("Only one <tx> element can be added.");

        this.tx = new TextRunParser();
        return this.tx;
    }

    @Override
    public ShapePropertiesData.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    private ShapePropertiesData createSpPr()
    {
        // Throws when spPr is already present, whether it came from parsing, an earlier create or
        // setSpPr.
        if (this.spPr != null)
            throw new Exception("Only one <spPr> element can be added.");

        this.spPr = new ShapePropertiesData();
        return this.spPr;
    }

    private void setSpPr(ShapePropertiesData spPr)
    {
        // No one-only check here, so a second value overwrites the first and null removes spPr
        // from the output.
        this.spPr = spPr;
    }

    @Override
    public ChartMarkerData.MarkerCreator getMarkerFactory()
    {
        return markerFactory;
    }

    private ChartMarkerData createMarker()
    {
        // A marker parsed from XML also counts, so calling this after parsing a series that has a
        // marker throws.
        if (this.marker != null)
            throw new Exception("Only one <marker> element can be added.");

        this.marker = new ChartMarkerData();
        return this.marker;
    }

    @Override
    public DataPointParser.Provider getDPtFactory()
    {
        return dPtFactory;
    }

    private DataPointParser createDPt()
    {
        // No limit: each call appends one more data point and returns it; three calls produce
        // three dPt elements on write.
        DataPointParser dp = new DataPointParser();
        this.dPts.addItem(dp);
        return dp;
    }

    @Override
    public DataLabelsElement.DataLabelsGetter getDLblsFactory()
    {
        return dLblsFactory;
    }

    private DataLabelsElement createDLbls()
    {
        // Same one-only rule as the other create methods, applied to dLbls.
        if (this.dLbls != null)
            throw new Exception("Only one <dLbls> element can be added.");

        this.dLbls = new DataLabelsElement();
        return this.dLbls;
    }

    @Override
    public CatElement.CatFactory getCatFactory()
    {
        return catFactory;
    }

    private CatElement createCat()
    {
        // Same rule for cat: at most one category source per series.
        if (this.cat != null)
            throw new Exception("Only one <cat> element can be added.");

        this.cat = new CatElement();
        return this.cat;
    }

    @Override
    public NumDataSource.DataSourceFactory getValFactory(){
        return valFactory;
    }

    private NumDataSource createVal()
    {
        // Same rule for val: at most one value source per series.
        if (this.val != null)
            throw new Exception("Only one <val> element can be added.");

        this.val = new NumDataSource();
        return this.val;
    }

    @Override
    public ElementBase2.ElementSupplier getExtLstFactory()
    {
        return extLstFactory;
    }

    /**
     * This is the only setter exposed by a getter; the other setters are held in fields but not
     * returned by any method here.
     */
    @Override
    public ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ElementBase2 createExtLst()
    {
        // Same one-only rule, applied to extLst.
        if(this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 extLst)
    {
        // The cast throws ClassCastException for any ElementBase2 that is not an
        // ExtensionListElement.
        this.extLst = (ExtensionListElement) extLst;
    }

    @Override
    public UnsignedIntParser getIdx()
    {
        return this.idx;
    }

    @Override
    public UnsignedIntParser getOrder()
    {
        return this.order;
    }

    @Override
    public TextRunParser getTx()
    {
        return this.tx;
    }

    @Override
    public ShapePropertiesData getSpPr()
    {
        return this.spPr;
    }

    @Override
    public ChartMarkerData getMarker()
    {
        return this.marker;
    }

    @Override
    public DataPointParser[] getDPts()
    {
        // Returns the data points as an array; an empty list gives an empty array.
        return this.dPts.toArray(new DataPointParser[0]);
    }

    @Override
    public DataLabelsElement getDLbls()
    {
        return this.dLbls;
    }

    @Override
    public CatElement getCat()
    {
        return this.cat;
    }

    @Override
    public NumDataSource getVal()
    {
        return this.val;
    }

    @Override
    public ElementBase2 getExtLst()
    {
        return this.extLst;
    }

    /**
     * Delegate type with no members of its own; RadarChartElement's seriesAppender is an instance
     * that supplies only getDelegateId.
     */
    public abstract static class SerDelegate extends Delegate
    {
    }

    /**
     * parseElement's case numbers are positions in this table, so reordering it changes which
     * field each child fills.
     */
    private static final AttributeNameTable TAG_NAMES = new AttributeNameTable("idx", "order", "tx", "spPr", "marker", "dPt", "dLbls", "cat", "val", "extLst");
}
