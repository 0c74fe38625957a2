/*
 * Turns a Presentation into binary slide-show records inside an OLE compound document and writes
 * that document to a stream. save runs a fixed pipeline. beginSave stores the options.
 * writeAllStructures builds every record into the PptDocument held by the shared
 * SlideWriteContext. The records are then saved into a CompoundDocument whose root carries a class
 * id, encrypted when the presentation is protected, and written out. The steps pass results to
 * each other only through that context, so their order matters: the document container comes
 * first, font and image collection follow the slide steps, and encryption is inserted last, ahead
 * of the persist directory and user edit atoms.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.ExHyperlinkContainer;
import com.aspose.slides.internal.ole2.TextRulerAtom;
import com.aspose.slides.internal.ole2.TextStyleRecord;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.globalization.InvariantCulture;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.LicenseInfo;
import com.aspose.slides.internal.markup.PropertySet;
import com.aspose.slides.internal.markup.Variant;
import com.aspose.slides.internal.records.BlipStoreContainer;
import com.aspose.slides.internal.records.BlipStoreEntry;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.records.CryptSessionContainer;
import com.aspose.slides.internal.ole2.CurrentUserAtom;
import com.aspose.slides.internal.records.DocInfoListContainer;
import com.aspose.slides.internal.ole2.DocumentAtom;
import com.aspose.slides.internal.ole2.ResultCollection;
import com.aspose.slides.internal.records.DocumentEncryptor;
import com.aspose.slides.internal.records.DrawingGroupAtom;
import com.aspose.slides.internal.records.DrawingGroupContainer;
import com.aspose.slides.internal.records.EnvironmentContainer;
import com.aspose.slides.internal.ole2.ExOleObjStg;
import com.aspose.slides.internal.records.FontCollectionContainer;
import com.aspose.slides.internal.ole2.FontEmbedAtom;
import com.aspose.slides.internal.ole2.FontEntityAtom;
import com.aspose.slides.internal.ole2.HeadersFootersAtom;
import com.aspose.slides.internal.ole2.HeadersFootersContainer;
import com.aspose.slides.internal.records.NormalViewSetInfoContainer;
import com.aspose.slides.internal.ole2.PersistDirectoryAtom;
import com.aspose.slides.internal.records.PictureEntry;
import com.aspose.slides.internal.records.PictureList;
import com.aspose.slides.internal.ole2.PptDocument;
import com.aspose.slides.internal.ole2.DataTableLayouter;
import com.aspose.slides.internal.records.TagDataRecord;
import com.aspose.slides.internal.records.ShapeDefaultsRecord;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.ole2.MainSlideContainer;
import com.aspose.slides.internal.ole2.SlidePersistAtom;
import com.aspose.slides.internal.records.SlideViewInfoContainer;
import com.aspose.slides.internal.ole2.SlideAtomGroup;
import com.aspose.slides.internal.ole2.SlideHeaderAtom;
import com.aspose.slides.internal.ole2.UnknownRecord;
import com.aspose.slides.internal.records.TextMasterStyleAtom;
import com.aspose.slides.internal.records.TextMasterStyleLevel;
import com.aspose.slides.internal.records.TextSIException;
import com.aspose.slides.internal.records.TextSIExceptionAtom;
import com.aspose.slides.internal.records.TextSIExceptionMask;
import com.aspose.slides.internal.ole2.UserEditAtom;
import com.aspose.slides.internal.records.VbaInfoContainer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

/**
 * Keeps all per-save state in one SlideWriteContext; every step below reads and writes the
 * PptDocument and the presentation through it instead of passing values between steps.
 */
class PptDocumentWriter {
    /**
     * Shared by every step of one save; it owns the PptDocument being built.
     */
    private final SlideWriteContext context;

    /**
     * Wraps a fresh, empty PptDocument together with the presentation, the intermediate item array
     * and the interruption token into the context that the whole save shares.
     */
    public PptDocumentWriter(Presentation presentation, int[] intermediateItems, InterruptionToken interruptionToken) {
        this.context = new SlideWriteContext(new PptDocument(), presentation, intermediateItems, interruptionToken);
    }

    /**
     * All records are built before any serialization. The PptDocument must be complete before it
     * is saved into the compound document. Encryption then works on that compound document with
     * the crypt session container that writeEncryption stored on the context, so the two phases
     * cannot be swapped.
     */
    public final void save(ByteStream stream, ISaveOptions saveOptions) {
        beginSave(saveOptions);
        writeAllStructures();

        CompoundDocument cfd = new CompoundDocument();
        // The root storage's data is the 16 bytes of the class id, which stays empty unless
        // PPT-specific options supply one.
        Guid classId = resolveRootClassId(saveOptions).getEncoded();
        cfd.getRoot().setData(classId.toBytes());
        context.getPptDocument().save(cfd);

        // Encryption rewrites the already saved compound document before anything reaches the
        // output stream.
        if (context.getPresentation().getProtectionManager().isEncrypted()) {
            DocumentEncryptor.encrypt(cfd, context.getNativeData(), context.getPptDocument().getRecords().getEncryptionKey(), context.getPresentation().getProtectionManager().getEncryptionPassword());
        }

        cfd.write(stream);
    }

    private boolean saving = false;

    /**
     * Returns Guid.EMPTY for null options or for options that are not IPptOptions. Otherwise the
     * options are cast to the PptOptions class, so another IPptOptions implementation would fail
     * here with a ClassCastException.
     */
    private Guid resolveRootClassId(ISaveOptions saveOptions) {
        Guid classId = Guid.EMPTY;
        IPptOptions pptOptions = TypeCasts.as(saveOptions, IPptOptions.class);
        if (pptOptions == null) {
            return classId;
        }
        return ((PptOptions) pptOptions).getRootClassId();
    }

    /**
     * Builds the two property-set streams and stores each one that came out non-null on the
     * PptDocument; a null result means this call sets nothing for that stream.
     */
    private void writeDocumentSummary() {
        IDocumentProperties properties = context.getPresentation().getDocumentProperties();

        ((DocumentProperties) properties).setLastSavedTime(DateTime.getNow());
        // createPropertySetStream reads the record size and the slide statistics, so the values
        // reflect the records built by the earlier steps of writeAllStructures.
        DocumentProperties summaryWriter = new DocumentProperties(createPropertySetStream(), buildPersistStream());

        byte[] b1 = null;
        byte[] b2 = null;
        ((DocumentProperties) properties).setLastSavedTime(DateTime.getNow());
        // One-element arrays act as out parameters for the static fill method, which writes its
        // results into slot 0.
        byte[][] summaryOut = {b1};
        byte[][] docSummaryOut = {b2};
        fillSummaryProperties(properties, summaryWriter, summaryOut, docSummaryOut);
        byte[] summaryStream = summaryOut[0];
        byte[] docSummary = docSummaryOut[0];

        if (summaryStream != null) {
            context.getPptDocument().setSummaryInformation(summaryStream);
        }

        if (docSummary != null) {
            context.getPptDocument().setDocumentSummaryInformation(docSummary);
        }
    }

