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
     * A new master of the presentation, not yet in its masters. When a theme part was read into
     * the presentation before any master existed, the master takes that theme as its own.
     */
    static MasterSlide createDefaultMaster(Presentation pres)
    {
        MasterSlide master = new MasterSlide(pres.getMasters());
        if (pres.getMasters().size() == 0 && pres.getMasterTheme() != null)
        {
            master.getThemeManager().setOverrideTheme(pres.getMasterTheme());
        }
        return master;
    }
}
