/*
 * Reads and writes a chart data-label element and its child settings. parseElement walks the
 * reader over the element's children and matches each child's local name against childNames. It
 * builds the matching object into a field. writeElement emits the stored children back in the
 * fixed childNames order under the "c" prefix, and skips any that are null except idx. To build a
 * label in code, initDelegates wraps private add and set methods in delegate objects, which the
 * public getXxxAdder and getXxxSetter methods hand out; an add method creates a child only once
 * and throws on a second call, while a set method overwrites.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Each field holds one optional child of the label; a null field means the child was neither read
 * nor added, and writeElement then leaves it out.
 */
public class DLblElementData extends ElementBase3 {
    /**
     * Index child; unlike the rest, writeElement writes it without a null check, so it must be set
     * before writing, either by parsing an idx child or by createChildren.
     */
    private UnsignedIntParser idxElement;
    private LayoutElement layoutElement;
    private TextParser txElement;
    private NumberFormat numFmtElement;
    private ShapePropertiesData spPrElement;
    private TextBody txPrElement;
    private ValElementData2 dLblPosElement;
    /**
     * One flag object per display option; each is written only when its field is non-null.
     */
    private BooleanElementData showLegendKeyElement;
    private BooleanElementData showValElement;
    private BooleanElementData showCatNameElement;
    private BooleanElementData showSerNameElement;
    private BooleanElementData showPercentElement;
    private BooleanElementData showBubbleSizeElement;
    /**
     * Kept as plain text rather than a child object; parsing concatenates its text content and
     * writeElement emits it through writeTextElement.
     */
    private String separator;
    /**
     * Pairs an element name with its boolean value; writeElement checks the name against
     * childNames, and both code paths that create it use "delete".
     */
    private NamedValue deleteElement;
    private ExtensionListElement extLstElement;

    /**
     * Positions in this table are the case numbers used in parseElement, writeElement and
     * addDelete, and writeElement emits children in this same order; inserting or reordering a
     * name means renumbering those cases.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(new String[] {"idx", "delete",
            "layout", "tx", "numFmt", "spPr", "txPr", "dLblPos", "showLegendKey",
            "showVal", "showCatName", "showSerName", "showPercent", "showBubbleSize", "separator", "extLst"});

    /**
     * Reads the current element's children in any order and stores each recognised one in its
     * field; a repeated child replaces the earlier one, since each case assigns without a check.
     * The loop stops when read reports no more input or when the reader reaches an end tag whose
     * local name equals the element's own.
     */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        int num;

        // Captured before the reader moves, since the loop's stop test compares end tags against
        // this name.
        String elemName = reader.getLocalName();

        readContent(reader);
        // A self-closing element has no children and no end tag, so reading on would walk into the
        // following siblings without ever meeting a matching end tag.
        if (reader.isEmptyElement()) return;

