package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Content of a presentation element.
 */
public class PresentationElementParser extends ElementBase3 {
    /**
     * List of text variable declarations.
     */
    private VariableDeclsElement variableDecls;

    /**
     * List of sequences of consecutive numbers.
     */
    private SequenceDeclsElement sequenceDecls;

    /**
     * List of user fields inside the document.
     */
    private UserFieldDeclsElement userFieldDecls;

    /**
     * List of dynamic links managed by the DDE interface.
     */
    private DdeConnectionDecls ddeConnectionDecls;

    /**
     * A link to a file that marks all entries of an index.
     */
    private OdfXlinkElement alphabeticalIndexAutoMarkFile;

    /**
     * Default values for table calculations.
     */
    private CalculationSettings calculationSettings;

    /**
     * List of conditional value restrictions for cells.
     */
    private ContentValidations contentValidations;

    /**
     * List of labels associated with cell ranges.
     */
    private LabelRanges labelRanges;

    /**
     * List of the header, footer and date-time declarations.
     */
    private List<NamedValue> presentationDecls;

    /**
     * List of documents drawings.
     */
    private List<PageElementData> pages;

    /**
     * List of the presentation document's settings.
     */
    private SettingsElement2 settings;

    /**
     * List of table named expressions.
     */
    private NamedExpressionsElement namedExpressions;

    /**
     * List of database ranges assigned to a range of table cells.
     */
    private DatabaseRangesParser databaseRanges;

    /**
     * DataPilot tables.
     */
    private DataPilotTablesElement dataPilotTables;

    /**
     * Definition of consolidation ranges.
     */
    private DataPilotTable consolidation;

    /**
     * Dynamic data exchange hyperlinks.
     */
    private DdeLinks ddeLinks;

    /// 
    /// Called to add VariableDecls element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of VariableDeclsElement class.
    /// </returns>
    private VariableDeclsElement.AddHandler variableDeclsAdder;

    /// 
    /// Called when VariableDecls element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of VariableDeclsElement class.
    /// </param>
    private VariableDeclsElement.AppendHandler variableDeclsSetter;

    /// 
    /// Called to add SequenceDecl element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of SequenceDeclsElement class.
    /// </returns>
    private SequenceDeclsElement.AddSequenceDeclDelegate sequenceDeclsAdder;

    /// 
    /// Called when SequenceDecl element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of SequenceDeclsElement class.
    /// </param>
    private SequenceDeclsElement.AppendSequenceDeclDelegate sequenceDeclsSetter;

    /// 
    /// Called to add UserFieldDecl element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of UserFieldDeclsElement class.
    /// </returns>
    private UserFieldDeclsElement.AddUserFieldDeclsDelegate userFieldDeclsAdder;

    /// 
    /// Called when UserFieldDecl element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of UserFieldDeclsElement class.
    /// </param>
    private UserFieldDeclsElement.AppendUserFieldDeclsDelegate userFieldDeclsSetter;

    /// 
    /// Called to add DdeConnectionDecl element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of DdeConnectionDecls class.
    /// </returns>
    private DdeConnectionDecls.AddDelegate ddeConnectionDeclsAdder;

    /// 
    /// Called when DdeConnectionDecl element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of DdeConnectionDecls class.
    /// </param>
    private DdeConnectionDecls.AppendDelegate ddeConnectionDeclsSetter;

    /// 
    /// Called to add AlphabeticalIndexAutoMarkFile element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of OdfXlinkElement class.
    /// </returns>
    private OdfXlinkElement.TypeHandler alphabeticalIndexAdder;

    /// 
    /// Called when AlphabeticalIndexAutoMarkFile element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of OdfXlinkElement class.
    /// </param>
    private OdfXlinkElement.HrefHandler alphabeticalIndexSetter;

    /// 
    /// Called to add CalculationSettings element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of CalculationSettings class.
    /// </returns>
    private CalculationSettings.Adder calculationSettingsAdder;

