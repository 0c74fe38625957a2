/*
 * Reads and writes one ODF table element: its table: attributes, up to five optional single
 * children, and two ordered lists of column and row entries, each entry a NamedValue that pairs an
 * element name with the object parsed or built for it. parseElement reads the attributes through
 * readAttributes and then dispatches each child element by its position in elementIds.
 * writeElement emits the same data in a fixed order and writes attributes only when they differ
 * from the defaults set in reset. The adders from getColumnsAdder and getRowsAdder append to the
 * same lists that parsing fills, and reset is where both lists are created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableElement extends ElementBase3 {
    public abstract static class TableFactoryBase extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class TableAdderBase extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class TableSetterBase extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Written as table:name on every writeElement call, with no null check, unlike the other
     * string attributes, which are skipped when null.
     */
    private String tableName;
    private String styleName;
    private String templateName;
    /**
     * The six use-...-styles flags start false in reset and are written only when true, so a
     * parsed value of false is simply left out on output.
     */
    private boolean useFirstRowStyles;
    private boolean useLastRowStyles;
    private boolean useFirstColumnStyles;
    private boolean useLastColumnStyles;
    private boolean useBandingRowsStyles;
    private boolean useBandingColumnsStyles;
    /**
     * protectedFlag and protectionKey are independent: the flag is written only when true, and the
     * key whenever it is non-null, whatever the flag says.
     */
    private boolean protectedFlag;
    private String protectionKey;
    /**
     * Starts true in reset, the reverse of every other flag here, so table:print is written only
     * when it is false.
     */
    private boolean printEnabled;
    private String printRanges;
    private boolean isSubTable;
    /**
     * The five single children stay null unless their element appears; a repeated element replaces
     * the earlier object, and writeElement skips any child that is null.
     */
    private TableSourceElement tableSource;
    private DefaultStyleElement2 ddeSource;
    private TableScenario scenario;
    private FormsElement forms;
    private ShapesElementData shapes;

    /**
     * Each entry's name is one of elementIds 5 to 8 and its value the class that matches it
     * (table-column-group with TableColumnGroup, table-columns with TableColumns2, table-column
     * with TableColumn2, table-header-columns with TableHeaderColumns). writeElement casts by the
     * name, so an entry pairing a name with another class would throw ClassCastException.
     */
    private List<NamedValue> columns;
    /**
     * Holds entries named by elementIds 9 to 13; soft-page-break entries are kept in this same
     * list, so their position among the rows survives a round trip.
     */
    private List<NamedValue> rows;
    /**
     * Delegate objects built in initDelegates; of these, columnsAdder and rowsAdder are the two
     * that override create, and the rest override only getDelegateId.
     */
    private TableSourceElement.AdderDelegate tableSourceAdder;
    private TableSourceElement.SetterDelegate tableSourceSetter;
    private DefaultStyleElement2.AddDelegate ddeSourceAdder;
    private DefaultStyleElement2.SetDelegate ddeSourceSetter;
    private TableScenario.ScenarioLoader scenarioAdder;
    private TableScenario.ScenarioBuilder scenarioSetter;
    private FormsElement.FormsFactory formsAdder;
    private FormsElement.FormsCallback formsSetter;
    private ShapesElementData.ElementFactory shapesAdder;
    private ShapesElementData.ElementBuilder shapesSetter;
    private NamedValue.Factory columnsAdder;
    private NamedValue.Factory rowsAdder;
    /**
     * Positions matter: indexes 0 to 4 are the single children, 5 to 8 the column kinds, 9 to 13
     * the row kinds, and 14 to 27 the attributes. Each switch in this class uses these numbers, so
     * inserting or reordering a name shifts every later case.
     */
    private static final AttributeNameTable elementIds = new AttributeNameTable("table-source",
            "dde-source",
            "scenario",
            "forms",
            "shapes",
            "table-column-group",
            "table-columns",
            "table-column",
            "table-header-columns",
            "table-row-group",
            "table-rows",
            "table-row",
            "table-header-rows",
            "soft-page-break",
            "table:name",
            "table:style-name",
            "table:template-name",
            "table:use-first-row-styles",
            "table:use-last-row-styles",
            "table:use-first-column-styles",
            "table:use-last-column-styles",
            "table:use-banding-rows-styles",
            "table:use-banding-columns-styles",
            "table:protected",
            "table:protection-key",
            "table:print",
            "table:print-ranges",
            "table:is-sub-table");

    @Override
    protected void parseElement(XmlReader reader) {
        // The element's own name is taken before readAttributes moves the reader, because the loop
        // below stops at the end tag bearing this name.
        String s_Name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so looping here would read on into the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the next node; the next loop
        // test then skips read() so that node is not passed over.
        boolean skip_N = false;
        // node type 15 is an end element, 1 is an element
        while ((skip_N && reader.isEof() == false || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (StringHelper.areEqual(reader.getLocalName(), s_Name) == false))) {
            // Cleared at once so that only the pass directly after a skip avoids read().
            skip_N = false;
            // Text, whitespace and other non-element nodes fall through and are ignored.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementIds.indexOf(reader.getLocalName())) {
                    case 0:
                        // A second table-source child replaces the first; the same holds for cases
                        // 1 to 4.
                        tableSource = new TableSourceElement(reader);
                        break;
                    case 1:
                        ddeSource = new DefaultStyleElement2(reader);
                        break;
                    case 2:
                        scenario = new TableScenario(reader);
                        break;
                    case 3:
                        forms = new FormsElement(reader);
                        break;
                    case 4:
                        shapes = new ShapesElementData(reader);
                        break;
                    // Column kinds share one list in document order, so a group followed by a
                    // single column comes back out in that same order.
                    case 5: {
                        TableColumnGroup group = new TableColumnGroup(reader);
                        columns.addItem(new NamedValue("table-column-group", group));
                        break;
                    }
                    case 6: {
                        TableColumns2 column = new TableColumns2(reader);
                        columns.addItem(new NamedValue("table-columns", column));
                        break;
                    }
                    case 7: {
                        TableColumn2 column = new TableColumn2(reader);
                        columns.addItem(new NamedValue("table-column", column));
                        break;
                    }
                    case 8: {
                        TableHeaderColumns column = new TableHeaderColumns(reader);
                        columns.addItem(new NamedValue("table-header-columns", column));
                        break;
                    }
                    case 9: {
                        TableRowGroupElement row = new TableRowGroupElement(reader);
                        rows.addItem(new NamedValue("table-row-group", row));
                        break;
                    }
                    case 10: {
                        TableRowsElement row = new TableRowsElement(reader);
                        rows.addItem(new NamedValue("table-rows", row));
                        break;
                    }
                    case 11: {
                        TableRowElement row = new TableRowElement(reader);
                        rows.addItem(new NamedValue("table-row", row));
                        break;
                    }
                    case 12: {
                        TableHeaderRows row = new TableHeaderRows(reader);
                        rows.addItem(new NamedValue("table-header-rows", row));
                        break;
                    }
                    case 13: {
                        // A soft page break among the rows is stored as a PlainElement2 in the
                        // rows list rather than in a field of its own.
                        PlainElement2 row = new PlainElement2(reader);
                        rows.addItem(new NamedValue("soft-page-break", row));
                        break;
                    }
                    default:
                        // An unknown child is consumed whole with its subtree; setting skip_N
                        // keeps the node that follows it from being lost to an extra read(), and
                        // the isEof test stops the loop once the input has ended.
                        reader.skip();
                        skip_N = true;
                        break;
                }
            }
        }
    }

    /**
     * Matches each attribute against elementIds 14 to 27, first by local name and then by the key
     * from qualifiedName; an attribute that matches neither lookup is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // The equality test matches only the unprefixed namespace declaration; a prefixed one
            // goes through both lookups below like any other attribute.
            if ("xmlns".equals(reader.getName())) continue;
            // True when the local-name lookup already stored the value, so the second lookup is
            // not needed.
            boolean IsOthers = false;
            switch (elementIds.indexOf(reader.getLocalName())) {
                case 14: {
                    tableName = reader.getValue();
                    IsOthers = true;
                    break;
                }
                case 15: {
                    styleName = reader.getValue();
                    IsOthers = true;
                    break;
                }
                case 16: {
                    templateName = reader.getValue();
                    IsOthers = true;
                    break;
                }
                case 17: {
                    // Parsed with XmlConvert.ToBoolean rather than compared to a string; every
                    // boolean attribute below is read the same way.
                    useFirstRowStyles = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 18: {
                    useLastRowStyles = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 19: {
                    useFirstColumnStyles = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 20: {
                    useLastColumnStyles = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 21: {
                    useBandingRowsStyles = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 22: {
                    useBandingColumnsStyles = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 23: {
                    protectedFlag = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 24: {
                    protectionKey = reader.getValue();
                    IsOthers = true;
                    break;
                }
                case 25: {
                    printEnabled = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                case 26: {
                    printRanges = reader.getValue();
                    IsOthers = true;
                    break;
                }
                case 27: {
                    isSubTable = XmlConvert.ToBoolean(reader.getValue());
                    IsOthers = true;
                    break;
                }
                default:
                    IsOthers = false;
            }
            // not matched by local name: retry with the key built by the base class
            if (!IsOthers) {
                // The table keys for attributes carry the table: prefix, so an attribute whose
                // local name did not match gets a second chance with the key the base class
                // builds.
                switch (elementIds.indexOf(qualifiedName(reader))) {
                    case 14: {
                        tableName = reader.getValue();
                        break;
                    }
                    case 15: {
                        styleName = reader.getValue();
                        break;
                    }
                    case 16: {
                        templateName = reader.getValue();
                        break;
                    }
                    case 17: {
                        useFirstRowStyles = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 18: {
                        useLastRowStyles = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 19: {
                        useFirstColumnStyles = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 20: {
                        useLastColumnStyles = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 21: {
                        useBandingRowsStyles = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 22: {
                        useBandingColumnsStyles = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 23: {
                        protectedFlag = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 24: {
                        protectionKey = reader.getValue();
                        break;
                    }
                    case 25: {
                        printEnabled = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                    case 26: {
                        printRanges = reader.getValue();
                        break;
                    }
                    case 27: {
                        isSubTable = XmlConvert.ToBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element after walking its attributes; parseElement then
        // tests isEmptyElement and reads children, and both of those depend on the reader sitting
        // on the element node.
        reader.moveToElement();
    }

    /**
     * Builds the table from the reader's current element through the base class parseFrom.
     */
    public TableElement(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds a table in code, to be filled through setTableName and the row and column adders.
     */
    public TableElement() {
        super();
        initDefaults();
    }

    /**
     * Sets each flag to its default, with printEnabled true and the others false, and creates the
     * two lists; parseElement and the create methods add to these lists, so this must run before
     * either of them.
     */
    @Override
    protected void reset() {
        useFirstRowStyles = false;
        useLastRowStyles = false;
        useFirstColumnStyles = false;
        useLastColumnStyles = false;
        useBandingRowsStyles = false;
        useBandingColumnsStyles = false;
        protectedFlag = false;
        printEnabled = true;
        isSubTable = false;
        columns = new List<NamedValue>();
        rows = new List<NamedValue>();
    }

    /**
     * Each delegate returns a fixed identifier from getDelegateId, and the two list adders also
     * route create to this instance.
     */
    @Override
    protected void initDelegates() {
        tableSourceAdder = new TableSourceElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddTableSourceInternal()";
            }
        };
        tableSourceSetter = new TableSourceElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetTableSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableSourceElementData)";
            }
        };
        ddeSourceAdder = new DefaultStyleElement2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddDdeSourceInternal()";
            }
        };
        ddeSourceSetter = new DefaultStyleElement2.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetDdeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DdeSourceElementData)";
            }
        };
        scenarioAdder = new TableScenario.ScenarioLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddScenarioInternal()";
            }
        };
        scenarioSetter = new TableScenario.ScenarioBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetScenarioInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ScenarioElementData)";
            }
        };
        formsAdder = new FormsElement.FormsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddFormsInternal()";
            }
        };
        formsSetter = new FormsElement.FormsCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
            }
        };
        shapesAdder = new ShapesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddShapesInternal()";
            }
        };
        shapesSetter = new ShapesElementData.ElementBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetShapesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData)";
            }
        };
        // create calls createColumnElement on the enclosing table, so the new entry goes into this
        // instance's columns list and is also returned to the caller.
        columnsAdder = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddColumnsAndGroupsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return TableElement.this.createColumnElement(name);
            }
        };
        rowsAdder = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddRowsAndGroupsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return TableElement.this.createRowElement(name);
            }
        };
    }


    /**
     * No child is created by default, so every optional child stays null until it is parsed or
     * set.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Writes the start tag and attributes first, then the single children, then all column entries
     * and then all row entries, each group in the order it is stored.
     */
    @Override
    public void writeElement(String pPrefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(pPrefix, localName, null);
        writer.writeUriAttribute("table:name", tableName);
        if (styleName != null)
            writer.writeUriAttribute("table:style-name", styleName);
        if (templateName != null)
            writer.writeUriAttribute("table:template-name", templateName);
        // Every flag but table:print is written only when true, so the value written is always
        // "true"; with the defaults from reset no flag is written at all.
        if (useFirstRowStyles)
            writer.writeUriAttribute("table:use-first-row-styles", useFirstRowStyles ? "true" : "false");
        if (useLastRowStyles)
            writer.writeUriAttribute("table:use-last-row-styles", useLastRowStyles ? "true" : "false");
        if (useFirstColumnStyles)
            writer.writeUriAttribute("table:use-first-column-styles", useFirstColumnStyles ? "true" : "false");
        if (useLastColumnStyles)
            writer.writeUriAttribute("table:use-last-column-styles", useLastColumnStyles ? "true" : "false");
        if (useBandingRowsStyles)
            writer.writeUriAttribute("table:use-banding-rows-styles", useBandingRowsStyles ? "true" : "false");
        if (useBandingColumnsStyles)
            writer.writeUriAttribute("table:use-banding-columns-styles", useBandingColumnsStyles ? "true" : "false");
        if (protectedFlag)
            writer.writeUriAttribute("table:protected", protectedFlag ? "true" : "false");
        if (protectionKey != null)
            writer.writeUriAttribute("table:protection-key", protectionKey);
        // Example: printEnabled false writes table:print="false"; the default true writes nothing.
        if (!printEnabled)
            writer.writeUriAttribute("table:print", printEnabled ? "true" : "false");
        if (printRanges != null)
            writer.writeUriAttribute("table:print-ranges", printRanges);
        if (isSubTable)
            writer.writeUriAttribute("table:is-sub-table", isSubTable ? "true" : "false");
        if (tableSource != null)
            tableSource.writeElement("table", writer, "table-source");
        // dde-source and forms are written under the office prefix, while the other three children
        // use table.
        if (ddeSource != null)
            ddeSource.writeElement("office", writer, "dde-source");
        if (scenario != null)
            scenario.writeElement("table", writer, "scenario");
        if (forms != null)
            forms.writeElement("office", writer, "forms");
        if (shapes != null)
            shapes.writeElement("table", writer, "shapes");
        Iterator<NamedValue> columnIterator = columns.iterator();
        try {
            while (columnIterator.hasNext()) {
                NamedValue namedValue = columnIterator.next();
                // The element name written is the stored name, and a name outside 5 to 8 matches
                // no case and is skipped without output.
                switch (elementIds.indexOf(namedValue.getName())) {
                    case 5:
                        ((TableColumnGroup) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;
                    case 6:
                        ((TableColumns2) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;
                    case 7:
                        ((TableColumn2) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;
                    case 8:
                        ((TableHeaderColumns) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;

                }
            }
        } finally {
            // Disposes the iterator in finally, but only when it implements IDisposable, so it is
            // released even if a child write throws.
            if (TypeCasts.isInstance(columnIterator, IDisposable.class)) {
                ((IDisposable) columnIterator).dispose();
            }
        }
        // Rows come after all columns, however the two were interleaved in the source document.
        Iterator<NamedValue> rowIterator = rows.iterator();
        try {
            while (rowIterator.hasNext()) {
                NamedValue namedValue = rowIterator.next();
                switch (elementIds.indexOf(namedValue.getName())) {
                    case 9:
                        ((TableRowGroupElement) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;
                    case 10:
                        ((TableRowsElement) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;
                    case 11:
                        ((TableRowElement) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;
                    case 12:
                        ((TableHeaderRows) (namedValue.getValue())).writeElement("table", writer, namedValue.getName());
                        break;
                    case 13:
                        ((PlainElement2) (namedValue.getValue())).writeElement("text", writer, namedValue.getName());
                        break;

                }
            }
        } finally {
            if (TypeCasts.isInstance(rowIterator, IDisposable.class)) {
                ((IDisposable) rowIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Returns the factory whose create appends a new column entry to this table; see
     * createColumnElement for the accepted names.
     */
    public final NamedValue.Factory getColumnsAdder() {
        return columnsAdder;
    }

    /**
     * Example: "table-column" gives index 7, so a NamedValue wrapping a new TableColumn2 is
     * appended to the end of columns and returned, and the caller then fills that same object in
     * place.
     */
    private NamedValue createColumnElement(String name) {
        switch (elementIds.indexOf(name)) {
            case 5:
                NamedValue groupElement = (new NamedValue("table-column-group", new TableColumnGroup()));
                columns.addItem(groupElement);
                return groupElement;
            case 6:
                NamedValue tableElement = (new NamedValue("table-columns", new TableColumns2()));
                columns.addItem(tableElement);
                return tableElement;
            case 7:
                NamedValue column = (new NamedValue("table-column", new TableColumn2()));
                columns.addItem(column);
                return column;
            case 8:
                NamedValue headerColumn = (new NamedValue("table-header-columns", new TableHeaderColumns()));
                columns.addItem(headerColumn);
                return headerColumn;
            default:
                // Any name outside 5 to 8 throws, including valid row names such as "table-row",
                // so nothing is added for them.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));

        }
    }

    /**
     * Returns the factory whose create appends a new row entry, soft-page-break included, through
     * createRowElement.
     */
    public final NamedValue.Factory getRowsAdder() {
        return rowsAdder;
    }

    /**
     * Works like createColumnElement for indexes 9 to 13; for example, "soft-page-break" appends a
     * NamedValue that wraps a new PlainElement2.
     */
    private NamedValue createRowElement(String name) {
        switch (elementIds.indexOf(name)) {
            case 9:
                NamedValue rowElement = (new NamedValue("table-row-group", new TableRowGroupElement()));
                rows.addItem(rowElement);
                return rowElement;
            case 10:
                NamedValue rowsElement = (new NamedValue("table-rows", new TableRowsElement()));
                rows.addItem(rowsElement);
                return rowsElement;
            case 11:
                NamedValue trowElement = (new NamedValue("table-row", new TableRowElement()));
                rows.addItem(trowElement);
                return trowElement;
            case 12:
                NamedValue headerRows = (new NamedValue("table-header-rows", new TableHeaderRows()));
                rows.addItem(headerRows);
                return headerRows;
            case 13:
                NamedValue softPage = (new NamedValue("soft-page-break", new PlainElement2()));
                rows.addItem(softPage);
                return softPage;
            default:
                // Column names and unknown names throw here, and rows is left unchanged.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));

        }
    }


    public final void setTableName(String value) {
        tableName = value;
    }

    public final String getTemplateName() {
        return templateName;
    }

    public final boolean getUseFirstRowStyles() {
        return useFirstRowStyles;
    }

    public final boolean getUseLastRowStyles() {
        return useLastRowStyles;
    }

    public final boolean getUseFirstColumnStyles() {
        return useFirstColumnStyles;
    }

    public final boolean getUseLastColumnStyles() {
        return useLastColumnStyles;
    }

    public final boolean getUseBandingRowsStyles() {
        return useBandingRowsStyles;
    }

    public final boolean getUseBandingColumnsStyles() {
        return useBandingColumnsStyles;
    }

    /**
     * Returns the column entries in list order as an array; adding to the array does not add
     * columns to this table.
     */
    public final NamedValue[] getColumns() {
        return columns.toArray(new NamedValue[0]);
    }

    /**
     * Returns the row entries in list order, soft page breaks included, as an array.
     */
    public final NamedValue[] getRows() {
        return rows.toArray(new NamedValue[0]);
    }
}
