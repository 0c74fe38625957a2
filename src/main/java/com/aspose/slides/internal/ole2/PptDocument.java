package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ILoadOptions;
import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;
import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.LoadOptions;
import com.aspose.slides.PptCorruptFileException;
import com.aspose.slides.PptException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.PptUnsupportedFormatException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.markup.ByteConverter;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.common.SignatureWarningInfo;
import com.aspose.slides.internal.common.WarningInfoException;
import com.aspose.slides.internal.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.StorageEntry;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.records.DocumentEncryptor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Presents the loaded or created PowerPoint 97 binary presentation stored in a compound file structure.
 */
public final class PptDocument {
    private byte[] summaryInformation;

    /**
     * Gets or sets the SummaryInfromation property set stream.
     */
    public final byte[] getSummaryInformation() {
        return summaryInformation;
    }

    /**
     * Gets or sets the SummaryInfromation property set stream.
     */
    public final void setSummaryInformation(byte[] value) {
        summaryInformation = value;
    }

    private byte[] documentSummaryInformation;

    /**
     * Gets or sets the DocumentSummaryInfromation property set stream.
     */
    public final byte[] getDocumentSummaryInformation() {
        return documentSummaryInformation;
    }

    /**
     * Gets or sets the DocumentSummaryInfromation property set stream.
     */
    public final void setDocumentSummaryInformation(byte[] value) {
        documentSummaryInformation = value;
    }

    private PictureStore pictureStore;

    /**
     * Gets all pictures of the presentation.
     */
    public final PictureStore getPictureStore() {
        return pictureStore;
    }

    private CurrentUser currentUser;

    /**
     * Gets the Current User record.
     */
    public final CurrentUser getCurrentUser() {
        return currentUser;
    }

    private DataTableLayouter records;

    /**
     * Gets the document records.
     */
    public final DataTableLayouter getRecords() {
        return records;
    }

    /**
     * Checks whether the processed file is password protected.
     * 
     * @return `true` if there is password protection; `false` otherwise.
     */
    public static boolean isPasswordProtected(CompoundDocument fileSystem) {
        final CurrentUserAtom userEditRef = CurrentUserAtom.read(fileSystem);
        DirectoryEntry de = fileSystem.getRoot().findChild("PowerPoint Document");
        byte[] buffer = ((GrowableByteBuffer)de).getBuffer();
        MemoryStream stream = new MemoryStream(buffer);
        DataTableLayouter layouter = new DataTableLayouter();
        UserEditAtom atom = (UserEditAtom)readRecord(stream, userEditRef.getCurrentEditOffset() & 0xFFFFFFFFL, layouter);

        PersistDirectoryAtom pd = (PersistDirectoryAtom)readRecord(stream, atom.getPersistDirectoryOffset(), layouter);
        for (PersistDirectoryEntry persistEntry : pd.getEntries()) {
            long typeOffset = (persistEntry.getOffset() & 0xFFFFFFFFL) + 2L;
            if (typeOffset + 2L > buffer.length)
                continue;
            int type = 0;
            type = ByteConverter.readUShort(buffer, (int)typeOffset);
            type &= 0xFFFF;
            // CryptSession10Container record type
            if (type == 12052) 
                return true;

        }
        return false;
    }

    // Saves ppt files.
	public final void save(CompoundDocument fileSystem) {
        updatePersistPointers();
        writePictures(fileSystem);
        writePowerPointDocument(fileSystem);
        writeSummaryInformation(fileSystem);
        writeCurrentUser(fileSystem);
    }

    private void updatePersistPointers() {
        getRecords().rebuildPersistDirectory();
        long previousOffset = getRecords().getOffset();
        getRecords().getHeader().setOffset(0L);
        getRecords().getHeader().setCount(getRecords().getCount());
        getRecords().getHeader().setEndOffset(previousOffset & 0xFFFFFFFFL);
        getCurrentUser().getAtom().setCurrentEditOffset(getRecords().getLastOffset()
                & 0xFFFFFFFFL);
    }

