/*
 * Backs the three scheme getters with one BaseStyles owned by the theme, and keeps a version
 * number that starts at 1. A handler on the styles' change event raises the version by one each
 * time the styles report a change, so a theme whose styles never changed reports 1.
 */
package com.aspose.slides;

/**
 * The theme of a master slide: a full colour, font and format scheme.
 */
public final class MasterTheme extends Theme implements IMasterTheme {
    private final BaseStyles styles;
    private long version = 1;

    MasterTheme(MasterThemeManager manager) {
        super(manager);
        styles = new BaseStyles(this);
        // The handler is registered once, in the constructor, so every change the styles report
        // from then on raises the version.
        styles.stylesChangedEvent.addHandler(new StylesChangedAction() {
            @Override
            public String getDelegateId() {
                return "MasterTheme.OnStylesChanged()";
            }

            @Override
            public void onChanged() {
                version++;
            }
        });
    }

    final BaseStyles getStyles() {
        return styles;
    }

    @Override
    public final IColorScheme getColorScheme() {
        return styles.colorScheme;
    }

    @Override
    public final IFontScheme getFontScheme() {
        return styles.fontScheme;
    }

    @Override
    public final IFormatScheme getFormatScheme() {
        return styles.formatScheme;
    }

    @Override
    public final long getVersion() {
        return version;
    }
}
