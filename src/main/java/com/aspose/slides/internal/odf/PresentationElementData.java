/*
 * Holds the root presentation element of a PresentationML part: twelve scalar attributes and up to
 * fifteen child elements, each kept in its own field. parseElement reads the attributes through
 * readAttributes, then walks the element's children and hands each recognised one to its type's
 * reader constructor, skipping the rest. writeElement writes only the attributes that differ from
 * the defaults set in reset, then the non-null children in a fixed order. initDelegates builds
 * factory and setter objects, exposed by getters, that create or assign children; every create
 * method throws rather than add a second instance of its child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * State comes either from parsing a reader or from the no-argument constructor plus the setters.
 * The same fields are then written back by writeElement, so whatever parsing stores is what saving
 * emits.
 */
public class PresentationElementData extends ElementBase3 {
    /**
     * Zoom as a percentage, e.g. 75.0f for 75 percent. 50 is the reset default, and writeElement
     * leaves the attribute out for that value.
     */
    private float serverZoom;
    /**
     * Number of the first slide. Defaults to 1, and writeElement writes any other value.
     */
    private int firstSlideNum;
    private boolean showSpecialPlsOnTitleSld;
    private boolean rtl;
    private boolean removePersonalInfoOnSave;
    private boolean compatMode;
    private boolean strictFirstAndLastChars;
    private boolean embedTrueTypeFonts;
    private boolean saveSubsetFonts;
    private boolean autoCompressPictures;
    /**
     * Held in a long so it can carry the full unsigned 32-bit range 0..4294967295 that parsing
     * produces by masking.
     */
    private long bookmarkIdSeed;
    /**
     * Raw conformance attribute text. reset does not touch it, and null means the attribute is not
     * written.
     */
    private String conformance;

    // children
    private SlideMasterIdList slideMasterIdList;
    /**
     * Child elements. They stay null until parsed, created through a factory or assigned through a
     * setter, and a null child is not written. notesSize differs: createChildren fills it and
     * writeElement writes it unconditionally.
     */
    private NotesMasterIdListElement notesMasterIdList;
    private HandoutMasterIdListElement handoutMasterIdList;
    private SlideIdList slideIdList;
    private SlideSize slideSize;
    private ExtentElement notesSize;
    private SmartTagsData smartTags;
    private EmbeddedFontListData embeddedFontList;
    private CustomShowListElement customShowList;
    private PhotoAlbumData photoAlbum;
    private CustDataListElement customerDataList;
    private KinsokuData kinsoku;
    private DefaultTextStyleData defaultTextStyle;
    private CryptoProviderInfo modifyVerifier;
    private ExtensionListParser extensionList;

    /**
     * Delegate pairs filled in by initDelegates. A factory half routes to a create method that
     * builds and stores the child, while a setter half routes to a private setter that stores a
     * child built elsewhere.
     */
    private SlideMasterIdList.SlideMasterIdListFactory slideMasterIdListFactory;
    private SlideMasterIdList.SlideMasterIdListAppender slideMasterIdListSetter;

    private NotesMasterIdListElement.NotesMasterIdAdderDelegate notesMasterIdListFactory;
    private NotesMasterIdListElement.NotesMasterIdSetterDelegate notesMasterIdListSetter;

    private HandoutMasterIdListElement.HandoutMasterIdGetter handoutMasterIdListFactory;
    private HandoutMasterIdListElement.HandoutMasterIdSetter handoutMasterIdListSetter;

    private SlideIdList.SlideIdFactory slideIdListFactory;
    private SlideIdList.SlideIdAppender slideIdListSetter;

    private SlideSize.SlideSizeFactory slideSizeFactory;
    private SlideSize.SlideSizeAppender slideSizeSetter;

    private ElementDataBase.ElementAdder smartTagsFactory;
    private ElementDataBase.ElementSetter smartTagsSetter;

    private EmbeddedFontListData.EmbeddedFontListFactory embeddedFontListFactory;
    private EmbeddedFontListData.EmbeddedFontListSetter embeddedFontListSetter;

    private CustomShowListElement.CustomShowListFactory customShowListFactory;
    private CustomShowListElement.CustomShowListSetter customShowListSetter;

    private ElementDataBase.ElementAdder photoAlbumFactory;
    private ElementDataBase.ElementSetter photoAlbumSetter;