    private void writePictures(CompoundDocument fileSystem) {
        if (pictureStore.getPictures().size() > 0) {
            byte[] data8 = new byte[pictureStore.getSize()];
            MemoryStream writer = new MemoryStream(data8);
            BinaryWriter bw = new BinaryWriter(writer);
            for (int n = 0; n < pictureStore.getPictures().size(); n++) {
                pictureStore.getPicture(n).write(bw);
            }
            GrowableByteBuffer dir = new GrowableByteBuffer("Pictures");
            dir.write(data8);
            fileSystem.getRoot().addChild(dir);
        }
    }
    
    private void writePowerPointDocument(CompoundDocument fileSystem) {
        int offsetPos = 0;
        byte[] data7 = new byte[records.getSize()];
        MemoryStream writer = new MemoryStream(data7);
        BinaryWriter bw = new BinaryWriter(writer);
        records.write(bw);
        offsetPos = (int)bw.getBaseStream().getPosition();
        for (int n = offsetPos; n < data7.length; n++) {
            data7[n] = 0;
        }
        GrowableByteBuffer de = new GrowableByteBuffer("PowerPoint Document");
        de.write(data7);
        fileSystem.getRoot().addChild(de);
    }

    private void writeSummaryInformation(CompoundDocument fileSystem) {
        if (summaryInformation != null) {
            GrowableByteBuffer de = new GrowableByteBuffer("\u0005SummaryInformation");
            de.write(summaryInformation);
            fileSystem.getRoot().addChild(de);
        }

        if (documentSummaryInformation != null) {
            GrowableByteBuffer de = new GrowableByteBuffer("\u0005DocumentSummaryInformation");
            de.write(documentSummaryInformation);
            fileSystem.getRoot().addChild(de);
        }
    }

    private void writeCurrentUser(CompoundDocument fileSystem) {
        // The atom writes the user name in UTF-16 itself, and its size counts it.
        byte[] data = new byte[currentUser.getAtom().getSize() + 8];
        MemoryStream writer = new MemoryStream(data);
        BinaryWriter bw = new BinaryWriter(writer);
        currentUser.getAtom().write(bw);
        GrowableByteBuffer de = new GrowableByteBuffer("Current User");
        de.write(data);
        fileSystem.getRoot().addChild(de);
    }

    public PptDocument() {
        records = new DataTableLayouter();
        records.setStored(true);
        pictureStore = new PictureStore();
        currentUser = new CurrentUser();
        encrypted = false;
    }

    /**
     * Initializes a new instance of the {@link PptDocument} class of the specified file system and load options.
     * 
     * @param fileSystem The file system.
     * @param options The load options.
     */
    public PptDocument(CompoundDocument fileSystem, ILoadOptions options) {
        boolean[] tempVar_encrypted = {encrypted};
        validateFormat(fileSystem, options, tempVar_encrypted);
        encrypted = tempVar_encrypted[0] || DocumentEncryptor.isEncrypted(fileSystem);

        if (isEncrypted() && options != null && !options.getOnlyLoadDocumentProperties()) {
            // Validated above: the password is there. A wrong one raises InvalidPasswordException.
            DocumentEncryptor.decrypt(fileSystem, getPassword(options));
            encrypted = false;
        }

        GrowableByteBuffer summaryEntry = (GrowableByteBuffer)fileSystem.getRoot().findChild(
            "\u0005SummaryInformation");
        if (summaryEntry != null) {
            summaryInformation = summaryEntry.getBuffer();
        }
        GrowableByteBuffer documentSummaryEntry = (GrowableByteBuffer)fileSystem.getRoot().findChild(
            "\u0005DocumentSummaryInformation");
        if (documentSummaryEntry != null) {
            documentSummaryInformation = documentSummaryEntry.getBuffer();
        }

        if (isEncrypted())
            return;

        pictureStore = new PictureStore(fileSystem);

        removeSignatures(fileSystem, options);

        loadDocumentRecords(fileSystem);
        updateSlidePersistIds();
    }

