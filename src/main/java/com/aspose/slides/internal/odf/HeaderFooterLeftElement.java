/*
 * Keeps this element's content as typed fields and writes it back in a fixed order. ELEMENT_NAMES
 * drives both directions: indices 0–5 are the declaration children, 6–21 the repeatable content
 * kinds kept in entries as name/value pairs in input order, 22–24 the three regions, and 25 the
 * style:display attribute. parseElement reads attributes first, then loops over children up to the
 * element's own end tag. reset must have created entries before any content child is added.
 * writeElement emits display only when false, then declarations, entries and regions, while
 * createItem appends an empty content child chosen by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * Element with an optional display flag, six optional declaration children, an ordered list of
 * content children and three optional region children. It is read from an XmlReader and
 * written back through a UriMappingWriter.
 */
public class HeaderFooterLeftElement extends ElementBase3 {
    /**
     * True after reset; parseAttributes changes it only when style:display is present, and
     * writeElement writes it only when false.
     */
    private boolean display;
    /**
     * Single declaration children; each stays null until its tag is read and is written only when
     * set.
     */
    private TrackedChangesElement trackedChanges;
    private VariableDeclsElement variableDecls;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDeclsElement userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private OdfXlinkElement alphabeticalIndexAutoMarkFile;
    /**
     * Content children in input order; each pair's name is the tag it came from and later chooses
     * its cast and prefix on output. Repeats are kept, unlike the single-valued fields.
     */
    private List<NamedValue> entries;
    /**
     * Region children, kept apart from entries and always written after them.
     */
    private ParagraphContainer regionLeft;
    private ParagraphContainer regionCenter;
    private ParagraphContainer regionRight;
    /**
     * This and the delegate fields below are filled in initDelegates; apart from the content
     * factory, each one only returns a fixed identifier from getDelegateId.
     */
    private TrackedChangesElement.AddChangedRegionDelegate addTrackedChangesDelegate;
    private TrackedChangesElement.AppendChangedRegionDelegate setTrackedChangesDelegate;
    private VariableDeclsElement.AddHandler addVariableDeclDelegate;
    private VariableDeclsElement.SetHandler setVariableDeclDelegate;
    private SequenceDeclsElement.AddSequenceDeclDelegate addSequenceDeclDelegate;
    private SequenceDeclsElement.AppendSequenceDeclDelegate setSequenceDeclDelegate;
    private UserFieldDeclsElement.AddUserFieldDeclsDelegate addUserFieldDeclDelegate;
    private UserFieldDeclsElement.AppendUserFieldDeclsDelegate setUserFieldDeclDelegate;
    private DdeConnectionDecls.AddDelegate addDdeConnectionDeclDelegate;
    private DdeConnectionDecls.AppendDelegate setDdeConnectionDeclDelegate;
    private OdfXlinkElement.TypeHandler addAlphabeticalIndexDelegate;
    private OdfXlinkElement.HrefHandler setAlphabeticalIndexDelegate;
    /**
     * The one delegate that does work: create(name) calls createItem, which appends to entries.
     */
    private NamedValue.Factory addContentElementDelegate;
    private ParagraphContainer.AddParagraphDelegate addRegionLeftDelegate;
    private ParagraphContainer.AppendParagraphDelegate setRegionLeftDelegate;
    private ParagraphContainer.AddParagraphDelegate addRegionCenterDelegate;
    private ParagraphContainer.AppendParagraphDelegate setRegionCenterDelegate;
    private ParagraphContainer.AddParagraphDelegate addRegionRightDelegate;
    private ParagraphContainer.AppendParagraphDelegate setRegionRightDelegate;
    /**
     * Positions are the case numbers used throughout: 0–5 declarations, 6–21 content kinds stored
     * in entries, 22–24 regions, 25 the display attribute with its prefix. Inserting or reordering
     * a name shifts the cases in parseElement, parseAttributes, writeElement and createItem alike.
     */
    private final static AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(new String[] {"tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right", "style:display", });