    private CustDataListElement.CustDataListFactory customerDataListFactory;
    private CustDataListElement.CustDataListSetter customerDataListSetter;

    private ElementDataBase.ElementAdder kinsokuFactory;
    private ElementDataBase.ElementSetter kinsokuSetter;

    private DefaultTextStyleData.DefaultTextStyleFactory defaultTextStyleFactory;
    private DefaultTextStyleData.DefaultTextStyleSetter defaultTextStyleSetter;

    private CryptoProviderInfo.CryptoProcessor modifyVerifierFactory;
    private CryptoProviderInfo.CryptoHandler modifyVerifierSetter;

    private ElementBase2.ElementSupplier extensionListFactory;
    private ElementBase2.ElementSetter extensionListSetter;

    /**
     * One table serves both elements and attributes. Indices 0 to 14 are child element names and
     * 15 to 26 are attribute names, and both switches depend on these positions, so inserting or
     * reordering a name shifts every case after it. Because the table is shared, an attribute
     * called kinsoku yields 11 and falls to the attribute default, while a child element called
     * rtl yields 18 and is skipped.
     */
    private static final AttributeNameTable childElementNames =
            new AttributeNameTable("sldMasterIdLst",
                    "notesMasterIdLst",
                    "handoutMasterIdLst",
                    "sldIdLst",
                    "sldSz",
                    "notesSz",
                    "smartTags",
                    "embeddedFontLst",
                    "custShowLst",
                    "photoAlbum",
                    "custDataLst",
                    "kinsoku",
                    "defaultTextStyle",
                    "modifyVerifier",
                    "extLst",
                    "serverZoom",
                    "firstSlideNum",
                    "showSpecialPlsOnTitleSld",
                    "rtl",
                    "removePersonalInfoOnSave",
                    "compatMode",
                    "strictFirstAndLastChars",
                    "embedTrueTypeFonts",
                    "saveSubsetFonts",
                    "autoCompressPictures",
                    "bookmarkIdSeed",
                    "conformance"
            );

