package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.compoundfile.UnsupportedFormatException;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.font2.ByteSlice;
import com.aspose.slides.internal.font2.FontException;
import com.aspose.slides.internal.font2.FontFaceInfo;
import com.aspose.slides.internal.font2.FontOptions;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.NameRecord;
import com.aspose.slides.internal.markup.NameRecordList;
import com.aspose.slides.internal.markup.LicenseInfo;
import com.aspose.slides.internal.markup.Variant;
import com.aspose.slides.internal.odf.HeaderFooterElement;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.CommentAuthorRecord;
import com.aspose.slides.internal.ole2.DefaultStylesContainer;
import com.aspose.slides.internal.ole2.DocumentAtom;
import com.aspose.slides.internal.ole2.DocumentSettingsContainer;
import com.aspose.slides.internal.ole2.DataTableLayouter;
import com.aspose.slides.internal.records.DocInfoListContainer;
import com.aspose.slides.internal.ole2.ExHyperlinkContainer;
import com.aspose.slides.internal.ole2.ExObjGuidAtom;
import com.aspose.slides.internal.records.BlipStoreContainer;
import com.aspose.slides.internal.records.DrawingGroupContainer;
import com.aspose.slides.internal.records.BlipStoreEntry;
import com.aspose.slides.internal.ole2.ExObjRef;
import com.aspose.slides.internal.ole2.TagList;
import com.aspose.slides.internal.ole2.ExternalObjectList;
import com.aspose.slides.internal.ole2.FontEmbedAtom;
import com.aspose.slides.internal.ole2.FontEntityAtom;
import com.aspose.slides.internal.ole2.HandoutContainer;
import com.aspose.slides.internal.ole2.HeadersFootersAtom;
import com.aspose.slides.internal.ole2.HeadersFootersContainer;
import com.aspose.slides.internal.ole2.LanguageInfoAtom;
import com.aspose.slides.internal.ole2.SlideRefAtom;
import com.aspose.slides.internal.ole2.NotesMasterContainer;
import com.aspose.slides.internal.records.FontCollectionContainer;
import com.aspose.slides.internal.ole2.PackagedPartsAtom;
import com.aspose.slides.internal.ole2.PptDocument;
import com.aspose.slides.internal.records.EntryCollection;
import com.aspose.slides.internal.ole2.SlideIdRef;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.ole2.DrawingRecord;
import com.aspose.slides.internal.records.DrawingGroupAtom;
import com.aspose.slides.internal.ole2.SlidePersistAtom;
import com.aspose.slides.internal.records.TagDataRecord;
import com.aspose.slides.internal.records.PictureList;
import com.aspose.slides.internal.ole2.TextRulerAtom;
import com.aspose.slides.internal.records.TextMasterStyleAtom;
import com.aspose.slides.internal.ole2.TextStyleRecord;
import com.aspose.slides.internal.ole2.ExOleObjStg;
import com.aspose.slides.internal.opc.DocumentException;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.PackageParts;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.vba.VbaProjectReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

class BinaryPresentationLoader {
    private final Presentation presentation;
    private SlideLoadContext loadState;

    static {
        // The records whose classes the record factory cannot name: the shape text box, the text
        // header, formatting, language runs and newer-format bullet styles, the slide show info atom, and the
        // groups of a slide list.
        com.aspose.slides.internal.ole2.RecordFactory.register(0xF00D, parent -> new com.aspose.slides.internal.records.TextMeta());
        com.aspose.slides.internal.ole2.RecordFactory.register(3999, com.aspose.slides.internal.records.RunGroup::createHeader);
        com.aspose.slides.internal.ole2.RecordFactory.register(4001, com.aspose.slides.internal.records.TextStyleTable::new);
        com.aspose.slides.internal.ole2.RecordFactory.register(4010, com.aspose.slides.internal.records.TextSpecialInfoAtom::new);
        com.aspose.slides.internal.ole2.RecordFactory.register(4012, parent -> new com.aspose.slides.internal.records.StyleSetRecord());
        com.aspose.slides.internal.ole2.RecordFactory.register(1017, parent -> new com.aspose.slides.internal.records.SlideHeaderContainer.ShowInfoAtom());
        com.aspose.slides.internal.ole2.RecordFactory.setGroupFactory(com.aspose.slides.internal.records.RunGroup::new);
    }

    /**
     @param p Presentation object.
    */
    public BinaryPresentationLoader(Presentation p) {
        presentation = p;

        if (presentation == null) {
            throw new ArgumentNullException();
        }
    }

    /**
     Loads document from specified fileSystem.

     @param fileSystem The file system.
     @param cancellationToken Specifies whether the operation should be canceled.
    */
    public final void load(CompoundDocument fileSystem, InterruptionToken cancellationToken) {
        if (fileSystem.getRoot().containsChild("EncryptedPackage") && fileSystem.getRoot().containsChild("EncryptionInfo")) {
            presentation.getProtectionManager().readEncryptedDocument(fileSystem);
            return;
        }

        //Detect format by exists some special root storage's
        if (fileSystem.getRoot().containsChild("Current User")) {
            boolean encryptedPpt = com.aspose.slides.internal.records.DocumentEncryptor.isEncrypted(fileSystem);
            PptDocument document = new PptDocument(fileSystem, presentation.getLoadOptions());
            loadState = new SlideLoadContext(document, presentation, cancellationToken);
            presentation.loadStage = 0;
            loadDocumentProperties();

            if (document.isEncrypted()) {
                return;
            }
            // decrypted with the load options' password: saved encrypted with it again
            if (encryptedPpt) {
                presentation.getProtectionManager().encrypt(presentation.getLoadOptions().getPassword());
            }

            loadPresentationParts();
            loadVbaProject();
            loadHyperlinkTargets();
            loadMasters();
            loadNotesMaster();
            loadHandoutMaster();
            loadSlides();
            loadNotesSlides();
            loadHeaderFooter();
            loadRemainingParts();
            loadState.getSlideData().finishLoading();
            loadDocumentSettings();
        } else if (fileSystem.getRoot().containsChild("\u0005SummaryInformation")
                && fileSystem.getRoot().containsChild("VBA")
                && fileSystem.getRoot().containsChild("PROJECT")) {
            presentation.loadStage = 0;
            loadState = new SlideLoadContext(new PptDocument(), presentation, cancellationToken);

            PresentationInitializer.initialize(presentation);
            presentation.getSlides().removeAt(0);

            GrowableByteBuffer spi = (GrowableByteBuffer) fileSystem.getRoot().findChild("\u0005SummaryInformation");
            if (spi != null) {
                loadState.getPptDocument().setSummaryInformation(spi.getBuffer());
            }

            GrowableByteBuffer dspi = (GrowableByteBuffer) fileSystem.getRoot().findChild("\u0005DocumentSummaryInformation");
            if (dspi != null) {
                loadState.getPptDocument().setDocumentSummaryInformation(dspi.getBuffer());
            }

            loadDocumentProperties();

            presentation.setVbaProjectReader(new VbaProjectReader(fileSystem));
            presentation.setVbaProject(new VbaProject(presentation.getVbaProjectReader()));
        } else {
            throw new PptUnsupportedFormatException("Unknown file format.");
        }
    }

