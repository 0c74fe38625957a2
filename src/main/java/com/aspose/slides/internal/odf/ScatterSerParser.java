/*
 * Holds a chart series element with x and y values. parseElement reads its children by local name
 * into fields, and writeElement writes them back under the "c" prefix. Single children such as
 * idx, tx or yVal each fill one field, while dPt, trendline and errBars collect in lists. Children
 * can also be created through delegate objects built in initDelegates; their add methods refuse a
 * second copy of a single child and append to the lists otherwise. Parsing and writing use the
 * lists from reset and the idx and order parsers from createChildren without null checks, so those
 * must exist first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ScatterSerParser extends ChartElementBase {
    /**
     * writeElement writes this first and without a null check; createChildren supplies an empty
     * parser, and a parsed idx child replaces it.
     */
    private UnsignedIntParser index;

    /**
     * Same contract as index: created by createChildren, replaced by a parsed order child, and
     * always written second.
     */
    private UnsignedIntParser order;

    private TextRunParser tx;

    private ShapePropertiesData spPr;

    private ChartMarkerData marker;

    /**
     * Created empty by reset; parseElement and addDPt append in document order, and writeElement
     * writes in that order.
     */
    private List<DataPointParser> dataPoints;

    private DataLabelsElement dataLabels;

    /**
     * Like dataPoints, this list and errorBars are created by reset and keep insertion order for
     * writing.
     */
    private List<TrendlineElementData> trendlines;

    private List<ErrBarsElement> errorBars;

    private CatElement xValues;

    private NumDataSource yValues;

    private BooleanElementData smooth;

    private ExtensionListElement extensionList;

    /**
     * Each factory and setter field from here on is built in initDelegates and wraps one private
     * add or set method; all of them stay null until initDelegates runs.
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

    private TrendlineElementData.Getter trendlineFactory;

    private TrendlineElementData.Setter trendlineSetter;

    private ErrBarsElement.ElementProvider errBarsFactory;

    private ErrBarsElement.ValueMutator errBarsSetter;

    private CatElement.CatFactory xValFactory;

    private CatElement.CatSetter xValSetter;

    private NumDataSource.DataSourceFactory yValFactory;

    private NumDataSource.ChoiceBase yValSetter;

    private BooleanElementData.VaryColorsFactory smoothFactory;

    private BooleanElementData.BooleanSetter smoothSetter;

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * The index found in this table picks the case in parseElement, from 0 for idx to 12 for
     * extLst; a "yVal" child, for example, has index 10 and is stored in yValues. The table order
     * also matches the order writeElement writes the children.
     */
    private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable(new String[] { "idx", "order", "tx", "spPr", "marker", "dPt", "dLbls", "trendline", "errBars", "xVal", "yVal", "smooth", "extLst" });

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop stops at the end tag bearing this name; reader.skip consumes the whole
        // subtree of a skipped child, so an end tag inside it cannot stop the loop early.
        String nodeName = reader.getLocalName();
        readRoot(reader);
        if (reader.isEmptyElement())
            return;
        // skipped tells the loop condition that reader.skip() has already moved to the next node,
        // so read() is not called and that node is not lost; once input is at its end, read() is
        // called and returns false.
        boolean skipped = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((skipped && !reader.isEof() || reader.read()) && (reader
                .getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName))) {
            skipped = false;
            // Text, whitespace and other nodes that are not elements are passed over.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                boolean notHandled = true;
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    // A repeated single-valued child replaces the earlier one, so the last idx
                    // read wins; the same holds for cases 1 to 4, 6 and 9 to 12.
                    case 0:
                        this.index = new UnsignedIntParser(reader);
                        notHandled = false;
                        break;
                    case 1:
                        this.order = new UnsignedIntParser(reader);
                        notHandled = false;
                        break;
                    case 2:
                        this.tx = new TextRunParser(reader);
                        notHandled = false;
                        break;
                    case 3:
                        this.spPr = new ShapePropertiesData(reader);
                        notHandled = false;
                        break;
                    case 4:
                        this.marker = new ChartMarkerData(reader);
                        notHandled = false;
                        break;
                    case 5:
                        // Repeatable children are appended in document order; this holds for dPt
                        // here and for trendline and errBars in cases 7 and 8.
                        DataPointParser dataPointParser = new DataPointParser(reader);
                        this.dataPoints.addItem(dataPointParser);
                        notHandled = false;
                        break;
                    case 6:
                        this.dataLabels = new DataLabelsElement(reader);
                        notHandled = false;
                        break;
                    case 7:
                        TrendlineElementData trendlineElementData = new TrendlineElementData(reader);
                        this.trendlines.addItem(trendlineElementData);
                        notHandled = false;
                        break;
                    case 8:
                        ErrBarsElement errBarsElement = new ErrBarsElement(reader);
                        this.errorBars.addItem(errBarsElement);
                        notHandled = false;
                        break;
                    case 9:
                        this.xValues = new CatElement(reader);
                        notHandled = false;
                        break;
                    case 10:
                        this.yValues = new NumDataSource(reader);
                        notHandled = false;
                        break;
                    case 11:
                        this.smooth = new BooleanElementData(reader);
                        notHandled = false;
                        break;
                    case 12:
                        this.extensionList = new ExtensionListElement(reader);
                        notHandled = false;
                        break;
                }
                // A name with no case leaves notHandled true, so the child's whole subtree is
                // skipped and skipped is set for the loop condition.
                if (notHandled) {
                    reader.skip();
                    skipped = true;
                }
            }
        }
    }

    /**
     * Reads no attributes of the series element, so any it carries are dropped; the reader stays
     * on the element for the isEmptyElement check.
     */
    private void readRoot(XmlReader rootNode) {}

    public ScatterSerParser(XmlReader reader) { parseFrom(reader); }

    public ScatterSerParser() { initDefaults(); }

    @Override
    protected void reset() {
        // These lists must exist before parseElement or the add methods append to them; calling
        // reset again replaces them and drops every item held before.
        this.dataPoints = new List<DataPointParser>();
        this.trendlines = new List<TrendlineElementData>();
        this.errorBars = new List<ErrBarsElement>();
    }

    /**
     * Each delegate returns an identifying string from getDelegateId. The factories route create,
     * get or invoke to the matching private add method. The setters route apply or set to the
     * matching private setter only where the anonymous class overrides that method; some setters
     * here override only getDelegateId.
     */
    @Override
    protected void initDelegates() {
        // A second create through this factory throws, since addTx allows only one tx.
        this.txFactory = new TextRunParser.NodeFactory() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddTxInternal()"; }

                @Override
                public TextRunParser create() { return ScatterSerParser.this.addTx(); }
            };
        this.txSetter = new TextRunParser.NodeBase() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)"; }
            };
        this.spPrFactory = new ShapePropertiesData.Factory() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddSpPrInternal()"; }

                @Override
                public ShapePropertiesData create() { return ScatterSerParser.this.addSpPr(); }
            };
        this.spPrSetter = new ShapePropertiesData.Setter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; }

                @Override
                public void apply(ShapePropertiesData shapProps) { ScatterSerParser.this.setSpPr(shapProps); }
            };
        this.markerFactory = new ChartMarkerData.MarkerCreator() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddMarkerInternal()"; }

                @Override
                public ChartMarkerData create() { return ScatterSerParser.this.addMarker(); }
            };
        this.markerSetter = new ChartMarkerData.MarkerAssigner() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)"; }
            };
        this.dPtFactory = new DataPointParser.Provider() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddDPtInternal()"; }

                @Override
                public DataPointParser create() { return ScatterSerParser.this.addDPt(); }
            };
        this.dPtSetter = new DataPointParser.Setter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)"; }
            };
        this.dLblsFactory = new DataLabelsElement.DataLabelsGetter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddDLblsInternal()"; }

                @Override
                public DataLabelsElement get() { return ScatterSerParser.this.addDLbls(); }
            };
        this.dLblsSetter = new DataLabelsElement.DataLabelsSetter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)"; }
            };
        // This factory appends, so unlike the single-child factories it never throws on a repeat.
        this.trendlineFactory = new TrendlineElementData.Getter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddTrendlineInternal()"; }

                @Override
                public TrendlineElementData create() { return ScatterSerParser.this.addTrendline(); }
            };
        this.trendlineSetter = new TrendlineElementData.Setter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)"; }
            };
        this.errBarsFactory = new ErrBarsElement.ElementProvider() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddErrBarsInternal()"; }

                @Override
                public ErrBarsElement invoke() { return ScatterSerParser.this.addErrBars(); }
            };
        this.errBarsSetter = new ErrBarsElement.ValueMutator() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AppendErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)"; }
            };
        this.xValFactory = new CatElement.CatFactory() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddXValInternal()"; }

                @Override
                public CatElement create() { return ScatterSerParser.this.addXVal(); }
            };
        this.xValSetter = new CatElement.CatSetter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetXValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)"; }
            };
        this.yValFactory = new NumDataSource.DataSourceFactory() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddYValInternal()"; }

                @Override
                public NumDataSource create() { return ScatterSerParser.this.addYVal(); }
            };
        this.yValSetter = new NumDataSource.ChoiceBase() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetYValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)"; }
            };
        this.smoothFactory = new BooleanElementData.VaryColorsFactory() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddSmoothInternal()"; }

                @Override
                public BooleanElementData create() { return ScatterSerParser.this.addSmooth(); }
            };
        this.smoothSetter = new BooleanElementData.BooleanSetter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)"; }

                @Override
                public void apply(BooleanElementData b) { ScatterSerParser.this.setSmooth(b); }
            };
        this.extLstFactory = new ElementBase2.ElementSupplier() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.AddExtLstInternal()"; }

                @Override
                public ElementBase2 get() { return ScatterSerParser.this.addExtLst(); }
            };
        this.extLstSetter = new ElementBase2.ElementSetter() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }

                @Override
                public void set(ElementBase2 elementBase) { ScatterSerParser.this.setExtLst(elementBase); }
            };
    }

    @Override
    protected void createChildren() {
        // Ensures that writeElement can write idx and order without a null check, even when the
        // source lacked them.
        this.index = new UnsignedIntParser();
        this.order = new UnsignedIntParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // The write order below is fixed and does not depend on the parsed input: idx, order, tx,
        // spPr, marker, all dPt, dLbls, all trendline, all errBars, xVal, yVal, smooth, extLst.
        // Children read in another order are written back in this order.
        writer.writeStartElement(prefix, name, null);
        this.index.writeElement("c", writer, "idx");
        this.order.writeElement("c", writer, "order");
        // Optional single children are written only when present.
        if (this.tx != null)
            this.tx.writeElement("c", writer, "tx");
        if (this.spPr != null)
            this.spPr.writeElement("c", writer, "spPr");
        if (this.marker != null)
            this.marker.writeElement("c", writer, "marker");
        Iterator<DataPointParser> dataPointIterator = this.dataPoints.iterator();
        try {
            while (dataPointIterator.hasNext()) {
                DataPointParser dataPointParser = dataPointIterator.next();
                dataPointParser.writeElement("c", writer, "dPt");
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, so it is
            // released even if a child's writeElement throws.
            if (TypeCasts.isDisposableIterator(dataPointIterator, IDisposable.class)) {
                ((IDisposable)dataPointIterator).dispose();
            }
        }
        if (this.dataLabels != null)
            this.dataLabels.writeElement("c", writer, "dLbls");
        Iterator<TrendlineElementData> trendlineIterator = this.trendlines.iterator();
        try {
            while (trendlineIterator.hasNext()) {
                TrendlineElementData trendlineElementData = trendlineIterator.next();
                trendlineElementData.writeElement("c", writer, "trendline");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(trendlineIterator, IDisposable.class)) {
                ((IDisposable)trendlineIterator).dispose();
            }
        }
        Iterator<ErrBarsElement> errBarsIterator = this.errorBars.iterator();
        try {
            while (errBarsIterator.hasNext()) {
                ErrBarsElement errBarsElement = errBarsIterator.next();
                errBarsElement.writeElement("c", writer, "errBars");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(errBarsIterator, IDisposable.class)) {
                ((IDisposable)errBarsIterator).dispose();
            }
        }
        // xVal goes through CatElement.writeXml, while every other child here uses writeElement.
        if (this.xValues != null)
            this.xValues.writeXml("c", writer, "xVal");
        if (this.yValues != null)
            this.yValues.writeElement("c", writer, "yVal");
        if (this.smooth != null)
            this.smooth.writeElement("c", writer, "smooth");
        if (this.extensionList != null)
            this.extensionList.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public TextRunParser.NodeFactory getTxFactory() { return txFactory; }

    /**
     * Refuses a second tx with an exception; otherwise it creates an empty parser, stores it and
     * returns it for the caller to fill.
     */
    private TextRunParser addTx() {
        if (this.tx != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        this.tx = new TextRunParser();
        return this.tx;
    }

    @Override
    public ShapePropertiesData.Factory getSpPrFactory() { return spPrFactory; }

    private ShapePropertiesData addSpPr() {
        if (this.spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        this.spPr = new ShapePropertiesData();
        return this.spPr;
    }

    /**
     * Replaces spPr without the duplicate check that addSpPr makes; passing null clears it, and
     * writeElement then leaves spPr out.
     */
    private void setSpPr(ShapePropertiesData value) { this.spPr = value; }

    @Override
    public ChartMarkerData.MarkerCreator getMarkerFactory() { return markerFactory; }

    /**
     * Same single-copy rule as addTx; a marker already set by parsing also counts, so after a
     * parsed marker child this throws.
     */
    private ChartMarkerData addMarker() {
        if (this.marker != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");
        this.marker = new ChartMarkerData();
        return this.marker;
    }

    @Override
    public DataPointParser.Provider getDPtFactory() { return dPtFactory; }

    /**
     * List children have no limit: each call appends a new empty data point and returns it, and it
     * is written after any parsed ones.
     */
    private DataPointParser addDPt() {
        DataPointParser dataPointParser = new DataPointParser();
        this.dataPoints.addItem(dataPointParser);
        return dataPointParser;
    }

    @Override
    public DataLabelsElement.DataLabelsGetter getDLblsFactory() { return dLblsFactory; }

    private DataLabelsElement addDLbls() {
        if (this.dataLabels != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        this.dataLabels = new DataLabelsElement();
        return this.dataLabels;
    }

    @Override
    public TrendlineElementData.Getter getTrendlineFactory() { return trendlineFactory; }

    /**
     * Appends and returns a new empty trendline; trendlines parsed earlier stay ahead of it
     * because writing follows list order.
     */
    private TrendlineElementData addTrendline() {
        TrendlineElementData trendlineElementData = new TrendlineElementData();
        this.trendlines.addItem(trendlineElementData);
        return trendlineElementData;
    }

    @Override
    public ErrBarsElement.ElementProvider getErrBarsFactory() { return errBarsFactory; }

    private ErrBarsElement addErrBars() {
        ErrBarsElement errBarsElement = new ErrBarsElement();
        this.errorBars.addItem(errBarsElement);
        return errBarsElement;
    }

    @Override
    public CatElement.CatFactory getXValFactory() { return xValFactory; }

    /**
     * Creates an empty xVal only if none exists, whether parsed or added before, and stores it in
     * the field that writeElement passes to writeXml.
     */
    private CatElement addXVal() {
        if (this.xValues != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <xVal> element can be added.");
        this.xValues = new CatElement();
        return this.xValues;
    }

    @Override
    public NumDataSource.DataSourceFactory getYValFactory() { return yValFactory; }

    private NumDataSource addYVal() {
        if (this.yValues != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <yVal> element can be added.");
        this.yValues = new NumDataSource();
        return this.yValues;
    }

    @Override
    public BooleanElementData.VaryColorsFactory getSmoothFactory() { return smoothFactory; }

    private BooleanElementData addSmooth() {
        if (this.smooth != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <smooth> element can be added.");
        this.smooth = new BooleanElementData();
        return this.smooth;
    }

    /**
     * Like setSpPr, this replaces the field with no duplicate check, and null makes writeElement
     * leave smooth out.
     */
    private void setSmooth(BooleanElementData value) { this.smooth = value; }

    @Override
    public ElementBase2.ElementSupplier getExtLstFactory() { return extLstFactory; }

    @Override
    public ElementBase2.ElementSetter getExtLstSetter() { return extLstSetter; }

    /**
     * Stores the new element in extensionList, which writeElement writes last, and returns it
     * through the ElementBase2 type that the delegates use.
     */
    private ElementBase2 addExtLst() {
        if (this.extensionList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        this.extensionList = new ExtensionListElement();
        return this.extensionList;
    }

    /**
     * The value is cast to ExtensionListElement, so an ElementBase2 of any other type throws
     * ClassCastException here.
     */
    private void setExtLst(ElementBase2 val) { this.extensionList = (ExtensionListElement)val; }

    @Override
    public UnsignedIntParser getIdx() { return index; }

    @Override
    public UnsignedIntParser getOrder() { return order; }

    @Override
    public TextRunParser getTx() { return tx; }

    @Override
    public ShapePropertiesData getSpPr() { return spPr; }

    @Override
    public ChartMarkerData getMarker() { return marker; }

    /**
     * Returns the data points as an array in insertion order, and an empty array when there are
     * none; the array cannot grow, so new points go through the factory.
     */
    @Override
    public DataPointParser[] getDPts() { return this.dataPoints.toArray(new DataPointParser[0]); }

    @Override
    public DataLabelsElement getDLbls() { return dataLabels; }

    /**
     * Like getDPts, this gives an array in insertion order; to add a trendline, use the factory.
     */
    @Override
    public TrendlineElementData[] getTrendlines() { return this.trendlines.toArray(new TrendlineElementData[0]); }

    @Override
    public ErrBarsElement[] getErrBarsList() { return this.errorBars.toArray(new ErrBarsElement[0]); }

    @Override
    public CatElement getXVal() { return xValues; }

    @Override
    public NumDataSource getYVal() { return yValues; }

    @Override
    public BooleanElementData getSmooth() { return smooth; }

    @Override
    public ElementBase2 getExtLst() { return extensionList; }

    public static abstract class ElementFactory extends Delegate {}
}
