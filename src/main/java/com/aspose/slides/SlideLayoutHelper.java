/*
 * Moves layout slides between a binary record model and the LayoutSlide object model, in both
 * directions. On load, applyTitleLayout and synchronizeMasterLayouts attach each loaded layout to
 * a master, merge its placeholder shapes through mergeLayoutShapes or reindexPlaceholders, and
 * register it in the loaders' layout tables. On save, collectLayouts decides for each layout of a
 * protected master whether it needs its own node or can be linked to the master.
 * sortAndApplyLayouts then prepares every child node and appends shared-state and index records to
 * the parent's slide data. All state lives in the SlideLoader, SlideNode and context objects
 * passed in.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Holds no fields. Every member is static and works only on the loader, node or context it is
 * given.
 */
class SlideLayoutHelper {
    /**
     * Precondition: the master context of the loader's master context is read without a null
     * check, so getMasterContext must return non-null here. Loaders whose slide is not a
     * LayoutSlide are left untouched. Any layout type other than 0 throws NotImplementedException.
     */
    public static void applyTitleLayout(SlideLoader loader) {
        LayoutSlide layout = com.aspose.slides.internal.xmlnames.TypeCasts.as(loader.getSlide(), LayoutSlide.class);
        if (layout == null) {
            return;
        }
        // Read before importSlide runs and read again afterwards. The show-master-shapes flag
        // comes from this earlier read, and the slide state comes from the later one.
        com.aspose.slides.internal.ole2.MasterRefGroup masterRef = com.aspose.slides.internal.xmlnames.TypeCasts.as(loader.getSlideContainer(), com.aspose.slides.internal.ole2.MasterRefGroup.class);
        if (layout.getLayoutType() == 0) {
            layout.setName("Title Slide");
            SlideLoader masterLoader = loader.getMasterContext();
            SlideLoader masterMasterLoader = masterLoader.getMasterContext();
            // Decided once, before importSlide, so that the record update below and the copy into
            // the master's layout follow the same choice. The import needs deserialization to be
            // finished, the master context's slide type to be 2, and a further master context to
            // exist.
            boolean shouldImportMaster = loader.getDeserializationContext().isDone() && masterLoader.getSlideType() == 2 && masterMasterLoader != null;
            if (shouldImportMaster) {
                masterLoader.updateRecords();
            }
            SlideSerializer.importSlide(loader);
            // Without a MasterRefGroup container, the layout is still imported, but its settings,
            // flags and master copy are skipped.
            if (masterRef == null) {
                return;
            }
            layout.getSlideSettings().setEnabled(true);
            com.aspose.slides.internal.ole2.MasterRefGroup masterRef2 = com.aspose.slides.internal.xmlnames.TypeCasts.as(loader.getSlideContainer(), com.aspose.slides.internal.ole2.MasterRefGroup.class);
            layout.setShowMasterShapes(masterRef.getSlideIdRef().getShowMasterShapes());
            if (masterRef2 != null) {
                SlideStateApplier.applySlideState(layout.getSlideSettings(), masterRef2);
            }
            if (shouldImportMaster) {
                MasterSlide masterSlide = (MasterSlide) masterMasterLoader.getSlide();
                // The layout of the same type (always 0 here) in the slide of the master's own
                // master context.
                LayoutSlide layoutOfMaster = (LayoutSlide) masterSlide.getOrAddLayoutSlide(layout.getLayoutType());
                // The pushed layout is popped once its shapes are merged, as in synchronizeMasterLayouts.
                loader.pushSlide(layoutOfMaster);
                layoutOfMaster.setName(layout.getName());
                layoutOfMaster.setShowMasterShapes(layout.getShowMasterShapes());
                mergeLayoutShapes(loader.getSlide(), layout);
                loader.popSlide();
                // Runs after popSlide, so the shape sync sees the merged layout.
                ShapeCollectionHelper.syncShapes(layoutOfMaster.getShapes(), layout.getShapes());
            }
        } else {
            throw new NotImplementedException("Non Title-Layout occured.");
        }
    }

