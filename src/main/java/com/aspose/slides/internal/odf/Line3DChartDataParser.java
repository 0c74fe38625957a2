/*
 * Reads the children of a 3D line chart element from an XmlReader into typed fields and writes
 * them back as "c"-prefixed children in a fixed order. parseElement sends each child start element
 * to a field by its position in childNames. Series and axis ids are appended to lists, while each
 * single-valued child replaces the field's earlier value. initDelegates wraps the private add and
 * set methods in delegate objects, each carrying an id string, and the overriding getters hand
 * these out so other code can create or replace children through this instance. reset must run
 * before parsing or createChildren, since both append to the lists it creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Line3DChartDataParser extends ChildElementSet {
    // ================================================ MEMBERS ==========================

    private StyleElement3 grouping;
    /**
     * Null until a varyColors child is parsed, added or set; writeElement emits it only when
     * non-null, as it also does for dLbls, dropLines, gapDepth and extLst.
     */
    private BooleanElementData varyColors;
    /**
     * Series in the order they were parsed or added; unlike the single-valued children, several
     * are allowed and none is replaced.
     */
    private List<LineSerElementData> sers;
    private DataLabelsElement dLbls;
    private ChartLinesElementDataParser dropLines;
    private UShortDefault150Element gapDepth;
    /**
     * Axis ids read by position: getFirstChild, getSecondChild and getThirdChild take entries 0 to
     * 2, and writeElement writes exactly those three, so any further entries are parsed but never
     * written.
     */
    private List<IntParser> axIds;
    private ExtensionListElement extLst;

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop can recognise the end tag of this same element rather than that of a
        // nested child with another name.
        String xmlName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no end tag, so looping here would read on into the following
        // siblings.
        if (reader.isEmptyElement())
            return;

        // Tells the loop whether it must call read() to advance; it is false only right after
        // skip(), which already leaves the reader on the next node.
        boolean closeElem = true;
        // Example: if an unknown child is followed directly by ser, skip() lands on ser and clears
        // closeElem, so this condition is true without read() and ser is dispatched on the next
        // pass; calling read() here would step past it. The isEof test ends the loop if skip()
        // reached the end of input.
        while ((!closeElem && !reader.isEof()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), xmlName))
                break;

            closeElem = true;

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Case numbers are indexes into childNames, so reordering that table changes which
                // field each child lands in; any name outside the table falls to default and is
                // skipped.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated single-valued child overwrites the earlier one here; the add
                        // methods, which throw instead, are not used during parsing.
                        this.grouping = new StyleElement3(reader);
                        break;
                    case 1:
                        this.varyColors = new BooleanElementData(reader);
                        break;
                    case 2:
                        LineSerElementData lineSer = new LineSerElementData(reader);
                        this.sers.addItem(lineSer);
                        break;
                    case 3:
                        this.dLbls = new DataLabelsElement(reader);
                        break;
                    case 4:
                        this.dropLines = new ChartLinesElementDataParser(reader);
                        break;
                    case 5:
                        this.gapDepth = new UShortDefault150Element(reader);
                        break;
                    case 6:
                        IntParser axId = new IntParser(reader);
                        this.axIds.addItem(axId);
                        break;
                    case 7:
                        this.extLst = new ExtensionListElement(reader);
                        break;
                    default:
                        reader.skip();
                        closeElem = false;
                        break;
                }
            }
        }
    }

    /**
     * Reads nothing, so any attributes on this element are ignored and the reader stays on the
     * element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    // ================================================ CONSTRUCTORS ==========================
    public Line3DChartDataParser(XmlReader reader) {
        parseFrom(reader);
    }

    public Line3DChartDataParser() {
        initDefaults();
    }

    // ================================================ INITS ==========================
    @Override
    protected void reset() {
        // Fresh empty lists; parseElement, createChildren and addSer all append to these, so they
        // fail on a null list if this has not run first.
        this.sers = new List<LineSerElementData>();
        this.axIds = new List<IntParser>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate below pairs an id string naming the routine it stands for with a callback
        // into this instance; the create and get callbacks route to the add methods, so they throw
        // once their child exists.
        this.varyColorsFactory = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public BooleanElementData create() {
                return addVaryColors();
            }
        };
        this.varyColorsSetter = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(BooleanElementData booleanElement) {
                setVaryColors(booleanElement);
            }
        };
        this.serFactory = new ChartElementBase.SerBaseFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddSerInternal()";
            }

            @Override
            public ChartElementBase create() {
                return addSer();
            }
        };
        this.serSetter = new LineSerElementData.LineSerBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
            }
        };
        this.dLblsFactory = new DataLabelsElement.DataLabelsGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabelsElement get() {
                return addDLbls();
            }
        };
        this.dLblsSetter = new DataLabelsElement.DataLabelsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.dropLinesFactory = new ChartLinesElementDataParser.ElementAdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDropLinesInternal()";
            }

            @Override
            public ChartLinesElementDataParser createElement() {
                return addDropLines();
            }
        };
        this.dropLinesSetter = new ChartLinesElementDataParser.ElementDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        this.gapDepthFactory = new UShortDefault150Element.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddGapDepthInternal()";
            }

            @Override
            public UShortDefault150Element create() {
                return addGapDepth();
            }
        };
        this.gapDepthSetter = new UShortDefault150Element.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 extensionListElement) {
                setExtLst(extensionListElement);
            }
        };
    }

    @Override
    protected void createChildren() {
        // grouping is written without a null check, so a default one is created for a new element.
        this.grouping = new StyleElement3();

        // Three placeholder axis ids serve the three fixed axId writes in writeElement; a parsed
        // element instead holds whatever axId children the document had, and writing needs at
        // least three of them.
        this.axIds.addItem(new IntParser());
        this.axIds.addItem(new IntParser());
        this.axIds.addItem(new IntParser());
    }

    // ================================================ WRITER ================================
    @Override
    public void writeElement(String ns, UriMappingWriter writer, String xmlName) {

        // Children follow in a fixed sequence, so reordering these blocks changes the order of the
        // emitted elements.
        writer.writeStartElement(ns, xmlName, null);

        // Write grouping
        grouping.writeElement("c", writer, "grouping");

        // Write varyColors
        if (this.varyColors != null)
            varyColors.writeElement("c", writer, "varyColors");

        // Write ser
        Iterator iterator = this.sers.iterator();
        try {
            while (iterator.hasNext())
                ((LineSerElementData) iterator.next()).writeElement("c", writer, "ser");
        } finally {
            // Runs even when a series write throws; an iterator that does not implement
            // IDisposable is left as it is.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Write dLbls
        if (this.dLbls != null)
            dLbls.writeElement("c", writer, "dLbls");

        // Write dropLines
        if (this.dropLines != null)
            dropLines.writeElement("c", writer, "dropLines");

        // Write gapDepth
        if (this.gapDepth != null)
            gapDepth.writeElement("c", writer, "gapDepth");

        // Write axId
        getFirstChild().writeElement("c", writer, "axId");
        getSecondChild().writeElement("c", writer, "axId");
        getThirdChild().writeElement("c", writer, "axId");

        // Write extLst
        if (this.extLst != null)
            extLst.writeElement("c", writer, "extLst");

        writer.writeEndElement();
    }

    // ================================================ INTERFACE ==========================

    private BooleanElementData.VaryColorsFactory varyColorsFactory;
    private BooleanElementData.BooleanSetter varyColorsSetter;
    private ChartElementBase.SerBaseFactory serFactory;
    private LineSerElementData.LineSerBase serSetter;
    private DataLabelsElement.DataLabelsGetter dLblsFactory;
    private DataLabelsElement.DataLabelsSetter dLblsSetter;
    private ChartLinesElementDataParser.ElementAdderDelegate dropLinesFactory;
    private ChartLinesElementDataParser.ElementDelegateBase dropLinesSetter;
    private UShortDefault150Element.Creator gapDepthFactory;
    private UShortDefault150Element.Callback gapDepthSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    @Override
    public BooleanElementData.VaryColorsFactory getVaryColorsFactory() {
        return this.varyColorsFactory;
    }

    /**
     * Creates and stores an empty varyColors for code building a chart; a second call throws,
     * whereas setVaryColors replaces any existing value without a check.
     */
    private BooleanElementData addVaryColors() {
        if (this.varyColors != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
        this.varyColors = new BooleanElementData();
        return this.varyColors;
    }

    /**
     * Accepts null, which drops varyColors from the written output because writeElement skips null
     * fields.
     */
    private void setVaryColors(BooleanElementData value) {
        this.varyColors = value;
    }

    @Override
    public ChartElementBase.SerBaseFactory getChildrenType() {
        return this.serFactory;
    }

    /**
     * No limit: each call appends another empty series and returns it for the caller to fill.
     */
    private ChartElementBase addSer() {
        LineSerElementData ser = new LineSerElementData();
        this.sers.addItem(ser);
        return ser;
    }

    @Override
    public DataLabelsElement.DataLabelsGetter getDLblsFactory() {
        return this.dLblsFactory;
    }

    private DataLabelsElement addDLbls() {
        if (this.dLbls != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        this.dLbls = new DataLabelsElement();
        return this.dLbls;
    }

    @Override
    public ChartLinesElementDataParser.ElementAdderDelegate getDropLinesFactory() {
        return this.dropLinesFactory;
    }

    private ChartLinesElementDataParser addDropLines() {
        if (this.dropLines != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dropLines> element can be added.");
        this.dropLines = new ChartLinesElementDataParser();
        return this.dropLines;
    }

    @Override
    public UShortDefault150Element.Creator getGapDepthFactory() {
        return this.gapDepthFactory;
    }

    /**
     * Like the other add methods, refuses a second gapDepth by throwing rather than replacing the
     * existing one.
     */
    private UShortDefault150Element addGapDepth() {
        if (this.gapDepth != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added.");
        this.gapDepth = new UShortDefault150Element();
        return this.gapDepth;
    }

    /**
     * Exposes the extLst setter; setExtLst casts its argument to ExtensionListElement, so any
     * other ElementBase2 subtype raises ClassCastException, while null removes extLst from the
     * output.
     */
    @Override
    public ElementBase2.ElementSetter getNameType() {
        return this.extLstSetter;
    }

    private ElementBase2 addExtLst() {
        if (this.extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 value) {
        this.extLst = (ExtensionListElement) value;
    }

    public final StyleElement3 getGrouping() {
        return this.grouping;
    }

    @Override
    public BooleanElementData getVaryColors() {
        return this.varyColors;
    }

    @Override
    public ChartElementBase[] getChildren() {
        // Returned as a LineSerElementData array, so callers may cast each element back to the
        // series type.
        return this.sers.toArray(new LineSerElementData[]{});
    }

    @Override
    public DataLabelsElement getDLbls() {
        return this.dLbls;
    }

    @Override
    public ChartLinesElementDataParser getDropLines() {
        return this.dropLines;
    }

    @Override
    public UShortDefault150Element getGapDepth() {
        return this.gapDepth;
    }

    @Override
    public IntParser getFirstChild() {
        // Needs axIds to hold an entry at index 0; the next two getters likewise need indexes 1
        // and 2.
        return this.axIds.get_Item(0);
    }

    @Override
    public IntParser getSecondChild() {
        return this.axIds.get_Item(1);
    }

    @Override
    public IntParser getThirdChild() {
        return this.axIds.get_Item(2);
    }

    @Override
    public ElementBase2 getName() {
        return this.extLst;
    }

    // ================================================ NAME TABLE ==========================
    private static final AttributeNameTable childNames = new AttributeNameTable(
            "grouping", "varyColors", "ser", "dLbls", "dropLines", "gapDepth", "axId", "extLst");
}