    /// 
    /// Called when CalculationSettings element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of CalculationSettings class.
    /// </param>
    private CalculationSettings.Setter calculationSettingsSetter;

    /// 
    /// Called to add ContentValidations element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of ContentValidations class.
    /// </returns>
    private ContentValidations.AddDelegate contentValidationsAdder;

    /// 
    /// Called when ContentValidation element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of ContentValidations class.
    /// </param>
    private ContentValidations.SetDelegate contentValidationsSetter;

    /// 
    /// Called to add LabelRanges element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of LabelRanges class.
    /// </returns>
    private LabelRanges.AddRangeDelegate labelRangesAdder;

    /// 
    /// Called when LabelRange element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of LabelRanges class.
    /// </param>
    private LabelRanges.AppendRangeDelegate labelRangesSetter;

    /// 
    /// Called for common PresentationDecl elements.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <param name="name">
    /// Name of the element, either header-decl, footer-decl or date-time-decl.
    /// </param>
    /// <returns>
    /// Instance of NamedValue class, contains one of NamedTextWriter, NamedTextParser or PresentationStyleElement items.
    /// </returns>
    private NamedValue.Factory presentationDeclAdder;

    /// 
    /// Called to add page element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of PageElementData class.
    /// </returns>
    private PageElementData.Factory pageAdder;

    /// 
    /// Called when page element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of PageElementData class.
    /// </param>
    private PageElementData.Setter pageAppender;

    /// 
    /// Called to add Settings element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of SettingsElement2 class.
    /// </returns>
    private SettingsElement2.AddDelegate settingsAdder;

    /// 
    /// Called when Settings element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of SettingsElement2 class.
    /// </param>
    private SettingsElement2.SetDelegate settingsSetter;

    /// 
    /// Called to add NamedExpressions element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of NamedExpressionsElement class.
    /// </returns>
    private NamedExpressionsElement.ItemSelectorListener namedExpressionsAdder;

    /// 
    /// Called when NamedExpressions element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of NamedExpressionsElement class.
    /// </param>
    private NamedExpressionsElement.ItemListener namedExpressionsSetter;

    /// 
    /// Called to add DatabaseRange element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of DatabaseRangesParser class.
    /// </returns>
    private DatabaseRangesParser.DatabaseRangeAdder databaseRangesAdder;

    /// 
    /// Called when DatabaseRange element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of DatabaseRangesParser class.
    /// </param>
    private DatabaseRangesParser.DatabaseRangeAppender databaseRangesSetter;

    /// 
    /// Called to add DataPilotTables element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of DataPilotTablesElement class.
    /// </returns>
    private DataPilotTablesElement.AddDelegate dataPilotTablesAdder;

    /// 
    /// Called when DataPilotTables element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of DataPilotTablesElement class.
    /// </param>
    private DataPilotTablesElement.SetDelegate dataPilotTablesSetter;

    /// 
    /// Called to add Consolidation element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of DataPilotTable class.
    /// </returns>
    private DataPilotTable.AddDelegate consolidationAdder;

    /// 
    /// Called when Consolidation element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of DataPilotTable class.
    /// </param>
    private DataPilotTable.SetDelegate consolidationSetter;

    /// 
    /// Called to add DdeLinks element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of DdeLinks class.
    /// </returns>
    private DdeLinks.DdeLinkAdder ddeLinksAdder;

    /// 
    /// Called when DdeLinks element is complete.
    /// Method must assign the value to the parent.
    /// 
    /// <param name="data">
    /// Instance of DdeLinks class.
    /// </param>
    private DdeLinks.DdeLinkAppender ddeLinksSetter;

    /**
     * The position of each name in this table is its index, and the case numbers in readContent,
     * writeElement and createPresentationDecl depend on it. For example, "header-decl" is 8 and
     * "page" is 11. Inserting or reordering a name shifts every later index, so all of those
     * switches must change with it.
     */
    private static final AttributeNameTable elementIndex = new AttributeNameTable("variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", "label-ranges", "header-decl", "footer-decl", "date-time-decl", "page", "settings", "named-expressions", "database-ranges", "data-pilot-tables", "consolidation", "dde-links");