    /**
     * Each ShapeIndex maps keys to loaders, and key -1 must hold the master's loader, otherwise
     * NullReferenceException is thrown. Every other entry loads its layout record and is attached
     * to that master. After all layers are done, every presentation layout is given a slide id if
     * it lacks one.
     */
    public static void synchronizeMasterLayouts(SlideLoadContext context) {
        for (SlideLoadContext.ShapeIndex indexer : context.getLayers().getValues()) {
            if (!indexer.getShapes().containsKey(Integer.valueOf(-1))) {
                throw new NullReferenceException("Haven't original master for existed list!");
            }
            SlideLoader masterLoader = indexer.getShapes().get_Item(Integer.valueOf(-1));
            MasterSlide master = (MasterSlide) masterLoader.getSlide();
            for (KeyValuePair<Integer, SlideLoader> entry : indexer.getShapes()) {
                // Key -1 is the master itself, so it is not treated as a layout.
                if (entry.getKey().intValue() == -1) {
                    continue;
                }
                SlideLoader loader = entry.getValue();
                com.aspose.slides.internal.ole2.SlideAtomGroup slideContainer = (com.aspose.slides.internal.ole2.SlideAtomGroup) loader.getSlideContainer();
                // The full key selects the layout record, but the layout tables only use its low
                // 16 bits. For example, key 65539 (0x00010003) is looked up whole and then
                // registered as 3.
                com.aspose.slides.internal.records.LayoutAtom layoutRecord = slideContainer.getLayoutReferences().get_Item(Integer.valueOf(entry.getKey().intValue()));
                ILayoutSlide slide = SlideStyleSerializer.loadLayoutSlide(layoutRecord, loader);
                if (slide == null) {
                    continue;
                }
                // When the context is done there are three cases. A different loader imports into
                // the master's layout of the same type. The master's own loader, if overridden,
                // only merges its shapes. Otherwise the loaded slide itself is registered with the
                // master loader.
                if (context.isDone()) {
                    if (loader != masterLoader) {
                        LayoutSlide layout = (LayoutSlide) master.getOrAddLayoutSlide(slide.getLayoutType());
                        loader.pushSlide(layout);
                        // The import runs with an empty slides-by-id table and refresh on, while
                        // the master's layout is pushed.
                        loader.getSlidesById().clear();
                        loader.setRefresh(true);
                        SlideSerializer.importSlide(loader);
                        layout.setName(slide.getName());
                        mergeLayoutShapes(loader.getSlide(), (LayoutSlide) slide);
                        loader.popSlide();
                        // The override theme is copied only when the loaded slide enables one, and
                        // the target is then enabled as well.
                        if (((BaseOverrideThemeManager) slide.getThemeManager()).isOverrideThemeEnabled()) {
                            copyOverrideTheme((BaseOverrideThemeManager) slide.getThemeManager(), (BaseOverrideThemeManager) layout.getThemeManager());
                            ((BaseOverrideThemeManager) layout.getThemeManager()).setOverrideThemeEnabled(true);
                        }
                        layout.setShowMasterShapes(((LayoutSlide) slide).getShowMasterShapes());
                        // The same layout goes under the same 16-bit key into both the master
                        // loader's table and this loader's table.
                        masterLoader.getLayoutSlides().addItem(Integer.valueOf(entry.getKey().intValue() & 65535), layout);
                        loader.getLayoutSlides().addItem(Integer.valueOf(entry.getKey().intValue() & 65535), layout);
                    } else if (loader.isOverridden()) {
                        LayoutSlide layoutSlide = (LayoutSlide) master.getOrAddLayoutSlide(slide.getLayoutType());
                        loader.pushSlide(layoutSlide);
                        layoutSlide.setName(slide.getName());
                        mergeLayoutShapes(loader.getSlide(), (LayoutSlide) slide);
                        loader.popSlide();
                        layoutSlide.setShowMasterShapes(((LayoutSlide) slide).getShowMasterShapes());
                    } else {
                        masterLoader.getLayoutSlides().addItem(Integer.valueOf(entry.getKey().intValue() & 65535), (LayoutSlide) slide);
                    }
                } else {
                    // Before the context is done, the master's inheritable placeholders are cloned
                    // into the layout and the layout always shows master shapes.
                    reindexPlaceholders(masterLoader, (LayoutSlide) slide);
                    ((LayoutSlide) slide).setShowMasterShapes(true);
                    loader.getLayoutSlides().addItem(Integer.valueOf(entry.getKey().intValue() & 65535), (LayoutSlide) slide);
                    // When the loader is the master loader itself, the registration above already
                    // filled its table, so the same key is not added to it a second time.
                    if (loader != masterLoader) {
                        masterLoader.getLayoutSlides().addItem(Integer.valueOf(entry.getKey().intValue() & 65535), (LayoutSlide) slide);
                    }
                }
            }
        }
        for (ILayoutSlide item : context.getPresentation().getLayoutSlides()) {
            LayoutSlide layout = (LayoutSlide) item;
            // The mask reads the id as unsigned 32 bits, so only an id of exactly zero gets a new
            // id from the generator.
            if ((layout.getSlideId() & 4294967295L) == 0) {
                layout.setSlideId(context.getPresentation().getIdGenerator().nextId());
            }
        }
    }

