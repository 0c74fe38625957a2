package com.aspose.slides;

/**
 * The notes page of one slide; it follows the master notes slide.
 */
public final class NotesSlide extends BaseSlide implements INotesSlide {
    /**
     * Placeholder type of the notes body.
     */
    private static final byte NOTES_BODY = 1;
    private final BaseOverrideThemeManager themeManager;
    private final NotesSlideHeaderFooterManager headerFooterManager;
    private final HeaderFooterSettings headerFooterSettings = new HeaderFooterSettings();

    NotesSlide(PresentationParent parent) {
        super(parent);
        this.themeManager = new BaseOverrideThemeManager(this);
        this.headerFooterManager = new NotesSlideHeaderFooterManager(this);
    }

    final NotesSlideHeaderFooterManager getHeaderFooterManager() {
        return headerFooterManager;
    }

    /**
     * The text frame of the notes body placeholder, or null when the page has none.
     */
    @Override
    public final ITextFrame getNotesTextFrame() {
        Shape shape = findShapeByType(NOTES_BODY);
        return shape instanceof IAutoShape ? ((IAutoShape) shape).getTextFrame() : null;
    }

    @Override
    public final IOverrideThemeManager getThemeManager() {
        return themeManager;
    }

    @Override
    public final IThemeEffectiveData createThemeEffective() {
        return themeManager.createThemeEffective();
    }

    /**
     * The header, footer and date records of a binary presentation's notes page.
     */
    final HeaderFooterSettings getHeaderFooterSettings() {
        return headerFooterSettings;
    }
}
