/*
 * Wraps one shape record read from a slide's drawing and decides how it will be loaded. The
 * constructor binds the parent, which is a slide loader or a group loader whose children list it
 * joins. It then finds the data record, sorts the record into a numeric load state and finally
 * registers the context with its slide loader; each step relies on the ones before it. Along the
 * way it may follow a linked record by id, put itself in the slide's offset map, or mark itself
 * unregistered when it matches the master's entry. When the feature is enabled, it also parses and
 * checks an embedded package blob. getHandler turns the load state into a handler object on first
 * use, unless sorting already built one.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.odf.ShapeData;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.opc.PackageParts;
import com.aspose.slides.internal.ole2.ArrayProperty;
import com.aspose.slides.internal.ole2.OleBytesProperty;
import com.aspose.slides.internal.records.AudioCdRecord;
import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.records.EmbeddedAudioRecord;
import com.aspose.slides.internal.ole2.ExOleObjContainer;
import com.aspose.slides.internal.ole2.ExOleObjStg;
import com.aspose.slides.internal.records.EscherDrawing;
import com.aspose.slides.internal.records.LinkedAudioRecord;
import com.aspose.slides.internal.records.MediaItemRecord;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.OleStreamProperty;
import com.aspose.slides.internal.records.MediaRecord;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.RecordType;
import com.aspose.slides.internal.ole2.ShapeTextInfo;
import com.aspose.slides.internal.ole2.TableBodyProperty;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/** 
 <p>Wrapper for loaded shape records.</p>
*/
class ShapeRecordContext
{
    // Properties
    private boolean registered;
    /**
     * The record this context was built from: either the data record itself or a container whose
     * first child is the data record.
     */
    private com.aspose.slides.internal.ole2.OleDirectoryEntry shapeContainer;
    /**
     * Never null once construction succeeds, because findDataContainer throws when no data record
     * is found.
     */
    private OleDocumentSummaryProperty dataContainer;
    private SlideLoader slideLoader;
    private GroupShapeLoader groupLoader;
    /**
     * Sorting result: -1 until set, then a code chosen by findDataContainer and
     * determineHandlerType. createHandler maps it to a handler unless determineHandlerType already
     * built one.
     */
    private int loadState = -1;
    /**
     * Shape id copied from the shape record, or a fresh id from registerInParent when its low 32
     * bits are zero.
     */
    private long recordOffset = 0;
    private long linkedOffset = 0;
    /**
     * Built either directly by determineHandlerType for codes 10 to 15, or lazily by getHandler
     * through createHandler.
     */
    private SlideComponentWrapper handler;
    /**
     * The context found through property 769 in resolveLinkedRecord. It stays null when the
     * property is absent or zero, or when its id is not in the data-by-id map.
     */
    private ShapeRecordContext parent = null;
    private PackageParts blobData;
    private ShapeData shapeData;
    private boolean blobValid = false;
    private boolean checksumValid = false;
    /**
     * Created on first use and shared by the shape check and the text check, so both append to the
     * same problem list.
     */
    private BlobValidator blobValidator;

    // Children
    private List<ShapeRecordContext> children;

    // Constructors
    ShapeRecordContext(com.aspose.slides.internal.ole2.OleDirectoryEntry shapes, Object parent)
    {
        // The order matters: bindParent supplies the slide loader that later steps query,
        // findDataContainer sets the record offset, and registerInParent runs last so it sees that
        // offset and the final load state.
        shapeContainer = shapes;
        setRegistered(true);
        bindParent(parent);
        findDataContainer();
        determineHandlerType();
        registerInParent();
    }

    // Methods
    void findDataContainer()
    {
        // When the given record is itself the data record, loadState stays -1 at this point.
        dataContainer = TypeCasts.as(shapeContainer, OleDocumentSummaryProperty.class);
        if (dataContainer == null)
        {
            // A container is treated as a group (code 1), and its first child is taken as the
            // group's own data record.
            loadState = 1;
            dataContainer = TypeCasts.as(shapeContainer.getChildRecords().get(0), OleDocumentSummaryProperty.class);
        }
        if (dataContainer == null)
        {
            throw new NullReferenceException("Shape container with data not found!");
        }

        // Runs before registerByKey and registerInParent so the record offset from the shape
        // record is in place for them.
        resolveLinkedRecord();
        if (FeatureFlags.modernBlobs)
        {
            loadModernBlob();
        }

        // Runs after the optional blob loading, whose log lines use the record offset just set.
        registerByKey();
    }

