/*
 * Turns one slide's persisted record container into a slide object and links it to the loaders it
 * depends on. The constructor reads the persist atom, fetches the container from the shared load
 * context's document tree and gives it a numeric slide type. It also registers the loader in the
 * context's layer table and scans the drawing's top-level records. Links to masters, layouts,
 * notes and parent slides are kept in a table of related loaders keyed by slot number: types 4 and
 * up fill it at once, lower types when linkSlides is called. The slide object is built on the
 * first getSlide call, so a layout or slide can build its master's slide on demand, but only after
 * its slots have been filled.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/// <summary>
/// Contains information related to separate slide.
/// </summary>
final class SlideLoader
{
    private boolean refresh;
    /**
     * Read by resolveRelations: when true, a loader with layout references is not reclassified as
     * type 1.
     */
    private boolean overridden;
    private boolean renderable;

    /**
     * Load state shared with the other loaders of the document: the document tree, the record
     * table keyed by offset, the loaders by id, the layer table and the presentation being filled.
     */
    private SlideLoadContext deserializationContext;

    /**
     * Built in initialize over the context's slide data with no parent, and returned as is by
     * getPersistDirectory.
     */
    private ShapeRegistry persistDirectory;
    /// <summary>
/// PersistSlideAtom object related to this slide.
/// </summary>

    private com.aspose.slides.internal.ole2.SlidePersistAtom slidePersistAtom;
    /// <summary>
/// Offset of the slide container record.
/// </summary>

    private long slideOffset = 0;
    /// <summary>
/// Header atom which contains type of slide list.
/// </summary>

    private com.aspose.slides.internal.ole2.SlideHeaderAtom slideHeader;
    /// <summary>
/// Not saved containers stored in slide.
/// </summary>
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.ole2.RecordGroup> slideFragments;
    /// <summary>
/// Slide container.
/// </summary>
    private com.aspose.slides.internal.ole2.SlideContainer slideContainer;
    /// <summary>
/// Record of slide.
/// </summary>

    private com.aspose.slides.internal.ole2.SlideRecord slideRecord;
    /// <summary>
/// Slide object created from the records.
/// </summary>

    private BaseSlide slide;
    /// <summary>
/// Type of slide.
/// </summary>

    private int slideType;
    /// <summary>
/// Main container of slide.
/// </summary>
    private com.aspose.slides.internal.ole2.OleRootEntry slideRecords;
    /// <summary>
/// Text style entries of master slide, indexed by text type.
/// </summary>

    private StyleLinkNode[] childSlideArray = new StyleLinkNode[9];
    /// <summary>
/// Contains all related SlidesContexts.
/// </summary>

    final private com.aspose.slides.Collections.Generic.IGenericDictionary<Integer, SlideLoader> slidesByIndex = new com.aspose.slides.Collections.Generic.Dictionary<Integer, SlideLoader>();
    /// <summary>
/// Information related to this slide.
/// </summary>
    private GroupShapeLoader slideInfo;
    /// <summary>
/// Information related to this slides master sheet.
/// </summary>

    private MasterInfo masterInfo;

    /**
     * First record of type 61445 among the drawing's top-level records, set in readSlideAtoms and
     * returned by getConnectorRules.
     */
    private com.aspose.slides.internal.records.ConnectorRuleContainer slideShowInfo;
    /// <summary>
/// Auto number info
/// </summary>

    private com.aspose.slides.internal.ole2.HeadersFootersContainer slideNumberInfo;
    /// <summary>
/// Contains all slides objects registered as special entries.
/// </summary>

    final private com.aspose.slides.Collections.Generic.Dictionary<Long, ShapeRecordContext> slidesById = new com.aspose.slides.Collections.Generic.Dictionary<Long, ShapeRecordContext>();
    /// <summary>
/// Contains all slides entries.
/// </summary>

    final private com.aspose.slides.Collections.Generic.List<ShapeRecordContext> slideEntries = new com.aspose.slides.Collections.Generic.List<ShapeRecordContext>();
    /// <summary>
/// Contains information related to link of entries.
/// </summary>

    final private com.aspose.slides.Collections.Generic.Dictionary<IShape, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty> shapeLinks = new com.aspose.slides.Collections.Generic.Dictionary<IShape, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty>();
/// <summary>
/// Contains all slides entries sorted by offset in PowerPoint document.
/// </summary>
    private com.aspose.slides.Collections.Generic.SortedList<Long,ShapeRecordContext> slideEntriesByOffset = null;

    /**
     * Cached theme context for whatever slide is current; pushSlide and popSlide clear it so it is
     * rebuilt for the swapped slide.
     */
    private ThemeContext slideSupportInfo;

    /**
     * Colour list from the container's offsets atom, or null when the container has none;
     * createSlide reads the same atom as a master's colour map.
     */
    private com.aspose.slides.Collections.Generic.List<Long> offsets = null;
    /**
     * Slide put aside by pushSlide while another one is current; only one level of swapping is
     * kept.
     */
    private BaseSlide pendingSlide = null;
    /// <summary>
/// Slide layouts which are used by current slide.
/// </summary>

    final private com.aspose.slides.Collections.Generic.SortedList<Integer, LayoutSlide> layoutSlides = new com.aspose.slides.Collections.Generic.SortedList<Integer, LayoutSlide>();

    private com.aspose.slides.ms.System.Nullable<Long> usedOffsets = new com.aspose.slides.ms.System.Nullable<Long>();
    private com.aspose.slides.ms.System.Nullable<Long> pendingOffsets = new com.aspose.slides.ms.System.Nullable<Long>();