        // set after skipping an unknown child: the reader already stands on the next node
        int depth = 0;
        // When depth is set, skip has already advanced the reader to the next node, so read is not
        // called again, and the isEof check keeps that shortcut from looping at the end of input.
        // Otherwise read advances by one node.
        while ((depth != 0 && !reader.isEof() || reader.read()) &&
                !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elemName)))
        {
            // Cleared on each pass so the next pass reads, unless the default case sets it again.
            depth = 0;

            // Text, whitespace, comments and the end tags of children are passed over; only start
            // tags are dispatched.
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;

            // Children are matched by local name alone, so whatever prefix the input uses is
            // accepted.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Each child constructor is handed the reader while it stands on that child's
                    // start tag.
                    idxElement = new UnsignedIntParser(reader);
                    break;
                case 1:
                    // Stored under the name "delete" so the index-1 check in writeElement finds
                    // it.
                    deleteElement = new NamedValue("delete",  new BooleanElementData(reader));
                    break;
                case 2:
                    layoutElement = new LayoutElement(reader);
                    break;
                case 3:
                    txElement = new TextParser(reader);
                    break;
                case 4:
                    numFmtElement = new NumberFormat(reader);
                    break;
                case 5:
                    spPrElement = new ShapePropertiesData(reader);
                    break;
                case 6:
                    txPrElement = new TextBody(reader);
                    break;
                case 7:
                    dLblPosElement = new ValElementData2(reader);
                    break;
                case 8:
                    showLegendKeyElement = new BooleanElementData(reader);
                    break;
                case 9:
                    showValElement = new BooleanElementData(reader);
                    break;
                case 10:
                    showCatNameElement = new BooleanElementData(reader);
                    break;
                case 11:
                    showSerNameElement = new BooleanElementData(reader);
                    break;
                case 12:
                    showPercentElement = new BooleanElementData(reader);
                    break;
                case 13:
                    showBubbleSizeElement = new BooleanElementData(reader);
                    break;
                case 14:
                    // readString gathers the text content. For a plain body such as a comma
                    // followed by a space, it returns ", " and leaves the reader on the end tag,
                    // so num becomes 1 and the loop below does not run.
                    separator = reader.readString();
                    // A self-closing separator has no end tag to wait for, so the text read so far
                    // is kept.
                    if (reader.isEmptyElement()) break;
                    num = (reader.getNodeType() == XmlReader.END_ELEMENT ? 1 : 0);
                    // When readString stops on a node other than an end tag, the loop steps past
                    // that node and appends the next text it reads, repeating until the reader
                    // stands on an end tag.
                    while (num == 0) {
                        reader.read();
                        separator = StringHelper.concat6(separator, reader.readString());
                        num = (reader.getNodeType() == XmlReader.END_ELEMENT ? 1 : 0);
                    }
                    break;
                case 15:
                    extLstElement = new ExtensionListElement(reader);
                    break;
                default:
                    // skip moves past the whole unknown child, including its nested content, and
                    // leaves the reader on the node after it; depth = 1 makes the loop test use
                    // that node instead of reading past it. For example, if an unknown empty child
                    // is directly followed by showVal, a second read would step over showVal and
                    // lose it.
                    reader.skip();
                    depth = 1;
            }
        }
    }

    private void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Builds the label from the reader's current element by handing over to parseFrom.
     */
    public DLblElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Creates an empty label for building in code, with setup left to initDefaults.
     */
    public DLblElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    /**
     * Wraps each private add or set method in a delegate object. Its getDelegateId returns a fixed
     * identifying string, and its create, apply, get or set forwards to this instance's method.
     * The objects capture this instance, so each label hands out delegates bound to its own
     * fields, and the public adder and setter getters return null until this method has run.
     */
    @Override
    protected void initDelegates() {
        addLayoutDelegate = new LayoutElement.LayoutFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddLayoutInternal()";
            }
            @Override
            public LayoutElement create() {
                return addLayout();
            }
        };
        setLayoutDelegate = new LayoutElement.LayoutSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }
            @Override
            public void apply(LayoutElement layout) {
                setLayout(layout);
            }
        };
        addTxDelegate = new TextParser.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxInternal()";
            }
            @Override
            public TextParser create() {
                return addTx();
            }
        };
        setTxDelegate = new TextParser.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
            }
        };
        // The add delegates' create and the set delegates' apply only forward, so the one-time
        // rule and the overwrite rule live in the private methods further down.
        addNumFmtDelegate = new NumberFormat.NumberFormatFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddNumFmtInternal()";
            }
            @Override
            public NumberFormat create() {
                return addNumFmt();
            }
        };
        setNumFmtDelegate = new NumberFormat.FormatApplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }
            @Override
            public void apply(NumberFormat numFmt) {
                setNumFmt(numFmt);
            }
        };
        addSpPrDelegate = new ShapePropertiesData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddSpPrInternal()";
            }
            @Override
            public ShapePropertiesData create() {
                return addSpPr();
            }
        };
        setSpPrDelegate = new ShapePropertiesData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
            @Override
            public void apply(ShapePropertiesData spPr) {
                setSpPr(spPr);
            }
        };
        addTxPrDelegate = new TextBody.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxPrInternal()";
            }
            @Override
            public TextBody create() {
                return addTxPr();
            }
        };
        setTxPrDelegate = new TextBody.TextBodySetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
            @Override
            public void apply(TextBody txPr) {
                setTxPr(txPr);
            }
        };
        addDLblPosDelegate = new ValElementData2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddDLblPosInternal()";
            }
            @Override
            public ValElementData2 create() {
                return addDLblPos();
            }
        };
        setDLblPosDelegate = new ValElementData2.ValElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetDLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblPosElementData)";
            }
        };
        addShowLegendKeyDelegate = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowLegendKeyInternal()";
            }
            @Override
            public BooleanElementData create() {
                return addShowLegendKey();
            }
        };
        setShowLegendKeyDelegate = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowLegendKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            @Override
            public void apply(BooleanElementData value) {
                setShowLegendKey(value);
            }
        };
        addShowValDelegate = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowValInternal()";
            }
            @Override
            public BooleanElementData create() {
                return addShowVal();
            }
        };
        setShowValDelegate = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            @Override
            public void apply(BooleanElementData value) {
                setShowVal(value);
            }
        };
        addShowCatNameDelegate = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowCatNameInternal()";
            }
            @Override
            public BooleanElementData create() {
                return addShowCatName();
            }
        };
        setShowCatNameDelegate = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowCatNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            @Override
            public void apply(BooleanElementData value) {
                setShowCatName(value);
            }
        };
        addShowSerNameDelegate = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowSerNameInternal()";
            }
            @Override
            public BooleanElementData create() {
                return addShowSerName();
            }
        };
        setShowSerNameDelegate = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowSerNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            @Override
            public void apply(BooleanElementData value) {
                setShowSerName(value);
            }
        };
        addShowPercentDelegate = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowPercentInternal()";
            }
            @Override
            public BooleanElementData create() {
                return addShowPercent();
            }
        };
        setShowPercentDelegate = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            @Override
            public void apply(BooleanElementData value) {
                setShowPercent(value);
            }
        };
        addShowBubbleSizeDelegate = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowBubbleSizeInternal()";
            }
            @Override
            public BooleanElementData create() {
                return addShowBubbleSize();
            }
        };
        setShowBubbleSizeDelegate = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            @Override
            public void apply(BooleanElementData value) {
                setShowBubbleSize(value);
            }
        };
        // The delete delegate takes the element name, which addDelete checks against childNames
        // before creating anything.
        addDeleteDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddDeleteInternal(System.String)";
            }
            @Override
            public NamedValue create(String name) {
                return addDelete(name);
            }
        };
        // The extLst delegates are typed on ElementBase2, so setExtLst casts whatever it receives.
        addExtLstDelegate = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddExtLstInternal()";
            }
            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };
        setExtLstDelegate = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void set(ElementBase2 extLst) {
                setExtLst(extLst);
            }
        };
    }

    /**
     * Gives idx a fresh default parser, since idx is the one child that writeElement emits without
     * a null check.
     */
    @Override
    protected void createChildren() {
        idxElement = new UnsignedIntParser();
    }

    /**
     * Writes a start tag with the given namespace and name, then the children in childNames order
     * with the "c" prefix whatever ns is, then the end tag. Parsing accepts children in any order,
     * so reading a label and writing it back can reorder them.
     */
    @Override
    public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // A null idxElement throws a NullPointerException here.
        idxElement.writeElement("c", writer, "idx");
        if (deleteElement != null) {
            // Written only when the stored name maps to index 1; a NamedValue holding any other
            // name is left out without an error.
            switch (childNames.indexOf(deleteElement.getName())) {
                case 1:
                    ((BooleanElementData)deleteElement.getValue()).writeElement("c", writer, deleteElement.getName());
                    break;
            }
        }
        if (layoutElement  != null) layoutElement.writeElement("c", writer, "layout");
        if (txElement       != null) txElement.writeElement("c", writer, "tx");
        if (numFmtElement   != null) numFmtElement.writeElement("c", writer, "numFmt");
        if (spPrElement     != null) spPrElement.writeElement("c", writer, "spPr");
        if (txPrElement     != null) txPrElement.writeElement("c", writer, "txPr");
        if (dLblPosElement  != null) dLblPosElement.writeElement("c", writer, "dLblPos");
        if (showLegendKeyElement != null) showLegendKeyElement.writeElement("c", writer, "showLegendKey");
        if (showValElement  != null) showValElement.writeElement("c", writer, "showVal");
        if (showCatNameElement != null) showCatNameElement.writeElement("c", writer, "showCatName");
        if (showSerNameElement != null) showSerNameElement.writeElement("c", writer, "showSerName");
        if (showPercentElement != null) showPercentElement.writeElement("c", writer, "showPercent");
        if (showBubbleSizeElement != null) showBubbleSizeElement.writeElement("c", writer, "showBubbleSize");
        // A null separator is left out, so setSeparator(null) removes it from output.
        if (separator          != null) writeTextElement("c", writer, "separator", separator, false);
        if (extLstElement      != null) extLstElement.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Returned by getLayoutAdder; calling its create a second time on the same label throws.
     */
    private LayoutElement.LayoutFactory addLayoutDelegate;

    public final LayoutElement.LayoutFactory getLayoutAdder() {
        return addLayoutDelegate;
    }

    /**
     * Creates and stores an empty layout the first time; the caller fills in the returned object,
     * which is the stored one.
     */
    private LayoutElement addLayout() {
        if (layoutElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
        else {
            layoutElement= new LayoutElement();
            return layoutElement;
        }
    }

    private LayoutElement.LayoutSetter setLayoutDelegate;

    /**
     * Replaces the layout without the one-time check, so it also replaces a parsed layout; null
     * drops it from output.
     */
    private void setLayout(LayoutElement layoutElement) {
        this.layoutElement = layoutElement;
    }

    private TextParser.Adder addTxDelegate;

    public final TextParser.Adder getTxAdder() { return addTxDelegate; }

    /**
     * Throws once a tx child exists, whether it came from parsing or from an earlier add.
     */
    private TextParser addTx() {
        if (txElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        else {
            txElement= new TextParser();
            return txElement;
        }
    }

    private TextParser.Setter setTxDelegate;

    private NumberFormat.NumberFormatFactory addNumFmtDelegate;

    public final NumberFormat.NumberFormatFactory getNumFmtAdder() {
        return addNumFmtDelegate;
    }

    /**
     * The returned format is the stored field, so settings made on it after the call appear in
     * writeElement output.
     */
    private NumberFormat addNumFmt() {
        if (numFmtElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
        else {
            numFmtElement= new NumberFormat();
            return numFmtElement;
        }
    }

    private NumberFormat.FormatApplier setNumFmtDelegate;

    /**
     * Overwrites without the one-time check that addNumFmt applies, so it can replace a parsed
     * format.
     */
    private void setNumFmt(NumberFormat numFmtElement) {
        this.numFmtElement = numFmtElement;
    }

    private ShapePropertiesData.Factory addSpPrDelegate;

    public final ShapePropertiesData.Factory getSpPrAdder() {
        return addSpPrDelegate;
    }

    /**
     * For example, after parsing a label that already has spPr, calling create on getSpPrAdder
     * throws; setSpPr is the path that replaces it.
     */
    private ShapePropertiesData addSpPr() {
        if (spPrElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        else {
            spPrElement= new ShapePropertiesData();
            return spPrElement;
        }
    }

    private ShapePropertiesData.Setter setSpPrDelegate;

    private void setSpPr(ShapePropertiesData spPrElement) {
        this.spPrElement = spPrElement;
    }

    private TextBody.TextBodyFactory addTxPrDelegate;

    public final TextBody.TextBodyFactory getTxPrAdder() {
        return addTxPrDelegate;
    }

    /**
     * The first call stores a new TextBody; any later call throws while the field is non-null.
     */
    private TextBody addTxPr() {
        if (txPrElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        else {
            txPrElement= new TextBody();
            return txPrElement;
        }
    }

    private TextBody.TextBodySetter setTxPrDelegate;

    private void setTxPr(TextBody txPrElement) {
        this.txPrElement = txPrElement;
    }

    private ValElementData2.Adder addDLblPosDelegate;

    public final ValElementData2.Adder getDLblPosAdder() {
        return addDLblPosDelegate;
    }

    /**
     * The new ValElementData2 is both stored and returned, so the caller sets the position on the
     * stored object.
     */
    private ValElementData2 addDLblPos() {
        if (dLblPosElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <dLblPos> element can be added.");
        else {
            dLblPosElement= new ValElementData2();
            return dLblPosElement;
        }
    }

    private ValElementData2.ValElementBase setDLblPosDelegate;

    private BooleanElementData.VaryColorsFactory addShowLegendKeyDelegate;

    public final BooleanElementData.VaryColorsFactory getShowLegendKeyAdder() {
        return addShowLegendKeyDelegate;
    }

    /**
     * The show flags expose both an adder and a setter delegate, so callers can create a flag once
     * or replace it.
     */
    private BooleanElementData.BooleanSetter setShowLegendKeyDelegate;

    public final BooleanElementData.BooleanSetter getShowLegendKeySetter() {
        return setShowLegendKeyDelegate;
    }

    /**
     * Throws if showLegendKey already exists from parsing or an earlier add; otherwise stores a
     * new flag and returns it.
     */
    private BooleanElementData addShowLegendKey() {
        if (showLegendKeyElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <showLegendKey> element can be added.");
        else {
            showLegendKeyElement= new BooleanElementData();
            return showLegendKeyElement;
        }
    }

    /**
     * Accepts null, which removes the flag from output.
     */
    private void setShowLegendKey(BooleanElementData showLegendKeyElement) {
        this.showLegendKeyElement = showLegendKeyElement;
    }

    private BooleanElementData.VaryColorsFactory addShowValDelegate;

    public final BooleanElementData.VaryColorsFactory getShowValAdder() {
        return addShowValDelegate;
    }

    private BooleanElementData.BooleanSetter setShowValDelegate;

    public final BooleanElementData.BooleanSetter getShowValSetter() {
        return setShowValDelegate;
    }

    private BooleanElementData addShowVal() {
        if (showValElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <showVal> element can be added.");
        else {
            showValElement= new BooleanElementData();
            return showValElement;
        }
    }

    private void setShowVal(BooleanElementData showValElement) {
        this.showValElement = showValElement;
    }

    private BooleanElementData.VaryColorsFactory addShowCatNameDelegate;

    public final BooleanElementData.VaryColorsFactory getShowCatNameAdder() {
        return addShowCatNameDelegate;
    }

    private BooleanElementData.BooleanSetter setShowCatNameDelegate;

    public final BooleanElementData.BooleanSetter getShowCatNameSetter() {
        return setShowCatNameDelegate;
    }

    private BooleanElementData addShowCatName() {
        if (showCatNameElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <showCatName> element can be added.");
        else {
            showCatNameElement= new BooleanElementData();
            return showCatNameElement;
        }
    }

    private void setShowCatName(BooleanElementData showCatNameElement) {
        this.showCatNameElement = showCatNameElement;
    }

    private BooleanElementData.VaryColorsFactory addShowSerNameDelegate;

    public final BooleanElementData.VaryColorsFactory getShowSerNameAdder() {
        return addShowSerNameDelegate;
    }

    private BooleanElementData.BooleanSetter setShowSerNameDelegate;

    public final BooleanElementData.BooleanSetter getShowSerNameSetter() {
        return setShowSerNameDelegate;
    }

    /**
     * Follows the same one-time rule; the exception message names the element that was added
     * twice.
     */
    private BooleanElementData addShowSerName() {
        if (showSerNameElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <showSerName> element can be added.");
        else {
            showSerNameElement= new BooleanElementData();
            return showSerNameElement;
        }
    }

    private void setShowSerName(BooleanElementData showSerNameElement) {
        this.showSerNameElement = showSerNameElement;
    }

    private BooleanElementData.VaryColorsFactory addShowPercentDelegate;

    public final BooleanElementData.VaryColorsFactory getShowPercentAdder() {
        return addShowPercentDelegate;
    }

    private BooleanElementData.BooleanSetter setShowPercentDelegate;

    public final BooleanElementData.BooleanSetter getShowPercentSetter() {
        return setShowPercentDelegate;
    }

    private BooleanElementData addShowPercent() {
        if (showPercentElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <showPercent> element can be added.");
        else {
            showPercentElement= new BooleanElementData();
            return showPercentElement;
        }
    }

    private void setShowPercent(BooleanElementData showPercentElement) {
        this.showPercentElement = showPercentElement;
    }

    private BooleanElementData.VaryColorsFactory addShowBubbleSizeDelegate;

    public final BooleanElementData.VaryColorsFactory getShowBubbleSizeAdder() {
        return addShowBubbleSizeDelegate;
    }

    private BooleanElementData.BooleanSetter setShowBubbleSizeDelegate;

    public final BooleanElementData.BooleanSetter getShowBubbleSizeSetter() {
        return setShowBubbleSizeDelegate;
    }

    private BooleanElementData addShowBubbleSize() {
        if (showBubbleSizeElement != null) throw new com.aspose.slides.exceptions.Exception("Only one <showBubbleSize> element can be added.");
        else {
            showBubbleSizeElement= new BooleanElementData();
            return showBubbleSizeElement;
        }
    }

    private void setShowBubbleSize(BooleanElementData showBubbleSizeElement) {
        this.showBubbleSizeElement = showBubbleSizeElement;
    }

    private ElementBase2.ElementSupplier addExtLstDelegate;

    public final ElementBase2.ElementSupplier getExtLstAdder() {
        return addExtLstDelegate;
    }

    /**
     * Stores an ExtensionListElement but returns it as ElementBase2 to match the supplier type.
     */
    private ElementBase2 addExtLst() {
        if (extLstElement != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        else {
            extLstElement = new ExtensionListElement();
            return extLstElement;
        }
    }

    private ElementBase2.ElementSetter setExtLstDelegate;

    private void setExtLst(ElementBase2 extLst) {
        // Null passes the cast and clears the list; an ElementBase2 of any other class throws a
        // ClassCastException.
        this.extLstElement = (ExtensionListElement)extLst;
    }

    private NamedValue.Factory addDeleteDelegate;

    public final NamedValue.Factory getDeleteAdder() {
        return addDeleteDelegate;
    }

    /**
     * Rejects a second delete before it looks at the name, then accepts only a name at index 1 of
     * childNames. For example, addDelete("layout") finds index 2, falls to the default case and
     * throws with the message "Wrong element: layout".
     */
    private NamedValue addDelete(String name) {
        NamedValue result = null;
        if (deleteElement != null)
            throw new com.aspose.slides.exceptions.Exception("Delete already is initialized.");
        else
            switch (childNames.indexOf(name)) {
                case 1:
                    // Stored as "delete" so that writeElement's name check passes.
                    deleteElement = new NamedValue("delete", new BooleanElementData());
                    result = deleteElement;
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
            }
        return result;
    }

    /**
     * The getters return the stored objects themselves, not copies, so changes made through them
     * show up in the next writeElement; each returns null when its child is absent.
     */
    public final UnsignedIntParser getIdx() {
        return idxElement;
    }

    public final LayoutElement getLayout() {
        return layoutElement;
    }

    public final TextParser getTx() {
        return txElement;
    }

    public final NumberFormat getNumFmt() {
        return numFmtElement;
    }

    public final ShapePropertiesData getSpPr() {
        return spPrElement;
    }

    public final TextBody getTxPr() {
        return txPrElement;
    }

    public final ValElementData2 getDLblPos() {
        return dLblPosElement;
    }

    public final BooleanElementData getShowLegendKey() {
        return showLegendKeyElement;
    }

    public final BooleanElementData getShowVal() {
        return showValElement;
    }

    public final BooleanElementData getShowCatName() {
        return showCatNameElement;
    }

    public final BooleanElementData getShowSerName() {
        return showSerNameElement;
    }

    public final BooleanElementData getShowPercent() {
        return showPercentElement;
    }

    public final BooleanElementData getShowBubbleSize() {
        return showBubbleSizeElement;
    }

    public final String getSeparator() {
        return separator;
    }

    /**
     * Unlike the other children, the separator can be set directly, with no one-time check.
     */
    public final void setSeparator(String value) {
        separator = value;
    }

    /**
     * Returns the wrapper; its value is the BooleanElementData created for delete.
     */
    public final NamedValue getDelete() {
        return deleteElement;
    }

    /**
     * Returned as ElementBase2, although the stored object is an ExtensionListElement.
     */
    public final ElementBase2 getExtLst() {
        return extLstElement;
    }

    /**
     * Abstract delegate type that declares no members of its own.
     */
    public static abstract class DLblElementDataHandler extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Delegate whose create produces a DLblElementData.
     */
    public static abstract class DLblElementDataFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract DLblElementData create();
    }
}
