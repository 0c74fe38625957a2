/*
 * Reads and writes an element whose children are declaration blocks, ordered body content, and
 * left, center and right regions, plus an optional style:display attribute. parseElement first
 * reads attributes through readAttributes, then walks the children and sorts each one by its
 * position in the shared elementNames table. Declaration and region children go into single
 * fields, while body children are wrapped in NamedValue entries and appended to contentElements in
 * document order. writeElement emits the data back in a fixed order: declarations, then the
 * content list as stored, then regions. createElement, reached through the content factory
 * delegate, builds an empty body child and appends it to the same list, which reset must already
 * have created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * The constructor that takes a reader passes it to parseFrom, and the empty constructor calls
 * initDefaults; the overridden hooks below supply this element's own reading, defaults and
 * writing.
 */
public class TextElementsParser extends ElementBase3 {

    /**
     * Holds the value of the style:display attribute. reset sets it to true, and writeElement
     * writes the attribute only when it is false.
     */
    private boolean visible;
    /**
     * Each declaration child is held in one field, so if the input repeats one, the later
     * occurrence replaces the earlier. Each field stays null unless the matching child was read.
     */
    private TrackedChangesElement trackedChanges;
    private VariableDeclsElement variableDecls;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDeclsElement userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    /**
     * Read from, and written back as, text:alphabetical-index-auto-mark-file, which is the last
     * declaration in writing order.
     */
    private OdfXlinkElement alphabeticalIndexAutoMarkFile;

    // Contains elements in the same order as they are in the document:
    // h, p, list, table, section, table-of-content,
    // illustration-index, table-index, object-index, user-index, alphabetical-index, bibliography,
    // index-title, change, change-start, change-end
    private List<NamedValue> contentElements;

    // Content of the style:region-left, style:region-center and style:region-right elements
    private ParagraphContainer regionLeft;
    /**
     * Like the declaration fields, each region keeps only the last matching child and stays null
     * if none was read; writeElement emits the regions after all content.
     */
    private ParagraphContainer regionCenter;
    private ParagraphContainer regionRight;

    /**
     * initDelegates sets each delegate field below to an anonymous object that only reports an
     * identifier string. The one exception is addContentElementsDelegate, which also creates
     * content entries.
     */
    private TrackedChangesElement.AddChangedRegionDelegate addTrackedChangesDelegate;

    private TrackedChangesElement.AppendChangedRegionDelegate setTrackedChangesDelegate;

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

    /**
     * The only delegate that does work here: its create method routes to createElement, so every
     * entry it makes is appended to contentElements.
     */
    private NamedValue.Factory addContentElementsDelegate;

    private ParagraphContainer.AddParagraphDelegate addRegionLeftDelegate;

    private ParagraphContainer.AppendParagraphDelegate setRegionLeftDelegate;

    private ParagraphContainer.AddParagraphDelegate addRegionCenterDelegate;

    private ParagraphContainer.AppendParagraphDelegate setRegionCenterDelegate;

    private ParagraphContainer.AddParagraphDelegate addRegionRightDelegate;

    private ParagraphContainer.AppendParagraphDelegate setRegionRightDelegate;

