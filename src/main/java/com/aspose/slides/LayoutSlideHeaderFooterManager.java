package com.aspose.slides;

/**
 * Header and footer placeholders of a layout slide. A missing placeholder is copied from the
 * master; changes made through the master reach the layout and the slides that use it.
 */
final class LayoutSlideHeaderFooterManager extends BaseSlideHeaderFooterManager
{
    private final LayoutSlide layoutSlide;

    LayoutSlideHeaderFooterManager(LayoutSlide layoutSlide)
    {
        super(layoutSlide);
        this.layoutSlide = layoutSlide;
    }

    /**
     * Copies the master's placeholder of the type onto the layout; nothing happens when the layout
     * has one already or the master has none.
     */
    @Override
    void createPlaceholder(byte placeholderType)
    {
        if (hasPlaceholder(placeholderType))
            return;
        MasterSlide master = layoutSlide.getMasterSlideInternal();
        Shape source = master == null ? null : master.findShapeByType(placeholderType);
        if (source != null)
            layoutSlide.getShapes().addClone(source);
    }

    /**
     * Sets the layout's placeholder, then, through each slide's own manager (which copies a
     * missing placeholder from the layout), that of every slide using the layout.
     */
    final void setChildrenVisibility(byte placeholderType, boolean value)
    {
        setPlaceholderVisibility(placeholderType, value);
        for (Slide slide : dependingSlides())
            slide.getHeaderFooterManager().setPlaceholderVisibility(placeholderType, value);
    }

    /**
     * Puts the text into the layout's placeholder, then, through each slide's own manager, into
     * that of every slide using the layout; sync is passed on unchanged.
     */
    final void setChildrenText(byte placeholderType, String value, boolean sync)
    {
        setPlaceholderText(placeholderType, value, sync);
        for (Slide slide : dependingSlides())
            slide.getHeaderFooterManager().setPlaceholderText(placeholderType, value, sync);
    }

    private java.util.List<Slide> dependingSlides()
    {
        java.util.List<Slide> slides = new java.util.ArrayList<Slide>();
        IPresentation presentation = layoutSlide.getPresentation();
        if (presentation == null)
            return slides;
        for (ISlide slide : presentation.getSlides())
        {
            if (slide.getLayoutSlide() == layoutSlide)
                slides.add((Slide) slide);
        }
        return slides;
    }
}