    final void setRecordOffset(long value)
    {
        recordOffset = value;
    }

    private void registerInParent()
    {
        if (getParentCollection() == null)
        {
            return;
        }
        if (getParentRecord() == null)
        {
            return;
        }
        // An offset whose low 32 bits are zero counts as unset and is replaced by the next id from
        // the load context before registering.
        if ((recordOffset & 0xFFFFFFFFL) == 0)
        {
            setRecordOffset(getParentCollection().getDeserializationContext().nextId());
        }
        getParentCollection().registerEntry(this);
    }

    private void determineHandlerType()
    {
        // Group containers skip the shape-type switch and the client-data lookup. Without table
        // properties they stay code 1; a modern blob makes them 4; a qualifying shape blob makes
        // them 7; otherwise they stay 1.
        if (loadState == 1)
        {
            if (TableBodyProperty.of(getDataContainer()) == null)
            {
                return;
            }
            if (detectModernBlob())
            {
                return;
            }
            if (detectShapeBlob())
            {
                return;
            }
            return;
        }

        PropertyContainer psh = getDataContainer().getPropertyContainer();
        int rh = getDataContainer().getShapeRecord().getShapeType();
        // A background record outside any group becomes code 0 and goes no further.
        if (groupLoader == null && getDataContainer().getShapeRecord().isBackground())
        {
            loadState = 0;
            return;
        }

        // True when the parent group is loaded as a table grid; some shape types then become table
        // parts and return at once, before the flags and client-data steps.
        boolean hasTableDataRef = TypeCasts.as(getParentRecord(), TableGridBuilder.class) != null;
        switch (rh)
        {
            case 0:
                // Type 0 becomes 3 when property 325 is present, otherwise 2.
                if (psh != null && psh.getProperties().hasProperty(325))
                {
                    loadState = 3;
                }
                else
                {
                    loadState = 2;
                }
                break;
            case 1:
            case 3:
            case 202:
                if (hasTableDataRef)
                {
                    // Example: type 1 under a table-grid parent becomes 5 and returns, so nonzero
                    // flags do not turn it into 9.
                    loadState = 5;
                    return;
                }

                loadState = 3;
                break;
            case 20:
                if (hasTableDataRef)
                {
                    loadState = 6;
                    return;
                }
                loadState = 8;
                break;
            case 75:
                // Either property 260 or a byte-array property 261 is enough for code 9.
                if (psh != null && (psh.getProperties().hasProperty(260) || TypeCasts.as(psh.getProperties().getProperty(261), OleBytesProperty.class) != null))
                {
                    loadState = 9;
                }
                else
                {
                    loadState = 3;
                }
                break;
            default:
                // Example: type 36 falls in the range 32 to 40 and becomes 8; type 50 becomes 3.
                if (rh >= 32 && rh <= 40)
                {
                    loadState = 8;
                }
                else
                {
                    loadState = 3;
                }
                break;
        }
        if (getDataContainer().getFlags() != 0)
        {
            // Any nonzero flags override the code chosen by the switch.
            loadState = 9;
        }

        EscherDrawing drawing = getParentCollection().getDeserializationContext().getEscherDrawing();
        // The client data's shape reference is looked up in the drawing: OLE object records first,
        // then picture records, then media entries, then record references and blip records. The
        // first match sets the code and its handler.
        if (ClientData.of(getDataContainer()) != null && ClientData.of(getDataContainer()).getShapeRef() != null && drawing != null)
        {
            long id = ClientData.of(getDataContainer()).getShapeRef().getIndex();

            // Drawing.ShapeRecord
            ExOleObjContainer shapeRec = drawing.getShapeRecord(id);
            if (shapeRec != null && shapeRec.getObjAtom() != null)
            {
                long drawSpId = shapeRec.getObjAtom().getPersistId();
                ExOleObjStg drawEntry = TypeCasts.as(getParentCollection().getDeserializationContext().getDocumentTree().getPersistObject(drawSpId), ExOleObjStg.class);
                if (drawEntry != null)
                {
                    ExOleObjContainer data = shapeRec;
                    // Only the low 16 bits of the record type are compared, and the OLE branch is
                    // taken only when the persist object resolves to an ExOleObjStg.
                    switch (data.getRecordType() & 0xFFFF)
                    {
                        case 4046:
                        case 4044:
                            loadState = 14;
                            handler = new ExContainerHandler(this);
                            ((ExContainerHandler)handler).initialize(data, drawEntry);
                            break;
                        case 4078:
                            loadState = 15;
                            handler = new ExOleHandler(this);
                            ((ExOleHandler)handler).initialize(data, drawEntry);
                            break;
                        default:
                            // An OLE record with any other type stops construction with this
                            // exception.
                            throw new ArgumentOutOfRangeException("pptExContainer");
                    }
                    return;
                }
            }

            // Drawing.PictureRecord
            MediaRecord pictureRec = drawing.getPictureRecord(id);
            if (pictureRec != null)
            {
                loadState = 13;
                handler = new ShapeHandler(this);
                ((ShapeHandler)handler).initialize(pictureRec);
                return;
            }

            // Drawing.ContainerDataRecord
            MediaItemRecord cdr = drawing.getDirectoryEntry(id);
            // A directory entry that is neither embedded nor linked audio leaves the earlier code
            // in place, and the record-reference and blip lookups are not tried.
            if (cdr != null)
            {
                EmbeddedAudioRecord sar = TypeCasts.as(cdr, EmbeddedAudioRecord.class);
                LinkedAudioRecord nar = TypeCasts.as(cdr, LinkedAudioRecord.class);
                if (sar != null)
                {
                    loadState = 10;
                    handler = new ShapeHandler(this);
                    ((ShapeHandler)handler).initialize(sar);
                    return;
                }
                if (nar != null)
                {
                    loadState = 11;
                    handler = new ShapeHandler(this);
                    ((ShapeHandler)handler).initialize(nar);
                    return;
                }
            }
            else
            {
                // Drawing.SlideRecordRef
                MediaItemRecord srr = TypeCasts.as(drawing.findRecordRef(id), MediaItemRecord.class);
                if (srr != null)
                {
                    loadState = 11;
                    handler = new ShapeHandler(this);
                    ((ShapeHandler)handler).initialize(srr);
                    return;
                }
                AudioCdRecord dr = TypeCasts.as(drawing.getBlipRecord(id), AudioCdRecord.class);
                if (dr != null)
                {
                    loadState = 12;
                    handler = new ShapeHandler(this);
                    ((ShapeHandler)handler).initialize(dr);
                    return;
                }
            }
        }
    }