    /**
     * Reads attributes, then each child up to this element's end tag, dispatching on the child's
     * position in ELEMENT_NAMES.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        // One local per content kind; each parsed object is appended to entries at once, so these
        // only hold it between the two steps.
        ListElement list;
        TableElement table;
        SectionElement section;
        TableOfContent tableOfContent;
        IllustrationIndex illustrationIndex;
        TableIndexElement tableIndex;
        ObjectIndex objectIndex;
        UserIndexElement userIndex;
        AlphabeticalIndexSourceElement alphabeticalIndex;
        OdfBibliographySource bibliography;
        IndexTitleElement indexTitle;
        OdfChangeId change;
        OdfChangeId changeStart;
        OdfChangeId changeEnd;
        HeadingElement heading;
        ParagraphElement paragraph;
        // Remembered before attributes are read so the loop can recognise this element's closing
        // tag by local name.
        String elementName = reader.getLocalName();
        // Attributes come first while the reader sits on the element; parseAttributes moves it
        // back there when done.
        parseAttributes(reader);
        // Self-closing: no children and no end tag, so returning here keeps the loop from reading
        // into following siblings.
        if (reader.isEmptyElement()) {
            return;
        }
        // Becomes true after reader.skip(), which leaves the reader on the next node already. The
        // loop condition then uses that node rather than calling read(), and stops if skip reached
        // the end of input.
        boolean toRead = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((toRead && !reader.isEof() || reader.read()) && (reader.getNodeType()
                != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                elementName))) {
            // Cleared each pass so that only a skip in this pass avoids the next read().
            toRead = false;
            // Text, whitespace and other non-element nodes are passed over without action.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Each known child is handed to its own constructor with the shared reader; the
                // read() at the top of the loop then moves on from wherever that constructor left
                // it.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        // A second tracked-changes child replaces the first; every case from 0 to
                        // 5 and from 22 to 24 behaves this way.
                        trackedChanges = new TrackedChangesElement(reader);
                        break;
                    }
                    case 1: {
                        variableDecls = new VariableDeclsElement(reader);
                        break;
                    }
                    case 2: {
                        sequenceDecls = new SequenceDeclsElement(reader);
                        break;
                    }
                    case 3: {
                        userFieldDecls = new UserFieldDeclsElement(reader);
                        break;
                    }
                    case 4: {
                        ddeConnectionDecls = new DdeConnectionDecls(reader);
                        break;
                    }
                    case 5: {
                        alphabeticalIndexAutoMarkFile = new OdfXlinkElement(reader);
                        break;
                    }
                    case 6: {
                        heading = new HeadingElement(reader);
                        // Content kinds are appended instead of assigned, keeping order and
                        // repeats; for example input p, h, p yields three entries in that order.
                        entries.addItem(new NamedValue("h", heading));
                        break;
                    }
                    case 7: {
                        paragraph = new ParagraphElement(reader);
                        // For example, a p child becomes NamedValue("p", paragraph) and is later
                        // written with prefix text and name p.
                        entries.addItem(new NamedValue("p", paragraph));
                        break;
                    }
                    case 8: {
                        list = new ListElement(reader);
                        entries.addItem(new NamedValue("list", list));
                        break;
                    }
                    case 9: {
                        table = new TableElement(reader);
                        entries.addItem(new NamedValue("table", table));
                        break;
                    }
                    case 10: {
                        section = new SectionElement(reader);
                        entries.addItem(new NamedValue("section", section));
                        break;
                    }
                    case 11: {
                        tableOfContent = new TableOfContent(reader);
                        entries.addItem(new NamedValue("table-of-content", tableOfContent));
                        break;
                    }
                    case 12: {
                        illustrationIndex = new IllustrationIndex(reader);
                        entries.addItem(new NamedValue("illustration-index", illustrationIndex));
                        break;
                    }
                    case 13: {
                        tableIndex = new TableIndexElement(reader);
                        entries.addItem(new NamedValue("table-index", tableIndex));
                        break;
                    }
                    case 14: {
                        objectIndex = new ObjectIndex(reader);
                        entries.addItem(new NamedValue("object-index", objectIndex));
                        break;
                    }
                    case 15: {
                        userIndex = new UserIndexElement(reader);
                        entries.addItem(new NamedValue("user-index", userIndex));
                        break;
                    }
                    case 16: {
                        alphabeticalIndex = new AlphabeticalIndexSourceElement(reader);
                        entries.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
                        break;
                    }
                    case 17: {
                        bibliography = new OdfBibliographySource(reader);
                        entries.addItem(new NamedValue("bibliography", bibliography));
                        break;
                    }
                    case 18: {
                        indexTitle = new IndexTitleElement(reader);
                        entries.addItem(new NamedValue("index-title", indexTitle));
                        break;
                    }
                    case 19: {
                        // change, change-start and change-end share OdfChangeId; only the stored
                        // name tells them apart, and it decides the tag written back.
                        change = new OdfChangeId(reader);
                        entries.addItem(new NamedValue("change", change));
                        break;
                    }
                    case 20: {
                        changeStart = new OdfChangeId(reader);
                        entries.addItem(new NamedValue("change-start", changeStart));
                        break;
                    }
                    case 21: {
                        changeEnd = new OdfChangeId(reader);
                        entries.addItem(new NamedValue("change-end", changeEnd));
                        break;
                    }
                    case 22: {
                        // Regions are kept outside entries, so output always puts them after all
                        // content even if the input placed one first.
                        regionLeft = new ParagraphContainer(reader);
                        break;
                    }
                    case 23: {
                        regionCenter = new ParagraphContainer(reader);
                        break;
                    }
                    case 24: {
                        regionRight = new ParagraphContainer(reader);
                        break;
                    }
                    default: {
                        // Unrecognised children are skipped; toRead records that the skip already
                        // advanced the reader.
                        reader.skip();
                        toRead = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and returns the reader to the element at the
     * end.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // An attribute named exactly xmlns is ignored; prefixed declarations go through the
            // lookups below.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            // Attributes share ELEMENT_NAMES with the children, but only index 25, style:display,
            // is acted on; every other attribute is ignored.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 25: {
                    // parseBoolean converts the text; for example "false" clears the true set by
                    // reset.
                    display = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default: {
                    // Retries with the qualified name, the form in which the table stores
                    // style:display.
                    switch (ELEMENT_NAMES.indexOf(qualifiedName(reader))) {
                        case 25: {
                            display = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // Moves back from the attributes to the element so parseElement's isEmptyElement check
        // applies to the element itself.
        reader.moveToElement();
    }

    /**
     * Reading constructor: hands the reader to the inherited parseFrom.
     */
    public HeaderFooterLeftElement(XmlReader reader) {

        parseFrom(reader);
    }

