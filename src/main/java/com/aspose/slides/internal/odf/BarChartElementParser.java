/*
 * Reads a bar chart element's child elements into typed fields and lists, writes them back in a
 * fixed schema order, and lets other code create or replace children through delegate objects.
 * parseElement walks the reader's children and dispatches on the position of each local name in
 * elementNames, skipping unknown children whole. Single-valued children live in fields where null
 * means absent, while ser, serLines and axId entries build up in lists that reset must create
 * before parsing, the add methods or createChildren touch them. The add methods behind the factory
 * delegates throw when the matching single child already exists, whereas parsing just overwrites
 * the field. writeElement reads the same state back and needs a barDir and at least two axId
 * entries.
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

/**
 * Holds one parsed or built bar chart element; every child type it stores has its own parse and
 * writeElement pair, and this class only orders and dispatches them.
 */
public class BarChartElementParser extends ChildElementSet {
    /**
     * Built from a reader positioned on the bar chart element; the child dispatch for this case is
     * in parseElement below.
     */
    public BarChartElementParser(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Built without input; the defaults this class itself supplies are the empty lists in reset
     * and the barDir and two axId entries in createChildren.
     */
    public BarChartElementParser() {
        initDefaults();
    }

    /**
     * Consumes the reader from the bar chart element's start tag through its matching end tag,
     * storing each recognised child and skipping the rest.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        // Saved before the reader moves, because the loop recognises its own end only by an end
        // tag with this same local name.
        final String name = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would run into the
        // following siblings.
        if (reader.isEmptyElement())
            return;

        // Reads child nodes until the end (node type 15) of this element; node type 1 starts an element.
        boolean skipRead = false;
        // When skipRead is set, the previous step already left the reader on the next node, so
        // read() is not called again and only end of input is checked; otherwise read() advances,
        // and a false result ends the loop.
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
            // Cleared at once so that only a skip in this pass can suppress the next read().
            skipRead = false;
            int tokenType = reader.getNodeType();

            // Only element starts are dispatched; text, whitespace and other node kinds are passed
            // over by the next read().
            if (tokenType == 1) {
                // The case number is the name's position in elementNames, so that table and these
                // cases must stay in the same order; for example "gapWidth" sits at position 5 and
                // lands in case 5.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Single-valued children are assigned directly, so a repeated tag in the
                        // input replaces the earlier one instead of throwing as the add methods
                        // do.
                        barDirElement = new BarDirElementData(reader);
                        // Leaving skipRead false means the next pass calls read() to move on from
                        // wherever the child's parser stopped.
                        continue;
                    case 1:
                        groupingElement = new BarGroupingElementData(reader);
                        continue;
                    case 2:
                        varyColorsElement = new BooleanElementData(reader);
                        continue;
                    case 3:
                        // Series are appended in document order, and writeElement emits them in
                        // that same order.
                        BarSerElementData element = new BarSerElementData(reader);
                        serElements.addItem(element);
                        continue;
                    case 4:
                        dLblsElement = new DataLabelsElement(reader);
                        continue;
                    case 5:
                        gapWidthElement = new UShortDefault150Element(reader);
                        continue;
                    case 6:
                        overlapElement = new OverlapElementData(reader);
                        // Read as its outer XML, which leaves the reader past the element.
                        skipRead = true;
                        continue;
                    case 7:
                        ChartLinesElementDataParser chartLinesElementDataParser = new ChartLinesElementDataParser(reader);
                        serLinesElements.addItem(chartLinesElementDataParser);
                        continue;
                    case 8:
                        // axId entries are appended, so after parsing the list holds as many as
                        // the input had; the two getters and writeElement later read only
                        // positions 0 and 1.
                        IntParser intParser = new IntParser(reader);
                        axIdElements.addItem(intParser);
                        continue;
                    case 9:
                        extLstElement = new ExtensionListElement(reader);
                        continue;
                }

                // Reached for names not in the table (index -1); skip moves past the whole unknown
                // subtree onto the following node, which is why the next read() is suppressed.
                reader.skip();
                skipRead = true;
            }
        }
    }
    /**
     * Reads no attributes, so any attributes on the bar chart element are left unread and the
     * reader stays on the element node.
     */
    private void readAttributes(XmlReader reader) {

    }

    /**
     * Written unconditionally by writeElement, so it must be set by parsing or createChildren
     * before writing.
     */
    private BarDirElementData barDirElement;
    /**
     * Null means the child is absent; writeElement then omits it, and the add method is free to
     * create it.
     */
    private BarGroupingElementData groupingElement;
    private BooleanElementData varyColorsElement;
    /**
     * Repeated children kept in document or insertion order; reset creates the list, and
     * everything that appends to it depends on that.
     */
    private List<BarSerElementData> serElements;
    private DataLabelsElement dLblsElement;
    private UShortDefault150Element gapWidthElement;
    private OverlapElementData overlapElement;
    private List<ChartLinesElementDataParser> serLinesElements;
    /**
     * Must hold at least two entries before writeElement, getFirstChild or getSecondChild runs,
     * since those read positions 0 and 1.
     */
    private List<IntParser> axIdElements;
    private ExtensionListElement extLstElement;

    /**
     * Creates the three empty lists; the single-valued fields are not cleared here, and parsing,
     * createChildren, addSer and addSerLines would fail on a null list if they ran before this.
     */
    @Override
    protected void reset() {
        serElements = new List<BarSerElementData>();
        serLinesElements = new List();
        axIdElements = new List();
    }

    /**
     * Each delegate returns a fixed id string from getDelegateId; the factory kinds forward to the
     * private add methods, and the varyColors and extLst setters forward to the private setters,
     * so code holding only a delegate acts on this instance.
     */
    @Override
    protected void initDelegates() {
        groupingDelegate = new BarGroupingElementData.GroupingGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddGroupingInternal()";
            }

            @Override
            public BarGroupingElementData getGrouping() {
                // Goes through addGrouping, so calling the delegate when a grouping already exists
                // throws rather than replacing it.
                return addGrouping();
            }
        };

