package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideLayoutData;

/**
 * Fills the sldLayout element of a layout slide being saved; the reverse of what
 * LayoutSlideLoader.readLayoutSlides takes from it. The layout's shapes are saved before.
 */
final class LayoutSlideWriter
{
    private LayoutSlideWriter()
    {
    }

    static void writeContent(ILayoutSlide slide, SlideLayoutData layoutData, SlideContext context)
    {
        layoutData.setType(slide.getLayoutType());
        SlideCopier.saveSlide(slide, layoutData.getCommonSlideData(), context);
        ColorMapHelper.readMasterOrOverride(((BaseThemeManager) slide.getThemeManager()).getColorMapping(),
                layoutData.getClrMapOvrAdder().create());
        TransitionSerializer.saveTransition(slide.getSlideShowTransition(), layoutData.getTransitionAdder(), context.getHandler());
        layoutData.setShowMasterSp(slide.getShowMasterShapes());

        TextBodySettings bp = ((LayoutSlide) slide).getTextBodySettings();
        // As for a master, the timing element is created when absent, so the timeline writer
        // always has a node to write into.
        if (layoutData.getTiming() == null)
        {
            layoutData.getTimingAdder().get();
        }
        AnimationContext animationContext = new AnimationContext(context.getHandler(), context.getShapeIds());
        AnimationTimeLineReader.writeTimeLine(slide.getTimeline(), slide.getShapes(), layoutData.getTiming(),
                animationContext);

        HeaderFooterSerializer.writeHeaderFooter(bp.getBodyFormat(), layoutData.getHfAdder());
        layoutData.getExtLstSetter().set(bp.getTextFormat());
        layoutData.setShowMasterPhAnim(bp.getVisible());
        layoutData.setMatchingName(bp.getText());
        layoutData.setPreserve(bp.getWrap());
        layoutData.setUserDrawn(bp.getAutoFit());
    }
}
