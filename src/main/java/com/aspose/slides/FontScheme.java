package com.aspose.slides;

import com.aspose.slides.internal.core.ChangeEvent;

/**
 * The font scheme of a theme: its name and the major (headings) and minor (body) fonts. A change
 * raises changedEvent.
 */
public final class FontScheme implements IFontScheme, PresentationParent {
    private FontSchemeChangeListener changedHandler;
    /**
     * Calls every registered handler while the event is not suppressed.
     */
    final ChangeEvent<FontSchemeChangeListener> changedEvent = new ChangeEvent<FontSchemeChangeListener>() {
        {
            changedHandler = new FontSchemeChangeListener() {
                @Override
                public void onChanged() {
                    for (FontSchemeChangeListener handler : handlers) {
                        if (handler != null) {
                            handler.onChanged();
                        }
                    }
                }
            };
        }
    };
    private final PresentationParent parent;
    private final Fonts major;
    private final Fonts minor;
    private String name = "";
    private long version = 1;

    FontScheme(PresentationParent parent) {
        this.parent = parent;
        this.major = new Fonts(this);
        this.minor = new Fonts(this);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value == null ? "" : value;
        onChanged();
    }

    @Override
    public final IFontsEffectiveData getMajor() {
        return major;
    }

    public final IFontsEffectiveData getMinor() {
        return minor;
    }

    /**
     * The effect styles of the format scheme of the theme holding this font scheme; null when the
     * font scheme belongs to no theme.
     */
    final EffectStyleCollection getEffectScheme() {
        FormatScheme formatScheme = null;
        if (parent instanceof ITheme) {
            formatScheme = (FormatScheme) ((ITheme) parent).getFormatScheme();
        } else if (parent instanceof BaseStyles) {
            formatScheme = ((BaseStyles) parent).formatScheme;
        }
        return formatScheme == null ? null : formatScheme.getEffectStyles();
    }

    final long getVersion() {
        return version;
    }

    final int getHash() {
        return (name.hashCode() * 31 + major.getHash()) * 31 + minor.getHash();
    }

    @Override
    public final void copyFrom(IFontScheme fontScheme) {
        FontScheme source = (FontScheme) fontScheme;
        name = source.name;
        major.copyFrom(source.major);
        minor.copyFrom(source.minor);
        onChanged();
    }

    /**
     * Takes the name and the fonts of resolved scheme data.
     */
    final void copyFromEffective(IFontSchemeEffectiveData data) {
        name = data.getName() == null ? "" : data.getName();
        major.copyFrom(data.getMajor());
        minor.copyFrom(data.getMinor());
        onChanged();
    }

    private void onChanged() {
        version++;
        if (changedHandler != null && !changedEvent.isSuppressed()) {
            changedHandler.onChanged();
        }
    }
}