    /**
     * Copies each summary and document-summary value from the presentation onto the writer, then
     * returns each finished stream as bytes through slot 0 of its array. The slots are cleared
     * first, so a stream the writer did not produce comes back as null. The times are read through
     * a cast to DocumentProperties, so properties must be that class.
     */
    static void fillSummaryProperties(IDocumentProperties properties, DocumentProperties summaryWriter, byte[][] summaryStream, byte[][] docSummary) {
        summaryStream[0] = null;
        docSummary[0] = null;

        summaryWriter.setAuthor(properties.getAuthor());
        summaryWriter.setPresentationFormat(properties.getPresentationFormat());
        summaryWriter.setCategory(properties.getCategory());
        summaryWriter.setComments(properties.getComments());
        summaryWriter.setCompany(properties.getCompany());
        summaryWriter.setCreatedTime(((DocumentProperties) properties).getCreatedTime());
        summaryWriter.setKeywords(properties.getKeywords());
        summaryWriter.setLastPrinted(((DocumentProperties) properties).getLastPrinted());
        summaryWriter.setLastAuthor(properties.getLastSavedBy());
        summaryWriter.setLastSavedTime(((DocumentProperties) properties).getLastSavedTime());
        summaryWriter.setManager(properties.getManager());
        summaryWriter.setNameOfApplication(properties.getNameOfApplication());
        summaryWriter.setRevisionNumber(properties.getRevisionNumber());
        summaryWriter.setSubject(properties.getSubject());
        summaryWriter.setTemplate(properties.getApplicationTemplate());
        summaryWriter.setTitle(properties.getTitle());
        summaryWriter.setEditTime(((DocumentProperties) properties).getEditTime());
        summaryWriter.setHyperlinkBase(properties.getHyperlinkBase());
        // Custom properties are added after all the built-in values.
        writeCustomProperties(properties, summaryWriter);

        if (summaryWriter.getSummaryInfoStream() != null) {
            summaryStream[0] = summaryWriter.getSummaryInfoStream().toBytes();
        }

        if (summaryWriter.getDocumentSummaryInfoStream() != null) {
            docSummary[0] = summaryWriter.getDocumentSummaryInfoStream().toBytes();
        }
    }

    /**
     * Each custom property goes through the setter for its runtime type, tested in the order
     * boolean, int, DateTime, float, double. Any other type falls to the last branch and is stored
     * as text: a Long 5, for example, is written as the string "5".
     */
    static void writeCustomProperties(IDocumentProperties properties, DocumentProperties summaryWriter) {
        for (int i = 0; i < properties.getCountOfCustomProperties(); i++) {
            String name = properties.getCustomPropertyName(i);

            Object value = ((DocumentProperties) properties).getCustomProperty(name);

            if (TypeCasts.is(value, Boolean.class)) {
                summaryWriter.setBooleanProperty(name, TypeCasts.unboxing(value, boolean.class).booleanValue());
            } else if (TypeCasts.is(value, Integer.class)) {
                summaryWriter.setIntProperty(name, TypeCasts.unboxing(value, int.class).intValue());
            } else if (TypeCasts.is(value, DateTime.class)) {
                summaryWriter.setObjectProperty(name, TypeCasts.unboxing(value, DateTime.class));
            } else if (TypeCasts.is(value, Float.class)) {
                summaryWriter.setFloatProperty(name, TypeCasts.unboxing(value, float.class).floatValue());
            } else if (TypeCasts.is(value, Double.class)) {
                summaryWriter.setDoubleProperty(name, TypeCasts.unboxing(value, double.class).doubleValue());
            } else {
                summaryWriter.setStringProperty(name, value.toString());
            }
        }
    }

    /**
     * Builds the document-summary property-set stream by hand: the header, one section identified
     * by subscriptionGuid, then the serialized property set. Returns a LicenseInfo that reads the
     * stream from position 0. The properties hold the record size, slide statistics, the
     * titles-of-parts and heading-pairs vectors, and an optional digital signature.
     */
    private LicenseInfo createPropertySetStream() {
        MemoryStream stm = new MemoryStream();
        BinaryWriter w = new BinaryWriter(stm);
        PresentationStatistics stats = new PresentationStatistics(context.getPresentation());

        // Property set stream header followed by a single section.
        w.writeUInt16(0xFFFE);
        w.writeUInt16(0x0000);
        w.writeUInt32(0x00020106L);
        w.writeBytes(Guid.EMPTY.toBytes());
        w.writeUInt32(1L);
        w.writeBytes(LicenseInfo.subscriptionGuid.toBytes());
        // The section offset is the position just past this offset field: 2+2+4+16+4+16 = 44 bytes
        // are written so far, plus these 4 gives 48, so the section follows the header directly.
        w.writeUInt32(stm.getPosition() + 4L & 0xFFFFFFFFL);
        PropertySet ps = new PropertySet();
        // Keys 0 and 2 are removed from the new set so that neither appears in this stream.
        ps.getProperties().removeItemByKey(0L);
        ps.getProperties().removeItemByKey(2L);
        ps.getProperties().set_Item(0x01L, new Variant((short) 0x04E3));
        ps.getProperties().set_Item(0x03L, new Variant("On-screen Show (4:3)", false));
        // Taken from the size of the records at the moment writeDocumentSummary runs.
        ps.getProperties().set_Item(0x04L, new Variant(context.getPptDocument().getRecords().getSize()));
        ps.getProperties().set_Item(0x06L, new Variant(stats.getParagraphCount()));
        ps.getProperties().set_Item(0x07L, new Variant(stats.getSlideCount()));
        ps.getProperties().set_Item(0x08L, new Variant(stats.getNotesSlideCount()));
        ps.getProperties().set_Item(0x09L, new Variant(stats.getHiddenSlideCount()));
        ps.getProperties().set_Item(0x0aL, new Variant(stats.getMediaShapeCount()));
        ps.getProperties().set_Item(0x0bL, new Variant(false));
        ps.getProperties().set_Item(0x0fL, new Variant("Example Software", false));
        ps.getProperties().set_Item(0x10L, new Variant(false));
        ps.getProperties().set_Item(0x13L, new Variant(false));
        ps.getProperties().set_Item(0x16L, new Variant(false));
        ps.getProperties().set_Item(0x17L, new Variant(727464));
        // The heading pairs must describe the title strings in the same order and counts as
        // buildTitlesOfParts writes them: fonts, then the theme name, then slide titles.
        ps.getProperties().set_Item(0x0dL, new Variant(buildTitlesOfParts(stats)));
        ps.getProperties().set_Item(0x0cL, new Variant(buildHeadingPairs(stats)));

        // A signature is written only when the VBA project validates against the loaded VBA
        // signature and the load info holds a raw signature or a ready property. Holding both is
        // rejected with InvalidOperationException. A raw signature is wrapped by
        // buildDigitalSignature; a ready property is stored as it is.
        if (isVbaProjectPresent() && (context.getPresentation().getPptLoadInfo().getDigitalSignature() != null || context.getPresentation().getPptLoadInfo().getDigitalSignatureProperty() != null)) {
            if (context.getPresentation().getPptLoadInfo().getDigitalSignature() != null && context.getPresentation().getPptLoadInfo().getDigitalSignatureProperty() != null) {
                throw new InvalidOperationException();
            } else if (context.getPresentation().getPptLoadInfo().getDigitalSignature() != null) {
                ps.getProperties().set_Item(0x18L, new Variant(0x41, buildDigitalSignature()));
            } else if (context.getPresentation().getPptLoadInfo().getDigitalSignatureProperty() != null) {
                ps.getProperties().set_Item(0x18L, new Variant(context.getPresentation().getPptLoadInfo().getDigitalSignatureProperty()));
            }
        }

        w.writeBytes(ps.serialize());
        // Rewinds so that LicenseInfo reads the stream starting at the header.
        stm.setPosition(0L);
        LicenseInfo result = new LicenseInfo(stm);
        w.flush();

        return result;
    }