    /**
     * Initializes a new instance of {@link PptDocument} class of the specified file system.
     * 
     * @param fileSystem The file system.
     */
    public PptDocument(CompoundDocument fileSystem) {
        this(fileSystem, null);
    }
    
    private static void validateFormat(CompoundDocument fileSystem, ILoadOptions options, boolean[] encrypted) {
        boolean isPpt95 = false;
        boolean isDoubleFormat = false;
        boolean[] tempVar_isDoubleFormat = new boolean[1];
        boolean[] tempVar_isPpt95 = new boolean[1];
        PptDocument.scanStorages(fileSystem, tempVar_isPpt95, tempVar_isDoubleFormat, encrypted);
        isPpt95 = tempVar_isPpt95[0];
        isDoubleFormat = tempVar_isDoubleFormat[0];

        if (isPpt95) // only 97+ format will be read
        {
            throw isDoubleFormat ? new PptUnsupportedFormatException(
                "Dual Microsoft PowerPoint 97-2002 and 95 presentation format is not supported.")
                : new PptUnsupportedFormatException(
                    "Microsoft PowerPoint 95 presentation format is not supported.");
        }

        if ((encrypted[0] || DocumentEncryptor.isEncrypted(fileSystem)) && options != null
            && !options.getOnlyLoadDocumentProperties() && StringHelper.isNullOrEmpty(getPassword(options))) {
            throw new InvalidPasswordException("The password could not be null or empty");
        }
    }

    private static String getPassword(ILoadOptions options) {
        return options instanceof LoadOptions ? ((LoadOptions)options).getPassword() : null;
    }

    /**
     * Checks whether the file system holds a PowerPoint 97 or later presentation: a "PowerPoint
     * Document" stream and a "Current User" stream, and no PowerPoint 95 storage.
     */
    public static boolean isValidFormat(CompoundDocument fileSystem) {
        if (!(fileSystem.getRoot().findChild("PowerPoint Document") instanceof GrowableByteBuffer)
            || fileSystem.getRoot().findChild("Current User") == null)
            return false;
        boolean[] isPpt95 = new boolean[1];
        boolean[] isDualFormat = new boolean[1];
        boolean[] encryptedSummary = new boolean[1];
        scanStorages(fileSystem, isPpt95, isDualFormat, encryptedSummary);
        return !isPpt95[0];
    }

