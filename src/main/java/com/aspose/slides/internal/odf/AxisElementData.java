/*
 * Holds one chart axis element: its id and hidden attributes plus at most one each of the scaling,
 * title, units, gridlines, tick marks, tick labels, number format, shape properties, text
 * properties and extension list children. parseElement reads the element from an XmlReader, taking
 * its attributes first and then dispatching each child by its position in elementNames to the
 * matching type. writeElement emits the same data as XML, writing every child under the "cx"
 * prefix in a fixed order. initDelegates builds delegate objects that let other code create or
 * assign children: the add methods behind them refuse a second instance, while the set methods
 * replace freely. The single elementNames table serves both child elements (positions 0 to 12) and
 * attributes (positions 13 and 14).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * Extends ElementBase3. It calls the base class's parseFrom, initDefaults and qualifiedName, and
 * overrides parseElement, reset, initDelegates, createChildren and writeElement.
 */
public class AxisElementData extends ElementBase3 {
    /**
     * Kept as a long so the full unsigned 32-bit range fits. It is written out on every
     * writeElement call, even when it was never set.
     */
    private long id;
    /**
     * reset() puts this back to false, and writeElement emits it only when it is true.
     */
    private boolean hidden;
    /**
     * Shared by both scaling variants. The NamedValue's name, "catScaling" or "valScaling",
     * records which parser type its value holds, and writeElement casts by that name.
     */
    private NamedValue scaling;
    private AxisTitleParser title;
    private AxisUnitsParser units;
    private GridlinesParser majorGridlines;
    private GridlinesParser minorGridlines;
    private TickMarksData majorTickMarks;
    private TickMarksData minorTickMarks;
    private TickLabelsData tickLabels;
    private FormatCodeParser numFmt;
    private ShapePropertiesData spPr;
    private TextBody txPr;
    private ExtensionListElement2 extLst;
    /**
     * The delegate fields below are assigned only in initDelegates, and the public getters further
     * down return them as they are.
     */
    private NamedValue.Factory scalingAdder;
    private AxisTitleParser.Adder titleAdder;
    private AxisTitleParser.Setter titleSetter;
    private com.aspose.slides.internal.odf.AxisUnitsParser.Adder unitsAdder;
    private com.aspose.slides.internal.odf.AxisUnitsParser.Setter unitsSetter;
    private GridlinesParser.GridlinesAdder majorGridlinesAdder;
    private com.aspose.slides.internal.odf.GridlinesParser.GridlinesSetter majorGridlinesSetter;
    private GridlinesParser.GridlinesAdder minorGridlinesAdder;
    private com.aspose.slides.internal.odf.GridlinesParser.GridlinesSetter minorGridlinesSetter;
    private TickMarksData.AddTickMarksDelegate majorTickMarksAdder;
    private TickMarksData.SetTickMarksDelegate majorTickMarksSetter;
    private TickMarksData.AddTickMarksDelegate minorTickMarksAdder;
    private TickMarksData.SetTickMarksDelegate minorTickMarksSetter;
    private TickLabelsData.AddTickLabelsDelegate tickLabelsAdder;
    private TickLabelsData.SetTickLabelsDelegate tickLabelsSetter;
    private FormatCodeParser.FormatCodeAccessor numFmtAdder;
    private FormatCodeParser.FormatCodeSetter numFmtSetter;
    private com.aspose.slides.internal.odf.ShapePropertiesData.Factory spPrAdder;
    private com.aspose.slides.internal.odf.ShapePropertiesData.Setter spPrSetter;
    private TextBody.TextBodyFactory txPrAdder;
    private TextBody.TextBodySetter txPrSetter;
    private com.aspose.slides.internal.odf.ExtensionListElement2.Adder extLstAdder;
    private com.aspose.slides.internal.odf.ExtensionListElement2.Setter extLstSetter;
    // Element and attribute names:
    private static final AttributeNameTable elementNames = new AttributeNameTable("catScaling", "valScaling", "title", "units", "majorGridlines", "minorGridlines", "majorTickMarks", "minorTickMarks", "tickLabels", "numFmt", "spPr", "txPr", "extLst", "id", "hidden");