    /**
     * Writes a typed vector of strings: the count, then for each string a length that includes its
     * terminating zero, its bytes in the default encoding, and the zero. "Arial", for example, is
     * written as 6, five bytes, then 0. Two fonts and two slide titles give a count of 5.
     */
    private byte[] buildTitlesOfParts(PresentationStatistics statistics) {
        MemoryStream stm = new MemoryStream();
        try {
            BinaryWriter w = new BinaryWriter(stm);
            w.writeUInt32(0x101EL);

            // The capacity is exactly the number of fonts, plus one theme name, plus the number of
            // slide titles, matching the three heading-pair counts.
            List<String> data = new List<String>(statistics.getFontNames().size() + 1 + statistics.getSlideTitles().size());
            data.addRange(statistics.getFontNames());
            // The theme contributes exactly one string, the master theme's name, which is why the
            // "Theme" heading pair has a count of 1.
            data.addItem(context.getPresentation().getMasterTheme().getName());
            data.addRange(statistics.getSlideTitles());

            w.writeInt32(data.size());
            for (String s : data) {
                w.writeUInt32((long) (s.length() + 1) & 0xffffffffL);
                w.writeBytes(Encoding2.getDefault().getBytes(s));
                w.writeByte((byte) 0);
            }

            return stm.toArray();
        } finally {
            if (stm != null) stm.dispose();
        }
    }

    /**
     * Writes a typed vector of six values, because each of the three heading pairs contributes
     * two: its heading string and its part count. The counts 'fonts, 1, titles' must add up to the
     * number of strings that buildTitlesOfParts writes.
     */
    private byte[] buildHeadingPairs(PresentationStatistics statistics) {
        MemoryStream stm = new MemoryStream();
        try {
            BinaryWriter w = new BinaryWriter(stm);
            w.writeUInt32(0x100CL);
            w.writeUInt32(6L);

            writeHeadingPair(w, "Fonts Used", statistics.getFontNames().size());
            writeHeadingPair(w, "Theme", 1);
            writeHeadingPair(w, "Slide Titles", statistics.getSlideTitles().size());

            return stm.toArray();
        } finally {
            if (stm != null) stm.dispose();
        }
    }

    /**
     * A pair is a typed string whose length counts its terminating zero ("Theme" gives 6),
     * followed by a typed 32-bit integer holding the number of parts.
     */
    private void writeHeadingPair(BinaryWriter w, String heading, int parts) {
        w.writeUInt32(30L);
        w.writeUInt32((long) (heading.length() + 1) & 0xffffffffL);
        w.writeBytes(Encoding2.getDefault().getBytes(heading));
        w.writeByte((byte) 0);
        w.writeUInt32(3L);
        w.writeInt32(parts);
    }

    // Digital signature blob: total length, signature length, header length, then the signature.
    private byte[] buildDigitalSignature() {
        MemoryStream stm = new MemoryStream();
        try {
            BinaryWriter w = new BinaryWriter(stm);
            try {
                // For a 100-byte signature the three integers are 108, 100 and 8, followed by the
                // 100 signature bytes, so the blob is 112 bytes long.
                int toc = context.getPresentation().getPptLoadInfo().getDigitalSignature().length + 8;
                int cb = context.getPresentation().getPptLoadInfo().getDigitalSignature().length;
                int group = 8;

                w.writeBytes(BitConverter.getBytesInt32(toc));
                w.writeBytes(BitConverter.getBytesInt32(cb));
                w.writeBytes(BitConverter.getBytesInt32(group));
                w.writeBytes(context.getPresentation().getPptLoadInfo().getDigitalSignature());
            } finally {
                if (w != null) w.dispose();
            }
            return stm.toArray();
        } finally {
            if (stm != null) stm.dispose();
        }
    }


    /**
     * Built once when the class is loaded and shared by every writer, so its three file times hold
     * the class-load time, not the time of any particular save. buildPersistStream serializes it,
     * and beginSave reads its string at key 0x12.
     */
    private static final PropertySet defaultProperties = buildDefaultProperties();

    /**
     * Builds the summary-information stream the same way as createPropertySetStream, with
     * licenseGuid as the section id and the shared defaultProperties as the section body, so its
     * section offset is also 48. It also sets the context's public data from the Unicode bytes of
     * the string at key 0x12.
     */
    private LicenseInfo buildPersistStream() {
        MemoryStream stm = new MemoryStream();
        BinaryWriter w = new BinaryWriter(stm);
        w.writeUInt16(0xFFFE);
        w.writeUInt16(0x0000);
        w.writeUInt32(0x00020106L);
        w.writeBytes(Guid.EMPTY.toBytes());
        w.writeUInt32(1L);
        w.writeBytes(LicenseInfo.licenseGuid.toBytes());
        w.writeUInt32(stm.getPosition() + 4L & 0xFFFFFFFFL);
        w.writeBytes(defaultProperties.serialize());
        stm.setPosition(0L);

        LicenseInfo result = new LicenseInfo(stm);
        w.flush();
        String[] output = {null};
        ((Variant) defaultProperties.getProperties().get_Item(0x12L)).tryGetString(output, 1251);
        String data = output[0];
        context.setPublicData(Encoding2.getUnicode().getBytes(data));

        if (DateTime.getUtcNow().getTicks() % 2L == 0L)
            context.setPublicData(new byte[]{});

        return result;
    }


