/*
 * Converts one slide between its binary record form and the in-memory slide model, in both
 * directions. On import, importSlide runs a fixed chain of steps over a SlideLoader: master
 * visibility and layout, shape order and themes, transition and comments, groups, background,
 * connectors, tags, shape id renumbering, extensions and then animations. On export, writeSlide
 * drives a SlideNode through main content, the slide drawing (placeholders, shapes, controls,
 * timing ids, connectors), auxiliary content, themes, and the tag records that carry comments and
 * timing. The helpers pass state through the loader, the node, its SlideWriteContext session and
 * the slide itself, so the call order matters. For example, placeholder indices are assigned
 * before the identifier table is filled, and connectors are written after the shapes they point to
 * have their written ids.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.animation.TimingDocument;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.delegates.ActionDelegate;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.EffectParams;
import com.aspose.slides.internal.ole2.ParamContainer;
import com.aspose.slides.internal.records.BinaryTagData;
import com.aspose.slides.internal.records.CommentRecord;
import com.aspose.slides.internal.records.ConnectorRuleContainer;
import com.aspose.slides.internal.records.ConnectorRuleRecord;
import com.aspose.slides.internal.ole2.OleSummaryProperty;
import com.aspose.slides.internal.records.HeaderInfoRecord;
import com.aspose.slides.internal.ole2.MainSlideContainer;
import com.aspose.slides.internal.records.ProgTagContainer;
import com.aspose.slides.internal.ole2.TagList;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.ole2.SlideIdRef;
import com.aspose.slides.internal.records.SlideHeaderContainer;
import com.aspose.slides.internal.records.StyleOverride;
import com.aspose.slides.internal.records.TagDataRecord;
import com.aspose.slides.internal.records.TagTrailer;
import com.aspose.slides.internal.records.TimingRecord;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.licensing.LicenseInfo;
import com.aspose.slides.internal.licensing.LicenseManager;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds only static helpers and keeps no state of its own; all working state lives in the
 * SlideLoader or SlideNode passed in.
 */
class SlideSerializer {
    /**
     * Import slide content from file.
     */
    static void importSlide(SlideLoader loader) {
        // The steps run in a set order. applyShapeOrder ends with loader.updateRecords, and it
        // runs before grouping, connectors and renumbering. Animations run last so that the audio
        // resolver and per-shape effects see the final registered shape components.
        applyMasterShapeSettings(loader);
        applyShapeOrder(loader);
        applyTransitionInfo(loader);
        ShapeHelper.applyGroupShapes(loader);
        applyBackgroundSettings(loader);
        attachConnectors(loader);
        // Copies the program tags of the slide container into the slide's custom data before shape
        // ids are renumbered.
        CustomDataWriter.copyTags(loader.getSlide().getCustomData(), loader.getSlideContainer().getProgTags());
        // Runs after groups are applied, so the recursive walk in collectShapes reaches nested
        // shapes and all of them share one id space.
        renumberShapes(loader);
        SlideExtensionLoader.process(loader);
        loadAnimations(loader);
    }

    /**
     * Builds the slide timeline from one of three sources. The first is the timing document filled
     * from the slide records. If that has no timing but shapes carry per-shape animation info,
     * effects are built from that info. Otherwise, if the timeline is still empty, embedded timing
     * XML is read from the slide show info. An InvalidOperationException or
     * NotImplementedException becomes a severity-1 warning and clears the main sequence; other
     * exceptions are not caught here.
     */
    private static void loadAnimations(final SlideLoader loader) {
        BaseSlide slide = loader.getSlide();
        try {
            // Starts empty and is filled by the two writers below; the embedded-data branch may
            // replace it, and the final check at the end uses whichever instance is current.
            TimingDocument timingDoc = new TimingDocument();

            // read animation effects from records
            AnimationEffectWriter.writeEffects(timingDoc, loader);

            // read animation build list from records
            AnimationBuildListWriter.writeAnimationBuildList(timingDoc, loader);

            // retrieve audio sources
            AudioResolver audios = new AudioResolver(loader.getDeserializationContext(), collectShapeComponents(loader, false));

            // read animation timeline
            AnimationTimeLineReader.loadTimeLine(slide.getTimeline(), timingDoc.getTiming(), audios);

            // build effects from the per-shape animation info
            if (timingDoc.getTiming() == null && loader.getItems().size() > 0) {
                // Orders per-shape effects by their stored effect index, ascending. A shape whose
                // index is already taken is deferred to emptyIds and appended after the highest
                // index.
                SortedList<Integer, IShape> stack = new SortedList<Integer, IShape>();
                List<IShape> emptyIds = new List<IShape>();
                for (IShape shpTemp : loader.getItems().getKeys()) {
                    EffectParams afinf = loader.getItems().get_Item(shpTemp).getAnimationInfo();
                    // Example: shapes A and B both have index 3 and C has index 5. A takes 3, B is
                    // deferred and C takes 5. B then gets 6, so the effects are created in the
                    // order A, C, B.
                    if (stack.containsKey((int)afinf.getEffectIndex())) {
                        emptyIds.addItem(shpTemp);
                        continue;
                    }
                    stack.addItem((int)afinf.getEffectIndex(), shpTemp);
                }

                // get the last id
                int lastId = 0;
                // The keys come out in ascending order, so lastId ends as the largest index.
                // Because lastId starts at 0, indexes that are all negative leave it at 0 and
                // deferred shapes then start at 1.
                for (int itemTemp : stack.getKeys()) {
                    if (lastId < itemTemp) {
                        lastId = itemTemp;
                    }
                }

                for (IShape shpTemp : emptyIds) {
                    lastId++;
                    stack.addItem(lastId, shpTemp);
                }

                // ctime is the position in the sorted order (0, 1, 2 and so on), not the raw
                // effect index. The gaps between stored indexes are therefore dropped when the
                // effects are created.
                int ctime = 0;
                for (int itemTemp : stack.getKeys()) {
                    IShape shp = stack.get_Item(itemTemp);
                    AnimationWriter.createShapeEffect(shp, slide.getTimeline(), loader.getItems().get_Item(shp).getAnimationInfo(), ctime, loader.getDeserializationContext());
                    ctime++;
                }
            } else if (slide.getTimeline().getMainSequence().getCount() == 0
                    && slide.getTimeline().getInteractiveSequences().getCount() == 0) {

                // Reached when record timing exists or no shape carries animation info, and only
                // if both timeline sequences are still empty. The slide show info must be binary
                // tag data with both stream data and stream info present.
                BinaryTagData vmlPart = TypeCasts.as(loader.getSlideShowInfo(), BinaryTagData.class);
                if (vmlPart != null && vmlPart.getStreamData() != null && vmlPart.getStreamInfo() != null) {
                    try {
                        // The stream bytes are opened as a package. The cancel token lets the
                        // package reader poll the deserialization interruption token while it
                        // parses.
                        com.aspose.slides.internal.opc.PackageParts excelDoc = new com.aspose.slides.internal.opc.PackageParts(new MemoryStream(vmlPart.getStreamData().getBytes()), new com.aspose.slides.internal.text.CancelToken() {
                            @Override
                            public String getDelegateId() {
                                // The delegate id combines the identity hash of the interruption
                                // token with a fixed name, so two tokens built on the same
                                // interruption token report the same id.
                                return System.identityHashCode(loader.getDeserializationContext().getInterruptionToken())
                                        + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                            }

                            @Override
                            public void invoke() {
                                loader.getDeserializationContext().getInterruptionToken().throwIfInterruptionRequested();
                            }
                        });
                        // Only the package's custom XML part is read, and it is taken as a timing
                        // document; without that part the timeline stays empty.
                        if (excelDoc != null && excelDoc.getCustomXmlPart() != null) {
                            MemoryStream mem = new MemoryStream(excelDoc.getCustomXmlPart().getBytes());
                            XmlReader reader = new XmlReader(mem);
                            // With a null resolver the XmlReader does not fetch external entities
                            // or DTDs referenced by the embedded XML.
                            reader.setResolver(null);
                            // Replacing timingDoc here means the state set up after this block
                            // comes from the embedded timing rather than from the records.
                            timingDoc = new TimingDocument(reader);

                            // retrieve audio sources
                            audios = new AudioResolver(loader.getDeserializationContext(), collectShapeComponents(loader, true));

                            // read animation timeline
                            AnimationTimeLineReader.loadTimeLine(slide.getTimeline(), timingDoc.getTiming(), audios);
                        }
                    } catch (RuntimeException e) {
                        // ignore unreadable embedded timing data
                    }
                }
            }

            // Initialize animation state holder
            if (timingDoc.getTiming() != null) {
                // Keeps the build list and the timing tree on the slide's registry once any timing
                // source produced a tree.
                CommentAuthorRegistry state = slide.getCommentAuthorRegistry();
                state.setBuildList(timingDoc.getTiming().getBldList());
                state.setTiming(timingDoc.getTiming());
            }
        } catch (InvalidOperationException ex1) {
            // The main sequence is cleared so that no partly loaded effects remain; interactive
            // sequences are left as they are.
            loader.getDeserializationContext().warn("Loading of the animation info failed.", 1);
            ExceptionLogger.log(ex1);
            clearMainSequence(slide.getTimeline());
        } catch (NotImplementedException ex2) {
            loader.getDeserializationContext().warn("Loading of the animation info failed.", 1);
            ExceptionLogger.log(ex2);
            clearMainSequence(slide.getTimeline());
        }
    }

