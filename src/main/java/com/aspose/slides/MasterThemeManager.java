package com.aspose.slides;

/**
 * The theme manager of a master (slide, notes or handout master). A master has no theme above it,
 * so its override theme is the master's own theme: getMasterTheme and getTheme return the same
 * object as getOverrideTheme.
 */
class MasterThemeManager extends BaseThemeManager implements IMasterThemeManager {
    private final PresentationParent owner;
    private IMasterTheme overrideTheme;
    private boolean overrideThemeEnabled = true;

    /**
     * The owner may be null for a manager that only receives a parsed theme.
     */
    MasterThemeManager(PresentationParent owner) {
        this.owner = owner;
        this.overrideTheme = new MasterTheme(this);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return owner;
    }

    @Override
    public final IMasterTheme getOverrideTheme() {
        return overrideTheme;
    }

    @Override
    public final void setOverrideTheme(IMasterTheme value) {
        overrideTheme = value;
    }

    @Override
    public final boolean isOverrideThemeEnabled() {
        return overrideThemeEnabled;
    }

    @Override
    public final void setOverrideThemeEnabled(boolean value) {
        overrideThemeEnabled = value;
    }

    final IMasterTheme getMasterTheme() {
        return overrideTheme;
    }

    final MasterTheme getTheme() {
        return (MasterTheme) overrideTheme;
    }

    /**
     * The colour map of the master itself, which the slides under it use unless they override it.
     */
    final ColorMapping getDefaultColorMapping() {
        return getColorMapping();
    }
}
