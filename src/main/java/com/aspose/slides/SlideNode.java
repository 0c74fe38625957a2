/*
 * Builds and holds the binary record state of one slide for writing. The constructor picks a type
 * code from the slide's class and registers the node with the shared write context. It then links
 * the nodes of related slides (master, layout, notes, parent slide) into childSlides, keyed by
 * their type codes. The record containers (slideData, slideModel, shapeEntry) are built lazily on
 * first request, unless linkSource shares another node's containers first. Shape effect holders
 * join through addEffect, which gives each shape an id and records it in the context's id map, and
 * through addEffectGroup, which tags the holder's client data.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.records.EffectIdItem;
import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.records.EffectMarker;
import com.aspose.slides.internal.records.EntryCollection;
import com.aspose.slides.internal.ole2.HandoutContainer;
import com.aspose.slides.internal.ole2.MasterRefGroup;
import com.aspose.slides.internal.ole2.NotesMasterContainer;
import com.aspose.slides.internal.ole2.OleDirectoryEntry;
import com.aspose.slides.internal.ole2.OleRootEntry;
import com.aspose.slides.internal.ole2.SlideAtomGroup;
import com.aspose.slides.internal.ole2.SlideIdRef;
import com.aspose.slides.internal.ole2.SlidePersistAtom;
import com.aspose.slides.internal.ole2.SlideRefAtom;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.records.LayoutAtom;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;

/**
 * A node finds only related nodes already registered in the write context. Masters and layouts
 * must therefore be constructed before the slides that use them.
 */
final class SlideNode {
    private boolean needsUpdate;

    private int index;
    private boolean initialized;

    private Nullable<Boolean> flagState = new Nullable<Boolean>();

    private AnimationContext animationState;

    private SlideWriteContext presentationContext;

    private SlideContext serializer;

    private BaseSlide slide;

    private int slideType;

    private com.aspose.slides.internal.ole2.SlideContainer slideData;
    private OleRootEntry slideModel;
    private GroupShapeConverter builder;
    /**
     * Related nodes keyed by type code (0 master, 3 or 2 layout, 4 slide, 6 notes), so each type
     * holds one related node.
     */
    private final IGenericDictionary<Integer, SlideNode> childSlides = new Dictionary<Integer, SlideNode>();

    /**
     * Effect holders keyed by their Shape object; filled by addEffectGroup.
     */
    private IGenericDictionary<java.lang.Object, ShapeEffectHolder> shapeEffects = new Dictionary<java.lang.Object, ShapeEffectHolder>();
    private List<ShapeEffectHolder> effects = new List<ShapeEffectHolder>();
    private List<PlaceholderRecordWriter> placeholders = new List<PlaceholderRecordWriter>();

    /**
     * Set by buildSlideData for types 0, 2, 3 and 4 only; null for the notes and handout types.
     */
    private SlideIdRef layoutData;
    /**
     * Set by buildSlideData for types 5 and 6 only.
     */
    private SlideRefAtom notesData;
    private SlidePersistAtom shapeEntry;

    /**
     * -1 means not yet assigned; cacheIndex sets it at most once.
     */
    private int cachedIndex = -1;
    private boolean hasNotes = false;
    private SlideTimingElement pendingChanges = null;
    private LayoutAtom sharedState = null;
    private List<SlideNode> subSlides;
    private ParagraphLevelList[] slots;
    private ThemeContext slideInfo;
    private BaseSlide owner = null;

    /**
     * Resets the flag, visibility and index before initialize, because initialize registers this
     * node in the context, where other nodes can reach it.
     */
    SlideNode(BaseSlide slide, SlideWriteContext presentationContext) {
        this.slide = slide;
        this.presentationContext = presentationContext;
        setFlagged(false);
        setVisible(false);
        setIndex(0);
        initialize();
    }

    /**
     * Delegates to the context's shape-id allocator, so ids are unique across the whole
     * presentation rather than per slide.
     */
    final long computeSlideId(boolean primary) {
        return presentationContext.allocateShapeId(primary);
    }