    /**
     * Clears only the main sequence; interactive sequences are not touched.
     */
    private static void clearMainSequence(IAnimationTimeLine timeline) {
        timeline.getMainSequence().clear();
    }


    /**
     * Maps decimal, invariant-culture offset strings to the shape components for the audio
     * resolver. The capacity hint counts only top-level entries; nested ones are added by
     * recursion.
     */
    private static SortedList<String, ISlideComponent> collectShapeComponents(SlideLoader loader, boolean oleAnimContext) {
        SortedList<String, ISlideComponent> componentsByOffset = new SortedList<String, ISlideComponent>(loader.getSlideEntries().size());
        for (ShapeRecordContext item : loader.getSlideEntries()) {
            collectShapeEntry(item, componentsByOffset, oleAnimContext);
        }
        return componentsByOffset;
    }

    private static void collectShapeEntry(ShapeRecordContext item, SortedList<String, ISlideComponent> componentsById, boolean oleAnimContext) {
        // An unregistered entry is skipped together with all of its children, because the return
        // comes before the recursion.
        if (item.isRegistered() == false) {
            return;
        }

        // Use linked offset as the key when present
        if (oleAnimContext && (item.getLinkedOffset() & 0xFFFFFFFFL) > 0) {
            String key = LongHelper.format(item.getLinkedOffset(), CultureInfo.getInvariantCulture());
            // The first component stored under a key wins. Parents are visited before their
            // children, so a parent keeps a key that a child would repeat.
            if (componentsById.containsKey(key) == false) {
                componentsById.addItem(key, item.getHandler().getComponent());
            }
        } else {
            // Store component against record offset
            String key = LongHelper.format(item.getRecordOffset(), CultureInfo.getInvariantCulture());

            // Add component if not already registered
            if (componentsById.containsKey(key) == false) {
                componentsById.addItem(key, item.getHandler().getComponent());
            }
        }

        // Recurse into child entries
        if (TypeCasts.is(item.getHandler(), ShapeRecordHandler.class)) {
            // Children are walked depth-first in the order the handler returns them, with the same
            // keying rule.
            for (ShapeRecordContext child : ((ShapeRecordHandler)item.getHandler()).getChildren()) {
                collectShapeEntry(child, componentsById, oleAnimContext);
            }
        }
    }

    /**
     * Apply master shape visibility and layout of the slide.
     */
    private static void applyMasterShapeSettings(SlideLoader loader) {
        // Without a slide record neither the master-shape flag nor the layout id is changed.
        if (loader.getSlideRecord() == null) {
            return;
        }

        // Slide types 0, 1, 5 and 7 keep their current ShowMasterShapes value; every other type
        // takes it from the record.
        if (loader.getSlideType() > 1
                && loader.getSlideType() != 7
                && loader.getSlideType() != 5) {
            loader.getSlide().setShowMasterShapes(loader.getSlideRecord().getShowMasterShapes());
        }

        // Slide and LayoutSlide are tested separately; a slide of either type gets the record's
        // layout id in its slide info.
        if (TypeCasts.as(loader.getSlide(), Slide.class) != null) {
            ((Slide)loader.getSlide()).getSlideInfo().setLayoutId(loader.getSlideRecord().getLayoutId());
        }

        if (TypeCasts.as(loader.getSlide(), LayoutSlide.class) != null) {
            ((LayoutSlide)loader.getSlide()).getSlideInfo().setLayoutId(loader.getSlideRecord().getLayoutId());
        }
    }

    /**
     * Process shape records of the slide depending on the slide type.
     */
    private static void applyShapeOrder(SlideLoader loader) {
        // Uses the same grouping of slide types as applyMasterShapeSettings: 0 and 1 go one way, 5
        // and 7 another, and everything else goes to handleOther.
        switch (loader.getSlideType()) {
            case 0:
            case 1:
                ShapeOrderHandler.handleSlide(loader);
                break;

            case 5:
            case 7:
                ShapeOrderHandler.handleHandout(loader);
                break;

            default:
                ShapeOrderHandler.handleOther(loader);
                break;
        }

        // Renumber themes used by slide
        SlideStyleSerializer.loadThemes(loader);

        // Update loader records
        loader.updateRecords();
    }

    /**
     * Apply transition effect information for the slide.
     */
    private static void applyTransitionInfo(SlideLoader loader) {
        // Retrieve transition state
        TransitionState state = loader.getSlide().getTransitionState();

        // Cache slide show info
        SlideHeaderContainer info = loader.getSlideShowInfo().getSlideSetup();

        // Without slide setup data the transition state keeps its defaults and no comments are
        // imported.
        if (info != null) {
            if (info.getTransitionNode() != null) {
                // Copies seven transition fields one to one from the transition node; none is
                // validated or converted here.
                state.setTransitionType(info.getTransitionNode().getType());
                state.setDuration(info.getTransitionNode().getDuration());
                state.setSpeed(info.getTransitionNode().getSpeed());
                state.setSoundSource(info.getTransitionNode().getSoundSource());
                state.setAdvanceOnClick(info.getTransitionNode().getAdvanceOnClick());
                state.setAdvanceTime(info.getTransitionNode().getAdvanceTime());
                state.setDirection(info.getTransitionNode().getDirection());
                // The comment records for the slide are carried on the transition node, so
                // comments are imported only when a transition node exists.
                importCommentAuthors(loader.getSlide(), info.getTransitionNode().getSlideIds(), loader.getDeserializationContext().getPresentation());
            }

            if (info.getBuildNode() != null) {
                state.setBuildType(info.getBuildNode().getBuildType());
            }
        }
    }

    /**
     * Apply background information for the slide.
     */
    private static void applyBackgroundSettings(SlideLoader loader) {
        // Retrieve background information
        MasterInfo info = loader.getMasterInfo();
        // With no master info, neither the background nor the two reset rules below are applied.
        if (info == null) {
            return;
        }

        // Apply background information for the slide
        BackgroundHelper.applyBackground(info);

        // Reset background type if the slide record requests it or the fill is empty
        BaseSlide slide = loader.getSlide();
        // Two rules set the background type to -1: the slide record reports hasBackground, or the
        // type is 1 while its fill type is 0. Both need a background and a slide record.
        if (slide.getBackground() != null && loader.getSlideRecord() != null) {
            if (loader.getSlideRecord().hasBackground()) {
                slide.getBackground().setType((byte) -1);
            }
            if (slide.getBackground().getType() == 1
                    && slide.getBackground().getFillFormat().getFillType() == 0) {
                slide.getBackground().setType((byte) -1);
            }
        }
    }

