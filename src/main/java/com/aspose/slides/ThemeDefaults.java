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
        theme.setName(source.getName());
        ((ColorScheme) theme.getColorScheme()).copyFrom(source.getColorScheme());
        ((FontScheme) theme.getFontScheme()).copyFrom(source.getFontScheme());
        ((FormatScheme) theme.getFormatScheme()).copyFrom(source.getFormatScheme());
    }
}