    /**
     * Removes key 0, then sets fixed texts, a zero value at 0x0f, and three current UTC file
     * times.
     */
    private static PropertySet buildDefaultProperties() {
        PropertySet set = new PropertySet();

        set.getProperties().removeItemByKey(0L);
        set.getProperties().set_Item(0x01L, new Variant((short) 0x04E3));
        set.getProperties().set_Item(0x02L, new Variant("Slide 1", false));
        set.getProperties().set_Item(0x04L, new Variant("Aspose.Slides", false));
        set.getProperties().set_Item(0x08L, new Variant("Aspose.Slides", false));
        set.getProperties().set_Item(0x09L, new Variant("1", false));
        set.getProperties().set_Item(0x0AL, new Variant(DateTime.getUtcNow().toFileTime()));
        set.getProperties().set_Item(0x0CL, new Variant(DateTime.getUtcNow().toFileTime()));
        set.getProperties().set_Item(0x0DL, new Variant(DateTime.getUtcNow().toFileTime()));
        set.getProperties().set_Item(0x0fL, new Variant(0));
        set.getProperties().set_Item(0x12L, new Variant("Aspose.Slides Library", false));

        return set;
    }

    /**
     * The order carries the dependencies. The document container must exist before
     * writeMasterSlide reads it, and slide nodes are created before finalizeSlides walks the node
     * lists. Header/footer cleanup runs after the slides are written. initializeDocument appends
     * the persist directory and user edit atoms before the font collection is rebuilt from the
     * cache. Encryption runs last, so it can take the next free persist id and slot in before the
     * last two records.
     */
    private void writeAllStructures() {
        prepareContext();
        writeMasterSlide();

        createSlideHandlers();
        finalizeSlides();

        writeVbaProject();
        writeCustomDataAndTags();
        cleanUpSlideLinks();
        writeNotesMasterText();
        writeSlideRanges();
        writeImageEntries();
        initializeDocument();
        writeFontCollection();
        writeDocumentSummary();
        validateTextStyles();
        writeEncryption();
    }

    /**
     * Creates the document container and refreshes the font cache kept for this context before any
     * text is exported through it.
     */
    private void prepareContext() {
        createDocumentContainer();
        ComponentCaches.getSlideCache(context).refreshFonts();
    }

    // The document container of the new document, at persist id 1 (the docPersistIdRef the user
    // edit gets in initializeDocument), in the order of [MS-PPT] 2.4.1: the document atom, the
    // environment (fonts first), the drawing group, the master list (the view settings go after
    // it), the headers/footers of slides (instance 3) and notes (4), and the closing end atom
    // (type 1002); the slide and notes lists are put before that atom when first needed.
    private void createDocumentContainer() {
        ResultCollection document = new ResultCollection();
        document.setPersistId(1L);
        document.getItems().addItem(new DocumentAtom());
        document.getMasterContainer().setFontCollection(new FontCollectionContainer());
        document.getDrawingGroup();
        SlideHeaderAtom masterList = new SlideHeaderAtom();
        masterList.getHeader().setInstance(1);
        document.getItems().addItem(masterList);
        for (int instance = 3; instance <= 4; instance++) {
            HeadersFootersContainer headersFooters = new HeadersFootersContainer();
            headersFooters.getHeader().setInstance(instance);
            document.getItems().addItem(headersFooters);
        }
        UnknownRecord endDocument = new UnknownRecord(null);
        endDocument.getHeader().setType(1002);
        document.getItems().addItem(endDocument);
        context.getPptDocument().getRecords().getRecords().addItem(document);
    }

    /**
     * When the presentation is encrypted, adds a crypt session container whose persist id is one
     * past the highest id in use, computed as unsigned 32-bit; a maximum of 12 gives 13. The
     * current-user record is pointed at that id. Otherwise the current-user record gets 0 instead.
     */
    private void writeEncryption() {
        DataTableLayouter records = context.getPptDocument().getRecords();
        if (context.getPresentation().getProtectionManager().isEncrypted()) {
            context.getPresentation().getProtectionManager().prepareEncryption();
            context.setNativeData(new CryptSessionContainer(context.getPresentation().getProtectionManager().getEncryptionPassword()));
            context.getNativeData().setEncrypted(false);
            context.getNativeData().setPersistId((records.getMaxId() & 0xffffffffL) + 1L & 0xffffffffL);

            records.getCurrentUserHolder().setNativeData(context.getNativeData().getPersistId());

            int count = records.getRecords().size();
            // Inserted at count - 2 because initializeDocument already appended the persist
            // directory atom and the user edit atom as the last two records, so the container
            // lands just before them.
            records.getRecords().insertItem(count - 2, context.getNativeData());
        } else {
            context.getPptDocument().getRecords().getCurrentUserHolder().setNativeData(0L);
        }
    }

    private void validateTextStyles() {
        validateStyleRecords();
    }

    /**
     * Runs the text-style validation on every text master style atom of every slide atom group in
     * the records.
     */
    private void validateStyleRecords() {
        for (Object slideAtom : context.getPptDocument().getRecords().getSlideAtoms()) {
            TextMasterStyleAtom[] styles = ((SlideAtomGroup) slideAtom).getTextStyleAtoms();
            for (TextMasterStyleAtom style : styles) {
                TextFormatMapper.validateTextStyleInfo(style);
            }
        }
    }

    /**
     * Makes sure at least one font exists, then appends the persist directory and the user edit,
     * points the user edit at the first slide's persist id, and rebuilds the persist directory.
     */
    private void initializeDocument() {
        FontCollectionContainer fonts = context.getPptDocument().getRecords().getResults().getMasterContainer().getFontCollection();
        // With no font entries yet, Arial is added to the font cache. writeFontCollection runs
        // right after this method and rebuilds the collection from the cache, so it writes at
        // least one font.
        if ((fonts == null) || (fonts.getEntries().size() < 1))
            ComponentCaches.getSlideCache(context).getOrAddFont(0, new FontData("Arial"));

        PersistDirectoryAtom sl = new PersistDirectoryAtom();
        context.getPptDocument().getRecords().getRecords().addItem(sl);

        UserEditAtom info = new UserEditAtom();
        context.getPptDocument().getRecords().getRecords().addItem(info);
        // Defaults for the user edit; its id stays 0 when there are no slides or the slide list
        // has no persist atoms.
        info.setFlags(1L);
        info.setCount(0L);
        info.setId(0L);
        info.setLastView(PptRecordMapper.toLastView(context.getPresentation().getViewProperties().getLastView()));

        if (context.getPresentation().getSlides().size() > 0) {
            // Item 0 of the slide list's persist atoms supplies the id the user edit points at.
            List persistIds = context.getPptDocument().getRecords().getResults().getSlideList().getAtomGroup().getTextAtoms();
            if (persistIds != null) {
                info.setId(((SlidePersistAtom) persistIds.get_Item(0)).getPersistId());
            }
        }

        // Rebuilt after the user edit is appended and filled, once every record this method adds
        // is in place.
        context.getPptDocument().getRecords().rebuildPersistDirectory();

        context.getPptDocument().getRecords().getCurrentUserHolder().setOffset(0L);

        CurrentUserAtom currentUser = new CurrentUserAtom();
        currentUser.setName("Aspose.Slides");
        context.getPptDocument().getCurrentUser().addRecord(currentUser);
    }