/// <summary>
/// Number of slides in the presentation before this slide was added.
/// </summary>

    private int slideCount;
    /**
     * Guards resolveRelations so the related slots are filled at most once, whether it is reached
     * from initialize or from linkSlides.
     */
    private boolean resolved = false;
    /**
     * Counter handed out by nextSequence, starting at 0 for each loader.
     */
    private int sequence;
    /**
     * Built lazily by buildPlaceholderMap; stays null when the slide has no layout, so each
     * getPlaceholdersByType call tries again.
     */
    private com.aspose.slides.Collections.Generic.IGenericDictionary<Byte, Placeholder> placeholdersByType;

    /**
     * The persist atom is read before initialize because initialize looks up the container by the
     * persist id and classifies it by the header atom; a null atom or a null context throws
     * ArgumentNullException.
     */
    SlideLoader(com.aspose.slides.internal.ole2.SlidePersistAtom slidePersistAtom, SlideLoadContext deserializationContext)
    {
        this.slidePersistAtom = slidePersistAtom;

        this.deserializationContext = deserializationContext;

        //call the initializer methods
        setRefresh (false);
        setOverridden (false);
        setRenderable (false);
        readSlidePersistAtom( );
        initialize( );
    }

    /**
     * Records a shape record in the context-wide table by its file offset and in this slide's id
     * table. Offsets must be unique across the document: when one is taken, the new record becomes
     * a child of the record already there and moves to a fresh id from the context. For example, a
     * second record at offset 1200 is stored under the next id, while the first record keeps
     * offset 1200.
     */
    final void registerEntry(ShapeRecordContext record)
    {
        long key = record.getRecordOffset();

        com.aspose.slides.Collections.Generic.Dictionary dataById = getDeserializationContext()
            .getDataById();
        if (dataById.containsKey(key))
        {
            // the offset is already taken: chain the record and give it a fresh id
			((ShapeRecordContext) dataById.get_Item(key)).getChildren().addItem(record);

            key = getDeserializationContext().nextId();
            record.setRecordOffset(key);
            dataById.addItem(key, record);
        } else {
            dataById.addItem (key, record);
        }

        // The id table uses the final key, so a record that was moved is found under its new id.
        getSlidesById().addItem(key, record);

        // Only records whose parent has an owner type other than 4 or 7 go into slideEntries;
        // records with no parent are kept in the id tables only.
        if (record.getParentRecord() == null)
            return;
        if (record.getParentRecord().getOwnerType() == 4)
        {
            return;
        }
        if (record.getParentRecord().getOwnerType() == 7)
        {
            return;
        }
        slideEntries.addItem(record);
    }

    /**
     * Settles the master text style entries in passes. First unused flags are cleared. Then each
     * unstyled entry propagates and gets a text style, after inheriting from the entry at its
     * category slot. Last, master styles are applied and level defaults are filled for every
     * entry.
     */
    final void updateRecords()
    {
        MasterSlideStyleWriter.clearUnusedFlags (this);

        for (StyleLinkNode entry : childSlideArray)
        {
            if (entry == null)
                continue;
            if (entry.isStyled ())
                continue;

            // A negative category means no parent; otherwise the category is used as an index into
            // the nine-slot array to find the parent entry.
            int category = entry.getCategory ();
            if (category >= 0 && null != childSlideArray[category])
            {
                StyleLinkNode parentEntry = childSlideArray[category];
                // The parent propagates before the child copies from it, so the child inherits the
                // parent's settled values.
                parentEntry.propagate ();

                entry.inheritFrom (parentEntry);

            }

            // Every unstyled entry propagates and gets a text style, whether or not it had a
            // parent.
            entry.propagate ();
            entry.ensureTextStyle ();
        }

        // Applied only after every entry has settled, so the master styles see the inherited
        // values.
        SlideStyleSerializer.applyMasterStyles (this);

        for (StyleLinkNode entry : childSlideArray)
        {
            if (entry == null)
                continue;

            TextStyleApplier.applyLevelDefaults (entry);
        }
    }

    /**
     * Makes the given slide current for later calls and keeps the previous one for popSlide. A
     * null slide, or a second push while one is pending, is ignored. If no slide had been built
     * yet, nothing is kept, so popSlide finds no pending slide and leaves the pushed slide
     * current.
     */
    final void pushSlide(BaseSlide slide)
    {
        if (slide == null)
            return;
        if (pendingSlide != null)
            return;

        pendingSlide = this.slide;

        this.slide = slide;
        // Drops the theme context cached for the previous slide.
        slideSupportInfo = null;
    }

    /**
     * Restores the slide saved by pushSlide and clears the pending slot; with no pending slide it
     * does nothing.
     */
    final void popSlide()
    {
        if (pendingSlide == null)
            return;

        slide = pendingSlide;
        pendingSlide = null;
        slideSupportInfo = null;
    }

    /**
     * Returns the current value and then increments it, so successive calls yield 0, 1, 2 and so
     * on.
     */
    final int nextSequence()
    {
        return sequence++;
    }

    /// <summary>
/// Reads the slide offset and header atom from the PersistSlideAtom.
/// </summary>
    private void readSlidePersistAtom()
    {
        if (slidePersistAtom == null)
            throw  new com.aspose.slides.exceptions.ArgumentNullException ("slidePersistAtom",
                "Can't deserialize a slide without SlidePersistAtom!");

        // The persist id is also the key under which initialize finds the slide container in the
        // document tree.
        slideOffset = slidePersistAtom.getPersistId ();
        slideHeader = (com.aspose.slides.internal.ole2.SlideHeaderAtom) slidePersistAtom.getHeaderAtom ();
    }

    /// <summary>