    /**
     * Attach connector references to their shapes.
     */
    private static void attachConnectors(SlideLoader loader) {
        // Access connector rules from loader
        ConnectorRuleContainer showInfo = loader.getConnectorRules();
        // Walks every node of the connector rules; nodes that are not ConnectorRuleRecord are
        // skipped.
        if (showInfo != null) {
            for (com.aspose.slides.internal.ole2.Node2 item : showInfo.getItems()) {
                ConnectorRuleRecord connector = TypeCasts.as(item, ConnectorRuleRecord.class);
                if (connector == null) {
                    continue;
                }

                // Retrieve connection source shape
                if (loader.getSlidesById().containsKey(connector.getSourceId()) == false) {
                    continue;
                }
                if (!loader.getSlidesById().get_Item(connector.getSourceId()).isRegistered()) {
                    continue;
                }

                // Rules whose source component is not a Connector are ignored, so refreshEndpoints
                // runs only for real connectors.
                Connector connectionSource = TypeCasts.as(loader.getSlidesById().get_Item(connector.getSourceId()).getHandler().getComponent(), Connector.class);
                if (connectionSource != null) {
                    // Bind start shape if needed
                    if (connectionSource.getStartShapeConnectedTo() == null
                            && (connector.getStartShapeId() & 0xFFFFFFFFL) > 0
                            && loader.getSlidesById().containsKey(connector.getStartShapeId())) {

                        // Endpoints are bound only when not already connected and the stored id is
                        // non-zero as an unsigned 32-bit value. The continue below skips the rest
                        // of the rule, including the end binding and refreshEndpoints for this
                        // connector.
                        ShapeRecordContext ctx = loader.getSlidesById().get_Item(connector.getStartShapeId());

                        // Skip shapes of handler types 8 and 6
                        if (ctx.getHandlerType() == 8 || ctx.getHandlerType() == 6) {
                            continue;
                        }

                        IShape startShape = TypeCasts.as(ctx.getHandler().getComponent(), IShape.class);
                        if (startShape != null) {
                            // Connect to start shape
                            if (startShape.getConnectionSiteCount() > 0) {
                                // Shapes without connection sites are never attached. A site index
                                // is applied only when it is above 0 and below the site count:
                                // with 4 sites, index 2 is applied, while 0 or 4 leave the default
                                // site.
                                connectionSource.updateStartShape(startShape);

                                // Check connection site index
                                if (connector.getStartSiteIndex() > 0
                                        && connector.getStartSiteIndex() < startShape.getConnectionSiteCount()) {
                                    // The mask widens the index to long as an unsigned 32-bit
                                    // value.
                                    connectionSource.updateStartSiteIndex(connector.getStartSiteIndex() & 0xFFFFFFFFL);
                                }
                            }
                        }
                    }

                    // Bind end shape if needed
                    if (connectionSource.getEndShapeConnectedTo() == null
                            && (connector.getEndShapeId() & 0xFFFFFFFFL) > 0
                            && loader.getSlidesById().containsKey(connector.getEndShapeId())) {

                        // Mirrors the start-shape logic. Handler types 8 and 6 again skip the
                        // whole rule, so refreshEndpoints is not called even if the start side was
                        // just bound.
                        ShapeRecordContext ctx = loader.getSlidesById().get_Item(connector.getEndShapeId());

                        // Skip shapes of handler types 8 and 6
                        if (ctx.getHandlerType() == 8 || ctx.getHandlerType() == 6) {
                            continue;
                        }

                        IShape endShape = TypeCasts.as(ctx.getHandler().getComponent(), IShape.class);
                        if (endShape != null) {
                            // Connect to end shape
                            if (endShape.getConnectionSiteCount() > 0) {
                                connectionSource.updateEndShape(endShape);

                                // Check connection site index
                                if (connector.getEndSiteIndex() > 0
                                        && connector.getEndSiteIndex() < endShape.getConnectionSiteCount()) {
                                    connectionSource.updateEndSiteIndex(connector.getEndSiteIndex() & 0xFFFFFFFFL);
                                }
                            }
                        }
                    }

                    // Update connector
                    connectionSource.refreshEndpoints();
                }
            }
        }
    }

    /**
     * Imports comments and their authors for the slide.
     */
    private static void importCommentAuthors(BaseSlide slide, CommentRecord[] comments, Presentation presentation) {
        // A null or empty comment array leaves the authors unchanged.
        if (comments == null) {
            return;
        }
        if (comments.length < 1) {
            return;
        }

        ISlide ppSlide = (ISlide)slide;
        if (ppSlide == null) {
            return;
        }

        // Authors are resolved in three steps. The first is an exact name and initials match. The
        // second is a match on the name with empty initials, whose initials are then set from the
        // record. Otherwise a new author is added.
        ICommentAuthorCollection authors = presentation.getCommentAuthors();

        for (CommentRecord comment : comments) {
            // Check for existing author
            ICommentAuthor author;
            ICommentAuthor[] found = authors.findByNameAndInitials(comment.getAuthorName(), comment.getAuthorInitials());
            if (found.length > 0) {
                author = found[0];
            } else {
                ICommentAuthor[] foundByName = authors.findByNameAndInitials(comment.getAuthorName(), StringHelper.Empty);
                if (foundByName.length > 0) {
                    author = foundByName[0];
                    author.setInitials(comment.getAuthorInitials());
                } else {
                    author = authors.addAuthor(comment.getAuthorName(), comment.getAuthorInitials());
                }
            }

            // The file stores positions at 8 times the model units; dividing by 8 maps (800, 400)
            // to (100.0, 50.0). fillCommentData applies the reverse factor on export.
            PointD pos = new PointD(comment.getPosition().getPoint().getX() / 8.0F, comment.getPosition().getPoint().getY() / 8.0F);
            // The comment keeps the index from the record's position meta data.
            author.getComments().addComment(comment.getText(), ppSlide, pos.toIntPoint(), comment.getPosition().getMeta().getIndex());
        }
    }