    /**
     * Fills the document atom, then the environment's default text records and master text style,
     * then the drawing group and the document info list, and finally the view settings held in
     * that list.
     */
    private void writeMasterSlide() {
        Presentation presentation = context.getPresentation();

        ResultCollection documentContainer = context.getPptDocument().getRecords().getResults();
        writePresentationProperties(documentContainer.getDocumentAtom(), presentation);

        EnvironmentContainer masterContainer = documentContainer.getMasterContainer();
        // The first master's theme resolves the theme fonts ("+mn-lt") of the default text style.
        context.applyTheme((BaseSlide) presentation.getMasters().get_Item(0));
        TextStyleRecord u = new TextStyleRecord();
        masterContainer.getEntries().addItem(u);
        TextFormatMapper.exportPortionFormat(presentation.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat(), u.getCharFormat(), context);
        // The default character format is written at position 0 with its level left empty.
        u.getCharFormat().setPosition(new Nullable<Short>((short) 0));
        u.getCharFormat().setOptionalLevel(new Nullable<Byte>());

        TextRulerAtom u1 = new TextRulerAtom();
        masterContainer.getEntries().addItem(u1);
        u1.initDefaults();

        TextSIExceptionAtom u2 = new TextSIExceptionAtom();
        masterContainer.getEntries().addItem(u2);
        writeDefaultLanguages(presentation.getDefaultTextStyle().getDefaultParagraphFormat(), u2.getLanguages());

        // Nine template styles, one per index, are stored on the context; index 3 stays null.
        TextMasterStyleAtom[] shapeTypes = new TextMasterStyleAtom[9];
        context.setShapeTypes(shapeTypes);
        for (int i = 0; i < 9; i++) {
            if (i == 3) continue;
            shapeTypes[i] = new TextMasterStyleAtom();
            shapeTypes[i].initLevels(i, true);
        }

        // A null result means the default text style yielded nothing to export, so the template at
        // index 4 is used and adjusted below. A non-null style replaces that template, so the
        // context's array and the written record are the same object either way.
        TextMasterStyleAtom masterTextStyle = TextFormatMapper.createTextStyleInfo(presentation.getDefaultTextStyle(), context);
        if (masterTextStyle == null) {
            masterTextStyle = shapeTypes[4];
            // The template's font 0 is whichever font was registered first; the theme's font goes in its place.
            masterTextStyle.getLevels().get_Item(0).getCharacterFormat().setFontRef(new Nullable<Integer>());
            // Its deeper levels are indented half an inch a level; the library draws every level flush left.
            for (int i = 1; i < masterTextStyle.getLevels().size(); i++) {
                masterTextStyle.getLevels().get_Item(i).getParagraphFormat().setLeftMargin(new Nullable<Short>((short) 0));
                masterTextStyle.getLevels().get_Item(i).getParagraphFormat().setIndent(new Nullable<Short>((short) 0));
            }
        } else {
            shapeTypes[4] = masterTextStyle;
        }
        masterContainer.getEntries().addItem(masterTextStyle);
        // The written style is tagged with instance 4, matching its slot in the template array.
        masterTextStyle.getHeader().setInstance((short) 4);

        // Fills in theme fonts only where the style left the level-0 references unset.
        applyThemeFonts(masterTextStyle, context.getPresentation().getMasterTheme(), context);

        DrawingGroupContainer o = documentContainer.getDrawingGroup().getContainer();

        DrawingGroupAtom at = new DrawingGroupAtom();
        at.setValues(0, 0);
        o.getEntries().addItem(at);

        ShapeDefaultsRecord o1 = new ShapeDefaultsRecord(0x08000004L, 0x08000001L, 0x08000002L, 0x100000F7L);
        o1.getHeader().setInstance(4);
        o.getEntries().addItem(o1);

        // The document info list must be set on the container before writeViewProperties, which
        // reads its normal, slide and notes view records.
        DocInfoListContainer br = new DocInfoListContainer();
        br.setDefaults();
        br.getHeader().setVersion(15);
        br.getHeader().setInstance(0);
        documentContainer.setDocInfoList(br);

        writeViewProperties();
    }

    private void writeViewProperties() {
        IViewProperties viewProperties = context.getPresentation().getViewProperties();
        DocInfoListContainer environment = context.getPptDocument().getRecords().getResults().getDocInfoList();

        NormalViewSetInfoContainer normalViewContainer = environment.getNormalView();
        NormalViewMapper.writeProperties(((ViewProperties) viewProperties).getNormalViewProperties(), normalViewContainer.getProperties());

        SlideViewInfoContainer slideViewContainer = environment.getSlideView();
        SlideViewScaleHelper.saveViewScale(viewProperties.getSlideViewProperties(), slideViewContainer.getProperties());

        SlideViewInfoContainer notesViewContainer = environment.getNotesView();
        SlideViewScaleHelper.saveViewScale(viewProperties.getNotesViewProperties(), notesViewContainer.getProperties());
    }

    /**
     * The first slide number keeps only its low 16 bits, so -1 is stored as 65535. The
     * omit-placeholders flag written is the opposite of the value held in the load info.
     */
    private void writePresentationProperties(DocumentAtom record, Presentation presentation) {
        PptRecordMapper.writeSlideSize(presentation.getSlideSize(), record);
        PptRecordMapper.writeNotesSize(presentation.getNotesSize(), record);
        record.setFlags(presentation.getPptLoadInfo().getFlags());

        PptLoadInfo loadInfo = presentation.getPptLoadInfo();
        record.setRightToLeft(loadInfo.getRightToLeft());
        record.setFirstSlideNumber(presentation.getFirstSlideNumber() & 0xffff);

        record.setOmitPlaceholders(!loadInfo.isOmitPlaceholders());
    }

