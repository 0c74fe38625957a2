package com.aspose.slides;

/**
 * Fills the theme of a master that the binary format keeps no theme for (the notes master and the
 * handout master) with the theme of the presentation's first slide master: its name and its
 * colour, font and format schemes. A theme part read later for that master replaces them.
 */
final class ThemeDefaults
{
    private ThemeDefaults()
    {
    }

    static void apply(IMasterTheme theme)
    {
        IPresentation presentation = ((Theme) theme).getPresentation();
        if (presentation == null || presentation.getMasters().size() == 0)
            return;
        IMasterTheme source = presentation.getMasters().get_Item(0).getThemeManager().getOverrideTheme();
        if (source == null || source == theme)
            return;
        copy(source, theme);
    }

    /**
     * Fills the theme of a slide master that the file keeps no theme for (a PPT master without a
     * theme record, an ODP master page) with the theme of a new presentation.
     */
    static void applyBlank(IMasterTheme theme)
    {
        Presentation blank = new Presentation();
        copy(blank.getMasters().get_Item(0).getThemeManager().getOverrideTheme(), theme);
        blank.dispose();
    }

    private static void copy(IMasterTheme source, IMasterTheme theme)
    {
        theme.setName(source.getName());
        ((ColorScheme) theme.getColorScheme()).copyFrom(source.getColorScheme());
        ((FontScheme) theme.getFontScheme()).copyFrom(source.getFontScheme());
        ((FormatScheme) theme.getFormatScheme()).copyFrom(source.getFormatScheme());
    }
}