    private boolean detectModernBlob()
    {
        if (!TableBodyProperty.of(getDataContainer()).hasBlob())
        {
            return false;
        }
        loadState = 4;
        return true;
    }

    private boolean detectShapeBlob()
    {
        if (!TableBodyProperty.of(getDataContainer()).getProperties().hasProperty(1280))
        {
            return false;
        }

        ArrayProperty data = TypeCasts.as(TableBodyProperty.of(getDataContainer()).getProperties().getProperty(1284), ArrayProperty.class);
        // Code 7 needs property 1280, an array property 1284 whose low 16-bit count is at least 1,
        // and only allowed child types. Example: children of types 1 and 75 qualify; a child of
        // type 202 keeps the group at code 1.
        if (data != null && (data.getCount() & 0xFFFF) >= 1 && !checkAllowedChildTypes())
        {
            loadState = 7;
            return true;
        }
        return false;
    }

    // Returns true when a child record (after the first) is missing or has a record type outside the allowed set
    private boolean checkAllowedChildTypes()
    {
        OleStreamProperty container = TypeCasts.as(shapeContainer, OleStreamProperty.class);
        if (container == null)
        {
            // A record that is not a stream property counts as failing the check, so it never
            // qualifies for code 7.
            return true;
        }
        // The allowed shape types; any other type in a child's shape record fails the check.
        List<Integer> allowed = new List<Integer>();
        allowed.addItem(75);
        allowed.addItem(3);
        allowed.addItem(1);
        allowed.addItem(2);
        allowed.addItem(23);
        allowed.addItem(8);
        allowed.addItem(42);
        allowed.addItem(20);
        allowed.addItem(32);
        allowed.addItem(33);
        allowed.addItem(34);
        boolean first = false;
        Iterator iterator = container.getChildRecords().iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.internal.ole2.Node2 lnkItem = (com.aspose.slides.internal.ole2.Node2)iterator.next();
                // The first child is skipped because findDataContainer already took it as the
                // group's own data record.
                if (!first)
                {
                    first = true;
                    continue;
                }

                OleDocumentSummaryProperty child = TypeCasts.as(lnkItem, OleDocumentSummaryProperty.class);
                if (child == null)
                {
                    // A child that is not a data record, or has no shape record, fails the check
                    // as well.
                    return true;
                }
                if (child.getShapeRecord() == null)
                {
                    return true;
                }
                if (!allowed.containsItem(child.getShapeRecord().getShapeType()))
                {
                    return true;
                }
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        return false;
    }

