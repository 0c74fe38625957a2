package com.aspose.slides;

/**
 * Makes the master of a presentation read from a package that has no presentation part (a theme
 * file): the caller adds its layouts and adds it to the masters.
 */
final class MasterSlideFactory
{
    private MasterSlideFactory()
    {
    }

    /**
     * A new master of the presentation, not yet in its masters. Its title, body and other styles
     * get a format for each of their nine levels, which a read master takes from its part. When a
     * theme part was read into the presentation before any master existed, the master takes that
     * theme as its own.
     */
    static MasterSlide createDefaultMaster(Presentation pres)
    {
        MasterSlide master = new MasterSlide(pres.getMasters());
        addLevels(master.titleTextStyle);
        addLevels(master.bodyTextStyle);
        addLevels(master.otherTextStyle);
        if (pres.getMasters().size() == 0 && pres.getMasterTheme() != null)
        {
            master.getThemeManager().setOverrideTheme(pres.getMasterTheme());
        }
        return master;
    }

    private static void addLevels(TextStyleImpl style)
    {
        for (int i = 1; i < style.getLevels().length; i++)
        {
            if (style.getLevels()[i] == null)
            {
                style.resetLevel(i);
            }
        }
    }
}