    /**
     * Precondition: the reader stands on this element's start tag. Only element nodes are
     * dispatched; text, whitespace and other node kinds are passed over by the loop without
     * effect.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        // The name is taken while the reader is still on the element. It is used later to
        // recognise this element's closing tag.
        String elementName = reader.getName(); readAttributes(reader);
        
        // An empty element has no end tag, so reading on here would run into the following
        // siblings. Its attributes have already been read by this point.
        if (reader.isEmptyElement()) {
            return; // Empty element:
        }
        
        // Starts false, so the first loop test calls read() and moves from the start tag to the
        // first child node.
        boolean skip = false;
        
        // After a skip the reader already stands on the next node, so it is only read on when not at the end.
        while (skip && !reader.isEof() || reader.read()) {
            // Cleared on each pass, so that only a pass ending in skip() holds back the next
            // read().
            skip = false;
            
            // The loop normally ends on this element's own closing tag; if the input runs out
            // first, read() returning false ends it instead.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName)) {
                break;
            }
            
            // Example: a child named valScaling has position 1 in elementNames and is parsed by
            // AxisScalingParser into scaling. Positions 13 and 14 name attributes, so a child
            // element called id or hidden falls to the default case and is skipped.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Each recognised child's constructor is handed the reader positioned on that
                // child. The loop's next read() then moves on from wherever that constructor
                // leaves the reader.
                switch (elementNames.indexOf(reader.getName())) {
                    // Both scaling cases assign the same field, so when catScaling and valScaling
                    // both appear, only the later one survives.
                    case 0: scaling = new NamedValue("catScaling", new GapWidthParser(reader)); break;
                    case 1: scaling = new NamedValue("valScaling", new AxisScalingParser(reader)); break;
                    // A repeated child simply replaces the earlier object here. This is unlike
                    // addTitle and the other add methods, which throw instead.
                    case 2: title = new AxisTitleParser(reader); break;
                    case 3: units = new AxisUnitsParser(reader); break;
                    case 4: majorGridlines = new GridlinesParser(reader); break;
                    case 5: minorGridlines = new GridlinesParser(reader); break;
                    case 6: majorTickMarks = new TickMarksData(reader); break;
                    case 7: minorTickMarks = new TickMarksData(reader); break;
                    case 8: tickLabels = new TickLabelsData(reader); break;
                    case 9: numFmt = new FormatCodeParser(reader); break;
                    case 10: spPr = new ShapePropertiesData(reader); break;
                    case 11: txPr = new TextBody(reader); break;
                    case 12: extLst = new ExtensionListElement2(reader); break;
                    // An unrecognised child is handed to skip() and the loop is told not to
                    // advance again on its next test.
                    default: reader.skip(); skip = true; break;
                }
            }
        }
    }

    /**
     * Visits each attribute once and ends with the reader back on the element node, which is where
     * parseElement continues from. Unknown attributes are dropped without error.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data of this element, so
            // they are passed over before any name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue; // Namespace:
            }
            
            // Records whether the plain name matched, so that the qualified-name lookup below runs
            // only as a fallback.
            boolean attributeFound = true;
            
            // The id is an unsigned 32-bit value.
            switch (elementNames.indexOf(reader.getName())) {
                // The mask keeps the result within 0 to 4294967295. Should the conversion yield a
                // negative 32-bit int, for example -1 for "4294967295", widening it with the mask
                // gives back 4294967295.
                case 13: id = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL; break;
                case 14: hidden = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue()); break;
                default: attributeFound = false; break;
            }
            
            // When the plain name matched neither id nor hidden, the name built by
            // qualifiedName(reader) is tried against the same table with identical handling. If
            // that lookup fails too, the attribute is ignored.
            if (!attributeFound) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                    case 13: id = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL; break;
                    case 14: hidden = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue()); break;
                    default: break;
                }
            }
        }
        
        // Returns the reader from the last attribute to the element node, the position
        // parseElement expects when it continues.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through the base class's parseFrom.
     */
    public AxisElementData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an axis from initDefaults rather than from parsed input.
     */
    public AxisElementData() {
        initDefaults();
    }

    /**
     * Only hidden is restored here; id and all child slots keep whatever they hold.
     */
    @Override
    protected void reset() {
        hidden = false;
    }

    /**
     * Each delegate pairs a fixed identifier string from getDelegateId with, where it overrides
     * one, a create or apply method that forwards to this object's private add or set method.
     * Callers going through the delegates therefore meet the same one-instance checks. Delegates
     * that override only getDelegateId add no behaviour of their own here.
     */
    @Override
    protected void initDelegates() {
        // Forwards the requested name to addScaling, which chooses the scaling variant from it and
        // throws on any other name.
        scalingAdder =
            new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddAxisScalingInternal(System.String)";
            }