    private void createHandler()
    {
        // Codes without a case here, such as 2, 3, 8, 9 and the unchanged -1, get the general
        // wrapper; codes 10 to 15 normally have their handler built already.
        switch (loadState)
        {
            case 0:
                handler = new MasterInfo(this);
                break;
            case 1:
                handler = new GroupShapeLoader(this);
                break;
            case 4:
                handler = new TableGridBuilder(this);
                break;
            case 5:
                handler = new CellSpan(this);
                break;
            case 6:
                handler = new BorderSpan(this);
                break;
            case 7:
                handler = new ShapeRecordHandler(this);
                break;
            default:
                handler = new SlideComponentWrapper(this);
                break;
        }
    }

    private void bindParent(Object parent)
    {
        slideLoader = TypeCasts.as(parent, SlideLoader.class);
        groupLoader = TypeCasts.as(parent, GroupShapeLoader.class);
        if (groupLoader != null)
        {
            // Inside a group, the slide loader is taken from the group loader, so both getters
            // work. The context also joins the group loader's children here, before any
            // classification.
            slideLoader = groupLoader.getPresentationContext();
            groupLoader.getChildren().addItem(this);
        }
    }

    private void resolveLinkedRecord()
    {
        if (getDataContainer().getShapeRecord() != null)
        {
            // Without a shape record the offset keeps its current value and may be assigned later
            // by registerInParent.
            recordOffset = getDataContainer().getShapeRecord().getShapeId();
        }

        PropertyContainer props = getDataContainer().getPropertyContainer();
        if (props != null)
        {
            ShapeProperty recId = props.getProperties().getProperty(769);
            // Only a nonzero low 32 bits of property 769 triggers the lookup, and an unknown id
            // leaves parent as it was.
            if (recId != null && (recId.getValue() & 0xFFFFFFFFL) != 0)
            {
                if (getParentCollection().getDeserializationContext().getDataById().containsKey(recId.getValue()))
                {
                    parent = getParentCollection().getDeserializationContext().getDataById().get_Item(recId.getValue());
                }
            }
        }
    }

    private void registerByKey()
    {
        ShapeTextInfo atom = getDataContainer().getShapeAtom();
        if (atom != null)
        {
            ShapeTextInfo shRef = atom;
            com.aspose.slides.internal.ole2.Node2.Header shHeader = atom.getHeader();
            if (shRef != null && shHeader != null)
            {
                // On pages with slide type 2 or higher, a record whose header matches the master's
                // record with the same shape id is marked unregistered instead of entering any
                // map.
                if (getParentCollection().getSlideType() >= 2)
                {
                    SlideLoader master = getParentCollection().getMasterContext();
                    // A page whose master is not linked yet (a slide reads its shapes before it
                    // resolves its links) has no master entry to match.
                    if (master == null)
                        return;
                    if (master.getSlideEntriesByOffset().containsKey(shRef.getShapeId()))
                    {
                        OleDocumentSummaryProperty existsRec = TypeCasts.as(master.getSlideEntriesByOffset().get_Item(shRef.getShapeId()).getDataContainer(), OleDocumentSummaryProperty.class);
                        if (existsRec != null)
                        {
                            com.aspose.slides.internal.ole2.Node2.Header existsHeader = existsRec.getShapeAtom().getHeader();
                            if (shHeader.isSameAs(existsHeader))
                            {
                                setRegistered(false);
                            }
                        }
                    }
                }
                else
                {
                    if (getParentCollection().getSlideEntriesByOffset().containsKey(shRef.getShapeId()))
                    {
                        // On other pages, a duplicate shape id replaces the earlier entry only
                        // when that entry's header is a leaf; otherwise the first entry stays. New
                        // ids are simply added.
                        if (getParentCollection().getSlideEntriesByOffset().get_Item(shRef.getShapeId()).getDataContainer().getHeader().isLeaf())
                        {
                            getParentCollection().getSlideEntriesByOffset().set_Item(shRef.getShapeId(), this);
                        }
                    }
                    else
                    {
                        getParentCollection().getSlideEntriesByOffset().addItem(shRef.getShapeId(), this);
                    }
                }
            }
        }
    }