    /**
     * The next free index is one past the layout's highest placeholder index, compared as unsigned
     * 32-bit values, but never below 10. For example, layout indices 0 and 3 give 4, which is
     * raised to 10, so two inheritable master placeholders are cloned as 10 and 11. If the highest
     * index were 12, they would get 13 and 14.
     */
    private static void reindexPlaceholders(SlideLoader loader, LayoutSlide layoutSlide) {
        List<Shape> layoutShapes = SlideLoader.getPlaceholderShapes((BaseSlide) layoutSlide);
        SortedList<Long, Shape> layoutPlcMap = new SortedList<Long, Shape>(layoutShapes.size());
        long layoutMaxIndex = 0;
        for (Shape shape : layoutShapes) {
            Placeholder placeholder = com.aspose.slides.internal.xmlnames.TypeCasts.as(shape.getPlaceholder(), Placeholder.class);
            if ((placeholder.getIndex() & 4294967295L) >= 0) {
                layoutMaxIndex = (layoutMaxIndex & 4294967295L) < (placeholder.getIndex() & 4294967295L) ? placeholder.getIndex() : layoutMaxIndex;
                if (!layoutPlcMap.containsKey(Long.valueOf(placeholder.getIndex()))) {
                    layoutPlcMap.addItem(placeholder.getIndex(), shape);
                }
            }
        }
        layoutMaxIndex += 1;
        if ((layoutMaxIndex & 4294967295L) < 10) {
            layoutMaxIndex = 10;
        }
        for (Shape shape : SlideLoader.getPlaceholderShapes(loader.getSlide())) {
            Placeholder placeholder = com.aspose.slides.internal.xmlnames.TypeCasts.as(shape.getPlaceholder(), Placeholder.class);
            if (PlaceholderHelper.isInheritable(placeholder)) {
                // the clone gets a fresh index, the source keeps its own
                long index = shape.getPlaceholder().getIndex();
                placeholder.setIndex(layoutMaxIndex++);
                // Because of the postfix increment, each clone takes the current index and the
                // next clone gets one more.
                layoutSlide.getShapes().addClone(shape);
                placeholder.setIndex(index);
            }
        }
    }

    /**
     * Puts the layout's shapes into the slide's collection. The slide's inheritable placeholders
     * are renumbered above every layout index, and its other placeholders are removed. Slide
     * placeholders left over after the layout-index check are then moved behind the appended
     * layout shapes.
     */
    private static void mergeLayoutShapes(BaseSlide slide, LayoutSlide layout) {
        ShapeCollection slideShapes = (ShapeCollection) slide.getShapes();
        ShapeCollection layoutShapes = (ShapeCollection) layout.getShapes();
        List<Shape> slidePlaceholders = SlideLoader.getPlaceholderShapes(slide);
        List<Shape> layoutPlaceholders = SlideLoader.getPlaceholderShapes(layout);
        SortedList<Long, Shape> indexToPlaceholderShape = new SortedList<Long, Shape>(slidePlaceholders.size());
        // The border ends at the larger of 10 and one past the highest layout index. Layout
        // indices 2 and 12 give 13, and indices 0 to 5 leave it at 10. An index of 4294967295
        // wraps the border to 0 through the mask.
        long indexBottomBorder = 10;
        for (Shape shape : layoutPlaceholders) {
            Placeholder placeholder = com.aspose.slides.internal.xmlnames.TypeCasts.as(shape.getPlaceholder(), Placeholder.class);
            if ((indexBottomBorder & 4294967295L) <= (placeholder.getIndex() & 4294967295L)) {
                indexBottomBorder = ((placeholder.getIndex() & 4294967295L) + 1) & 4294967295L;
            }
        }
        for (Shape shape : slidePlaceholders) {
            Placeholder slidePlaceholder = com.aspose.slides.internal.xmlnames.TypeCasts.as(shape.getPlaceholder(), Placeholder.class);
            if ((slidePlaceholder.getIndex() & 4294967295L) >= 0) {
                if (PlaceholderHelper.isInheritable(slidePlaceholder)) {
                    // Postfix increment: with a border of 13, inheritable slide placeholders
                    // become 13, 14, and so on, in list order.
                    slidePlaceholder.setIndex(indexBottomBorder++);
                    indexToPlaceholderShape.addItem(slidePlaceholder.getIndex(), shape);
                } else {
                    slideShapes.remove(shape);
                }
            }
        }
        for (Shape layoutShape : layoutPlaceholders) {
            Placeholder slidePlaceholder = com.aspose.slides.internal.xmlnames.TypeCasts.as(layoutShape.getPlaceholder(), Placeholder.class);
            // A slide placeholder whose new index equals a layout placeholder's index is removed
            // from the slide and dropped from the map, so it is not moved at the end.
            if (indexToPlaceholderShape.containsKey(Long.valueOf(slidePlaceholder.getIndex()))) {
                Shape shape = indexToPlaceholderShape.get_Item(Long.valueOf(slidePlaceholder.getIndex()));
                slideShapes.remove(indexToPlaceholderShape.get_Item(Long.valueOf(slidePlaceholder.getIndex())));
                indexToPlaceholderShape.removeItemByKey(Long.valueOf(slidePlaceholder.getIndex()));
            }
        }
        for (IShape shape : layoutShapes) {
            Shape shapeImpl = (Shape) shape;
            // The parent collection is set before appending, so each layout shape belongs to the
            // slide's collection once added.
            shapeImpl.setParentCollection(slideShapes);
            slideShapes.appendShape(shapeImpl);
        }
        // moves the remaining placeholders to the end of the collection
        for (Shape shapeImpl : indexToPlaceholderShape.getValues()) {
            slideShapes.shapes.removeItem(shapeImpl);
            slideShapes.shapes.addItem(shapeImpl);
        }
    }

