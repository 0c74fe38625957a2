/*
 * Moves slide state between a record container and a Slide, in both directions. applySlide imports
 * a slide, then copies paints and a colour record into its render state. writeSlide does the
 * reverse: it fills the persist, id-reference, header-footer and layout-mapping records from the
 * Slide, then writes timing. Both work on the container's MasterRefGroup and edit its children and
 * values in place.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.ole2.MasterRefGroup;
import com.aspose.slides.internal.ole2.ColorMapRecord;
import com.aspose.slides.internal.ole2.HeadersFootersAtom;
import com.aspose.slides.internal.ole2.HeadersFootersContainer;
import com.aspose.slides.internal.ole2.SlideIdRef;
import com.aspose.slides.internal.ole2.SlideIdRefSimple;
import com.aspose.slides.internal.ole2.SlideIdRefWithLayout;
import com.aspose.slides.internal.ole2.SlidePersistAtom;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideStateApplier {
    static void applySlide(SlideLoader loader) {
        Slide targetSlide = (Slide) loader.getSlide();
        if (targetSlide == null) {
            throw new NullReferenceException("Can't create target DOM Slide!");
        }
        MasterRefGroup masterRefs = (MasterRefGroup) loader.getSlideContainer();

        // Hidden is reset before the import, so any value set during the import is the one that
        // stays.
        targetSlide.setHidden(false);
        SlideSerializer.importSlide(loader);

        // Runs after the import, so the render state takes the container's values as they stand
        // once the import is done.
        applySlideState(targetSlide.getRenderState(), masterRefs);
    }

    static void applySlideState(SlideRenderState2 state, MasterRefGroup refValues) {
        state.setFillPaint(refValues.getFillPaint());
        state.setLinePaint(refValues.getLinePaint());
        state.setShadowColor(refValues.getOffsetsAtom());
    }

    public static void writeSlide(SlideNode target) {
        MasterRefGroup masterRefs = (MasterRefGroup) target.getSlideData();
        SlideWriteContext writeContext = target.getPresentationContext();
        Slide slide = (Slide) target.getSlide();
        SlidePersistAtom persistAtom = target.getShapeEntry();
        SlideNode masterNode = target.findSlideById(0);

        persistAtom.setSlideId(slide.getSlideId());
        SlideIdRef slideRef = masterRefs.getSlideIdRef();

        // A background of type -1 follows the master background, master objects follow whether
        // master shapes are shown, and the notes reference is always cleared to 0.
        slideRef.setNotesIdRef(0L);
        slideRef.setMasterBackgroundFollowed(slide.getBackground().getType() == -1);
        slideRef.setMasterObjectsFollowed(slide.getShowMasterShapes());

        // True only with a non-null shadow colour and enabled false. In that case the
        // scheme-followed flag below is set from enabled and is therefore always false; otherwise
        // the scheme is followed when the theme override is off.
        boolean hasLayout = slide.getRenderState().getShadowColor() != null && !slide.getRenderState().getEnabled();

        writeContext.applyTheme(masterNode.getSlide());

        if (hasLayout) {
            slideRef.setMasterSchemeFollowed(slide.getRenderState().getEnabled());
        } else {
            slideRef.setMasterSchemeFollowed(!slide.getThemeManager().isOverrideThemeEnabled());
        }

        // The flag is on only while SlideSerializer.writeSlide runs.
        writeContext.setSuperFlag(true);
        SlideSerializer.writeSlide(target);
        writeContext.setSuperFlag(false);

        // The slide's own header and footer settings (instance 0) go before its drawing; the
        // document writer drops them where the slide shows no header or footer placeholder.
        SlideHeaderFooterManager headerFooterManager = slide.getHeaderFooterManager();
        HeadersFootersContainer headersFooters = new HeadersFootersContainer();
        HeadersFootersAtom hfAtom = headersFooters.getFlags();
        hfAtom.setHasDate(headerFooterManager.isDateTimeVisible());
        AutoShape dateTimePlaceholder = TypeCasts.as(slide.findShapeByType((byte) 0x04), AutoShape.class);
        // The date counts as user text when the placeholder has no paragraphs, its first paragraph
        // has no portions, or its first portion has no field, and its raw text is then stored. A
        // date driven by a field in the first portion stores no text.
        if (hfAtom.hasDate() && dateTimePlaceholder != null && (dateTimePlaceholder.getTextFrame().getParagraphs().getCount() == 0 || dateTimePlaceholder.getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0 || dateTimePlaceholder.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getField() == null)) {
            hfAtom.setHasUserDate(true);
            headersFooters.setUserDateText(dateTimePlaceholder.getTextFrameImpl().getRawText());
        }
        hfAtom.setHasSlideNumber(headerFooterManager.isSlideNumberVisible());
        hfAtom.setHasFooter(headerFooterManager.isFooterVisible());
        AutoShape footerPlaceholder = TypeCasts.as(slide.findShapeByType((byte) 0x06), AutoShape.class);
        if (hfAtom.hasFooter() && footerPlaceholder != null) {
            headersFooters.setFooterText(footerPlaceholder.getTextFrameImpl().getRawText());
        }
        // Inserting at the drawing's index places the header-footer container just before the
        // drawing and moves the drawing one place back.
        masterRefs.getChildren().insertItem(masterRefs.getChildren().indexOf(masterRefs.getDrawing()), headersFooters);

        writeLayoutMapping(target);

        // An existing colour record is updated in place; when the container has none, the render
        // state's record is stored instead.
        if (hasLayout) {
            ColorMapRecord shadowColor = masterRefs.getOffsetsAtom();

            if (shadowColor != null) {
                shadowColor.setColor(slide.getRenderState().getShadowColor());
            } else {
                masterRefs.setValue(slide.getRenderState().getShadowColor());
            }
        }

        // A protected node is always flagged. A flagged node with a layout gets geometry 16 and
        // all eight placeholder types set to 0; an unflagged one gets the mask for its layout
        // type.
        if (target.isProtected()) {
            target.setFlagged(true);
        }

        if (slide.getLayoutSlide() != null) {
            if (target.isFlagged()) {
                slideRef.setGeometry(16);

                for (int i1 = 0; i1 < 8; ++i1) {
                    slideRef.getPlaceholderTypes()[i1] = 0;
                }
            } else {
                slideRef.setGeometry(AutoShapeHelper.toLayoutMask(slide.getLayoutSlide().getLayoutType()));
            }
        }

        writeContext.setGeometry(slideRef, false);

        // Checked after setGeometry, so whatever geometry that call leaves, a final value of 16
        // always ends with all eight placeholder types at 0.
        if (slideRef.getGeometry() == 16) {
            for (int i1 = 0; i1 < 8; ++i1) {
                slideRef.getPlaceholderTypes()[i1] = 0;
            }
        }

        TimingWriter.writeTiming(target);
    }

    /**
     * Points the slide's id reference at a master or a layout. An unprotected node uses the node
     * with id 3, or node 0 when there is no such node.
     */
    private static void writeLayoutMapping(SlideNode target) {
        Slide slide = (Slide) target.getSlide();
        MasterRefGroup masterRefs = (MasterRefGroup) target.getSlideData();
        SlideIdRef slideRef = masterRefs.getSlideIdRef();

        if (!target.isProtected()) {
            SlideNode titleNode = target.findSlideById(3);

            if (titleNode == null) {
                titleNode = target.findSlideById(0);
            }

            slideRef.setMasterIdRef(titleNode.getShapeEntry().getSlideId());
        } else {
            SlideNode masterNode = target.findSlideById(0);
            LayoutSlide layout = (LayoutSlide) slide.getLayoutSlide();
            SlideNode layoutNode = null;

            // Find the node of the master that belongs to this slide's layout.
            {
                // The layout is matched by reference identity, and finding no match throws
                // ArgumentOutOfRangeException.
                Iterator<SlideNode> iterator = masterNode.getSubSlides().iterator();
                try {
                    SlideNode node;
                    while (iterator.hasNext()) {
                        node = iterator.next();
                        if (layout == node.getSlide()) {
                            layoutNode = node;
                            break;
                        }
                    }
                } finally {
                    if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            if (layoutNode == null) {
                throw new ArgumentOutOfRangeException("Mismatch layout for slide!");
            }

            // When the master and layout share one data object, a reference with both master and
            // layout indexes is stored and the master's slide id is used. Otherwise a simple
            // reference with only the master index is stored and the layout's slide id is used.
            // The masks keep 32 and 16 bits: a layout index of 70000 stores 4464.
            if (masterNode.getSlideData() == layoutNode.getSlideData()) {
                SlideIdRefWithLayout idRef = new SlideIdRefWithLayout();

                idRef.setMasterId(masterNode.getCachedIndex() & 4294967295L);
                idRef.setSlideIndex(layoutNode.getIndex() & 65535);
                masterRefs.setValue(idRef);
                slideRef.setMasterIdRef(masterNode.getShapeEntry().getSlideId());
            } else {
                SlideIdRefSimple idRef = new SlideIdRefSimple();

                idRef.setMasterId(masterNode.getCachedIndex() & 4294967295L);
                masterRefs.setValue(idRef);
                slideRef.setMasterIdRef(layoutNode.getShapeEntry().getSlideId());
            }
        }
    }
}
