package com.aspose.slides;

/**
 * The master of the notes slides: their theme, the notes text style and the shapes notes pages
 * follow.
 */
public final class MasterNotesSlide extends BaseSlide implements IMasterNotesSlide {
    private final TextStyleImpl notesStyle = new TextStyleImpl(this);
    private final MasterThemeManager themeManager;
    private final MasterNotesSlideHeaderFooterManager headerFooterManager;
    private final HeaderFooterSettings headerFooterSettings = new HeaderFooterSettings();
    private final MasterSettings masterSettings = new MasterSettings();

    MasterNotesSlide(NotesMasterSlideManager manager) {
        super(manager);
        this.themeManager = new MasterThemeManager(this);
        this.headerFooterManager = new MasterNotesSlideHeaderFooterManager(this);
    }

    @Override
    public final ITextStyle getNotesStyle() {
        return notesStyle;
    }

    @Override
    public final IMasterThemeManager getThemeManager() {
        return themeManager;
    }

    @Override
    public final IThemeEffectiveData createThemeEffective() {
        return ((Theme) themeManager.getOverrideTheme()).createThemeEffective();
    }

    public final IMasterNotesSlideHeaderFooterManager getHeaderFooterManager() {
        return headerFooterManager;
    }

    /**
     * The header, footer and date records of a binary presentation's notes master.
     */
    final HeaderFooterSettings getHeaderFooterSettings() {
        return headerFooterSettings;
    }

    /**
     * What the notes master element holds beyond the model (its header and footer flags and
     * extension list), kept for saving.
     */
    final MasterSettings getMasterSettings() {
        return masterSettings;
    }
}