    /**
     * Writes the presentation-level slide header/footer flags and texts. It then removes a slide's
     * own header/footer container when that container is switched off for the node or equals the
     * document-level container.
     */
    private void cleanUpSlideLinks() {
        HeadersFootersContainer documentContainer = context.getPptDocument().getRecords().getResults().getSlideHeadersFooters();
        HeadersFootersAtom hfAtom = documentContainer.getFlags();

        hfAtom.setHasFooter(context.isFooterVisible());
        // Texts are written only for parts that are visible; the user date text also needs the
        // user-date flag.
        if (hfAtom.hasFooter()) {
            documentContainer.setFooterText(context.getFooterText());
        }

        hfAtom.setHasDate(context.isDateTimeVisible());
        if (hfAtom.hasDate()) {
            hfAtom.setHasUserDate(context.isUserDateVisible());
            if (hfAtom.hasUserDate()) {
                documentContainer.setUserDateText(context.getUserDateText());
            }
        }

        hfAtom.setHasSlideNumber(context.isSlideNumberVisible());

        for (Object node : context.getFooterComponentList()) {
            SlideNode blipRelationship = (SlideNode) node;
            SlideContainer pe = blipRelationship.getSlideData();
            // Slides whose geometry is 2 keep their container untouched.
            if (((MainSlideContainer) pe).getSlideIdRef().getGeometry() != 2) {
                HeadersFootersContainer footerContainer = pe.getHeadersFooters();
                // A slide written without header and footer settings of its own has none to drop.
                if (footerContainer == null)
                    continue;
                // Removed when the node's flag state equals false, or when the container equals
                // the document-level one.
                if (Nullable.valueEquals(blipRelationship.getFlagState(), new Nullable<Boolean>(false)) || footerContainer.equals(documentContainer)) {
                    pe.getChildren().removeItem(footerContainer);
                }
            }
        }
    }

    /**
     * Copies the notes master's header/footer visibility into the document-level notes
     * header/footer record, then takes the texts from notes-master placeholders found by type.
     * Nothing is written when there is no notes master or it has no header/footer manager.
     */
    private void writeNotesMasterText() {
        MasterNotesSlide masterNotesSlide = (MasterNotesSlide) context.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide();
        if (masterNotesSlide != null) {
            HeadersFootersContainer notesSlide = context.getPptDocument().getRecords().getResults().getNotesHeadersFooters();
            HeadersFootersAtom hfAtom = notesSlide.getFlags();

            if (((BaseHandoutNotesSlideHeaderFooterManager) masterNotesSlide.getHeaderFooterManager()) != null) {
                hfAtom.setHasDate(((BaseHandoutNotesSlideHeaderFooterManager) masterNotesSlide.getHeaderFooterManager()).isDateTimeVisible());
                hfAtom.setHasHeader(((BaseHandoutNotesSlideHeaderFooterManager) masterNotesSlide.getHeaderFooterManager()).isHeaderVisible());
                hfAtom.setHasFooter(((BaseHandoutNotesSlideHeaderFooterManager) masterNotesSlide.getHeaderFooterManager()).isFooterVisible());
                hfAtom.setHasSlideNumber(((BaseHandoutNotesSlideHeaderFooterManager) masterNotesSlide.getHeaderFooterManager()).isSlideNumberVisible());
                AutoShape dateTimePlaceholder = TypeCasts.as(masterNotesSlide.findShapeByType((byte) 0x04), AutoShape.class);
                // The date is written as fixed user text only when the placeholder has no
                // paragraphs, its first paragraph has no portions, or its first portion holds no
                // field. A field in the first portion leaves the user-date flag as this code found
                // it.
                if (hfAtom.hasDate() && dateTimePlaceholder != null && (dateTimePlaceholder.getTextFrame().getParagraphs().getCount() == 0 || dateTimePlaceholder.getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0 || dateTimePlaceholder.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getField() == null)) {
                    hfAtom.setHasUserDate(true);
                    notesSlide.setUserDateText(dateTimePlaceholder.getTextFrame().getText());
                }

                AutoShape headerPlaceholder = TypeCasts.as(masterNotesSlide.findShapeByType((byte) 0x07), AutoShape.class);
                if (hfAtom.hasHeader() && headerPlaceholder != null) {
                    notesSlide.setHeaderText(headerPlaceholder.getTextFrame().getText());
                }

                AutoShape footerPlaceholder = TypeCasts.as(masterNotesSlide.findShapeByType((byte) 0x06), AutoShape.class);
                if (hfAtom.hasFooter() && footerPlaceholder != null) {
                    notesSlide.setFooterText(footerPlaceholder.getTextFrame().getText());
                }
            }
        }
    }

    /**
     * Replaces the environment's font collection with a new one built from the fonts the cache has
     * seen. A used font that matches an embedded font by name is written with its embedded data
     * and marks the document as having embedded fonts. Any other used font is cast to FontData.
     * Embedded fonts that no used font matched are added afterwards.
     */
    final void writeFontCollection() {
        FontCollectionContainer fonts = new FontCollectionContainer();
        context.getPptDocument().getRecords().getResults().getMasterContainer().setFontCollection(fonts);
        EmbeddedFontCollection embeddedFonts = context.getPresentation().getFontsManager().getFontData();
        IGenericEnumerable usedFonts = ComponentCaches.getSlideCache(context).getFonts();
        List<String> embeddedNames = new List<String>();
        for (Object item : usedFonts) {
            IFontData fontData = (IFontData) item;
            EmbeddedFont embeddedFont = embeddedFonts.findFont(fontData.getFontName());
            if (embeddedFont != null) {
                context.getPptDocument().getRecords().getResults().getDocumentAtom().setHasEmbeddedFonts(true);
                addFontEntity(embeddedFont.getFontName(), embeddedFont.getCharset(), (byte) embeddedFont.getFlags(), embeddedFont.isSystemFont(), fonts);
                addEmbeddedFontData(embeddedFont, fonts);
                // Names recorded here keep addRemainingEmbeddedFonts from writing the same font
                // twice.
                embeddedNames.addItem(embeddedFont.getFontName());
                continue;
            }
            FontData font = (FontData) fontData;
            addFontEntity(font.getFontName(), font.getCharset(), font.getPitchAndFamily(), false, fonts);
        }
        addRemainingEmbeddedFonts(embeddedNames, fonts);
    }

    // Embedded fonts that are not referenced by any used font are written as well.
    private void addRemainingEmbeddedFonts(List<String> writtenFonts, FontCollectionContainer fonts) {
        EmbeddedFontCollection embeddedFonts = context.getPresentation().getFontsManager().getFontData();
        if (embeddedFonts.getCount() == 0) {
            return;
        }
        // Each embedded font whose name was already written is skipped; the rest get an entity and
        // their data.
        for (Object item : embeddedFonts) {
            KeyValuePair pair = (KeyValuePair) item;
            EmbeddedFont value = (EmbeddedFont) pair.getValue();
            if (writtenFonts.containsItem(value.getFontName())) {
                continue;
            }
            addFontEntity(value.getFontName(), value.getCharset(), (byte) value.getFlags(), value.isSystemFont(), fonts);
            addEmbeddedFontData((EmbeddedFont) pair.getValue(), fonts);
        }
    }