    private void loadModernBlob()
    {
        if (getParentCollection() == null)
        {
            return;
        }
        TableBodyProperty options = TableBodyProperty.of(getDataContainer());
        // Blobs are read only when the slide loader is not in the new format and property 937
        // holds bytes.
        if (!getParentCollection().isNewFormat())
        {
            boolean hasModernBlob = options != null && TypeCasts.as(options.getProperties().getProperty(937), OleBytesProperty.class) != null;

            if (hasModernBlob)
            {
                // The pending counter rises whenever such a blob property exists, even when the
                // blob is too short to parse.
                getParentCollection().getDeserializationContext().pendingCount++;
                String prefix = "[+] ";
                if (getParentCollection().getSlidePersistAtom() != null)
                {
                    prefix += "Slide: 0x" + LongHelper.format(getParentCollection().getSlidePersistAtom().getSlideId(), "X6") + " | ";
                }
                // Example: a record offset of 1025 appears as "ShapeID: 0x0401 | " in the log
                // prefix.
                prefix += "ShapeID: 0x" + LongHelper.format(getRecordOffset(), "X4") + " | ";
                prefix += "Type: 0x" + Int32Helper.format(getDataContainer().getShapeRecord().getShapeType(), "X4") + " [" + EnumFormatter.getName(RecordType.class, getDataContainer().getShapeRecord().getShapeType()) + "]";
                OleBytesProperty blob = TypeCasts.as(options.getProperties().getProperty(937), OleBytesProperty.class);
                if (blob != null && blob.getData().length > 1)
                {
                    try
                    {
                        blobData = new PackageParts(new MemoryStream(blob.getData()), new CancelToken()
                        {
                            @Override
                            public void throwIfCancelled()
                            {
                                // Cancellation during package parsing is forwarded to the load's
                                // interruption token.
                                getParentCollection().getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                            }

                            @Override
                            public String getDelegateId()
                            {
                                return Integer.toString(System.identityHashCode(getParentCollection().getDeserializationContext().getInterruptionToken())) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                            }
                        });
                        shapeData = new ModernBlobLoader(blobData.getMainPart(), getParentCollection().getDeserializationContext().getSlideData()).load();
                        reportBlobProblem(prefix);
                    }
                    catch (RuntimeException ex)
                    {
                        // An interruption request is rethrown first; any other failure is logged
                        // with the prefix and the message, and loading goes on without the blob.
                        getParentCollection().getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                        getParentCollection().getDeserializationContext().logNote(prefix);
                        getParentCollection().getDeserializationContext().logNote(StringHelper.concatAll("    Exception on loading of ModernBlob package: ", ex.getMessage()));
                    }

                    // blobValid can only be true if reportBlobProblem ran, so a failed parse never
                    // reaches the text check.
                    if (blobValid)
                    {
                        validateBlobChecksum();
                    }
                }
            }
        }
    }

    private void reportBlobProblem(String prefix)
    {
        if (getDataContainer() == null)
        {
            return;
        }

        SlideLoadContext parent = getParentCollection().getDeserializationContext();
        if (blobValidator == null)
        {
            blobValidator = new BlobValidator(this);
        }

        byte[] checkSum = ByteBoxing.toBytes(shapeData.getShapeCheckSum());
        // The shape checksum from the parsed data decides blobValid. Each failure increases the
        // load context's depth counter before the problems are logged.
        blobValid = blobValidator.validateShape(checkSum);
        if (!blobValid)
        {
            parent.depth += 1;
            if (blobValidator.getProblems().size() > 0)
            {
                // A single problem is logged on one labelled line; several are logged one per
                // line, each indented by 25 spaces.
                if (blobValidator.getProblems().size() == 1)
                {
                    parent.logNote("Problem description | " + blobValidator.getProblems().get_Item(0));
                }
                else
                {
                    Iterator iterator = blobValidator.getProblems().iterator();
                    try
                    {
                        while (iterator.hasNext())
                        {
                            String lnkValue = (String)iterator.next();
                            parent.logNote(StringHelper.repeatChar(' ', 25) + lnkValue);
                        }
                    }
                    finally
                    {
                        if (TypeCasts.is(iterator, IDisposable.class))
                        {
                            ((IDisposable)iterator).dispose();
                        }
                    }
                }
            }
        }
    }

