/*
 * Reads and writes a container with up to fourteen optional child sections, one of which, the
 * chart body, is always written. parseElement matches each child's local name against
 * ELEMENT_NAMES and stores a newly parsed object in the matching field, skipping unknown children.
 * writeElement then emits the non-null fields in one fixed order with fixed prefixes and names,
 * whatever order the input had. initDelegates builds a pair of delegates for each section except
 * the chart body, each pair member carrying only a fixed id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartElement extends ElementBase3
{
    /**
     * Each section field holds at most one child: a second child with the same name replaces the
     * first, and a field left null is omitted on write.
     */
    private VariableDeclsElement variableDecls;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDeclsElement userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    /**
     * Read from an alphabetical-index-auto-mark-file child and written back under that name with
     * the text prefix.
     */
    private OdfXlinkElement alphabeticalIndexDecls;
    private CalculationSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRanges labelRanges;
    /**
     * Unlike every other section field, writeElement uses this one without a null check, so
     * createChildren or a parsed chart child must set it before writing.
     */
    private ChartElementParser2 chartContent;
    private NamedExpressionsElement namedExpressions;
    private DatabaseRangesParser databaseRanges;
    private DataPilotTablesElement dataPilotTables;
    /**
     * Read from and written as a consolidation child, held as a DataPilotTable.
     */
    private DataPilotTable consolidation;
    private DdeLinks ddeLinks;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Start name, kept so the loop can recognise the end tag that closes this element.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so parsing stops here and all fields
        // keep their current values.
        if (reader.isEmptyElement())
            return;

        // Because && binds tighter than ||, read() is bypassed only directly after a skip while
        // input remains; at end of input read() is called and the loop ends.
        boolean parseError = false;
        // After a skipped element the reader already stands on the next node.
        while (parseError && !reader.isEof() || reader.read())
        {
            // Only the end tag with the start's local name stops the loop; other end tags and text
            // fall through.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endName))
                break;
            parseError = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Case numbers are positions in ELEMENT_NAMES. For example, a chart child gives
                // index 8 and is parsed by ChartElementParser2, replacing whatever chartContent
                // held before.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                                // Indexes 0 to 3 hold the text-side declaration sections.
                                variableDecls = new VariableDeclsElement(reader);
                                break;
                        case 1:
                                sequenceDecls = new SequenceDeclsElement(reader);
                                break;
                        case 2:
                            userFieldDecls = new UserFieldDeclsElement(reader);
                            break;
                        case 3:
                                ddeConnectionDecls = new DdeConnectionDecls(reader);
                                break;
                        case 4:
                                // Index 4, alphabetical-index-auto-mark-file, is parsed as an
                                // OdfXlinkElement.
                                alphabeticalIndexDecls = new OdfXlinkElement(reader);
                                break;
                        case 5:
                                // Indexes 5 to 7 and 9 to 13 hold the table-side sections, written
                                // later with the table prefix.
                                calculationSettings = new CalculationSettings(reader);
                                break;
                        case 6:
                                contentValidations = new ContentValidations(reader);
                                break;
                        case 7:
                                labelRanges = new LabelRanges(reader);
                                break;
                        case 8:
                                chartContent = new ChartElementParser2(reader);
                                break;
                        case 9:
                                namedExpressions = new NamedExpressionsElement(reader);
                                break;
                        case 10:
                                databaseRanges = new DatabaseRangesParser(reader);
                                break;
                        case 11:
                                dataPilotTables = new DataPilotTablesElement(reader);
                                break;
                        case 12:
                                // Index 12, consolidation, is parsed as a DataPilotTable.
                                consolidation = new DataPilotTable(reader);
                                break;
                        case 13:
                                ddeLinks = new DdeLinks(reader);
                                break;
                        default:
                                // skip moves the reader to the node after the unknown child, and
                                // the flag makes the next pass examine that node instead of
                                // reading past it.
                                reader.skip();
                                parseError = true;
                                break;
                    }
            }            
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Hands the reader, positioned on this element, to parseFrom.
     */
    public ChartElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds an empty instance through initDefaults.
     */
    public ChartElement()
    {
        initDefaults();
    }

    /**
     * Nothing is cleared here; null fields stand for absent sections.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        // Supplies an empty chart body so that writeElement, which writes it unconditionally, has
        // an object to call even when nothing was parsed.
        chartContent = new ChartElementParser2();
    }

    @Override
    public void writeElement(final String prefix, final com.aspose.slides.internal.markup.UriMappingWriter writer, final String localElementName)
    {
        // Sections are written in ELEMENT_NAMES order: the first five use the text prefix, the
        // chart body uses chart, and the remaining eight use table.
        writer.writeStartElement(prefix, localElementName, null);
        if (variableDecls != null)
            variableDecls.writeElement("text", writer, "variable-decls");

        if (sequenceDecls != null)
            sequenceDecls.writeElement("text", writer, "sequence-decls");

        if (userFieldDecls != null)
            userFieldDecls.writeElement("text", writer, "user-field-decls");

        if (ddeConnectionDecls != null)
            ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");

        // The field name differs from the element name; it is written as
        // alphabetical-index-auto-mark-file.
        if (alphabeticalIndexDecls != null)
            alphabeticalIndexDecls.writeElement("text", writer, "alphabetical-index-auto-mark-file");

        // From here the table-side sections before the chart body follow, each only when present.
        if (calculationSettings != null)
            calculationSettings.writeElement("table", writer, "calculation-settings");

        if (contentValidations != null)
            contentValidations.writeElement("table", writer, "content-validations");

        if (labelRanges != null)
            labelRanges.writeElement("table", writer, "label-ranges");

        // No null check: the chart body is required output and sits between label-ranges and
        // named-expressions.
        chartContent.writeElement("chart", writer, "chart");
        if (namedExpressions != null)
            namedExpressions.writeElement("table", writer, "named-expressions");

        if (databaseRanges != null)
            databaseRanges.writeElement("table", writer, "database-ranges");

        if (dataPilotTables != null)
            dataPilotTables.writeElement("table", writer, "data-pilot-tables");

        // The DataPilotTable field is written as consolidation, matching the name it was parsed
        // from.
        if (consolidation != null)
            consolidation.writeElement("table", writer, "consolidation");

        if (ddeLinks != null)
            ddeLinks.writeElement("table", writer, "dde-links");

        // Closes the element opened at the start of this method, after the last optional section.
        writer.writeEndElement();
    }

    /**
     * Thirteen add and set delegate pairs follow, one pair for each optional section; the chart
     * body has none. Each field is assigned only in initDelegates.
     */
    private VariableDeclsElement.AddHandler addVariableDeclsDelegate;

    private VariableDeclsElement.AppendHandler setVariableDeclsDelegate;

    private SequenceDeclsElement.AddSequenceDeclDelegate addSequenceDeclsDelegate;

    private SequenceDeclsElement.AppendSequenceDeclDelegate setSequenceDeclsDelegate;

    private UserFieldDeclsElement.AddUserFieldDeclsDelegate addUserFieldDeclsDelegate;

    private UserFieldDeclsElement.AppendUserFieldDeclsDelegate setUserFieldDeclsDelegate;

    private DdeConnectionDecls.AddDelegate addDdeConnectionDeclsDelegate;

    private DdeConnectionDecls.AppendDelegate setDdeConnectionDeclsDelegate;

    /**
     * The alphabetical-index pair uses OdfXlinkElement's TypeHandler and HrefHandler types.
     */
    private OdfXlinkElement.TypeHandler addAlphabeticalIndexDelegate;

    private OdfXlinkElement.HrefHandler setAlphabeticalIndexDelegate;

    private CalculationSettings.Adder addCalculationSettingsDelegate;

    private CalculationSettings.Setter setCalculationSettingsDelegate;

    private ContentValidations.AddDelegate addContentValidationsDelegate;

    private ContentValidations.AppendDelegate setContentValidationsDelegate;

    private LabelRanges.AddRangeDelegate addLabelRangesDelegate;

    private LabelRanges.AppendRangeDelegate setLabelRangesDelegate;

    private NamedExpressionsElement.ItemSelectorListener addNamedExpressionsDelegate;

    private NamedExpressionsElement.ItemListener setNamedExpressionsDelegate;

    private DatabaseRangesParser.DatabaseRangeAdder addDatabaseRangesDelegate;

    private DatabaseRangesParser.DatabaseRangeAppender setDatabaseRangesDelegate;

    private DataPilotTablesElement.AddHandler addDataPilotTablesDelegate;

    private DataPilotTablesElement.AppendHandler setDataPilotTablesDelegate;

    /**
     * The consolidation pair uses DataPilotTable's delegate types, matching the type consolidation
     * is parsed into.
     */
    private DataPilotTable.AddDelegate addConsolidationDelegate;

    private DataPilotTable.AppendDelegate setConsolidationDelegate;

    private DdeLinks.DdeLinkAdder addDdeLinksDelegate;

    private DdeLinks.DdeLinkAppender setDdeLinksDelegate;

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate overrides only getDelegateId and returns a fixed id string; the
        // add ids end in an empty parameter list, and the set ids name one parameter type.
        addVariableDeclsDelegate = new VariableDeclsElement.AddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddVariableDeclsInternal()";
            }
        };
        setVariableDeclsDelegate = new VariableDeclsElement.AppendHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        addSequenceDeclsDelegate = new SequenceDeclsElement.AddSequenceDeclDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddSequenceDeclsInternal()";
            }
        };
        setSequenceDeclsDelegate = new SequenceDeclsElement.AppendSequenceDeclDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        addUserFieldDeclsDelegate = new UserFieldDeclsElement.AddUserFieldDeclsDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddUserFieldDeclsInternal()";
            }
        };
        setUserFieldDeclsDelegate = new UserFieldDeclsElement.AppendUserFieldDeclsDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        addDdeConnectionDeclsDelegate = new DdeConnectionDecls.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        setDdeConnectionDeclsDelegate = new DdeConnectionDecls.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        // The id pair here carries the alphabetical-index-auto-mark-file name, not the
        // alphabeticalIndexDecls field name.
        addAlphabeticalIndexDelegate = new OdfXlinkElement.TypeHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        setAlphabeticalIndexDelegate = new OdfXlinkElement.HrefHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        addCalculationSettingsDelegate = new CalculationSettings.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddCalculationSettingsInternal()";
            }
        };
        setCalculationSettingsDelegate = new CalculationSettings.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        addContentValidationsDelegate = new ContentValidations.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddContentValidationsInternal()";
            }
        };
        setContentValidationsDelegate = new ContentValidations.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        addLabelRangesDelegate = new LabelRanges.AddRangeDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddLabelRangesInternal()";
            }
        };
        setLabelRangesDelegate = new LabelRanges.AppendRangeDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        // Named expressions use NamedExpressionsElement's ItemSelectorListener for the add role
        // and ItemListener for the set role.
        addNamedExpressionsDelegate = new NamedExpressionsElement.ItemSelectorListener()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddNamedExpressionsInternal()";
            }
        };
        setNamedExpressionsDelegate = new NamedExpressionsElement.ItemListener()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        addDatabaseRangesDelegate = new DatabaseRangesParser.DatabaseRangeAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDatabaseRangesInternal()";
            }
        };
        setDatabaseRangesDelegate = new DatabaseRangesParser.DatabaseRangeAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        addDataPilotTablesDelegate = new DataPilotTablesElement.AddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDataPilotTablesInternal()";
            }
        };
        setDataPilotTablesDelegate = new DataPilotTablesElement.AppendHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        // The consolidation ids name a consolidation element type even though the field type is
        // DataPilotTable.
        addConsolidationDelegate = new DataPilotTable.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddConsolidationInternal()";
            }
        };
        setConsolidationDelegate = new DataPilotTable.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        addDdeLinksDelegate = new DdeLinks.DdeLinkAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.AddDdeLinksInternal()";
            }
        };
        // Last pair; dde-links is also the last section written by writeElement.
        setDdeLinksDelegate = new DdeLinks.DdeLinkAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChartElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }

    /**
     * Positions 0 to 13 are the case numbers in parseElement, so reordering names here changes
     * which field each child lands in; writeElement follows the same order by hand.
     */
    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(
        new String[]
        {
            "variable-decls",
            "sequence-decls",
            "user-field-decls",
            "dde-connection-decls",
            "alphabetical-index-auto-mark-file",
            "calculation-settings",
            "content-validations",
            "label-ranges",
            "chart",
            "named-expressions",
            "database-ranges",
            "data-pilot-tables",
            "consolidation",
            "dde-links"
        });
}