    /**
     * Shares the other node's containers rather than building new ones. Since slideData is then
     * non-null, getSlideData and getShapeEntry never call buildSlideData for this node. Reading
     * the related node's data may build that node's containers. A null argument changes nothing,
     * and hasChildren stays false.
     */
    final void linkSource(SlideNode relatedSlideInfo) {
        if (relatedSlideInfo == null) {
            return;
        }

        slideData = relatedSlideInfo.getSlideData();
        slideModel = relatedSlideInfo.getSlideModel();
        hasNotes = true;
    }

    /**
     * Holders without a Shape source, such as a background, are skipped. Otherwise the client data
     * gets an EffectMarker and then an EffectIdItem carrying the next persist id, in that order.
     */
    final void addEffectGroup(ShapeEffectHolder effectGroup) {
        if (effectGroup.getShape() == null) {
            return;
        }

        shapeEffects.addItem(effectGroup.getShape(), effectGroup);
        ClientData list = effectGroup.getEffectList();

        list.add(new EffectMarker());

        EffectIdItem record = new EffectIdItem();
        record.setId(presentationContext.nextPersistId());
        list.add(record);
    }

    /**
     * The type must be set first, because setSlideType registers this node and the linking step
     * reads the type codes of registered nodes.
     */
    private void initialize() {
        setSlideType();
        {
            linkRelatedSlides();
        }
    }

    /**
     * The checks run in sequence, and a later match overwrites an earlier one. A layout gets 3, or
     * 2 when the context reports support. Registration and builder creation happen here, so
     * getBuilder never needs to build after construction.
     */
    private void setSlideType() {
        if (TypeCasts.isInstance2(slide, MasterSlide.class)) {
            slideType = 0;
        }
        if (TypeCasts.isInstance2(slide, Slide.class)) {
            slideType = 4;
        }
        if (TypeCasts.isInstance2(slide, LayoutSlide.class)) {
            slideType = 3;

            if (isProtected()) {
                slideType = 2;
            }
        }

        if (TypeCasts.isInstance2(slide, MasterNotesSlide.class)) {
            slideType = 5;
        }
        if (TypeCasts.isInstance2(slide, NotesSlide.class)) {
            slideType = 6;
        }
        if (TypeCasts.isInstance2(slide, MasterHandoutSlide.class)) {
            slideType = 7;
        }
        presentationContext.addSlideComponent(this);
        builder = new GroupShapeConverter(this);
    }

    /**
     * Returns null when the related slide has no registered node yet. When a node is found, it is
     * also stored in childSlides under its own type code, so callers that ignore the result still
     * get the link.
     */
    private SlideNode findSlideNode(BaseSlide relatedSlide) {
        if (relatedSlide == null) {
            return null;
        }

        if (presentationContext.getSlideComponents().containsKey(relatedSlide)) {
            SlideNode relatedSlideNode = presentationContext.getSlideComponents().get_Item(relatedSlide);
            getChildSlides().addItem(relatedSlideNode.getSlideType(), relatedSlideNode);

            return relatedSlideNode;
        }

        return null;
    }

    /**
     * Calls made for their side effect on childSlides discard the returned node.
     */
    private void linkRelatedSlides() {
        LayoutSlide layout = TypeCasts.as(slide, LayoutSlide.class);
        if (layout != null) {
            // The layout's master node records this layout among its sub-slides, the reverse
            // direction of the link.
            SlideNode node = findSlideNode((MasterSlide) layout.getMasterSlide());
            if (node != null) {
                node.getSubSlides().addItem(this);
            }
        }

        Slide slideInfo = TypeCasts.as(slide, Slide.class);
        if (slideInfo != null) {
            findSlideNode((LayoutSlide) slideInfo.getLayoutSlide());
            findSlideNode((MasterSlide) slideInfo.getLayoutSlide().getMasterSlide());
            if (slideInfo.getNotesSlideManager().getNotesSlide() != null) {
                // The notes node is built here and registers itself. Its own linking then finds
                // this slide's node, already registered in setSlideType, and stores it under key
                // 4.
                SlideNode node = new SlideNode((BaseSlide) slideInfo.getNotesSlideManager().getNotesSlide(), presentationContext);
                getChildSlides().addItem(6, node);
            }
        }

        MasterNotesSlide notesSlide = TypeCasts.as(slide, MasterNotesSlide.class);
        if (notesSlide != null) {
            // Master notes and master handout always link to the first master (index 0).
            findSlideNode((MasterSlide) notesSlide.getPresentation().getMasters().get_Item(0));
        }

        NotesSlide relatedNotesSlide = TypeCasts.as(slide, NotesSlide.class);
        if (relatedNotesSlide != null) {
            // The context's pending node is stored under whatever type code it carries.
            SlideNode node = getPresentationContext().getPendingBreak();
            if (node != null) {
                getChildSlides().addItem(node.getSlideType(), node);
            }

            findSlideNode((Slide) relatedNotesSlide.getParentSlide());
        }

        MasterHandoutSlide masterHandoutSlide = TypeCasts.as(slide, MasterHandoutSlide.class);
        if (masterHandoutSlide != null) {
            findSlideNode((MasterSlide) masterHandoutSlide.getPresentation().getMasters().get_Item(0));
        }
    }