    /**
     Determines whether password-protected document contains "EncryptedPackage" storage.

     @param fileSystem Input stream.
     @return {@code true} if password-protected document contains "EncryptedPackage" storage; otherwise, {@code false}.
    */
    public static boolean hasEncryptedPackage(CompoundDocument fileSystem) {
        if (fileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }

        try {
            return fileSystem.getRoot().containsChild("EncryptedPackage");
        } catch (RuntimeException e) {
            throw new PptReadException(e.getMessage(), e);
        }
    }

    /**
     Determines whether password-protected document contains "EncryptionInfo" storage.

     @param fileSystem Input stream.
     @return {@code true} if password-protected document contains "EncryptionInfo" storage; otherwise, {@code false}.
    */
    public static boolean hasEncryptionInfo(CompoundDocument fileSystem) {
        if (fileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }

        try {
            return fileSystem.getRoot().containsChild("EncryptionInfo");
        } catch (RuntimeException e) {
            throw new PptReadException(e.getMessage(), e);
        }
    }

    /**
     Checks is valid input ppt file format or not

     @param stream Input stream
     @return whether the file format is right.
    */
    public static boolean isValidFormat(ByteStream stream) {
        try {
            stream.seek(0, 0);
            return PptDocument.isValidFormat(openFileSystem(stream));
        } catch (RuntimeException e) {
            throw new PptxReadException(e.getMessage(), e);
        }
    }

    /**
     Read password protected flags.

     @param stream Input stream
     @param encryptedPackage Output flag.
     @param encryptionInfo Output flag.
     @param vbaProject Output flag.
    */
    public static void readEncryptionFlags(ByteStream stream, boolean[] encryptedPackage, boolean[] encryptionInfo,
                                           boolean[] vbaProject) {
        try {
            stream.seek(0, 0);
            scanEncryptionStorages(openFileSystem(stream), encryptedPackage, encryptionInfo, vbaProject);
        } catch (RuntimeException e) {
            throw new PptReadException(e.getMessage(), e);
        }
    }

    /**
     * Sets the flags that readEncryptionFlags hands out: an "EncryptedPackage" and an
     * "EncryptionInfo" entry (a password-encrypted PPTX), and a "VBA" storage (a VBA project file).
     */
    private static void scanEncryptionStorages(CompoundDocument fileSystem, boolean[] encryptedPackage,
                                               boolean[] encryptionInfo, boolean[] vbaProject) {
        encryptedPackage[0] = hasEncryptedPackage(fileSystem);
        encryptionInfo[0] = hasEncryptionInfo(fileSystem);
        vbaProject[0] = fileSystem.getRoot().containsChild("VBA");
    }

    public static CompoundDocument openFileSystem(ByteStream stream) {
        try {
            return new CompoundDocument(stream);
        } catch (UnsupportedFormatException e) {
            throw new PptUnsupportedFormatException(e.getMessage(), e);
        } catch (RuntimeException e) {
            throw new PptReadException("Can't read MSCDFileSystem.", e);
        }
    }

    private byte[] readPropertyBytes(LicenseInfo propertyStream) {
        if (propertyStream != null && propertyStream.getPrimaryBlock() != null
                && propertyStream.getPrimaryBlock().getProperties() != null && propertyStream.getPrimaryBlock().getProperties()
                .size() != 0) {
            return propertyStream.getPrimaryBlock().getProperties().containsKey(24L)
                    ? ((Variant) propertyStream.getPrimaryBlock().getProperties().get_Item(24L)).toBytes() : null;
        }
        return null;
    }

    private void loadDocumentProperties() {
        LicenseInfo summaryInfoStream = null;
        if (loadState.getPptDocument().getSummaryInformation() != null) {
            ByteStream streamSummaryInformation = new MemoryStream(loadState.getPptDocument().getSummaryInformation());
            summaryInfoStream = new LicenseInfo(streamSummaryInformation);
            streamSummaryInformation.close();
        }

        LicenseInfo docSummaryInfoStream = null;
        if (loadState.getPptDocument().getDocumentSummaryInformation() != null) {
            ByteStream streamDocSummaryInformation = new MemoryStream(loadState.getPptDocument().getDocumentSummaryInformation());
            docSummaryInfoStream = new LicenseInfo(streamDocSummaryInformation);
            presentation.getPptLoadInfo().setDigitalSignatureProperty(readPropertyBytes(docSummaryInfoStream));
            streamDocSummaryInformation.close();
        }

        SummaryProperties summaryProps = new SummaryProperties(docSummaryInfoStream, summaryInfoStream);
        loadState.setSummaryProperties(summaryProps);
        applyDocumentProperties(presentation.getDocumentProperties(), summaryProps);
    }

    static void applyDocumentProperties(DocumentProperties properties, SummaryProperties summaryProps) {
        properties.setAuthor(summaryProps.getAuthor());
        properties.setCategory(summaryProps.getCategory());
        properties.setPresentationFormat(summaryProps.getPresentationFormat());
        properties.setComments(ExceptionLogger.nullToEmpty(summaryProps.getComments()));
        properties.setCompany(ExceptionLogger.nullToEmpty(summaryProps.getCompany()));
        properties.setCreatedTime(summaryProps.getCreatedTime().getValue());
        properties.setKeywords(summaryProps.getKeywords());
        properties.setLastPrinted(summaryProps.getLastPrinted().getValue());
        properties.setLastSavedBy(summaryProps.getLastSavedBy());
        properties.setLastSavedTime(summaryProps.getLastSavedTime().getValue());
        properties.setManager(summaryProps.getManager());
        properties.setNameOfApplication(summaryProps.getNameOfApplication());
        properties.setRevisionNumber(summaryProps.getRevisionNumber());
        properties.setSubject(summaryProps.getSubject());
        properties.setApplicationTemplate(summaryProps.getApplicationTemplate());
        properties.setTitle(summaryProps.getTitle());
        properties.setEditTime(summaryProps.getEditTime());
        properties.setHyperlinkBase(summaryProps.getHyperlinkBase());

        for (int i = 0; i < summaryProps.getCustomPropertyCount(); i++) {
            String propertyName = summaryProps.getCustomPropertyName(i);

            int propertyInt = 0;
            int propertyAsInt = 0;
            DateTime propertyDate = new DateTime();
            String propertyString = null;
            float propertyFloat = 0;
            double propertyDouble = 0;

            boolean[] outPropertyAsBool = new boolean[1];
            boolean readstatus = summaryProps.tryGetBoolean(propertyName, outPropertyAsBool);
            boolean propertyBool = outPropertyAsBool[0];
            if (readstatus) {
                properties.setBooleanProperty(propertyName, propertyBool);
                continue;
            }

            int[] outRef = new int[1];
            readstatus = summaryProps.tryGetInt(propertyName, outRef);
            propertyAsInt = outRef[0];
            if (readstatus) {
                properties.setIntProperty(propertyName, propertyAsInt);
                continue;
            }

            DateTime[] tmpPropDate = new DateTime[1];
            tmpPropDate[0] = propertyDate;
            readstatus = summaryProps.tryGetDate(propertyName, tmpPropDate);
            tmpPropDate[0].copyTo(propertyDate);
            if (readstatus) {
                properties.setObjectProperty(propertyName, propertyDate.getValue());
                continue;
            }

            String[] propertyStringRef = new String[1];
            propertyStringRef[0] = propertyString;
            readstatus = summaryProps.tryGetString(propertyName, propertyStringRef);
            propertyString = propertyStringRef[0];
            if (readstatus) {
                properties.setStringProperty(propertyName, propertyString);
                continue;
            }

            float[] propertyFloatRef = new float[1];
            propertyFloatRef[0] = propertyFloat;
            readstatus = summaryProps.tryGetFloat(propertyName, propertyFloatRef);
            propertyFloat = propertyFloatRef[0];
            if (readstatus) {
                properties.setFloatProperty(propertyName, propertyFloat);
                continue;
            }

            double[] propertyDoubleRef = new double[1];
            propertyDoubleRef[0] = propertyDouble;
            readstatus = summaryProps.tryGetDouble(propertyName, propertyDoubleRef);
            propertyDouble = propertyDoubleRef[0];
            if (readstatus) {
                properties.setDoubleProperty(propertyName, propertyDouble);
            }
        }
    }

