/*
 * Reads a master slide from its XML part onto a slide object and writes one back out.
 * LoadMasterSlide scans the reader for each sldMaster element, parses it into SlideMasterData,
 * copies its common data, colour map, transition, text styles, preserve flag, timing,
 * header/footer and extension data onto the slide, loads the layout slides the master lists, and
 * applies the theme last. saveMasterSlide fills a fresh SlideMasterData from the slide, with a
 * layout id list whose relationship ids point at layout parts the exporter already knows, and
 * writes it as sldMaster. Reading is bracketed by beginRead/endRead and writing by
 * beginWrite/endWrite of the base context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.MasterTextStylesElement;
import com.aspose.slides.internal.odf.SlideLayoutIdList;
import com.aspose.slides.internal.odf.SlideLayoutIdListEntry;
import com.aspose.slides.internal.odf.SlideMasterData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

class MasterSlideSerializer extends SlideSerializationContext {
    final void LoadMasterSlide(IMasterSlide slide) {
        beginRead();
        // Every sldMaster element met is loaded onto the same slide, so a part with more than one
        // would overwrite it with the later one.
        while (getReader().read()) {
            // node type 1 is an element
            if (getReader().getNodeType() == XmlReader.ELEMENT && "sldMaster".equals((getReader().getLocalName()))) {
                SlideMasterData masterData = new SlideMasterData(getReader());
                // Common slide data (shapes and background) is copied first, so the shapes are in
                // place before the timing read in loadMasterProps names them.
                SlideCopier.copySlide(slide, masterData.getCommonSlideData(), getContextData());
                ColorMapHelper.loadThemeColorMap(slide.getThemeManager(), masterData.getClrMapData());
                TransitionSerializer.loadTransition(slide.getSlideShowTransition(), masterData.getTransitionData(),
                        getLoadState());
                MasterTextStylesElement txStyles = masterData.getTxStylesData();
                if (txStyles != null) {
                    TextStyleCopier.copyFromTextStyle(slide.getTitleStyle(), txStyles.getTitleStyle(),
                            getLoadState());
                    TextStyleCopier.copyFromTextStyle(slide.getBodyStyle(), txStyles.getBodyStyle(),
                            getLoadState());
                    TextStyleCopier.copyFromTextStyle(slide.getOtherStyle(), txStyles.getOtherStyle(),
                            getLoadState());
                }
                // The text styles are copied only when the element has a txStyles child; otherwise
                // the slide's title, body and other styles are left as they were.
                slide.setPreserve(masterData.isPreserve());
                loadMasterProps(slide, masterData);
                loadLayoutSlides(slide, masterData);
                // Runs after the colour map has been loaded into the theme manager and after the
                // layouts have been read.
                applyTheme(slide.getThemeManager());
            }
        }
        endRead();
    }

    /**
     * For each entry of the master's layout id list, loads the layout part its relationship points
     * at, sets the layout's stored id according to the load mode, registers the layout by part
     * name and removes it from the master's pending list.
     */
    private void loadLayoutSlides(IMasterSlide slide, SlideMasterData masterData) {
        // layouts still registered for this master part
        SortedList[] slTest = { null };
        // tryGetValue returns through a one-element array; deps stays null when the master part
        // has no entry, and then nothing is removed below.
        getLoadState().getSlideHyperlinks().tryGetValue(getPart().getPartName(), slTest);
        SortedList deps = slTest[0];
        if (masterData.getSldLayoutIdListData() != null) {

            for (SlideLayoutIdListEntry entry : masterData.getSldLayoutIdListData().getEntries()) {
                final String relId = entry.getRelationshipId();
                // Each relationship id in the list must resolve in this part's relationships, as
                // getById is used without a check.
                PackageItem partItem = getPart().getRelationships().getById(relId).getTargetPart();
                LayoutSlideLoader loader = new LayoutSlideLoader(partItem, getLoadState());
                ILayoutSlide[] layoutSlideTest = { null };
                loader.readLayoutSlides(slide, layoutSlideTest);
                ILayoutSlide layoutSlide = layoutSlideTest[0];
                // Load mode: 0 keeps the layout id from the file, 1 takes a new id from the
                // presentation's generator, 2 and 3 leave the stored id untouched, and any other
                // value throws.
                switch (getLoadState().getSlideIndex()) {
                    case 0:
                        ((LayoutSlide)layoutSlide).getTextBodySettings().setId(entry.getLayoutId());
                        break;
                    case 1:
                        ((LayoutSlide)layoutSlide).getTextBodySettings().setId(
                                ((Presentation)slide.getPresentation()).getIdGenerator().nextId());
                        break;
                    case 2:
                    case 3:
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
                ((Presentation)slide.getPresentation()).getIdGenerator().reserveId(entry.getLayoutId());
                // Registered under its part name so later lookups by name find this layout object.
                getLoadState().getSlidesByName().set_Item(partItem.getPartName(), layoutSlide);
                ((LayoutSlide)layoutSlide).getTextBodySettings().setExtLst(entry.getExtLst());
                if (deps != null) {
                    // The layout has been loaded through the list, so it is taken off the master
                    // part's pending entries.
                    deps.removeItemByKey(partItem.getPartName());
                }
            }
        }
    }

    private void loadMasterProps(IMasterSlide slide, SlideMasterData masterData) {
        // The cast needs the slide to be a MasterSlide; the unsupported props it holds are filled
        // here and written back by saveMasterSlide.
        MasterSlidePPTXUnsupportedProps props = ((MasterSlide)slide).getUnsupportedProps();
        props.setTiming(masterData.getTimingData());
        // Audio referenced by the timing is resolved through the context's named components, so
        // shapes must already be registered there.
        AudioResolver audioResolver = new AudioResolver(getLoadState(), getContextData()
                .getNamedComponents());
        AnimationTimeLineReader.loadTimeLine(slide.getTimeline(), masterData.getTimingData(), audioResolver);
        HeaderFooterSerializer.readHeaderFooter(props.getHeaderFooter(), masterData.getHeaderFooterData());
        props.setExtLst(masterData.getExtLstData());
        MasterTextStylesElement txStyles = masterData.getTxStylesData();
        if (txStyles != null) {
            // The colour map override is kept from the text styles element's extension list;
            // saveMasterSlide writes it back to the same element.
            props.setColorMapOverride(txStyles.getExtLst());
        }
    }

    /**
     * When saveLayouts is false, or the master has no layouts, no layout id list is written.
     */
    final void saveMasterSlide(IMasterSlide slide, boolean saveLayouts) {
        beginWrite();
        SlideMasterData masterData = new SlideMasterData();
        MasterSlidePPTXUnsupportedProps props = ((MasterSlide)slide).getUnsupportedProps();

        // The slide is registered with its part before its shapes are saved.
        getExporter().getSlideParts().addItem(slide, getPart());
        saveShapes(slide.getShapes(), getOutputContext());
        // The timing element is created if absent, because writeTimeLine writes into it.
        if (masterData.getTimingData() == null) {
            masterData.getTimingAdder().get();
        }
        AnimationContext animationContext = new AnimationContext(getOutputContext().getHandler(),
                getOutputContext().getShapeIds());
        AnimationTimeLineReader.writeTimeLine(slide.getTimeline(), slide.getShapes(), masterData.getTimingData(),
                animationContext);
        SlideCopier.saveSlide(slide, masterData.getCommonSlideData(), getOutputContext());
        ColorMapHelper.saveThemeColorMap(slide.getThemeManager(), masterData.getClrMapData());
        if (slide.getLayoutSlides().size() > 0 && saveLayouts) {
            SlideLayoutIdList layoutIds = masterData.getSldLayoutIdListAdder().create();
            Iterator iterator = slide.getLayoutSlides().iterator();
            try {
                while (iterator.hasNext()) {
                    LayoutSlide layoutSlide = (LayoutSlide) iterator.next();
                    SlideLayoutIdListEntry entry = layoutIds.getEntryFactory().create();
                    // The id written is the one stored on the layout at load time, or the
                    // generated one in mode 1; a layout not read from PPTX (new, or from PPT,
                    // which keeps it as the slide id) takes its slide id or a new one.
                    if (layoutSlide.getTextBodySettings().getId() == 0)
                        layoutSlide.getTextBodySettings().setId(layoutSlide.getSlideId() != 0 ? layoutSlide.getSlideId() : ((Presentation) slide.getPresentation()).getIdGenerator().nextId());
                    entry.setLayoutId(layoutSlide.getTextBodySettings().getId());
                    entry.setRelationshipId(getPart().getRelationships().getOrAddForPart(
                            getExporter().getSlideParts().get_Item(layoutSlide)).getId());
                    entry.getExtLstSetter().set(
                            layoutSlide.getTextBodySettings().getExtLst());
                }
            } finally {
                // Runs in finally so a disposable iterator is released even if writing an entry
                // throws.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        TransitionSerializer.saveTransition(slide.getSlideShowTransition(), masterData.getTransitionAdder(), getExporter());

        MasterTextStylesElement txStyles = masterData.getTxStylesAdder().get();
        TextStyleCopier.copyToTextStyle(slide.getTitleStyle(), txStyles.getTitleStyleAdder(), getExporter());
        TextStyleCopier.copyToTextStyle(slide.getBodyStyle(), txStyles.getBodyStyleAdder(), getExporter());
        TextStyleCopier.copyToTextStyle(slide.getOtherStyle(), txStyles.getOtherStyleAdder(), getExporter());

        masterData.setPreserve(slide.getPreserve());
        HeaderFooterSerializer.writeHeaderFooter(props.getHeaderFooter(), masterData.getHeaderFooterAdder());
        masterData.getExtLstSetter().set(props.getExtLst());
        masterData.getTxStylesData().getExtLstSetter().set(props.getColorMapOverride());

        masterData.writeElement(null, getWriter(), "sldMaster");
        endWrite();
    }

    /**
     * Read-side constructor: the master part to load and the presentation's load state.
     */
    public MasterSlideSerializer(PackageItem masterPart, PresentationLoadState context) {
        super(masterPart, context);
    }

    /**
     * Write-side constructor: the part to write, the exporter and the slide being saved.
     */
    public MasterSlideSerializer(PackageItem masterPart, PptxMediaExporter output, IBaseSlide slide) {
        super(masterPart, output, slide);

    }
}