    public static boolean hasEncryptedSummary(CompoundDocument fileSystem) {
        if (fileSystem == null)
            throw new ArgumentNullException("fileSystem");

        for (DirectoryEntry de : fileSystem.getRoot().getChildren()) {
            if ("EncryptedSummary".equals(de.getName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasEncryptionFlag(CompoundDocument fileSystem) {

        DirectoryEntry de = fileSystem.getRoot().findChild("PowerPoint Document");
        if (de == null) return false;

        boolean[] tempVar_encrypted = new boolean[1];
        tempVar_encrypted[0] = false;
        validateFormat(fileSystem, null, tempVar_encrypted);
        boolean encrypted = tempVar_encrypted[0];
        MemoryStream stream = new MemoryStream(((GrowableByteBuffer)de).getBuffer());
        try {
            CurrentUserAtom userEditRef = CurrentUserAtom.read(fileSystem);
            UserEditAtom userEditAtom = (UserEditAtom)readRecord(stream, userEditRef.getCurrentEditOffset() & 0xFFFFFFFFL, null);
            return (userEditAtom.getEncryptionFlags() & 0xFFFFFFFFL) != 0L;
        } finally {
            stream.dispose();
        }
    }

    public static void scanStorages(CompoundDocument fileSystem, boolean[] isPPt95Format, boolean[] isPowerPoint95DualFormat, boolean[] encryptedSummary) {
        isPPt95Format[0] = false;
        isPowerPoint95DualFormat[0] = false;
        encryptedSummary[0] = PptDocument.hasEncryptedSummary(fileSystem);

        for (DirectoryEntry de : fileSystem.getRoot().getChildren()) {
            if (de instanceof GrowableByteBuffer && "PersistentStorage Directory".equals(de.getName())) {
                isPPt95Format[0] = true;
            }
            if (de instanceof StorageEntry && "PP97_DUALSTORAGE".equals(de.getName())) {
                isPowerPoint95DualFormat[0] = true;
            }
        }
    }

    /**
     * Removes the signature streams, raising a warning through the load options first.
     * 
     * @param fileSystem The file system.
     * @param options The load options.
     */
    private void removeSignatures(CompoundDocument fileSystem, ILoadOptions options) {
        if (fileSystem.getRoot().findChild("_xmlsignatures") != null
            || fileSystem.getRoot().findChild("_signatures") != null) {

            if (options != null && options.getWarningCallback() != null)
                raiseWarning(options.getWarningCallback(), new SignatureWarningInfo());

            DirectoryEntry xmlSignaturesEntry = fileSystem.getRoot().findChild("_xmlsignatures");
            if (xmlSignaturesEntry != null) fileSystem.getRoot().removeChild(xmlSignaturesEntry);

            DirectoryEntry signaturesEntry = fileSystem.getRoot().findChild("_signatures");
            if (signaturesEntry != null) fileSystem.getRoot().removeChild(signaturesEntry);
        }
    }

    /**
     * Unpack and return with recordInfo by offset
     * 
     * @param stream The document stream.
     * @param offset The record offset.
     * @param owner The owner of the record.
     * @return The read record.
     */
    public static Node2 readRecord(MemoryStream stream, long offset, DataTableLayouter owner) {
        BinaryReader binaryReader = new BinaryReader(stream);
        binaryReader.getBaseStream().setPosition(offset);
        return RecordFactory.read(binaryReader, owner);
    }

    // Records of types 1000, 1006 and 1016 are always read; others only when reachable.
    private Node2 readOptionalRecord(ByteStream stream, long offset, boolean isReachable, DataTableLayouter owner) {
        stream.setPosition(offset);
        short version = ByteConverter.readShortFrom(stream);
        short type = ByteConverter.readShortFrom(stream);
        stream.setPosition(stream.getPosition() - 4);
        boolean canRead = type == 1000 || type == 1006 || type == 1016;
        if (canRead || isReachable) {
            return RecordFactory.readChild(new BinaryReader(stream), null, owner);
        }
        return null;
    }

    /**
     * Loads document records.
     * 
     * @param fileSystem The file system.
     */
    private void loadDocumentRecords(CompoundDocument fileSystem) {
        final CurrentUserAtom userEditRef = CurrentUserAtom.read(fileSystem);
        currentUser = new CurrentUser(userEditRef);
        records = new DataTableLayouter();

        final List<Node2> result = records.getRecords();

        try {
            DirectoryEntry de = fileSystem.getRoot().findChild("PowerPoint Document");
            MemoryStream stream = new MemoryStream(((GrowableByteBuffer)de).getBuffer());

            UserEditAtom currentUserEdit = (UserEditAtom)readRecord(stream, userEditRef.getCurrentEditOffset() & 0xFFFFFFFFL,
                this.records);
            PersistDirectoryAtom currentDirectory = (PersistDirectoryAtom)readRecord(stream,
                currentUserEdit.getPersistDirectoryOffset(), this.records);
            // Read record by PersistDirectory table
            SortedList<Long, Node2> records1 = new SortedList<Long, Node2>();
            final List<PersistDirectoryEntry> currentEntries = currentDirectory.getEntries();
            for (PersistDirectoryEntry persistEntry : currentEntries) {
                if (persistEntry.getOffset() == 0xFFFFFFFFL) {
                    continue;
                }
                Node2 record1 = readRecord(stream, persistEntry.getOffset() & 0xFFFFFFFFL, this.records);
                if (record1 instanceof PersistableRecord) {
                    ((PersistableRecord)record1).setPersistId(persistEntry.getPersistId());
                    persistEntry.setRecord((PersistableRecord)record1);
                }

                // Overwrite record.
                if (records1.containsKey(persistEntry.getPersistId())) {
                    records1.removeItemByKey(persistEntry.getPersistId());
                }
                records1.addItem(Long.valueOf(persistEntry.getPersistId()), record1);
            }
            ResultCollection result1 = (ResultCollection)records1.get_Item(currentUserEdit.getPersistId());

            // Read all previous versions of records
            Dictionary<Long, Long> stored = new Dictionary<Long, Long>();
            stored.set_Item(currentUserEdit.getPersistId(), 0L);

            for (Node2 rec : result1.getItems()) {
                if (rec instanceof SlideHeaderAtom) {
                    List<SlidePersistAtom> atoms = ((SlideHeaderAtom)rec).getAtomGroup().getTextAtoms();
                    if (atoms != null) {
                        for (SlidePersistAtom spa : atoms) {
                            stored.set_Item(spa.getPersistId(), 0L);
                        }
                    }
                }
            }

            UserEditAtom uea = currentUserEdit;
            while ((uea.getPreviousEditOffset() & 0xFFFFFFFFL) > 0L) // if previousEdit=0, then it's the end
            {
                UserEditAtom ueaPrev = (UserEditAtom)readRecord(stream, uea.getPreviousEditOffset() & 0xFFFFFFFFL,
                    this.records);
                // load user edit atom
                PersistDirectoryAtom pdPrev = (PersistDirectoryAtom)readRecord(stream,
                    ueaPrev.getPersistDirectoryOffset(), this.records);
                // read PersistDirectory
                for (PersistDirectoryEntry pe : pdPrev.getEntries())
                    if (currentDirectory.findEntry(pe.getPersistId()) == null) {
                        final boolean isReachable = stored.containsKey(pe.getPersistId());
                        Node2 record2 = readOptionalRecord(stream, pe.getOffset() & 0xFFFFFFFFL,
                            isReachable, this.records);
                        if (record2 != null && !(record2 instanceof UnknownRecord)) {
                            final PersistDirectoryEntry entry = new PersistDirectoryEntry(pe.getPersistId(),
                                pe.getOffset());
                            currentEntries.addItem(entry);
                            entry.setRecord((PersistableRecord)record2);
                            ((PersistableRecord)record2).setPersistId(pe.getPersistId());
                            records1.addItem(Long.valueOf(pe.getPersistId()), record2);
                        }
                    }

                if (uea.getPreviousEditOffset() == ueaPrev.getPreviousEditOffset())
                    throw new PptCorruptFileException();

                uea = ueaPrev;
            }

            for (KeyValuePair<Long, Node2> kvp : records1) {
                if (!(kvp.getValue() instanceof ResultCollection)
                    && !(kvp.getValue() instanceof MasterRefGroup)
                    && !(kvp.getValue() instanceof SlideAtomGroup)) {
                    stored.set_Item(kvp.getKey(), 0L);
                }
            }

            for (KeyValuePair<Long, Node2> kvp : records1) {
                if (stored.containsKey(kvp.getKey()))
                    result.addItem(kvp.getValue());
            }

            result.addItem(currentDirectory);
            result.addItem(currentUserEdit);
        } catch (PptException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new PptReadException("Couldn't read \"PowerPoint Document\" record.", ex);
        }
    }

    private void updateSlidePersistIds() {
        ResultCollection results = this.records.getResults();
        if (results == null) return;

        for (Node2 child : this.records.getRecords()) {
            SlideRecord slideRecord = TypeCasts.cast(child, SlideRecord.class);
            if (slideRecord != null) {
                List groups = results.getGroups(slideRecord.getOffset());
                slideRecord.setSlideIdentifier(((RecordGroup)groups.get_Item(0)).getHeader().getSlideId());
            }
        }
    }

    private boolean encrypted;

    public final boolean isEncrypted() {
        return encrypted;
    }

    private static void raiseWarning(IWarningCallback callback, IWarningInfo warningInfo) {
        boolean throwing = false;

        if (callback != null) {
            try {
                throwing = callback.warning(warningInfo) == 1;
            } catch (RuntimeException exc) {
                ExceptionLogger.log(exc);
            }
        }

        if (throwing) {
            throw new WarningInfoException(warningInfo);
        }
    }
}
