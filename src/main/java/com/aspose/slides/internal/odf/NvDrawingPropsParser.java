/*
 * Parses and writes non-visual drawing properties: isPhoto and userDrawn boolean attributes plus
 * optional ph, media, custDataLst and extLst children, where media is one choice among audioCd,
 * wavAudioFile, audioFile, videoFile and quickTimeFile. parseElement reads the attributes first,
 * then builds a sub-parser from the reader for each known child and skips other subtrees; a
 * repeated child replaces the earlier one. initDelegates builds factories that create empty
 * children through the add methods, and those methods throw when the slot is already taken.
 * writeElement emits each attribute only when it is true, and the children in a fixed order: ph,
 * media, custDataLst, extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NvDrawingPropsParser extends ElementBase3 {
    /**
     * Read from the isPhoto attribute and written back under that name only when true.
     */
    private boolean photo;
    /**
     * Read from userDrawn; false by default and written only when true.
     */
    private boolean userDrawn;
    private PlaceholderParser placeholder;

    /**
     * A name from positions 1 to 5 of childNames, paired with the parser type that writeElement
     * casts to.
     */
    private NamedValue media;
    private CustDataListElement custDataList;

    private ExtensionListParser extLst;

    private PlaceholderParser.PlaceholderFactory placeholderFactory;
    private PlaceholderParser.PlaceholderSetDelegate placeholderSetter;
    private NamedValue.Factory mediaFactory;
    private CustDataListElement.CustDataListFactory custDataListFactory;
    private CustDataListElement.CustDataListSetter custDataListSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    @Override protected void parseElement(XmlReader reader) {
        // Saved before the reader moves through the attributes, then matched against the closing
        // tag.
        String tag = reader.getLocalName();
        parseAttributes(reader);

        // With no content and no end tag, reading further would run into nodes after this element.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed.
        for (boolean skip = false;
             (skip && !reader.isEof()) ||
                     reader.read();
             )
        {
            // Only this element's own end tag ends the loop; the end tags of other elements fall
            // through.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getLocalName(), tag)) {
                break;
            }
            skip = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // Index 0 is ph, 1 to 5 are media, 6 is custDataLst and 7 is extLst; 8 and 9 name
            // attributes, so child elements with those names are skipped.
            int index = NvDrawingPropsParser.childNames.indexOf(reader.getLocalName());
            switch (index) {
                case 0:
                {
                    // A second ph child replaces the first, unlike addPlaceholder, which throws.
                    placeholder = new PlaceholderParser(reader);
                    continue;
                }
                case 1:
                {
                    // Every media case writes the same field, so only the last media child read
                    // survives.
                    media = new NamedValue("audioCd", new AudioCdElementData(reader));
                    continue;
                }
                case 2:
                {
                    media = new NamedValue("wavAudioFile", new EmbedElement(reader));
                    continue;
                }
                case 3:
                {
                    media = new NamedValue("audioFile", new AudioFileElementParser(reader));
                    continue;
                }
                case 4:
                {
                    media = new NamedValue("videoFile", new VideoFileData(reader));
                    continue;
                }
                case 5:
                {
                    media = new NamedValue("quickTimeFile", new QuickTimeFileElement(reader));
                    continue;
                }
                case 6:
                {
                    // A repeated custDataLst or extLst also replaces the earlier one.
                    custDataList = new CustDataListElement(reader);
                    continue;
                }
                case 7:
                {
                    extLst = new ExtensionListParser(reader);
                    continue;
                }
                default:
            }
            // Unknown child element: skip its subtree.
            reader.skip();
            skip = true;
        }
    }

    private void parseAttributes(XmlReader reader) {
        boolean skip;
        while (reader.moveToNextAttribute()) {
            String ns = reader.getPrefix();
            // Namespace declarations are skipped since they are not data attributes.
            if ("xmlns".equals(ns)) {
                continue;
            }

            skip = true;
            // E.g. isPhoto="1" gets index 8 and sets photo, userDrawn gets 9; an attribute that
            // misses here goes to the retry below.
            int index = NvDrawingPropsParser.childNames.indexOf(reader.getName());
            switch (index) {
                case 8:
                {
                    photo = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 9:
                {
                    userDrawn = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default: {
                    skip = false;
                    break;
                }
            }
            if(skip)
                continue;

            // Retry the lookup with the resolved attribute name.
            String uri = qualifiedName(reader);
            // Names still unmatched, or ones mapping to child indices, are ignored without error.
            index = NvDrawingPropsParser.childNames.indexOf(uri);
            switch (index) {
                case 8:
                {
                    photo = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 9:
                {
                    userDrawn = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
            }
        }
        // Back on the element, parseElement can test isEmptyElement and read the children.
        reader.moveToElement();
    }

    public NvDrawingPropsParser(XmlReader reader) { parseFrom(reader); }

    public NvDrawingPropsParser() { initDefaults(); }

    /**
     * Both flags default to false, matching writeElement, which writes neither one when it is
     * false.
     */
    @Override protected void reset() {
        photo = false;
        userDrawn = false;
    }

    @Override protected void initDelegates() {
        // Forwards to addPlaceholder on this instance, so placeholders created through the factory
        // obey the one-only rule.
        placeholderFactory = (new PlaceholderParser.PlaceholderFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddPhInternal()";
            }

            @Override
            public PlaceholderParser create() {
                return NvDrawingPropsParser.this.addPlaceholder();
            }
        }); placeholderSetter = new PlaceholderParser.PlaceholderSetDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetPhInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData)";
            }
        };
        // Passes the requested child name to addMedia, which picks the parser type from it.
        mediaFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddMediaInternal(System.String)";
            }

            @Override
            public NamedValue create(String childName) {
                return NvDrawingPropsParser.this.addMedia(childName);
            }
        };
        // Forwards to addCustDataList, which throws if a list is already present.
        custDataListFactory = new CustDataListElement.CustDataListFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddCustDataLstInternal()";
            }

            @Override
            public CustDataListElement create() {
                return NvDrawingPropsParser.this.addCustDataList();
            }
        };

        custDataListSetter = new CustDataListElement.CustDataListSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }
        };

        extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return NvDrawingPropsParser.this.addExtLst();
            }
        };

        // Forwards to setExtLst; the argument must be an ExtensionListParser or null, or the cast
        // throws.
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ApplicationNonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 p) {
                NvDrawingPropsParser.this.setExtLst(p);
            }
        };
    }

    @Override protected void createChildren() { }

    @Override public void writeElement(String prefixPart, UriMappingWriter writer, String namePart) {
        writer.writeStartElement(prefixPart, namePart, null);
        if (photo) {
            // Inside this branch photo is true, so the value written is always 1; the same holds
            // for userDrawn below.
            writer.writeUriAttribute("isPhoto", (photo ? "1" : "0"));
        }
        if (userDrawn) {
            writer.writeUriAttribute("userDrawn", (userDrawn ? "1" : "0"));
        }
        if (placeholder != null) {
            // The placeholder, the custom data list and the extension list go out under prefix p,
            // media under prefix a.
            placeholder.writeElement("p", writer, "ph");
        }
        if (media != null) {
            // The stored name chooses the cast; a name outside 1 to 5, which only setMedia can
            // store, writes nothing, and a value whose type does not match its name throws
            // ClassCastException.
            switch (NvDrawingPropsParser.childNames.indexOf(media.getName())) {
                case 1:
                    ((AudioCdElementData)media.getValue()).writeElement("a", writer, media.getName());
                    break;
                case 2:
                    ((EmbedElement)media.getValue()).writeElement("a", writer, media.getName());
                    break;
                case 3:
                    ((AudioFileElementParser)media.getValue()).writeElement("a", writer, media.getName());
                    break;
                case 4:
                    ((VideoFileData)media.getValue()).writeElement("a", writer, media.getName());
                    break;
                case 5:
                    ((QuickTimeFileElement)media.getValue()).writeElement("a", writer, media.getName());
                    break;
            }
        }
        if (custDataList != null) {
            custDataList.writeElement("p", writer, "custDataLst");
        }

        if (extLst != null) {
            extLst.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final PlaceholderParser.PlaceholderFactory getPlaceholderFactory() {
        return placeholderFactory;
    }

    /**
     * Creates an empty placeholder for building content from code; throws if one was already
     * parsed or added.
     */
    private PlaceholderParser addPlaceholder() {
        if (placeholder != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ph> element can be added.");
        }
        return placeholder = new PlaceholderParser();
    }

    public final CustDataListElement.CustDataListFactory getCustDataListFactory() {
        return custDataListFactory;
    }

    /**
     * Same one-only rule as the placeholder, applied to the custom data list.
     */
    private CustDataListElement addCustDataList() {
        if (custDataList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <custDataLst> element can be added.");
        }
        return custDataList = new CustDataListElement();
    }

    public final ElementBase2.ElementSupplier getExtLstFactory() {
        return extLstFactory;
    }
    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Throws when a list exists, whether it was parsed or added; setExtLst is the route for
     * replacing one.
     */
    private ElementBase2 addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        return extLst = new ExtensionListParser();
    }

    /**
     * Replaces the list without a duplicate check; null clears it, so writeElement omits it.
     */
    private void setExtLst(ElementBase2 item) {
        extLst = (ExtensionListParser) item;
    }

    public final NamedValue.Factory getMediaFactory() {
        return mediaFactory;
    }

    /**
     * Example: addMedia("videoFile") gets index 4 and stores a new VideoFileData; ph gets 0 and
     * throws Wrong element, as does any name outside positions 1 to 5.
     */
    private NamedValue addMedia(String name) {
        if (media != null) {
            throw new com.aspose.slides.exceptions.Exception("Media already is initialized.");
        }
        int index = NvDrawingPropsParser.childNames.indexOf(name);
        switch (index) {
            case 1:
                return media = new NamedValue("audioCd",new AudioCdElementData());
            case 2:
                return media = new NamedValue("wavAudioFile", new EmbedElement());
            case 3:
                return media = new NamedValue("audioFile", new AudioFileElementParser());
            case 4:
                return media = new NamedValue("videoFile", new VideoFileData());
            case 5:
                return media = new NamedValue("quickTimeFile", new QuickTimeFileElement());
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
    }

    public final boolean isPhoto() {
        return photo;
    }

    public final void setPhoto(boolean value) {
        this.photo = value;
    }

    public final boolean isUserDrawn() {
        return userDrawn;
    }

    public final void setUserDrawn(boolean value) {
        this.userDrawn = value;
    }

    public final PlaceholderParser getPlaceholder()
    {
        return placeholder;
    }

    public final NamedValue getMedia()
    {
        return media;
    }

    /**
     * Stores the value with no duplicate check and no name check; writeElement outputs it only if
     * the name is one of the five media names and the value has the matching type.
     */
    public final void setMedia(NamedValue value) {
        media = value;
    }

    public final CustDataListElement getCustDataList() {
        return custDataList;
    }

    public final ElementBase2 getExtLst()
    {
        return extLst;
    }

    /**
     * These positions are the case labels of every switch in this class: 0 ph, 1 to 5 media, 6
     * custDataLst, 7 extLst, 8 and 9 attributes.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("ph", "audioCd", "wavAudioFile", "audioFile", "videoFile", "quickTimeFile", "custDataLst", "extLst", "isPhoto", "userDrawn");
}