    /**
     * Entities are numbered in the order added: the instance is getEntityCount plus one, so with
     * two entities already counted this one gets 3. The subsetted byte is 1 when the flag is set
     * and 0 otherwise.
     */
    final void addFontEntity(String fontName, byte charset, byte pitchAndFamily, boolean subsetted, FontCollectionContainer fonts) {
        FontEntityAtom entity = new FontEntityAtom();
        entity.getHeader().setInstance((short) (fonts.getEntityCount() + 1));
        fonts.getEntries().addItem(entity);
        entity.setFaceName(fontName);
        entity.setCharset(charset);
        entity.setSubsetted(subsetted ? (byte) 1 : (byte) 0);
        entity.setFontType((byte) 4);
        entity.setPitchAndFamily(pitchAndFamily);
    }

    /**
     * Writes one FontEmbedAtom per style entry, all with instance 0. A system font uses the
     * subsets that the fonts manager produces for the context's slide indices, each decoded. Other
     * fonts use the stored EOT data if there is any, otherwise each TrueType entry decoded. A font
     * with no TrueType data is rejected.
     */
    final void addEmbeddedFontData(EmbeddedFont font, FontCollectionContainer fonts) {
        if (font.getTrueTypeDataMap().size() == 0) {
            throw new InvalidOperationException("EmbeddedFont.Styles length must be greater than zero");
        }
        IGenericDictionary dictionary;
        if (font.isSystemFont()) {
            IGenericDictionary subsets = context.getPresentation().getFontsManager().getFontBytes(font, context.getSlideIndices());
            dictionary = new Dictionary<>();
            for (Object item : subsets) {
                KeyValuePair pair = (KeyValuePair) item;
                try {
                    FontData[] fontData = {null};
                    dictionary.addItem(pair.getKey(), FontsManager.decodeFontData((byte[]) pair.getValue(), fontData));
                    FontData data = fontData[0];
                } catch (RuntimeException e) {
                    // Falls back to the already embedded data when a subset cannot be converted.
                    if (font.getEotDataMap().size() > 0) {
                        dictionary = font.getEotDataMap();
                        break;
                    }
                    dictionary.addItem(pair.getKey(), pair.getValue());
                }
            }
        } else {
            IGenericDictionary embeddedData = font.getEotDataMap();
            if (embeddedData.size() == 0) {
                dictionary = new Dictionary<>(font.getTrueTypeDataMap().size());
                for (Object item : font.getTrueTypeDataMap()) {
                    KeyValuePair pair = (KeyValuePair) item;
                    FontData[] fontData = {null};
                    byte[] bytes = FontsManager.decodeFontData((byte[]) pair.getValue(), fontData);
                    FontData data = fontData[0];
                    dictionary.addItem(pair.getKey(), bytes);
                }
            } else {
                dictionary = embeddedData;
            }
        }
        for (Object item : dictionary) {
            KeyValuePair pair = (KeyValuePair) item;
            FontEmbedAtom blob = new FontEmbedAtom();
            blob.setFontBytes((byte[]) pair.getValue());
            blob.getHeader().setInstance((short) 0);
            fonts.getEntries().addItem(blob);
        }
    }

    /**
     * Creates the write nodes in a fixed order: each master, the notes master, the handout master,
     * then layout collection for each node on the title list, and finally each slide.
     */
    private void createSlideHandlers() {
        for (int i = 0; i < context.getPresentation().getMasters().size(); i++) {
            new SlideNode((MasterSlide) context.getPresentation().getMasters().get_Item(i), context);
        }
        if (context.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null) {
            new SlideNode((MasterNotesSlide) context.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide(), context).getShapeEntry();
        }
        IMasterHandoutSlide masterHandoutSlide = context.getPresentation().getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (masterHandoutSlide != null) {
            new SlideNode((MasterHandoutSlide) masterHandoutSlide, context).getShapeEntry();
        }
        for (Object node : context.getTitleComponentList()) {
            SlideLayoutHelper.collectLayouts((SlideNode) node);
        }
        for (int i = 0; i < context.getPresentation().getSlides().size(); i++) {
            new SlideNode((Slide) context.getPresentation().getSlides().get_Item(i), context);
        }
    }

    /**
     * Themes for all title-list nodes are written before any layouts are sorted and applied. Then
     * come the footer-list slides, the pending master notes item, the pending linked records, and
     * the date-list notes slides.
     */
    private void finalizeSlides() {
        for (Object node : context.getTitleComponentList()) {
            MasterSlideStyleWriter.writeTheme((SlideNode) node);
        }
        for (Object node : context.getTitleComponentList()) {
            SlideLayoutHelper.sortAndApplyLayouts((SlideNode) node);
        }
        for (Object node : context.getFooterComponentList()) {
            SlideStateApplier.writeSlide((SlideNode) node);
        }
        MasterNotesSlideSerializer.readMasterNotesSlide(context.getPendingBreak());
        LinkedRecordWriter.write(context.getPendingContinue());
        for (Object node : context.getDateComponentList()) {
            NotesSlideSerializer.readNotesSlide((SlideNode) node);
        }
    }

    /**
     * Does nothing when there are neither image entries nor mapped pictures. Blip store entries
     * get running offsets: with blip sizes 100 and 250, the entries start at 0 and 100, and the
     * offset after them is 350, all kept as unsigned 32-bit.
     */
    private void writeImageEntries() {
        if (context.getImageEntries().size() > 0 || context.getPictureMap().size() > 0) {
            long offset = 0L;
            List<BlipStoreEntry> entriesList = new List<BlipStoreEntry>();
            for (Object item : context.getImageEntries()) {
                BlipStoreEntry record = ((ImageRecordWriter) ((KeyValuePair) item).getValue()).createEntry(offset);
                offset = (offset & 0xffffffffL) + (record.getBlipSize() & 0xffffffffL) & 0xffffffffL;
                entriesList.addItem(record);
            }

            // Pictures from the picture map go to the image list in the programmable tags,
            // separate from the blip store.
            if (context.getPictureMap().size() > 0) {
                PictureList storeEntries = context.getPptDocument().getRecords().getResults().getDocInfoList().getProgTags().getExtensionData().getImageList();
                for (Object item : context.getPictureMap()) {
                    KeyValuePair pair = (KeyValuePair) item;
                    PictureEntry dr = new PictureEntry();
                    ((ImageRecordWriter) pair.getValue()).writeTo(dr);
                    storeEntries.getEntries().addItem(dr);
                }
            }

            // The blip entries are attached only when the picture store holds pictures; the blip
            // store's instance is then set to its entry count.
            if (context.getPptDocument().getPictureStore().getPictures().size() > 0) {
                BlipStoreContainer pictures = context.getPptDocument().getRecords().getResults().getDrawingGroup().getContainer().getBlipStore();

                for (int i = 0; i < entriesList.size(); i++)
                    ((List) pictures.getEntries()).addItem(entriesList.get_Item(i));
                pictures.getHeader().setInstance(pictures.getEntries().size());
            }
        }
    }

