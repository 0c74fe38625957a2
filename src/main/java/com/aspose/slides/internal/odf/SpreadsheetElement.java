/*
 * Reads a spreadsheet body element from an XmlReader into typed fields and writes it back through
 * a UriMappingWriter. parseElement captures the element name and stores the structure-protected
 * and protection-key attributes through readAttributes. It then walks the children up to the
 * matching end tag, dispatching each by its index in the shared elementNames table.
 * Single-occurrence children go into their own fields, where a later one replaces an earlier one;
 * table children pile up in a list, and unrecognised children are skipped. writeElement emits the
 * attributes first and then the children in the fixed index order of elementNames, choosing a text
 * or table prefix per child. initDelegates builds an add and a set delegate for each child kind,
 * and each delegate carries only an id string.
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

public class SpreadsheetElement extends ElementBase3 {
    /**
     * Set from the structure-protected attribute. reset() puts it back to false, and writeElement
     * emits the attribute only when it is true.
     */
    private boolean structureProtected;

    /**
     * Kept as the raw attribute text with no conversion. It is assigned only in readAttributes, so
     * it stays null until a protection-key attribute is read.
     */
    private String protectionKey;

    /**
     * Each single-occurrence child field from here to ddeLinks, tables aside, stays null until its
     * child is parsed. A repeated child of the same name replaces the earlier object, and
     * writeElement omits a field that is null.
     */
    private TrackedChanges trackedChanges;

    private VariableDeclsElement variableDecls;

    private SequenceDeclsElement sequenceDecls;

    private UserFieldDeclsElement userFieldDecls;

    private DdeConnectionDecls ddeConnectionDecls;

    private OdfXlinkElement alphabeticalIndexAutoMarkFile;

    private CalculationSettings calculationSettings;

    private ContentValidations contentValidations;

    private LabelRanges labelRanges;

    /**
     * Every table child is appended here in document order. The list is created only by reset(),
     * which both parsing and writing rely on.
     */
    private List<TableElement> tables;

    private NamedExpressionsElement namedExpressions;

    private DatabaseRangesParser databaseRanges;

    private DataPilotTablesElement dataPilotTables;

    /**
     * Filled from a consolidation child, which is parsed with DataPilotTable.
     */
    private DataPilotTable consolidation;

    private DdeLinks ddeLinks;


    /**
     * Child dispatch uses the same elementNames table as the attributes, but only indexes 0 to 14
     * have case labels here. A child whose name equals one of the attribute names at index 15 or
     * 16 therefore lands in default and is skipped.
     */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before readAttributes runs. The loop ends only when getNodeType() returns 15 and
        // getName() matches this value under StringHelper.areEqual.
        String parentEleName = reader.getName();
        readAttributes(reader);
        // Attributes are already stored at this point even when isEmptyElement() is true. Only the
        // children are skipped.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // Right after a skip, a false isEof() continues the loop without calling read().
        // Otherwise read() decides.
        while ((skipReading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !StringHelper.areEqual(reader.getName(), parentEleName))) {
            // Cleared on every pass, so the isEof shortcut in the loop test applies only to the
            // iteration right after a skip.
            skipReading = false;

            // Text, whitespace and end tags of nested content fail this test and are passed over
            // without any action.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.indexOf(reader.getName())) {
                    case 0:/*tracked-changes*/ {
                        // Built from the reader while it sits on the child's start tag; the new
                        // object replaces any earlier tracked-changes value.
                        trackedChanges = new TrackedChanges(reader);
                    }
                    break;
                    case 1:/*variable-decls*/ {
                        variableDecls = new VariableDeclsElement(reader);
                    }
                    break;
                    case 2:/*sequence-decls*/ {
                        sequenceDecls = new SequenceDeclsElement(reader);
                    }
                    break;
                    case 3:/*user-field-decls*/ {
                        userFieldDecls = new UserFieldDeclsElement(reader);
                    }
                    break;
                    case 4:/*dde-connection-decls*/ {
                        ddeConnectionDecls = new DdeConnectionDecls(reader);
                    }
                    break;
                    case 5:/*alphabetical-index-auto-mark-file*/ {
                        // Parsed with OdfXlinkElement, and written back under the text prefix.
                        alphabeticalIndexAutoMarkFile = new OdfXlinkElement(reader);
                    }
                    break;
                    case 6:/*calculation-settings*/ {
                        calculationSettings = new CalculationSettings(reader);
                    }
                    break;
                    case 7:/*content-validations*/ {
                        contentValidations = new ContentValidations(reader);
                    }
                    break;
                    case 8:/*label-ranges*/ {
                        labelRanges = new LabelRanges(reader);
                    }
                    break;
                    case 9:/*table*/ {
                        // Unlike the other children, table is collected rather than replaced.
                        // Three table children give a list of three, written back in the same
                        // order.
                        TableElement table = new TableElement(reader);
                        tables.addItem(table);
                    }
                    break;
                    case 10:/*named-expressions*/ {
                        namedExpressions = new NamedExpressionsElement(reader);
                    }
                    break;
                    case 11:/*database-ranges*/ {
                        databaseRanges = new DatabaseRangesParser(reader);
                    }
                    break;
                    case 12:/*data-pilot-tables*/ {
                        dataPilotTables = new DataPilotTablesElement(reader);
                    }
                    break;
                    case 13:/*consolidation*/ {
                        // The consolidation child is parsed by DataPilotTable rather than by a
                        // class of its own.
                        consolidation = new DataPilotTable(reader);
                    }
                    break;
                    case 14:/*dde-links*/ {
                        ddeLinks = new DdeLinks(reader);
                    }
                    break;
                    default: {
                        // Flags the skip so the next loop test uses isEof() first.
                        reader.skip();
                        skipReading = true;
                    }
                }
            }
        }
    }

    /**
     * Walks attributes while moveToNextAttribute() is true, then calls moveToElement() once. This also happens when there
     * are no attributes.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // The xmlns check looks at the prefix, so an attribute whose prefix is xmlns is passed
            // over before either name lookup.
            String attrName = reader.getPrefix();
            if ("xmlns".equals(attrName)) {
                continue;
            }

            // readItem records whether the first lookup stored a value. It gates the second
            // lookup, so each attribute is stored at most once.
            boolean readItem = true;
            // First lookup uses getName(). Indexes 0–14 also reach the default branch, so an
            // attribute named like a child element is not stored.
            switch (elementNames.indexOf(reader.getName())) {
                // Example: an attribute whose getName() is table:structure-protected and whose
                // value is true matches index 15 here. structureProtected becomes true, and
                // readItem stays true, so the qualifiedName lookup is not tried.
                case 15:/*table:structure-protected*/ {
                    // Converted to boolean through at.toBoolean from the getValue() value.
                    structureProtected = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                }
                break;
                case 16:/*table:protection-key*/ {
                    // Stored exactly as given, and writeElement passes it back unchanged.
                    protectionKey = reader.getValue();
                }
                break;
                default: {
                    readItem = false;
                    break;
                }
            }

            // Second chance using qualifiedName(reader). An attribute is stored when either
            // name form matches index 15 or 16. Anything else is silently dropped.
            if (!readItem) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                    case 15:/*table:structure-protected*/ {
                        structureProtected = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    }
                    break;
                    case 16:/*table:protection-key*/ {
                        protectionKey = reader.getValue();
                    }
                    break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so that
        // isEmptyElement and the child loop in parseElement act on the element itself rather than
        // on an attribute.
        reader.moveToElement();
    }


    /**
     * Each child kind has an add and a set delegate field, filled in initDelegates with anonymous
     * objects whose only override is getDelegateId.
     */
    private TrackedChanges.TrackedChangesLoader addTrackedChangesDelegate;

    private TrackedChanges.TrackedChangesBuilder setTrackedChangesDelegate;

    private VariableDeclsElement.AddHandler addVariableDeclsDelegate;

    private VariableDeclsElement.AppendHandler setVariableDeclsDelegate;

    private SequenceDeclsElement.AddSequenceDeclDelegate addSequenceDeclsDelegate;

    private SequenceDeclsElement.AppendSequenceDeclDelegate setSequenceDeclsDelegate;

    private UserFieldDeclsElement.AddUserFieldDeclsDelegate addUserFieldDeclsDelegate;

    private UserFieldDeclsElement.AppendUserFieldDeclsDelegate setUserFieldDeclsDelegate;

    private DdeConnectionDecls.AddDelegate addDdeConnectionDeclsDelegate;

    private DdeConnectionDecls.AppendDelegate setDdeConnectionDeclsDelegate;

    private OdfXlinkElement.TypeHandler addAlphabeticalIndexAutoMarkFileDelegate;

    private OdfXlinkElement.HrefHandler setAlphabeticalIndexAutoMarkFileDelegate;

    private CalculationSettings.Adder addCalculationSettingsDelegate;

    private CalculationSettings.Setter setCalculationSettingsDelegate;

    private ContentValidations.AddDelegate addContentValidationsDelegate;

    private ContentValidations.AppendDelegate setContentValidationsDelegate;

    private LabelRanges.AddRangeDelegate addLabelRangesDelegate;

    private LabelRanges.AppendRangeDelegate setLabelRangesDelegate;

    private TableElement.TableAdderBase addTableDelegate;

    private TableElement.TableSetterBase appendTableDelegate;

    private NamedExpressionsElement.ItemSelectorListener addNamedExpressionsDelegate;

    private NamedExpressionsElement.ItemListener setNamedExpressionsDelegate;

    private DatabaseRangesParser.DatabaseRangeAdder addDatabaseRangesDelegate;

    private DatabaseRangesParser.DatabaseRangeAppender setDatabaseRangesDelegate;

    private DataPilotTablesElement.AddHandler addDataPilotTablesDelegate;

    private DataPilotTablesElement.AppendHandler setDataPilotTablesDelegate;

    private DataPilotTable.AddDelegate addConsolidationDelegate;

    private DataPilotTable.AppendDelegate setConsolidationDelegate;

    private DdeLinks.DdeLinkAdder addDdeLinksDelegate;

    private DdeLinks.DdeLinkAppender setDdeLinksDelegate;

    /**
     * Indexes 0 to 14 are child element names matched by parseElement, and indexes 15 and 16 are
     * the prefixed attribute names matched by readAttributes. Inserting or removing a name shifts
     * every later index, so the case labels in both methods must be renumbered together.
     */
    private final static AttributeNameTable elementNames = new AttributeNameTable("tracked-changes",
            "variable-decls",
            "sequence-decls",
            "user-field-decls",
            "dde-connection-decls",
            "alphabetical-index-auto-mark-file",
            "calculation-settings",
            "content-validations",
            "label-ranges",
            "table",
            "named-expressions",
            "database-ranges",
            "data-pilot-tables",
            "consolidation",
            "dde-links",
            "table:structure-protected",
            "table:protection-key");

    /**
     * Parses at once through parseFrom, starting at the reader's current element.
     */
    public SpreadsheetElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super();
        parseFrom(reader);
    }

    /**
     * Creates an instance without reading XML, through initDefaults.
     */
    public SpreadsheetElement() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only these two fields are reset here. protectionKey and the single-child fields keep
        // whatever values they hold.
        structureProtected = false;
        tables = new List<TableElement>();
    }

    /**
     * The anonymous delegates hold no state and read no field of this instance; they differ from
     * one another only in the id string they return.
     */
    @Override
    protected void initDelegates() {
        addTrackedChangesDelegate = new TrackedChanges.TrackedChangesLoader() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddTrackedChangesInternal()";
            }
        };
        setTrackedChangesDelegate = new TrackedChanges.TrackedChangesBuilder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TrackedChangesElementData)";
            }
        };
        addVariableDeclsDelegate = new VariableDeclsElement.AddHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddVariableDeclsInternal()";
            }
        };
        setVariableDeclsDelegate = new VariableDeclsElement.AppendHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        addSequenceDeclsDelegate = new SequenceDeclsElement.AddSequenceDeclDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddSequenceDeclsInternal()";
            }
        };
        setSequenceDeclsDelegate = new SequenceDeclsElement.AppendSequenceDeclDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        addUserFieldDeclsDelegate = new UserFieldDeclsElement.AddUserFieldDeclsDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddUserFieldDeclsInternal()";
            }
        };
        setUserFieldDeclsDelegate = new UserFieldDeclsElement.AppendUserFieldDeclsDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        addDdeConnectionDeclsDelegate = new DdeConnectionDecls.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        setDdeConnectionDeclsDelegate = new DdeConnectionDecls.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        addAlphabeticalIndexAutoMarkFileDelegate = new OdfXlinkElement.TypeHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        setAlphabeticalIndexAutoMarkFileDelegate = new OdfXlinkElement.HrefHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        addCalculationSettingsDelegate = new CalculationSettings.Adder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddCalculationSettingsInternal()";
            }
        };
        setCalculationSettingsDelegate = new CalculationSettings.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        addContentValidationsDelegate = new ContentValidations.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddContentValidationsInternal()";
            }
        };
        setContentValidationsDelegate = new ContentValidations.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        addLabelRangesDelegate = new LabelRanges.AddRangeDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddLabelRangesInternal()";
            }
        };
        setLabelRangesDelegate = new LabelRanges.AppendRangeDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        addTableDelegate = new TableElement.TableAdderBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddTableInternal()";
            }
        };
        appendTableDelegate = new TableElement.TableSetterBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AppendTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData)";
            }
        };
        addNamedExpressionsDelegate = new NamedExpressionsElement.ItemSelectorListener() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddNamedExpressionsInternal()";
            }
        };
        setNamedExpressionsDelegate = new NamedExpressionsElement.ItemListener() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        addDatabaseRangesDelegate = new DatabaseRangesParser.DatabaseRangeAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDatabaseRangesInternal()";
            }
        };
        setDatabaseRangesDelegate = new DatabaseRangesParser.DatabaseRangeAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        addDataPilotTablesDelegate = new DataPilotTablesElement.AddHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDataPilotTablesInternal()";
            }
        };
        setDataPilotTablesDelegate = new DataPilotTablesElement.AppendHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        addConsolidationDelegate = new DataPilotTable.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddConsolidationInternal()";
            }
        };
        setConsolidationDelegate = new DataPilotTable.AppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        addDdeLinksDelegate = new DdeLinks.DdeLinkAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDdeLinksInternal()";
            }
        };
        setDdeLinksDelegate = new DdeLinks.DdeLinkAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String eleName) {

        // Attributes are written straight after the start tag because they must come before any
        // child element written below.
        writer.writeStartElement(prefix, eleName, null);

        // Because of this guard only true is ever written, and false is expressed by leaving the
        // attribute out.
        if (structureProtected) {
            writer.writeUriAttribute("table:structure-protected", structureProtected ? "true" : "false");
        }

        // Written on every call, including when protectionKey is still null because no
        // protection-key attribute was read.
        writer.writeUriAttribute("table:protection-key", protectionKey);

        // Children are written in the index order of elementNames, not in the order they were
        // read. For example, input with dde-links before a table is written with the table first.
        if (trackedChanges != null) {
            trackedChanges.writeElement("table", writer, "tracked-changes");
        }

        if (variableDecls != null) {
            // The prefix depends on the child: the four declaration children and the auto-mark
            // file use text, while tracked-changes and all children from calculation-settings on
            // use table.
            variableDecls.writeElement("text", writer, "variable-decls");
        }

        if (sequenceDecls != null) {
            sequenceDecls.writeElement("text", writer, "sequence-decls");
        }

        if (userFieldDecls != null) {
            userFieldDecls.writeElement("text", writer, "user-field-decls");
        }

        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");
        }

        if (alphabeticalIndexAutoMarkFile != null) {
            alphabeticalIndexAutoMarkFile.writeElement("text", writer, "alphabetical-index-auto-mark-file");
        }

        if (calculationSettings != null) {
            calculationSettings.writeElement("table", writer, "calculation-settings");
        }

        if (contentValidations != null) {
            contentValidations.writeElement("table", writer, "content-validations");
        }

        if (labelRanges != null) {
            labelRanges.writeElement("table", writer, "label-ranges");
        }

        // Tables are written between label-ranges and named-expressions, matching index 9 in
        // elementNames.
        final Iterator<TableElement> iterator = tables.iterator();
        try {
            while (iterator.hasNext()) {
                TableElement table = iterator.next();
                table.writeElement("table", writer, "table");
            }
        } finally {
            // Disposed in the finally block only when TypeCasts reports a disposable iterator, so
            // this also runs if a table write throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (namedExpressions != null) {
            namedExpressions.writeElement("table", writer, "named-expressions");
        }

        if (databaseRanges != null) {
            databaseRanges.writeElement("table", writer, "database-ranges");
        }

        if (dataPilotTables != null) {
            dataPilotTables.writeElement("table", writer, "data-pilot-tables");
        }

        if (consolidation != null) {
            // Written under the consolidation name even though the object is a DataPilotTable.
            consolidation.writeElement("table", writer, "consolidation");
        }

        if (ddeLinks != null) {
            ddeLinks.writeElement("table", writer, "dde-links");
        }

        // Closes the start tag opened at the top, after each optional child has been written or
        // left out.
        writer.writeEndElement();
    }

}
