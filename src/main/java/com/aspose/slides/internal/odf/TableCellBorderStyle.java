/*
 * Reads and writes a table-cell border element made of up to eight line-style children, one per
 * edge, inner line or diagonal, plus an optional extension list. Parsing walks the children of an
 * XML reader and fills the matching field by tag name. An empty instance can instead be built up
 * through the add delegates, each of which creates an empty child, stores it and returns it to the
 * caller to fill in. writeElement then emits the stored children in one fixed order, and the
 * create methods allow at most one child per slot.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableCellBorderStyle extends ElementBase3 {
    public static abstract class Reference extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class Provider extends com.aspose.slides.ms.System.Delegate {
        public abstract TableCellBorderStyle create();
    }

    /**
     * Each line field stays null until a matching child is parsed or created. writeElement omits
     * null fields, so an absent side produces no tag at all rather than an empty one.
     */
    private ThemeableLineStyleParser left;
    private ThemeableLineStyleParser right;
    private ThemeableLineStyleParser top;
    private ThemeableLineStyleParser bottom;
    private ThemeableLineStyleParser insideH;
    private ThemeableLineStyleParser insideV;
    private ThemeableLineStyleParser tl2br;
    private ThemeableLineStyleParser tr2bl;

    /**
     * The extension list child can also be replaced directly through setExtLst, which the line
     * slots cannot.
     */
    private ExtensionList2 extLst;

    /**
     * The delegates come in pairs per slot, and the add variant of each pair forwards to the
     * matching create method. All of them are built in initDelegates and are null before it runs.
     */
    private ThemeableLineStyleParser.LineStyleAddDelegate addLeft;
    private ThemeableLineStyleParser.LineStyleDelegate setLeft;
    private ThemeableLineStyleParser.LineStyleAddDelegate addRight;
    private ThemeableLineStyleParser.LineStyleDelegate setRight;
    private ThemeableLineStyleParser.LineStyleAddDelegate addTop;
    private ThemeableLineStyleParser.LineStyleDelegate setTop;
    private ThemeableLineStyleParser.LineStyleAddDelegate addBottom;
    private ThemeableLineStyleParser.LineStyleDelegate setBottom;
    private ThemeableLineStyleParser.LineStyleAddDelegate addInsideH;
    private ThemeableLineStyleParser.LineStyleDelegate setInsideH;
    private ThemeableLineStyleParser.LineStyleAddDelegate addInsideV;
    private ThemeableLineStyleParser.LineStyleDelegate setInsideV;
    private ThemeableLineStyleParser.LineStyleAddDelegate addTl2br;
    private ThemeableLineStyleParser.LineStyleDelegate setTl2br;
    private ThemeableLineStyleParser.LineStyleAddDelegate addTr2bl;
    private ThemeableLineStyleParser.LineStyleDelegate setTr2bl;

    /**
     * get forwards to createExtLst and set forwards to setExtLst.
     */
    private ElementBase2.ElementSupplier addExtLst;
    private ElementBase2.ElementSetter setExtLst;

    private void skipAttributes(XmlReader xmlReader) {
    }

    /**
     * Positions 0 to 7 name the line children and position 8 the extension list. The cases in
     * parseElement depend on this order, so inserting a name shifts every later case.
     */
    private static final AttributeNameTable sideNames = new AttributeNameTable("left", "right", "top", "bottom", "insideH", "insideV", "tl2br", "tr2bl", "extLst");

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String endName = xmlReader.getName();
        skipAttributes(xmlReader);

        // A self-closing border element has nothing to read, so all slots stay null.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // This is set after xmlReader.skip(), which leaves the reader already on the following
        // node. Without it the next read() would pass over that node, losing for example a bottom
        // element that directly follows an unknown element.
        boolean skipRead = false;

        // The loop stops on the end tag that carries the opening name, or when no further node can
        // be read.
        while ((skipRead && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getName(), endName))) {
            skipRead = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated tag replaces the child parsed earlier without error. The create
                // methods, by contrast, throw on a second child.
                switch (sideNames.lookup(xmlReader.getName())) {
                    case 0:
                        left = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 1:
                        right = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 2:
                        top = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 3:
                        bottom = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 4:
                        insideH = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 5:
                        insideV = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 6:
                        tl2br = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 7:
                        tr2bl = new ThemeableLineStyleParser(xmlReader);
                        break;
                    case 8:
                        extLst = new ExtensionList2(xmlReader);
                        break;
                    // Unknown child elements are consumed whole, so their inner tags are never
                    // matched against the slot names. Text and other non-element nodes simply fall
                    // through to the next read.
                    default:
                        xmlReader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Reader-based construction fills the slots from markup. The no-argument form below starts
     * empty and is used for the add-delegate path.
     */
    public TableCellBorderStyle(XmlReader xmlReader) {
        this.parseFrom(xmlReader);
    }

    public TableCellBorderStyle() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    /**
     * Every anonymous class captures this instance, so a delegate always acts on the border style
     * that created it. Each delegate id is a fixed string for its slot.
     */
    @Override
    protected void initDelegates() {
        addLeft = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddLeftInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createLeft();
            }
        };
        setLeft = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        addRight = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddRightInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createRight();
            }
        };
        setRight = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        addTop = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTopInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createTop();
            }
        };
        setTop = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        addBottom = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddBottomInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createBottom();
            }
        };
        setBottom = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        addInsideH = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddInsideHInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createInsideH();
            }
        };
        setInsideH = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetInsideHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        addInsideV = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddInsideVInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createInsideV();
            }
        };
        setInsideV = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetInsideVInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        addTl2br = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTl2brInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createTl2br();
            }
        };
        setTl2br = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetTl2brInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        addTr2bl = new ThemeableLineStyleParser.LineStyleAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTr2blInternal()";
            }

            @Override
            public ThemeableLineStyleParser create() {
                return TableCellBorderStyle.this.createTr2bl();
            }
        };
        setTr2bl = new ThemeableLineStyleParser.LineStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetTr2blInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";
            }
        };
        // The extension list has a supplier and setter pair rather than the add and set line-style
        // delegates. Only the setter is exposed, through getSetExtLst.
        addExtLst = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return TableCellBorderStyle.this.createExtLst();
            }
        };
        setExtLst = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                TableCellBorderStyle.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // The output order is fixed: left, right, top, bottom, insideH, insideV, tl2br, tr2bl,
        // then extLst. Input that listed bottom before left therefore comes back with left first.
        // Each child is written with prefix "a" and its slot name, whatever prefix was passed in
        // for this element.
        writer.writeStartElement(prefix, name, null);
        if (left != null) {
            left.writeElement("a", writer, "left");
        }
        if (right != null) {
            right.writeElement("a", writer, "right");
        }
        if (top != null) {
            top.writeElement("a", writer, "top");
        }
        if (bottom != null) {
            bottom.writeElement("a", writer, "bottom");
        }
        if (insideH != null) {
            insideH.writeElement("a", writer, "insideH");
        }
        if (insideV != null) {
            insideV.writeElement("a", writer, "insideV");
        }
        if (tl2br != null) {
            tl2br.writeElement("a", writer, "tl2br");
        }
        if (tr2bl != null) {
            tr2bl.writeElement("a", writer, "tr2bl");
        }
        if (extLst != null) {
            extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * This returns the delegate built in initDelegates, so it is null if that has not run.
     */
    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddLeft() {
        return addLeft;
    }

    /**
     * Enforces the one-per-slot rule on the add path: a second call throws, and so does a call
     * after a left child has been parsed. The returned empty parser is the stored instance, so
     * filling it in changes what writeElement emits.
     */
    private ThemeableLineStyleParser createLeft() {
        if (left != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <left> element can be added.");
        }

        return left = new ThemeableLineStyleParser();
    }

    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddRight() {
        return addRight;
    }

    /**
     * Same rule for the right slot: the first call creates and stores an empty parser, and any
     * later call throws.
     */
    private ThemeableLineStyleParser createRight() {
        if (right != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <right> element can be added.");
        }

        return right = new ThemeableLineStyleParser();
    }

    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddTop() {
        return addTop;
    }

    /**
     * Throws if top is already set by parsing or by an earlier call; otherwise it stores and
     * returns a new empty parser.
     */
    private ThemeableLineStyleParser createTop() {
        if (top != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <top> element can be added.");
        }

        return top = new ThemeableLineStyleParser();
    }

    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddBottom() {
        return addBottom;
    }

    /**
     * Same guard for bottom, so the delegate returned by getAddBottom can succeed at most once per
     * instance.
     */
    private ThemeableLineStyleParser createBottom() {
        if (bottom != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bottom> element can be added.");
        }

        return bottom = new ThemeableLineStyleParser();
    }

    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddInsideH() {
        return addInsideH;
    }

    /**
     * Guards the inner horizontal slot. The new parser is written under the tag insideH.
     */
    private ThemeableLineStyleParser createInsideH() {
        if (insideH != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <insideH> element can be added.");
        }

        return insideH = new ThemeableLineStyleParser();
    }

    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddInsideV() {
        return addInsideV;
    }

    /**
     * Guards the inner vertical slot. The new parser is written under the tag insideV.
     */
    private ThemeableLineStyleParser createInsideV() {
        if (insideV != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <insideV> element can be added.");
        }

        return insideV = new ThemeableLineStyleParser();
    }

    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddTl2br() {
        return addTl2br;
    }

    /**
     * Guards the top-left to bottom-right diagonal slot. A second call throws "Only one <tl2br>
     * element can be added."
     */
    private ThemeableLineStyleParser createTl2br() {
        if (tl2br != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tl2br> element can be added.");
        }

        return tl2br = new ThemeableLineStyleParser();
    }

    public final ThemeableLineStyleParser.LineStyleAddDelegate getAddTr2bl() {
        return addTr2bl;
    }

    /**
     * Guards the remaining diagonal slot. It is the last line slot written, just before the
     * extension list.
     */
    private ThemeableLineStyleParser createTr2bl() {
        if (tr2bl != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tr2bl> element can be added.");
        }

        return tr2bl = new ThemeableLineStyleParser();
    }

    /**
     * Exposes the setter that replaces the extension list through setExtLst, bypassing the
     * one-only check in createExtLst.
     */
    public final ElementBase2.ElementSetter getSetExtLst() {
        return setExtLst;
    }

    /**
     * Creates and stores an empty ExtensionList2, throwing if a list already exists from parsing
     * or from an earlier call.
     */
    private ElementBase2 createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionList2();
    }

    /**
     * Replaces the list without any duplicate check. The cast throws ClassCastException for any
     * ElementBase2 that is not an ExtensionList2, and null clears the slot so writeElement emits
     * no extLst.
     */
    private void setExtLst(ElementBase2 value) {
        extLst = (ExtensionList2) value;
    }

    /**
     * This and the following line getters return null when the slot was neither parsed nor
     * created.
     */
    public final ThemeableLineStyleParser getLeft() {
        return left;
    }

    public final ThemeableLineStyleParser getRight() {
        return right;
    }

    public final ThemeableLineStyleParser getTop() {
        return top;
    }

    public final ThemeableLineStyleParser getBottom() {
        return bottom;
    }

    public final ThemeableLineStyleParser getInsideH() {
        return insideH;
    }

    public final ThemeableLineStyleParser getInsideV() {
        return insideV;
    }

    public final ThemeableLineStyleParser getTl2br() {
        return tl2br;
    }

    public final ThemeableLineStyleParser getTr2bl() {
        return tr2bl;
    }

    /**
     * Returns the list typed as ElementBase2, or null if it was never parsed, created or set.
     */
    public final ElementBase2 getExtLst() {
        return extLst;
    }

}