        groupingSetterDelegate = new BarGroupingElementData.GroupingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarGroupingElementData)";
            }
        };

        varyColorsDelegate = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public BooleanElementData create() {
                return addVaryColors();
            }
        };

        varyColorsSetterDelegate = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(BooleanElementData value) {
                // Replaces without the duplicate check the add path makes; passing null removes
                // varyColors from the output.
                setVaryColors(value);
            }
        };

        serDelegate = new ChartElementBase.SerBaseFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddSerInternal()";
            }

            @Override
            public ChartElementBase create() {
                // Returns the new series typed as the shared base, but the instance is a
                // BarSerElementData that is already appended to the series list.
                return addSer();
            }
        };

        serAppendDelegate = new BarSerElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData)";
            }
        };

        dLblsDelegate = new DataLabelsElement.DataLabelsGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabelsElement get() {
                return addDLbls();
            }
        };

        dLblsSetterDelegate = new DataLabelsElement.DataLabelsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };

        gapWidthDelegate = new UShortDefault150Element.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddGapWidthInternal()";
            }

            @Override
            public UShortDefault150Element create() {
                return addGapWidth();
            }
        };

        gapWidthSetterDelegate = new UShortDefault150Element.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };

        overlapDelegate = new OverlapElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddOverlapInternal()";
            }

            @Override
            public OverlapElementData create() {
                return addOverlap();
            }
        };

        overlapSetterDelegate = new OverlapElementData.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetOverlapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OverlapElementData)";
            }
        };

        serLinesDelegate = new ChartLinesElementDataParser.ElementAdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddSerLinesInternal()";
            }

            @Override
            public ChartLinesElementDataParser createElement() {
                return addSerLines();
            }
        };

        serLinesAppendDelegate = new ChartLinesElementDataParser.ElementSetterDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AppendSerLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };

        extLstDelegate = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };

        extLstSetterDelegate = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                setExtLst(value);
            }
        };
    }

    /**
     * Supplies the minimum writeElement needs: a barDir with its own default value and two empty
     * axId entries, appended to the list that reset created.
     */
    @Override
    protected void createChildren() {
        barDirElement = new BarDirElementData();
        axIdElements.addItem(new IntParser());
        axIdElements.addItem(new IntParser());
    }

    /**
     * Emits children in a fixed order that mirrors elementNames: barDir, grouping, varyColors,
     * series, dLbls, gapWidth, overlap, serLines, two axId and extLst, regardless of the order in
     * which they were parsed or added.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        barDirElement.writeElement("c", writer, "barDir");

        // Optional children are written only when present, so an element never parsed or added
        // leaves no trace in the output.
        if (groupingElement != null)
            groupingElement.writeElement("c", writer, "grouping");

        if (varyColorsElement != null)
            varyColorsElement.writeElement("c", writer, "varyColors");

        // The series are written in list order; the iterator is disposed in the finally block when
        // it implements IDisposable, so disposal happens even if a series write throws.
        Iterator iterator = serElements.iterator();
        try {
            while (iterator.hasNext()) {
                ((BarSerElementData) iterator.next()).writeElement("c", writer, "ser");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (dLblsElement != null)
            dLblsElement.writeElement("c", writer, "dLbls");

        if (gapWidthElement != null)
            gapWidthElement.writeElement("c", writer, "gapWidth");

        if (overlapElement != null)
            overlapElement.writeElement("c", writer, "overlap");

        Iterator serLinesIterator = serLinesElements.iterator();
        try {
            while (serLinesIterator.hasNext()) {
                ((ChartLinesElementDataParser) serLinesIterator.next()).writeElement("c", writer, "serLines");
            }
        } finally {
            if (TypeCasts.isInstanceOf(serLinesIterator, IDisposable.class)) {
                ((IDisposable) serLinesIterator).dispose();
            }
        }

        // Exactly two axId elements are written, taken from list positions 0 and 1; a list shorter
        // than two fails here.
        getFirstChild().writeElement("c", writer, "axId");
        getSecondChild().writeElement("c", writer, "axId");

        if (extLstElement != null)
            extLstElement.writeElement("c", writer, "extLst");

        // Closes the element opened with the caller's prefix and name, while every child is
        // written with the fixed "c" prefix.
        writer.writeEndElement();
    }


    /**
     * Exposed so other code can create a grouping on this chart; the add method behind it refuses
     * a second one.
     */
    private BarGroupingElementData.GroupingGetter groupingDelegate;
    public final BarGroupingElementData.GroupingGetter getGroupingDelegate() { return groupingDelegate; }

    private BarGroupingElementData.GroupingSetter groupingSetterDelegate;



    /**
     * Throws when a grouping already exists, for example one set by parsing, so the delegate can
     * never silently replace it; otherwise it stores and returns a new default grouping.
     */
    private BarGroupingElementData addGrouping() {
        if (groupingElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");
        }
        groupingElement = new BarGroupingElementData();
        return groupingElement;
    }


    private BooleanElementData.VaryColorsFactory varyColorsDelegate;
    @Override
    public BooleanElementData.VaryColorsFactory getVaryColorsDelegate() { return varyColorsDelegate; }

    private BooleanElementData.BooleanSetter varyColorsSetterDelegate;



    /**
     * Same single-instance rule as addGrouping: a second call throws, while setVaryColors below
     * replaces without any check.
     */
    private BooleanElementData addVaryColors() {
        if (varyColorsElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
        }
        varyColorsElement = new BooleanElementData();
        return varyColorsElement;
    }

    /**
     * No duplicate check; null clears the field, so varyColors is then left out of the output.
     */
    private void setVaryColors(BooleanElementData value) {
        varyColorsElement = value;
    }


    private ChartElementBase.SerBaseFactory serDelegate;
    @Override
    public ChartElementBase.SerBaseFactory getSerDelegate() { return serDelegate; }

    private BarSerElementData.Setter serAppendDelegate;



    /**
     * Series have no limit: each call appends one more, which is written after all existing
     * series.
     */
    private ChartElementBase addSer() {
        BarSerElementData element = new BarSerElementData();
        serElements.addItem(element);
        return element;
    }

    private DataLabelsElement.DataLabelsGetter dLblsDelegate;
    @Override
    public DataLabelsElement.DataLabelsGetter getDLblsDelegate() { return dLblsDelegate; }

    private DataLabelsElement.DataLabelsSetter dLblsSetterDelegate;



    /**
     * Throws on a second dLbls, keeping at most one in the output.
     */
    private DataLabelsElement addDLbls() {
        if (dLblsElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        }
        dLblsElement = new DataLabelsElement();
        return dLblsElement;
    }


    private UShortDefault150Element.Creator gapWidthDelegate;
    @Override
    public UShortDefault150Element.Creator getGapWidthDelegate() { return gapWidthDelegate; }

    private UShortDefault150Element.Callback gapWidthSetterDelegate;



    /**
     * Throws on a second gapWidth, keeping at most one in the output.
     */
    private UShortDefault150Element addGapWidth() {
        if (gapWidthElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
        }
        gapWidthElement = new UShortDefault150Element();
        return gapWidthElement;
    }


    private OverlapElementData.ElementFactory overlapDelegate;
    @Override
    public OverlapElementData.ElementFactory getOverlapDelegate() { return overlapDelegate; }

    private OverlapElementData.ValueSetter overlapSetterDelegate;



    /**
     * Throws on a second overlap, keeping at most one in the output.
     */
    private OverlapElementData addOverlap() {
        if (overlapElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <overlap> element can be added.");
        }
        overlapElement = new OverlapElementData();
        return overlapElement;
    }


    private ChartLinesElementDataParser.ElementAdderDelegate serLinesDelegate;
    @Override
    public ChartLinesElementDataParser.ElementAdderDelegate getSerLinesDelegate() { return serLinesDelegate; }

    private ChartLinesElementDataParser.ElementSetterDelegateBase serLinesAppendDelegate;

    /**
     * Like addSer, appends without a limit; the new entry is written after the existing serLines.
     */
    private ChartLinesElementDataParser addSerLines() {
        ChartLinesElementDataParser element = new ChartLinesElementDataParser();
        serLinesElements.addItem(element);
        return element;
    }


    private ElementBase2.ElementSupplier extLstDelegate;

    @Override
    public ElementBase2.ElementSetter getExtLstSetterDelegate() { return extLstSetterDelegate; }

    private ElementBase2.ElementSetter extLstSetterDelegate;

    /**
     * Throws on a second extLst; otherwise stores a new empty extension list that writeElement
     * will emit last.
     */
    private ElementBase2 addExtLst() {
        if (extLstElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLstElement = new  ExtensionListElement();
        return extLstElement;
    }

    /**
     * The cast throws ClassCastException for any ElementBase2 that is not an
     * ExtensionListElement. Null passes the cast and omits extLst on write.
     */
    private void setExtLst(ElementBase2 value) {
        extLstElement = (ExtensionListElement) value;
    }


    /**
     * May be null on a parsed element whose input had no barDir, since parsing creates it only
     * when the tag is present.
     */
    @Override
    public BarDirElementData getBarDir() { return barDirElement; }

    public final BarGroupingElementData getGrouping() { return groupingElement; }

    @Override
    public BooleanElementData getVaryColors() { return varyColorsElement; }

    /**
     * Returns the series in list order in an array whose runtime element type is
     * BarSerElementData.
     */
    @Override
    public ChartElementBase[] getChildren() { return serElements.toArray(new BarSerElementData[0]); }



    @Override
    public DataLabelsElement getDLbls() { return dLblsElement; }

    @Override
    public UShortDefault150Element getGapWidth() { return gapWidthElement; }

    @Override
    public OverlapElementData getOverlap() { return overlapElement; }

    @Override
    public ChartLinesElementDataParser[] getSerLines() { return serLinesElements.toArray(new ChartLinesElementDataParser[0]); }

    /**
     * Throws when the list is empty; position 0 is the first axId in input or creation order.
     */
    @Override
    public IntParser getFirstChild() {  return axIdElements.get_Item(0); }

    @Override
    public IntParser getSecondChild() {  return axIdElements.get_Item(1); }

    @Override
    public ElementBase2 getExtLst() {  return extLstElement; }
    /**
     * The position of each name is the case number parseElement switches on, so inserting or
     * reordering entries changes which child type each tag is parsed into.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "barDir",
            "grouping",
            "varyColors",
            "ser",
            "dLbls",
            "gapWidth",
            "overlap",
            "serLines",
            "axId",
            "extLst"
    );
}
