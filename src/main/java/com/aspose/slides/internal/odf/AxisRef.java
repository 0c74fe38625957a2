/*
 * Reads and writes the chart axis elements c:valAx, c:catAx, c:dateAx and c:serAx through one
 * common class. parseElement walks the children and hands each to readChild, which first matches
 * the shared names to their own fields and then the type-specific names to slots of the own array,
 * accepting only the slots the subclass lists in getOwnChildren. writeElement emits the shared
 * children in fixed schema order, then the filled slots in getOwnChildren order. reset allocates
 * the own array and the four always-written children, so it must have run before readChild stores
 * a slot or writeElement is called. Optional children are added through the ensure getters, the
 * Node wrappers and the factories that initDelegates builds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Common part of the chart axis elements c:valAx, c:catAx, c:dateAx and c:serAx. The shared
 * children (axId, scaling, delete, axPos, gridlines, title, numFmt, tick marks, tickLblPos, spPr,
 * txPr, crossAx and the crosses / crossesAt choice) are held here, as are the type-specific ones,
 * which live in one slot array indexed by the names of ownNames. Each subclass lists, in schema
 * order, which of those names it reads and writes; getters of names a type does not have return
 * null.
 */
public abstract class AxisRef extends ElementBase3 {
    /** Shared children in schema order; 14 and 15 are the crosses choice. */
    private static final AttributeNameTable sharedNames = new AttributeNameTable("axId", "scaling", "delete", "axPos",
            "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr",
            "txPr", "crossAx", "crosses", "crossesAt");

    /** Type-specific children; the indexes are the slot numbers below. */
    protected static final NameIndexTable ownNames = new NameIndexTable("auto", "lblAlgn", "lblOffset", "tickLblSkip",
            "tickMarkSkip", "noMultiLvlLbl", "crossBetween", "majorUnit", "minorUnit", "dispUnits", "baseTimeUnit",
            "majorTimeUnit", "minorTimeUnit", "extLst");
    /**
     * Each slot constant equals the position of its name in ownNames, so own[slot] and
     * ownNames.nameAt(slot) refer to the same child; EXT_LST is the last, and reset sizes own from
     * it.
     */
    protected static final int AUTO = 0;
    protected static final int LBL_ALGN = 1;
    protected static final int LBL_OFFSET = 2;
    protected static final int TICK_LBL_SKIP = 3;
    protected static final int TICK_MARK_SKIP = 4;
    protected static final int NO_MULTI_LVL_LBL = 5;
    protected static final int CROSS_BETWEEN = 6;
    protected static final int MAJOR_UNIT = 7;
    protected static final int MINOR_UNIT = 8;
    protected static final int DISP_UNITS = 9;
    protected static final int BASE_TIME_UNIT = 10;
    protected static final int MAJOR_TIME_UNIT = 11;
    protected static final int MINOR_TIME_UNIT = 12;
    protected static final int EXT_LST = 13;

    // Value names of the enumerations; the model codes are the 0-based positions.
    private static final NameIndexTable axPosNames = new NameIndexTable("b", "l", "r", "t");
    /**
     * Shared by majorTickMark and minorTickMark: "cross" is 0, "in" 1, "none" 2, "out" 3.
     */
    private static final NameIndexTable tickMarkNames = new NameIndexTable("cross", "in", "none", "out");
    /**
     * tickLblPos codes: "high" 0, "low" 1, "nextTo" 2, "none" 3.
     */
    private static final NameIndexTable tickLblPosNames = new NameIndexTable("high", "low", "nextTo", "none");
    /**
     * Only the crosses branch of the choice uses these; crossesAt holds a number instead.
     */
    private static final NameIndexTable crossesNames = new NameIndexTable("autoZero", "max", "min");
    private static final NameIndexTable crossBetweenNames = new NameIndexTable("between", "midCat");
    /**
     * Used only by the lblAlgn slot, which only a type listing LBL_ALGN in getOwnChildren can
     * hold.
     */
    private static final NameIndexTable lblAlgnNames = new NameIndexTable("ctr", "l", "r");
    /**
     * One table serves the three time-unit slots, so each of baseTimeUnit, majorTimeUnit and
     * minorTimeUnit uses the same codes.
     */
    private static final NameIndexTable timeUnitNames = new NameIndexTable("days", "months", "years");