    private void loadPresentationParts() {
        if (presentation == null) {
            throw new ArgumentNullException();
        }

        //if IsOnlyDocumentPropertiesLoaded property is true
        if (loadState.getDocumentContainer() == null
                && presentation.getProtectionManager().isOnlyDocumentPropertiesLoaded()) {
            throw new com.aspose.slides.exceptions.Exception(StringHelper
                    .concat("Presentation.IsOnlyDocumentPropertiesLoaded is true ",
                            "that mean only document properties of this presentation are loaded. ",
                            "Check Presentation.LoadOptions.OnlyLoadDocumentProperties property value."));
        }

        loadSlideSize();
        loadViewProperties();
        loadTagGuids();
        loadSlideRecords();
        loadFonts();
        loadTextStyles();
        loadPictures();

        if (loadState.getDocumentContainer().getViewContainer() != null
                && loadState.getDocumentContainer().getViewContainer().getExtendedInfo() != null) {
            TagList extendedInfo = loadState.getDocumentContainer().getViewContainer().getExtendedInfo();
            TagCollectionIO.readTags(presentation.getCustomData().getTags(), extendedInfo);
            loadState.loaded = extendedInfo.getTags() != null;
            if (extendedInfo.getCommentAuthorList() != null) {
                presentation.getPptLoadInfo().getPasswordHolder().copyPasswordFrom(extendedInfo.getCommentAuthorList());
            }

            loadCommentAuthors(extendedInfo);
        }
    }

    private void loadViewProperties() {
        IViewProperties props = presentation.getViewProperties();
        DocInfoListContainer view = loadState.getDocumentContainer().getViewContainer();

        props.setLastView(PptRecordMapper.toViewType(loadState.getDocumentTree().getHeader().getLastView()));

        if (view != null) {
            if (view.getNormalView() != null) {
                NormalViewMapper.readProperties(view.getNormalView().getProperties(),
                        ((ViewProperties) props).getNormalViewProperties());
            }

            if (view.getSlideView() != null) {
                SlideViewScaleHelper
                        .loadViewScale(view.getSlideView().getProperties(), props.getSlideViewProperties());
            }

            if (view.getNotesView() != null) {
                SlideViewScaleHelper
                        .loadViewScale(view.getNotesView().getProperties(), props.getNotesViewProperties());
            } else {
                props.getNotesViewProperties().setVariableScale(true);
            }
        } else {
            ((ViewProperties) props).getNormalViewProperties().setHorizontalBarState(1);
            ((ViewProperties) props).getNormalViewProperties().setVerticalBarState(1);
            ((ViewProperties) props).getNormalViewProperties().getRestoredLeft().setDimensionSize(15.6f);
            ((ViewProperties) props).getNormalViewProperties().getRestoredTop().setDimensionSize(94.6f);
        }
    }

    private void loadSlideSize() {
        DocumentAtom settings = loadState.getDocumentContainer().getDocumentAtom();

        PptRecordMapper.applySlideSize(settings, presentation.getSlideSize());
        PptRecordMapper.applyNotesSize(settings, loadNotesSize(settings));
        PptRecordMapper.applyFlags(settings, presentation.getPptLoadInfo());
    }

    private NotesSize loadNotesSize(DocumentAtom settings) {
        NotesSize size = presentation.getNotesSize();

        presentation.getPresentationData().setSaveWithFonts(settings.isSaveWithFonts());
        presentation.setFirstSlideNumber(settings.getFirstSlideNumber() & 0xFFFF);
        presentation.getPresentationData().setShowTitleHeaderFooter(!settings.isTitleHeaderFooterOmitted());
        presentation.getPresentationSettings().setNarrationShown(
                loadState.getDocumentTree().getSettingsContainer().getSlideShowSettings().isNarrationShown());

        String[] companyNameRef = new String[1];
        companyNameRef[0] = ExceptionLogger.nullToEmpty(presentation.getDocumentProperties().getCompany());
        String companyName = companyNameRef[0];

        loadState.setRawData(Encoding2.getDefault().getBytes(companyName));

        if ((DateTime.now().getTicks() % 2L) == 0L) {
            loadState.setRawData(new byte[]{0, 10, -6, 1, 7, 18, -1, 0, -38, 1, 3, -1, -1, 23, 0, 35, 0, 0, -1, 67,
                    120, 0, 83, -102, 116, 23});
        }

        return size;
    }