            @Override
            public NamedValue create(String name)
            {
                return AxisElementData.this.addScaling(name);
            }


        };

        titleAdder =
            new AxisTitleParser.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTitleInternal()";
            }


            @Override
            public AxisTitleParser create()
            {
                return AxisElementData.this.addTitle();
            }


        };

        titleSetter =
            new AxisTitleParser.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData)";
            }


        };

        unitsAdder =
            new com.aspose.slides.internal.odf.AxisUnitsParser.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddUnitsInternal()";
            }


            @Override
            public AxisUnitsParser create()
            {
                return AxisElementData.this.addUnits();
            }


        };

        unitsSetter =
            new com.aspose.slides.internal.odf.AxisUnitsParser.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetUnitsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData)";
            }


        };

        majorGridlinesAdder =
            new GridlinesParser.GridlinesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMajorGridlinesInternal()";
            }


            @Override
            public GridlinesParser getGridlines()
            {
                return AxisElementData.this.addMajorGridlines();
            }


        };

        majorGridlinesSetter =
            new com.aspose.slides.internal.odf.GridlinesParser.GridlinesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData)";
            }


        };

        minorGridlinesAdder =
            new GridlinesParser.GridlinesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMinorGridlinesInternal()";
            }


            @Override
            public GridlinesParser getGridlines()
            {
                return AxisElementData.this.addMinorGridlines();
            }


        };

        minorGridlinesSetter =
            new com.aspose.slides.internal.odf.GridlinesParser.GridlinesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData)";
            }


        };

        majorTickMarksAdder =
            new TickMarksData.AddTickMarksDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMajorTickMarksInternal()";
            }

        };

        majorTickMarksSetter =
            new TickMarksData.SetTickMarksDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMajorTickMarksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData)";
            }


            // Replaces majorTickMarks with the argument without any duplicate check; a null
            // argument empties the slot.
            @Override
            public void applyTo(TickMarksData tickMarks)
            {
                AxisElementData.this.setMajorTickMarks(tickMarks);
            }


        };

        minorTickMarksAdder =
            new TickMarksData.AddTickMarksDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMinorTickMarksInternal()";
            }

        };

        minorTickMarksSetter =
            new TickMarksData.SetTickMarksDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMinorTickMarksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData)";
            }


            @Override
            public void applyTo(TickMarksData tickMarks)
            {
                AxisElementData.this.setMinorTickMarks(tickMarks);
            }


        };

        tickLabelsAdder =
            new TickLabelsData.AddTickLabelsDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTickLabelsInternal()";
            }


            @Override
            public TickLabelsData create()
            {
                return AxisElementData.this.addTickLabels();
            }


        };

        tickLabelsSetter =
            new TickLabelsData.SetTickLabelsDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTickLabelsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData)";
            }


        };

        numFmtAdder =
            new FormatCodeParser.FormatCodeAccessor()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddNumFmtInternal()";
            }


            @Override
            public FormatCodeParser create()
            {
                return AxisElementData.this.addNumFmt();
            }


        };

        numFmtSetter =
            new FormatCodeParser.FormatCodeSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)";
            }


        };

        spPrAdder =
            new com.aspose.slides.internal.odf.ShapePropertiesData.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddSpPrInternal()";
            }


            @Override
            public ShapePropertiesData create()
            {
                return AxisElementData.this.addSpPr();
            }


        };

        // Forwards to setSpPr, which replaces spPr outright. Only spPrAdder goes through the
        // one-instance check.
        spPrSetter =
            new com.aspose.slides.internal.odf.ShapePropertiesData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }


            @Override
            public void apply(ShapePropertiesData spPr)
            {
                AxisElementData.this.setSpPr(spPr);
            }


        };

        txPrAdder =
            new TextBody.TextBodyFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTxPrInternal()";
            }


            @Override
            public TextBody create()
            {
                return AxisElementData.this.addTxPr();
            }


        };

        txPrSetter =
            new TextBody.TextBodySetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }


            @Override
            public void apply(TextBody txPr)
            {
                AxisElementData.this.setTxPr(txPr);
            }


        };

        extLstAdder =
            new com.aspose.slides.internal.odf.ExtensionListElement2.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddExtLstInternal()";
            }

        };

        extLstSetter =
            new com.aspose.slides.internal.odf.ExtensionListElement2.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }


            @Override
            public void apply(ExtensionListElement2 extLst)
            {
                AxisElementData.this.setExtLst(extLst);
            }


        };
    }

    /**
     * Creates nothing, so every child slot stays null until parsing or an add or set call fills
     * it.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Writes the attributes first, then the children in one fixed order: scaling, title, units,
     * major and minor gridlines, major and minor tick marks, tickLabels, numFmt, spPr, txPr,
     * extLst. That order holds whatever order the children were read in, and null slots are left
     * out. The prefix and name parameters apply only to this element, since every child is written
     * under "cx".
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // id goes out even when it is still at its default of 0.
        writer.writeUriAttribute("id", com.aspose.slides.ms.System.Xml.XmlConvert.uintToString(id));
        
        // A false value is expressed by leaving the attribute out.
        if (hidden) {
            writer.writeUriAttribute("hidden", hidden ? "1" : "0");
        }
        
        if (scaling != null) {
            // The stored name picks the cast: "catScaling" (position 0) writes a GapWidthParser
            // and "valScaling" (position 1) writes an AxisScalingParser. The child element is
            // written under that same name.
            switch (elementNames.indexOf(scaling.getName())) {
                case 0: ((GapWidthParser) scaling.getValue()).writeElement("cx", writer, scaling.getName()); break;
                case 1: ((AxisScalingParser) scaling.getValue()).writeElement("cx", writer, scaling.getName()); break;
            }
        }
        
        if (title != null) {
            title.writeElement("cx", writer, "title");
        }
        
        if (units != null) {
            units.writeElement("cx", writer, "units");
        }
        
        if (majorGridlines != null) {
            majorGridlines.writeElement("cx", writer, "majorGridlines");
        }
        
        if (minorGridlines != null) {
            minorGridlines.writeElement("cx", writer, "minorGridlines");
        }
        
        if (majorTickMarks != null) {
            majorTickMarks.writeElement("cx", writer, "majorTickMarks");
        }
        
        if (minorTickMarks != null) {
            minorTickMarks.writeElement("cx", writer, "minorTickMarks");
        }
        
        if (tickLabels != null) {
            tickLabels.writeElement("cx", writer, "tickLabels");
        }
        
        if (numFmt != null) {
            numFmt.writeElement("cx", writer, "numFmt");
        }
        
        if (spPr != null) {
            spPr.writeElement("cx", writer, "spPr");
        }
        
        if (txPr != null) {
            txPr.writeElement("cx", writer, "txPr");
        }
        
        if (extLst != null) {
            extLst.writeElement("cx", writer, "extLst");
        }
        
        // Closes the element opened at the start of this method, after the last child.
        writer.writeEndElement();
    }

    /**
     * Delegate type through which other code can obtain a new AxisElementData; subclasses supply
     * create().
     */
    public abstract static class ElementCreator extends DelegateBase {
        public abstract AxisElementData create();
    }


    /**
     * Delegate base for assigning an AxisElementData. It declares no abstract members of its own.
     */
    public abstract static class ElementSetter extends DelegateBase {
        public ElementSetter() {
        }
    }


    /**
     * Each public adder getter returns a delegate built in initDelegates. The add method behind it
     * creates a fresh child, stores it and returns it for the caller to fill.
     */
    public final AxisTitleParser.Adder getTitleAdder() { return titleAdder; }
    /**
     * Throws when a title is already present, whether it came from parsing or from an earlier add,
     * so a second call never discards the first.
     */
    private AxisTitleParser addTitle() {
        if (title != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");
        }

        // The new title is stored before being returned, so filling the returned object fills this
        // axis's title.
        title = new AxisTitleParser();
        return title;
    }

    public final AxisUnitsParser.Adder getUnitsAdder() { return unitsAdder; }
    private AxisUnitsParser addUnits() {
        if (units != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <units> element can be added.");
        }

        units = new AxisUnitsParser();
        return units;
    }

    public final GridlinesParser.GridlinesAdder getMajorGridlinesAdder() { return majorGridlinesAdder; }
    /**
     * Major and minor gridlines live in separate slots, so adding one never blocks the other.
     */
    private GridlinesParser addMajorGridlines() {
        if (majorGridlines != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <majorGridlines> element can be added.");
        }

        majorGridlines = new GridlinesParser();
        return majorGridlines;
    }

    public final GridlinesParser.GridlinesAdder getMinorGridlinesAdder() { return minorGridlinesAdder; }
    private GridlinesParser addMinorGridlines() {
        if (minorGridlines != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <minorGridlines> element can be added.");
        }

        minorGridlines = new GridlinesParser();
        return minorGridlines;
    }

    public final TickMarksData.SetTickMarksDelegate getMajorTickMarksSetter() { return majorTickMarksSetter; }
    public final TickMarksData.SetTickMarksDelegate getMinorTickMarksSetter() { return minorTickMarksSetter; }
    /**
     * Plain assignment with no duplicate check, unlike the add methods. Passing null empties the
     * slot, and writeElement then omits that child.
     */
    private void setMajorTickMarks(TickMarksData majorTickMarks) {
        this.majorTickMarks = majorTickMarks;
    }

    private void setMinorTickMarks(TickMarksData minorTickMarks) {
        this.minorTickMarks = minorTickMarks;
    }

    public final TickLabelsData.AddTickLabelsDelegate getTickLabelsAdder() { return tickLabelsAdder; }
    private TickLabelsData addTickLabels() {
        if (tickLabels != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tickLabels> element can be added.");
        }

        tickLabels = new TickLabelsData();
        return tickLabels;
    }

    public final FormatCodeParser.FormatCodeAccessor getNumFmtAdder() { return numFmtAdder; }
    private FormatCodeParser addNumFmt() {
        if (numFmt != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
        }

        numFmt = new FormatCodeParser();
        return numFmt;
    }

    public final com.aspose.slides.internal.odf.ShapePropertiesData.Factory getSpPrAdder() { return spPrAdder; }
    private ShapePropertiesData addSpPr() {
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        spPr = new ShapePropertiesData();
        return spPr;
    }

    /**
     * Replaces any existing spPr, including one created earlier by addSpPr.
     */
    private void setSpPr(ShapePropertiesData spPr) {
        this.spPr = spPr;
    }

    public final TextBody.TextBodyFactory getTxPrAdder() { return txPrAdder; }
    private TextBody addTxPr() {
        if (txPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }

        txPr = new TextBody();
        return txPr;
    }

    private void setTxPr(TextBody txPr) {
        this.txPr = txPr;
    }

    public final com.aspose.slides.internal.odf.ExtensionListElement2.Setter getExtLstSetter() { return extLstSetter; }
    /**
     * Assigning null drops the extension list from later output, since writeElement skips null
     * slots.
     */
    private void setExtLst(ExtensionListElement2 extLst) {
        this.extLst = extLst;
    }

    public final NamedValue.Factory getScalingAdder() { return scalingAdder; }

    /**
     * Scaling is one slot for both variants, so an existing scaling of either kind blocks this
     * call. For example, after addScaling("catScaling"), a call to addScaling("valScaling")
     * throws.
     */
    private NamedValue addScaling(String name) {
        if (scaling != null) {
            throw new com.aspose.slides.exceptions.Exception("AxisScaling already is initialized.");
        }

        // Only "catScaling" and "valScaling" (positions 0 and 1) are accepted. Any other name,
        // including other entries of elementNames such as "title" at position 2, lands in the
        // default case and throws.
        switch (elementNames.indexOf(name)) {
            case 0: scaling = new NamedValue("catScaling", new GapWidthParser()); break;
            case 1: scaling = new NamedValue("valScaling", new AxisScalingParser()); break;
            // The message carries the rejected name, for example "Wrong element: title", and
            // nothing is stored in that case.
            default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }

        // Returns the NamedValue just stored, so the caller fills the same object that
        // writeElement will later emit.
        return scaling;
    }

    /**
     * Stores the value as given with no range check; only parsing applies the unsigned 32-bit
     * mask.
     */
    public final void setId(long id) { this.id = id; }
    public final long getId() { return id; }
    public final boolean getHidden() { return hidden; }
    public final void setHidden(boolean hidden) { this.hidden = hidden; }
    /**
     * Returns the shared slot itself; callers tell the variant apart by its getName().
     */
    public final NamedValue getScaling() { return scaling; }
    public final AxisTitleParser getTitle() { return title; }
    public final AxisUnitsParser getUnits() { return units; }
    public final GridlinesParser getMajorGridlines() { return majorGridlines; }
    public final GridlinesParser getMinorGridlines() { return minorGridlines; }
    public final TickMarksData getMajorTickMarks() { return majorTickMarks; }
    public final TickMarksData getMinorTickMarks() { return minorTickMarks; }
    public final TickLabelsData getTickLabels() { return tickLabels; }
    public final FormatCodeParser getNumFmt() { return numFmt; }
    public final ShapePropertiesData getSpPr() { return spPr; }
    public final TextBody getTxPr() { return txPr; }
    public final ExtensionListElement2 getExtLst() { return extLst; }
}