/// Extracts atoms from the slide container and determines the slide type.
/// </summary>
    private void initialize()
    {
        // The order matters. The type must be known before placeholder ids are registered and
        // atoms are read. Relations are resolved here only for types 4 and above; types 0 to 3
        // wait for a later linkSlides call.
        if (this.deserializationContext == null)
            throw  new com.aspose.slides.exceptions.ArgumentNullException(
                "deserializationContext", "Something is wrong! DeserializationContext is not found!");

        this.persistDirectory = new ShapeRegistry (this.deserializationContext.getSlideData(), null);
        this.slideContainer = (com.aspose.slides.internal.ole2.SlideContainer) this.deserializationContext
            .getDocumentTree ().getPersistObject (slideOffset);
        // A persist id with no container in the document tree stops loading with
        // ArgumentOutOfRangeException.
        if (slideContainer == null)
            throw  new com.aspose.slides.exceptions.ArgumentOutOfRangeException ("Can't recognize a Slide Container!");

        this.slideRecords = slideContainer.getDrawing ().getRoot ();

        if (slideContainer.getOffsetsAtom () != null)
            offsets = slideContainer.getOffsetsAtom ().getColors ();

        determineSlideType( );
        registerPlaceholderIds( );


        readSlideAtoms( );

        // Types 4 to 7 link at once; the lower types are linked later through linkSlides.
        if (slideType >= 4)
            resolveRelations( );

        // Only types 0 to 4 are handed to the context's putShape, where resolveRelations of other
        // loaders looks them up by id.
        if (this.isSlideLike ())
            this.deserializationContext.putShape (this);
    }

    /// <summary>