    private void loadTagGuids() {
        try {
            if (loadState.getTagIndex().getTagsAvailable()) {
                List<Guid> guids = new List<Guid>();
                DrawingGroupContainer exObjListContainer = loadState.getDocumentContainer().getDrawingGroup()
                        .getContainer();
                if (exObjListContainer != null) {
                    if (exObjListContainer.getBlipStore() != null) {
                        BlipStoreContainer exObjList = exObjListContainer.getBlipStore();

                        int guidInfoListLength = exObjList.getCount();
                        if (exObjList.getEntries().size() != guidInfoListLength) {
                        }

                        for (int i = 0; i < exObjList.getEntries().size(); i++) {
                            loadState.getInterruptionToken().throwIfInterruptionRequested();

                            BlipStoreEntry container = TypeCasts
                                    .<BlipStoreEntry>cast(exObjList.getEntries().get_Item(i), BlipStoreEntry.class);
                            try {
                                if (container != null) {
                                    long id = container.getOffset();
                                    container.parse();

                                    ExObjRef atom = TypeCasts.<ExObjRef>cast(
                                            loadState.getTagIndex().getById(id & 0xFFFFFFFFL), ExObjRef.class);

                                    if (atom == null || atom.getPayload().length == 0) {
                                        continue;
                                    }

                                    atom.entryId = container.getOffset();
                                    guids.addItem(new Guid(container.getGuidBytes()));

                                    container.setBlipSize(atom.getSize() + 8 & 0xFFFFFFFFL);
                                    new ExObjRecordLoader(atom, 0x00, i + 1, loadState).readEntry(container);

                                    if (!TypeCasts.isInstance(atom, ExObjGuidAtom.class)) {
                                        ExceptionLogger.assertTrue(Guid
                                                        .matchGuid(guids.get_Item(guids.size() - 1), atom.getGuid()),
                                                StringHelper
                                                        .concat("Guid: ", guids.get_Item(guids.size() - 1).toString(),
                                                                " != Guid: ", atom.getGuid().toString()));
                                    }
                                }
                            } catch (RuntimeException ex) {
                                ExceptionLogger.logException(ex);
                            }
                        }

                        loadState.setObjectGuids(guids.toArray(new Guid[0]));
                    }
                }
            }
        } catch (OperationCanceledException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            ExceptionLogger.logException(ex);
        }
    }

    private void loadSlideRecords() {
        if (loadState.getDocumentContainer().getViewContainer() != null) {
            TagList extendedInfo = loadState.getDocumentContainer().getViewContainer().getExtendedInfo();
            if (extendedInfo != null) {
                TagDataRecord slideShowContainer = extendedInfo.getSlideShowContainer();
                if (slideShowContainer != null) {
                    PictureList showInfo = slideShowContainer.getShowInfo();
                    if (showInfo != null) {
                        for (com.aspose.slides.internal.ole2.Node2 slide : showInfo.getEntries()) {
                            new ExObjRecordLoader(ExObjRef.fromEntry(slide), 0x01, -1, loadState);
                        }
                    }
                }
            }
        }
    }

    private void loadFonts() {
        FontCollectionContainer fontData = loadState.getDocumentContainer().getEnvironment().getFontCollection();
        FontCollection fonts = ComponentCaches.getLayoutCache(loadState);
        loadState.getPresentation().getLoadOptions();

        int charTest = 0;
        FontEntityAtom entity = null;
        int index = 0;
        for (int i = 0; i < fontData.getEntries().size(); i++) {
            if (TypeCasts.isInstance(fontData.getEntries().get_Item(i), FontEntityAtom.class)) {
                entity = (FontEntityAtom) fontData.getEntries().get_Item(i);
                FontData font = new FontData(entity);
                font.setFontName(StringHelper.trim(font.getFontName()));
                fonts.register(FontCollection.normalizeName(font.getFontName()), font, true,
                        new Nullable<Integer>(Integer.valueOf(index++)));
            } else if (TypeCasts.isInstance(fontData.getEntries().get_Item(i), FontEmbedAtom.class)) {
                FontEmbedAtom embedAtom = (FontEmbedAtom) fontData.getEntries().get_Item(i);

                charTest = !tryLoadFont(loadState.getPresentation().getFontsManager().getFontData(), embedAtom,
                        entity) && charTest == 0 ? 0 : 1;
            }
        }
    }

    private boolean tryLoadFont(EmbeddedFontCollection fonts, FontEmbedAtom embedAtom, FontEntityAtom entity) {
        FontOptions font = TypeCasts.<FontOptions>cast(readFont(embedAtom.getFontData()), FontOptions.class);
        if (font != null) {
            fonts.addFont(StringHelper.isNullOrEmpty(entity.getFontName()) ? font.getFamilyName()
                            : entity.getFontName(), entity.getCharset(),
                    font.getFontProgram().getOs2Table() == null ? null : font.getFontProgram().getOs2Table().getPanose(),
                    entity.getPitchAndFamily() & 0xFF,
                    getHalfValue(font.getStyleFlags()), embedAtom.getFontData(), ((entity.getSubsetted() & 0x01) != 0),
                    loadState.getPresentation().getLoadOptions());
            return true;
        }

        return false;
    }

    private Font2 readFont(byte[] fontData) {
        LoadOptions loadFlags = loadState.getPresentation().getLoadOptions();

        Font2 font;
        FontFaceInfo face = new FontFaceInfo(0, "fntdata", new ByteSlice(fontData));
        try {
            font = Font2.load(face);
        } catch (FontException ex) {
            if (loadFlags != null) {
                loadFlags.sendWarning(StringHelper.format("Font could not be loaded: {0}", ex.getMessage()), 1);
            }

            font = null;
        }

        return font;
    }

    private int getHalfValue(int value) {
        return value >> 1;
    }

    private void loadTextStyles() {
        StyleLinkNode rootNode = null;
        List<TextMasterStyleAtom> levels = loadState.getDocumentContainer().getEnvironment().getTextStyleLevels();

        for (int i = 0; i < 9; i++) {
            if (i != 3) {
                TextMasterStyleAtom levelAtom = null;

                Iterator<TextMasterStyleAtom> iterator = levels.iterator();
                try {
                    while (iterator.hasNext()) {
                        TextMasterStyleAtom level = iterator.next();
                        if (level.getHeader().getInstance() == i) {
                            levelAtom = level;
                            break;
                        }
                    }
                } finally {
                    if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }

                if (levelAtom == null) {
                    levelAtom = new TextMasterStyleAtom(i);
                }
                StyleLinkNode node = new StyleLinkNode(levelAtom, loadState);

                if (i == 4) {
                    rootNode = node;
                    rootNode.setTextStyle((TextStyleImpl) presentation.getDefaultTextStyle());
                }
            }
        }

        TextStyleRecord textRecord = loadState.getDocumentContainer().getEnvironment().getTextStyleRecord();
        if (textRecord == null) {
            textRecord = new TextStyleRecord();
            textRecord.initDefaults();
        }

        TextRulerAtom rulerAtom = loadState.getDocumentContainer().getEnvironment().getTextRuler();
        if (rulerAtom == null) {
            rulerAtom = new TextRulerAtom();
            rulerAtom.initDefaults();
        }

        if (rootNode == null) {
            throw new NullReferenceException("TextStyle couldn't be empty.");
        }

        rootNode.propagate();
        TextStyleApplier.applyLevelStyle(0, rulerAtom.getRuler(), null, textRecord.getCharFormat(), rootNode);
        rootNode.ensureTextStyle();

        DefaultStylesContainer defaultsStylecontainer = loadState.getDocumentContainer().getEnvironment()
                .getDefaultStyles();
        if (defaultsStylecontainer != null) {
            LanguageInfoAtom info = defaultsStylecontainer.getLanguageInfo();
            IPortionFormat defaultPortion = presentation.getDefaultTextStyle().getDefaultParagraphFormat()
                    .getDefaultPortionFormat();

            if (info.getLanguage().hasValue()) {
                defaultPortion.setLanguageId(
                        TextFormatMapper.languageTagFromId(info.getLanguage().getValue()));
            }

            if (info.getAlternativeLanguage().hasValue() &&
                    (info.getAlternativeLanguage().getValue() & 0xFFFF)
                            != 0) {
                defaultPortion.setAlternativeLanguageId(
                        TextFormatMapper.languageTagFromId(info.getAlternativeLanguage().getValue()));
            }
        }
    }

