package com.aspose.slides;

/**
 * A master slide: the theme, the text styles and the shapes its layout slides and, through them,
 * the slides follow.
 */
public final class MasterSlide extends BaseSlide implements IMasterSlide {
    final TextStyleImpl titleTextStyle = new TextStyleImpl(this);
    final TextStyleImpl bodyTextStyle = new TextStyleImpl(this);
    final TextStyleImpl otherTextStyle = new TextStyleImpl(this);
    final TextStyleImpl notesTextStyle = new TextStyleImpl(this);
    final TextStyleImpl handoutTextStyle = new TextStyleImpl(this);
    final TextStyleImpl defaultTextStyle = new TextStyleImpl(this);
    final TextStyleImpl centerTitleTextStyle = new TextStyleImpl(this);
    final TextStyleImpl centerBodyTextStyle = new TextStyleImpl(this);
    final TextStyleImpl halfBodyTextStyle = new TextStyleImpl(this);
    private final MasterThemeManager themeManager;
    private final MasterLayoutSlideCollection layoutSlides;
    private final SlideShowTransition slideShowTransition;
    private final MasterSlideHeaderFooterManager headerFooterManager;
    private boolean preserve;
    private final MasterSlidePPTXUnsupportedProps unsupportedProps = new MasterSlidePPTXUnsupportedProps();
    private final InternalData internalData = new InternalData();

    /**
     * What the master keeps for the binary format only, filled by the PPT reader and written back
     * by the PPT writer.
     */
    final InternalData getInternalData() {
        return internalData;
    }

    static final class InternalData {
        private final MasterHeaderFooterState headerFooterState = new MasterHeaderFooterState();

        /** The master's slide headers and footers as the binary format holds them. */
        final MasterHeaderFooterState getHeaderFooterState() {
            return headerFooterState;
        }
    }

    /**
     * The parts of the sldMaster element that the model does not hold, kept to write them back.
     */
    final MasterSlidePPTXUnsupportedProps getUnsupportedProps() {
        return unsupportedProps;
    }

    MasterSlide(MasterSlideCollection collection) {
        super(collection);
        this.themeManager = new MasterThemeManager(this);
        this.layoutSlides = new MasterLayoutSlideCollection(this);
        this.slideShowTransition = new SlideShowTransition(this);
        this.headerFooterManager = new MasterSlideHeaderFooterManager(this);
    }

    @Override
    public final ITextStyle getTitleStyle() {
        return titleTextStyle;
    }

    @Override
    public final ITextStyle getBodyStyle() {
        return bodyTextStyle;
    }

    @Override
    public final ITextStyle getOtherStyle() {
        return otherTextStyle;
    }

    final ITextStyle getNotesStyle() {
        return notesTextStyle;
    }

    final ITextStyle getHandoutStyle() {
        return handoutTextStyle;
    }

    final ITextStyle getDefaultStyle() {
        return defaultTextStyle;
    }

    final ITextStyle getCenterTitleStyle() {
        return centerTitleTextStyle;
    }

    final ITextStyle getCenterBodyStyle() {
        return centerBodyTextStyle;
    }

    final ITextStyle getHalfBodyStyle() {
        return halfBodyTextStyle;
    }

    @Override
    public final MasterLayoutSlideCollection getLayoutSlides() {
        return layoutSlides;
    }

    /**
     * The layout of the given type; a new one is made and added when the master has none.
     */
    final ILayoutSlide getOrAddLayoutSlide(byte layoutType) {
        ILayoutSlide layout = layoutSlides.getByType(layoutType);
        if (layout == null) {
            layout = new LayoutSlide(this, layoutType);
            layoutSlides.addItem(layout);
        }
        return layout;
    }

    /**
     * A new layout of the given type, added to the master even when it has one of that type.
     */
    final ILayoutSlide addLayoutSlide(byte layoutType) {
        ILayoutSlide layout = new LayoutSlide(this, layoutType);
        layoutSlides.addItem(layout);
        return layout;
    }

    /**
     * Ends the making of a master built in code rather than read (an inference from the PPTX
     * importer's call after it added a default master and its layouts): the master and each of
     * its layouts without a slide id take a new one from the presentation, as read slides do.
     */
    final void completeCreation() {
        Presentation presentation = getParentPresentation();
        if ((getSlideId() & 0xFFFFFFFFL) == 0) {
            setSlideId(presentation.getIdGenerator().nextId());
        }
        for (int i = 0; i < layoutSlides.size(); i++) {
            LayoutSlide layout = (LayoutSlide) layoutSlides.get_Item(i);
            if ((layout.getSlideId() & 0xFFFFFFFFL) == 0) {
                layout.setSlideId(presentation.getIdGenerator().nextId());
            }
        }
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

    public final MasterSlideHeaderFooterManager getHeaderFooterManager() {
        return headerFooterManager;
    }
}