    /**
     * Consumes this element from its start tag to its matching end tag. Scalar fields are filled
     * from attributes and child fields from nested elements, and nodes that are not elements, such
     * as whitespace or comments, pass through the loop with no effect.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before anything moves the reader, because the loop needs it to recognise this
        // element's own end tag. The match is an ordinal comparison on local name only.
        String elementName = reader.getLocalName();
        // Attributes must come first. readAttributes finishes with moveToElement, which puts the
        // reader back on the start tag so isEmptyElement and read work from there.
        readAttributes(reader);
        // A self-closing tag has no children and no end tag, so entering the loop would read
        // onward into the following siblings.
        if (reader.isEmptyElement())
            return;
        // set when a child parser has already moved the reader past its own element
        boolean wasChildRead = false;
        // Calls read() unless the previous child parser already left the reader on a new node, in
        // which case that node is examined as it stands. The loop stops when read returns false at
        // end of input, or on the end tag bearing this element's local name. For example, after
        // smartTags the reader may already sit on an embeddedFontLst start tag, and an extra
        // read() would step over it.
        while (((wasChildRead && !reader.isEof()) || reader.read()) &&
                !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            // Cleared on every pass, so the decision to skip read() applies only to the node right
            // after a child that advanced the reader itself.
            wasChildRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The index from the shared table selects the child type. Any index without a case
                // below, including the attribute range 15..26, reaches default and is skipped.
                switch (childElementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Plain assignment, so if a child tag appears twice the last one wins. The
                        // one-instance check in the create methods plays no part on this path.
                        slideMasterIdList = new SlideMasterIdList(reader);
                        break;
                    case 1:
                        notesMasterIdList = new NotesMasterIdListElement(reader);
                        break;
                    case 2:
                        handoutMasterIdList = new HandoutMasterIdListElement(reader);
                        break;
                    case 3:
                        slideIdList = new SlideIdList(reader);
                        break;
                    case 4:
                        slideSize = new SlideSize(reader);
                        break;
                    case 5:
                        notesSize = new ExtentElement(reader);
                        break;
                    // SmartTagsData, PhotoAlbumData and KinsokuData are followed by wasChildRead =
                    // true. The other child constructors are followed by a normal read() on the
                    // next pass.
                    case 6:
                        smartTags = new SmartTagsData(reader);
                        wasChildRead = true;
                        break;
                    case 7:
                        embeddedFontList = new EmbeddedFontListData(reader);
                        break;
                    case 8:
                        customShowList = new CustomShowListElement(reader);
                        break;
                    case 9:
                        photoAlbum = new PhotoAlbumData(reader);
                        wasChildRead = true;
                        break;
                    case 10:
                        customerDataList = new CustDataListElement(reader);
                        break;
                    case 11:
                        kinsoku = new KinsokuData(reader);
                        wasChildRead = true;
                        break;
                    case 12:
                        defaultTextStyle = new DefaultTextStyleData(reader);
                        break;
                    case 13:
                        modifyVerifier = new CryptoProviderInfo(reader);
                        break;
                    case 14:
                        extensionList = new ExtensionListParser(reader);
                        break;
                    // skip moves over the whole unknown subtree and lands on the node after it, so
                    // the next pass must not call read() again.
                    default:
                        reader.skip();
                        wasChildRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores the recognised ones. Unrecognised
     * attributes are ignored without error, and the reader is returned to the element node at the
     * end.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Prefixed namespace declarations such as xmlns:r arrive as ordinary attributes with
            // prefix xmlns. They carry no data, so they are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Records whether the local-name lookup matched. The default case clears it, which
            // gives the qualified-name lookup below a second try.
            boolean handled = true;
            switch (childElementNames.indexOf(reader.getLocalName())) {
                // Example: "75%" drops the final sign and parses 75.0, while "75000" parses as a
                // long and is divided by 1000.0f. Both give 75.0f.
                case 15:
                    // either a percentage or a value in thousandths of a percent
                    serverZoom = (((reader.getValue().charAt(reader.getValue().length() - 1) == '%'))
                            ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f);

                    break;
                // Parsed as a signed 32-bit int.
                case 16:
                    firstSlideNum = XmlValueConverter.parseInt(reader.getValue());

                    break;
                // Each boolean attribute goes through parseBoolean. Whatever form it was read in,
                // writeElement writes it back as 1 or 0.
                case 17:
                    showSpecialPlsOnTitleSld = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                case 18:
                    rtl = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                case 19:
                    removePersonalInfoOnSave = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                case 20:
                    compatMode = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                case 21:
                    strictFirstAndLastChars = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                case 22:
                    embedTrueTypeFonts = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                case 23:
                    saveSubsetFonts = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                case 24:
                    autoCompressPictures = XmlValueConverter.parseBoolean(reader.getValue());

                    break;
                // The mask keeps only the low 32 bits, so the result is in 0..4294967295. For
                // example "4294967297" becomes 1, which writeElement then treats as the default
                // and omits.
                case 25:
                    bookmarkIdSeed = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);

                    break;
                // Stored verbatim, with no check against a set of allowed values.
                case 26:
                    conformance = reader.getValue();
                    break;

                // Reached by names in the element range 0..14 and by names not in the table. The
                // attribute then gets a second chance below.
                default:
                    handled = false;
                    break;
            }
            // Second lookup, under the name returned by qualifiedName. Its cases repeat the
            // parsing above, so a change to how one attribute is parsed must be made in both
            // switches.
            if (!handled) {
                switch (childElementNames.indexOf(qualifiedName(reader))) {
                    case 15:
                        serverZoom = (((reader.getValue().charAt(reader.getValue().length() - 1) == '%'))
                                ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f);

                        break;
                    case 16:
                        firstSlideNum = XmlValueConverter.parseInt(reader.getValue());

                        break;
                    case 17:
                        showSpecialPlsOnTitleSld = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 18:
                        rtl = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 19:
                        removePersonalInfoOnSave = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 20:
                        compatMode = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 21:
                        strictFirstAndLastChars = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 22:
                        embedTrueTypeFonts = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 23:
                        saveSubsetFonts = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 24:
                        autoCompressPictures = XmlValueConverter.parseBoolean(reader.getValue());

                        break;
                    case 25:
                        bookmarkIdSeed = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);

                        break;
                    case 26:
                        conformance = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node. parseElement relies
        // on this before it checks isEmptyElement and reads children.
        reader.moveToElement();
    }

    /**
     * Builds the object from the given reader through the inherited parseFrom.
     */
    public PresentationElementData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an instance without input through the inherited initDefaults.
     */
    public PresentationElementData() {
        initDefaults();
    }

