/*
 * Reads layout slide XML into layout slides of a master, and writes a layout slide back out.
 * readLayoutSlides scans the reader for sldLayout elements and parses each into SlideLayoutData.
 * For each one it adds a layout of that type to the master, then copies in the shapes, color map
 * override, transition, master-shape visibility, text body settings and theme override. The new
 * slide is handed back through reference[0]. writeLayoutSlide fills a fresh SlideLayoutData and
 * writes it as sldLayout. The read and write passes are each bracketed by begin/end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideLayoutData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

class LayoutSlideLoader extends SlideSerializationContext {
    final void readLayoutSlides(final IMasterSlide slide, final ILayoutSlide[] reference) {
        beginRead();
        // The slot is cleared first, so a part without a sldLayout element yields null; if several
        // appear, each adds a layout and the last one stays in the slot.
        reference[0] = null;
        while (getReader().read()) {
            if (getReader().getNodeType() != XmlReader.ELEMENT || !"sldLayout".equals(getReader().getLocalName()))
                continue;
            SlideLayoutData layoutData = new SlideLayoutData(getReader());
            // The cast requires the master to be a MasterSlide, and the layout exists on the
            // master before anything is copied into it.
            reference[0] = ((MasterSlide) slide).addLayoutSlide(layoutData.getType());

            SlideCopier.copySlide(reference[0], layoutData.getCommonSlideData(), getContextData());

            ColorMapHelper.loadOverrideColorMap(reference[0].getThemeManager(), layoutData.getClrMapOvr());

            TransitionSerializer.loadTransition(reference[0].getSlideShowTransition(),
                    layoutData.getTransition(), getLoadState());

            reference[0].setShowMasterShapes(layoutData.isShowMasterSp());

            applyLayoutProperties(reference[0], layoutData);

            ThemeOverrideHelper.applyOverrideTheme(reference[0].getThemeManager(), getLoadState());
        }

        endRead();
    }

    private void applyLayoutProperties(final ILayoutSlide layoutSlide, final SlideLayoutData layoutData) {
        final TextBodySettings bp = ((LayoutSlide) layoutSlide).getTextBodySettings();

        // Timing is optional: when absent, the timeline, time node list and build list are left
        // untouched.
        if (layoutData.getTiming() != null) {
            bp.setTiming(layoutData.getTiming());
            AudioResolver ar = new AudioResolver(getContextData().getOwner(), getContextData().getNamedComponents());
            AnimationTimeLineReader.loadTimeLine(layoutSlide.getTimeline(), layoutData.getTiming(), ar);
            bp.setTimeNodeList(layoutData.getTiming().getTnList());
            bp.setBuildList(layoutData.getTiming().getBldList());
        }

        HeaderFooterSerializer.readHeaderFooter(bp.getBodyFormat(), layoutData.getHf());

        bp.setTextFormat(layoutData.getExtLst());
        bp.setVisible(layoutData.isShowMasterPhAnim());
        bp.setText(layoutData.getMatchingName());
        bp.setWrap(layoutData.isPreserve());
        bp.setAutoFit(layoutData.isUserDrawn());
    }

    final void writeLayoutSlide(final ILayoutSlide slide) {
        beginWrite();
        SlideLayoutData layoutData = new SlideLayoutData();
        // The slide is registered with its part before its shapes are saved; LayoutSlideWriter
        // then fills layoutData, and only after that is it serialized.
        getExporter().getSlideParts().addItem(slide, getPart());
        saveShapes(slide.getShapes(), getOutputContext());
        LayoutSlideWriter.writeContent(slide, layoutData, getOutputContext());
        layoutData.writeElement(null, getWriter(), "sldLayout");
        endWrite();
    }

    public LayoutSlideLoader(PackageItem dataStream, PresentationLoadState loadState) {
       super(dataStream, loadState);
    }

    public LayoutSlideLoader(PackageItem dataStream, PptxMediaExporter mediaExporter, IBaseSlide slide) {
        super(dataStream, mediaExporter, slide);
    }
}