    /**
     * Reads the children of the presentation element into the fields below. Children with names
     * outside elementIndex are skipped whole.
     */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured while the reader is still on the start tag, so the loop can recognise this
        // element's own end tag.
        String baseName = reader.getLocalName();
        // Does nothing for this element, which declares no attributes of its own.
        readAttributes(reader);
        // A self-closing element has no end tag. Entering the loop would read past it into the
        // following siblings.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the next node. Calling
        // read() again would then lose that node.
        boolean toContinue = false;
        // Ends at this element's end tag or at end of input. A truncated document therefore
        // returns with whatever was read so far, without throwing.
        while ((toContinue || reader.read()) && !reader.isEof()) {
            // stop at the end tag of this element
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && StringHelper.equalsOrdinal(reader.getLocalName(), baseName))
                break;
            // Cleared so that only the node reached by a skip bypasses read(). Every other pass
            // advances the reader normally.
            toContinue = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) // not an element
                continue;
            // Each known child is handed to its own parser, which starts on the child's start tag.
            // The next read() then steps past whatever node that parser stopped on.
            switch (elementIndex.get(reader.getLocalName())) {
            // Single-valued children are stored in one field. If a child appears twice, the later
            // one replaces the earlier one.
            case 0: // variable-decls
            {
                variableDecls = new VariableDeclsElement(reader);
                break;
            }
            case 1: // sequence-decls
            {
                sequenceDecls = new SequenceDeclsElement(reader);
                break;
            }
            case 2: // user-field-decls
            {
                userFieldDecls = new UserFieldDeclsElement(reader);
                break;
            }
            case 3: // dde-connection-decls
            {
                ddeConnectionDecls = new DdeConnectionDecls(reader);
                break;
            }
            case 4: // alphabetical-index-auto-mark-file
            {
                alphabeticalIndexAutoMarkFile = new OdfXlinkElement(reader);
                break;
            }
            case 5: // calculation-settings
            {
                calculationSettings = new CalculationSettings(reader);
                break;
            }
            case 6: // content-validations
            {
                contentValidations = new ContentValidations(reader);
                break;
            }
            case 7: // label-ranges
            {
                labelRanges = new LabelRanges(reader);
                break;
            }
            // The stored name decides the cast in writeElement. Header, footer and date-time
            // values must stay paired with NamedTextWriter, NamedTextParser and
            // PresentationStyleElement, or writing fails with a ClassCastException.
            case 8: // header-decl
            {
                NamedTextWriter value = new NamedTextWriter(reader);
                presentationDecls.addItem(new NamedValue("header-decl", value));
                break;
            }
            case 9: // footer-decl
            {
                NamedTextParser value = new NamedTextParser(reader);
                presentationDecls.addItem(new NamedValue("footer-decl", value));
                break;
            }
            case 10: // date-time-decl
            {
                PresentationStyleElement value = new PresentationStyleElement(reader);
                presentationDecls.addItem(new NamedValue("date-time-decl", value));
                break;
            }
            // Pages are appended, so any number of pages is kept in document order.
            case 11: // page
            {
                PageElementData value = new PageElementData(reader);
                pages.addItem(value);
                break;
            }
            case 12: // settings
            {
                settings = new SettingsElement2(reader);
                break;
            }
            case 13: // named-expressions
            {
                namedExpressions = new NamedExpressionsElement(reader);
                break;
            }
            case 14: // database-ranges
            {
                databaseRanges = new DatabaseRangesParser(reader);
                break;
            }
            case 15: // data-pilot-tables
            {
                dataPilotTables = new DataPilotTablesElement(reader);
                break;
            }
            case 16: // consolidation
            {
                consolidation = new DataPilotTable(reader);
                break;
            }
            case 17: // dde-links
            {
                ddeLinks = new DdeLinks(reader);
                break;
            }
            // Unknown child elements are skipped with their whole subtree and are not written back
            // out.
            default:
                reader.skip();
                // skip() has already moved to the following node, so the next pass must check that
                // node instead of reading again.
                toContinue = true;
                continue;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    /// 
    /// Parses an XML DOM subtree.
    /// 
    /// <param name="reader">
    /// Open XmlReader object containing the part's markup.
    /// </param>
    public PresentationElementParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Fills this instance straight from the reader. readContent adds to pages and
        // presentationDecls, so initCollections must have run before it.
        parseFrom(reader);
    }

    /// 
    /// Initializes a new instance of <see cref="T:Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData" /> class.
    /// 
    public PresentationElementParser() {
        super();
        // Builds an empty instance for code that fills it through the adders, not from markup.
        initDefaults();
    }

    /**
     * Both lists must exist before any read or adder call, because addItem is called on them
     * without a null check.
     */
    @Override
    protected void reset() {
        presentationDecls = new List<NamedValue>();
        pages = new List<PageElementData>();
    }

    /**
     * Each adder and setter is an anonymous delegate identified by the string its getDelegateId
     * returns. Only presentationDeclAdder and pageAdder override create, and they route to the
     * methods below.
     */
    @Override
    protected void initDelegates() {
        variableDeclsAdder = new VariableDeclsElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddVariableDeclsInternal()";
            }
        };
        variableDeclsSetter = new VariableDeclsElement.AppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        sequenceDeclsAdder = new SequenceDeclsElement.AddSequenceDeclDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSequenceDeclsInternal()";
            }
        };
        sequenceDeclsSetter = new SequenceDeclsElement.AppendSequenceDeclDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        userFieldDeclsAdder = new UserFieldDeclsElement.AddUserFieldDeclsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddUserFieldDeclsInternal()";
            }
        };
        userFieldDeclsSetter = new UserFieldDeclsElement.AppendUserFieldDeclsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        ddeConnectionDeclsAdder = new DdeConnectionDecls.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        alphabeticalIndexAdder = new OdfXlinkElement.TypeHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        alphabeticalIndexSetter = new OdfXlinkElement.HrefHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        calculationSettingsAdder = new CalculationSettings.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddCalculationSettingsInternal()";
            }
        };
        calculationSettingsSetter = new CalculationSettings.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        contentValidationsAdder = new ContentValidations.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddContentValidationsInternal()";
            }
        };
        contentValidationsSetter = new ContentValidations.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        labelRangesAdder = new LabelRanges.AddRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddLabelRangesInternal()";
            }
        };
        labelRangesSetter = new LabelRanges.AppendRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        // create passes the element name through. createPresentationDecl accepts only header-decl,
        // footer-decl and date-time-decl, and throws for any other name.
        presentationDeclAdder = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPresentationDeclsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createPresentationDecl(name);
            }
        };
        // create appends a new empty page to pages and returns it for the caller to fill.
        pageAdder = new PageElementData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPageInternal()";
            }

            @Override
            public PageElementData Invoke() {
                return addPage();
            }
        };
        pageAppender = new PageElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData)";
            }
        };
        settingsAdder = new SettingsElement2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSettingsInternal()";
            }
        };
        settingsSetter = new SettingsElement2.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData)";
            }
        };
        namedExpressionsAdder = new NamedExpressionsElement.ItemSelectorListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddNamedExpressionsInternal()";
            }
        };
        namedExpressionsSetter = new NamedExpressionsElement.ItemListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        databaseRangesAdder = new DatabaseRangesParser.DatabaseRangeAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDatabaseRangesInternal()";
            }
        };
        databaseRangesSetter = new DatabaseRangesParser.DatabaseRangeAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        dataPilotTablesAdder = new DataPilotTablesElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDataPilotTablesInternal()";
            }
        };
        dataPilotTablesSetter = new DataPilotTablesElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        consolidationAdder = new DataPilotTable.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddConsolidationInternal()";
            }
        };
        consolidationSetter = new DataPilotTable.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        ddeLinksAdder = new DdeLinks.DdeLinkAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeLinksInternal()";
            }
        };
        ddeLinksSetter = new DdeLinks.DdeLinkAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes children in a fixed order, whatever order they were read in: text declarations, table
     * settings, presentation declarations, pages, settings, then the remaining table elements. The
     * namespace prefix passed to each child is chosen here.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Absent single-valued children are left out of the output entirely, not written empty.
        if (variableDecls != null) {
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
        {
            // Declarations are written in list order, so headers, footers and date-times keep
            // their original interleaving.
            Iterator<NamedValue> _enum = presentationDecls.iterator();
            try {
                while (_enum.hasNext()) {
                    NamedValue item = _enum.next();
                    // There is no default case, so an entry whose name is not one of the three
                    // declaration names is silently left out.
                    switch (elementIndex.get(item.getName())) {
                    case 8:
                        ((NamedTextWriter) item.getValue()).writeElement("presentation", writer, item.getName());
                        break;
                    case 9:
                        ((NamedTextParser) item.getValue()).writeElement("presentation", writer, item.getName());
                        break;
                    case 10:
                        ((PresentationStyleElement) item.getValue()).writeElement("presentation", writer, item.getName());
                        break;
                    }
                }
            } finally {
                // Disposed in finally so the iterator is released even if writing an item throws.
                if (TypeCasts.isDisposableIterator(_enum, IDisposable.class))
                    ((IDisposable) _enum).dispose();
            }
        }
        {
            // Pages are written in list order as draw:page, one element per entry.
            Iterator<PageElementData> _enum = pages.iterator();
            try {
                while (_enum.hasNext()) {
                    PageElementData item = _enum.next();
                    item.writeElement("draw", writer, "page");
                }
            } finally {
                if (TypeCasts.isDisposableIterator(_enum, IDisposable.class))
                    ((IDisposable) _enum).dispose();
            }
        }
        if (settings != null) {
            settings.writeElement("presentation", writer, "settings");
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
            consolidation.writeElement("table", writer, "consolidation");
        }
        if (ddeLinks != null) {
            ddeLinks.writeElement("table", writer, "dde-links");
        }
        // Closes the start element opened at the top of this method. Every path through the method
        // reaches it.
        writer.writeEndElement();
    }

    /// 
    /// Called to add page element.
    /// Method must instantiate a new value and add it to the parent.
    /// 
    /// <returns>
    /// Instance of PageElementData class.
    /// </returns>
    public final PageElementData.Factory getPageAdder() {
        // Returns null until createDelegates has run, because only that method assigns pageAdder.
        return pageAdder;
    }

    /**
     * Appends a new empty page and returns it for the caller to fill in place. The page is already
     * in pages when returned.
     */
    private PageElementData addPage() {
        PageElementData value = new PageElementData();
        pages.addItem(value);
        return value;
    }

    /**
     * Builds the declaration value that matches name and appends it to presentationDecls. The
     * stored name is the canonical literal for its index.
     */
    private NamedValue createPresentationDecl(String name) {
        NamedValue value;
        switch (elementIndex.get(name)) {
        case 8:
            value = new NamedValue("header-decl", new NamedTextWriter());
            break;
        case 9:
            value = new NamedValue("footer-decl", new NamedTextParser());
            break;
        case 10:
            value = new NamedValue("date-time-decl", new PresentationStyleElement());
            break;
        default:
            // Names outside indices 8 to 10 are rejected, including other names in elementIndex
            // such as "page".
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        // Added before returning, so the caller fills in an entry that is already part of the list
        // and is written by writeElement.
        presentationDecls.addItem(value);
        return value;
    }

    /// 
    /// List of the header, footer and date-time declarations.
    /// 
    public final NamedValue[] getPresentationDecls() {
        // Returns the declarations as an array in the order they were added.
        return presentationDecls.toArray(new NamedValue[0]);
    }

    /// 
    /// List of documents drawings.
    /// 
    public final PageElementData[] getPages() {
        // Returns the pages as an array in document order.
        return pages.toArray(new PageElementData[0]);
    }
}