/// Tests slide to determine it's type.
/// </summary>
    private void determineSlideType()
    {
        // Maps the header atom's instance to a type. Instance 0 gives 4; 1 gives 0 when the
        // container's record type is 1016 and 3 otherwise; 2 gives 6. Instance 255 picks by the
        // persist atom's slide id, with 1 giving 5 and 2 giving 7. Types 1 and 2 are not chosen
        // here; resolveRelations sets them. Any other instance or service slide id throws
        // ArgumentOutOfRangeException.
        switch (slideHeader.getInstance ())
        {
            case 0:
                slideType = 4;
                break;
            case 1:
                this.slideType = 0; //Master
                // The record type is masked to its low 16 bits before comparing, so it is compared
                // as an unsigned value.
                if ((slideContainer.getRecordType () & 0xFFFF) != 1016)
                    this.slideType = 3; //Layout
                break;
            case 2:
                slideType = 6;
                break;
            case 255:
                switch ((int)slidePersistAtom.getSlideId ())
                {
                    case 1:
                        slideType = 5;
                        break;
                    case 2:
                        slideType = 7;
                        break;
                    default:
                        throw  new com.aspose.slides.exceptions.ArgumentOutOfRangeException ("Unknown service slide type!");
                }
                break;
            default:
                throw  new com.aspose.slides.exceptions.ArgumentOutOfRangeException ("Unknown parent SlidesList!");
        }

        // Types 0 to 4 need a main slide container, which supplies the slide record and the
        // headers-footers; a container of another class throws NullReferenceException.
        if (isSlideLike ())
        {
            com.aspose.slides.internal.ole2.MainSlideContainer slide = com.aspose.slides.internal.xmlnames.TypeCasts.cast (slideContainer, com.aspose.slides.internal.ole2.MainSlideContainer.class);
            if (slide == null)
                throw  new com.aspose.slides.exceptions.NullReferenceException ("Wrong type of source SlideContainer!");
            slideRecord = slide.getSlideRecord ();
            slideNumberInfo = ((com.aspose.slides.internal.ole2.MainSlideContainer) slideContainer)
                .getHeadersFooters ();
        }

        // Types 5 and 6 take the notes reference as their slide record; type 7 sets no slide
        // record.
        if (isNotes ())
        {
            com.aspose.slides.internal.ole2.NotesMasterContainer notes = com.aspose.slides.internal.xmlnames.TypeCasts.cast (slideContainer, com.aspose.slides.internal.ole2.NotesMasterContainer.class);
            if (notes == null)
                throw  new com.aspose.slides.exceptions.NullReferenceException ("Wrong type of source NotesContainer!");

            slideRecord = notes.getNotesRef ();
        }
    }

    private void registerPlaceholderIds()
    {
        // Adds this loader to the context's layer table so other loaders can find it by persist
        // id. The slide reference's master id registers it at index -1, which resolveRelations and
        // assignLayout read back as the owner. Each layout reference key is then registered under
        // the master reference's persist id if there is one, else under the slide reference's
        // master id, else under 0.
        com.aspose.slides.internal.ole2.SlideAtomGroup headerOfficeArt = com.aspose.slides.internal.xmlnames.TypeCasts.cast (slideContainer, com.aspose.slides.internal.ole2.SlideAtomGroup.class);
        if (headerOfficeArt == null)
            return;

        com.aspose.slides.internal.ole2.SlideIdRefSimple header = headerOfficeArt.getSlideReference ();
        long id = 0;
        if (header != null)
        {
            id = header.getMasterId ();
            deserializationContext.addLayerShape (id, -1, this);
        }

        com.aspose.slides.internal.ole2.MasterReferenceAtom body = headerOfficeArt.getMasterReference ();
        if (body != null)
            id = body.getPersistId ();

        if (headerOfficeArt.getLayoutReferences () != null)
        {
            Iterator iterator = headerOfficeArt.getLayoutReferences ().getKeys ().iterator ();
            try
            {
                while (iterator.hasNext ())
                {
                    // Keys come boxed, so they are unboxed to int before being used as layer
                    // indexes.
                    int idx = com.aspose.slides.internal.xmlnames.TypeCasts.unbox (iterator.next (), int.class).intValue ();
                    deserializationContext.addLayerShape (id, idx, this);
                }
            }
            finally
            {
                // The iterator is disposed when it supports it, even if registration throws.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance (iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose ();
            }
        }
    }

    /**
     * Entry point for deferred linking. The list passed in is not read, and calls after the first
     * do nothing because of the resolved flag.
     */
    final void linkSlides(com.aspose.slides.Collections.Generic.SortedList<Integer, SlideLoader> contexts)
    {
        this.resolveRelations();
    }

    /**
     * Fills the related-loader slots from ids stored in the records: 0 a master, 3 a type 3
     * master, 1 the owner of a master reference, 2 the owner of a notes reference, 4 a notes
     * page's slide, and 6 the notes loader on that slide. It may also change this loader's type to
     * 2 or 1.
     */
    final void resolveRelations()
    {
        if (this.resolved)
            return;
        // Set before any work, so a repeated or re-entrant call returns at once.
        this.resolved = true;

        if (this.isSlideLike ())
        {
            com.aspose.slides.internal.ole2.SlideIdRef slide = (com.aspose.slides.internal.ole2.SlideIdRef) slideRecord;
            // The master id is compared as unsigned: 0 means no master, and an id not yet
            // registered in the context is skipped, which leaves the slot empty.
            if ((slide.getMasterId () & 0xFFFFFFFFL) != 0 &&
                this.deserializationContext.getShapesById ().containsKey (slide.getMasterId ()))
            {
                SlideLoader masterContext = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.deserializationContext.getShapesById ().get_Item (slide.getMasterId ()), SlideLoader.class);
                // A target of type 3 goes to slot 3 and any other type to slot 0; getMasterContext
                // reads only slots 1 and 0.
                if (masterContext.getSlideType () == 3)
                    this.getSlidesByIndex ().addItem (3, masterContext);
                else
                    this.getSlidesByIndex ().addItem (0, masterContext);
            }
        }

        if (this.isNotes ())
        {
            com.aspose.slides.internal.ole2.SlideRefAtom notes = (com.aspose.slides.internal.ole2.SlideRefAtom) slideRecord;
            if (this.deserializationContext.getShapesById ().containsKey (notes.getSlideId ()))
            {
                SlideLoader masterContext = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.deserializationContext.getShapesById ().get_Item (notes.getSlideId ()), SlideLoader.class);
                // Type 5 links only to slot 0. A type 6 loader stores the found loader in slot 4,
                // which createSlide uses to attach the notes, and stores itself in that loader's
                // slot 6.
                if (this.getSlideType () == 5)
                    this.getSlidesByIndex ().addItem (0, masterContext);
                else
                {
                    this.getSlidesByIndex ().addItem (4, masterContext);
                    masterContext.getSlidesByIndex ().addItem (6, this);
                }
            }
            // Notes types stop here; the container checks below do not apply to them.
            return;
        }

        if (this.isHandout ())
        {
            com.aspose.slides.internal.ole2.HandoutContainer handout = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.slideContainer, com.aspose.slides.internal.ole2.HandoutContainer.class);
            // A handout whose container is of another class throws NullReferenceException.
            if (handout == null)
                throw  new com.aspose.slides.exceptions.NullReferenceException ("Wrong type of source HandoutContainer!");
        }

        com.aspose.slides.internal.ole2.SlideAtomGroup headerOfficeArt = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.slideContainer, com.aspose.slides.internal.ole2.SlideAtomGroup.class);

        if (headerOfficeArt != null)
        {
            // A master reference counts only once the context reports isDone. If the loader
            // registered at index -1 for that id is a different loader, this one becomes type 2
            // and keeps that owner in slot 1.
            if (headerOfficeArt.getMasterReference () != null &&
                this.deserializationContext.isDone () &&
                this.deserializationContext.getLayers ().containsKey (headerOfficeArt.getMasterReference ().getPersistId ()))
            {
                long compMaster = headerOfficeArt.getMasterReference ().getPersistId ();
                SlideLoadContext.ShapeIndex layers = this.deserializationContext.getLayers ().get_Item (compMaster);
                SlideLoader loader = layers.getShapes().get_Item (-1);
                if (loader != this)
                {
                    this.slideType = 2;
                    this.getSlidesByIndex ().addItem (1, loader);
                }
            }


            // Layout references make the loader type 1 unless the overridden flag is set or it has
            // just become type 2.
            if (headerOfficeArt.getLayoutReferences () != null &&
                !this.isOverridden () && slideType != 2)
            {
                slideType = 1;
            }
        }

        com.aspose.slides.internal.ole2.MasterRefGroup mainDrawing = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.slideContainer, com.aspose.slides.internal.ole2.MasterRefGroup.class);

        // The master reference's master id and the notes reference's persist id are looked up in
        // the layer table, and the owner registered at index -1 fills slot 1 and slot 2
        // respectively. An id with no layer entry leaves its slot empty.
        if (mainDrawing != null )
        {
            if (mainDrawing.getMasterReference () != null)
            {
                long masterPersistId = mainDrawing.getMasterReference ().getMasterId ();

                if (this.deserializationContext.getLayers ().containsKey (masterPersistId))
                {
                    SlideLoadContext.ShapeIndex layers = this.deserializationContext.getLayers ().get_Item (masterPersistId);
                    SlideLoader loader = layers.getShapes().get_Item (-1);
                    this.getSlidesByIndex ().addItem (1, loader);
                }
            }

            if (mainDrawing.getNotesReference () != null)
            {
                long notesPersistId = mainDrawing.getNotesReference ().getPersistId ();

                if (this.deserializationContext.getLayers ().containsKey (notesPersistId))
                {
                    SlideLoadContext.ShapeIndex layers = this.deserializationContext.getLayers ().get_Item (notesPersistId);
                    SlideLoader loader = layers.getShapes().get_Item (-1);
                    this.getSlidesByIndex ().addItem (2, loader);
                }
            }
        }
    }

    private void applyTextStyles()
    {
        // For master slides only, wraps each text style atom of the container in a style entry and
        // binds it by level to the master's matching style: 0 title, 1 body, 2 notes, 4 other, 5
        // centred body, 6 centred title. Level 3 and any unlisted level get a new style owned by
        // the master.
        MasterSlide master = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.slide, MasterSlide.class);
        if (master == null)
            return;
        com.aspose.slides.internal.ole2.SlideAtomGroup headerOfficeArt = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.slideContainer, com.aspose.slides.internal.ole2.SlideAtomGroup.class);
        if (headerOfficeArt == null)
            return;

        com.aspose.slides.internal.records.TextMasterStyleAtom [] handlers = headerOfficeArt.getTextStyleAtoms ();
        for (int i = 0; i < handlers.length; i++)

        {
            StyleLinkNode sr = new StyleLinkNode (handlers[i], this);

            // Inside this switch, continue moves on to the next atom and skips the fallback below,
            // while break leaves only the switch and reaches it.
            switch (sr.getLevel ())
            {
                case 0:
                    sr.setTextStyle (master.titleTextStyle);
                    continue;
                case 1:
                    sr.setTextStyle (master.bodyTextStyle);
                    continue;
                case 2:
                    sr.setTextStyle (master.notesTextStyle);
                    continue;
                case 3:
                    break;
                case 4:
                    sr.setTextStyle (master.otherTextStyle);
                    continue;
                case 5:
                    sr.setTextStyle (master.centerBodyTextStyle);
                    continue;
                case 6:
                    sr.setTextStyle (master.centerTitleTextStyle);
                    continue;
                default:
                    break;
            }
            sr.setTextStyle (new TextStyleImpl (master));
        }
    }


    /// <summary>