    private void validateBlobChecksum()
    {
        if (getDataContainer() == null)
        {
            return;
        }

        SlideLoadContext parent = getParentCollection().getDeserializationContext();
        // The text check runs only when the parsed data has a non-empty text checksum.
        if (hasShapeData())
        {
            byte[] checkSum = ByteBoxing.toBytes(shapeData.getTextCheckSum());
            if (blobValidator == null)
            {
                blobValidator = new BlobValidator(this);
            }

            checksumValid = blobValidator.validateText(checkSum, false);
            if (!checksumValid)
            {
                // The check is retried with the second argument set to true, and either pass makes
                // checksumValid true.
                checksumValid |= blobValidator.validateText(checkSum, true);
            }

            if (!checksumValid)
            {
                parent.depth += 1;
                if (blobValidator.getProblems().size() > 0)
                {
                    if (blobValidator.getProblems().size() == 1)
                    {
                        parent.logNote("Problem description | " + blobValidator.getProblems().get_Item(0));
                    }
                    else
                    {
                        Iterator iterator = blobValidator.getProblems().iterator();
                        try
                        {
                            while (iterator.hasNext())
                            {
                                String lnkValue = (String)iterator.next();
                                parent.logNote(StringHelper.repeatChar(' ', 25) + lnkValue);
                            }
                        }
                        finally
                        {
                            if (TypeCasts.is(iterator, IDisposable.class))
                            {
                                ((IDisposable)iterator).dispose();
                            }
                        }
                    }
                }
            }
        }
    }

    final com.aspose.slides.internal.ole2.OleDirectoryEntry getShapeContainer()
    {
        return shapeContainer;
    }

    // Get data container for shape entry
    final OleDocumentSummaryProperty getDataContainer()
    {
        return dataContainer;
    }

    /** Same as getDataContainer. */
    final OleDocumentSummaryProperty dataContainer()
    {
        return dataContainer;
    }

    // Get root collection
    final SlideLoader getParentCollection()
    {
        return slideLoader;
    }

    // Get record handler for shape type
    final SlideComponentWrapper getHandler()
    {
        if (handler == null)
        {
            // Lazy: the first call builds the handler from the current load state, so the state
            // should be final before this is called.
            createHandler();
        }
        return handler;
    }

    // Get parent container
    final GroupShapeLoader getParentRecord()
    {
        return groupLoader;
    }

    // Get parent shapes root container
    final ShapeCollection getSlideShapes()
    {
        // Needs a parent group loader; for contexts directly on a slide, getParentRecord returns
        // null.
        return getParentRecord().getShapeCollection();
    }

    // Type of record handler
    final int getHandlerType()
    {
        return loadState;
    }

    final long getRecordOffset()
    {
        return recordOffset;
    }

    final long getLinkedOffset()
    {
        return linkedOffset;
    }

    final void setLinkedOffset(long value)
    {
        linkedOffset = value;
    }

    final ShapeRecordContext getParent()
    {
        return parent;
    }

    final List<ShapeRecordContext> getChildren()
    {
        // Created on first request; this list is separate from the group loader's children list
        // that bindParent adds to.
        if (children == null)
        {
            children = new List<ShapeRecordContext>();
        }
        return children;
    }

    final PackageParts getBlobPackage()
    {
        return blobData;
    }

    final boolean isBlobValid()
    {
        return blobValid;
    }

    final boolean isChecksumValid()
    {
        return checksumValid;
    }

    final boolean hasShapeData()
    {
        // False when no blob was parsed or the parsed data carries an empty text checksum.
        return shapeData != null && !StringHelper.isNullOrEmpty(shapeData.getTextCheckSum());
    }

    final boolean isRegistered()
    {
        return registered;
    }

    final void setRegistered(boolean value)
    {
        registered = value;
    }

}