    private void loadPictures() {
        loadState.getPictures();

        PackagedPartsAtom packageParts = loadState.getDocumentContainer().getPackagedParts();
        if (packageParts == null) {
            return;
        }

        PackageParts parts = null;
        try {
            parts = new PackageParts(new MemoryStream(packageParts.getBytes()), new CancelToken() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(loadState.getInterruptionToken())
                            + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }

                @Override
                public void checkCancellation() {
                    loadState.getInterruptionToken().throwIfInterruptionRequested();
                }
            });
        } catch (DocumentException e) {
            parts = null;
        }

        if (parts == null || parts.getAppPropertiesPart() == null) {
            return;
        }

        PackageItem tableStylesPart = parts.getAppPropertiesPart();
        new TableStyleListBlock(tableStylesPart, loadState.getSlideData())
                .readTableStyles(presentation.getPresentationData().getTableStyles());
    }

    // Splits the hyperlink texts of the document summary into the target and location atoms
    private void loadHyperlinkTargets() {
        ExternalObjectList externalObjects = loadState.getDocumentContainer().getExternalObjectList();
        NameRecordList linkInfo = loadState.getSummaryProperties().getHyperlinks();
        if (externalObjects != null && linkInfo != null && linkInfo.getEntries().size() > 0) {
            int infoIndex = 0;
            for (int i = 0; i < externalObjects.getChildren().size(); i++) {
                ExHyperlinkContainer link = TypeCasts.<ExHyperlinkContainer>cast(
                        externalObjects.getChildren().get_Item(i), ExHyperlinkContainer.class);
                if (link != null) {
                    if (linkInfo.getEntries().size() > infoIndex) {
                        NameRecord entry = linkInfo.getEntries().get_Item(infoIndex);
                        if (entry.getKind() == 1) {
                            int hashIndex = StringHelper.indexOf(entry.getName(), '#');
                            if (hashIndex >= 0 && StringHelper.lastIndexOf(entry.getName(), ',') < hashIndex) {
                                if (link.getLocationAtom() != null) {
                                    link.getChildren().removeItem(link.getLocationAtom());
                                }
                                link.getChildren().addItem(new CStringAtom(
                                        StringHelper.substringFrom(entry.getName(), hashIndex + 1), (short) 3));

                                if (link.getTargetAtom() != null) {
                                    link.getChildren().removeItem(link.getTargetAtom());
                                }
                                link.getChildren().addItem(new CStringAtom(
                                        StringHelper.substring(entry.getName(), 0, hashIndex), (short) 1));
                            } else {
                                if (link.getLocationAtom() != null) {
                                    link.getChildren().removeItem(link.getLocationAtom());
                                }
                                link.getChildren().addItem(new CStringAtom(entry.getName(), (short) 3));
                            }
                        } else if (entry.getKind() == 2 && link.getTargetAtom() == null) {
                            link.getChildren().addItem(new CStringAtom(entry.getName(), (short) 1));
                        }
                    }

                    infoIndex++;
                }
            }
        }
    }

    private void loadNotesMaster() {
        long notesMasterId = loadState.getDocumentContainer().getDocumentAtom().getNotesMasterId();
        if ((NotesMasterContainer) loadState.getDocumentTree().getPersistObject(notesMasterId) == null) {
            return;
        }

        SlidePersistAtom persistAtom = new SlidePersistAtom(null);
        persistAtom.setPersistId(notesMasterId);
        persistAtom.setSlideId(1L);
        persistAtom.setReader(loadState.getRecordReader());
        MasterNotesSlideSerializer.writeMasterNotesSlide(new SlideLoader(persistAtom, loadState));
    }

    private void loadHandoutMaster() {
        long handoutMasterId = loadState.getDocumentContainer().getDocumentAtom().getHandoutMasterId();
        if ((HandoutContainer) loadState.getDocumentTree().getPersistObject(handoutMasterId) == null) {
            return;
        }

        SlidePersistAtom persistAtom = new SlidePersistAtom(null);
        persistAtom.setPersistId(handoutMasterId);
        persistAtom.setSlideId(2L);
        persistAtom.setReader(loadState.getRecordReader());
        HandoutMasterReader.read(new SlideLoader(persistAtom, loadState));
    }

    // Adds a shared entry (key -1) to every master group that has none yet
    private void linkMasterGroups(List<SlideLoader> list) {
        Iterator iterator = loadState.getLayers().iterator();
        try {
            while (iterator.hasNext()) {
                SlideLoadContext.ShapeIndex group = (SlideLoadContext.ShapeIndex) ((KeyValuePair) iterator.next())
                        .getValue();
                SlideLoader groupEntry;
                if (group.getShapes().containsKey(-1)) {
                    groupEntry = group.getShapes().get_Item(-1);
                    Iterator memberIterator = group.getShapes().iterator();
                    try {
                        while (memberIterator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) memberIterator.next();
                            if (((Integer) pair.getKey()).intValue() < 0) {
                                continue;
                            }

                            SlideIdRef slideAtom = TypeCasts.<SlideIdRef>cast(((SlideLoader) pair.getValue()).getSlideRecord(),
                                    SlideIdRef.class);
                        }
                    } finally {
                        if (TypeCasts.implementsInterface(memberIterator, IDisposable.class)) {
                            ((IDisposable) memberIterator).dispose();
                        }
                    }
                } else {
                    groupEntry = new SlideLoader(group.getShapes().getValues().get_Item(0)
                            .getSlidePersistAtom(), loadState);
                    groupEntry.setOverridden(true);
                    group.getShapes().addItem(Integer.valueOf(-1), groupEntry);
                    list.addItem(groupEntry);
                }

                groupEntry.linkSlides(group.getShapes());
            }
        } finally {
            if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private void loadMasters() {
        List masterAtoms = loadState.getDocumentContainer().getMasterList().getAtomGroup().getTextAtoms();
        List<SlideLoader> entries = new List<SlideLoader>();
        Iterator iterator = masterAtoms.iterator();
        try {
            while (iterator.hasNext()) {
                SlidePersistAtom persistAtom = (SlidePersistAtom) iterator.next();
                entries.addItem(new SlideLoader(persistAtom, loadState));
            }
        } finally {
            if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        linkMasterGroups(entries);

        List<SlideLoader> masters = new List<SlideLoader>();
        List<SlideLoader> layouts = new List<SlideLoader>();
        Iterator<SlideLoader> entryIterator = entries.iterator();
        try {
            while (entryIterator.hasNext()) {
                SlideLoader entry = entryIterator.next();
                entry.resolveRelations();
                switch (entry.getSlideType()) {
                    case 0:
                    case 1:
                        masters.addItem(entry);
                        continue;
                    case 3:
                        layouts.addItem(entry);
                        continue;
                    default:
                        continue;
                }
            }
        } finally {
            if (TypeCasts.implementsInterface(entryIterator, IDisposable.class)) {
                ((IDisposable) entryIterator).dispose();
            }
        }

        loadState.setCurrentShape(masters.get_Item(0));

        Iterator<SlideLoader> masterIterator = masters.iterator();
        try {
            while (masterIterator.hasNext()) {
                MasterSlideStyleWriter.writeMasterSlide(masterIterator.next());
            }
        } finally {
            if (TypeCasts.implementsInterface(masterIterator, IDisposable.class)) {
                ((IDisposable) masterIterator).dispose();
            }
        }

        Iterator<SlideLoader> layoutIterator = layouts.iterator();
        try {
            while (layoutIterator.hasNext()) {
                SlideLayoutHelper.applyTitleLayout(layoutIterator.next());
            }
        } finally {
            if (TypeCasts.implementsInterface(layoutIterator, IDisposable.class)) {
                ((IDisposable) layoutIterator).dispose();
            }
        }

        SlideLayoutHelper.synchronizeMasterLayouts(loadState);

        if (presentation.getMasters().size() > 0) {
            presentation.applyOverrideTheme(((MasterThemeManager) masters.get_Item(0).getSlideSupportInfo()
                    .getThemeManager()).getOverrideTheme());
        }
    }

    private void loadSlides() {
        if (loadState.getDocumentContainer().getSlideList() == null) {
            return;
        }

        List slideAtoms = loadState.getDocumentContainer().getSlideList().getAtomGroup().getTextAtoms();
        boolean isFirst = true;
        Iterator iterator = slideAtoms.iterator();
        try {
            while (iterator.hasNext()) {
                SlidePersistAtom persistAtom = (SlidePersistAtom) iterator.next();
                SlideLoader entry = new SlideLoader(persistAtom, loadState);
                if (isFirst) {
                    isFirst = false;
                    entry.setRenderable(true);
                }

                SlideStateApplier.applySlide(entry);
            }
        } finally {
            if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        presentation.getPresentationData().finishSlides();
    }

    private void loadNotesSlides() {
        if (loadState.getDocumentContainer().getNotesList() == null) {
            return;
        }

        List notesAtoms = loadState.getDocumentContainer().getNotesList().getAtomGroup().getTextAtoms();
        if (notesAtoms == null) {
            return;
        }

        Iterator iterator = notesAtoms.iterator();
        try {
            while (iterator.hasNext()) {
                SlidePersistAtom persistAtom = (SlidePersistAtom) iterator.next();
                try {
                    SlideLoader entry = new SlideLoader(persistAtom, loadState);
                    if ((((SlideRefAtom) entry.getSlideRecord()).getSlideId() & 0xFFFFFFFFL) < 1L) {
                        continue;
                    }

                    NotesSlideSerializer.writeNotesSlide(entry);
                } catch (RuntimeException e) {
                    if (!TypeCasts.isInstance(e, ArgumentOutOfRangeException.class)) {
                        throw e;
                    }
                }
            }
        } finally {
            if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private void applyMasterHeaderFooter(SlideLoadContext context, HeadersFootersContainer headersFooters) {
        SlideLoader master = context.getCurrentShape();
        if (master != null) {
            HeadersFootersAtom flags = headersFooters.getFlags();
            MasterHeaderFooterState state = ((MasterSlide) master.getSlide()).getInternalData()
                    .getHeaderFooterState();
            state.setFooterVisible(flags.hasFooter());
            state.setDateTimeVisible(flags.hasDate()
                    && (!flags.hasUserDate() || !StringHelper.isNullOrEmpty(headersFooters.getUserDateText())));
            state.setSlideNumberVisible(flags.hasSlideNumber());
            state.setHeaderVisible(flags.hasHeader());
            state.setUserDateVisible(flags.hasUserDate());
            state.setDateText(headersFooters.getUserDateText());
            state.setFooterText(headersFooters.getFooterText());
        }
    }

    private void loadHeaderFooter() {
        PresentationHeaderFooterManager headerFooterManager =
                presentation.getHeaderFooterManager();
        HeadersFootersContainer slideHeadersFooters = loadState.getDocumentContainer().getSlideHeadersFooters();
        if (slideHeadersFooters != null) {
            HeadersFootersAtom flags = slideHeadersFooters.getFlags();
            applyMasterHeaderFooter(loadState, slideHeadersFooters);

            if (flags.hasDate() && flags.hasUserDate()) {
                headerFooterManager.setSlidePlaceholderText((byte) 4, slideHeadersFooters.getUserDateText(), true);
            }

            if (flags.hasFooter()) {
                boolean isEmpty = StringHelper.isNullOrEmpty(slideHeadersFooters.getFooterText());
                headerFooterManager.setSlidePlaceholderText((byte) 6, slideHeadersFooters.getFooterText(), isEmpty);
            }
        }

        Iterator iterator = loadState.getShapesById().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                SlideLoader entry = (SlideLoader) iterator.next();
                if (entry.getSlideType() != 4) {
                    continue;
                }

                Slide slide = (Slide) entry.getSlide();
                HeadersFootersContainer slideHf = entry.getSlideContainer().getHeadersFooters();
                if (!(((SlideIdRef) entry.getSlideRecord()).getGeometry() == 0
                        & loadState.getDocumentContainer().getDocumentAtom().isTitleHeaderFooterOmitted())) {
                    if (slideHf != null) {
                        HeadersFootersAtom slideFlags = slideHf.getFlags();
                        SlideHeaderFooterManager manager = slide.getHeaderFooterManager();
                        boolean dateVisible = slideFlags.hasDate();
                        manager.setDateTimeVisibility(dateVisible);
                        if (dateVisible) {
                            if (slideFlags.hasUserDate()) {
                                manager.setDateTimeText(slideHf.getUserDateText());
                            } else {
                                AutoShape shape = TypeCasts.<AutoShape>cast(slide.findShapeByType((byte) 4),
                                        AutoShape.class);
                                if (shape != null) {
                                    Portion portion = (Portion) shape.addTextFrame(DateTime.now().toDefaultString())
                                            .getParagraphs().get_Item(0).getPortions().get_Item(0);
                                    portion.addField(PptRecordMapper.createDateTimeField(slideFlags.getDateFormatId(),
                                            TextFormatMapper.languageIdFromTag(portion.getPortionFormat().getLanguageId())
                                                    .getValueOrDefault(0)));
                                }
                            }
                        }

                        manager.setSlideNumberVisibility(slideFlags.hasSlideNumber());
                        if (slideFlags.hasSlideNumber()) {
                            manager.setSlideNumberText(Int32Helper.toString(entry.getSlideCount() + 1,
                                    CultureInfo.getInvariantCulture()));
                        }

                        manager.setFooterVisibility(slideFlags.hasFooter());
                        if (slideFlags.hasFooter()) {
                            manager.setFooterText(slideHf.getFooterText());
                        }

                        continue;
                    }

                    if (slideHeadersFooters != null) {
                        HeadersFootersAtom masterFlags = slideHeadersFooters.getFlags();
                        if (masterFlags.hasDate()) {
                            slide.getHeaderFooterManager().setDateTimeVisibility(true);
                        }

                        if (masterFlags.hasSlideNumber()) {
                            slide.getHeaderFooterManager().setSlideNumberVisibility(true);
                        }

                        if (masterFlags.hasFooter()) {
                            slide.getHeaderFooterManager().setFooterVisibility(true);
                        }
                    }
                }
            }
        } finally {
            if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        HeadersFootersContainer notesHeadersFooters = loadState.getDocumentContainer().getNotesHeadersFooters();
        if (notesHeadersFooters != null) {
            HeadersFootersAtom notesFlags = notesHeadersFooters.getFlags();
            MasterNotesSlide masterNotesSlide = (MasterNotesSlide) presentation.getMasterNotesSlideManager()
                    .getMasterNotesSlide();
            if (masterNotesSlide != null) {
                HeaderFooterElement visibility = new HeaderFooterElement();
                if (notesFlags.hasHeader()) {
                    headerFooterManager.setNotesPlaceholderVisibility((byte) 7, true, true);
                    headerFooterManager.setNotesPlaceholderText((byte) 7, notesHeadersFooters.getHeaderText(), false);
                } else {
                    visibility.setShowHdr(false);
                }

                if (notesFlags.hasDate()) {
                    headerFooterManager.setNotesPlaceholderVisibility((byte) 4, true, true);
                    if (notesFlags.hasUserDate()) {
                        headerFooterManager.setNotesPlaceholderText((byte) 4, notesHeadersFooters.getUserDateText(),
                                true);
                    }
                } else {
                    visibility.setShowDt(false);
                }

                if (notesFlags.hasFooter()) {
                    headerFooterManager.setNotesPlaceholderVisibility((byte) 6, true, true);
                    headerFooterManager.setNotesPlaceholderText((byte) 6, notesHeadersFooters.getFooterText(), false);
                } else {
                    visibility.setShowFtr(false);
                }

                if (!notesFlags.hasSlideNumber()) {
                    boolean hasNotesSlide = false;
                    for (int i = 0; i < presentation.getSlides().size(); i++) {
                        if (presentation.getSlides().get_Item(i).getNotesSlideManager().getNotesSlide() != null) {
                            hasNotesSlide = true;
                            break;
                        }
                    }

                    if (!hasNotesSlide) {
                        headerFooterManager.setNotesPlaceholderVisibility((byte) 5, true, true);
                    }
                } else {
                    headerFooterManager.setNotesPlaceholderVisibility((byte) 5, true, true);
                }

                if (notesFlags.hasHeader() || notesFlags.hasDate() || notesFlags.hasFooter()
                        || notesFlags.hasSlideNumber()) {
                    masterNotesSlide.getMasterSettings().setHeaderFooter(visibility);
                }
            }
        }
    }

    private void loadVbaProject() {
        if (loadState.getDocumentContainer().getViewContainer() != null
                && loadState.getDocumentContainer().getViewContainer().getVbaInfo() != null) {
            Presentation targetPresentation = loadState.getPresentation();
            ExOleObjStg storage = TypeCasts.<ExOleObjStg>cast(loadState.getDocumentTree()
                            .getPersistObject(loadState.getDocumentContainer().getViewContainer().getVbaInfo()
                                    .getVbaAtom().getPersistIdRef()),
                    ExOleObjStg.class);
            if (storage != null) {
                MemoryStream stream = new MemoryStream(storage.getData());
                try {
                    CompoundDocument fileSystem = openFileSystem(stream);
                    targetPresentation.setVbaProjectReader(new VbaProjectReader(fileSystem));
                    targetPresentation.setVbaProject(new VbaProject(targetPresentation.getVbaProjectReader()));
                    targetPresentation.getPresentationData().setVbaProjectData(storage.getData());
                    targetPresentation.getPptLoadInfo().setVbaSignature(targetPresentation.getVbaProject());
                    targetPresentation.getPptLoadInfo().setVbaProjectData(storage.getData());
                    targetPresentation.getPresentationData()
                            .setVbaProjectInfo(targetPresentation.getVbaProject().getProjectData());
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            }
        }
    }

    private void loadCommentAuthors(TagList extendedInfo) {
        if (extendedInfo.getCommentAuthorList() != null) {
            for (CommentAuthorRecord authorRecord : extendedInfo.getCommentAuthorList().getAuthors()) {
                if (presentation.getCommentAuthors().findByName(authorRecord.getName()).length == 0) {
                    CommentAuthor author = (CommentAuthor) presentation.getCommentAuthors()
                            .addAuthor(authorRecord.getName(), StringHelper.EMPTY);
                    if (authorRecord.getAuthorAtom() != null) {
                        author.getCommentAuthorInfo().setColorIndex(authorRecord.getAuthorAtom().getColorIndex());
                    }
                }
            }
        }
    }

    private void loadDocumentSettings() {
        PresentationSettingsData settings = presentation.getPresentationSettings();
        DocumentSettingsContainer container = loadState.getDocumentTree().getSettingsContainer();
        settings.setPenColor(container.getSlideShowSettings().getPenColor().toArgb());
        settings.setLoop(container.getSlideShowSettings().isLoop());
        settings.setUseTimings(container.getSlideShowSettings().isUseTimings());
        settings.setNarrationShown(container.getSlideShowSettings().isNarrationShown());
        settings.setPrintColorMode(container.getPrintSettings().getColorMode());
        settings.setPrintHiddenSlides(container.getPrintSettings().isHiddenSlidesPrinted());
        if (container.getNamedShowSettings() != null) {
            settings.setCustomShowName(container.getNamedShowSettings().getName());
        }

        settings.setPrintFrameSlides(container.getOutlineSettings().getAtom().isFrameSlides());
        settings.setPrintComments(container.getOutlineSettings().getAtom().isCommentsPrinted());
        settings.setPrintScaleToFit(container.getOutlineSettings().getAtom().isScaleToFit());
        settings.setHandoutOrder(container.getOutlineSettings().getAtom().getHandoutOrder());

        if (container.getExtendedSettings() != null) {
            settings.setGridSpacingX(container.getExtendedSettings().getGridSpacingX());
            settings.setGridSpacingY(container.getExtendedSettings().getGridSpacingY());
            settings.setSnapToGrid(container.getExtendedSettings().isSnapToGrid());
            settings.setSnapToShape(container.getExtendedSettings().isSnapToShape());
            settings.setGridVisible(container.getExtendedSettings().isGridVisible());
            settings.setGuidesVisible(container.getExtendedSettings().isGuidesVisible());
        }

        if (container.getExtendedSettings() != null && container.getExtendedSettings().getExtensionSettings() != null) {
            if (container.getExtendedSettings().getExtensionSettings().getPhotoAlbumSettings() != null) {
                settings.setPhotoAlbumBlackAndWhite(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().isBlackAndWhite());
                settings.setPhotoAlbumCaptionsBelow(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().hasCaptionsBelow());
                settings.setPhotoAlbumLayout(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().getLayout());
                settings.setPhotoAlbumFrameShape(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().getFrameShape());
                settings.setPhotoAlbumPictureStyle(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().getPictureStyle());
                settings.setPhotoAlbumThemePath(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().getThemePath());
                settings.setPhotoAlbumTextBoxAdded(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().isTextBoxAdded());
                settings.setPhotoAlbumOrder(container.getExtendedSettings().getExtensionSettings()
                        .getPhotoAlbumSettings().getOrder());
            }

            if (container.getExtendedSettings().getExtensionSettings().getHtmlPublishSettings() != null) {
                settings.getHtmlPublishOptions().copyFrom(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings());
                settings.setHtmlPageTitle(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getPageTitle());
                settings.setHtmlEmail(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getEmail());
                settings.setHtmlHomePage(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getHomePage());
                settings.setHtmlFileName(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getFileName());
                settings.setHtmlNavigationShown(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().isNavigationShown());
                settings.setHtmlSpeakerNotesShown(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().isSpeakerNotesShown());
                settings.setHtmlAnimationsShown(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().isAnimationsShown());
                settings.setHtmlScreenSize(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getScreenSize());
                settings.setHtmlColorScheme(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getColorScheme());
                settings.setHtmlTargetBrowser(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getTargetBrowser());
                settings.setHtmlImageFormat(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getImageFormat());
                settings.setHtmlResizeGraphics(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().isResizeGraphics());
                settings.setHtmlEncoding(container.getExtendedSettings().getExtensionSettings()
                        .getHtmlPublishSettings().getEncoding());
            }

            if (container.getExtendedSettings().getExtensionSettings().getSmartTagSettings() != null) {
                settings.setTagNamespaceUri(container.getExtendedSettings().getExtensionSettings()
                        .getSmartTagSettings().getNamespaceUri());
                settings.setTagName(container.getExtendedSettings().getExtensionSettings()
                        .getSmartTagSettings().getTagName());
            }

            if (container.getExtendedSettings().getExtensionSettings().getCompatibilitySettings() != null) {
                settings.setCompatibilityVersion(container.getExtendedSettings().getExtensionSettings()
                        .getCompatibilitySettings().getVersion());
            }
        }

        settings.setShowType(container.getShowType());
        settings.setAdvanceMode(container.getAdvanceMode());
        settings.setFirstSlide(container.getFirstSlide());
        settings.setLastSlide(container.getLastSlide());
    }

    private void loadRemainingParts() {
        loadSlideIdList();
        resolveHyperlinks();
    }

    private void loadSlideIdList() {
        try {
            SortedList<Long, String> activeSlideIds = new SortedList<Long, String>();

            DataTableLayouter document = loadState.getDocumentTree();
            for (int i = 0; i < document.getRecords().size(); i++) {
                SlideContainer entry = TypeCasts.<SlideContainer>cast(document.getRecords().get_Item(i),
                        SlideContainer.class);
                if (entry != null) {
                    EntryCollection prop = TypeCasts
                            .<EntryCollection>cast(entry.getProperty(0x040C), EntryCollection.class);
                    if (prop != null) {
                        activeSlideIds.set_Item((long) (prop.getRoot().getSummaryProperty().getInstance() & 0xFFFF), null);
                    }
                }
            }

            DrawingGroupAtom idList = loadState.getDocumentContainer().getDrawingGroup().getContainer().getDrawingGroup();
            idList.setRecordCount(activeSlideIds.size() & 0xFFFFFFFFL);

            for (int i = 0; i < idList.getRecords().size(); i++) {
                DrawingRecord idEntry = TypeCasts.<DrawingRecord>cast(idList.getRecords().get_Item(i),
                        DrawingRecord.class);
                if (idEntry != null) {
                    if ((idEntry.getDrawingId() & 0xFFFFFFFFL) != 0 && !activeSlideIds.containsKey(idEntry.getDrawingId())) {
                        idEntry.setDrawingId(0L);
                    }
                }
            }
        } catch (RuntimeException e) {
            ExceptionLogger.logException(e);
        }
    }

    private void resolveHyperlinks() {
        for (int i = 0; i < loadState.getHyperlinks().size(); i++) {
            Hyperlink hyperlink = loadState.getHyperlinks().get_Item(i);
            if (hyperlink.getAddress() != null && hyperlink.getAddress().length() > 0) {
                String link = hyperlink.getAddress().charAt(0) == '#'
                        ? StringHelper.substring(hyperlink.getAddress(), 1, hyperlink.getAddress().length() - 1)
                        : hyperlink.getAddress();

                int index = 0;
                for (index = 0;
                     index < link.length() && link.charAt(index) >= '0' && link.charAt(index) <= '9'; index++) {
                }

                String strArg0 = link;
                IBaseSlide slide;

                if (index < strArg0.length()) {
                    String numberText = StringHelper.substring(strArg0, 0, index);
                    if (link.charAt(index) == '.') {
                        if (Int32Helper.parse(numberText) > presentation.getSlides().size()) {
                            slide = null;
                        } else {
                            slide = (BaseSlide) presentation.getSlides().get_Item(Int32Helper.parse(numberText) - 1);
                        }
                    } else {
                        long[] outNum = new long[1];
                        outNum[0] = 0;

                        boolean parseFailed = !UInt32.tryParse(numberText, outNum);
                        long num = outNum[0];
                        if (parseFailed) {
                            slide = null;
                        } else {
                            slide = loadState.getSlideById(UInt32.parse(numberText));
                            if (slide == null) {
                                int finalIndex = 0;
                                for (finalIndex = index + 1; finalIndex < link.length()
                                        && link.charAt(finalIndex) >= '0' && link.charAt(finalIndex) <= '9';
                                     finalIndex++) {
                                }

                                String substring = link;
                                int startIndex = index + 1;
                                if (finalIndex < substring.length() && finalIndex - startIndex > 0) {
                                    int number = Int32Helper.parse(
                                            StringHelper.substring(substring, startIndex, finalIndex - startIndex));

                                    if (number > 0 && number <= presentation.getSlides().size()) {
                                        slide = (BaseSlide) presentation.getSlides().get_Item(number - 1);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    slide = strArg0.length() == 0 ? null : loadState.getSlideById(UInt32.parse(strArg0));
                }

                if (slide != null) {
                    hyperlink.setAddress(null);
                } else if (StringHelper.equalsCurrent(hyperlink.getAddress(), "#")) {
                    hyperlink.setAddress(null);
                    hyperlink.setNoAction(true);
                }

                hyperlink.getSlideTarget().setSlide((ISlide) slide);
            }
        }
    }
}
