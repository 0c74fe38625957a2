/*
 * Reads and writes a series layout properties XML element that holds up to nine optional children.
 * Each child has its own field, except aggregation and binning, which share one named slot.
 * Parsing walks the element's children once, builds each known child straight from the reader and
 * skips the rest. Writing emits the non-null children back in one fixed order under the cx prefix.
 * Delegate objects built in initDelegates let outside code attach children, either through private
 * setters or, for aggregation or binning, by creating an empty child through
 * addAggregationOrBinning.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element holder built in one of two ways: from a reader, which parses at once, or empty, to be
 * filled through its delegates.
 */
public class SeriesLayoutProperties extends ElementBase3

{

    /**
     * Each child field stays null until its element is read or set, and writeElement emits only
     * the non-null fields.
     */
    private IntValueElement6 parentLabelLayout;
    private RegionLabelLayout regionLabelLayout;
    private StatisticsElementData visibility;
    /**
     * One slot for two alternative children: the NamedValue name is "aggregation" or "binning",
     * and that name decides the runtime type of its value.
     */
    private NamedValue aggregationOrBinning;
    private GeographyParser geography;
    private QuartileParser statistics;
    private LongValues subtotals;
    private ExtensionListElement2 extLst;
    /**
     * Delegate objects created in initDelegates, each carrying a fixed id string; the setter
     * variants with a body forward to the matching private setter.
     */
    private IntValueElement6.IntHandler parentLabelLayoutGetter;
    private IntValueElement6.IntVisitor parentLabelLayoutSetter;
    private RegionLabelLayout.Getter regionLabelLayoutGetter;
    private RegionLabelLayout.Setter regionLabelLayoutSetter;
    private StatisticsElementData.ElementProvider visibilityGetter;
    private StatisticsElementData.ElementSetter visibilitySetter;
    private NamedValue.Factory aggregationOrBinningGetter;
    private GeographyParser.Adder geographyGetter;
    private GeographyParser.Setter geographySetter;
    private QuartileParser.QuartileReader statisticsGetter;
    private QuartileParser.QuartileHandler statisticsSetter;
    private LongValues.ValuesAdder subtotalsGetter;
    private LongValues.ValuesSetter subtotalsSetter;
    private ExtensionListElement2.Adder extLstGetter;
    private ExtensionListElement2.Setter extLstSetter;
    /**
     * Index order matters: 0 to 8 are the case labels in parseElement, writeElement and
     * addAggregationOrBinning, so inserting or reordering a name shifts every switch. For example,
     * "binning" is index 4 in all three.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(
            "parentLabelLayout", "regionLabelLayout", "visibility", "aggregation", "binning", "geography", "statistics", "subtotals",
            "extLst"
    );

    /**
     * Scans child nodes until the end tag that matches the root name, dispatching each start
     * element by its childNames index. A repeated child replaces the earlier one, and a binning
     * after an aggregation, or the reverse, overwrites the shared slot.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved before reading on, because the loop compares each end element's name with it to
        // know where this element stops.
        String rootName = reader.getName();
        readStartTag(reader);
        // An empty element has no children and no end tag, so reading further would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip, which already moves the reader past the unknown element; the loop then
        // tests isEof instead of calling read, so the node right after the skipped one is not
        // passed over.
        boolean needToRead = false;
        // node type 15 is an end element, 1 a start element
        while (((needToRead && !reader.isEof()) || reader.read())
                && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), rootName)))
        {
            needToRead = false;
            // Text, comments and other non-element nodes fall through with no action, and the loop
            // reads on.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.getIndex(reader.getName()))
                {
                    case 0:
                        // Each child constructor receives the reader and reads its own element
                        // from the current position.
                        this.parentLabelLayout = new IntValueElement6(reader);
                        break;
                    case 1:
                        this.regionLabelLayout = new RegionLabelLayout(reader);
                        break;
                    case 2:
                        this.visibility = new StatisticsElementData(reader);
                        break;
                    case 3:
                        // The name given here must match the value type, because writeElement
                        // picks its cast by this name.
                        this.aggregationOrBinning = new NamedValue("aggregation", new EmptyElement4(reader));
                        break;
                    case 4:
                        this.aggregationOrBinning = new NamedValue("binning", new BinningParser(reader));
                        break;
                    case 5:
                        this.geography = new GeographyParser(reader);
                        break;
                    case 6:
                        this.statistics = new QuartileParser(reader);
                        break;
                    case 7:
                        this.subtotals = new LongValues(reader);
                        break;
                    case 8:
                        this.extLst = new ExtensionListElement2(reader);
                        break;
                    default:
                        // Names that getIndex does not map to 0..8 are skipped whole, descendants
                        // included.
                        reader.skip();
                        needToRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Empty, so no attribute of the start tag is read for this element.
     */
    private void readStartTag(XmlReader reader)
    {
    }

