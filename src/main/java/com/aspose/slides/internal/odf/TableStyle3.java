/*
 * Reads and writes one table-style XML element: a Guid styleId attribute, a styleName attribute,
 * an optional tblBg background, thirteen optional table-part styles (wholeTbl, four bands, first
 * and last row and column, four corner cells) and an optional extLst. On reading, parseElement
 * passes attributes to readAttributes, then walks the children and dispatches each one by its
 * index in the shared elementNames table. Those indices tie the case labels, the name table and
 * the fields together. writeElement emits the same data in a fixed order. To build a style in
 * code, the adder delegates made in initDelegates create each part once and refuse a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Holds a parsed or built table style. Every child slot starts null and is filled by parsing, by
 * an adder delegate, or (for extLst) by the setter delegate. styleId is one mutable Guid object
 * that setters copy into rather than replace.
 */
public class TableStyle3 extends ElementBase3 {
    /**
     * The same Guid instance is kept across reset and setStyleId, which copy values into it, so a
     * reference taken from getStyleId sees later changes. Parsing the styleId attribute is the one
     * path that swaps in a new object.
     */
    private Guid styleId = new Guid();
    /**
     * Stays null unless a styleName attribute is read or setStyleName is called; writeElement
     * passes it to writeUriAttribute as it stands.
     */
    private String styleName;
    /**
     * Filled from a tblBg child (index 0) or by addTableBackgroundInternal; while null, no tblBg
     * is written.
     */
    private TableBackgroundStyle tableBackground;
    /**
     * The thirteen part-style slots match indices 1 to 13 of elementNames in declaration order.
     * Each is null until its child element is read or its adder runs, and null slots are left out
     * on write.
     */
    private TablePartStyleElementData wholeTbl;
    private TablePartStyleElementData band1H;
    private TablePartStyleElementData band2H;
    private TablePartStyleElementData band1V;
    private TablePartStyleElementData band2V;
    private TablePartStyleElementData lastCol;
    private TablePartStyleElementData firstCol;
    private TablePartStyleElementData lastRow;
    private TablePartStyleElementData seCell;
    private TablePartStyleElementData swCell;
    private TablePartStyleElementData firstRow;
    private TablePartStyleElementData neCell;
    private TablePartStyleElementData nwCell;
    /**
     * Extension list, index 14. It may be created by addExtLstInternal or replaced through
     * setExtLst, which needs an ExtensionList2.
     */
    private ExtensionList2 extLst;
    /**
     * Delegate objects built in initDelegates. Each adder forwards to the matching add*Internal
     * method, and getDelegateId returns an identifying string for its target.
     */
    private TableBackgroundStyle.Provider tableBackgroundAdder;
    private TableBackgroundStyle.Reference tableBackgroundSetter;
    private TablePartStyleElementData.TablePartStyleFactory wholeTblAdder;
    private TablePartStyleElementData.TextStyleSetter wholeTblSetter;
    private TablePartStyleElementData.TablePartStyleFactory band1HAdder;
    private TablePartStyleElementData.TextStyleSetter band1HSetter;
    private TablePartStyleElementData.TablePartStyleFactory band2HAdder;
    private TablePartStyleElementData.TextStyleSetter band2HSetter;
    private TablePartStyleElementData.TablePartStyleFactory band1VAdder;
    private TablePartStyleElementData.TextStyleSetter band1VSetter;
    private TablePartStyleElementData.TablePartStyleFactory band2VAdder;
    private TablePartStyleElementData.TextStyleSetter band2VSetter;
    private TablePartStyleElementData.TablePartStyleFactory lastColAdder;
    private TablePartStyleElementData.TextStyleSetter lastColSetter;
    private TablePartStyleElementData.TablePartStyleFactory firstColAdder;
    private TablePartStyleElementData.TextStyleSetter firstColSetter;
    private TablePartStyleElementData.TablePartStyleFactory lastRowAdder;
    private TablePartStyleElementData.TextStyleSetter lastRowSetter;
    private TablePartStyleElementData.TablePartStyleFactory seCellAdder;
    private TablePartStyleElementData.TextStyleSetter seCellSetter;
    private TablePartStyleElementData.TablePartStyleFactory swCellAdder;
    private TablePartStyleElementData.TextStyleSetter swCellSetter;
    private TablePartStyleElementData.TablePartStyleFactory firstRowAdder;
    private TablePartStyleElementData.TextStyleSetter firstRowSetter;
    private TablePartStyleElementData.TablePartStyleFactory neCellAdder;
    private TablePartStyleElementData.TextStyleSetter neCellSetter;
    private TablePartStyleElementData.TablePartStyleFactory nwCellAdder;
    private TablePartStyleElementData.TextStyleSetter nwCellSetter;
    /**
     * The extLst setter forwards set() to setExtLst; the extLst adder goes through
     * addExtLstInternal like the other adders.
     */
    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Reads attributes, then consumes child nodes until the end tag whose local name matches this
     * element's. A recognised child replaces its slot, so a repeated child keeps the last one read
     * instead of throwing as the adders do.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        // Saved before attribute navigation moves the reader, because the end-tag test in the loop
        // compares against this name.
        String elementName = reader.getLocalName();
        // readAttributes ends with moveToElement, so isEmptyElement below is asked of the element
        // node and not of its last attribute.
        readAttributes(reader);
        // A self-closing element has no end tag, so the loop's exit test could never match and
        // reading would run on into the following nodes.
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // subtree. The loop then checks isEof instead of calling read(), which would step over
        // that node unseen.
        boolean skipped = false;
        // Trace: when skipped is true and the input is not at its end, the left side is true and
        // read() is short-circuited. When skipped is false, read() advances, and a false return at
        // the end of input ends the loop.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            // node type 15: end element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
                break;

            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Indices 0 to 14 are the child names in elementNames. A child named styleId or
                // styleName (15 or 16), or any name not in the table, falls to default.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        // Each child constructor receives the reader positioned on that child's
                        // start tag.
                        tableBackground = new TableBackgroundStyle(reader);
                        break;
                    case 1:
                        // Cases 1 to 13 fill the part slots in the same order the fields are
                        // declared.
                        wholeTbl = new TablePartStyleElementData(reader);
                        break;
                    case 2:
                        band1H = new TablePartStyleElementData(reader);
                        break;
                    case 3:
                        band2H = new TablePartStyleElementData(reader);
                        break;
                    case 4:
                        band1V = new TablePartStyleElementData(reader);
                        break;
                    case 5:
                        band2V = new TablePartStyleElementData(reader);
                        break;
                    case 6:
                        lastCol = new TablePartStyleElementData(reader);
                        break;
                    case 7:
                        firstCol = new TablePartStyleElementData(reader);
                        break;
                    case 8:
                        lastRow = new TablePartStyleElementData(reader);
                        break;
                    case 9:
                        seCell = new TablePartStyleElementData(reader);
                        break;
                    case 10:
                        swCell = new TablePartStyleElementData(reader);
                        break;
                    case 11:
                        firstRow = new TablePartStyleElementData(reader);
                        break;
                    case 12:
                        neCell = new TablePartStyleElementData(reader);
                        break;
                    case 13:
                        nwCell = new TablePartStyleElementData(reader);
                        break;
                    case 14:
                        // Index 14 is the last child name; the reader is handed to ExtensionList2
                        // the same way as the part styles.
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        // Unknown children are skipped with their whole subtree, so they are
                        // neither stored nor written back.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and sets styleId or styleName. It matches first
     * by local name, then by the qualified name the base class resolves; all other attributes are
     * ignored.
     */
    private void readAttributes(XmlReader reader) {
        // moveToNextAttribute returns false after the last attribute, or at once when there are
        // none, which ends the loop.
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is passed over here; prefixed namespace
            // declarations go on to the switches.
            if ("xmlns".equals(reader.getName()))
                continue;
            // Records whether the local-name match succeeded, so the qualified-name fallback runs
            // only for attributes that did not match.
            boolean handled = true;
            switch (elementNames.getIndex(reader.getLocalName())) {
                case 15:
                    // The attribute text is parsed into a new Guid that replaces the field object.
                    // Unlike setStyleId, this does not copy into the existing instance.
                    styleId = new Guid(reader.getValue());
                    break;
                case 16:
                    styleName = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            // fall back to the attribute key resolved by the base class
            if (!handled) {
                // Same indices as the first switch. A name that resolves to a child-element index
                // (0 to 14) also lands in default and is ignored.
                switch (elementNames.getIndex(qualifiedName(reader))) {
                    case 15:
                        styleId = new Guid(reader.getValue());
                        break;
                    case 16:
                        styleName = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. parseElement needs this
        // for isEmptyElement and for read() to move on into the content.
        reader.moveToElement();
    }

    /**
     * Parsing constructor. parseFrom is inherited; the reading specific to this element is in
     * parseElement and readAttributes.
     */
    public TableStyle3(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Empty style for building in code. Children stay null until adders fill them, and styleId
     * starts as a new Guid.
     */
    public TableStyle3() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Restores styleId by copying Guid.EMPTY into the existing object; styleName and the child
        // slots are not touched here.
        Guid.EMPTY.copyTo(styleId);
    }

    /**
     * Creates one anonymous delegate pair per child slot, an adder and a setter. The adders call
     * the add*Internal methods, so adding to a slot that is already filled throws.
     */
    @Override
    protected void initDelegates() {
        // Backs getTableBackgroundAdder: create() returns a new empty TableBackgroundStyle that is
        // also stored in tableBackground.
        tableBackgroundAdder = new TableBackgroundStyle.Provider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddTblBgInternal()";
            }

            @Override
            public TableBackgroundStyle create() {
                return addTableBackgroundInternal();
            }
        };
        tableBackgroundSetter = new TableBackgroundStyle.Reference() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetTblBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData)";
            }
        };
        // The same adder pattern repeats for every part slot below, with each create() calling its
        // own add*Internal method.
        wholeTblAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddWholeTblInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addWholeTblInternal();
            }
        };
        wholeTblSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetWholeTblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        band1HAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1HInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addBand1HInternal();
            }
        };
        band1HSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand1HInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        band2HAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2HInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addBand2HInternal();
            }
        };
        band2HSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand2HInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        band1VAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1VInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addBand1VInternal();
            }
        };
        band1VSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand1VInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        band2VAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2VInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addBand2VInternal();
            }
        };
        band2VSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand2VInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        lastColAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastColInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addLastColInternal();
            }
        };
        lastColSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetLastColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        firstColAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstColInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addFirstColInternal();
            }
        };
        firstColSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetFirstColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        lastRowAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastRowInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addLastRowInternal();
            }
        };
        lastRowSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetLastRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        seCellAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSeCellInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addSeCellInternal();
            }
        };
        seCellSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetSeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        swCellAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSwCellInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addSwCellInternal();
            }
        };
        swCellSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetSwCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        firstRowAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstRowInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addFirstRowInternal();
            }
        };
        firstRowSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetFirstRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        neCellAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNeCellInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addNeCellInternal();
            }
        };
        neCellSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetNeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        nwCellAdder = new TablePartStyleElementData.TablePartStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNwCellInternal()";
            }

            @Override
            public TablePartStyleElementData create() {
                return addNwCellInternal();
            }
        };
        nwCellSetter = new TablePartStyleElementData.TextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetNwCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
            }
        };
        // get() returns a new ExtensionList2 through addExtLstInternal and throws if extLst is
        // already set.
        extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return addExtLstInternal();
            }
        };
        // Backs getExtLstSetter. Unlike the adder, set() replaces extLst without any check,
        // including with null.
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                setExtLst(value);
            }
        };
    }

    /**
     * Nothing is built up front. A child exists only after parsing or an explicit add, which keeps
     * empty slots out of writeElement.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Delegate type for code that produces a TableStyle3 through create().
     */
    public abstract static class ElementAdder extends Delegate {

        public abstract TableStyle3 create();
    }

    /**
     * Delegate type for assigning a TableStyle3; it declares no members of its own.
     */
    public abstract static class ElementSetter extends Delegate {
    }

    /**
     * Writes the start tag with the given prefix and local name, then both attributes, then each
     * non-null child under the a prefix, and closes the tag. Children follow the order of
     * elementNames, whatever order they were read in.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Formats a copy of the Guid so the field is not handed to the converter. The text is
        // uppercased and wrapped in { and }, and it is written even when styleId still holds the
        // empty value.
        writer.writeUriAttribute("styleId",
                StringHelper.concat4("{",
                        StringHelper.toUpper(
                                XmlValueConverter.guidToString(styleId.copy())), "}"));
        // Written even when styleName is null; how a null value is rendered depends on
        // writeUriAttribute.
        writer.writeUriAttribute("styleName", styleName);
        // Child element names are fixed literals here, independent of the localName passed in for
        // this element.
        if (tableBackground != null)
            tableBackground.writeElement("a", writer, "tblBg");
        if (wholeTbl != null)
            wholeTbl.writeElement("a", writer, "wholeTbl");
        if (band1H != null)
            band1H.writeElement("a", writer, "band1H");
        if (band2H != null)
            band2H.writeElement("a", writer, "band2H");
        if (band1V != null)
            band1V.writeElement("a", writer, "band1V");
        if (band2V != null)
            band2V.writeElement("a", writer, "band2V");
        if (lastCol != null)
            lastCol.writeElement("a", writer, "lastCol");
        if (firstCol != null)
            firstCol.writeElement("a", writer, "firstCol");
        if (lastRow != null)
            lastRow.writeElement("a", writer, "lastRow");
        if (seCell != null)
            seCell.writeElement("a", writer, "seCell");
        if (swCell != null)
            swCell.writeElement("a", writer, "swCell");
        if (firstRow != null)
            firstRow.writeElement("a", writer, "firstRow");
        if (neCell != null)
            neCell.writeElement("a", writer, "neCell");
        if (nwCell != null)
            nwCell.writeElement("a", writer, "nwCell");
        // extLst goes last, after every part style.
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Returns the delegate instance created in initDelegates; the field stays null until
     * initDelegates has run.
     */
    public final TableBackgroundStyle.Provider getTableBackgroundAdder() {
        return tableBackgroundAdder;
    }

    /**
     * Creates and stores an empty background on the first call and returns it for the caller to
     * fill. A second call throws, although parsing a second tblBg would simply overwrite the
     * first.
     */
    private TableBackgroundStyle addTableBackgroundInternal() {
        if (tableBackground == null) {
            tableBackground = new TableBackgroundStyle();
            return tableBackground;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <tblBg> element can be added.");
        }
    }

    /**
     * Part adder getters return the delegates from initDelegates; callers invoke create() on them
     * to obtain the new part.
     */
    public final TablePartStyleElementData.TablePartStyleFactory getWholeTblAdder() {
        return wholeTblAdder;
    }

    /**
     * Example: the first call on a fresh style sets wholeTbl and returns it. A second call throws
     * with the one-element message and leaves the first part in place.
     */
    private TablePartStyleElementData addWholeTblInternal() {
        if (wholeTbl == null) {
            wholeTbl = new TablePartStyleElementData();
            return wholeTbl;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <wholeTbl> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getBand1HAdder() {
        return band1HAdder;
    }

    /**
     * Same once-only rule, applied to band1H; the other band, row, column and cell methods below
     * follow it slot by slot.
     */
    private TablePartStyleElementData addBand1HInternal() {
        if (band1H == null) {
            band1H = new TablePartStyleElementData();
            return band1H;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <band1H> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getBand2HAdder() {
        return band2HAdder;
    }

    private TablePartStyleElementData addBand2HInternal() {
        if (band2H == null) {
            band2H = new TablePartStyleElementData();
            return band2H;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <band2H> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getBand1VAdder() {
        return band1VAdder;
    }

    private TablePartStyleElementData addBand1VInternal() {
        if (band1V == null) {
            band1V = new TablePartStyleElementData();
            return band1V;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <band1V> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getBand2VAdder() {
        return band2VAdder;
    }

    private TablePartStyleElementData addBand2VInternal() {
        if (band2V == null) {
            band2V = new TablePartStyleElementData();
            return band2V;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <band2V> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getLastColAdder() {
        return lastColAdder;
    }

    /**
     * Once-only creation for lastCol; the check is on the field alone, so a lastCol read from XML
     * also blocks this add.
     */
    private TablePartStyleElementData addLastColInternal() {
        if (lastCol == null) {
            lastCol = new TablePartStyleElementData();
            return lastCol;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <lastCol> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getFirstColAdder() {
        return firstColAdder;
    }

    private TablePartStyleElementData addFirstColInternal() {
        if (firstCol == null) {
            firstCol = new TablePartStyleElementData();
            return firstCol;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <firstCol> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getLastRowAdder() {
        return lastRowAdder;
    }

    private TablePartStyleElementData addLastRowInternal() {
        if (lastRow == null) {
            lastRow = new TablePartStyleElementData();
            return lastRow;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <lastRow> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getSeCellAdder() {
        return seCellAdder;
    }

    private TablePartStyleElementData addSeCellInternal() {
        if (seCell == null) {
            seCell = new TablePartStyleElementData();
            return seCell;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <seCell> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getSwCellAdder() {
        return swCellAdder;
    }

    private TablePartStyleElementData addSwCellInternal() {
        if (swCell == null) {
            swCell = new TablePartStyleElementData();
            return swCell;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <swCell> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getFirstRowAdder() {
        return firstRowAdder;
    }

    private TablePartStyleElementData addFirstRowInternal() {
        if (firstRow == null) {
            firstRow = new TablePartStyleElementData();
            return firstRow;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <firstRow> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getNeCellAdder() {
        return neCellAdder;
    }

    private TablePartStyleElementData addNeCellInternal() {
        if (neCell == null) {
            neCell = new TablePartStyleElementData();
            return neCell;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <neCell> element can be added.");
        }
    }

    public final TablePartStyleElementData.TablePartStyleFactory getNwCellAdder() {
        return nwCellAdder;
    }

    /**
     * Last of the part adders, for nwCell; it throws once the slot is filled either by parsing or
     * by an earlier add.
     */
    private TablePartStyleElementData addNwCellInternal() {
        if (nwCell == null) {
            nwCell = new TablePartStyleElementData();
            return nwCell;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <nwCell> element can be added.");
        }
    }

    /**
     * Gives out the delegate whose set() replaces extLst.
     */
    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Once-only creation of the extension list, reached through the get() of extLstAdder.
     */
    private ElementBase2 addExtLstInternal() {
        if (extLst == null) {
            extLst = new ExtensionList2();
            return extLst;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
    }

    /**
     * The cast means any ElementBase2 that is not an ExtensionList2 fails with ClassCastException;
     * null passes the cast and clears the slot.
     */
    private void setExtLst(ElementBase2 value) {
        extLst = (ExtensionList2) value;
    }

    /**
     * Returns the live Guid field, not a copy, so changes made through it change what writeElement
     * emits.
     */
    public final Guid getStyleId() {
        return styleId;
    }

    /**
     * Copies value into the existing styleId object, so the caller keeps its own instance; a null
     * value fails when copyTo is called on it.
     */
    public final void setStyleId(Guid value) {
        value.copyTo(styleId);
    }

    public final String getStyleName() {
        return styleName;
    }

    /**
     * Stores the reference as given, with no check for null or empty text.
     */
    public final void setStyleName(String value) {
        styleName = value;
    }

    /**
     * Returns null when no tblBg was read or added.
     */
    public final TableBackgroundStyle getTableBackground() {
        return tableBackground;
    }

    /**
     * Part getters return the stored objects themselves, so edits made through them show up in the
     * next writeElement.
     */
    public final TablePartStyleElementData getWholeTbl() {
        return wholeTbl;
    }

    public final TablePartStyleElementData getBand1H() {
        return band1H;
    }

    public final TablePartStyleElementData getBand2H() {
        return band2H;
    }

    public final TablePartStyleElementData getBand1V() {
        return band1V;
    }

    public final TablePartStyleElementData getBand2V() {
        return band2V;
    }

    public final TablePartStyleElementData getLastCol() {
        return lastCol;
    }

    public final TablePartStyleElementData getFirstCol() {
        return firstCol;
    }

    public final TablePartStyleElementData getLastRow() {
        return lastRow;
    }

    public final TablePartStyleElementData getSeCell() {
        return seCell;
    }

    public final TablePartStyleElementData getSwCell() {
        return swCell;
    }

    public final TablePartStyleElementData getFirstRow() {
        return firstRow;
    }

    public final TablePartStyleElementData getNeCell() {
        return neCell;
    }

    public final TablePartStyleElementData getNwCell() {
        return nwCell;
    }

    /**
     * Typed as ElementBase2, although the stored object is an ExtensionList2.
     */
    public final ElementBase2 getExtLst() {
        return extLst;
    }

    /**
     * One name table serves both children and attributes. Indices 0 to 14 are child elements and
     * 15 and 16 are the attributes, matching the case labels in parseElement and readAttributes,
     * so inserting or reordering a name shifts every switch.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("tblBg", "wholeTbl", "band1H",
            "band2H", "band1V", "band2V", "lastCol", "firstCol", "lastRow", "seCell", "swCell", "firstRow", "neCell",
            "nwCell", "extLst", "styleId", "styleName");
}