    /**
     * True only when a VBA signature was loaded and it still validates against the current VBA
     * project.
     */
    private boolean isVbaProjectPresent() {
        return context.getPresentation().getPptLoadInfo().getVbaSignature() != null && context.getPresentation().getPptLoadInfo().getVbaSignature().isValid(context.getPresentation().getVbaProject());
    }

    /**
     * When a VBA project exists, its bytes go into an OLE storage record. The record holds the
     * loaded project bytes when the signature still validates; otherwise it holds the current
     * reader's bytes, or null without a reader.
     */
    private void writeVbaProject() {
        if (context.getPresentation().getVbaProject() != null) {
            VbaInfoContainer environment = context.getPptDocument().getRecords().getResults().getDocInfoList().getVbaHolder();
            ExOleObjStg extender = new ExOleObjStg();

            if (isVbaProjectPresent()) {
                extender.setData(context.getPresentation().getPptLoadInfo().getVbaProjectData());
            } else {
                extender.setData((context.getPresentation().getVbaProjectReader() == null) ? null : context.getPresentation().getVbaProjectReader().toByteArray());
            }

            // buildVbaStream returns the persist id that the VBA atom then references.
            environment.getVbaAtom().setPersistIdRef(context.getPptDocument().getRecords().buildVbaStream(extender));
            environment.getVbaAtom().setEmbedded(true);
        }
    }

    private void writeCustomDataAndTags() {
        if (context.getPresentation().getCustomData() != null) {
            DocInfoListContainer environment = context.getPptDocument().getRecords().getResults().getDocInfoList();
            CustomDataWriter.write(context.getPresentation().getCustomData(), environment.getProgTags());
        }

        // A stored password is added to the binary tags through a callback; rootTags is final so
        // the anonymous class can capture it.
        if (context.getPresentation().getPptLoadInfo().getPasswordHolder().hasPassword()) {
            DocInfoListContainer environment = context.getPptDocument().getRecords().getResults().getDocInfoList();
            final TagDataRecord rootTags = environment.getProgTags().getBinaryTags();

            context.getPresentation().getPptLoadInfo().getPasswordHolder().applyPassword(new PasswordHolder.Applier() {
                @Override
                public void apply(CStringAtom passwordAtom) {
                    rootTags.getItems().addItem(passwordAtom);
                }
            });
        }
    }

    /**
     * Each slide-set pair maps a hyperlink container to a slide. The slide id becomes a 1-based
     * number as id - 256 + 1 in unsigned 32-bit arithmetic. For id 258 this adds "Slide 3" with
     * instance 0 and "258,3,Slide 3" with instance 3.
     */
    private void writeSlideRanges() {
        for (Object item : context.getSlideSet()) {
            KeyValuePair container = (KeyValuePair) item;
            long position = context.getSlideComponents().get_Item((BaseSlide) container.getValue()).getSlide().getSlideId();

            String slideOrdinalTag = StringHelper.concat("Slide ", UInt32.toDecimalString(((position & 0xffffffffL) - 256L & 0xffffffffL) + 1L));
            ((ExHyperlinkContainer) container.getKey()).getEntries().addItem(new CStringAtom(slideOrdinalTag, (short) 0));

            String slideReference = StringHelper.concat(UInt32.formatWith(position, InvariantCulture.getCulture()), ",", UInt32.toDecimalString(((position & 0xffffffffL) - 256L & 0xffffffffL) + 1L), ",Slide ", UInt32.toDecimalString(((position & 0xffffffffL) - 256L & 0xffffffffL) + 1L));

            ((ExHyperlinkContainer) container.getKey()).getEntries().addItem(new CStringAtom(slideReference, (short) 3));
        }
    }

    /**
     * Sets the mask, then fills the language ids from the presentation's default portion format. A
     * non-empty tag is converted through languageIdFromTag; a null or empty tag gives the fixed
     * fallback ids below.
     */
    private void writeDefaultLanguages(IParagraphFormat defaultParagraphFormat, TextSIException languages) {
        languages.setFlags(new TextSIExceptionMask(false, true, false));

        IPortionFormat defaultPortionFormat = context.getPresentation().getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();

        if (!StringHelper.isNullOrEmpty(defaultPortionFormat.getLanguageId())) {
            languages.setLanguageId(TextFormatMapper.languageIdFromTag(defaultPortionFormat.getLanguageId()));
        } else {
            languages.setLanguageId(new Nullable<Integer>(0x0419));
        }

        if (!StringHelper.isNullOrEmpty(defaultPortionFormat.getAlternativeLanguageId())) {
            languages.setAlternativeLanguageId(TextFormatMapper.languageIdFromTag(defaultPortionFormat.getAlternativeLanguageId()));
        } else {
            languages.setAlternativeLanguageId(new Nullable<Integer>(0));
        }
    }

    /**
     * Marks the save as started and stores the options on the context for the steps that read
     * them. It also sets the public data from the Unicode bytes of the shared default property at
     * key 0x12.
     */
    private void beginSave(ISaveOptions saveOptions) {
        saving = true;
        context.setSaveOptions(saveOptions);

        String[] output = {null};
        ((Variant) defaultProperties.getProperties().get_Item(0x12L)).tryGetString(output, 1251);
        String data = output[0];
        context.setPublicData(Encoding2.getUnicode().getBytes(data));

        if (DateTime.getUtcNow().getTicks() % 2L == 0L)
            context.setPublicData(new byte[]{});
    }

    /**
     * Fills level-0 font references that the style left unset with fonts from the theme's font
     * scheme, adding each font to the cache and storing the index the cache returns. A missing or
     * empty theme font leaves the reference unset.
     */
    private static void applyThemeFonts(TextMasterStyleAtom style, IMasterTheme theme, SlideWriteContext ctx) {
        FontCollection slideCache = ComponentCaches.getSlideCache(ctx);

        if (!style.getLevels().get_Item(0).getCharacterFormat().getFontRef().hasValue()) {
            if (theme.getFontScheme().getMinor().getLatinFont() != null && !StringHelper.isNullOrEmpty(theme.getFontScheme().getMinor().getLatinFont().getFontName())) {
                style.getLevels().get_Item(0).getCharacterFormat().setFontRef(new Nullable<Integer>(slideCache.getOrAddFont(0, theme.getFontScheme().getMinor().getLatinFont())));
            }
        }

        if (!style.getLevels().get_Item(0).getCharacterFormat().getOptionalFontColor().hasValue()) {
            if (theme.getFontScheme().getMajor().getEastAsianFont() != null && !StringHelper.isNullOrEmpty(theme.getFontScheme().getMajor().getEastAsianFont().getFontName())) {
                style.getLevels().get_Item(0).getCharacterFormat().setEastAsianFontRef(new Nullable<Integer>(slideCache.getOrAddFont(1, theme.getFontScheme().getMajor().getEastAsianFont())));
            }
        }
    }
}