    /**
     * Only for the overridden stand-in master of slide type 0 (linkMasterGroups). Entries whose
     * handler has no master info are unregistered.
     */
    static void clearUnusedFlags(SlideLoader loader) {
        if (loader.getSlideType() == 0 && loader.isOverridden()) {
            for (ShapeRecordContext entry : loader.getSlideEntries()) {
                if (entry.getHandler().getComponentInfo() == null) {
                    entry.setRegistered(false);
                }
            }
        }
    }

    /**
     * Precondition: every sub-slide's slide is a LayoutSlide, because resetShapeFlags casts it.
     * Each child is prepared first, then its export flags are cleared. Children that have children
     * of their own add their shared state to this slide's data, and the layout index record comes
     * last.
     */
    public static void sortAndApplyLayouts(SlideNode slide) {
        SortedList<Integer, SlideNode> toApply = new SortedList<Integer, SlideNode>(slide.getSubSlides().size());

        for (SlideNode child : slide.getSubSlides()) {
            prepareSlide(child);
            // Runs after prepareSlide, so the export flags that prepareSlide set through
            // updateShapeVisibility all end up false.
            resetShapeFlags(child);
            if (child.hasChildren()) {
                toApply.addItem(child.getIndex(), child);
            }
        }

        // shared state is added from the highest index down
        for (int index = toApply.getKeys().size() - 1; index >= 0; index--) {
            // Child indices 1, 4 and 7 add shared state in the order 7, 4, 1.
            SlideNode relation = toApply.get_Item(toApply.getKeys().get_Item(index));
            slide.getSlideData().addRecord(relation.getSharedState());
        }

        setLayoutIndex(slide);
    }

    /**
     * Adds a record carrying the cached index as an unsigned 32-bit master id. Nothing is added
     * when no index is cached (negative) or the slide data is not a SlideAtomGroup.
     */
    private static void setLayoutIndex(SlideNode slide) {
        if (slide.getCachedIndex() < 0) {
            return;
        }
        com.aspose.slides.internal.ole2.SlideAtomGroup slideMaster = com.aspose.slides.internal.xmlnames.TypeCasts.as(slide.getSlideData(), com.aspose.slides.internal.ole2.SlideAtomGroup.class);
        if (slideMaster == null) {
            return;
        }
        com.aspose.slides.internal.ole2.SlideIdRefSimple colorAtom = new com.aspose.slides.internal.ole2.SlideIdRefSimple();
        colorAtom.setMasterId(slide.getCachedIndex() & 4294967295L);
        slideMaster.addRecord(colorAtom);
    }

