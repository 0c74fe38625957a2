package com.aspose.slides;

/**
 * A master slide: the theme, the text styles and the shapes its layout slides and, through them,
 * the slides follow.
 */
public final class MasterSlide extends BaseSlide implements IMasterSlide {
    private final TextStyleImpl titleStyle = new TextStyleImpl(this);
    private final TextStyleImpl bodyStyle = new TextStyleImpl(this);
    private final TextStyleImpl otherStyle = new TextStyleImpl(this);
    private final TextStyleImpl notesStyle = new TextStyleImpl(this);
    private final TextStyleImpl handoutStyle = new TextStyleImpl(this);
    private final TextStyleImpl defaultStyle = new TextStyleImpl(this);
    private final TextStyleImpl centerTitleStyle = new TextStyleImpl(this);
    private final TextStyleImpl centerBodyStyle = new TextStyleImpl(this);
    private final TextStyleImpl halfBodyStyle = new TextStyleImpl(this);
    private final MasterThemeManager themeManager;
    private final MasterLayoutSlideCollection layoutSlides;
    private final SlideShowTransition slideShowTransition;
    private final MasterSlideHeaderFooterManager headerFooterManager;
    private boolean preserve;

    MasterSlide(MasterSlideCollection collection) {
        super(collection);
        this.themeManager = new MasterThemeManager(this);
        this.layoutSlides = new MasterLayoutSlideCollection(this);
        this.slideShowTransition = new SlideShowTransition(this);
        this.headerFooterManager = new MasterSlideHeaderFooterManager(this);
    }

    @Override
    public final ITextStyle getTitleStyle() {
        return titleStyle;
    }

    @Override
    public final ITextStyle getBodyStyle() {
        return bodyStyle;
    }

    @Override
    public final ITextStyle getOtherStyle() {
        return otherStyle;
    }

    final ITextStyle getNotesStyle() {
        return notesStyle;
    }

    final ITextStyle getHandoutStyle() {
        return handoutStyle;
    }

    final ITextStyle getDefaultStyle() {
        return defaultStyle;
    }

    final ITextStyle getCenterTitleStyle() {
        return centerTitleStyle;
    }

    final ITextStyle getCenterBodyStyle() {
        return centerBodyStyle;
    }

    final ITextStyle getHalfBodyStyle() {
        return halfBodyStyle;
    }

    @Override
    public final MasterLayoutSlideCollection getLayoutSlides() {
        return layoutSlides;
    }

    @Override
    public final IMasterThemeManager getThemeManager() {
        return themeManager;
    }

    @Override
    public final IThemeEffectiveData createThemeEffective() {
        return ((Theme) themeManager.getOverrideTheme()).createThemeEffective();
    }

    @Override
    public final boolean getPreserve() {
        return preserve;
    }

    @Override
    public final void setPreserve(boolean value) {
        preserve = value;
    }

    @Override
    public final ISlideShowTransition getSlideShowTransition() {
        return slideShowTransition;
    }

    public final IMasterSlideHeaderFooterManager getHeaderFooterManager() {
        return headerFooterManager;
    }
}