/// Reads information of slide.
/// </summary>
    private void readSlideAtoms()
    {
        // Scans only the top-level records of the drawing root and keeps the first match of each
        // kind. The first type 61443 record gives the slide's group loader, the first type 61444
        // record whose shape atom has the background flag gives the master info, and the first
        // type 61445 record gives the connector rules. Later records of the same kind are ignored.
        Iterator iterator = this.slideRecords.getChildRecords ().iterator ();
        try
        {
            while (iterator.hasNext ())
            {
                com.aspose.slides.internal.ole2.Node2 record = (com.aspose.slides.internal.ole2.Node2) iterator.next ();
                com.aspose.slides.internal.ole2.OleDirectoryEntry blip = com.aspose.slides.internal.xmlnames.TypeCasts.cast (record, com.aspose.slides.internal.ole2.OleDirectoryEntry.class);
                ShapeRecordContext recordContext = null;
                // A record context is created for every directory entry child, including those of
                // types the switch passes over.
                if (blip != null )
                    recordContext = new ShapeRecordContext (blip , this);

                switch (record.getRecordType ())
                {
                    case 61443:
                        if (slideInfo == null && recordContext != null)
                            slideInfo = (GroupShapeLoader) recordContext.getHandler ();
                        continue;
                    case 61444:
                        if (masterInfo == null && recordContext != null)
                        {
                            com.aspose.slides.internal.ole2.OleDocumentSummaryProperty section = (com.aspose.slides.internal.ole2.OleDocumentSummaryProperty) record;
                            // Shape containers without a shape atom or without the background flag
                            // are skipped, so a later qualifying one can still set the master
                            // info.
                            if (section.getShapeAtom() != null && section.getShapeAtom().isBackground() )
                                masterInfo = (MasterInfo) recordContext
                                .getHandler ();
                        }
                        continue;
                    case 61445:
                        if (slideShowInfo == null)
                            slideShowInfo = (com.aspose.slides.internal.records.ConnectorRuleContainer) record;
                        continue;
                    default:
                        continue;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance (iterator, IDisposable.class))
                ((IDisposable) iterator).dispose ();
        }
    }

    private void createSlide()
    {
        // Builds the slide object for the type and adds it to the presentation. Types 0 and 1 join
        // the master collection. Type 2 builds a master that is not added there and is allowed
        // only after isDone. A layout reuses or adds the type 0 layout of its master's slide. A
        // normal slide is appended and given a layout. Notes and handout masters take the
        // presentation's defaults, and notes attach to the slide in slot 4.
        Presentation presentation = this.getDeserializationContext().getPresentation();

        switch (this.slideType)
        {
            case 0:
            case 1:
                // The persisted slide id is registered with the presentation's id generator as a
                // master id.
                presentation.getIdGenerator().registerMasterId(this.slidePersistAtom.getSlideId());

                this.slide = new MasterSlide(presentation.getMasters());

                presentation.getMasters().addMasterInternal((MasterSlide)this.slide);
                // A master starts with a new presentation's theme, its colours taken from the
                // master's colour scheme; a theme record read later replaces both.
                IMasterTheme theme = ((MasterSlide) this.slide).getThemeManager().getOverrideTheme();
                ThemeDefaults.applyBlank(theme);
                // The offsets atom is read as a colour list: the theme's scheme is copied into a
                // scratch scheme, reordered by luminance, given the extra colours and copied back.
                com.aspose.slides.internal.ole2.ColorMapRecord scheme = this.slideContainer.getOffsetsAtom();
                if (scheme != null)
                {
                    ExtraColorScheme extraColorScheme = new ExtraColorScheme((MasterTheme) theme);
                    extraColorScheme.getColorScheme().copyFrom(theme.getColorScheme());
                    ExtraColorSchemeHelper.applyLuminanceOrder(scheme.getColors(), extraColorScheme);
                    ExtraColorSchemeHelper.applyExtraColors(scheme.getColors(), extraColorScheme);
                    theme.getColorScheme().copyFrom(extraColorScheme.getColorScheme());
                    // the master's colour map takes bg1, tx1, bg2 and tx2 from the luminance order
                    for (int i = 0; i < 4; i++)
                        ((BaseThemeManager) this.slide.getThemeManager()).getColorMapping().setValue(i, extraColorScheme.getColorMapping().getValue(i));
                }
                break;
            case 2:
                // Before the context is done, a composite master throws ArgumentException.
                if (!deserializationContext.isDone())
                    throw new com.aspose.slides.exceptions.ArgumentException(
                        "Illegal instance of CompositMaster.");

                presentation.getIdGenerator().registerMasterId(this.slidePersistAtom.getSlideId());

                this.slide = new MasterSlide(presentation.getMasters());


                break;
            case 3:
                presentation.getIdGenerator().registerMasterId(this.slidePersistAtom.getSlideId());

                com.aspose.slides.internal.ole2.SlideIdRef layoutRecord = (com.aspose.slides.internal.ole2.SlideIdRef) this.slideRecord;

                // getMasterContext reads slot 1 and then slot 0, which resolveRelations fills, so
                // linkSlides must already have run; calling getSlide on that loader builds the
                // master's slide if it does not exist yet.
                MasterSlide masterSlide = com.aspose.slides.internal.xmlnames.TypeCasts.cast (this.getMasterContext().getSlide(), MasterSlide.class);
                // The layout is always looked up by type 0, so every type 3 loader under one
                // master gets the same layout slide.
                byte layoutIndex = 0;
                LayoutSlide layoutSlide = (LayoutSlide) masterSlide.getLayoutSlides().getByType(layoutIndex);

                if (layoutSlide == null)
                    layoutSlide = (LayoutSlide) masterSlide.getOrAddLayoutSlide(layoutIndex);

                this.slide = layoutSlide;

                break;
            case 4:
                presentation.getIdGenerator().reserveId(this.slidePersistAtom.getSlideId());

                this.slide = new Slide(presentation.getSlides());
                // The count is taken before adding, e.g. 3 when three slides were already present.
                this.slideCount = presentation.getSlides().size();
                presentation.getSlides().addSlideInternal((Slide)slide);
                // The slide is added to the collection before its layout is assigned.
                assignLayout();
                break;
            case 5:
                IMasterNotesSlide masterNotesSlide = presentation.getMasterNotesSlideManager().
                    setDefaultMasterNotesSlide();
                // The override theme is switched off while defaults are written into it and
                // switched back on afterwards; the handout master below does the same.
                masterNotesSlide.getThemeManager().setOverrideThemeEnabled(false);
                ThemeDefaults.apply(masterNotesSlide.getThemeManager().getOverrideTheme());
                masterNotesSlide.getThemeManager().setOverrideThemeEnabled(true);

                this.slide = (MasterNotesSlide) masterNotesSlide;
                break;
            case 6:
                SlideLoader notesContext = this.getRelatedSlide(4);
                // Without a related loader in slot 4, no notes slide is built and slide stays
                // null, so each later getSlide call tries again.
                if (notesContext != null)
                {
                    Slide notesParentSlide = com.aspose.slides.internal.xmlnames.TypeCasts.cast (notesContext.getSlide(), Slide.class);
                    NotesSlide notesSlide = (NotesSlide) notesParentSlide.
                        getNotesSlideManager().addNotesSlide();

                    this.slide = notesSlide;
                }
                break;
            case 7:
                IMasterHandoutSlide masterHandoutSlide = presentation
                    .getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
                masterHandoutSlide.getThemeManager().setOverrideThemeEnabled(false);
                ThemeDefaults.apply(masterHandoutSlide.getThemeManager()
                    .getOverrideTheme());
                masterHandoutSlide.getThemeManager().setOverrideThemeEnabled(true);
                this.slide = (MasterHandoutSlide) masterHandoutSlide;
                break;
            default:
                throw  new com.aspose.slides.exceptions.ArgumentException(com.aspose.slides.ms.System.StringHelper.concat("Unprocessed slide type: ",
                    com.aspose.slides.ms.System.EnumFormatter.formatEnum(DeserializedSlideType.class, this.slideType)));
        }

        if (slide != null )
        {
            // Only slides whose header instance is below 4, so not the instance 255 service
            // slides, get an id here; the all-ones id 0xFFFFFFFF is replaced by a fresh id from
            // the generator.
            if (slideHeader.getInstance () < 4)
                if (slidePersistAtom.getSlideId() == 0xFFFFFFFFL )
                    slide.setSlideId(presentation.getIdGenerator().nextId());
                else
                    slide.setSlideId(slidePersistAtom.getSlideId());

            // Style binding runs once the slide exists and has no effect unless the slide is a
            // master.
            applyTextStyles ();
        }
    }

    private void assignLayout()
    {
        // Picks the layout for a normal slide. The master comes from slot 0, else slot 3. The
        // layout source comes from slot 2, else slot 1, else the master when it is type 2, and
        // once the context is done a type 2 source is replaced by its slot 1 loader. The layout is
        // searched in order: by the master reference's slide index in the source's layout list,
        // then the master's only layout, then the source slide if it is a layout, then the master
        // slide's layout of the stored type, added if missing.
        LayoutSlide layout = null;
        com.aspose.slides.internal.ole2.MasterRefGroup layoutRecord = (com.aspose.slides.internal.ole2.MasterRefGroup) this.slideContainer;
        SlideLoader masterContext = this.getRelatedSlide(0);
        if (masterContext == null)
            masterContext = this.getRelatedSlide(3);

        SlideLoader compositMasterContext = this.getRelatedSlide(2);
        if (compositMasterContext == null)
            compositMasterContext = this.getRelatedSlide(1);

        if (compositMasterContext == null && masterContext != null && masterContext.getSlideType() == 2)
            compositMasterContext = masterContext;
        if (compositMasterContext != null)
        {
            // a composite master is replaced by its original master
            if ((this.deserializationContext.isDone()) &&
                compositMasterContext.getSlideType() == 2)
                compositMasterContext = compositMasterContext.getRelatedSlide(1);

            if (compositMasterContext == null)
                throw  new com.aspose.slides.exceptions.NullReferenceException(
                    "Haven't original master for composite master slide!");

            if (layoutRecord.getMasterReference() != null)
            {
                // The slide index is masked as unsigned and cast to int to form the key into the
                // source's layout list.
                int layoutId = (int)(layoutRecord.getMasterReference().getSlideIndex() & 0xFFFFFFFFL) ;

                if (compositMasterContext.getLayoutSlides().containsKey(layoutId))
                {
                    layout = compositMasterContext.getLayoutSlides().
                        get_Item(layoutId);
                }
            }

            // A source without a master loader throws NullReferenceException here, even when a
            // layout was already found.
            if (masterContext == null)
                throw  new com.aspose.slides.exceptions.NullReferenceException(
                    "MasterSlide couldn't be empty.");
            // A master with exactly one layout supplies it when the index lookup misses.
            if (layout == null && masterContext.getLayoutSlides().size() == 1)
                layout = masterContext.getLayoutSlides().getValues().
                    get_Item(0);
        }

        // With no source, the master loader stands in; with neither, loading fails.
        if (compositMasterContext == null)
            compositMasterContext = masterContext;
        if (compositMasterContext == null)
            throw  new com.aspose.slides.exceptions.NullReferenceException("Can't find any assigned MasterSlide!");

        if (layout == null)
            layout =
                com.aspose.slides.internal.xmlnames.TypeCasts.cast(
                    compositMasterContext.getSlide(), LayoutSlide.class);

        if (layout == null)
        {
            MasterSlide master =
                com.aspose.slides.internal.xmlnames.TypeCasts.cast(
                    compositMasterContext.getSlide(), MasterSlide.class);
            if (master != null )
            {
                // The layout type byte comes from the slide record, and an existing layout of that
                // type is reused.
                byte layoutType = SlideLayoutHelper.readAndRestoreByte (
                    (com.aspose.slides.internal.ole2.SlideIdRef) this.slideRecord);
                layout = ((LayoutSlide)master.getLayoutSlides().
                    getByType(layoutType));
                if (layout == null)
                {
                    layout = (LayoutSlide) master
                        .addLayoutSlide(
                            layoutType);

                    // A new layout numbers its indexed placeholders from 10 upward in the order
                    // the master's placeholders are found: the first that needs an index gets 10,
                    // the next 11. A master placeholder whose type has no shape in the layout uses
                    // no number.
                    long nextIdx = 10;

                    Iterator iterator = getPlaceholderShapes(master).iterator();
                    try
                    {
                        while (iterator.hasNext())
                        {
                            Shape masterShape = (Shape)iterator.next();
                            Placeholder placeholder =
                                com.aspose.slides.internal.xmlnames.TypeCasts.cast(
                                    masterShape.getPlaceholder(), Placeholder
                                        .class);
                            if (PlaceholderHelper.needsIndex(placeholder))
                            {
                                Shape layoutShape = layout
                                    .findPlaceholderShape(placeholder.getType());
                                if (layoutShape != null )
                                {
                                    Placeholder layoutPlaceholder =
                                        (Placeholder)layoutShape.getPlaceholder();
                                    layoutPlaceholder.setIndex(nextIdx++);
                                }
                            }
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                            ((IDisposable) iterator).dispose();
                    }
                }
            }
        }

        // A slide with no layout after every fallback throws NullReferenceException.
        if (layout != null )
            (
                (Slide)slide).setLayoutSlide(layout);
        else
            throw  new com.aspose.slides.exceptions.NullReferenceException("Can't find a Layout Slide!!!");
    }

    /**
     * Returns null for an empty slot instead of throwing.
     */
    final SlideLoader getRelatedSlide(int index)
    {
        return slidesByIndex.containsKey(index)
            ? slidesByIndex.get_Item(index)
            : null;
    }

    private void buildPlaceholderMap()
    {
        // Maps each placeholder type to the first placeholder of that type on a normal slide's
        // layout, in depth-first shape order. Only type 4 loaders whose slide is a Slide with a
        // layout get a map; otherwise the field stays null. A layout without placeholders yields
        // an empty map.
        if (slideType != 4)
            return;

        Slide slide = com.aspose.slides.internal.xmlnames.TypeCasts.cast(this.getSlide(), Slide.class);
        if (slide == null)
            return;

        LayoutSlide layoutSlide = slide.getLayoutSlideInternal();
        if (layoutSlide == null)
            return;

        com.aspose.slides.Collections.Generic.List<Shape> set = getPlaceholderShapes(layoutSlide);

        this.placeholdersByType =
            new com.aspose.slides.Collections.Generic.Dictionary<Byte, Placeholder>();

        if (set.size() == 0)
            return;

        Iterator iterator = set.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Placeholder ph = (Placeholder) ((Shape)iterator.next()).getPlaceholder();
                if ((ph.getIndex() & 0xFFFFFFFFL) < 0)
                    continue;

                // Duplicates keep the first placeholder found.
                if (placeholdersByType.containsKey(ph.getType()))
                    continue;

                placeholdersByType.addItem(ph.getType(), ph);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Returns an empty list for a null slide.
     */
    static com.aspose.slides.Collections.Generic.List<Shape> getPlaceholderShapes(BaseSlide ctx)
    {
        com.aspose.slides.Collections.Generic.List<Shape> set = new com.aspose.slides.Collections.Generic.List<Shape>();
        if (ctx != null)
            collectPlaceholders(ctx.shapeTree, set);
        return set;
    }

    /**
     * Walks the shape tree depth first. Group shapes are descended into and are never added
     * themselves; other shapes are added only when they carry a placeholder.
     */
    private static void collectPlaceholders(GroupShape group, com.aspose.slides.Collections.Generic.List<Shape> set)
    {
        Iterator iterator = group.shapeCollection.iterator();
        try
        {
            while (iterator.hasNext())
            {
                IShape shape = (IShape)iterator.next();
                GroupShape gshape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, GroupShape.class);
                if (gshape != null)
                    collectPlaceholders(gshape, set);
                else if (shape.getPlaceholder() != null)
                    set.addItem((Shape)shape);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    final SlideLoadContext getDeserializationContext()
    {
        return this.deserializationContext;
    }

    final ShapeRegistry getPersistDirectory()
    {
        return this.persistDirectory;
    }

    final com.aspose.slides.Collections.Generic.IGenericDictionary<Integer, SlideLoader> getSlidesByIndex()
    {
        return slidesByIndex;
    }

    /**
     * Prefers slot 1 over slot 0, and returns null when neither was filled.
     */
    final SlideLoader getMasterContext()
    {
        SlideLoader masterContext = getRelatedSlide (1);
        return (masterContext == null) ? getRelatedSlide (0 ) : masterContext;
    }


    final com.aspose.slides.internal.ole2.SlidePersistAtom getSlidePersistAtom()
    {
        return slidePersistAtom;
    }

    final com.aspose.slides.internal.ole2.SlideContainer getSlideContainer()
    {
        return slideContainer;
    }

    final com.aspose.slides.internal.ole2.SlideRecord getSlideRecord()
    {
        return slideRecord;
    }

    final int getSlideType()
    {
        return slideType;
    }

    /**
     * Builds the slide on the first call; when creation yields nothing, as for notes with no
     * parent slide, each call tries again.
     */
    final BaseSlide getSlide()
    {
       if (this.slide == null)
           this.createSlide();
       return this.slide;
    }

    /**
     * Style entries exist only for types 0 to 3; other types get null.
     */
    final StyleLinkNode[] getChildSlides()
    {
        return slideType <= 3 ? this.childSlideArray : null;
    }

    final com.aspose.slides.Collections.Generic.SortedList<Integer, LayoutSlide> getLayoutSlides()
    {
        return layoutSlides;
    }

    final MasterInfo getMasterInfo()
    {
        return masterInfo;
    }

    final com.aspose.slides.internal.ole2.HeadersFootersContainer getSlideNumberInfo()
    {
        return slideNumberInfo;
    }

    final com.aspose.slides.internal.binary.OleSlideInfo getSlideInfoFromContainer()
    {
        return slideContainer.getSlideInfoAtom();
    }

    /** The connector rules of the slide's drawing, or null. */
    final com.aspose.slides.internal.records.ConnectorRuleContainer getConnectorRules()
    {
        return slideShowInfo;
    }

    /** The slide show data of the slide container (show setup and the newer-format animation). */
    final com.aspose.slides.internal.records.BinaryTagData getSlideShowInfo()
    {
        // Wraps the container in a new object on every call.
        return new com.aspose.slides.internal.records.BinaryTagData(slideContainer);
    }

    final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.ole2.RecordGroup> getSlideFragments()
    {
        // Cached after the first call; a lookup by slide id that finds nothing is replaced by an
        // empty list, so the cache is never null afterwards.
        if (this.slideFragments != null)
            return this.slideFragments;
        this.slideFragments = slideHeader.getAtomGroup().findGroupByType(slidePersistAtom.getSlideId());
        if (this.slideFragments == null)
            this.slideFragments =
                new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.ole2.RecordGroup>();
        return this.slideFragments;
    }

    final com.aspose.slides.Collections.Generic.IGenericCollection<ShapeRecordContext> getSlideEntries()
    {
        // Component information is loaded on demand before the entries are returned; this requires
        // readSlideAtoms to have found a type 61443 record, since slideInfo is used directly.
        if (slideInfo.loadComponentDescriptor())
            slideInfo.loadComponentInfo();

        return slideEntries;
    }

    final com.aspose.slides.Collections.Generic.Dictionary<Long, ShapeRecordContext> getSlidesById()
    {
        return this.slidesById;
    }

    /**
     * The animation info containers of the linked shapes that have one, by shape, in the order
     * of the links.
     */
    final com.aspose.slides.Collections.Generic.Dictionary<IShape, com.aspose.slides.internal.ole2.ParamContainer> getItems()
    {
        // Builds a new dictionary on each call, so changing it does not change the links.
        com.aspose.slides.Collections.Generic.Dictionary<IShape, com.aspose.slides.internal.ole2.ParamContainer> items =
            new com.aspose.slides.Collections.Generic.Dictionary<IShape, com.aspose.slides.internal.ole2.ParamContainer>();
        for (IShape shape : shapeLinks.getKeys())
        {
            com.aspose.slides.internal.ole2.ClientData clientData = com.aspose.slides.internal.ole2.ClientData.of(shapeLinks.get_Item(shape));
            if (clientData != null && clientData.getNodeList() != null)
                items.addItem(shape, clientData.getNodeList());
        }
        return items;
    }

    final com.aspose.slides.Collections.Generic.Dictionary<IShape, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty> getShapeLinks()
    {
        return shapeLinks;
    }

    final com.aspose.slides.Collections.Generic.SortedList<Long, ShapeRecordContext> getSlideEntriesByOffset()
    {
        // Created empty on the first request and kept, so every caller fills and reads the same
        // sorted list.
        if (slideEntriesByOffset == null)
            slideEntriesByOffset = new com.aspose.slides.Collections.Generic.SortedList<Long, ShapeRecordContext>();
        return this.slideEntriesByOffset;
    }

    final BaseSlide getPendingSlide()
    {
        return pendingSlide;
    }

    /**
     * True for types 0 to 4, which read a main slide container and a slide id reference.
     */
    final boolean isSlideLike()
    {
        return slideType <= 4;
    }

    final boolean isNotes()
    {
        // Types 5 and 6, which take their record from a notes container.
        return slideType == 5 || slideType == 6;
    }

    final boolean isHandout()
    {
        // Type 7 and any higher value.
        return slideType >= 7;
    }

    final int getSlideCount()
    {
        return slideCount;
    }

    final void setRefresh(boolean value)
    {
        this.refresh = value;
    }

    final boolean isOverridden()
    {
        return this.overridden;
    }

    final void setOverridden(boolean value)
    {
        this.overridden = value;
    }

    final ThemeContext getSlideSupportInfo()
    {
		// Built from the field directly, so it does not trigger slide creation; before a slide
		// exists, null is passed in.
		if (slideSupportInfo == null)
			slideSupportInfo = ThemeContext.forSlide(slide);
		return slideSupportInfo;
	}

    final com.aspose.slides.Collections.Generic.List<Long> getOffsets()
    {
        return offsets;
    }

    final com.aspose.slides.Collections.Generic.IGenericDictionary<Byte, Placeholder> getPlaceholdersByType()
    {
        // Retried on each call for as long as the map stays null.
        if (placeholdersByType == null)
            buildPlaceholderMap();

        return placeholdersByType;
    }

    final boolean isNewFormat()
    {
        return deserializationContext.isNewFormat();
    }

    final void setRenderable(boolean value)
    {
        this.renderable = value;
    }


}