    /**
     * Parses at once through the inherited parseFrom.
     */
    public SeriesLayoutProperties(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds an empty instance through initDefaults; children are then attached through the
     * delegates.
     */
    public SeriesLayoutProperties()
    {
        initDefaults();
    }

    /**
     * Empty: no field is cleared here.
     */
    @Override
    protected void reset()
    {
    }

    /**
     * Builds a getter and a setter delegate for each child, except aggregation or binning, which
     * gets only a factory. The getter delegates other than that factory override only
     * getDelegateId, so they add no behaviour of their own here.
     */
    @Override
    protected void initDelegates()
    {
        this.parentLabelLayoutGetter = new IntValueElement6.IntHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddParentLabelLayoutInternal()";
            }
        };

        this.parentLabelLayoutSetter = new IntValueElement6.IntVisitor() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetParentLabelLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ParentLabelLayoutElementData)";
            }

            @Override
            public void accept(IntValueElement6 data) {
                setParentLabelLayout(data);
            }
        };

        this.regionLabelLayoutGetter = new RegionLabelLayout.Getter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddRegionLabelLayoutInternal()";
            }
        };

        this.regionLabelLayoutSetter = new RegionLabelLayout.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetRegionLabelLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_RegionLabelLayoutElementData)";
            }
        };
        this.visibilityGetter = new StatisticsElementData.ElementProvider() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddVisibilityInternal()";
            }
        };

        this.visibilitySetter = new StatisticsElementData.ElementSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementVisibilitiesElementData)";
            }

            @Override
            public void accept(StatisticsElementData data) {
                setVisibility(data);
            }
        };

        this.aggregationOrBinningGetter = new NamedValue.Factory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddAggregationOrBinningInternal(System.String)";
            }

            // Creates through addAggregationOrBinning, so it throws if the slot is already filled
            // or if the name is neither aggregation nor binning.
            @Override
            public NamedValue create(String rootName) {
                return addAggregationOrBinning(rootName);
            }
        };

        this.geographyGetter = new GeographyParser.Adder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddGeographyInternal()";
            }
        };

        this.geographySetter = new GeographyParser.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetGeographyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData)";
            }

            @Override
            public void apply(GeographyParser data) {
                setGeography(data);
            }
        };
        this.statisticsGetter = new QuartileParser.QuartileReader() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddStatisticsInternal()";
            }
        };

        this.statisticsSetter = new QuartileParser.QuartileHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetStatisticsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StatisticsElementData)";
            }

            @Override
            public void handle(QuartileParser data) {
                setStatistics(data);
            }
        };

        this.subtotalsGetter = new LongValues.ValuesAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddSubtotalsInternal()";
            }
        };

        this.subtotalsSetter = new LongValues.ValuesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetSubtotalsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SubtotalsElementData)";
            }

            @Override
            public void handle(LongValues data) {
                setSubtotals(data);
            }
        };

        this.extLstGetter = new ExtensionListElement2.Adder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddExtLstInternal()";
            }
        };

        this.extLstSetter = new ExtensionListElement2.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 listElement) {
                setExtLst(listElement);
            }
        };
    }

    /**
     * Empty: no child is created by default.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes this element under the given namespace and name, with every child under the cx prefix
     * and in childNames order. A null child is left out, so an instance with no children yields
     * just a start tag and an end tag.
     */
    @Override
    public void writeElement(String ns, UriMappingWriter xw, String xmlName)
    {
        xw.writeStartElement(ns, xmlName, null);
        if (parentLabelLayout != null)
            parentLabelLayout.writeElement("cx", xw, "parentLabelLayout");

        if (regionLabelLayout != null)
            regionLabelLayout.writeElement("cx", xw, "regionLabelLayout");

        if (visibility != null)
            visibility.writeElement("cx", xw, "visibility");


        if (aggregationOrBinning != null) {
            // The name decides the cast: aggregation holds an EmptyElement4 and binning a
            // BinningParser, as paired wherever this class builds the value. Any other name
            // writes nothing.
            switch (childNames.getIndex(aggregationOrBinning.getName())) {
                case 3:
                    ((EmptyElement4) aggregationOrBinning.getValue())
                            .writeElement("cx", xw, aggregationOrBinning.getName());
                    break;
                case 4:
                    ((BinningParser) aggregationOrBinning.getValue())
                            .writeElement("cx", xw, aggregationOrBinning.getName());
                    break;
                default:
                    break;
            }
        }

        if (geography != null)
            geography.writeElement("cx", xw, "geography");

        if (statistics != null)
            statistics.writeElement("cx", xw, "statistics");

        if (subtotals != null)
            subtotals.writeElement("cx", xw, "subtotals");

        if (extLst != null)
            extLst.writeElement("cx", xw, "extLst");

        // Closes the element opened at the start; every path reaches this line, so the output
        // stays balanced.
        xw.writeEndElement();
    }

    /**
     * Outside code sets a child through these public delegates, while the setter methods
     * themselves stay private.
     */
    public final IntValueElement6.IntVisitor getParentLabelLayoutSetter() {
        return parentLabelLayoutSetter;
    }

    private void setParentLabelLayout(IntValueElement6 value) {
        this.parentLabelLayout = value;
    }

    public final StatisticsElementData.ElementSetter getVisibilitySetter() {
        return visibilitySetter;
    }

    private void setVisibility(StatisticsElementData value) {
        this.visibility = value;
    }

    public final GeographyParser.Setter getGeographySetter() {
        return geographySetter;
    }

    private void setGeography(GeographyParser value) {
        this.geography = value;
    }

    public final QuartileParser.QuartileHandler getStatisticsSetter() {
        return statisticsSetter;
    }

    private void setStatistics(QuartileParser value) {
        this.statistics = value;
    }

    public final LongValues.ValuesSetter getSubtotalsSetter() {
        return subtotalsSetter;
    }

    private void setSubtotals(LongValues value) {
        this.subtotals = value;
    }

    /**
     * Reached only through the extLstSetter delegate, which has no public accessor in this class.
     */
    private void setExtLst(ExtensionListElement2 value) {
        this.extLst = value;
    }

    /**
     * Factory that callers use to create the aggregation or binning child and get it back to fill
     * in.
     */
    public final NamedValue.Factory getAggregationOrBinningGetter() {
        return aggregationOrBinningGetter;
    }

    /**
     * Creates the single child for the shared slot from its element name and returns it. For
     * example, "aggregation" maps to index 3 and stores a NamedValue holding a new EmptyElement4,
     * while "binning" maps to 4 and holds a new BinningParser. Any other name throws "Wrong
     * element: " followed by the name.
     */
    private NamedValue addAggregationOrBinning(String rootName) {
        // Only one of aggregation or binning may exist, so a second call throws even with the
        // other name; parseElement assigns the field directly and is not bound by this check.
        if (aggregationOrBinning != null)
            throw new com.aspose.slides.exceptions.Exception("AggregationOrBinning already is initialized.");
        switch (childNames.getIndex(rootName)) {
            case 3:
                aggregationOrBinning = new NamedValue("aggregation", new EmptyElement4());
                break;
            case 4:
                aggregationOrBinning = new NamedValue("binning", new BinningParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", rootName));
        }

        // Returns the stored instance itself, so changes the caller makes to it show up in later
        // writes.
        return aggregationOrBinning;
    }

    /**
     * Plain accessors; each may return null when its child was never read or set.
     */
    public final IntValueElement6 getParentLabelLayout() {
        return parentLabelLayout;
    }

    public final StatisticsElementData getVisibility() {
        return visibility;
    }

    /**
     * Check getName before casting getValue: the value is an EmptyElement4 for aggregation and a
     * BinningParser for binning.
     */
    public final NamedValue getAggregationOrBinning() {
        return aggregationOrBinning;
    }

    public final GeographyParser getGeography() {
        return geography;
    }

    public final QuartileParser getStatistics() {
        return statistics;
    }

    public final LongValues getSubtotals() {
        return subtotals;
    }

    /**
     * Delegate type for code that hands over a whole SeriesLayoutProperties through apply.
     */
    public static abstract class Setter extends Delegate {
        public abstract void apply(SeriesLayoutProperties keyData);
    }

    /**
     * Delegate type that declares no members beyond those of Delegate.
     */
    public static abstract class Getter extends Delegate {
    }
}