    /**
     * Replaces any earlier entries: the new EntryCollection has the fresh root entry as its only
     * child. The value returned by getSummaryProperty is not used.
     */
    private void initSlideModel() {
        slideData.setEnabled(true);

        EntryCollection entries = new EntryCollection();
        slideData.setEntries(entries);

        slideModel = new OleRootEntry();
        entries.getChildren().addItem(slideModel);

        slideModel.setNewEntry(true);
        slideModel.getSummaryProperty();
    }

    /**
     * Each case pairs a type code with a container class and with the slide-parts call that
     * creates shapeEntry. Types 0 and 2 use saveSlideAtom on a SlideAtomGroup. Type 3 uses
     * saveMasterRefs and type 4 uses saveSlideRefs, both on a MasterRefGroup. Types 5, 6 and 7
     * build notes or handout containers.
     */
    private void buildSlideData() {
        java.lang.Object slideState = null;

        switch (slideType) {
            case 0: {
                slideState = TypeCasts.as(slide, MasterSlide.class);
                // Guards against a slide whose class does not match the stored type code; the same
                // guard appears in every case.
                if (slideState == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                long recordId;
                slideData = new SlideAtomGroup();
                slideData.setEnabled(true);

                recordId = ((MasterSlide) slideState).getSlideId();

                shapeEntry = presentationContext.getSlideParts().saveSlideAtom((SlideAtomGroup) slideData, recordId);
                layoutData = ((SlideAtomGroup) slideData).getSlideIdRef();
                break;
            }
            case 2: {
                slideState = TypeCasts.as(slide, LayoutSlide.class);
                if (slideState == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                long recordId;

                slideData = new SlideAtomGroup();
                slideData.setEnabled(true);

                recordId = ((LayoutSlide) slideState).getSlideId();

                shapeEntry = presentationContext.getSlideParts().saveSlideAtom((SlideAtomGroup) slideData, recordId);
                layoutData = ((SlideAtomGroup) slideData).getSlideIdRef();
                break;
            }
            case 3: {
                slideState = TypeCasts.as(slide, LayoutSlide.class);
                if (slideState == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                long recordId;
                slideData = new MasterRefGroup();
                slideData.setEnabled(true);

                recordId = ((LayoutSlide) slideState).getSlideId();

                shapeEntry = presentationContext.getSlideParts().saveMasterRefs((MasterRefGroup) slideData, recordId);
                layoutData = ((MasterRefGroup) slideData).getSlideIdRef();
                break;
            }
            case 4: {
                slideState = TypeCasts.as(slide, Slide.class);
                if (slideState == null) {
                    throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
                }
                slideData = new MasterRefGroup();
                slideData.setEnabled(true);
                long recordId;

                recordId = ((Slide) slideState).getSlideId();

                shapeEntry = presentationContext.getSlideParts().saveSlideRefs((MasterRefGroup) slideData, recordId);
                layoutData = ((MasterRefGroup) slideData).getSlideIdRef();
                break;
            }
            case 5: {
                slideState = TypeCasts.as(slide, MasterNotesSlide.class);
                if (slideState == null) {
                    throw new ArgumentException(
                            "[!] The source DOM master notes slide doesn't correspond to the declared type.");
                }
                slideData = new NotesMasterContainer();
                slideData.setEnabled(true);

                // Types 5 and 7 create their persist atom directly with a fixed id, unlike the
                // other types, which receive it from the slide-parts calls.
                shapeEntry = new SlidePersistAtom(null);
                // Master notes always use persist id 2 (1 is the document container's), registered
                // in both the layout id list and the persist table.
                shapeEntry.setPersistId(2L);

                presentationContext.getLayoutIdList().getIds().addItem(shapeEntry);

                shapeEntry.setData(presentationContext.getSlideParts().buildNotesData((NotesMasterContainer) slideData));

                presentationContext.getSlideParts().getPersistTable().getIdList().addId(shapeEntry.getPersistId());
                notesData = ((NotesMasterContainer) slideData).getNotesRef();

                break;
            }
            case 6: {
                slideState = TypeCasts.as(slide, NotesSlide.class);
                if (slideState == null) {
                    throw new ArgumentException("[!] The source DOM notes slide doesn't correspond to the declared type.");
                }
                slideData = new NotesMasterContainer();
                slideData.setEnabled(true);
                shapeEntry = presentationContext.getSlideParts().buildNotesRef((NotesMasterContainer) slideData);
                notesData = ((NotesMasterContainer) slideData).getNotesRef();

                break;
            }
            case 7: {
                slideState = TypeCasts.as(slide, MasterHandoutSlide.class);
                if (slideState == null) {
                    throw new ArgumentException(
                            "[!] The source DOM master handout slide doesn't correspond to the declared type.");
                }
                slideData = new HandoutContainer();
                slideData.setEnabled(true);
                shapeEntry = new SlidePersistAtom(null);
                // The master handout always uses persist id 3, registered as the handout id.
                shapeEntry.setPersistId(3L);

                presentationContext.getLayoutIdList().getIds().addItem(shapeEntry);

                shapeEntry.setData(presentationContext.getSlideParts().buildHandoutData((HandoutContainer) slideData));

                presentationContext.getSlideParts().getPersistTable().getIdList().addHandoutId(shapeEntry.getPersistId());

                break;
            }
            // Type 1, or any code not listed, cannot be built.
            default:
                throw new NotImplementedException("[!] Unknown type of serialized slide.");
        }

        // Runs for every successful case, so slideModel is always recreated alongside slideData.
        initSlideModel();
    }

    /**
     * Every holder is appended to effects, including those without a shape, but only holders with
     * a shape enter the id map.
     */
    final void addEffect(ShapeEffectHolder effect) {
        effects.addItem(effect);
        Shape shape = effect.getShape();

        if (shape != null) {
            // A shape with no id of its own (0) takes one no holder has yet, as the PPTX writer
            // gives it one, so that its timing and connectors name it alone.
            if (shape.getShapeId() == 0) {
                // The search starts just past the map's size. For example, with ids 1, 2 and 4 in
                // the map, the size is 3, so the search starts at 4, finds it taken, and assigns
                // 5.
                long id = presentationContext.getSlideByIdMap().size() + 1;
                while (presentationContext.getSlideByIdMap().containsKey(id))
                    id++;
                shape.setId(id);
            }
            // A later holder with the same shape id replaces the earlier one in the map instead of
            // being added twice.
            if (!presentationContext.getSlideByIdMap().containsKey(shape.getShapeId())) {
                presentationContext.getSlideByIdMap().addItem(shape.getShapeId(), effect);
            } else {
                presentationContext.getSlideByIdMap().set_Item(shape.getShapeId(), effect);
            }
        }
    }

    final SlideWriteContext getPresentationContext() {
        return presentationContext;
    }

    /**
     * The same write context as getPresentationContext, under the name the record writers use.
     */
    final SlideWriteContext getWriteContext() {
        return getPresentationContext();
    }

    final BaseSlide getSlide() {
        return slide;
    }

    final int getSlideType() {
        return slideType;
    }

    final com.aspose.slides.internal.ole2.SlideContainer getSlideData() {
        if (slideData == null) {
            buildSlideData();
        }

        return slideData;
    }

    /**
     * A missing model triggers a full rebuild, which also replaces slideData and shapeEntry.
     */
    final OleRootEntry getSlideModel() {
        if (slideModel == null) {
            buildSlideData();
        }

        return slideModel;
    }

    final GroupShapeConverter getBuilder() {
        if (builder == null) {
            buildSlideData();
        }

        return builder;
    }

    /**
     * Keys are type codes, not slide ids.
     */
    public final IGenericDictionary<Integer, SlideNode> getChildSlides() {
        return childSlides;
    }

    public final IGenericDictionary<java.lang.Object, ShapeEffectHolder> getShapeEffects() {
        return shapeEffects;
    }

    public final List<ShapeEffectHolder> getEffects() {
        return effects;
    }

    final SlideIdRef getMasterLink() {
        return layoutData;
    }

    final SlideRefAtom getNotesData() {
        return notesData;
    }

    final SlidePersistAtom getShapeEntry() {
        // Built with the slide data, as by getSlideData; a node linked to another's data keeps it.
        if (slideData == null) {
            buildSlideData();
        }

        return shapeEntry;
    }

    final int getCachedIndex() {
        return cachedIndex;
    }

    /**
     * Only types 0 and 1 draw an index from the context's import counter. Every other type keeps
     * -1.
     */
    final void cacheIndex() {
        if (cachedIndex >= 0) {
            return;
        }

        if (slideType == 0 || slideType == 1) {
            cachedIndex = presentationContext.incrementImportCount();
        }
    }

    /**
     * The key is a type code as stored by linkRelatedSlides; for example, 6 returns the notes
     * node. Returns null when no node of that type was linked.
     */
    final SlideNode findSlideById(int slideId) {

        if (childSlides.containsKey(slideId)) {
            return childSlides.get_Item(slideId);
        }

        return null;
    }

    /**
     * Created on first use with the context's slide writer and then reused.
     */
    final SlideContext getSerializer() {
        if (serializer == null) {
            serializer = new SlideContext(slide, presentationContext.getSlideWriter(), null);
        }

        return serializer;
    }

    final ThemeContext getSlideInfo() {
        if (slideInfo == null) {
            slideInfo = ThemeContext.forSlide(slide);
        }

        return slideInfo;
    }

    /**
     * True for every type handled by buildSlideData except 4 (an ordinary slide); false for 4 and
     * any unlisted code.
     */
    final boolean isRenderable() {
        switch (slideType) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }

    /**
     * Decides between layout type codes 2 and 3 in setSlideType.
     */
    final boolean isProtected() {
        return presentationContext.isSupported();
    }

    /**
     * True only after linkSource has shared another node's containers.
     */
    final boolean hasChildren() {
        return hasNotes;
    }

    final void setIndex(int value) {
        index = value;
    }

    final int getIndex() {
        return index;
    }

    final SlideTimingElement getPendingChanges() {
        if (pendingChanges == null) {
            pendingChanges = new SlideTimingElement();
        }

        return pendingChanges;
    }

    final LayoutAtom getSharedState() {
        if (sharedState == null) {
            sharedState = new LayoutAtom();
        }

        return sharedState;
    }

    final List<SlideNode> getSubSlides() {
        if (subSlides == null) {
            subSlides = new List<SlideNode>();
        }

        return subSlides;
    }

    final List<PlaceholderRecordWriter> getPlaceholders() {
        return placeholders;
    }

    /**
     * Nine slots created on first use; each entry starts null until a caller fills it.
     */
    final ParagraphLevelList[] getSlots() {
        if (slots == null) {
            slots = new ParagraphLevelList[9];
        }

        return slots;
    }

    /**
     * Backed by the needsUpdate field; the constructor sets it to false.
     */
    final boolean isVisible() {
        return needsUpdate;
    }

    final void setVisible(boolean value) {
        needsUpdate = value;
    }

    /**
     * Backed by the initialized field; the constructor sets it to false.
     */
    final boolean isFlagged() {
        return initialized;
    }

    final void setFlagged(boolean value) {
        initialized = value;
    }

    final Nullable<Boolean> getFlagState() {
        return flagState.copy();
    }

    final void setFlagState(Nullable<Boolean> value) {
        flagState = value.copy();
    }

    final AnimationContext getAnimationState() {
        return animationState;
    }

    final void setAnimationState(AnimationContext value) {
        animationState = value;
    }

    final BaseSlide getOwnerSlide() {
        return owner;
    }
}
