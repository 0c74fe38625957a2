/*
 * Holds a theme's colour scheme: a name, twelve ColorFormatImpl entries and an extra colour value.
 * A change in any entry, and any call to setSchemeName, goes through onChanged. onChanged
 * increments version and, unless changedEvent is suppressed, calls every registered handler.
 * copyFrom and applyEffectiveColors suppress the event while they change many values, then resume
 * it and fire one notification. version still grows during suppression.
 */
package com.aspose.slides;

import com.aspose.slides.internal.core.ChangeEvent;

/**
 * The colour scheme of a theme: its name and twelve colour formats in scheme index order (dark1,
 * light1, dark2, light2, accent1 to accent6, hyperlink, followed hyperlink). A change of any
 * colour raises changedEvent.
 */
public final class ColorScheme implements IColorScheme, PresentationParent {
    private ColorSchemeChangeListener changedHandler;
    /**
     * Calls every registered handler while the event is not suppressed.
     */
    final ChangeEvent<ColorSchemeChangeListener> changedEvent = new ChangeEvent<ColorSchemeChangeListener>() {
        {
            // This instance initializer runs while the changedEvent field is initialized, so
            // changedHandler is set before the constructor body attaches listeners to the colours.
            changedHandler = new ColorSchemeChangeListener() {
                @Override
                public void onChanged() {
                    for (ColorSchemeChangeListener handler : handlers) {
                        // Null handlers are skipped rather than called.
                        if (handler != null) {
                            handler.onChanged();
                        }
                    }
                }
            };
        }
    };
    private final PresentationParent parent;
    /**
     * Indexed by scheme colour index 0 to 11; never null entries.
     */
    final ColorFormatImpl[] colorFormats = new ColorFormatImpl[12];
    private final ExtraColorSchemeValue extraColorValue = new ExtraColorSchemeValue();
    private String schemeName = "";
    /**
     * Starts at 1 and is incremented on every onChanged call, including suppressed ones, so a
     * changed value shows that the scheme was touched.
     */
    private long version = 1;

    ColorScheme(PresentationParent parent) {
        this.parent = parent;
        for (int i = 0; i < colorFormats.length; i++) {
            colorFormats[i] = new ColorFormatImpl(this);
            // Each colour's own change event is forwarded to this scheme's onChanged, so editing a
            // single colour marks the whole scheme changed.
            colorFormats[i].changedEvent.addHandler(new ChangeListener() {
                @Override
                public void onChanged() {
                    ColorScheme.this.onChanged();
                }
            });
        }
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    final String getSchemeName() {
        return schemeName;
    }

    final void setSchemeName(String value) {
        // A null name is stored as an empty string, so the schemeName.hashCode() call in getHash
        // never runs on null.
        schemeName = value == null ? "" : value;
        onChanged();
    }

    /**
     * The extra (PPT) colour scheme that goes with this scheme, if any.
     */
    final ExtraColorSchemeValue getExtraColorValue() {
        return extraColorValue;
    }

    @Override
    public final IColorFormat getByColorSchemeIndex(byte value) {
        // Masking reads the byte as unsigned, so (byte)-1 becomes 255 and throws PptException
        // instead of producing a negative array index.
        int i = value & 0xFF;
        if (i < colorFormats.length) {
            return colorFormats[i];
        }
        throw new PptException("ColorScheme: wrong index");
    }

    @Override
    public final IColorFormat getDark1() {
        return colorFormats[0];
    }

    public final IColorFormat getLight1() {
        return colorFormats[1];
    }

    public final IColorFormat getDark2() {
        return colorFormats[2];
    }

    public final IColorFormat getLight2() {
        return colorFormats[3];
    }

    public final IColorFormat getAccent1() {
        return colorFormats[4];
    }

    public final IColorFormat getAccent2() {
        return colorFormats[5];
    }

    public final IColorFormat getAccent3() {
        return colorFormats[6];
    }

    public final IColorFormat getAccent4() {
        return colorFormats[7];
    }

    public final IColorFormat getAccent5() {
        return colorFormats[8];
    }

    public final IColorFormat getAccent6() {
        return colorFormats[9];
    }

    @Override
    public final IColorFormat getHyperlink() {
        return colorFormats[10];
    }

    public final IColorFormat getFollowedHyperlink() {
        return colorFormats[11];
    }

    final long getVersion() {
        return version;
    }

    final int getHash() {
        // The hash starts from the name and folds in each colour's hash with multiplier 31, so the
        // colour order affects the result.
        int hash = schemeName.hashCode();
        for (ColorFormatImpl format : colorFormats) {
            hash = hash * 31 + format.hashCode();
        }
        return hash;
    }

    /**
     * Takes the name, the twelve colours and the extra scheme of another ColorScheme; one change
     * is raised at the end.
     */
    @Override
    public final void copyFrom(IColorScheme colorScheme) {
        // Passing an IColorScheme that is not a ColorScheme throws ClassCastException.
        ColorScheme source = (ColorScheme) colorScheme;
        changedEvent.suppress();
        try {
            schemeName = source.schemeName;
            for (int i = 0; i < colorFormats.length; i++) {
                colorFormats[i].copyFrom(source.colorFormats[i]);
            }
            extraColorValue.copyValueFrom(source.extraColorValue);
        } finally {
            // Resuming in finally keeps the event from staying suppressed if one of the copies
            // throws.
            changedEvent.resume();
        }
        // Runs after resume, so handlers get exactly one notification for the whole copy.
        onChanged();
    }

    /**
     * Sets the twelve colours to the resolved colours of effective scheme data.
     */
    final void applyEffectiveColors(IColorSchemeEffectiveData data) {
        changedEvent.suppress();
        try {
            for (int i = 0; i < colorFormats.length; i++) {
                // The index i runs from 0 to 11, so the byte cast keeps its value.
                colorFormats[i].setColor(data.getByColorSchemeIndex((byte) i));
            }
            // The name is taken only from ColorSchemeEffectiveData with a non-null name. Otherwise
            // the current name is kept.
            if (data instanceof ColorSchemeEffectiveData && ((ColorSchemeEffectiveData) data).getName() != null) {
                schemeName = ((ColorSchemeEffectiveData) data).getName();
            }
        } finally {
            changedEvent.resume();
        }
        onChanged();
    }

    private void onChanged() {
        version++;
        if (changedHandler != null && !changedEvent.isSuppressed()) {
            changedHandler.onChanged();
        }
    }
}
