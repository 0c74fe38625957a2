/*
 * Loads the "PowerPoint Document" stream and reads slide text from it. The constructor reads the
 * current user atom and then follows the chain of user edit atoms. Each edit's persist directory
 * entries are merged into persistOffsets, and the stream is positioned at the root offset of the
 * first edit read. Top-level records are then scanned: type 1001 fills the document atom, and type
 * 4080 fills one of three record lists by its instance number. getSlideTexts builds one ISlideText
 * per group of the first list, taking title and notes text from the other two lists.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class PowerPointDocumentReader
{
    private com.aspose.slides.internal.compoundfile.CompoundDocument pptDocument;
    private com.aspose.slides.internal.ole2.CurrentUserAtom currentUser;
    private com.aspose.slides.internal.io2.MemoryStream docStream;
    private com.aspose.slides.internal.io2.BinaryReader docStreamReader;
    private com.aspose.slides.internal.ole2.UserEditAtom firstRecord = null;

    /**
     * These slots are indexed by the instance number of each 4080 record, 0 to 2; a slot stays
     * null when no record has that instance.
     */
    private RecordList[] slideContainers = new RecordList[3];
    private com.aspose.slides.internal.ole2.DocumentAtom volatileData;
    /**
     * Maps a persist id to its offset in the stream. The first offset seen for an id is kept, so
     * the first edit read takes priority over earlier edits in the chain.
     */
    private com.aspose.slides.Collections.Generic.SortedList<Long, Long> persistOffsets = new com.aspose.slides.Collections.Generic.SortedList<Long, Long>();
    private int textType;
    private int codePage = 1252;
    private Object owner;

    private final int [] atomSizes = new int[] { 10,  2, 30, 30, 30, 30, 30, 30,  30,  30, 64, 64, 64, 64,  3,  3,  3, 71, 30, 3 };
    private final int [] atomTypes = new int[] { 10,  2, 30, 30,  3,  3,  3,  3,   3,   3,  3, 11, 4108, 4126, 30, 30, 11,  3, 10, 11, 0, 0, 11,  3, 65, 10, 30, 30, 30, 30 }; 

    public PowerPointDocumentReader(com.aspose.slides.internal.compoundfile.CompoundDocument doc, Object document)
    {
        pptDocument = doc;

        this.owner = document;

        // The current user atom must be read before read(), because the persist walk starts at its
        // edit offset.
        currentUser = com.aspose.slides.internal.ole2.CurrentUserAtom.read(pptDocument);

        try 
        {
            read();
        }
        catch (PptException exc) 
        {
            throw exc;
        }
        catch (RuntimeException exc) 
        {
            throw new PptReadException("Couldn't read \"PowerPoint Document\" record.", exc);
        }        
    }

    public final ISlideText[] getSlideTexts(int scaleDimension)
    {
        textType = scaleDimension;
        ISlideText[] result;

        RecordList persistSet = getFirstPersistSet();

        // With no instance-0 list there are no slides, so an empty array is returned.
        if (persistSet == null)
            return new ISlideText[0] ;
            
        int slideCount = persistSet.getGroupCount();

        // When isUnicodeText reports true, at most two slides are returned; for example, 5 groups
        // give 2 results.
        if (isUnicodeText())
        {
            if (slideCount > 2)
                slideCount = 2;
        }

        result = new ISlideText[slideCount];

        // Mode 1 takes two passes. The first loads each group at scale 90 and finds the smallest
        // positive scale factor reported, capped at 90; for example, reports of 75, 0 and 80 give
        // 75. The second pass applies that factor to every group and its successor.
        if (scaleDimension == 1)
        {
            int minimalScaleFactor = 90;

            for (int i = 0; i < slideCount; i++)
            {
                RecordTextExtractor extractor = persistSet.getGroup(i);
                extractor.updateScaleFactor(90);

                extractor.loadRecords(true);

                if ((extractor.getScaleFactor() > 0) && (minimalScaleFactor > extractor.getScaleFactor()))
                    minimalScaleFactor = extractor.getScaleFactor();
            }

            for (int i = 0; i < slideCount; i++)
            {
                RecordTextExtractor current = persistSet.getGroup(i);
                RecordTextExtractor next = current.getNext();

                current.updateScaleFactor(minimalScaleFactor);

                // Without a following extractor the notes slot stays null; otherwise the
                // successor's layout text fills the fourth argument.
                if (next == null)
                {
                    result[i] = new SlideTextContent(current.getLayoutText(), null, null, null);
                }
                else 
                    {
                        next.updateScaleFactor(minimalScaleFactor);
                        result[i] = new SlideTextContent(current.getLayoutText(), null, null, next.getLayoutText());
                    }
            }
        }
        else 
        {
            String title;
            String notes;

            for (int j = 0; j < slideCount; j++)
            {
                RecordTextExtractor textContainer = persistSet.getGroup(j);

                title = null;
                notes = null;
                String text = textContainer.getText();

                // The title comes from the group in the second list keyed by this group's start
                // offset. A missing list or no match leaves the title null.
                if (slideContainers[1] != null)
                {
                    RecordTextExtractor secondTextContainer = getSecondPersistSet().findGroupByKey(textContainer.getStartOffset());

                    if (secondTextContainer != null)
                        title = secondTextContainer.getText();                    
                }


                if ( slideContainers[2] != null)
                {
                    // The notes come from the third list and are matched on the next offset rather
                    // than the start offset.
                    RecordTextExtractor secondTextContainer = getThirdPersistSet().findGroupByKey(textContainer.getNextOffset());
                    
                    if (secondTextContainer != null)
                        notes = secondTextContainer.getText();                    
                }

                result[j] = new SlideTextContent(text, title, null, notes);
            }
        }
        
        return result;
    }

    private void readPersistDirectory()
    {
        // The whole stream buffer is wrapped in a memory stream, and every later read seeks within
        // it.
        docStream = new com.aspose.slides.internal.io2.MemoryStream(((com.aspose.slides.internal.compoundfile.GrowableByteBuffer)pptDocument.getRoot().findChild("PowerPoint Document")).getBuffer());

        docStreamReader = new com.aspose.slides.internal.io2.BinaryReader(docStream);

        long currUserOffset = currentUser.getCurrentEditOffset();
        // Remembering each visited offset ends the walk if an edit points back to one already
        // read, so a cyclic chain cannot loop forever.
        Set<Long> visitedOffsets = new HashSet<Long>();

        // parse persist directory 
        do 
        {
            // Masking with 0xFFFFFFFFL reads the 32-bit offset as unsigned; for example, -1
            // becomes 4294967295.
            if (!visitedOffsets.add(Long.valueOf(currUserOffset&0xFFFFFFFFL)))
                break;

            com.aspose.slides.internal.ole2.UserEditAtom tmpPersistRec = new com.aspose.slides.internal.ole2.UserEditAtom();
            readAtPosition(tmpPersistRec, currUserOffset&0xFFFFFFFFL);

            // firstRecord is the edit found at the current user's offset, and its persist id picks
            // the root record read later.
            if (firstRecord == null)
                firstRecord = tmpPersistRec;

            com.aspose.slides.internal.ole2.PersistDirectoryAtom newDirectory = new com.aspose.slides.internal.ole2.PersistDirectoryAtom();
            readAtPosition(newDirectory, tmpPersistRec.getPersistDirectoryOffset());

            Iterator iterator = newDirectory.getEntries().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    com.aspose.slides.internal.ole2.PersistDirectoryEntry e = (com.aspose.slides.internal.ole2.PersistDirectoryEntry)iterator.next();
                    // Skipping ids already present keeps the offset recorded by the first edit
                    // that listed them.
                    if (!persistOffsets.containsKey(e.getPersistId()))
                        persistOffsets.addItem(Long.valueOf(e.getPersistId()), Long.valueOf(e.getOffset()));
                }
            }
            finally
            {
                // The iterator is disposed in finally, even if reading an entry throws.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }

            currUserOffset = tmpPersistRec.getPreviousEditOffset();

        } while ((currUserOffset&0xFFFFFFFFL) > 0);

        // Seeks to the offset recorded for the first edit's persist id, which is where readRecords
        // starts.
        docStream.setPosition(persistOffsets.get_Item(firstRecord.getPersistId()).longValue() & 0xFFFFFFFFL);

        readRecords();
    }

    private void read()
    {
        readPersistDirectory();
    }
    
    private void readRecords()
    {
        com.aspose.slides.internal.ole2.RecordReader rootRecord = new com.aspose.slides.internal.ole2.RecordReader(docStreamReader);

        // The outer reader wraps the record at the current position, and readNext yields its
        // children until it returns null.
        RecordReader currentRecord = new RecordReader(rootRecord, docStreamReader);

        try
        {
            for (com.aspose.slides.internal.ole2.RecordReader tempRec = currentRecord.readNext(); tempRec != null; tempRec = currentRecord.readNext())
            {
                switch (tempRec.getType())
                {
                case 1001:
                    // A repeated 1001 record replaces the document atom read before it.
                    readDocumentRecord(tempRec);
                    break;
                case 4080:
                    // Instances outside 0 to 2 are ignored, and a later record with the same
                    // instance replaces the earlier list.
                    int instance = tempRec.getInstance();
                    if (instance >= 0 && instance < slideContainers.length)
                        slideContainers[instance] = new RecordList(tempRec, this);
                    break;
                }
            }
        }
        finally 
        {
              if (currentRecord != null)
                  currentRecord.dispose();
        }
    }

    private void readDocumentRecord(com.aspose.slides.internal.ole2.RecordReader docRec) 
    {
        volatileData = new com.aspose.slides.internal.ole2.DocumentAtom();
        volatileData.read(docStreamReader, docRec);
    }

    private void readAtPosition(com.aspose.slides.internal.ole2.Node2 tempRec, long pos)
    {
        // This moves the shared stream position, so any caller that reads afterwards relies on the
        // new position.
        docStream.setPosition(pos);
        readRecordHeader(tempRec);
    }

    private void readRecordHeader(com.aspose.slides.internal.ole2.Node2 rec)
    {
        rec.read(docStreamReader);
    }

    final com.aspose.slides.internal.io2.BinaryReader getDocStreamReader()
    {
        return docStreamReader;
    }

    final com.aspose.slides.Collections.Generic.SortedList<Long, Long> getPersistOffsets()
    {
        return persistOffsets;
    }

    // Checks the license state of the owning document; true when no license applies.
    final boolean isUnicodeText()
    {
        String joinedText = null;
        int stateValue = 0;
        String[] joinedTextRef = { joinedText };
        int[] stateRef = { 0 };
        String[][] linesRef = { null };
        byte[][] dataRef = { null };
        stateRef[0] = Presentation.readLicenseState(owner, dataRef);
        byte[] data = dataRef[0];
        linesRef[0] = com.aspose.slides.internal.licensing.LicenseInfo.getDefaultLines();
        // License text is decoded and split into lines only when the state is LICENSED and data is
        // non-empty; otherwise the default lines are used.
        if (stateRef[0] == LicenseState.LICENSED && data != null && data.length > 0)
            linesRef[0] = com.aspose.slides.ms.System.StringHelper.split(Presentation.decodeLicenseText(data), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);

        Integer meteredMode = 0;
        ContextHolder.getInstance();
        // When the context state is 1, activation is attempted and the state is read again. An
        // IllegalStateException resets metered mode to 0 and is passed to the handler.
        if (ContextHolder.getState() == 1)
        {
            try
            {
                ContextHolder.getInstance().activate();
                ContextHolder.getInstance();
                meteredMode = ContextHolder.getState();
            }
            catch (IllegalStateException e)
            {
                meteredMode = 0;
                com.aspose.slides.internal.licensing.ExceptionHandler.handle(e);
            }
        }

        boolean hasLicenseInstance = com.aspose.slides.internal.licensing.LicenseManager.getCurrent() != null
                && com.aspose.slides.internal.licensing.LicenseManager.getCurrent() instanceof com.aspose.slides.internal.licensing.LicenseInfo;
        // Because && binds before ||, this holds when license info is not loaded but the current
        // manager is a LicenseInfo, or when the state is UNRESTRICTED, or when metered mode is 1.
        boolean isLicensed = !com.aspose.slides.internal.licensing.LicenseInfo.isLoaded() && hasLicenseInstance
                || stateRef[0] == LicenseState.UNRESTRICTED
                || meteredMode.intValue() == 1;
        joinedTextRef[0] = com.aspose.slides.ms.System.StringHelper.join(" ", linesRef[0]);
        // The result is true only when none of those conditions holds and the state is not
        // LICENSED.
        boolean result = !isLicensed && stateRef[0] != LicenseState.LICENSED;
        String text = joinedTextRef[0];
        int state = stateRef[0];
        return result;
    }
    
    final com.aspose.slides.internal.ole2.DocumentAtom getVolatileRecord()
    {
        return volatileData;
    }

    final RecordList getFirstPersistSet()
    {
        return slideContainers[0];
    }

    final RecordList getSecondPersistSet()
    {
        return slideContainers[1];
    }
    
    final RecordList getThirdPersistSet()
    {
        return slideContainers[2];
    }
 }
