package com.aspose.slides;

/**
 * A layout slide: placeholders and design a normal slide takes over, below its master.
 */
public final class LayoutSlide extends BaseSlide implements ILayoutSlide
{
    private final IMasterSlide masterSlide;
    private final BaseOverrideThemeManager themeManager;
    private final SlideShowTransition slideShowTransition;
    private final LayoutSlideHeaderFooterManager headerFooterManager;
    private byte layoutType;
    private final SlideRenderState2 slideSettings = new SlideRenderState2();
    private final TextBodySettings textBodySettings = new TextBodySettings();

    LayoutSlide(IMasterSlide masterSlide, byte layoutType)
    {
        super((PresentationParent) masterSlide);
        this.masterSlide = masterSlide;
        this.layoutType = layoutType;
        this.themeManager = new BaseOverrideThemeManager(this);
        this.slideShowTransition = new SlideShowTransition(this);
        this.headerFooterManager = new LayoutSlideHeaderFooterManager(this);
    }

    /**
     * The render values the layout took from its binary master reference record.
     */
    final SlideRenderState2 getSlideSettings()
    {
        return slideSettings;
    }

    /**
     * Layout properties read from a sldLayout element (matching name, preserve, userDrawn, ...)
     * that the layout keeps to write them back.
     */
    final TextBodySettings getTextBodySettings()
    {
        return textBodySettings;
    }

    @Override
    public final IMasterSlide getMasterSlide()
    {
        return masterSlide;
    }

    @Override
    public final byte getLayoutType()
    {
        return layoutType;
    }

    final void setLayoutType(byte value)
    {
        layoutType = value;
    }

    @Override
    public final ISlideShowTransition getSlideShowTransition()
    {
        return slideShowTransition;
    }

    @Override
    public final IOverrideThemeManager getThemeManager()
    {
        return themeManager;
    }

    @Override
    public final IThemeEffectiveData createThemeEffective()
    {
        return themeManager.createThemeEffective();
    }

    @Override
    public final LayoutSlideHeaderFooterManager getHeaderFooterManager()
    {
        return headerFooterManager;
    }

    /**
     * True when a slide of the presentation uses this layout.
     */
    @Override
    public final boolean hasDependingSlides()
    {
        IPresentation presentation = getPresentation();
        if (presentation == null)
            return false;
        for (ISlide slide : presentation.getSlides())
        {
            if (slide.getLayoutSlide() == this)
                return true;
        }
        return false;
    }

    /**
     * The placeholder shape of the given type on this layout; null if there is none.
     */
    final Shape findPlaceholderShape(byte type)
    {
        return findShapeByType(type);
    }

    /**
     * The placeholder shape with the given index on this layout; null if there is none.
     */
    final Shape findPlaceholderShape(long index)
    {
        return findShapeByIndex(index);
    }
}
