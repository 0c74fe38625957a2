/*
 * Models a spreadsheet table definition: many scalar attributes plus up to five child elements
 * (auto filter, sort state, columns, style info, extension list). Parsing reads the attributes
 * through one shared name table. It then walks the body and hands each recognised child element to
 * its type's reading constructor, skipping anything else. reset supplies defaults, and
 * writeElement writes id, displayName and ref always, but every other attribute only when it
 * differs from its default or is non-null. initDelegates builds callback objects whose apply
 * methods route a child object into the private setters, and the public getSet*Delegate methods
 * expose those callbacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableDefinition extends ElementBase3 {
    /**
     * Unsigned 32-bit values are held in longs. Parsing masks them with 0xFFFFFFFF, so the text
     * "-1" becomes 4294967295.
     */
    private long id;
    private String name;
    private String displayName;
    private String comment;
    private String ref;
    /**
     * An integer code from SmlEnumMap. WORKSHEET_TYPE is the default and is not written.
     */
    private int tableType;
    /**
     * Defaults to 1. writeElement omits it when its low 32 bits equal 1.
     */
    private long headerRowCount;
    private boolean insertRow;
    private boolean insertRowShift;
    private long totalsRowCount;
    private boolean totalsRowShown;
    private boolean published;
    /**
     * The six dxf ids and connectionId use 0xFFFFFFFF as the unset value. reset starts them there,
     * and writeElement leaves out any whose low 32 bits still equal it.
     */
    private long headerRowDxfId;
    private long dataDxfId;
    private long totalsRowDxfId;
    private long headerRowBorderDxfId;
    private long tableBorderDxfId;
    private long totalsRowBorderDxfId;
    /**
     * The cell style names stay null unless read or set, and null ones are not written.
     */
    private String headerRowCellStyle;
    private String dataCellStyle;
    private String totalsRowCellStyle;
    private long connectionId;
    /**
     * Each child field stays null unless its element was read or it was set through a delegate.
     * The exception is tableColumns, which createChildren fills and writeElement always writes.
     */
    private AutoFilterElement autoFilter;
    private SortState sortState;
    private TableColumns tableColumns;
    private TableStyleInfo tableStyleInfo;
    private ExtensionList extLst;
    /**
     * Callback objects built by initDelegates. Only the set ones have public getters, and their
     * apply methods store a child into this table.
     */
    private AutoFilterElement.ChildAdder addAutoFilterDelegate;
    private AutoFilterElement.ChildSetter setAutoFilterDelegate;
    private com.aspose.slides.internal.odf.SortState.SortStateFactory addSortStateDelegate;
    private com.aspose.slides.internal.odf.SortState.SortStateCallback setSortStateDelegate;
    private TableStyleInfo.AddTableStyleInfoDelegate addTableStyleInfoDelegate;
    private TableStyleInfo.ApplyTableStyleInfoDelegate setTableStyleInfoDelegate;
    private ExtensionList.ItemAdder addExtLstDelegate;
    private ExtensionList.ItemAppender setExtLstDelegate;

    /**
     * Child element names take indices 0 to 4 and attribute names take 5 to 26. The case labels in
     * parseElement and readAttributes are these positions, so inserting or reordering a name
     * shifts every later case.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
            "autoFilter",
            "sortState",
            "tableColumns",
            "tableStyleInfo",
            "extLst",
            "id",
            "name",
            "displayName",
            "comment",
            "ref",
            "tableType",
            "headerRowCount",
            "insertRow",
            "insertRowShift",
            "totalsRowCount",
            "totalsRowShown",
            "published",
            "headerRowDxfId",
            "dataDxfId",
            "totalsRowDxfId",
            "headerRowBorderDxfId",
            "tableBorderDxfId",
            "totalsRowBorderDxfId",
            "headerRowCellStyle",
            "dataCellStyle",
            "totalsRowCellStyle",
            "connectionId"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing table has no children, so every child field keeps its current value.
        if (reader.isEmptyElement()) return;

        // After a skipped child the reader already stands on the next node, so no read is needed
        boolean handled = false;
        // Node type 15 is an end element, 1 an element
        while ((handled && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            // The loop ends when read finds no more input, or at the end tag whose local name
            // equals this element's, such as </table>. Clearing handled makes the next pass read a
            // fresh node unless a skip sets it again.
            handled = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Only indices 0 to 4 are cases here. A child element named like an attribute, for
            // example id, falls into default and is skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 1: {
                    // A second sortState child replaces the first, and the same holds for every
                    // child. After a child constructor returns, handled is false, so the loop
                    // calls read before testing the next node.
                    sortState = new SortState(reader);
                    break;
                }
                case 0: {
                    autoFilter = new AutoFilterElement(reader);
                    break;
                }
                case 2: {
                    tableColumns = new TableColumns(reader);
                    break;
                }
                case 3: {
                    tableStyleInfo = new TableStyleInfo(reader);
                    break;
                }
                case 4: {
                    extLst = new ExtensionList(reader);
                    break;
                }
                // Any other child element is skipped together with its subtree.
                default: {
                    reader.skip();
                    handled = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                // Only indices 5 to 26 are cases here. An attribute named like a child element,
                // for example autoFilter, leaves handled false and then matches nothing in the
                // second lookup either.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 5: {
                        // The mask keeps the low 32 bits: "4294967297" gives 1 and "-1" gives
                        // 4294967295.
                        id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 6: {
                        name = reader.getValue();
                        break;
                    }
                    case 7: {
                        displayName = reader.getValue();
                        break;
                    }
                    case 8: {
                        comment = reader.getValue();
                        break;
                    }
                    case 9: {
                        ref = reader.getValue();
                        break;
                    }
                    case 10: {
                        // The text is mapped to an integer code by SmlEnumMap, the same map that
                        // writeElement uses to format it back.
                        tableType = SmlEnumMap.parseValue(reader.getValue());
                        break;
                    }
                    case 11: {
                        headerRowCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 12: {
                        insertRow = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    case 13: {
                        insertRowShift = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    case 14: {
                        totalsRowCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 15: {
                        totalsRowShown = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    case 16: {
                        published = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    case 17: {
                        // A dxf id read as "-1" masks to 4294967295, the unset value, so
                        // writeElement drops it as if it were absent.
                        headerRowDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 18: {
                        dataDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 19: {
                        totalsRowDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 20: {
                        headerRowBorderDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 21: {
                        tableBorderDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 22: {
                        totalsRowBorderDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    case 23: {
                        headerRowCellStyle = reader.getValue();
                        break;
                    }
                    case 24: {
                        dataCellStyle = reader.getValue();
                        break;
                    }
                    case 25: {
                        totalsRowCellStyle = reader.getValue();
                        break;
                    }
                    case 26: {
                        connectionId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    }
                    default: {
                        handled = false;
                        break;
                    }
                }

                // Fall back to the attribute's local name
                if (!handled) {
                    // This lookup repeats the first switch's assignments case for case, so a new
                    // attribute needs a case in both switches.
                    switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                        case 5: {
                            id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 6: {
                            name = reader.getValue();
                            break;
                        }
                        case 7: {
                            displayName = reader.getValue();
                            break;
                        }
                        case 8: {
                            comment = reader.getValue();
                            break;
                        }
                        case 9: {
                            ref = reader.getValue();
                            break;
                        }
                        case 10: {
                            tableType = SmlEnumMap.parseValue(reader.getValue());
                            break;
                        }
                        case 11: {
                            headerRowCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 12: {
                            insertRow = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        }
                        case 13: {
                            insertRowShift = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        }
                        case 14: {
                            totalsRowCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 15: {
                            totalsRowShown = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        }
                        case 16: {
                            published = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        }
                        case 17: {
                            headerRowDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 18: {
                            dataDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 19: {
                            totalsRowDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 20: {
                            headerRowBorderDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 21: {
                            tableBorderDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 22: {
                            totalsRowBorderDxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                        case 23: {
                            headerRowCellStyle = reader.getValue();
                            break;
                        }
                        case 24: {
                            dataCellStyle = reader.getValue();
                            break;
                        }
                        case 25: {
                            totalsRowCellStyle = reader.getValue();
                            break;
                        }
                        case 26: {
                            connectionId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
                            break;
                        }
                    }
                }
            }
        }
        // Leaves the attribute list and returns to the element node before isEmptyElement and the
        // child loop run.
        reader.moveToElement();
    }

    public TableDefinition(XmlReader reader) {
        parseFrom(reader);
    }

    public TableDefinition() {
        initDefaults();
    }

    /**
     * These are the values writeElement treats as defaults. Changing one here without changing the
     * matching test there makes a default attribute appear in the output or a real value
     * disappear.
     */
    @Override
    protected void reset() {
        tableType = WORKSHEET_TYPE;
        headerRowCount = 1;
        insertRow = false;
        insertRowShift = false;
        totalsRowCount = 0;
        // This is the only flag that defaults to true, so writeElement writes it only when it is
        // false, as "0".
        totalsRowShown = true;
        published = false;
        headerRowDxfId = 0xFFFFFFFFl;
        dataDxfId = 0xFFFFFFFFl;
        totalsRowDxfId = 0xFFFFFFFFl;
        headerRowBorderDxfId = 0xFFFFFFFFl;
        tableBorderDxfId = 0xFFFFFFFFl;
        totalsRowBorderDxfId = 0xFFFFFFFFl;
        connectionId = 0xFFFFFFFFl;
    }

    @Override
    protected void initDelegates() {
        addAutoFilterDelegate = new AutoFilterElement.ChildAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddAutoFilterInternal()";
            }
        };
        setAutoFilterDelegate = new AutoFilterElement.ChildSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetAutoFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData)";
            }

            @Override
            public void apply(AutoFilterElement autoFilter) {
                // Goes through the enclosing instance, so the callback stays bound to the table
                // that built it.
                TableDefinition.this.setAutoFilter(autoFilter);
            }
        };
        addSortStateDelegate = new com.aspose.slides.internal.odf.SortState.SortStateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddSortStateInternal()";
            }
        };
        setSortStateDelegate = new com.aspose.slides.internal.odf.SortState.SortStateCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetSortStateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData)";
            }

            @Override
            public void apply(SortState sortState) {
                TableDefinition.this.setSortState(sortState);
            }
        };
        addTableStyleInfoDelegate = new TableStyleInfo.AddTableStyleInfoDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddTableStyleInfoInternal()";
            }
        };
        setTableStyleInfoDelegate = new TableStyleInfo.ApplyTableStyleInfoDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetTableStyleInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleInfoElementData)";
            }

            @Override
            public void apply(TableStyleInfo ts) {
                TableDefinition.this.setTableStyleInfo(ts);
            }
        };
        addExtLstDelegate = new ExtensionList.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddExtLstInternal()";
            }
        };
        setExtLstDelegate = new ExtensionList.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList extLst) {
                TableDefinition.this.setExtLst(extLst);
            }
        };
    }

    @Override
    protected void createChildren() {
        // Gives a new table an empty columns object, because writeElement writes tableColumns
        // without a null check.
        tableColumns = new TableColumns();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // The prefix argument is not used: this element and every child are written with prefix
        // ssml in the spreadsheet main namespace.
        writer.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // id, displayName and ref are written unconditionally, whatever their values.
        writer.writeUriAttribute("id", XmlValueConverter.uintToString(id));
        // name and comment are optional and are written only when non-null.
        if (name != null) {
            writer.writeUriAttribute("name", name);
        }
        writer.writeUriAttribute("displayName", displayName);
        if (comment != null) {
            writer.writeUriAttribute("comment", comment);
        }
        writer.writeUriAttribute("ref", ref);
        // The test compares against WORKSHEET_TYPE. A table read without tableType and one read
        // with tableType="worksheet" therefore both write no attribute.
        if (tableType != WORKSHEET_TYPE) {
            writer.writeUriAttribute("tableType", SmlEnumMap.formatValue(tableType));
        }
        // Only the low 32 bits are compared, so a stored 4294967297 counts as 1 and is omitted,
        // matching how parsing masks values.
        if ((headerRowCount & 0xFFFFFFFFl) != 1) {
            writer.writeUriAttribute("headerRowCount", XmlValueConverter.uintToString(headerRowCount));
        }
        if (insertRow) {
            writer.writeUriAttribute("insertRow", insertRow ? "1" : "0");
        }
        if (insertRowShift) {
            writer.writeUriAttribute("insertRowShift", insertRowShift ? "1" : "0");
        }
        if ((totalsRowCount & 0xFFFFFFFFl) != 0) {
            writer.writeUriAttribute("totalsRowCount", XmlValueConverter.uintToString(totalsRowCount));
        }
        if (!totalsRowShown) {
            writer.writeUriAttribute("totalsRowShown", totalsRowShown ? "1" : "0");
        }
        if (published) {
            writer.writeUriAttribute("published", published ? "1" : "0");
        }
        // Here and below, a dxf id or connectionId whose low 32 bits are 0xFFFFFFFF is treated as
        // unset and skipped.
        if ((headerRowDxfId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeUriAttribute("headerRowDxfId", XmlValueConverter.uintToString(headerRowDxfId));
        }
        if ((dataDxfId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeUriAttribute("dataDxfId", XmlValueConverter.uintToString(dataDxfId));
        }
        if ((totalsRowDxfId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeUriAttribute("totalsRowDxfId", XmlValueConverter.uintToString(totalsRowDxfId));
        }
        if ((headerRowBorderDxfId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeUriAttribute("headerRowBorderDxfId", XmlValueConverter.uintToString(headerRowBorderDxfId));
        }
        if ((tableBorderDxfId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeUriAttribute("tableBorderDxfId", XmlValueConverter.uintToString(tableBorderDxfId));
        }
        if ((totalsRowBorderDxfId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeUriAttribute("totalsRowBorderDxfId", XmlValueConverter.uintToString(totalsRowBorderDxfId));
        }
        if (headerRowCellStyle != null) {
            writer.writeUriAttribute("headerRowCellStyle", headerRowCellStyle);
        }
        if (dataCellStyle != null) {
            writer.writeUriAttribute("dataCellStyle", dataCellStyle);
        }
        if (totalsRowCellStyle != null) {
            writer.writeUriAttribute("totalsRowCellStyle", totalsRowCellStyle);
        }
        if ((connectionId & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeUriAttribute("connectionId", XmlValueConverter.uintToString(connectionId));
        }
        // Children are written in the fixed order autoFilter, sortState, tableColumns,
        // tableStyleInfo, extLst, whatever order they were read in.
        if (autoFilter != null) {
            autoFilter.writeElement("ssml", writer, "autoFilter");
        }
        if (sortState != null) {
            sortState.writeElement("ssml", writer, "sortState");
        }
        tableColumns.writeElement("ssml", writer, "tableColumns");
        if (tableStyleInfo != null) {
            tableStyleInfo.writeElement("ssml", writer, "tableStyleInfo");
        }
        if (extLst != null) {
            extLst.writeElement("ssml", writer, "extLst");
        }
        // Closes the element that was opened with prefix ssml.
        writer.writeEndElement();
    }

    /**
     * Exposes the callback whose apply stores an auto filter into this table. The sort state,
     * style info and extension list getters below work the same way.
     */
    public final AutoFilterElement.ChildSetter getSetAutoFilterDelegate() {
        return setAutoFilterDelegate;
    }

    /**
     * Private, so outside code sets this child through the delegate.
     */
    private void setAutoFilter(AutoFilterElement autoFilter) {
        this.autoFilter = autoFilter;
    }

    public final com.aspose.slides.internal.odf.SortState.SortStateCallback getSetSortStateDelegate() {
        return setSortStateDelegate;
    }

    private void setSortState(SortState sortState) {
        this.sortState = sortState;
    }

    public final TableStyleInfo.ApplyTableStyleInfoDelegate getSetTableStyleInfoDelegate() {
        return setTableStyleInfoDelegate;
    }

    private void setTableStyleInfo(TableStyleInfo tableStyleInfo) {
        this.tableStyleInfo = tableStyleInfo;
    }

    public final ExtensionList.ItemAppender getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private void setExtLst(ExtensionList extLst) {
        this.extLst = extLst;
    }

    public final long getId() {
        return id;
    }

    /**
     * Stored as given, with no masking. writeElement formats it with uintToString.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final String getRef() {
        return ref;
    }

    public final void setRef(String ref) {
        this.ref = ref;
    }

    public final int getTableType() {
        return tableType;
    }

    public final void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public final long getHeaderRowCount() {
        return headerRowCount;
    }

    /**
     * There is no range check. writeElement compares only the low 32 bits with the default 1.
     */
    public final void setHeaderRowCount(long headerRowCount) {
        this.headerRowCount = headerRowCount;
    }

    public final boolean getInsertRow() {
        return insertRow;
    }

    public final void setInsertRow(boolean insertRow) {
        this.insertRow = insertRow;
    }

    public final boolean getInsertRowShift() {
        return insertRowShift;
    }

    public final void setInsertRowShift(boolean insertRowShift) {
        this.insertRowShift = insertRowShift;
    }

    public final long getTotalsRowCount() {
        return totalsRowCount;
    }

    public final void setTotalsRowCount(long totalsRowCount) {
        this.totalsRowCount = totalsRowCount;
    }

    public final boolean getTotalsRowShown() {
        return totalsRowShown;
    }

    public final void setTotalsRowShown(boolean totalsRowShown) {
        this.totalsRowShown = totalsRowShown;
    }

    public final boolean getPublished() {
        return published;
    }

    public final void setPublished(boolean published) {
        this.published = published;
    }

    public final long getHeaderRowDxfId() {
        return headerRowDxfId;
    }

    /**
     * Setting 0xFFFFFFFF puts the field back in the unset state, so the attribute is dropped on
     * write.
     */
    public final void setHeaderRowDxfId(long headerRowDxfId) {
        this.headerRowDxfId = headerRowDxfId;
    }

    public final long getDataDxfId() {
        return dataDxfId;
    }

    public final void setDataDxfId(long dataDxfId) {
        this.dataDxfId = dataDxfId;
    }

    public final long getTotalsRowDxfId() {
        return totalsRowDxfId;
    }

    public final void setTotalsRowDxfId(long totalsRowDxfId) {
        this.totalsRowDxfId = totalsRowDxfId;
    }

    public final long getHeaderRowBorderDxfId() {
        return headerRowBorderDxfId;
    }

    public final void setHeaderRowBorderDxfId(long headerRowBorderDxfId) {
        this.headerRowBorderDxfId = headerRowBorderDxfId;
    }

    public final long getTableBorderDxfId() {
        return tableBorderDxfId;
    }

    public final void setTableBorderDxfId(long tableBorderDxfId) {
        this.tableBorderDxfId = tableBorderDxfId;
    }

    public final long getTotalsRowBorderDxfId() {
        return totalsRowBorderDxfId;
    }

    public final void setTotalsRowBorderDxfId(long totalsRowBorderDxfId) {
        this.totalsRowBorderDxfId = totalsRowBorderDxfId;
    }

    public final String getHeaderRowCellStyle() {
        return headerRowCellStyle;
    }

    public final void setHeaderRowCellStyle(String headerRowCellStyle) {
        this.headerRowCellStyle = headerRowCellStyle;
    }

    public final String getDataCellStyle() {
        return dataCellStyle;
    }

    public final void setDataCellStyle(String dataCellStyle) {
        this.dataCellStyle = dataCellStyle;
    }

    public final String getTotalsRowCellStyle() {
        return totalsRowCellStyle;
    }

    public final void setTotalsRowCellStyle(String totalsRowCellStyle) {
        this.totalsRowCellStyle = totalsRowCellStyle;
    }

    public final long getConnectionId() {
        return connectionId;
    }

    public final void setConnectionId(long connectionId) {
        this.connectionId = connectionId;
    }

    public final AutoFilterElement getAutoFilter() {
        return autoFilter;
    }

    public final SortState getSortState() {
        return sortState;
    }

    /**
     * Returns the same object that writeElement writes, so changes made to it show up in the
     * output.
     */
    public final TableColumns getTableColumns() {
        return tableColumns;
    }

    public final TableStyleInfo getTableStyleInfo() {
        return tableStyleInfo;
    }

    public final ExtensionList getExtLst() {
        return extLst;
    }

    /**
     * The type code for worksheet, fetched once. reset defaults tableType to it, and writeElement
     * omits the attribute when the two are equal.
     */
    public static final int WORKSHEET_TYPE = SmlEnumMap.parseValue("worksheet");
}