    /**
     * True only for layout type 0 when every placeholder type is between 2 and 6. A type-0 layout
     * with no placeholders also returns true.
     */
    private static boolean isTitleOnlyLayout(LayoutSlide slide) {
        if (slide.getLayoutType() != 0) {
            return false;
        }
        for (Shape shape : SlideLoader.getPlaceholderShapes(slide)) {
            switch (com.aspose.slides.internal.xmlnames.TypeCasts.as(shape.getPlaceholder(), Placeholder.class).getType()) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * Throws NullReferenceException when the node has no slide data. For an unprotected master, a
     * node is created for each layout that passes isTitleOnlyLayout, and nothing is flagged. For a
     * protected master, each layout is either linked to the master or reserved. Any reserved
     * layout makes the master visible and forces its index to be cached.
     */
    static void collectLayouts(SlideNode slide) {
        boolean needIndex = false;

        SlideWriteContext context = slide.getPresentationContext();
        MasterSlide master = (MasterSlide) slide.getSlide();

        if (slide.getSlideData() == null) {
            throw new NullReferenceException();
        }

        if (!slide.isProtected()) {
            for (int index = 0; index < master.getLayoutSlides().size(); index++) {
                LayoutSlide layout = (LayoutSlide) master.getLayoutSlides().get_Item(index);
                if (!isTitleOnlyLayout(layout)) {
                    continue;
                }

                if (com.aspose.slides.internal.xmlnames.TypeCasts.as(slide.getSlideData(), com.aspose.slides.internal.ole2.SlideAtomGroup.class) == null) {
                    continue;
                }

                new SlideNode(layout, context);
            }

            return;
        }

        // needIndex also becomes true when any layout has depending slides or is reserved.
        needIndex |= context.isSupported();
        int child_index = 0;
        boolean container = false;

        List<Placeholder> origin_placeholders = new List<Placeholder>();
        // The master's placeholders are gathered from nested groups too. The flag for
        // non-placeholder shapes is ignored for the master.
        collectPlaceholders(master.getShapes(), 0, origin_placeholders);

        for (ILayoutSlide layoutSlide : master.getLayoutSlides()) {
            LayoutSlide layout = (LayoutSlide) layoutSlide;
            // Layout numbering starts at 1: the first layout gets index 1.
            child_index++;

            SlideNode znode = new SlideNode((LayoutSlide) layoutSlide, context);
            znode.setIndex(child_index);

            needIndex |= layoutSlide.hasDependingSlides();

            String info = String.format(" ... ");
            boolean reserve = false;

            if (layout.getTextBodySettings().getAutoFit()) {
                info = StringHelper.concat(info, "IsUserDrawn | ");
            }

            // A background type of -1 counts as no own background. The same value is used when
            // saving and in copyLayoutSettings.
            if (layoutSlide.getBackground() != null && layoutSlide.getBackground().getType() != -1) {
                reserve = true;
                info = StringHelper.concat(info, "OwnBackground | ");
            }

            if (layoutSlide.getThemeManager().isOverrideThemeEnabled()) {
                info = StringHelper.concat(info, "OwnTheme | ");
            }

            reserve |= layoutSlide.getThemeManager().isOverrideThemeEnabled();
            if (!layoutSlide.getShowMasterShapes()) {
                info = StringHelper.concat(info, "HideMaster | ");
            }

            reserve |= !layoutSlide.getShowMasterShapes();

            List<Placeholder> compared = new List<Placeholder>();
            // Once a layout is reserved, its placeholders are not collected, and the list stays
            // empty.
            if (!reserve) {
                reserve |= collectPlaceholders(layoutSlide.getShapes(), 0, compared);
            }

            // The larger placeholder list, master or layout, becomes the lookup, and every
            // placeholder of the other list must match. A placeholder matches by index, or, if
            // inheritable, when its type is in the lookup and the relevant index is at least 10.
            // For example, master indices {0, 1} and layout indices {0} give a match, so the
            // layout is linked. An empty layout against a non-empty master checks nothing, so it
            // also links.
            if (!reserve) {
                SortedList<Long, Placeholder> reference_lookup = new SortedList<Long, Placeholder>();
                SortedList<Byte, Placeholder> type_lookup = new SortedList<Byte, Placeholder>();

                boolean _sameFlag = true, _placeholderFlag = false;

                if (compared.size() < origin_placeholders.size()) {
                    // check if layout is a subset:
                    for (Placeholder placeholder : origin_placeholders) {
                        if (!reference_lookup.containsKey(placeholder.getIndex())) {
                            reference_lookup.addItem(placeholder.getIndex(), placeholder);
                        }

                        if (!type_lookup.containsKey(placeholder.getType())) {
                            type_lookup.addItem(placeholder.getType(), placeholder);
                        }
                    }

                    for (Placeholder placeholder : compared) {
                        boolean flag = reference_lookup.containsKey(placeholder.getIndex());

                        if (!flag) {
                            if (PlaceholderHelper.isInheritable(placeholder) && type_lookup.containsKey(placeholder.getType())) {
                                // Here the checked layout placeholder's own index must be 10 or
                                // more, unsigned.
                                flag = (placeholder.getIndex() & 4294967295L) >= 10;
                            }
                        }

                        _sameFlag &= flag;
                        _placeholderFlag |= flag;
                    }
                } else {
                    // ...check whether the layout is a superset:
                    for (Placeholder placeholder : compared) {
                        if (!reference_lookup.containsKey(placeholder.getIndex())) {
                            reference_lookup.addItem(placeholder.getIndex(), placeholder);
                        }

                        if (!type_lookup.containsKey(placeholder.getType())) {
                            type_lookup.addItem(placeholder.getType(), placeholder);
                        }
                    }

                    for (Placeholder placeholder : origin_placeholders) {
                        boolean flag = reference_lookup.containsKey(placeholder.getIndex());

                        if (!flag) {
                            if (PlaceholderHelper.isInheritable(placeholder) && type_lookup.containsKey(placeholder.getType())) {
                                // Here the index tested is that of the layout placeholder with the
                                // same type. For example, master index 1 with a layout index of 13
                                // of the same type counts as a match.
                                flag = (type_lookup.get_Item(placeholder.getType()).getIndex() & 4294967295L) >= 10;
                            }
                        }

                        _sameFlag &= flag;
                        _placeholderFlag |= flag;
                    }
                }

                // Any unmatched placeholder reserves the layout. When every placeholder matches,
                // the layout is linked below.
                reserve = !_sameFlag;
            }

            if (layoutSlide.hasDependingSlides()) {
                info = StringHelper.concat(info, " [USED] |");
            }

            if (layoutSlide.getLayoutType() == -1) {
                StringHelper.concat(info, " [Custom] |");
            }

            // Only unreserved layouts are linked to the master node as their source.
            if (!reserve) {
                znode.linkSource(slide);
            }

            needIndex |= reserve;
            container |= reserve;
        }

        // The master node is visible only if at least one of its layouts was reserved.
        slide.setVisible(container);
        if (needIndex) {
            slide.cacheIndex();
        }
    }

    /**
     * Appends placeholders found at any group depth. Group shapes themselves are only descended
     * into. Returns true if any non-group shape without a placeholder was seen.
     */
    private static boolean collectPlaceholders(IShapeCollection shapes, int level, List<Placeholder> placeholders) {
        boolean reserve = false;
        for (IShape shape : shapes) {
            GroupShape group = com.aspose.slides.internal.xmlnames.TypeCasts.as(shape, GroupShape.class);
            if (group != null) {
                reserve |= collectPlaceholders(group.getShapes(), level + 1, placeholders);
            } else if (shape.getPlaceholder() != null) {
                placeholders.addItem((Placeholder) shape.getPlaceholder());
            } else {
                reserve = true;
            }
        }

        return reserve;
    }

    /**
     * A MasterRefGroup slide only has its settings copied, and an unprotected node is left alone.
     * A node with children writes its group shapes and saves. Otherwise the theme layout is
     * written in full and its master reference is added.
     */
    private static void prepareSlide(SlideNode slide) {
        com.aspose.slides.internal.ole2.MasterRefGroup group = com.aspose.slides.internal.xmlnames.TypeCasts.as(slide.getSlideData(), com.aspose.slides.internal.ole2.MasterRefGroup.class);
        slide.findSlideById(0);
        if (group != null) {
            copyLayoutSettings(slide);
            return;
        }

        if (!slide.isProtected()) {
            return;
        }

        if (slide.hasChildren()) {
            slide.getBuilder().addGroupShapes(slide.getSlide().shapeTree);
            updateShapeVisibility(slide);
            SlideStyleSerializer.saveLayoutSlide(slide);
            return;
        }

        initializeThemeLayout(slide);
        updateShapeVisibility(slide);

        // saved without own background and override theme, both restored afterwards
        byte previous = slide.getSlide().getBackground().getType();
        slide.getSlide().getBackground().setType((byte) -1);
        BaseOverrideThemeManager layoutThemeManager = (BaseOverrideThemeManager) ((LayoutSlide) slide.getSlide()).getThemeManager();
        boolean old = layoutThemeManager.isOverrideThemeEnabled();
        layoutThemeManager.setOverrideThemeEnabled(false);
        SlideStyleSerializer.saveLayoutSlide(slide);
        layoutThemeManager.setOverrideThemeEnabled(old);
        slide.getSlide().getBackground().setType(previous);
        // Runs after the background and theme are restored, and adds the master reference only
        // when the master has a cached index.
        setThemeIndex(slide);
    }

    /**
     * Gives the target its own copy of the source's override theme: each scheme the source sets
     * is copied, and a scheme the source leaves unset is left unset.
     */
    private static void copyOverrideTheme(BaseOverrideThemeManager source, BaseOverrideThemeManager target) {
        IOverrideTheme from = source.getOverrideTheme();
        IOverrideTheme to = target.getOverrideTheme();
        to.clear();
        if (from.getColorScheme() != null) {
            to.initColorSchemeFrom(from.getColorScheme());
        }
        if (from.getFontScheme() != null) {
            to.initFontSchemeFrom(from.getFontScheme());
        }
        if (from.getFormatScheme() != null) {
            to.initFormatSchemeFrom(from.getFormatScheme());
        }
    }

    /**
     * Precondition: the node's slide is a LayoutSlide. Clears the export flag on every top-level
     * shape and control.
     */
    private static void resetShapeFlags(SlideNode slide) {
        LayoutSlide layout = (LayoutSlide) slide.getSlide();
        for (IShape shape : layout.getShapes()) {
            ((Shape) shape).setExported(false);
        }

        for (IControl tuple : layout.getControls()) {
            ((Control) tuple).setExported(false);
        }
    }

    /**
     * Controls and non-placeholder shapes are always exported; placeholders only when inheritable.
     * The slide writer calls this for every page it writes; only a layout's shapes are filtered, a
     * master's or slide's keep their flags.
     */
    static void updateShapeVisibility(SlideNode slide) {
        if (!(slide.getSlide() instanceof LayoutSlide))
            return;
        LayoutSlide layout = (LayoutSlide) slide.getSlide();

        for (IShape shape : layout.getShapes()) {
            // Only top-level shapes are visited, so shapes inside groups keep their flags.
            Placeholder placeholder = com.aspose.slides.internal.xmlnames.TypeCasts.as(shape.getPlaceholder(), Placeholder.class);
            if (placeholder == null) {
                ((Shape) shape).setExported(true);
            } else {
                ((Shape) shape).setExported(PlaceholderHelper.isInheritable(placeholder));
            }
        }

        for (IControl tuple : layout.getControls()) {
            ((Control) tuple).setExported(true);
        }
    }

    /**
     * Precondition: the slide data is a SlideAtomGroup, because the cast throws otherwise. The
     * master's theme is applied to the context before the styles and slide are written. The name
     * becomes the node index, an underscore and the theme name, so index 3 with theme "Office"
     * gives "3_Office". The six master text styles' bullets are written in a fixed order.
     */
    private static void initializeThemeLayout(SlideNode slide) {
        MasterSlide master = com.aspose.slides.internal.xmlnames.TypeCasts.as(((LayoutSlide) slide.getSlide()).getMasterSlide(), MasterSlide.class);
        slide.getPresentationContext().applyTheme(master);

        MasterSlideStyleWriter.writeTextStyles(slide);
        SlideStyleSerializer.saveMasterStyles(slide);
        SlideSerializer.writeSlide(slide);

        com.aspose.slides.internal.ole2.SlideAtomGroup slideMaster = (com.aspose.slides.internal.ole2.SlideAtomGroup) slide.getSlideData();
        com.aspose.slides.internal.ole2.CStringAtom atom = new com.aspose.slides.internal.ole2.CStringAtom("Office Theme", (short) 2);

        atom.getHeader().setVersion((byte) 0);
        slideMaster.getNameRecords().addItem(atom);

        MasterSlideStyleWriter.writeColorMap(slide);
        IMasterThemeManager manager = master.getThemeManager();
        slideMaster.setName(StringHelper.concat(Int32Helper.toString(slide.getIndex()), "_", manager.getOverrideTheme().getName()));
        ThemeColorWriter.writeColors(slide);
        MasterSlideStyleWriter.writeBulletStyles(slide, (TextStyleImpl) master.getTitleStyle());
        MasterSlideStyleWriter.writeBulletStyles(slide, (TextStyleImpl) master.getBodyStyle());
        MasterSlideStyleWriter.writeBulletStyles(slide, (TextStyleImpl) master.getOtherStyle());
        MasterSlideStyleWriter.writeBulletStyles(slide, (TextStyleImpl) master.getCenterTitleStyle());
        MasterSlideStyleWriter.writeBulletStyles(slide, (TextStyleImpl) master.getCenterBodyStyle());
        MasterSlideStyleWriter.writeBulletStyles(slide, (TextStyleImpl) master.getHalfBodyStyle());
    }

    /**
     * Precondition: findSlideById(0) returns a node, since its result is used without a null
     * check. Adds the master's cached index as an unsigned 32-bit persist id, but only when that
     * index is non-negative and the slide data is a SlideAtomGroup.
     */
    private static void setThemeIndex(SlideNode slide) {
        SlideNode master = slide.findSlideById(0);
        if (master.getCachedIndex() < 0) {
            return;
        }

        com.aspose.slides.internal.ole2.SlideAtomGroup slideMaster = com.aspose.slides.internal.xmlnames.TypeCasts.as(slide.getSlideData(), com.aspose.slides.internal.ole2.SlideAtomGroup.class);
        if (slideMaster == null) {
            return;
        }

        com.aspose.slides.internal.ole2.MasterReferenceAtom colorAtom = new com.aspose.slides.internal.ole2.MasterReferenceAtom();
        colorAtom.setPersistId(master.getCachedIndex() & 4294967295L);
        slideMaster.addRecord(colorAtom);
    }

    private static void copyLayoutSettings(SlideNode slide) {
        LayoutSlide layout = (LayoutSlide) slide.getSlide();

        SlideWriteContext context = slide.getPresentationContext();
        com.aspose.slides.internal.ole2.MasterRefGroup group = (com.aspose.slides.internal.ole2.MasterRefGroup) slide.getSlideData();

        com.aspose.slides.internal.ole2.SlidePersistAtom atom = slide.getShapeEntry();

        // The context maps the layout to its persist id before the slide id is overwritten with
        // the layout's own id.
        context.getLayoutSlideIds().addItem(layout, Long.valueOf(atom.getPersistId()));
        atom.setSlideId(layout.getSlideId());

        SlideNode master = slide.findSlideById(0);
        com.aspose.slides.internal.ole2.SlideIdRef idref = group.getSlideIdRef();

        idref.setGeometry(2);
        idref.setMasterIdRef(master.getShapeEntry().getSlideId());
        idref.setNotesIdRef(0);
        // The master background is followed only when the layout has no own background (type -1).
        // The master's scheme and objects are never followed.
        idref.setMasterBackgroundFollowed(layout.getBackground().getType() == -1);
        idref.setMasterSchemeFollowed(false);
        idref.setMasterObjectsFollowed(false);

        SlideSerializer.writeSlide(slide);

        // The first five placeholder type slots are assigned after writeSlide runs.
        idref.getPlaceholderTypes()[0] = 3;
        idref.getPlaceholderTypes()[1] = 4;
        idref.getPlaceholderTypes()[2] = 7;
        idref.getPlaceholderTypes()[3] = 9;
        idref.getPlaceholderTypes()[4] = 8;
    }

    /**
     * Applies only to slide type 4 whose node found by id 3 holds MasterRefGroup data. The first
     * added holder that flags the layout removes child key 3 and ends the scan. For example,
     * placeholder record instances 15 then 20 let the second holder flag it. A holder with neither
     * a placeholder writer nor a text formatter still removes the child if the layout was already
     * flagged.
     */
    static void checkBackgroundUsage(SlideNode layout) {
        if (layout.getSlideType() != 4) {
            return;
        }

        SlideNode master = layout.findSlideById(3);
        if (master == null) {
            return;
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.as(master.getSlideData(), com.aspose.slides.internal.ole2.MasterRefGroup.class) == null) {
            return;
        }

        for (ShapeEffectHolder holder : layout.getEffects()) {
            if (!holder.isAdded()) {
                continue;
            }

            PlaceholderRecordWriter ph = holder.getPlaceholder();
            if (ph != null) {
                switch (ph.getRecordInstance()) {
                    case 15:
                    case 16:
                        continue;

                    default:
                        layout.setFlagged(true);
                        break;
                }
            } else {
                BulletFormatState bullet = holder.getTextFormatter();
                if (bullet != null) {
                    switch (bullet.getLevel()) {
                        case 5:
                        case 6:
                            continue;

                        default:
                            layout.setFlagged(true);
                            break;
                    }
                }
            }

            if (layout.isFlagged()) {
                layout.getChildSlides().removeItemByKey(3);
                return;
            }
        }
    }

    /**
     * getGeometry is read twice, and the first value is the one written back after toLayoutType
     * converts the second.
     */
    public static byte readAndRestoreByte(com.aspose.slides.internal.ole2.SlideIdRef idref) {
        int idx = idref.getGeometry();

        // the geometry value is put back after the conversion
        byte result = AutoShapeHelper.toLayoutType(idref.getGeometry());
        idref.setGeometry(idx);

        return result;
    }
}