    public HeaderFooterLeftElement() {

        initDefaults();
    }

    @Override
    protected void reset() {
        // True is the value writeElement leaves out, so an element without the attribute writes
        // none.
        display = (true);
        // The only place entries is created; parseElement and createItem add to it without
        // checking for null.
        entries = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // Each pair of delegates below covers one child, an add and a set, and carries nothing but
        // its identifier string.
        addTrackedChangesDelegate = new TrackedChangesElement.AddChangedRegionDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddTrackedChangesInternal()";
            }
        };
        setTrackedChangesDelegate = new TrackedChangesElement.AppendChangedRegionDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        addVariableDeclDelegate = new VariableDeclsElement.AddHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddVariableDeclsInternal()";
            }
        };
        setVariableDeclDelegate = new VariableDeclsElement.SetHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        addSequenceDeclDelegate = new SequenceDeclsElement.AddSequenceDeclDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddSequenceDeclsInternal()";
            }
        };
        setSequenceDeclDelegate = new SequenceDeclsElement.AppendSequenceDeclDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        addUserFieldDeclDelegate = new UserFieldDeclsElement.AddUserFieldDeclsDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddUserFieldDeclsInternal()";
            }
        };
        setUserFieldDeclDelegate = new UserFieldDeclsElement.AppendUserFieldDeclsDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        addDdeConnectionDeclDelegate = new DdeConnectionDecls.AddDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        setDdeConnectionDeclDelegate = new DdeConnectionDecls.AppendDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        addAlphabeticalIndexDelegate = new OdfXlinkElement.TypeHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        setAlphabeticalIndexDelegate = new OdfXlinkElement.HrefHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        addContentElementDelegate = new NamedValue.Factory() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddContentElementsInternal(System.String)";
            }

            // Runs in this element's context, so items made through the factory land in this
            // instance's entries; names other than content kinds make createItem throw.
            @Override
            public NamedValue create(String name) {
                return createItem(name);
            }
        };
        // Each region gets its own add and set delegate: three pairs sharing the same two delegate
        // types.
        addRegionLeftDelegate = new ParagraphContainer.AddParagraphDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionLeftInternal()";
            }
        };
        setRegionLeftDelegate = new ParagraphContainer.AppendParagraphDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionCenterDelegate = new ParagraphContainer.AddParagraphDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionCenterInternal()";
            }
        };
        setRegionCenterDelegate = new ParagraphContainer.AppendParagraphDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionRightDelegate = new ParagraphContainer.AddParagraphDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionRightInternal()";
            }
        };
        setRegionRightDelegate = new ParagraphContainer.AppendParagraphDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String namespaceUri) {
        // Callers pass the element's local name in the third parameter, as the child calls below
        // do with names such as "tracked-changes".
        writer.writeStartElement(prefix, namespaceUri, null);
        // Since only false is written, the value emitted here is always "false"; true round-trips
        // as a missing attribute.
        if (!display) {
            writer.writeUriAttribute("style:display", display ? "true" : "false");
        }
        // Declarations come first, in the table's order 0–5, regardless of their order in the
        // input.
        if (trackedChanges != null) {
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
        // Content goes out in list order, between the declarations and the regions.
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                // The raw Iterator needs an explicit cast to NamedValue for each item.
                NamedValue namedValue = (NamedValue) iterator.next();
                // Entries come only from parseElement and createItem, both using names at 6–21, so
                // each stored name reaches one of these cases and its value has the class cast
                // there.
                switch (ELEMENT_NAMES.indexOf(namedValue.getName())) {
                    case 6: {
                        ((HeadingElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 7: {
                        ((ParagraphElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 8: {
                        ((ListElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    // Tables are written under the table prefix; every other content kind uses
                    // text.
                    case 9: {
                        ((TableElement) namedValue.getValue()).writeElement("table", writer, namedValue.getName());
                        break;
                    }
                    case 10: {
                        ((SectionElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 11: {
                        ((TableOfContent) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 12: {
                        ((IllustrationIndex) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 13: {
                        ((TableIndexElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 14: {
                        ((ObjectIndex) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 15: {
                        ((UserIndexElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 16: {
                        ((AlphabeticalIndexSourceElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 17: {
                        ((OdfBibliographySource) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 18: {
                        ((IndexTitleElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    // The three change kinds share one cast; the stored name supplies the distinct
                    // tag.
                    case 19: {
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 20: {
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                    case 21: {
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    }
                }
            }
        } finally {
            // Runs even if a child write throws, and disposes the iterator only when it implements
            // IDisposable.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Regions come last, written with the style prefix in left, center, right order.
        if (regionLeft != null) {
            regionLeft.writeElement("style", writer, "region-left");
        }
        if (regionCenter != null) {
            regionCenter.writeElement("style", writer, "region-center");
        }
        if (regionRight != null) {
            regionRight.writeElement("style", writer, "region-right");
        }
        // Closes the start tag opened at the top, after every child has been written.
        writer.writeEndElement();
    }

    /**
     * Builds an empty child with the kind's no-argument constructor, appends it to entries and
     * returns it for the caller to fill; for example "p" yields a NamedValue named "p" holding a
     * new ParagraphElement, now last in the list.
     */
    private NamedValue createItem(String name) {
        NamedValue namedValue;
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 6: {
                namedValue = new NamedValue("h", new HeadingElement());
                break;
            }
            case 7: {
                namedValue = new NamedValue("p", new ParagraphElement());
                break;
            }
            case 8: {
                namedValue = new NamedValue("list", new ListElement());
                break;
            }
            case 9: {
                namedValue = new NamedValue("table", new TableElement());
                break;
            }
            case 10: {
                namedValue = new NamedValue("section", new SectionElement());
                break;
            }
            case 11: {
                namedValue = new NamedValue("table-of-content", new TableOfContent());
                break;
            }
            case 12: {
                namedValue = new NamedValue("illustration-index", new IllustrationIndex());
                break;
            }
            case 13: {
                namedValue = new NamedValue("table-index", new TableIndexElement());
                break;
            }
            case 14: {
                namedValue = new NamedValue("object-index", new ObjectIndex());
                break;
            }
            case 15: {
                namedValue = new NamedValue("user-index", new UserIndexElement());
                break;
            }
            case 16: {
                namedValue = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
                break;
            }
            case 17: {
                namedValue = new NamedValue("bibliography", new OdfBibliographySource());
                break;
            }
            case 18: {
                namedValue = new NamedValue("index-title", new IndexTitleElement());
                break;
            }
            case 19: {
                namedValue = new NamedValue("change", new OdfChangeId());
                break;
            }
            case 20: {
                namedValue = new NamedValue("change-start", new OdfChangeId());
                break;
            }
            case 21: {
                namedValue = new NamedValue("change-end", new OdfChangeId());
                break;
            }
            // Names outside 6–21, including declaration and region names, throw, so only content
            // kinds can be created here.
            default: {
                // The message ends with the name passed in, for example "Wrong element:
                // region-left".
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
            }
        }
        // Appended before returning, so the caller fills an object already placed in the list.
        entries.addItem(namedValue);
        return namedValue;
    }

    /**
     * Nested delegate types with no members beyond what DelegateBase supplies.
     */
    public static abstract class SetHandler extends DelegateBase {

    }

    public static abstract class AddHandler extends DelegateBase {

    }
}