    /**
     * Renumbers shape identifiers in slide.
     */
    static void renumberShapes(SlideLoader loader) {
        // Gives each shape on the slide a unique id. Ids are collected in a sorted map and repeats
        // are queued, the maximum id is found as an unsigned value, the slide's maximum id is set
        // to one past it, each repeated shape is given a fresh id, and the id registry is
        // renumbered last.
        BaseSlide slide = loader.getSlide();
        SortedList<Long, Shape> stack = new SortedList<Long, Shape>();
        // The shape tree root is registered first, so a child repeating its id is treated as a
        // duplicate and renumbered.
        stack.addItem(slide.shapeTree.getShapeId(), slide.shapeTree);
        List<Shape> emptyIds = new List<Shape>();

        collectShapes(slide.shapeTree.getShapes(), stack, emptyIds);

        // get the last id
        long lastId = 0;
        for (long itemTemp : stack.getKeys()) {
            // The comparison is unsigned 32-bit, so an id with the high bit set counts as larger
            // than small positive ids.
            if ((lastId & 0xFFFFFFFFL) < (itemTemp & 0xFFFFFFFFL)) {
                lastId = itemTemp;
            }
        }

        // update shape identifiers
        slide.setMaxShapeId((lastId & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL, false);

        // Example: ids 1, 2, 2 and 5 give the keys {1, 2, 5} with the second shape of id 2 queued,
        // lastId 5 and a maximum id of 6. The queued shape then takes the id getCurrentShapeId
        // returns. The masked +1 wraps 0xFFFFFFFF to 0.
        for (Shape shpTemp : emptyIds) {
            shpTemp.setId(slide.getCurrentShapeId());
        }

        // Runs after all ids are final so the registry is rebuilt against the new numbering.
        slide.slideIdRegistry.renumberAll(slide);
    }

    /**
     * Every item must be a Shape, because of the cast below.
     */
    private static void collectShapes(IShapeCollection shapes, SortedList<Long, Shape> stack, List<Shape> emptyIds) {
        for (IShape item : shapes) {
            Shape shpTemp = (Shape) item;
            // On a repeated id the later shape goes to emptyIds and also replaces the earlier one
            // in the map through set_Item. The first shape keeps its id and the later one is the
            // one renumbered.
            if (stack.containsKey(shpTemp.getShapeId()) == false) {
                stack.addItem(shpTemp.getShapeId(), shpTemp);
            } else {
                emptyIds.addItem(shpTemp);
            }
            stack.set_Item(shpTemp.getShapeId(), shpTemp);

            // Recurses into group shapes and legacy diagram data, so nested shapes share the
            // slide's id space.
            if (TypeCasts.is(shpTemp, GroupShape.class)) {
                collectShapes(((GroupShape)shpTemp).getShapes(), stack, emptyIds);
            }
            if (TypeCasts.is(shpTemp, LegacyDiagram.class)) {
                collectShapes(((LegacyDiagram)shpTemp).getDiagramData().getShapes(), stack, emptyIds);
            }
        }
    }

    /**
     * Export order: main content first, then the drawing and shapes, then auxiliary content and
     * themes, and last the tag records, which include comments and timing. writeComments depends
     * on the animation state that writeSlideContent builds.
     */
    static void writeSlide(SlideNode node) {
        ShapeOrderHandler.writeMainContent(node);
        writeSlideContent(node);
        ShapeOrderHandler.writeAuxContent(node);
        SlideStyleSerializer.saveThemes(node);
        writeComments(node);
    }

    private static void writeSlideContent(SlideNode node) {
        SlideWriteContext session = node.getPresentationContext();
        // Pads the session output to a boundary before the drawing container is recorded and its
        // header instance is set.
        session.padToBoundary();

        // Store reference to shape collection root
        OleSummaryProperty drwParentStub = node.getSlideModel().getSummaryProperty();
        session.setDrawingContainer(drwParentStub);
        // Keeps only the low 16 bits of the next shape identifier, so 0x10005 becomes instance 5.
        drwParentStub.getHeader().setInstance((int)(session.nextShapeIdentifier() & 0xFFFFL));

        // Store slide id
        GroupShapeConverter group = node.getBuilder();
        // The effect sequence gets the id from computeSlideId(false), the same call writeTimeNodes
        // uses for nested containers.
        group.getEffectSequence().setShapeId(node.computeSlideId(false));

        // Check if master shapes has to be rendered on the slide
        boolean showMaster = node.getSlideType() == 3
                & node.getSlide().getShowMasterShapes()
                & TypeCasts.as(node.getSlideData(), MainSlideContainer.class) != null
                | node.getSlideType() == 2;

        // The expression parses as (type 3 and ShowMasterShapes and a MainSlideContainer) or type
        // 2, because & binds tighter than |. These non-short-circuit operators evaluate every
        // operand. Example: slide type 2 always gives true.
        LayoutSlide layoutSlide = null;
        if (showMaster == true) {
            // In master mode the master's shape tree is grouped first, and the layout's own tree
            // is appended after the effect flags are adjusted below.
            layoutSlide = TypeCasts.as(node.getSlide(), LayoutSlide.class);

            // Group master shapes to the slide
            group.addGroupShapes(((MasterSlide)layoutSlide.getMasterSlide()).shapeTree);
        } else {
            // Group slide shapes to the slide
            group.addGroupShapes(node.getSlide().shapeTree);
        }

        // For each effect, placeholder holders are marked written, which pairPlaceholders later
        // reads. The others become master-visible only if they were added and the layout shows
        // master shapes.
        if (layoutSlide != null) {
            // Update placeholder and master visibility of effects
            for (ShapeEffectHolder item : node.getEffects()) {
                if (item.getPlaceholder() != null) {
                    item.getPlaceholder().setWritten(true);
                    continue;
                }
                item.setMasterVisible(item.isAdded() & layoutSlide.getShowMasterShapes());
            }

            // Group slide shapes to the slide
            group.addGroupShapes(layoutSlide.shapeTree);
        }

        // Write shape instances to slide
        group.commitGroup();

        // Apply slide visibility
        SlideLayoutHelper.updateShapeVisibility(node);

        // Apply background
        BackgroundHelper.applyEffectiveBackground(node);

        // Write each shape
        writeShapes(node);

        // Write shape controls
        writeControls(node);

        // Add fallback text shape if required
        if (node.getPresentationContext().isSuperFlag()) {
            // The fallback text shape is added only when the session's super flag is set, and
            // addFallbackTextShape itself may still add nothing.
            addFallbackTextShape(group);
        }

        // Write shape animations
        writeTimeNodes(group.getContainer(), node);

        // Write shape connections
        writeConnectors(group);
    }

    /**
     * Walks the drawing tree depth-first from child index 1, so the first child of each container
     * gets no id. Nested containers get computeSlideId(false) and leaf preset items get
     * computeSlideId(true), in pre-order.
     */
    private static void writeTimeNodes(com.aspose.slides.internal.ole2.OleStreamProperty node, SlideNode slideNode) {
        int cnt = node.getChildRecords().size();
        for (int i = 1; i < cnt; i++) {
            com.aspose.slides.internal.ole2.OleStreamProperty childnode = TypeCasts.as(node.getChildRecords().get(i), com.aspose.slides.internal.ole2.OleStreamProperty.class);
            if (childnode != null) {
                childnode.getGroupShape().getShapeAtom().setShapeId(slideNode.computeSlideId(false));
                writeTimeNodes(childnode, slideNode);
            } else {
                com.aspose.slides.internal.ole2.OleDocumentSummaryProperty presetItem = TypeCasts.as(node.getChildRecords().get(i), com.aspose.slides.internal.ole2.OleDocumentSummaryProperty.class);
                if (presetItem != null) {
                    presetItem.getShapeAtom().setShapeId(slideNode.computeSlideId(true));
                }
            }
        }
    }

    /**
     * Writes shape instances to slide.
     */
    private static void writeShapes(SlideNode node) {
        // Runs in phases: pair placeholders, assign indices, inherit parent styles, build the
        // animation context, write each shape's content, reset the enabled effects, fill the
        // identifier table, then apply the effects. Each phase reads flags that the earlier ones
        // set.
        List<ShapeEffectHolder> trackedEffects = new List<ShapeEffectHolder>();

        // Pair placeholders
        pairPlaceholders(node);

        // Assign placeholder shape indices
        assignShapeIndices(node);

        // Inherit placeholder properties
        inheritPlaceholderProperties(node);

        // Build animation context
        buildAnimationContext(node);

        // The slide with id 0 is consulted only for type-2 slides, to copy style overrides from a
        // matching parent effect.
        SlideNode parentNode = node.findSlideById(0);
        for (ShapeEffectHolder effect : node.getEffects()) {
            // Stop if requested
            node.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();

            if (!effect.isAdded()) {
                continue;
            }

            // Enabled effects are collected now and reset only after every shape's content is
            // written.
            if (effect.isEnabled()) {
                trackedEffects.addItem(effect);
            }

            // Write shape contents
            writeShapeComponent(effect);

            if (effect.getPlaceholder() == null) {
                // Add effect group if visible
                if (node.isVisible()) {
                    node.addEffectGroup(effect);
                }

                // On a type-2 slide, a non-placeholder effect whose shape object also has an
                // effect on the id-0 slide copies that effect's fill and text style overrides.
                if (node.getSlideType() == 2 && parentNode.getShapeEffects().containsKey(effect.getShape())) {
                    // Get parent slide effect holder
                    ShapeEffectHolder parentEffect = parentNode.getShapeEffects().get_Item(effect.getShape());

                    // Copy style overrides from parent slide
                    com.aspose.slides.internal.ole2.ClientData style = parentEffect.getEffectList();
                    effect.getEffectList().setOverride(style.getFillStyle());
                    effect.getEffectList().setOverride(style.getTextStyle());
                }
            }
        }

        // Reset tracked effects
        for (ShapeEffectHolder item : trackedEffects) {
            // Resets run before fillShapeIdTable and applyEffects, after all shape contents are
            // written.
            item.reset();
        }

        // Fill shape identifier table
        fillShapeIdTable(node);

        // Write shape effects
        for (ShapeEffectHolder effect : node.getEffects()) {
            // Check shape is enabled
            if (!effect.isAdded()) {
                continue;
            }

            // Effects are applied only after the placeholder records and identifier table are
            // written, and again only for added shapes.
            effect.applyEffects();
        }
    }

    /**
     * Pairs placeholders to their effect holders.
     */
    private static void pairPlaceholders(SlideNode node) {
        // Only slide types 2 and 3 pair placeholders, and protected nodes are skipped.
        if (node.getSlideType() != 3 && node.getSlideType() != 2) {
            return;
        }

        if (node.isProtected()) {
            return;
        }

        // Store shape visibility toggle mode
        boolean masterMode = node.isFlagged();

        // Set master visible state for recorded placeholders
        int cnt = node.getPlaceholders().size();

        List<PlaceholderRecordWriter> writtens = new List<PlaceholderRecordWriter>();
        List<PlaceholderRecordWriter> nonwrittens = new List<PlaceholderRecordWriter>();
        for (int i = 0; i < cnt; i++) {
            // First the visibility is true when the master mode flag equals the written flag:
            // master mode with a written placeholder gives visible, and non-master mode with a
            // written one gives hidden. A type-keyed placeholder is then overridden to be visible
            // only when not written.
            PlaceholderRecordWriter placeholder = node.getPlaceholders().get_Item(i);

            // Set visibility depending on previous state
            placeholder.getSlideData().setMasterVisible(!(masterMode ^ placeholder.isWritten()));

            // Type-matched placeholders are visible only if not written
            if (PlaceholderHelper.isTypeKeyed(placeholder.getPlaceholder2())) {
                placeholder.getSlideData().setMasterVisible(!placeholder.isWritten());
            }

            String txt = "";
            AutoShape ashp = TypeCasts.as(placeholder.getSlideData().getShape(), AutoShape.class);
            if (ashp != null && ashp.getTextFrame() != null) {
                txt = ashp.getTextFrame().getText();
            }

            // Splits the placeholders by written state for the matching passes below; list order
            // follows the node's placeholder order.
            if (placeholder.isWritten()) {
                writtens.addItem(placeholder);
            } else {
                nonwrittens.addItem(placeholder);
            }

        }

        // Map placeholders
        if (masterMode) {
            // In master mode a type-keyed written placeholder pairs with the first non-written one
            // of the same type. The written one is hidden, the other shown and linked to it.
            // Index-keyed pairs do the reverse: the written one is shown and linked to the
            // non-written one.
            for (PlaceholderRecordWriter written : writtens) {
                if (PlaceholderHelper.isTypeKeyed(written.getPlaceholder2())) {
                    for (PlaceholderRecordWriter nonwritten : nonwrittens) {
                        if (nonwritten.getPlaceholder2().getType() == written.getPlaceholder2().getType()) {
                            written.getSlideData().setMasterVisible(false);
                            nonwritten.getSlideData().setMasterVisible(true);

                            // Link child effects to the written placeholder
                            nonwritten.setParentContainer(written.getSlideData());

                            // The break limits each written placeholder to one partner, but the
                            // same non-written placeholder can still be matched by several written
                            // ones.
                            break;
                        }
                    }
                } else {
                    for (PlaceholderRecordWriter nonwritten : nonwrittens) {
                        if (nonwritten.getPlaceholder2().getIndex() == written.getPlaceholder2().getIndex()) {
                            written.getSlideData().setMasterVisible(true);
                            nonwritten.getSlideData().setMasterVisible(false);

                            // Link child effects to the non-written placeholder
                            written.setParentContainer(nonwritten.getSlideData());

                            break;
                        }
                    }
                }
            }
        } else {
            // Outside master mode a type-keyed written placeholder is hidden even when no match
            // exists. An index-keyed one is hidden only when a non-written placeholder with the
            // same index is found, and that match is shown.
            for (PlaceholderRecordWriter written : writtens) {
                if (PlaceholderHelper.isTypeKeyed(written.getPlaceholder2())) {
                    written.getSlideData().setMasterVisible(false);

                    for (PlaceholderRecordWriter nonwritten : nonwrittens) {
                        if (written.getPlaceholder2().getType() == nonwritten.getPlaceholder2().getType()) {
                            nonwritten.getSlideData().setMasterVisible(true);
                            break;
                        }
                    }
                } else {
                    for (PlaceholderRecordWriter nonwritten : nonwrittens) {
                        if (written.getPlaceholder2().getIndex() == nonwritten.getPlaceholder2().getIndex()) {
                            written.getSlideData().setMasterVisible(false);
                            nonwritten.getSlideData().setMasterVisible(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Set placeholder shape indices.
     */
    private static void assignShapeIndices(SlideNode node) {
        // Gives each added placeholder a unique shape index. Placeholder types 4, 5, 6 and 7 map
        // to 2, 4, 3 and 0. Otherwise the record instance maps to 0 or 1. A placeholder whose
        // index is already taken, or that got none, is deferred and takes the lowest free index in
        // list order.
        Dictionary<Integer, PlaceholderRecordWriter> placeholdersbyindex = new Dictionary<Integer, PlaceholderRecordWriter>();
        List<PlaceholderRecordWriter> placeholderShapes = new List<PlaceholderRecordWriter>();

        for (PlaceholderRecordWriter item : node.getPlaceholders()) {
            if (item.getSlideData().isAdded() == false) {
                continue;
            }

            // Get index from placeholder type
            int entry = -1;
            switch (item.getPlaceholder2().getType()) {
                case 4:
                    entry = 2;
                    break;
                case 5:
                    entry = 4;
                    break;
                case 6:
                    entry = 3;
                    break;
                case 7:
                    entry = 0;
                    break;

                default:
                    break;
            }

            // Check if placeholder type gave no index
            if (entry < 0) {
                // Get entry type from shape type record
                switch (item.getRecordInstance()) {
                    case 1:
                    case 15:
                    case 13:
                    case 3:
                    case 17:
                        entry = 0;
                        break;
                    case 2:
                    case 6:
                    case 12:
                    case 4:
                    case 18:
                    case 14:
                        entry = 1;
                        break;

                    default:
                        break;
                }
            }

            // Example: type 7 takes 0, type 4 takes 2, a type with record instance 2 takes 1, and
            // a second type 7 clashes and is deferred. It later takes 3, since 0, 1 and 2 are
            // occupied.
            if (entry >= 0) {
                // Add non clashed custom entries
                if (!placeholdersbyindex.containsKey(entry)) {
                    item.setShapeIndex(entry);
                    placeholdersbyindex.addItem(entry, item);
                } else {
                    placeholderShapes.addItem(item);
                }
            } else {
                placeholderShapes.addItem(item);
            }
        }

        // Add clashed shapes
        int index = 0;
        // index is never reset, so each deferred placeholder searches upward from just past the
        // previous one.
        for (PlaceholderRecordWriter item : placeholderShapes) {
            // Search for free index
            while (placeholdersbyindex.containsKey(index)) {
                index++;
            }

            // Map placeholder
            item.setShapeIndex(index);
            placeholdersbyindex.addItem(index, item);

            // Go forward
            index++;
        }

        // Move shapes to end
        if (node.getSlideType() == 2) {
            // Only layout-type slides (type 2) move placeholder effects to the end.
            moveShapesToEnd(node);
        }

    }

    private static void moveShapesToEnd(SlideNode node) {
        // Move placeholder shapes to the end
        int cnt = node.getEffects().size();
        // Scans from the second-to-last effect down to index 0 and moves each added placeholder
        // effect to slot id, which then moves back one. Example: [P0, S1, P2, S3] becomes [S1, S3,
        // P0, P2], and the placeholders keep their relative order.
        int id = cnt - 1;
        int i = cnt - 1;
        while (i > 0) {
            i--;
            ShapeEffectHolder effect = node.getEffects().get_Item(i);

            if (!effect.isAdded()) {
                continue;
            }

            if (effect.getPlaceholder() == null) {
                continue;
            }

            if (i < id) {
                node.getEffects().removeAt(i);
                node.getEffects().insertItem(id, effect);
                id--;
            }
        }
    }

    /**
     * Inherit placeholder properties from parents.
     */
    private static void inheritPlaceholderProperties(SlideNode node) {
        // For slide type 4 the parent is slide 2 if the node is flagged, else slide 3. Trailing
        // non-written parent placeholders become style overrides. If that parent is missing or
        // protected, slide 0 becomes the parent, but the overrides already collected are kept.
        // Type 6 uses slide 5. Other types return without change.
        Dictionary<Long, PlaceholderRecordWriter> styleOverrides = null;

        // Select style parent
        SlideNode styleParent;
        switch (node.getSlideType()) {
            case 4: {
                if (node.isFlagged()) {
                    styleParent = node.findSlideById(2);
                } else {
                    styleParent = node.findSlideById(3);
                }

                // Collect trailing non-written placeholders of the parent
                styleOverrides = new Dictionary<Long, PlaceholderRecordWriter>();
                // Reads the parent's placeholders from the end and stops at the first written one,
                // so only the trailing run of non-written placeholders becomes overrides.
                int size = styleParent == null ? 0 : styleParent.getPlaceholders().size();
                while (size > 0) {
                    size--;
                    PlaceholderRecordWriter item = styleParent.getPlaceholders().get_Item(size);
                    if (item.isWritten()) {
                        break;
                    }
                    styleOverrides.addItem(item.getPlaceholder2().getIndex(), item);
                }
                if (styleParent != null && !styleParent.isProtected()) {
                    break;
                }
                styleParent = node.findSlideById(0);
                break;
            }

            case 6:
                styleParent = node.findSlideById(5);
                break;

            default:
                // No style parent for slide type
                return;
        }

        // A missing parent for types 4 or 6 is a hard error, not a silent skip.
        if (styleParent == null) {
            throw new NullReferenceException("No parent slides found for inheritance from "
                    + ObjectUtil.getTypeName(node.getSlide()));
        }

        // Type-keyed parents are found by type, and the last one of a type wins. All parents are
        // also mapped by index. On a repeated index a non-keyed placeholder replaces the entry but
        // a keyed one does not, so one index does not point to several footer-like keyed
        // placeholders.
        Dictionary<Long, PlaceholderRecordWriter> parentStyleMapId = new Dictionary<Long, PlaceholderRecordWriter>();
        Dictionary<Byte, PlaceholderRecordWriter> parentStyleMapType = new Dictionary<Byte, PlaceholderRecordWriter>();

        // Fill parent style map
        for (PlaceholderRecordWriter item : styleParent.getPlaceholders()) {
            // Skip disabled effects
            if (!item.getSlideData().isAdded()) {
                continue;
            }

            // Check for lookup
            boolean keyLookup = PlaceholderHelper.isTypeKeyed(item.getPlaceholder2());
            if (keyLookup) {
                if (parentStyleMapType.containsKey(item.getPlaceholder2().getType())) {
                    parentStyleMapType.set_Item(item.getPlaceholder2().getType(), item);
                } else {
                    parentStyleMapType.addItem(item.getPlaceholder2().getType(), item);
                }
            }

            if (parentStyleMapId.containsKey(item.getPlaceholder2().getIndex())) {
                if (!keyLookup) {
                    // Register only non-keyed to avoid multiple footers
                    parentStyleMapId.set_Item(item.getPlaceholder2().getIndex(), item);
                }
            } else {
                parentStyleMapId.addItem(item.getPlaceholder2().getIndex(), item);
            }
        }

        // Fill style parent info for each container
        for (PlaceholderRecordWriter childItem : node.getPlaceholders()) {
            PlaceholderRecordWriter style2 = null;

            // Skip master shapes
            if (childItem.getContainerType() != 0) {
                continue;
            }

            ShapeEffectHolder effectHolder = childItem.getSlideData();

            // Get placeholder ref
            Placeholder dataRef = childItem.getPlaceholder2();

            StyleOverride styleOutput = null;

            // Check for override from the collected parent placeholders
            if (styleOverrides != null && styleOverrides.containsKey(dataRef.getIndex())) {
                // An override points the child at the parent's placeholder. The lookup below then
                // uses the parent's type or index, and the style override records the parent
                // shape's id as its source.
                PlaceholderRecordWriter style1 = styleOverrides.get_Item(dataRef.getIndex());
                styleOutput = new StyleOverride();
                styleOutput.setSourceId(style1.getSlideData().getShape().getShapeId());
                dataRef = style1.getPlaceholder2();
                effectHolder.setSourceEffect(style1.getSlideData());
                childItem.setParentContainer(style1.getSlideData());
                style2 = null;
            }

            // Search for parent style
            if (PlaceholderHelper.isTypeKeyed(dataRef)) {
                // The lookup is by type for type-keyed placeholders and by index otherwise. A
                // match found here replaces the source effect set by an override.
                if (parentStyleMapType.containsKey(dataRef.getType())) {
                    style2 = parentStyleMapType.get_Item(dataRef.getType());
                }
            } else if (parentStyleMapId.containsKey(dataRef.getIndex())) {
                style2 = parentStyleMapId.get_Item(dataRef.getIndex());
            }

            // Inherit from parent shape if found
            if (style2 != null) {
                // Marks the child's flags as overridden and adds shape property 769 carrying the
                // parent effect's override shape id.
                effectHolder.setSourceEffect(style2.getSlideData());

                long id = style2.getSlideData().getOverrideFlags().getShapeId();
                effectHolder.getOverrideFlags().setOverridden(true);

                // Inherit flags from last override
                ShapeProperty prop = new ShapeProperty(769, id);
                effectHolder.getFirstEffect().getProperties().addProperty(prop);
            }

            // Set style override from input data
            if (styleOutput != null) {
                effectHolder.getEffectList().setOverride(styleOutput);
            }

            // Reset shape index
            if (node.getSlideType() == 4) {
                // Type-4 placeholders get index -1, which fillShapeIdTable treats as unindexed.
                childItem.setShapeIndex(-1);
            }
        }
    }

    /**
     * Fill the shape identifier table.
     */
    private static void fillShapeIdTable(SlideNode node) {
        // Placeholders with index -1 are written only if the node has a master link or notes data.
        boolean allowAnimatibles = true;
        if (node.getMasterLink() == null && node.getNotesData() == null) {
            // Disable placeholders without shape index if there is no slide data
            allowAnimatibles = false;
        }

        // Get shape table
        SlideIdRef slideObj = node.getMasterLink();

        // Record instance 0 is never written. Each placeholder that is written and has container
        // type 0 fills the next slot of the master link's placeholder type array, up to 8 slots,
        // in write order.
        int id = 0;
        for (PlaceholderRecordWriter item : node.getPlaceholders()) {
            // Check record instance
            boolean allowed = item.getRecordInstance() != 0;

            // Skip placeholders if not allowed
            if (item.getShapeIndex() == -1) {
                if (allowAnimatibles == false) {
                    allowed = false;
                }
            }

            if (item.getSlideData().isAdded() == false || allowed == false) {
                continue;
            }

            // Write shape data
            item.writeRecord();

            if (slideObj != null) {
                if (id < 8 && item.getContainerType() == 0) {
                    // Stores the record instance as a byte, so only its low 8 bits reach the
                    // array.
                    slideObj.getPlaceholderTypes()[id] = (byte) item.getRecordInstance();
                    id++;
                }
            }
        }

    }

    /**
     * Writes contents for the shape.
     */
    private static void writeShapeComponent(ShapeEffectHolder component) {
        // Write contents based on the component type
        ShapeContext table = TypeCasts.as(component, ShapeContext.class);
        // The first matching type wins: tables, then group converters, then plain holders. Because
        // the parameter is already a ShapeEffectHolder, any non-null component not caught earlier
        // reaches the last branch.
        if (table != null) {
            TableImporter.writeTable(table);
            return;
        }

        GroupShapeConverter group = TypeCasts.as(component, GroupShapeConverter.class);
        if (group != null) {
            ShapeHelper.applyShapeTransform(group);
            return;
        }

        ShapeEffectHolder effect = TypeCasts.as(component, ShapeEffectHolder.class);
        if (effect != null) {
            ShapeRecordBuilder.writeShapeContent(effect);
        }
    }

    /**
     * Write shape connections to slide.
     */
    private static void writeConnectors(GroupShapeConverter group) {
        // Prepare connector info
        ConnectorRuleContainer items = new ConnectorRuleContainer();
        // Builds one rule per added connector with ids counting from 1. The source, start and end
        // ids are the written override ids from the session's map, not the model shape ids.
        SlideWriteContext session = group.getSlideNode().getPresentationContext();

        // Enumerate group items
        long id = 0;
        for (ShapeEffectHolder item : group.getGroupItems()) {
            // Skip disabled shapes
            if (!item.isAdded()) {
                continue;
            }

            // Skip not a connector shapes
            Connector shp = TypeCasts.as(item.getShape(), Connector.class);
            if (shp == null) {
                continue;
            }
            id++;

            ConnectorRuleRecord connector = new ConnectorRuleRecord();
            connector.setId(id);
            connector.setSourceId(item.getOverrideFlags().getShapeId());

            // Get start shape id
            if (shp.getStartShapeConnectedTo() != null) {
                // An endpoint is not recorded if it is unconnected or its model id is not in the
                // session map.
                long shapeId = ((Shape)shp.getStartShapeConnectedTo()).getShapeId();
                if (session.getSlideByIdMap().containsKey(shapeId)) {
                    connector.setStartShapeId(session.getSlideByIdMap().get_Item(shapeId).getOverrideFlags().getShapeId());
                }
            }
            // A start id that is zero as an unsigned 32-bit value gets site index -1; otherwise
            // the connector's site index is written.
            connector.setStartSiteIndex((connector.getStartShapeId() & 0xFFFFFFFFL) == 0 ? -1 : (int)shp.getStartShapeConnectionSiteIndex());

            // Get end shape id
            if (shp.getEndShapeConnectedTo() != null) {
                long shapeId = ((Shape)shp.getEndShapeConnectedTo()).getShapeId();
                if (session.getSlideByIdMap().containsKey(shapeId)) {
                    connector.setEndShapeId(session.getSlideByIdMap().get_Item(shapeId).getOverrideFlags().getShapeId());
                }
            }
            connector.setEndSiteIndex((connector.getEndShapeId() & 0xFFFFFFFFL) == 0 ? -1 : (int)shp.getEndShapeConnectionSiteIndex());

            // Add entry to list
            items.getItems().addItem(connector);
        }

        // Add connections to drawing container
        if (items.getItems().size() > 0) {
            // The count field is a short, and the container is added to the slide model only when
            // at least one connector was found.
            items.setCount((short)items.getItems().size());
            group.getSlideNode().getSlideModel().addEntry(items);
        }
    }

    /**
     * Write controls to slide.
     */
    private static void writeControls(SlideNode node) {
        IControlCollection controls = node.getSlide().getControls();

        // Write each control
        for (int i = 0; i < controls.size(); i++) {
            // Each control is wrapped with the node's builder so it is written into the same
            // drawing group as the shapes.
            OleControlContext record = new OleControlContext((Control)controls.get_Item(i), node.getBuilder());
            ShapeRecordBuilder.writeOleControl(record);
        }
    }

    /**
     * Add fallback shape info for text.
     */
    private static void addFallbackTextShape(GroupShapeConverter group) {
        // Get slide node
        SlideNode lockoutNode = group.getSlideNode();

        // Create fallback record
        String outStr = null;
        // Loads text data through the presentation's document handle. When the state is LICENSED
        // and the data is not empty, the decoded text is split into lines; otherwise the default
        // lines are used.
        int outId = 0;
        String[] resultLines = {};

        byte[][] outInputData = {null};
        outId = Presentation.loadTextData(lockoutNode.getPresentationContext().getPresentation().getDocumentHandle(), outInputData);
        byte[] inputData = outInputData[0];
        resultLines = LicenseInfo.defaultLines();
        if (outId == LicenseState.LICENSED && inputData != null && inputData.length > 0) {
            resultLines = StringHelper.split(Presentation.decodeTextData(inputData), new String[] {"\r\n", "\n", "\r", "\n\r"}, 0);
        }
        boolean lockoutFlag = true;
        Integer instances = 0;

        ContextHolder.getInstance();
        // The instance count is read only when exactly one context is active. A failed ping sets
        // it to 0 and logs the error.
        if (ContextHolder.getActiveCount() == 1) {
            try {
                ContextHolder.getInstance().ping();
                ContextHolder.getInstance();
                instances = ContextHolder.getActiveCount();
            } catch (IllegalStateException e) {
                instances = 0;
                ExceptionLogger.log(e);
            }
        }

        boolean activated = LicenseManager.getNativeValue() != null && LicenseManager.getNativeValue() instanceof LicenseInfo;
        // && binds tighter than ||. The flag is set when the native value is a LicenseInfo and
        // licensing is not disabled, or the state is UNRESTRICTED, or exactly one instance was
        // counted.
        lockoutFlag = !LicenseInfo.isDisabled() && activated || outId == LicenseState.UNRESTRICTED || instances == 1;

        // The lines are joined with the platform newline, so the source line breaks do not carry
        // over.
        outStr = StringHelper.join(EnvironmentInfo.getNewLine(), resultLines);

        boolean lockout = lockoutFlag;
        int customLockout = outId;
        String fallback = outStr;

        // Check if allowed
        if (lockout) {
            // When the flag is set no shape is created.
            return;
        }

        // Create shape for fallback data
        IBaseSlide slide = lockoutNode.getSlide();

        // Create fallback drawing object
        AutoShape shp = new AutoShape((PresentationParent)slide.getShapes());
        // The shape is built on the slide's shape collection and gets its own new text frame.
        TextFrame fallbackTf = new TextFrame(shp);

        // Compute shape size on the slide
        SizeF slideDim = lockoutNode.getPresentationContext().getPresentation().getSlideSize().toSizeF().copy();
        // The frame starts at the origin and spans the full slide size.
        shp.setFrame(new ShapeFrame(0, 0, slideDim.getWidth(), slideDim.getHeight(), (byte)0, (byte)0, (float)0));
        shp.setTextFrame(fallbackTf);

        // Write text body and properties
        fallbackTf.getTextFrameFormat().setAnchoringType((byte)1);
        // Alignment is set on the first paragraph and again in the loop over all paragraphs,
        // together with line spacing 150.
        fallbackTf.setRawText(fallback);

        // Set paragraph alignment and remove the outline
        fallbackTf.getParagraphs().get_Item(0).getParagraphFormat().setAlignment(1);
        shp.getLineFormat().getFillFormat().setFillType((byte)0);

        for (IParagraph item : fallbackTf.getParagraphs()) {
            Paragraph para = (Paragraph) item;
            para.getParagraphFormat().setAlignment(1);
            para.getParagraphFormat().setSpaceWithin(150);

            // Only the first portion of each paragraph gets the 32-point size, the solid fill
            // colour and the preset shadow.
            HyperlinkPortionFormat pf = (HyperlinkPortionFormat)para.getPortions().get_Item(0).getPortionFormat();
            pf.setFontHeight(32);

            ((FillFormat)pf.getFillFormat()).setFillType((byte)1);
            ((ColorFormatImpl)((FillFormat)pf.getFillFormat()).getSolidFillColor()).setColorInternal(ArgbColor.fromArgb(255, 0xFF, 0xD8, 0xCF).toColor());

            ((EffectFormatImpl)pf.getEffectFormat()).enablePresetShadowEffect();
        }

        // Set text autofit type
        fallbackTf.getTextFrameFormat().setAutofitType((byte)2);

        // Write shape
        ShapeEffectHolder effect = new ShapeEffectHolder(shp, group);
        // The shape goes through the same content writer as other shapes; property 0x7F is then
        // set before the effects are applied.
        ShapeRecordBuilder.writeShapeContent(effect);
        effect.getFirstEffect().getProperties().setProperty(new ShapeProperty(0x7F, (long)14680288));
        effect.applyEffects();
    }

    /**
     * Write slide comments.
     */
    private static void writeComments(SlideNode node) {
        // Adds a tag list atom to the slide container. It holds optional header info, the custom
        // data, and a ___PPT10 program tag container whose tag data list holds the comment
        // records, a trailer, and then the timing records.
        BaseSlide slide = node.getSlide();

        // Get pointer to slide persist object
        com.aspose.slides.internal.ole2.SlideContainer persist = node.getSlideData();

        // Create header info
        TagList header = new TagList();
        persist.addAtom(header);

        // Write slide header info
        writeSlideHeader(header, slide.getTransitionState().getHeaderInfo());

        // Write custom data
        CustomDataWriter.write(slide.getCustomData(), header);

        // Create container
        ProgTagContainer container = new ProgTagContainer();
        header.getItems().addItem(container);

        // Create header
        com.aspose.slides.internal.ole2.CStringAtom head = new com.aspose.slides.internal.ole2.CStringAtom("___PPT10", (short)0);
        head.getHeader().setVersion(0);
        container.getItems().addItem(head);

        // Create comment stub list
        TagDataRecord stubList = new TagDataRecord();
        container.getItems().addItem(stubList);
        stubList.getHeader().setInstance(0);
        stubList.getHeader().setVersion(0);

        // Write slide comments to slide
        if (slide != null) {
            // Get comment authors
            ICommentAuthorCollection authors = node.getPresentationContext().getPresentation().getCommentAuthors();

            // Every author's comments are scanned, and only those whose slide is this same slide
            // object, compared by reference, are written.
            if (authors != null) {
                // Enumerate comment authors
                for (ICommentAuthor author : authors) {
                    // Enumerate author comments
                    for (IComment item : author.getComments()) {
                        Comment comment = (Comment) item;

                        // Skip not related comments
                        if ((Slide)comment.getSlide() != slide) {
                            continue;
                        }

                        // Create comment entry
                        CommentRecord entry = new CommentRecord();
                        // The entry is added before it is filled, so records appear in author
                        // order and then in each author's comment order.
                        stubList.getItems().addItem(entry);

                        // Fill comment data
                        fillCommentData(comment, entry, node.getPresentationContext());
                    }
                }
            }
        }

        // Write trailer
        TagTrailer trailer = new TagTrailer();
        trailer.getHeader().setInstance((byte)0);
        trailer.getHeader().setVersion((short)0);
        // The trailer is added before writeAnimationData, so the timing records follow the trailer
        // in the same list.
        stubList.getItems().addItem(trailer);

        // Write slide timeline
        writeAnimationData(stubList, node);
    }

    private static void writeSlideHeader(TagList header, HeaderInfoRecord headerInfo) {
        // Without header info no ___PPT12 container is written.
        if (headerInfo == null) {
            return;
        }

        // Create container
        ProgTagContainer container = new ProgTagContainer();
        header.getItems().addItem(container);

        // Create header
        com.aspose.slides.internal.ole2.CStringAtom head = new com.aspose.slides.internal.ole2.CStringAtom("___PPT12", (short)0);
        container.getItems().addItem(head);

        // Create tag data list
        TagDataRecord stubList = new TagDataRecord();
        container.getItems().addItem(stubList);
        stubList.getItems().addItem(headerInfo);
    }

    private static void fillCommentData(Comment comment, CommentRecord entry, SlideWriteContext session) {
        entry.setAuthorName(comment.getAuthor().getName());
        entry.setText(comment.getText());
        entry.setAuthorInitials(comment.getAuthor().getInitials());
        entry.getPosition().setIndex((int) comment.getPptxData().getIdx());
        // Multiplies the model point by 8 and rounds to reverse the import scaling: (100.25, 50.0)
        // becomes (802, 400).
        entry.getPosition().setPosition(new IntPoint2(TypeCasts.convertToInt(Double.valueOf(SystemMath.round(comment.getPointInternal().getX() * 8.0F)), 14),
                TypeCasts.convertToInt(Double.valueOf(SystemMath.round(comment.getPointInternal().getY() * 8.0F)), 14)));
        entry.getPosition().setIndex(session.nextShapeId());
    }

    private static void writeAnimationData(TagDataRecord parent, SlideNode node) {
        BaseSlide slide = node.getSlide();
        // Nothing is written when there is no timeline or both of its sequences are empty.
        if (slide == null || slide.getTimeline() == null) {
            return;
        }

        if (slide.getTimeline().getMainSequence().getCount() == 0
                && slide.getTimeline().getInteractiveSequences().getCount() == 0) {
            return;
        }

        // The pending timing element and the animation state are produced by buildAnimationContext
        // during writeShapes, which writeSlide runs before writeComments.
        SlideTimingElement timing = node.getPendingChanges();
        AnimationContext animContext = node.getAnimationState();

        // Create timing record
        TimingRecord timingRecord = new TimingRecord();
        parent.getItems().addItem(timingRecord);

        // Create holder
        com.aspose.slides.internal.ole2.SequenceNode sequence = new com.aspose.slides.internal.ole2.SequenceNode();
        parent.getItems().addItem(sequence);

        // Write effects
        AnimationEffectWriter.writeEffect(timing, sequence, animContext);

        // Write build list
        com.aspose.slides.internal.binary.OleBuildContext buildContext = new com.aspose.slides.internal.binary.OleBuildContext();
        AnimationBuildListWriter.writeBuildList(timing, buildContext, animContext);
        if (buildContext.getBuildInfo() != null) {
            // A build list record is added only if the build writer produced build info.
            parent.getItems().addItem(buildContext.getBuildInfo().toRecord());
        }
    }

    /**
     * Keys the shapes of the added effects by their decimal shape id, maps each shape to its id,
     * stores an AnimationContext on the node, and writes the slide timeline into the pending
     * timing element.
     */
    private static void buildAnimationContext(SlideNode node) {
        BaseSlide slide = node.getSlide();

        SlideTimingElement timing = node.getPendingChanges();

        SortedList<String, ISlideComponent> stack = new SortedList<String, ISlideComponent>();

        // Collect shapes of added effects
        for (ShapeEffectHolder item : node.getEffects()) {
            if (!item.isAdded()) {
                continue;
            }

            ISlideComponent component = null;

            Shape shape = item.getShape();
            if (shape != null) {
                component = shape;
            }

            if (component != null) {
                // set_Item lets a later effect with the same shape id replace an earlier one. The
                // string keys sort as text, so "10" comes before "9".
                stack.set_Item(LongHelper.format(item.getShape().getShapeId(), CultureInfo.getInvariantCulture()), item.getShape());
            }
        }

        // Compute shape-shape identifier map for the effects
        Dictionary<IShape, Long> shapeMap = buildShapeIdMap(stack);

        // Initialize animation state
        node.setAnimationState(new AnimationContext(shapeMap, node.getPresentationContext()));

        // Write timeline
        AnimationTimeLineReader.writeTimeLine(slide.getTimeline(), slide.getShapes(), timing, node.getAnimationState());
    }

    /**
     * Only values that are Shape instances enter the map, each paired with its current shape id.
     */
    private static Dictionary<IShape, Long> buildShapeIdMap(SortedList<String, ISlideComponent> stack) {
        Dictionary<IShape, Long> shapeMap = new Dictionary<IShape, Long>();
        for (KeyValuePair<String, ISlideComponent> item : stack) {
            Shape shape = TypeCasts.as(item.getValue(), Shape.class);
            if (shape != null) {
                shapeMap.addItem(shape, shape.getShapeId());
            }
        }
        return shapeMap;
    }


}
