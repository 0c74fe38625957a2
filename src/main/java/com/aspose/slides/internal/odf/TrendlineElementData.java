/*
 * Reads and writes an XML element with twelve known children (name, spPr, trendlineType through
 * extLst), keeping name as text and each other child as its own parser object. Parsing walks the
 * child nodes and dispatches on the index of each local name in the static childNames table, so
 * each table position must match its switch case. Building in code goes through delegate objects
 * made in initDelegates, which call back into private add methods that allow a child only once,
 * and into setters that replace it. trendlineType must be non-null before writeElement runs,
 * because it is written without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Each child field stays null until it is parsed, added or set, and writeElement skips null
 * children except trendlineType.
 */
public class TrendlineElementData extends ElementBase3 {
    /**
     * Text content of the name child, joined from every node read before its end tag; while null,
     * no name element is written.
     */
    private String name;
    private ShapePropertiesData spPr;
    /**
     * The only child writeElement always writes, so it must be non-null by then; createChildren or
     * a parsed trendlineType child supplies it.
     */
    private TrendlineTypeParser trendlineType;
    private ByteValueElement2 order;
    private ByteValueDefault2Element period;
    private DoubleValElement forward;
    private DoubleValElement backward;
    private DoubleValElement intercept;
    private BooleanElementData dispRSqr;
    private BooleanElementData dispEq;
    private TrendlineLblParser trendlineLbl;
    private ExtensionListElement extLst;
    /**
     * These adder and setter fields are assigned only in initDelegates; their public getters hand
     * out whatever is stored, which is null before that.
     */
    private ShapePropertiesData.Factory spPrAdder;
    private ShapePropertiesData.Setter spPrSetter;
    private ByteValueElement2.ByteValueFactory orderAdder;
    private ByteValueElement2.ByteValueSetter orderSetter;
    private ByteValueDefault2Element.ElementFactory periodAdder;
    private ByteValueDefault2Element.ValueSetter periodSetter;
    private DoubleValElement.DoubleValElementFactory forwardAdder;
    private DoubleValElement.DoubleValElementSetter forwardSetter;
    private DoubleValElement.DoubleValElementFactory backwardAdder;
    private DoubleValElement.DoubleValElementSetter backwardSetter;
    private DoubleValElement.DoubleValElementFactory interceptAdder;
    private DoubleValElement.DoubleValElementSetter interceptSetter;
    private BooleanElementData.VaryColorsFactory dispRSqrAdder;
    private BooleanElementData.BooleanSetter dispRSqrSetter;
    private BooleanElementData.VaryColorsFactory dispEqAdder;
    private BooleanElementData.BooleanSetter dispEqSetter;
    private TrendlineLblParser.Adder trendlineLblAdder;
    private TrendlineLblParser.Setter trendlineLblSetter;
    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * The order of names fixes the switch cases in parseElement: indexOf("period") yields 4, which
     * selects case 4. Appending a name keeps existing cases valid, but inserting one shifts every
     * later index.
     */
    private static final AttributeNameTable childNames;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop stops on this element's end tag and not on the end tag of some nested
        // child.
        String elName = reader.getLocalName();
        // skipElement has an empty body, so the reader still stands on this element's start tag
        // for the empty check below.
        skipElement(reader);
        boolean flag = reader.isEmptyElement();
        // A self-closing element has no children and no end tag, so reading on would consume nodes
        // after this element.
        if (flag) return;
        boolean unknownElement = false;
        // After skipping an unknown child the reader already stands on the next node
        while ((unknownElement && !reader.isEof()) || (reader.read())) {
            unknownElement = false;
            // Nodes that are neither start nor end tags, such as whitespace or comments, fall
            // through and the loop reads the next one.
            if (reader.getNodeType() != XmlReader.END_ELEMENT) {
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Starts from the value of the start-tag node; a self-closing name
                            // keeps only that value.
                            name = reader.getValue();
                            if (reader.isEmptyElement()) break;
                            // Appends each following node's value up to the name end tag, so text
                            // split across several nodes is joined in document order; the reader
                            // is left on that end tag and the outer read moves past it.
                            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                reader.read();
                                name = StringHelper.concat6(name, reader.getValue());
                            }
                            break;
                        case 1:
                            // Each known child gets its own object built from the reader while it
                            // stands on the child's start tag; how far the reader advances is up
                            // to that constructor.
                            spPr = new ShapePropertiesData(reader);
                            break;
                        case 2:
                            trendlineType = new TrendlineTypeParser(reader);
                            break;
                        case 3:
                            order = new ByteValueElement2(reader);
                            break;
                        case 4:
                            period = new ByteValueDefault2Element(reader);
                            break;
                        case 5:
                            forward = new DoubleValElement(reader);
                            break;
                        case 6:
                            backward = new DoubleValElement(reader);
                            break;
                        case 7:
                            intercept = new DoubleValElement(reader);
                            break;
                        case 8:
                            dispRSqr = new BooleanElementData(reader);
                            break;
                        case 9:
                            dispEq = new BooleanElementData(reader);
                            break;
                        case 10:
                            trendlineLbl = new TrendlineLblParser(reader);
                            break;
                        case 11:
                            extLst = new ExtensionListElement(reader);
                            break;
                        default:
                            // Skip moves past the whole unknown subtree onto the following node;
                            // the flag makes the loop test that node without another read, so a
                            // known child right after it is not passed over.
                            reader.skip();
                            unknownElement = true;
                            break;

                    }

                }

            } else
                if (StringHelper.equalsOrdinal(reader.getLocalName(), elName)) {
	// End tags with other local names are ignored. Leaving here keeps the reader on this element's
	// end tag for the caller.
	break;	
}
	}
    }

    /**
     * Called once at the start of parseElement, before the empty-element check, and changes
     * nothing.
     */
    private void skipElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Builds the object from the reader through the inherited parseFrom.
     */
    public TrendlineElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Creates the object without a reader, through the inherited initDefaults.
     */
    public TrendlineElementData() {
        initDefaults();
    }

    /**
     * Has an empty body, so this override clears no field.
     */
    @Override
    protected void reset() {
    }

    /**
     * Creates an adder and a setter for each child except name and trendlineType. Every delegate
     * returns a fixed id string from getDelegateId, and the create, get, apply or set methods
     * shown call back into this instance.
     */
    @Override
    protected void initDelegates() {
        // Its create runs addSpPr on the enclosing instance, so it throws while spPr is already
        // set.
        spPrAdder = new ShapePropertiesData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create() {
                return TrendlineElementData.this.addSpPr();
            }

        };
        // Replaces spPr outright, with none of the adder's duplicate check.
        spPrSetter = new ShapePropertiesData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData element) {
                TrendlineElementData.this.setSpPr(element);
            }

        };
        orderAdder = new ByteValueElement2.ByteValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddOrderInternal()";
            }

            @Override
            public ByteValueElement2 create() {
                return TrendlineElementData.this.addOrder();
            }

        };
        orderSetter = new ByteValueElement2.ByteValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetOrderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OrderElementData)";
            }

        };
        periodAdder = new ByteValueDefault2Element.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddPeriodInternal()";
            }

            @Override
            public ByteValueDefault2Element create() {
                return TrendlineElementData.this.addPeriod();
            }

        };
        periodSetter = new ByteValueDefault2Element.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetPeriodInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PeriodElementData)";
            }

        };
        forwardAdder = new DoubleValElement.DoubleValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddForwardInternal()";
            }

            @Override
            public DoubleValElement create() {
                return TrendlineElementData.this.addForward();
            }

        };
        forwardSetter = new DoubleValElement.DoubleValElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetForwardInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }

        };
        backwardAdder = new DoubleValElement.DoubleValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddBackwardInternal()";
            }

            @Override
            public DoubleValElement create() {
                return TrendlineElementData.this.addBackward();
            }

        };
        backwardSetter = new DoubleValElement.DoubleValElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetBackwardInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }

        };
        interceptAdder = new DoubleValElement.DoubleValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddInterceptInternal()";
            }

            @Override
            public DoubleValElement create() {
                return TrendlineElementData.this.addIntercept();
            }

        };
        interceptSetter = new DoubleValElement.DoubleValElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetInterceptInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }

        };
        // Creates dispRSqr through addDispRSqr; the paired setter below overwrites it with no
        // check.
        dispRSqrAdder = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddDispRSqrInternal()";
            }

            @Override
            public BooleanElementData create() {
                return TrendlineElementData.this.addDispRSqr();
            }

        };
        dispRSqrSetter = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetDispRSqrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(BooleanElementData element) {
                TrendlineElementData.this.setDispRSqr(element);
            }

        };
        dispEqAdder = new BooleanElementData.VaryColorsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddDispEqInternal()";
            }

            @Override
            public BooleanElementData create() {
                return TrendlineElementData.this.addDispEq();
            }

        };
        dispEqSetter = new BooleanElementData.BooleanSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetDispEqInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(BooleanElementData element) {
                TrendlineElementData.this.setDispEq(element);
            }

        };
        trendlineLblAdder = new TrendlineLblParser.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddTrendlineLblInternal()";
            }

            @Override
            public TrendlineLblParser create() {
                return TrendlineElementData.this.addTrendlineLbl();
            }

        };
        trendlineLblSetter = new TrendlineLblParser.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetTrendlineLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData)";
            }

        };
        // Unlike the other adders, this one implements get rather than create and returns the new
        // ExtensionListElement as an ElementBase2.
        extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return TrendlineElementData.this.addExtLst();
            }

        };
        // Forwards to setExtLst, whose cast lets it store only an ExtensionListElement or null.
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                TrendlineElementData.this.setExtLst(element);
            }

        };
    }

    /**
     * Gives trendlineType a fresh default so that writeElement has something to write; every other
     * child stays as it is.
     */
    @Override
    protected void createChildren() {
        trendlineType = new TrendlineTypeParser();
    }

    @Override
    public void writeElement(String xmlNamespace, UriMappingWriter writer, String localName) {
        // The start tag uses the caller's namespace and local name, while every child is written
        // under the "c" prefix.
        writer.writeStartElement(xmlNamespace, localName, null);
        // Children are written in the same order as the childNames table, so moving a block
        // changes the order of elements in the output.
        if (name != null)
            writeTextElement("c", writer, "name", name, false);
        if (spPr != null)
            spPr.writeElement("c", writer, "spPr");
        // Written with no null check, so a null trendlineType here throws NullPointerException.
        trendlineType.writeElement("c", writer, "trendlineType");
        if (order != null)
            order.writeElement("c", writer, "order");
        if (period != null)
            period.writeElement("c", writer, "period");
        if (forward != null)
            forward.writeElement("c", writer, "forward");
        if (backward != null)
            backward.writeElement("c", writer, "backward");
        if (intercept != null)
            intercept.writeElement("c", writer, "intercept");
        if (dispRSqr != null)
            dispRSqr.writeElement("c", writer, "dispRSqr");
        if (dispEq != null)
            dispEq.writeElement("c", writer, "dispEq");
        if (trendlineLbl != null)
            trendlineLbl.writeElement("c", writer, "trendlineLbl");
        if (extLst != null)
            extLst.writeElement("c", writer, "extLst");
        // Closes the element opened above, after every child has been written or skipped.
        writer.writeEndElement();
    }

    /**
     * Returns the delegate that adds the &lt;spPr&gt; element.
     *
     */
    public final ShapePropertiesData.Factory getSpPrAdder() {
        return spPrAdder;
    }

    /**
     * Creates and stores a new spPr only when none exists. For example, after parsing an element
     * that already had spPr, the first call through the adder throws.
     */
    private ShapePropertiesData addSpPr() {
        if (spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        else {
            spPr = new ShapePropertiesData();
            return spPr;
        }
    }

    /**
     * Accepts null, which clears spPr so that writeElement skips it and addSpPr may create it
     * again.
     */
    private void setSpPr(ShapePropertiesData spPr) {
        this.spPr = spPr;
    }

    /**
     * Returns the delegate that adds the &lt;order&gt; element.
     *
     */
    public final ByteValueElement2.ByteValueFactory getOrderAdder() {
        return orderAdder;
    }

    /**
     * Same once-only rule: the first call stores and returns a new element, and any later call
     * throws while order is non-null.
     */
    private ByteValueElement2 addOrder() {
        if (order != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <order> element can be added.");
        else {
            order = new ByteValueElement2();
            return order;
        }
    }

    /**
     * Returns the delegate that adds the &lt;period&gt; element.
     *
     */
    public final ByteValueDefault2Element.ElementFactory getPeriodAdder() {
        return periodAdder;
    }

    /**
     * Throws if period already holds an element, whether parsed or added; otherwise stores and
     * returns a new one.
     */
    private ByteValueDefault2Element addPeriod() {
        if (period != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <period> element can be added.");
        else {
            period = new ByteValueDefault2Element();
            return period;
        }
    }

    /**
     * Returns the delegate that adds the &lt;forward&gt; element.
     *
     */
    public final DoubleValElement.DoubleValElementFactory getForwardAdder() {
        return forwardAdder;
    }

    /**
     * Throws if forward is already set; otherwise stores and returns a new element.
     */
    private DoubleValElement addForward() {
        if (forward != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <forward> element can be added.");
        else {
            forward = new DoubleValElement();
            return forward;
        }
    }

    /**
     * Returns the delegate that adds the &lt;backward&gt; element.
     *
     */
    public final DoubleValElement.DoubleValElementFactory getBackwardAdder() {
        return backwardAdder;
    }

    /**
     * Throws if backward is already set; otherwise stores and returns a new element.
     */
    private DoubleValElement addBackward() {
        if (backward != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <backward> element can be added.");
        else {
            backward = new DoubleValElement();
            return backward;
        }
    }

    /**
     * Returns the delegate that adds the &lt;intercept&gt; element.
     *
     */
    public final DoubleValElement.DoubleValElementFactory getInterceptAdder() {
        return interceptAdder;
    }

    /**
     * Throws if intercept is already set; otherwise stores and returns a new element.
     */
    private DoubleValElement addIntercept() {
        if (intercept != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <intercept> element can be added.");
        else {
            intercept = new DoubleValElement();
            return intercept;
        }
    }

    /**
     * Returns the delegate that adds the &lt;dispRSqr&gt; element.
     *
     */
    public final BooleanElementData.VaryColorsFactory getDispRSqrAdder() {
        return dispRSqrAdder;
    }

    /**
     * Throws while dispRSqr is non-null; setDispRSqr(null) clears it and allows a new add.
     */
    private BooleanElementData addDispRSqr() {
        if (dispRSqr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dispRSqr> element can be added.");
        else {
            dispRSqr = new BooleanElementData();
            return dispRSqr;
        }
    }

    /**
     * Overwrites with no duplicate check; null removes dispRSqr from the output.
     */
    private void setDispRSqr(BooleanElementData dispRSqr) {
        this.dispRSqr = dispRSqr;
    }

    /**
     * Returns the delegate that adds the &lt;dispEq&gt; element.
     *
     */
    public final BooleanElementData.VaryColorsFactory getDispEqAdder() {
        return dispEqAdder;
    }

    /**
     * Throws while dispEq is non-null; setDispEq(null) clears it and allows a new add.
     */
    private BooleanElementData addDispEq() {
        if (dispEq != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dispEq> element can be added.");
        else {
            dispEq = new BooleanElementData();
            return dispEq;
        }
    }

    /**
     * Overwrites with no duplicate check; null removes dispEq from the output.
     */
    private void setDispEq(BooleanElementData dispEq) {
        this.dispEq = dispEq;
    }

    /**
     * Returns the delegate that adds the &lt;trendlineLbl&gt; element.
     *
     */
    public final TrendlineLblParser.Adder getTrendlineLblAdder() {
        return trendlineLblAdder;
    }

    /**
     * Throws if trendlineLbl is already set; otherwise stores and returns a new parser.
     */
    private TrendlineLblParser addTrendlineLbl() {
        if (trendlineLbl != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <trendlineLbl> element can be added.");
        else {
            trendlineLbl = new TrendlineLblParser();
            return trendlineLbl;
        }
    }

    /**
     * Returns the delegate that sets the &lt;extLst&gt; element.
     *
     */
    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Stores an ExtensionListElement but returns it as the ElementBase2 that the supplier delegate
     * expects; a second call throws.
     */
    private ElementBase2 addExtLst() {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        else {
            extLst = new ExtensionListElement();
            return extLst;
        }
    }

    /**
     * The cast throws ClassCastException for any other ElementBase2 subtype; null passes the cast
     * and clears extLst.
     */
    private void setExtLst(ElementBase2 extLst) {
        this.extLst = (ExtensionListElement) extLst;
    }

    /**
     * Gets the value of the &lt;name&gt; element.
     *
     */
    public final String getName() {
        return name;
    }

    /**
     * Sets the value of the &lt;name&gt; element.
     *
     */
    public final void setName(String value) {
        // No check is made; null removes the name element from the output.
        name = value;
    }

    /**
     * Gets the &lt;spPr&gt; element.
     *
     */
    public final ShapePropertiesData getSpPr() {
        return spPr;
    }

    /**
     * Gets the &lt;trendlineType&gt; element.
     *
     */
    public final TrendlineTypeParser getTrendlineType() {
        // Non-null only after createChildren or a parsed trendlineType child.
        return trendlineType;
    }

    /**
     * Gets the &lt;order&gt; element.
     *
     */
    public final ByteValueElement2 getOrder() {
        return order;
    }

    /**
     * Gets the &lt;period&gt; element.
     *
     */
    public final ByteValueDefault2Element getPeriod() {
        return period;
    }

    /**
     * Gets the &lt;forward&gt; element.
     *
     */
    public final DoubleValElement getForward() {
        return forward;
    }

    /**
     * Gets the &lt;backward&gt; element.
     *
     */
    public final DoubleValElement getBackward() {
        return backward;
    }

    /**
     * Gets the &lt;intercept&gt; element.
     *
     */
    public final DoubleValElement getIntercept() {
        return intercept;
    }

    /**
     * Gets the &lt;dispRSqr&gt; element.
     *
     */
    public final BooleanElementData getDispRSqr() {
        return dispRSqr;
    }

    /**
     * Gets the &lt;dispEq&gt; element.
     *
     */
    public final BooleanElementData getDispEq() {
        return dispEq;
    }

    /**
     * Gets the &lt;trendlineLbl&gt; element.
     *
     */
    public final TrendlineLblParser getTrendlineLbl() {
        return trendlineLbl;
    }

    /**
     * Gets the &lt;extLst&gt; element.
     *
     */
    public final ElementBase2 getExtLst() {
        // Returned as the base type, though the field only ever holds an ExtensionListElement or
        // null.
        return extLst;
    }

    static {
        // Matching in parseElement uses the local name alone, so a child with one of these names
        // is accepted whatever its namespace prefix.
        childNames = new AttributeNameTable("name", "spPr", "trendlineType", "order", "period", "forward", "backward", "intercept", "dispRSqr", "dispEq", "trendlineLbl", "extLst");
    }

    /**
     * Abstract delegate base that declares no members of its own here.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Delegate base whose create supplies a TrendlineElementData.
     */
    public static abstract class Getter extends com.aspose.slides.ms.System.Delegate {
        public abstract TrendlineElementData create();
    }
}