    /**
     * This lookup table is shared by parsing, attribute reading, writing and createElement, and
     * every switch uses its positions: 0-5 are declarations, 6-21 content kinds, 22-24 regions and
     * 25 the style:display attribute. Inserting or reordering a name shifts every case number
     * after it. Example: "p" sits at 7, so a p child lands in case 7 of each switch.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right", "style:display");

    @Override
    protected void parseElement(XmlReader reader) {
        // Remembered so the loop can stop at the end tag that matches this element.
        String elementName = reader.getLocalName();

        // Attributes are consumed first because readAttributes moves the reader back to the
        // element. An empty element then has no children, so there is nothing more to read.
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already positions the reader on the next node
        boolean moveNext = false;
        // read() is called unless the previous pass skipped an unknown child. After skip(), the
        // reader already sits on the following node, and reading again would drop that node. The
        // EOF check ends the loop when skip() ran to the end of the input.
        while ((moveNext && !reader.isEof()) || reader.read()) {
            // 15: end element node
            if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                // Only an end tag with this element's own local name ends the loop. Other end tags
                // fall through and are then ignored by the element-type check below.
                if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                    break;
                }
            }
            // Cleared here so that the next pass calls read() again, unless this pass skips.
            moveNext = false;

            // 1: element node
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            // Any child whose name is not matched by one of the cases reaches the default branch
            // and is skipped together with its subtree.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Each child constructor is given the reader to parse that child. moveNext
                    // stays false, so the loop header reads on from wherever the constructor
                    // leaves the reader.
                    trackedChanges = new TrackedChangesElement(reader);
                    break;
                case 1:
                    variableDecls = new VariableDeclsElement(reader);
                    break;
                case 2:
                    sequenceDecls = new SequenceDeclsElement(reader);
                    break;
                case 3:
                    userFieldDecls = new UserFieldDeclsElement(reader);
                    break;
                case 4:
                    ddeConnectionDecls = new DdeConnectionDecls(reader);
                    break;
                case 5:
                    alphabeticalIndexAutoMarkFile = new OdfXlinkElement(reader);
                    break;
                case 6: {
                    HeadingElement heading = new HeadingElement(reader);
                    // Each content entry is tagged with its element name so that writeElement can
                    // choose the type to cast to. The order of the addItem calls preserves
                    // document order, and repeated elements are all kept.
                    contentElements.addItem(new NamedValue("h", heading));
                    break;
                }
                case 7: {
                    ParagraphElement paragraph = new ParagraphElement(reader);
                    contentElements.addItem(new NamedValue("p", paragraph));
                    break;
                }
                case 8: {
                    ListElement list = new ListElement(reader);
                    contentElements.addItem(new NamedValue("list", list));
                    break;
                }
                case 9: {
                    TableElement table = new TableElement(reader);
                    contentElements.addItem(new NamedValue("table", table));
                    break;
                }
                case 10: {
                    SectionElement section = new SectionElement(reader);
                    contentElements.addItem(new NamedValue("section", section));
                    break;
                }
                case 11: {
                    TableOfContent toc = new TableOfContent(reader);
                    contentElements.addItem(new NamedValue("table-of-content", toc));
                    break;
                }
                case 12: {
                    IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
                    contentElements.addItem(new NamedValue("illustration-index", illustrationIndex));
                    break;
                }
                case 13: {
                    TableIndexElement tableIndex = new TableIndexElement(reader);
                    contentElements.addItem(new NamedValue("table-index", tableIndex));
                    break;
                }
                case 14: {
                    ObjectIndex objectIndex = new ObjectIndex(reader);
                    contentElements.addItem(new NamedValue("object-index", objectIndex));
                    break;
                }
                case 15: {
                    UserIndexElement userIndex = new UserIndexElement(reader);
                    contentElements.addItem(new NamedValue("user-index", userIndex));
                    break;
                }
                case 16: {
                    AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(reader);
                    contentElements.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
                    break;
                }
                case 17: {
                    OdfBibliographySource bibliography = new OdfBibliographySource(reader);
                    contentElements.addItem(new NamedValue("bibliography", bibliography));
                    break;
                }
                case 18: {
                    IndexTitleElement indexTitle = new IndexTitleElement(reader);
                    contentElements.addItem(new NamedValue("index-title", indexTitle));
                    break;
                }
                case 19: {
                    // change, change-start and change-end share the OdfChangeId type; only the
                    // stored name tells them apart when they are written.
                    OdfChangeId change = new OdfChangeId(reader);
                    contentElements.addItem(new NamedValue("change", change));
                    break;
                }
                case 20: {
                    OdfChangeId changeStart = new OdfChangeId(reader);
                    contentElements.addItem(new NamedValue("change-start", changeStart));
                    break;
                }
                case 21: {
                    OdfChangeId changeEnd = new OdfChangeId(reader);
                    contentElements.addItem(new NamedValue("change-end", changeEnd));
                    break;
                }
                case 22:
                    // A region keeps only its last occurrence, as the declarations do.
                    regionLeft = new ParagraphContainer(reader);
                    break;
                case 23:
                    regionCenter = new ParagraphContainer(reader);
                    break;
                case 24:
                    regionRight = new ParagraphContainer(reader);
                    break;
                default:
                    // The unknown child is skipped whole. Setting moveNext stops the loop header
                    // from reading past the node where skip() left the reader.
                    reader.skip();
                    moveNext = true;
                    break;
            }
        }
    }

    /**
     * Walks every attribute of the current element, ignoring namespace declarations, and sets
     * visible from style:display. The first lookup uses the reader's name; when that misses, a
     * second lookup uses qualifiedName(reader). All other attributes are passed over.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // readItem records whether the first lookup matched, so the second lookup runs only on
            // a miss.
            boolean readItem = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 25:
                    // Example: style:display="false" sets visible to false, and writeElement later
                    // writes that attribute back.
                    visible = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    readItem = false;
                    break;
            }

            if (!readItem) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                    case 25:
                        visible = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and read() in parseElement act on the element itself.
        reader.moveToElement();
    }

    /**
     * Parsing constructor: hands the reader to the base class parseFrom.
     */
    public TextElementsParser(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an empty object through initDefaults; content can then be added through the factory
     * delegate.
     */
    public TextElementsParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The defaults are a visible element and an empty content list. The list must exist before
        // parseElement or createElement append to it.
        visible = true;
        contentElements = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate in this method only answers getDelegateId with a fixed
        // identifier string, and this class never reads those strings.
        addTrackedChangesDelegate = new TrackedChangesElement.AddChangedRegionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddTrackedChangesInternal()";
            }
        };
        setTrackedChangesDelegate = new TrackedChangesElement.AppendChangedRegionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        addVariableDeclsDelegate = new VariableDeclsElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddVariableDeclsInternal()";
            }
        };
        setVariableDeclsDelegate = new VariableDeclsElement.AppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        addSequenceDeclsDelegate = new SequenceDeclsElement.AddSequenceDeclDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddSequenceDeclsInternal()";
            }
        };
        setSequenceDeclsDelegate = new SequenceDeclsElement.AppendSequenceDeclDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        addUserFieldDeclsDelegate = new UserFieldDeclsElement.AddUserFieldDeclsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddUserFieldDeclsInternal()";
            }
        };
        setUserFieldDeclsDelegate = new UserFieldDeclsElement.AppendUserFieldDeclsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        addDdeConnectionDeclsDelegate = new DdeConnectionDecls.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        setDdeConnectionDeclsDelegate = new DdeConnectionDecls.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        addAlphabeticalIndexAutoMarkFileDelegate = new OdfXlinkElement.TypeHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        setAlphabeticalIndexAutoMarkFileDelegate = new OdfXlinkElement.HrefHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        // The content factory: create(key) calls createElement on this instance, so an unknown key
        // throws and a known one is appended to contentElements.
        addContentElementsDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedValue create(String key) {
                return TextElementsParser.this.createElement(key);
            }
        };
        addRegionLeftDelegate = new ParagraphContainer.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionLeftInternal()";
            }
        };
        setRegionLeftDelegate = new ParagraphContainer.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionCenterDelegate = new ParagraphContainer.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionCenterInternal()";
            }
        };
        setRegionCenterDelegate = new ParagraphContainer.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionRightDelegate = new ParagraphContainer.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionRightInternal()";
            }
        };
        setRegionRightDelegate = new ParagraphContainer.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    /**
     * Nothing is created eagerly; children exist only when parsing or createElement supplies them.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name) {
        // ns and name form this element's own tag, while the children are written with their own
        // fixed prefixes rather than ns.
        writer.writeStartElement(ns, name, null);

        // Only a false value is written, since true is the default set by reset, so the attribute
        // written here is always "false".
        if (visible != true) {
            writer.writeUriAttribute("style:display", visible ? "true" : "false");
        }

        // -------------- 1. Declarations --------------

        if (trackedChanges != null) {
            // Declarations are written in table order 0-5, whatever order they had in the input,
            // and each only if present.
            trackedChanges.writeElement("text", writer, "tracked-changes");
        }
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

        // -------------- 2. Contents elements, written in order --------------
        Iterator<NamedValue> iter = contentElements.iterator();
        // The list is walked in stored order, so body content keeps its document order, or the
        // order in which createElement added it.
        try {
            while (iter.hasNext()) {
                NamedValue namedValue = iter.next();
                // The stored name chooses the cast. A name outside 6-21 matches no case, and that
                // entry is not written.
                switch (elementNames.indexOf(namedValue.getName())) {
                    case 6:
                        ((HeadingElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 7:
                        ((ParagraphElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 8:
                        ((ListElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 9:
                        ((TableElement) namedValue.getValue()).writeElement("table", writer, namedValue.getName());
                        break;
                    case 10:
                        ((SectionElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 11:
                        ((TableOfContent) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 12:
                        ((IllustrationIndex) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 13:
                        ((TableIndexElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 14:
                        ((ObjectIndex) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 15:
                        ((UserIndexElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 16:
                        ((AlphabeticalIndexSourceElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 17:
                        ((OdfBibliographySource) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 18:
                        ((IndexTitleElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 19:
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 20:
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 21:
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator if it implements IDisposable, even when a child's writeElement
            // throws.
            if (TypeCasts.isDisposableIterator(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }

        // -------------- 3. Regions --------------
        if (regionLeft != null) {
            // Regions are written last under the style prefix, after all content, whatever their
            // position in the input.
            regionLeft.writeElement("style", writer, "region-left");
        }
        if (regionCenter != null) {
            regionCenter.writeElement("style", writer, "region-center");
        }
        if (regionRight != null) {
            regionRight.writeElement("style", writer, "region-right");
        }
        // Closes the element that was opened at the start with ns and name.
        writer.writeEndElement();
    }

    /**
     * Creates an empty content child of the given kind, appends it to contentElements and returns
     * that same entry so the caller can fill it. Example: "table" finds index 9 and yields
     * NamedValue("table", new TableElement()), which is now last in the list.
     */
    private NamedValue createElement(String name) {
        NamedValue result;

        switch (elementNames.indexOf(name)) {
            case 6: {
                result = new NamedValue("h", new HeadingElement());
                break;
            }
            case 7: {
                result = new NamedValue("p", new ParagraphElement());
                break;
            }
            case 8: {
                result = new NamedValue("list", new ListElement());
                break;
            }
            case 9: {
                result = new NamedValue("table", new TableElement());
                break;
            }
            case 10: {
                result = new NamedValue("section", new SectionElement());
                break;
            }
            case 11: {
                result = new NamedValue("table-of-content", new TableOfContent());
                break;
            }
            case 12: {
                result = new NamedValue("illustration-index", new IllustrationIndex());
                break;
            }
            case 13: {
                result = new NamedValue("table-index", new TableIndexElement());
                break;
            }
            case 14: {
                result = new NamedValue("object-index", new ObjectIndex());
                break;
            }
            case 15: {
                result = new NamedValue("user-index", new UserIndexElement());
                break;
            }
            case 16: {
                result = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
                break;
            }
            case 17: {
                result = new NamedValue("bibliography", new OdfBibliographySource());
                break;
            }
            case 18: {
                result = new NamedValue("index-title", new IndexTitleElement());
                break;
            }
            case 19: {
                result = new NamedValue("change", new OdfChangeId());
                break;
            }
            case 20: {
                result = new NamedValue("change-start", new OdfChangeId());
                break;
            }
            case 21: {
                result = new NamedValue("change-end", new OdfChangeId());
                break;
            }
            default:
                // The names of declarations, regions and the style:display attribute, as well as
                // any unknown name, throw here, and nothing is appended.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        // Appending here rather than in the caller keeps built content in the same list, and the
        // same order, that writeElement walks.
        contentElements.addItem(result);
        return result;
    }

}