    /**
     * Defaults for the numeric and boolean attributes. writeElement omits exactly these values, so
     * a default changed here must change with its test there, or saved output will gain or lose
     * attributes. conformance and the children are left as they are.
     */
    @Override
    protected void reset() {
        // writeElement compares against this value with serverZoom != 50.
        serverZoom = 50.0f;
        firstSlideNum = 1;
        showSpecialPlsOnTitleSld = true;
        rtl = false;
        removePersonalInfoOnSave = false;
        compatMode = false;
        strictFirstAndLastChars = true;
        embedTrueTypeFonts = false;
        saveSubsetFonts = false;
        autoCompressPictures = true;
        bookmarkIdSeed = 1L;
    }

    /**
     * Creates the delegate objects, each returning an identifying string from getDelegateId.
     * Factory delegates call the matching create method, which enforces a single instance. Setter
     * delegates call a private setter that casts the element to the field's type.
     */
    @Override
    protected void initDelegates() {
        // get or create on this factory builds an empty SlideMasterIdList and stores it in this
        // element, or throws if one is already present.
        slideMasterIdListFactory = new SlideMasterIdList.SlideMasterIdListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldMasterIdLstInternal()";
            }

            @Override
            public SlideMasterIdList create() {
                return createSlideMasterIdList();
            }
        };
        slideMasterIdListSetter = new SlideMasterIdList.SlideMasterIdListAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData)";
            }
        };
        notesMasterIdListFactory = new NotesMasterIdListElement.NotesMasterIdAdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddNotesMasterIdLstInternal()";
            }

            @Override
            public NotesMasterIdListElement get() {
                return createNotesMasterIdList();
            }
        };
        notesMasterIdListSetter = new NotesMasterIdListElement.NotesMasterIdSetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetNotesMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData)";
            }
        };
        handoutMasterIdListFactory = new HandoutMasterIdListElement.HandoutMasterIdGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddHandoutMasterIdLstInternal()";
            }

            @Override
            public HandoutMasterIdListElement get() {
                return createHandoutMasterIdList();
            }
        };
        handoutMasterIdListSetter = new HandoutMasterIdListElement.HandoutMasterIdSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetHandoutMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListElementData)";
            }
        };
        slideIdListFactory = new SlideIdList.SlideIdFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldIdLstInternal()";
            }

            @Override
            public SlideIdList create() {
                return createSlideIdList();
            }
        };
        slideIdListSetter = new SlideIdList.SlideIdAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData)";
            }
        };
        slideSizeFactory = new SlideSize.SlideSizeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldSzInternal()";
            }

            @Override
            public SlideSize create() {
                return createSlideSize();
            }
        };
        slideSizeSetter = new SlideSize.SlideSizeAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldSzInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideSizeElementData)";
            }
        };
        smartTagsFactory = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSmartTagsInternal()";
            }
        };
        // setSmartTags casts to SmartTagsData, so passing any other ElementDataBase subtype raises
        // ClassCastException.
        smartTagsSetter = new ElementDataBase.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSmartTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void setElement(ElementDataBase element) {
                setSmartTags(element);
            }
        };
        embeddedFontListFactory = new EmbeddedFontListData.EmbeddedFontListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddEmbeddedFontLstInternal()";
            }

            @Override
            public EmbeddedFontListData create() {
                return createEmbeddedFontList();
            }
        };
        embeddedFontListSetter = new EmbeddedFontListData.EmbeddedFontListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetEmbeddedFontLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData)";
            }
        };
        customShowListFactory = new CustomShowListElement.CustomShowListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddCustShowLstInternal()";
            }

            @Override
            public CustomShowListElement create() {
                return createCustomShowList();
            }
        };
        customShowListSetter = new CustomShowListElement.CustomShowListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetCustShowLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData)";
            }
        };
        photoAlbumFactory = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddPhotoAlbumInternal()";
            }
        };
        // Same pattern as smartTagsSetter: the element must be a PhotoAlbumData or the cast fails.
        photoAlbumSetter = new ElementDataBase.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetPhotoAlbumInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void setElement(ElementDataBase element) {
                setPhotoAlbum(element);
            }
        };
        customerDataListFactory = new CustDataListElement.CustDataListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddCustDataLstInternal()";
            }

            @Override
            public CustDataListElement create() {
                return createCustomerDataList();
            }
        };
        customerDataListSetter = new CustDataListElement.CustDataListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }
        };
        kinsokuFactory = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddKinsokuInternal()";
            }
        };
        // The element must be a KinsokuData, and it replaces any kinsoku already held.
        kinsokuSetter = new ElementDataBase.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetKinsokuInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void setElement(ElementDataBase element) {
                setKinsoku(element);
            }
        };
        defaultTextStyleFactory = new DefaultTextStyleData.DefaultTextStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddDefaultTextStyleInternal()";
            }

            @Override
            public DefaultTextStyleData get() {
                return createDefaultTextStyle();
            }
        };
        defaultTextStyleSetter = new DefaultTextStyleData.DefaultTextStyleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetDefaultTextStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }
        };
        modifyVerifierFactory = new CryptoProviderInfo.CryptoProcessor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddModifyVerifierInternal()";
            }
        };
        // Stores the verifier directly with no cast, since the handler is already typed as
        // CryptoProviderInfo.
        modifyVerifierSetter = new CryptoProviderInfo.CryptoHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetModifyVerifierInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ModifyVerifierElementData)";
            }

            @Override
            public void handle(CryptoProviderInfo element) {
                setModifyVerifier(element);
            }
        };
        // Routes to createExtensionList, which fails if an extension list was already parsed or
        // created.
        extensionListFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return createExtensionList();
            }
        };
        // The element must be an ExtensionListParser, and unlike the factory it silently replaces
        // an existing list.
        extensionListSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                setExtensionList(element);
            }
        };
    }

    /**
     * Supplies a blank notes size up front, because writeElement writes notesSz without a null
     * check. A parsed notesSz element replaces it.
     */
    @Override
    protected void createChildren() {
        notesSize = new ExtentElement();
    }

    /**
     * Writes the element with prefix p in the presentation namespace. The prefix argument is not
     * used; only elementName is. Attributes are written before any child, because a writer cannot
     * add attributes once child content has started.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // Declares the r and a prefixes only when no enclosing element already binds those
        // namespaces, so children writing relationship or drawing names reuse one declaration.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        // Zoom is written only when it differs from 50. Strict output uses the percentage form,
        // floatToString of the value followed by %. Otherwise the value is scaled to thousandths
        // and rounded: 75.0f gives 75000, and 33.3333f gives 33333.
        if (serverZoom != 50) {
            if (writer.strictMode) {
                writer.writeUriAttribute("serverZoom", StringHelper.concat4(XmlValueConverter.floatToString(serverZoom), "%"));
            } else {
                writer.writeUriAttribute("serverZoom", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(serverZoom * 1000), 14)));
            }
        }
        // Every attribute below is written only when it differs from its reset default: flags that
        // default to true are written when false, and flags that default to false are written when
        // true.
        if (firstSlideNum != 1)
            writer.writeUriAttribute("firstSlideNum", XmlValueConverter.intToString(firstSlideNum));
        // Because of that guard the ternary always yields 0 here. The mirror case is rtl below,
        // which always yields 1.
        if (showSpecialPlsOnTitleSld != true)
            writer.writeUriAttribute("showSpecialPlsOnTitleSld", (showSpecialPlsOnTitleSld) ? ("1") : ("0"));
        if (rtl == true)
            writer.writeUriAttribute("rtl", (rtl) ? ("1") : ("0"));
        if (removePersonalInfoOnSave == true)
            writer.writeUriAttribute("removePersonalInfoOnSave", (removePersonalInfoOnSave) ? ("1") : ("0"));
        if (compatMode == true)
            writer.writeUriAttribute("compatMode", (compatMode) ? ("1") : ("0"));
        if (strictFirstAndLastChars != true)
            writer.writeUriAttribute("strictFirstAndLastChars", (strictFirstAndLastChars) ? ("1") : ("0"));
        if (embedTrueTypeFonts == true)
            writer.writeUriAttribute("embedTrueTypeFonts", (embedTrueTypeFonts) ? ("1") : ("0"));
        if (saveSubsetFonts == true)
            writer.writeUriAttribute("saveSubsetFonts", (saveSubsetFonts) ? ("1") : ("0"));
        if (autoCompressPictures != true)
            writer.writeUriAttribute("autoCompressPictures", (autoCompressPictures) ? ("1") : ("0"));
        // The comparison uses the low 32 bits. A value set through setBookmarkIdSeed with higher
        // bits, such as 4294967297, therefore counts as 1 and is omitted.
        if ((bookmarkIdSeed & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("bookmarkIdSeed", XmlValueConverter.uintToString(bookmarkIdSeed));
        // Unlike the other attributes there is no default to compare with, so any non-null string
        // is written as is.
        if (conformance != null)
            writer.writeUriAttribute("conformance", conformance);
        // Children follow the same fixed order as indices 0..14 of the name table. A new child
        // belongs in its place in that sequence, not at the end.
        if (slideMasterIdList != null)
            slideMasterIdList.writeElement("p", writer, "sldMasterIdLst");
        if (notesMasterIdList != null)
            notesMasterIdList.writeElement("p", writer, "notesMasterIdLst");
        if (handoutMasterIdList != null)
            handoutMasterIdList.writeElement("p", writer, "handoutMasterIdLst");
        if (slideIdList != null)
            slideIdList.writeElement("p", writer, "sldIdLst");
        if (slideSize != null)
            slideSize.writeElement("p", writer, "sldSz");

        // No null check here, so notesSize must be non-null. createChildren provides it for a new
        // instance, and parsing sets it when notesSz is present.
        notesSize.writeElement("p", writer, "notesSz");
        if (smartTags != null)
            smartTags.writeElement("p", writer, "smartTags");
        if (embeddedFontList != null)
            embeddedFontList.writeElement("p", writer, "embeddedFontLst");
        if (customShowList != null)
            customShowList.writeElement("p", writer, "custShowLst");
        if (photoAlbum != null)
            photoAlbum.writeElement("p", writer, "photoAlbum");
        if (customerDataList != null)
            customerDataList.writeElement("p", writer, "custDataLst");
        if (kinsoku != null)
            kinsoku.writeElement("p", writer, "kinsoku");
        if (defaultTextStyle != null)
            defaultTextStyle.writeElement("p", writer, "defaultTextStyle");
        if (modifyVerifier != null)
            modifyVerifier.writeElement("p", writer, "modifyVerifier");
        if (extensionList != null)
            extensionList.writeElement("p", writer, "extLst");

        // Closes the element opened at the start. Each child above writes its own start and end
        // tags.
        writer.writeEndElement();
    }

    /**
     * Public access to the factory, whose create call goes through createSlideMasterIdList.
     */
    public final SlideMasterIdList.SlideMasterIdListFactory getSlideMasterIdListFactory() {
        return slideMasterIdListFactory;
    }

    /**
     * Builds an empty list, stores it, and returns the stored instance, so edits through the
     * returned object show up in this element's output. Throws if a list already exists, including
     * one read from input.
     */
    private SlideMasterIdList createSlideMasterIdList() {
        if (slideMasterIdList != null) {
            throw new Exception("Only one <sldMasterIdLst> element can be added.");
        }
        slideMasterIdList = new SlideMasterIdList();
        return slideMasterIdList;
    }

    public final NotesMasterIdListElement.NotesMasterIdAdderDelegate getNotesMasterIdListFactory() {
        return notesMasterIdListFactory;
    }

    /**
     * Same rule as the other create methods: a second call, or a call after parsing found
     * notesMasterIdLst, throws.
     */
    private NotesMasterIdListElement createNotesMasterIdList() {
        if (notesMasterIdList != null) {
            throw new Exception("Only one <notesMasterIdLst> element can be added.");
        }
        notesMasterIdList = new NotesMasterIdListElement();
        return notesMasterIdList;
    }

    public final HandoutMasterIdListElement.HandoutMasterIdGetter getHandoutMasterIdListFactory() {
        return handoutMasterIdListFactory;
    }

    private HandoutMasterIdListElement createHandoutMasterIdList() {
        if (handoutMasterIdList != null) {
            throw new Exception("Only one <handoutMasterIdLst> element can be added.");
        }
        handoutMasterIdList = new HandoutMasterIdListElement();
        return handoutMasterIdList;
    }

    public final SlideIdList.SlideIdFactory getSlideIdListFactory() {
        return slideIdListFactory;
    }

    /**
     * Returns the stored instance. A caller fills the slide id list through it, and writeElement
     * emits it as sldIdLst.
     */
    private SlideIdList createSlideIdList() {
        if (slideIdList != null) {
            throw new Exception("Only one <sldIdLst> element can be added.");
        }
        slideIdList = new SlideIdList();
        return slideIdList;
    }

    public final SlideSize.SlideSizeFactory getSlideSizeFactory() {
        return slideSizeFactory;
    }

    private SlideSize createSlideSize() {
        if (slideSize != null) {
            throw new Exception("Only one <sldSz> element can be added.");
        }
        slideSize = new SlideSize();
        return slideSize;
    }

    public final ElementDataBase.ElementSetter getSmartTagsSetter() {
        return smartTagsSetter;
    }

    /**
     * Unchecked downcast, so the caller must pass a SmartTagsData. Passing null removes smartTags
     * from output.
     */
    private void setSmartTags(ElementDataBase element) {
        smartTags = (SmartTagsData) element;
    }

    public final EmbeddedFontListData.EmbeddedFontListFactory getEmbeddedFontListFactory() {
        return embeddedFontListFactory;
    }

    private EmbeddedFontListData createEmbeddedFontList() {
        if (embeddedFontList != null) {
            throw new Exception("Only one <embeddedFontLst> element can be added.");
        }
        embeddedFontList = new EmbeddedFontListData();
        return embeddedFontList;
    }

    public final CustomShowListElement.CustomShowListFactory getCustomShowListFactory() {
        return customShowListFactory;
    }

    private CustomShowListElement createCustomShowList() {
        if (customShowList != null) {
            throw new Exception("Only one <custShowLst> element can be added.");
        }
        customShowList = new CustomShowListElement();
        return customShowList;
    }

    public final ElementDataBase.ElementSetter getPhotoAlbumSetter() {
        return photoAlbumSetter;
    }

    /**
     * The element must be a PhotoAlbumData. null removes photoAlbum from output.
     */
    private void setPhotoAlbum(ElementDataBase element) {
        photoAlbum = (PhotoAlbumData) element;
    }

    public final CustDataListElement.CustDataListFactory getCustomerDataListFactory() {
        return customerDataListFactory;
    }

    /**
     * Throws if custDataLst was already parsed or created; otherwise returns the new empty list
     * held by this element.
     */
    private CustDataListElement createCustomerDataList() {
        if (customerDataList != null) {
            throw new Exception("Only one <custDataLst> element can be added.");
        }
        customerDataList = new CustDataListElement();
        return customerDataList;
    }

    public final ElementDataBase.ElementSetter getKinsokuSetter() {
        return kinsokuSetter;
    }

    private void setKinsoku(ElementDataBase element) {
        kinsoku = (KinsokuData) element;
    }

    public final DefaultTextStyleData.DefaultTextStyleFactory getDefaultTextStyleFactory() {
        return defaultTextStyleFactory;
    }

    private DefaultTextStyleData createDefaultTextStyle() {
        if (defaultTextStyle != null) {
            throw new Exception("Only one <defaultTextStyle> element can be added.");
        }
        defaultTextStyle = new DefaultTextStyleData();
        return defaultTextStyle;
    }

    public final CryptoProviderInfo.CryptoHandler getModifyVerifierSetter() {
        return modifyVerifierSetter;
    }

    /**
     * Replaces any existing verifier. Passing null removes modifyVerifier from output.
     */
    private void setModifyVerifier(CryptoProviderInfo modifyVerifier) {
        this.modifyVerifier = modifyVerifier;
    }

    public final ElementBase2.ElementSetter getExtensionListSetter() {
        return extensionListSetter;
    }

    /**
     * Returns the new list typed as ElementBase2, while the field keeps the ExtensionListParser
     * type.
     */
    private ElementBase2 createExtensionList() {
        if (extensionList != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionListParser();
        return extensionList;
    }

    /**
     * The cast requires an ExtensionListParser. An existing list is replaced, not rejected.
     */
    private void setExtensionList(ElementBase2 element) {
        extensionList = (ExtensionListParser) element;
    }

    /**
     * Always a percentage, e.g. 75.0f, whichever of the two attribute forms it was read from.
     */
    public final float getServerZoom() {
        return serverZoom;
    }

    /**
     * Takes a percentage. 50 drops the attribute on write, and non-strict output multiplies by
     * 1000 and rounds.
     */
    public final void setServerZoom(float value) {
        serverZoom = value;
    }

    public final int getFirstSlideNum() {
        return firstSlideNum;
    }

    public final void setFirstSlideNum(int value) {
        firstSlideNum = value;
    }

    public final boolean getShowSpecialPlsOnTitleSld() {
        return showSpecialPlsOnTitleSld;
    }

    public final void setShowSpecialPlsOnTitleSld(boolean value) {
        showSpecialPlsOnTitleSld = value;
    }

    public final boolean getRtl() {
        return rtl;
    }

    public final void setRtl(boolean value) {
        rtl = value;
    }

    public final boolean getRemovePersonalInfoOnSave() {
        return removePersonalInfoOnSave;
    }

    public final void setRemovePersonalInfoOnSave(boolean value) {
        removePersonalInfoOnSave = value;
    }

    public final boolean getCompatMode() {
        return compatMode;
    }

    public final void setCompatMode(boolean value) {
        compatMode = value;
    }

    public final boolean getStrictFirstAndLastChars() {
        return strictFirstAndLastChars;
    }

    public final void setStrictFirstAndLastChars(boolean value) {
        strictFirstAndLastChars = value;
    }

    public final boolean getEmbedTrueTypeFonts() {
        return embedTrueTypeFonts;
    }

    public final void setEmbedTrueTypeFonts(boolean value) {
        embedTrueTypeFonts = value;
    }

    public final boolean getSaveSubsetFonts() {
        return saveSubsetFonts;
    }

    public final void setSaveSubsetFonts(boolean value) {
        saveSubsetFonts = value;
    }

    public final boolean getAutoCompressPictures() {
        return autoCompressPictures;
    }

    public final void setAutoCompressPictures(boolean value) {
        autoCompressPictures = value;
    }

    /**
     * After parsing the value lies in 0..4294967295. A value set directly is returned as given.
     */
    public final long getBookmarkIdSeed() {
        return bookmarkIdSeed;
    }

    /**
     * No masking is applied here. writeElement masks only for its default check.
     */
    public final void setBookmarkIdSeed(long value) {
        bookmarkIdSeed = value;
    }

    /**
     * null suppresses the conformance attribute on write.
     */
    public final void setConformance(String value) {
        conformance = value;
    }

    /**
     * Child getters return the stored instance, or null when the child is absent. The object
     * returned is the one writeElement will write, so changes made through it are saved.
     */
    public final SlideMasterIdList getSlideMasterIdList() {
        return slideMasterIdList;
    }

    public final NotesMasterIdListElement getNotesMasterIdList() {
        return notesMasterIdList;
    }

    public final HandoutMasterIdListElement getHandoutMasterIdList() {
        return handoutMasterIdList;
    }

    public final SlideIdList getSlideIdList() {
        return slideIdList;
    }

    public final SlideSize getSlideSize() {
        return slideSize;
    }

    /**
     * Non-null for an instance that went through createChildren or parsed a notesSz element.
     */
    public final ExtentElement getNotesSize() {
        return notesSize;
    }

    public final SmartTagsData getSmartTags() {
        return smartTags;
    }

    public final EmbeddedFontListData getEmbeddedFontList() {
        return embeddedFontList;
    }

    public final CustomShowListElement getCustomShowList() {
        return customShowList;
    }

    public final PhotoAlbumData getPhotoAlbum() {
        return photoAlbum;
    }

    public final CustDataListElement getCustomerDataList() {
        return customerDataList;
    }

    public final KinsokuData getKinsoku() {
        return kinsoku;
    }

    public final DefaultTextStyleData getDefaultTextStyle() {
        return defaultTextStyle;
    }

    public final CryptoProviderInfo getModifyVerifier() {
        return modifyVerifier;
    }

    /**
     * Typed as ElementBase2, although the field always holds an ExtensionListParser or null.
     */
    public final ElementBase2 getExtensionList() {
        return extensionList;
    }
}
