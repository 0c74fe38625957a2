/*
 * Holds a theme override whose color, font and format schemes start absent and are created on
 * demand. Each scheme can be created blank, copied from a given scheme, or copied from the
 * effective schemes of the parent theme, which is reached through the owning manager. Each init
 * method folds the current total version into a base counter and bumps it. It also attaches a
 * listener that clears the cached version, so later edits to the scheme are counted. getVersion
 * lazily sums the base counter and each present scheme's version in 32-bit arithmetic. A scheme
 * can be created only once until clear() drops all three.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;

public class OverrideTheme extends Theme implements IOverrideTheme
{
    /**
     * The manager given here becomes the immediate parent; getManager casts it back to reach the
     * parent theme.
     */
    OverrideTheme(BaseOverrideThemeManager parentImmediate)
    {
        super(parentImmediate);
    }

    @Override
    public final void initColorScheme()
    {
        // The current total becomes the new base, then the base is bumped and the cache cleared.
        // Example: a fresh override has base 1 and no schemes, so its total is 1. The base becomes
        // 1, then 2, and the next getVersion returns 2 plus the new scheme's version.
        baseVersion = getVersion();
        bumpVersion();

        // Only one color scheme may exist at a time; calling again without clear() throws.
        if (colorScheme != null)
            throw new InvalidOperationException();

        colorScheme = new ColorScheme(this);
        // Whenever the scheme reports a change, the listener zeroes the cached total, so the next
        // getVersion picks up the scheme's new version.
        colorScheme.changedEvent.addHandler(new ColorSchemeChangeListener()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
            }

            @Override
            public void onChanged()
            {
                invalidateVersion();
            }
        });

        ((ColorFormatImpl)colorScheme.getDark1()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getLight1()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getDark2()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getLight2()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getAccent1()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getAccent2()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getAccent3()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getAccent4()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getAccent5()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getAccent6()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getHyperlink()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
        ((ColorFormatImpl)colorScheme.getFollowedHyperlink()).setColor(com.aspose.slides.internal.drawing2.ArgbColor.getDefault().toColor());
    }

    @Override
    public final void initColorSchemeFrom(IColorScheme colorScheme)
    {
        // The argument is checked before anything is created, so a null argument leaves the
        // override untouched.
        if (colorScheme == null)
            throw new ArgumentNullException("colorScheme");

        initColorScheme();
        // The cast requires the argument to be a ColorScheme; copyFrom overwrites the defaults set
        // by initColorScheme.
        this.colorScheme.copyFrom((ColorScheme)colorScheme);
    }

    @Override
    public final void initColorSchemeFromInherited()
    {
        initColorScheme();

        // The parent theme's effective data supplies the colors. With no parent theme, the blank
        // scheme has already been created by the time the exception is thrown.
        if (getManager().getParentTheme() != null)
        {
            colorScheme.applyEffectiveColors(((ThemeEffectiveData)getManager().getParentTheme().createThemeEffective()).getColorSchemeData());
        }
        else
        {
            throw new NotImplementedException();
        }
    }

    @Override
    public final void initFontScheme()
    {
        baseVersion = getVersion();
        bumpVersion();

        // As with the color scheme, a second font scheme cannot be created while one exists.
        if (fontScheme != null)
            throw new InvalidOperationException();

        fontScheme = new FontScheme(this);
        // Font changes clear the cached total, just as color changes do.
        fontScheme.changedEvent.addHandler(new FontSchemeChangeListener()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
            }

            @Override
            public void onChanged()
            {
                invalidateVersion();
            }
        });
    }

    @Override
    public final void initFontSchemeFrom(IFontScheme fontScheme)
    {
        if (fontScheme == null)
            throw new ArgumentNullException("fontScheme");

        initFontScheme();
        // The cast requires the argument to be a FontScheme.
        this.fontScheme.copyFrom((FontScheme)fontScheme);
    }

    @Override
    public final void initFontSchemeFromInherited()
    {
        initFontScheme();

        if (getManager().getParentTheme() != null)
        {
            // Fonts are copied from the parent theme's effective font scheme.
            fontScheme.copyFromEffective(getManager().getParentTheme().createThemeEffective().getFontScheme());
        }
        else
        {
            throw new NotImplementedException();
        }
    }

    @Override
    public final void initFormatScheme()
    {
        baseVersion = getVersion();
        bumpVersion();

        // Only one format scheme may exist until clear() is called.
        if (formatScheme != null)
            throw new InvalidOperationException();

        formatScheme = new FormatScheme(this);
        // Format changes also clear the cached total.
        formatScheme.changedEvent.addHandler(new FormatSchemeChangeListener()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Theme.OverrideTheme.OnOverrideThemeChanged()";
            }

            @Override
            public void onChanged()
            {
                invalidateVersion();
            }
        });
    }

    @Override
    public final void initFormatSchemeFrom(IFormatScheme formatScheme)
    {
        if (formatScheme == null)
            throw new ArgumentNullException("formatScheme");

        initFormatScheme();
        // The cast requires the argument to be a FormatScheme.
        this.formatScheme.copyFrom((FormatScheme)formatScheme);
    }

    @Override
    public final void initFormatSchemeFromInherited()
    {
        initFormatScheme();

        if (getManager().getParentTheme() != null)
        {
            // Formats are copied from the parent theme's effective format scheme.
            formatScheme.copyFromEffective(getManager().getParentTheme().createThemeEffective().getFormatScheme());
        }
        else
        {
            throw new NotImplementedException();
        }
    }

    /**
     * Each scheme stays null until its init method runs and returns to null after clear(); the
     * getters below then return null.
     */
    private ColorScheme colorScheme;
    private FontScheme fontScheme;
    private FormatScheme formatScheme;

    @Override
    public IColorScheme getColorScheme()
    {
        return colorScheme;
    }

    @Override
    public IFontScheme getFontScheme()
    {
        return fontScheme;
    }

    @Override
    public IFormatScheme getFormatScheme()
    {
        return formatScheme;
    }

    /**
     * Unlike initColorScheme, this never throws for an existing scheme; it creates a blank one
     * only when none exists.
     */
    final ColorScheme getOrCreateColorScheme()
    {
        if (colorScheme == null)
            initColorScheme();

        return colorScheme;
    }

    @Override
    public final boolean isEmpty()
    {
        // True after construction or clear(), and false once any scheme has been created.
        return colorScheme == null && fontScheme == null && formatScheme == null;
    }

    @Override
    public final void clear()
    {
        // Bumping the base keeps the total moving even though the schemes are dropped. Example:
        // base 5 with a color scheme at version 3 gives a total of 8. After clear() the base
        // becomes 8 and then 9, so the total is 9.
        baseVersion = getVersion();
        bumpVersion();

        colorScheme = null;
        fontScheme = null;
        formatScheme = null;
    }

    private BaseOverrideThemeManager getManager()
    {
        return (BaseOverrideThemeManager)getParent_Immediate();
    }

    /**
     * The base starts at 1, so a fresh override reports version 1; a cachedVersion of 0 means the
     * total must be recomputed.
     */
    private long baseVersion = 1;
    private long cachedVersion = 0;

    private void bumpVersion()
    {
        baseVersion++;
        invalidateVersion();
    }

    private void invalidateVersion()
    {
        cachedVersion = 0;
    }

    @Override
    public long getVersion()
    {
        // Zero means the cached sum has to be recomputed
        if ((cachedVersion & 0xffffffffL) == 0)
        {
            // Each term and each partial sum is masked to 32 bits, so the total wraps modulo 2^32.
            // Example: a base of 0xFFFFFFFF plus a color scheme at version 2 gives 1.
            cachedVersion = (((baseVersion & 0xffffffffL)
                          + ((colorScheme != null ? colorScheme.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL)
                          + ((fontScheme  != null ?  fontScheme.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL)
                          + ((formatScheme!= null?formatScheme.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        }

        return cachedVersion;
    }
}
