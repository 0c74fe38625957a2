package com.aspose.slides;

/**
 * The master of the handout pages.
 */
public final class MasterHandoutSlide extends BaseSlide implements IMasterHandoutSlide {
    private final MasterThemeManager themeManager;
    private final MasterHandoutSlideHeaderFooterManager headerFooterManager;
    private final MasterSettings handoutMaster = new MasterSettings();

    MasterHandoutSlide(HandoutMasterSlideManager manager) {
        super(manager);
        this.themeManager = new MasterThemeManager(this);
        this.headerFooterManager = new MasterHandoutSlideHeaderFooterManager(this);
    }

    @Override
    public final IMasterThemeManager getThemeManager() {
        return themeManager;
    }

    @Override
    public final IThemeEffectiveData createThemeEffective() {
        return ((Theme) themeManager.getOverrideTheme()).createThemeEffective();
    }

    public final IMasterHandoutSlideHeaderFooterManager getHeaderFooterManager() {
        return headerFooterManager;
    }

    /**
     * What the handout master element holds beyond the model (its header and footer flags and
     * extension list), kept for saving.
     */
    final MasterSettings getHandoutMaster() {
        return handoutMaster;
    }
}
