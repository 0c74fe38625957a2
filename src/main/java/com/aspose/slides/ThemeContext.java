/*
 * Picks the theme manager for a slide and routes theme queries to it. Master notes, master handout
 * and master slides set the master manager and the master flag. Layout, normal and notes slides
 * set the override manager instead. Every accessor checks the flag to decide which manager to use,
 * and the other manager field stays null. forSlide chooses the constructor by testing the slide's
 * type in a fixed order.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

final class ThemeContext
{
    private IMasterThemeManager masterThemeManager;
    private IOverrideThemeManager overrideThemeManager;
    
    private boolean isMasterContext = false;

    static ThemeContext forSlide(BaseSlide slide)
    {
        // The casts are tried in order and the first match wins, so the order decides the result
        // if a slide matches more than one type.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterNotesSlide.class) != null)
            return new ThemeContext(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterNotesSlide.class));
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterHandoutSlide.class) != null)
            return new ThemeContext(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterHandoutSlide.class));
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterSlide.class) != null)
            return new ThemeContext(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, MasterSlide.class));
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, LayoutSlide.class) != null)
            return new ThemeContext(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, LayoutSlide.class));
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, Slide.class) != null)
            return new ThemeContext(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, Slide.class));
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, com.aspose.slides.NotesSlide.class) != null)
            return new ThemeContext(com.aspose.slides.internal.xmlnames.TypeCasts.cast(slide, com.aspose.slides.NotesSlide.class));

        // Any slide type not listed above throws NotImplementedException, and the message names
        // the type.
        throw new NotImplementedException(com.aspose.slides.ms.System.StringHelper.concatObjects("Unknown slide [", com.aspose.slides.ms.System.ObjectUtil.typeOf(slide), "] for Theme Context!"));
    }
    
    public ThemeContext(MasterNotesSlide slide)
    {
        masterThemeManager = slide.getThemeManager();

        isMasterContext = true;
    }

    public ThemeContext(MasterHandoutSlide slide)
    {
        masterThemeManager = slide.getThemeManager();

        isMasterContext = true;
    }

    public ThemeContext(MasterSlide slide)
    {
        masterThemeManager = slide.getThemeManager();

        isMasterContext = true;
    }

    public ThemeContext(LayoutSlide slide)
    {
        overrideThemeManager = slide.getThemeManager();

        isMasterContext = false;
    }

    public ThemeContext(Slide slide)
    {
        overrideThemeManager = slide.getThemeManager();

        isMasterContext = false;
    }

    public ThemeContext(NotesSlide slide)
    {
        overrideThemeManager = slide.getThemeManager();

        isMasterContext = false;
    }
    
    /**
     * Only the manager chosen by the constructor is set, so the flag has to pick it.
     */
    final IThemeManager getThemeManager()
    {
        if (isMasterContext)
            return masterThemeManager;
        
        return overrideThemeManager;
    }

    /**
     * The color mapping kept by the slide's theme manager.
     */
    final ColorMapping getColorMapping()
    {
        // The cast assumes that both kinds of manager extend BaseThemeManager.
        return ((BaseThemeManager) getThemeManager()).getColorMapping();
    }

    final ITheme getTheme()
    {
        if (isMasterContext)
            return masterThemeManager.getOverrideTheme();
        
        return overrideThemeManager.getOverrideTheme();
    }

    /**
     * In a master context the data comes from MasterThemeManager.getTheme rather than
     * getOverrideTheme; in other contexts the override theme is cast to Theme.
     */
    final Theme getOverrideThemeData()
    {
        if (isMasterContext)
            return ((MasterThemeManager)masterThemeManager).getTheme();
        
        return (Theme) ((BaseOverrideThemeManager)overrideThemeManager).getOverrideTheme();
    }

    public final FormatScheme getFormatScheme2()
    {
        // Both scheme getters cast the interface results from getTheme to their concrete types.
        return (FormatScheme)getTheme().getFormatScheme();
    }

    public final FontScheme getFontScheme2()
    {
        return (FontScheme)getTheme().getFontScheme();
    }

    final boolean isMaster()
    {
        return isMasterContext;
    }
    
    final boolean isOverrideThemeEnabled()
    {
        if (isMasterContext)
            return masterThemeManager.isOverrideThemeEnabled();
        
        return overrideThemeManager.isOverrideThemeEnabled();
    }

    final void setOverrideThemeEnabled(boolean value)
    {
        // Only master contexts apply the value; in other contexts the call does nothing.
        if (isMasterContext)
            masterThemeManager.setOverrideThemeEnabled(value);            
    }
}