    /**
     * axId, scaling, position and crossAx are always written, so reset gives each an element; the
     * other shared children stay null until read or ensured and are then left out of the output.
     */
    private IntVal axId;
    private Scaling scaling;
    private BooleanElementData deleted;
    private IntVal position;
    private ChartLinesElementDataParser majorGridLines;
    private ChartLinesElementDataParser minorGridLines;
    private TitleElementData title;
    private NumberFormat numberFormat;
    private IntVal majorTickMark;
    private IntVal minorTickMark;
    private IntVal tickLabelPosition;
    private ShapePropertiesData spPr;
    private TextBody txPr;
    private IntVal crossAx;
    /**
     * Holds whichever of crosses or crossesAt was read or created last; its name picks the tag
     * that writeElement writes.
     */
    private NamedValue crossRef;
    /**
     * One entry per ownNames name; entries stay null unless read, ensured or set, and a filled
     * entry is written only when getOwnChildren lists its slot.
     */
    private ElementBase3[] own;

    /**
     * Built in initDelegates and handed out by the ensure getters; each creates its child and
     * stores it in the field of this axis.
     */
    private TitleElementData.TitleFactory titleFactory;
    private ShapePropertiesData.Factory spPrFactory;
    private TextBody.TextBodyFactory txPrFactory;
    private NamedValue.Factory crossesFactory;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * The slots of ownNames this axis type has, in the order they are written.
     */
    protected abstract int[] getOwnChildren();

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        // An empty element such as <c:valAx/> has no children and no end tag to look for, so the
        // defaults from reset stay as they are.
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, which must not be read past.
        boolean skipped = false;
        // After a skip the reader already stands on the next node, so read is not called again; at
        // end of input the isEof test stops the loop.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            // Only the end tag with this element's own local name ends the loop; end tags of
            // children never reach here, since each child's parser reads up to them.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                break;
            }
            // A child that readChild rejects is skipped as a whole subtree, so its descendants are
            // never taken for children of the axis.
            if (reader.getNodeType() == XmlReader.ELEMENT && !readChild(reader)) {
                reader.skip();
                skipped = true;
            }
        }
    }

    /**
     * Returns true when the child was read into a field or slot, false when parseElement must skip
     * it.
     */
    private boolean readChild(XmlReader reader) {
        String name = reader.getLocalName();
        // Any index other than 0 to 15 falls to the default branch and on to the type-specific
        // lookup below.
        switch (sharedNames.indexOf(name)) {
            case 0:
                axId = new IntVal(null, reader);
                return true;
            case 1:
                scaling = new Scaling(reader);
                return true;
            case 2:
                deleted = new BooleanElementData(reader);
                return true;
            case 3:
                // axPos is coded through axPosNames; for example val="l" gives 1 and val="t" gives
                // 3.
                position = new IntVal(axPosNames, reader);
                return true;
            case 4:
                majorGridLines = new ChartLinesElementDataParser(reader);
                return true;
            case 5:
                minorGridLines = new ChartLinesElementDataParser(reader);
                return true;
            case 6:
                title = new TitleElementData(reader);
                return true;
            case 7:
                numberFormat = new NumberFormat(reader);
                return true;
            case 8:
                majorTickMark = new IntVal(tickMarkNames, reader);
                return true;
            case 9:
                minorTickMark = new IntVal(tickMarkNames, reader);
                return true;
            case 10:
                tickLabelPosition = new IntVal(tickLblPosNames, reader);
                return true;
            case 11:
                spPr = new ShapePropertiesData(reader);
                return true;
            case 12:
                txPr = new TextBody(reader);
                return true;
            case 13:
                crossAx = new IntVal(null, reader);
                return true;
            case 14:
                // crosses and crossesAt share crossRef, so when both appear the later one replaces
                // the earlier and only it is written back.
                crossRef = new NamedValue("crosses", new IntVal(crossesNames, reader));
                return true;
            case 15:
                crossRef = new NamedValue("crossesAt", new DoubleValElement(reader));
                return true;
            default:
                break;
        }
        // The contains test makes a name outside ownNames give -1 rather than depend on what
        // indexOf returns for it.
        int slot = ownNames.contains(name) ? ownNames.indexOf(name) : -1;
        // A name that is valid only for another axis type, such as baseTimeUnit inside c:valAx,
        // returns false and is skipped, so it is not kept or written.
        if (slot < 0 || !hasOwnChild(slot)) {
            return false;
        }
        // A repeated child replaces the one already in its slot.
        own[slot] = createOwn(slot, reader);
        return true;
    }

    /**
     * Creates the element of a type-specific slot, read from the reader or, with a null reader,
     * empty.
     */
    private static ElementBase3 createOwn(int slot, XmlReader reader) {
        // IntVal takes a null reader itself and builds defaults, so its branches pass the reader
        // straight on; the other element types have separate constructors and need the explicit
        // null test.
        switch (slot) {
            case AUTO:
            case NO_MULTI_LVL_LBL:
                return reader != null ? new BooleanElementData(reader) : new BooleanElementData();
            case LBL_ALGN:
                return new IntVal(lblAlgnNames, reader);
            case CROSS_BETWEEN:
                return new IntVal(crossBetweenNames, reader);
            case BASE_TIME_UNIT:
            case MAJOR_TIME_UNIT:
            case MINOR_TIME_UNIT:
                return new IntVal(timeUnitNames, reader);
            case LBL_OFFSET:
            case TICK_LBL_SKIP:
            case TICK_MARK_SKIP:
                return new IntVal(null, reader);
            case MAJOR_UNIT:
            case MINOR_UNIT:
                return reader != null ? new DoubleValElement(reader) : new DoubleValElement();
            case DISP_UNITS:
                return reader != null ? new DisplayUnits(reader) : new DisplayUnits();
            default:
                // Reached by EXT_LST; any slot number not listed above would also yield an
                // extension list.
                return reader != null ? new ExtensionListElement(reader) : new ExtensionListElement();
        }
    }

    /**
     * A linear scan of the subclass's list on each call; getOwnChildren is called again every
     * time, by readChild, ensureOwn, ownNode and writeElement.
     */
    private boolean hasOwnChild(int slot) {
        for (int s : getOwnChildren()) {
            if (s == slot) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the element of a slot, creating it when absent, or null when this axis type has no
     * such child.
     */
    protected final ElementBase3 ensureOwn(int slot) {
        // A slot the axis type does not list gives null and nothing is created, so an ensure on
        // the wrong type leaves the output unchanged.
        if (!hasOwnChild(slot)) {
            return null;
        }
        if (own[slot] == null) {
            own[slot] = createOwn(slot, null);
        }
        return own[slot];
    }

    /**
     * A node whose value is created on the first getValueNode call, so that asking for the node
     * alone writes nothing.
     */
    protected final <T extends ElementBase3> Node<T> ownNode(final int slot, final Class<T> type) {
        // For a slot the type lacks, the caller gets null instead of a node, so it must test the
        // result before calling getValueNode.
        if (!hasOwnChild(slot)) {
            return null;
        }
        return new Node<T>() {
            @Override
            public T getValueNode() {
                // Each call goes through ensureOwn, so the first call creates the element and
                // later calls return the same one.
                return type.cast(ensureOwn(slot));
            }
        };
    }

    /**
     * The required children get their empty elements here, so both a parsed and a new axis have
     * them.
     */
    @Override
    protected void reset() {
        // Both a new axis and one about to be parsed get empty axId, scaling, axPos and crossAx,
        // so writeElement can write them without null tests.
        axId = new IntVal(null, null);
        scaling = new Scaling();
        position = new IntVal(axPosNames, null);
        crossAx = new IntVal(null, null);
        // EXT_LST + 1 gives 14 entries, one for each ownNames name.
        own = new ElementBase3[EXT_LST + 1];
    }

    @Override
    protected void initDelegates() {
        titleFactory = new TitleElementData.TitleFactory() {
            @Override
            public TitleElementData create() {
                // Throws when a title is already held, so a second create on the same factory
                // fails rather than replacing it.
                if (title != null) {
                    throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");
                }
                title = new TitleElementData();
                return title;
            }
        };
        spPrFactory = new ShapePropertiesData.Factory() {
            @Override
            public ShapePropertiesData create() {
                if (spPr != null) {
                    throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
                }
                spPr = new ShapePropertiesData();
                return spPr;
            }
        };
        txPrFactory = new TextBody.TextBodyFactory() {
            @Override
            public TextBody create() {
                if (txPr != null) {
                    throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
                }
                txPr = new TextBody();
                return txPr;
            }
        };
        // A new choice replaces the one held: an axis has either crosses or crossesAt.
        crossesFactory = new NamedValue.Factory() {
            @Override
            public NamedValue create(String name) {
                // "crosses" gives 14 and "crossesAt" 15; any other name throws. Asking again for
                // the name already held still builds a fresh empty element in its place.
                switch (sharedNames.indexOf(name)) {
                    case 14:
                        crossRef = new NamedValue("crosses", new IntVal(crossesNames, null));
                        break;
                    case 15:
                        crossRef = new NamedValue("crossesAt", new DoubleValElement());
                        break;
                    default:
                        throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
                }
                return crossRef;
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public void set(ElementBase2 value) {
                // Stores into the slot directly, without the getOwnChildren test; writeElement
                // writes it only when the subclass lists EXT_LST.
                own[EXT_LST] = value;
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Children follow the schema sequence: the shared ones first, crossAx and the crosses
        // choice, then the type-specific slots.
        writer.writeStartElement(prefix, localName, null);
        axId.writeElement("c", writer, "axId");
        scaling.writeElement("c", writer, "scaling");
        if (deleted != null) {
            deleted.writeElement("c", writer, "delete");
        }
        position.writeElement("c", writer, "axPos");
        if (majorGridLines != null) {
            majorGridLines.writeElement("c", writer, "majorGridlines");
        }
        if (minorGridLines != null) {
            minorGridLines.writeElement("c", writer, "minorGridlines");
        }
        if (title != null) {
            title.writeElement("c", writer, "title");
        }
        if (numberFormat != null) {
            numberFormat.writeElement("c", writer, "numFmt");
        }
        if (majorTickMark != null) {
            majorTickMark.writeElement("c", writer, "majorTickMark");
        }
        if (minorTickMark != null) {
            minorTickMark.writeElement("c", writer, "minorTickMark");
        }
        if (tickLabelPosition != null) {
            tickLabelPosition.writeElement("c", writer, "tickLblPos");
        }
        if (spPr != null) {
            spPr.writeElement("c", writer, "spPr");
        }
        if (txPr != null) {
            txPr.writeElement("c", writer, "txPr");
        }
        // crossAx comes after txPr and before the crosses choice.
        crossAx.writeElement("c", writer, "crossAx");
        if (crossRef != null) {
            // The stored name, "crosses" or "crossesAt", becomes the tag, so the choice comes back
            // out under the name it was read or created with.
            crossRef.getElement().writeElement("c", writer, crossRef.getName());
        }
        // Output order of the type-specific children is the order getOwnChildren returns, so a
        // subclass must list its slots in schema order.
        for (int slot : getOwnChildren()) {
            if (own[slot] != null) {
                own[slot].writeElement("c", writer, ownNames.nameAt(slot));
            }
        }
        writer.writeEndElement();
    }

    public final IntVal getAxId() {
        return axId;
    }

    /**
     * Same field as getAxId.
     */
    public final IntVal getAxisId() {
        return axId;
    }

    public final Scaling getScaling() {
        return scaling;
    }

    public final BooleanElementData getDeleted() {
        return deleted;
    }

    public final BooleanElementData getDelete() {
        return deleted;
    }

    /**
     * A new node is made on every call, but deleted is created only on the first getValueNode, so
     * getDeleted stays null, and nothing is written, until then.
     */
    public final Node<BooleanElementData> ensureDeleted() {
        return new Node<BooleanElementData>() {
            @Override
            public BooleanElementData getValueNode() {
                if (deleted == null) {
                    deleted = new BooleanElementData();
                }
                return deleted;
            }
        };
    }

    /** axPos as its code: 0 bottom, 1 left, 2 right, 3 top. */
    public final IntVal getPosition() {
        return position;
    }

    public final IntVal getAxisType() {
        return position;
    }

    public final ChartLinesElementDataParser getMajorGridLines() {
        return majorGridLines;
    }

    /**
     * Unlike the Node getters, this creates the gridlines element at once, so calling it alone
     * adds an empty majorGridlines to the output.
     */
    public final ChartLinesElementDataParser ensureMajorGridLines() {
        if (majorGridLines == null) {
            majorGridLines = new ChartLinesElementDataParser();
        }
        return majorGridLines;
    }

    public final ChartLinesElementDataParser getMinorGridLines() {
        return minorGridLines;
    }

    public final ChartLinesElementDataParser ensureMinorGridLines() {
        if (minorGridLines == null) {
            minorGridLines = new ChartLinesElementDataParser();
        }
        return minorGridLines;
    }

    public final TitleElementData getTitleNode() {
        return title;
    }

    /**
     * The factory throws when a title already exists, so callers should check getTitleNode first.
     */
    public final TitleElementData.TitleFactory ensureTitleNode() {
        return titleFactory;
    }

    public final NumberFormat getNumberFormat() {
        return numberFormat;
    }

    /**
     * numFmt is created only when getValueNode is called on the returned node.
     */
    public final Node<NumberFormat> ensureNumberFormat() {
        return new Node<NumberFormat>() {
            @Override
            public NumberFormat getValueNode() {
                if (numberFormat == null) {
                    numberFormat = new NumberFormat();
                }
                return numberFormat;
            }
        };
    }

    public final IntVal getMajorTickMark() {
        return majorTickMark;
    }

    /**
     * A created tick mark starts at val 0, which writes as "cross".
     */
    public final Node<IntVal> ensureMajorTickMark() {
        return new Node<IntVal>() {
            @Override
            public IntVal getValueNode() {
                if (majorTickMark == null) {
                    majorTickMark = new IntVal(tickMarkNames, null);
                }
                return majorTickMark;
            }
        };
    }

    public final IntVal getMinorTickMark() {
        return minorTickMark;
    }

    public final Node<IntVal> ensureMinorTickMark() {
        return new Node<IntVal>() {
            @Override
            public IntVal getValueNode() {
                if (minorTickMark == null) {
                    minorTickMark = new IntVal(tickMarkNames, null);
                }
                return minorTickMark;
            }
        };
    }

    public final IntVal getTickLabelPosition() {
        return tickLabelPosition;
    }

    /**
     * A created tickLblPos starts at val 0, which writes as "high".
     */
    public final Node<IntVal> ensureTickLabelPosition() {
        return new Node<IntVal>() {
            @Override
            public IntVal getValueNode() {
                if (tickLabelPosition == null) {
                    tickLabelPosition = new IntVal(tickLblPosNames, null);
                }
                return tickLabelPosition;
            }
        };
    }

    public final ShapePropertiesData getSpPr() {
        return spPr;
    }

    /**
     * Same rule as the title: create throws once spPr is set.
     */
    public final ShapePropertiesData.Factory ensureSpPr() {
        return spPrFactory;
    }

    public final TextBody getTxPr() {
        return txPr;
    }

    /**
     * create throws once txPr is set.
     */
    public final TextBody.TextBodyFactory ensureTxPr() {
        return txPrFactory;
    }

    public final IntVal getCrossAx() {
        return crossAx;
    }

    public final IntVal getCrossAxisId() {
        return crossAx;
    }

    /** The crosses (IntVal: 0 autoZero, 1 max, 2 min) or crossesAt (DoubleValElement) child. */
    public final NamedValue getCrossRef() {
        return crossRef;
    }

    public final NamedValue getCrossesChoice() {
        return crossRef;
    }

    /**
     * Each create replaces the crosses choice held, whichever name it had.
     */
    public final NamedValue.Factory getCrossesFactory() {
        return crossesFactory;
    }

    /** c:auto of a category or date axis. */
    public final BooleanElementData getVisibleFlag() {
        // The cast holds because createOwn puts only a BooleanElementData in the AUTO slot; the
        // result is null when the child is absent.
        return (BooleanElementData) own[AUTO];
    }

    public final Node<BooleanElementData> getIsVisibleNode() {
        // Gives null when auto is absent even if the type has it, unlike ensureTickLabelSpacing,
        // which gives a node for a missing child.
        return own[AUTO] == null ? null : ownNode(AUTO, BooleanElementData.class);
    }

    /** c:lblAlgn of a category axis: 0 ctr, 1 l, 2 r. */
    public final IntVal getIndexValue() {
        return (IntVal) own[LBL_ALGN];
    }

    public final IntVal getLabelOffset() {
        return (IntVal) own[LBL_OFFSET];
    }

    public final IntVal getTickLabelSpacing() {
        return (IntVal) own[TICK_LBL_SKIP];
    }

    public final Node<IntVal> ensureTickLabelSpacing() {
        // Null for axis types that do not list TICK_LBL_SKIP; otherwise the node creates the
        // element on getValueNode.
        return ownNode(TICK_LBL_SKIP, IntVal.class);
    }

    public final IntVal getTickMarksSpacing() {
        return (IntVal) own[TICK_MARK_SKIP];
    }

    public final Node<IntVal> ensureTickMarksSpacing() {
        return ownNode(TICK_MARK_SKIP, IntVal.class);
    }

    /** c:noMultiLvlLbl of a category axis. */
    public final BooleanElementData getClosedFlag() {
        return (BooleanElementData) own[NO_MULTI_LVL_LBL];
    }

    /** c:crossBetween of a value axis: 0 between, 1 midCat. */
    public final IntVal getSegmentValue() {
        // Null unless the slot was read or ensured, which can happen only on a type listing
        // CROSS_BETWEEN.
        return (IntVal) own[CROSS_BETWEEN];
    }

    public final DoubleValElement getMajorUnit() {
        return (DoubleValElement) own[MAJOR_UNIT];
    }

    public final DoubleValElement getMinorUnit() {
        return (DoubleValElement) own[MINOR_UNIT];
    }

    public final DisplayUnits getDisplayUnits() {
        return (DisplayUnits) own[DISP_UNITS];
    }

    /** c:baseTimeUnit of a date axis: 0 days, 1 months, 2 years. */
    public final IntVal getBaseUnit() {
        // Shares timeUnitNames with the major and minor time units, so 0, 1 and 2 mean the same in
        // all three.
        return (IntVal) own[BASE_TIME_UNIT];
    }

    public final IntVal getMajorUnitScale() {
        return (IntVal) own[MAJOR_TIME_UNIT];
    }

    public final IntVal getMinorUnitScale() {
        return (IntVal) own[MINOR_TIME_UNIT];
    }

    /** The extLst of the axis. */
    public final ElementBase2 getStartPoint() {
        return (ElementBase2) own[EXT_LST];
    }

    public final ElementBase2.ElementSetter getStartPointNode() {
        // Sets the extLst slot whatever the axis type; see the setter in initDelegates for when it
        // is written.
        return extLstSetter;
    }

    /**
     * Gives access to an optional child; for the ensure and node getters, the child is created
     * when getValueNode is called.
     */
    public abstract static class Node<T> {
        /**
         * Each call may create the wrapped child, so calling it only for reading changes the
         * output.
         */
        public abstract T getValueNode();
    }

    /**
     * An element whose only content is an int val attribute. With a name table the value is the
     * 0-based position of the name (an unknown name gives 0); without one it is the number itself.
     * val is always written.
     */
    public static final class IntVal extends ElementBase3 {
        private final NameIndexTable valueNames;
        private int val;

        /**
         * A null reader gives an element with val 0 and nothing read.
         */
        IntVal(NameIndexTable valueNames, XmlReader reader) {
            this.valueNames = valueNames;
            if (reader != null) {
                parseFrom(reader);
            } else {
                initDefaults();
            }
        }

        @Override
        protected void parseElement(XmlReader reader) {
            String elementName = reader.getLocalName();
            // A missing val attribute leaves val at reset's 0.
            String value = reader.getAttribute("val");
            if (value != null) {
                if (valueNames == null) {
                    // Read as a long and narrowed to int; for example "3000000000" is stored as
                    // -1294967296 and writeElement masks it back to 3000000000.
                    val = (int) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(value);
                } else {
                    // With a name table an unknown name becomes 0; for a tick mark, "bogus" turns
                    // into 0 and is written back as "cross".
                    val = valueNames.contains(value) ? valueNames.indexOf(value) : 0;
                }
            }
            if (reader.isEmptyElement()) {
                return;
            }
            boolean skipped = false;
            // The element is expected to have no children, so any child element is skipped whole
            // until the end tag of this element is reached.
            while ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                    break;
                }
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    reader.skip();
                    skipped = true;
                }
            }
        }

        @Override
        protected void reset() {
            val = 0;
        }

        @Override
        protected void initDelegates() {
        }

        @Override
        protected void createChildren() {
        }

        @Override
        public void writeElement(String prefix, UriMappingWriter writer, String localName) {
            writer.writeStartElement(prefix, localName, null);
            // Numbers are unsigned in the schema, so an id read above 2^31 goes back unchanged.
            writer.writeUriAttribute("val", valueNames == null
                    ? com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(val & 0xFFFFFFFFL) : valueNames.nameAt(val));
            writer.writeEndElement();
        }

        public final int getVal() {
            return val;
        }

        public final void setVal(int value) {
            val = value;
        }
    }

    /**
     * c:scaling: optional logBase, orientation, max, min and extLst, written in that order.
     */
    public static final class Scaling extends ElementBase3 {
        /**
         * The five children in schema order; the index picks the field in parseElement.
         */
        private static final AttributeNameTable childNames = new AttributeNameTable("logBase", "orientation", "max", "min", "extLst");
        private DoubleValElement logBase;
        private IntValueElement5 orientation;
        private DoubleValElement max;
        private DoubleValElement min;
        private ElementBase2 extLst;
        private ElementBase2.ElementSetter extLstSetter;

        Scaling(XmlReader reader) {
            parseFrom(reader);
        }

        Scaling() {
            initDefaults();
        }

        @Override
        protected void parseElement(XmlReader reader) {
            String elementName = reader.getLocalName();
            if (reader.isEmptyElement()) {
                return;
            }
            boolean skipped = false;
            // Same loop as the axis: after a skip the reader is not advanced again.
            while ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                    break;
                }
                if (reader.getNodeType() != XmlReader.ELEMENT) {
                    continue;
                }
                // A known child is read into its field and a repeated one replaces the earlier;
                // any other name is skipped whole.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        logBase = new DoubleValElement(reader);
                        break;
                    case 1:
                        orientation = new IntValueElement5(reader);
                        break;
                    case 2:
                        max = new DoubleValElement(reader);
                        break;
                    case 3:
                        min = new DoubleValElement(reader);
                        break;
                    case 4:
                        extLst = new ExtensionListElement(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }

        @Override
        protected void reset() {
        }

        @Override
        protected void initDelegates() {
            extLstSetter = new ElementBase2.ElementSetter() {
                @Override
                public void set(ElementBase2 value) {
                    extLst = value;
                }
            };
        }

        @Override
        protected void createChildren() {
        }

        @Override
        public void writeElement(String prefix, UriMappingWriter writer, String localName) {
            // Each child is written only when present, in schema order whatever order it was read
            // in.
            writer.writeStartElement(prefix, localName, null);
            if (logBase != null) {
                logBase.writeElement("c", writer, "logBase");
            }
            if (orientation != null) {
                orientation.writeElement("c", writer, "orientation");
            }
            if (max != null) {
                max.writeElement("c", writer, "max");
            }
            if (min != null) {
                min.writeElement("c", writer, "min");
            }
            if (extLst != null) {
                extLst.writeElement("c", writer, "extLst");
            }
            writer.writeEndElement();
        }

        public final DoubleValElement getLogBase() {
            return logBase;
        }

        /**
         * A new node per call; logBase is created only on the first getValueNode.
         */
        public final Node<DoubleValElement> ensureLogBase() {
            return new Node<DoubleValElement>() {
                @Override
                public DoubleValElement getValueNode() {
                    if (logBase == null) {
                        logBase = new DoubleValElement();
                    }
                    return logBase;
                }
            };
        }

        /** 1 maxMin (reversed), 2 minMax. */
        public final IntValueElement5 getOrientation() {
            return orientation;
        }

        /**
         * The created orientation starts with the defaults of IntValueElement5.
         */
        public final Node<IntValueElement5> ensureOrientation() {
            return new Node<IntValueElement5>() {
                @Override
                public IntValueElement5 getValueNode() {
                    if (orientation == null) {
                        orientation = new IntValueElement5();
                    }
                    return orientation;
                }
            };
        }

        public final DoubleValElement getMax() {
            return max;
        }

        public final Node<DoubleValElement> ensureMax() {
            return new Node<DoubleValElement>() {
                @Override
                public DoubleValElement getValueNode() {
                    if (max == null) {
                        max = new DoubleValElement();
                    }
                    return max;
                }
            };
        }

        public final DoubleValElement getMin() {
            return min;
        }

        public final Node<DoubleValElement> ensureMin() {
            return new Node<DoubleValElement>() {
                @Override
                public DoubleValElement getValueNode() {
                    if (min == null) {
                        min = new DoubleValElement();
                    }
                    return min;
                }
            };
        }

        /** The extLst of the scaling. */
        public final ElementBase2 getEndPoint() {
            return extLst;
        }

        public final ElementBase2.ElementSetter ensureEndPointNode() {
            // Hands out the setter built in initDelegates; it replaces any extLst held.
            return extLstSetter;
        }
    }

    /**
     * c:dispUnits of a value axis: the custUnit or builtInUnit choice, then dispUnitsLbl and
     * extLst.
     */
    public static final class DisplayUnits extends ElementBase3 {
        /**
         * custUnit and builtInUnit at 0 and 1 form the choice; the factory accepts only those two
         * names.
         */
        private static final AttributeNameTable childNames = new AttributeNameTable("custUnit", "builtInUnit", "dispUnitsLbl", "extLst");
        private NamedValue unitValue;
        private DispUnitsLblElement unitFormat;
        private ElementBase2 extLst;
        private NamedValue.Factory unitFactory;
        private ElementBase2.ElementSetter extLstSetter;

        DisplayUnits(XmlReader reader) {
            parseFrom(reader);
        }

        DisplayUnits() {
            initDefaults();
        }

        @Override
        protected void parseElement(XmlReader reader) {
            String elementName = reader.getLocalName();
            if (reader.isEmptyElement()) {
                return;
            }
            boolean skipped = false;
            while ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                    break;
                }
                if (reader.getNodeType() != XmlReader.ELEMENT) {
                    continue;
                }
                // custUnit and builtInUnit both fill unitValue, so when both appear the later one
                // is kept.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        unitValue = new NamedValue("custUnit", new DoubleValElement(reader));
                        break;
                    case 1:
                        unitValue = new NamedValue("builtInUnit", new BuiltInUnitElement(reader));
                        break;
                    case 2:
                        unitFormat = new DispUnitsLblElement(reader);
                        break;
                    case 3:
                        extLst = new ExtensionListElement(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }

        @Override
        protected void reset() {
        }

        @Override
        protected void initDelegates() {
            // Asking for the other choice replaces the held one; asking for the same keeps it.
            unitFactory = new NamedValue.Factory() {
                @Override
                public NamedValue create(String name) {
                    // Asking for the name already held returns the existing element unchanged,
                    // unlike the crosses factory of the axis, which always builds a new one.
                    if (unitValue != null && StringHelper.equals(unitValue.getName(), name)) {
                        return unitValue;
                    }
                    // Names at index 2 or 3, such as "dispUnitsLbl", and unknown names all throw,
                    // since only the two choice members may be created here.
                    switch (childNames.indexOf(name)) {
                        case 0:
                            unitValue = new NamedValue("custUnit", new DoubleValElement());
                            break;
                        case 1:
                            unitValue = new NamedValue("builtInUnit", new BuiltInUnitElement());
                            break;
                        default:
                            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
                    }
                    return unitValue;
                }
            };
            extLstSetter = new ElementBase2.ElementSetter() {
                @Override
                public void set(ElementBase2 value) {
                    extLst = value;
                }
            };
        }

        @Override
        protected void createChildren() {
        }

        @Override
        public void writeElement(String prefix, UriMappingWriter writer, String localName) {
            // Written in schema order: the unit choice under its own name, then dispUnitsLbl, then
            // extLst.
            writer.writeStartElement(prefix, localName, null);
            if (unitValue != null) {
                unitValue.getElement().writeElement("c", writer, unitValue.getName());
            }
            if (unitFormat != null) {
                unitFormat.writeElement("c", writer, "dispUnitsLbl");
            }
            if (extLst != null) {
                extLst.writeElement("c", writer, "extLst");
            }
            writer.writeEndElement();
        }

        /** The custUnit (DoubleValElement) or builtInUnit (BuiltInUnitElement) child. */
        public final NamedValue getUnitValue() {
            return unitValue;
        }

        public final NamedValue.Factory getUnitFactory() {
            return unitFactory;
        }

        public final DispUnitsLblElement getUnitFormat() {
            return unitFormat;
        }

        /** Creates the dispUnitsLbl child on create(), or returns the one held. */
        public final DispUnitsLblElement.DispUnitsLblElementFactory ensureUnitFormat() {
            // A new factory per call; create returns the held label when there is one, so repeated
            // calls never throw, unlike the title factory of the axis.
            return new DispUnitsLblElement.DispUnitsLblElementFactory() {
                @Override
                public DispUnitsLblElement create() {
                    if (unitFormat == null) {
                        unitFormat = new DispUnitsLblElement();
                    }
                    return unitFormat;
                }
            };
        }

        /** The extLst of the display units. */
        public final ElementBase2 getControlPoint() {
            return extLst;
        }

        /**
         * Hands out the setter built in initDelegates; each set replaces the extLst held.
         */
        public final ElementBase2.ElementSetter ensureControlPoint() {
            return extLstSetter;
        }
    }
}
