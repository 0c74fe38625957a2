/*
 * Holds a theme's format scheme name and four style collections, each created once with the scheme
 * as parent. Each mutation through setName, copyFrom or copyFromEffective ends in onChanged, which
 * bumps version and, unless changedEvent is suppressed, calls the registered handlers. version and
 * getHash let callers detect that the scheme has changed.
 */
package com.aspose.slides;

import com.aspose.slides.internal.core.ChangeEvent;

/**
 * The format scheme of a theme: its name and the fill, line, effect and background fill style
 * lists that shapes and backgrounds refer to by index. A change raises changedEvent.
 */
public final class FormatScheme implements IFormatScheme, PresentationParent {
    private FormatSchemeChangeListener changedHandler;
    /**
     * Calls every registered handler while the event is not suppressed.
     */
    final ChangeEvent<FormatSchemeChangeListener> changedEvent = new ChangeEvent<FormatSchemeChangeListener>() {
        {
            // Runs in the anonymous ChangeEvent's initializer, so changedHandler is set while the
            // scheme is constructed; it is declared above changedEvent with no initializer, so
            // nothing resets it afterwards.
            changedHandler = new FormatSchemeChangeListener() {
                @Override
                public void onChanged() {
                    // The handler list is read at notification time, so handlers registered after
                    // construction are still called; null entries are skipped.
                    for (FormatSchemeChangeListener handler : handlers) {
                        if (handler != null) {
                            handler.onChanged();
                        }
                    }
                }
            };
        }
    };
    private final PresentationParent parent;
    private final FillFormatCollection fillStyles;
    private final LineFormatCollection lineStyles;
    private final EffectStyleCollection effectStyles;
    private final FillFormatCollection backgroundFillStyles;
    private String name = "";
    /**
     * Starts at 1 and rises on every change, suppressed or not, so two reads that differ show the
     * scheme was modified in between.
     */
    private long version = 1;

    FormatScheme(PresentationParent parent) {
        this.parent = parent;
        this.fillStyles = new FillFormatCollection(this);
        this.lineStyles = new LineFormatCollection(this);
        this.effectStyles = new EffectStyleCollection(this);
        this.backgroundFillStyles = new FillFormatCollection(this);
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

    public final FillFormatCollection getFillStyles() {
        return fillStyles;
    }

    public final LineFormatCollection getLineStyles() {
        return lineStyles;
    }

    public final EffectStyleCollection getEffectStyles() {
        return effectStyles;
    }

    public final FillFormatCollection getBackgroundFillStyles() {
        return backgroundFillStyles;
    }

    final long getVersion() {
        return version;
    }

    final int getHash() {
        int hash = name.hashCode();
        hash = hash * 31 + fillStyles.hashCode();
        hash = hash * 31 + lineStyles.hashCode();
        hash = hash * 31 + effectStyles.hashCode();
        return hash * 31 + backgroundFillStyles.hashCode();
    }

    @Override
    public final void copyFrom(IFormatScheme formatScheme) {
        // The cast throws ClassCastException for any IFormatScheme that is not a FormatScheme.
        FormatScheme source = (FormatScheme) formatScheme;
        name = source.name;
        fillStyles.copyFrom(source.fillStyles);
        lineStyles.copyFrom(source.lineStyles);
        effectStyles.copyFrom(source.effectStyles);
        backgroundFillStyles.copyFrom(source.backgroundFillStyles);
        // Raised once, after the name and all four lists are copied.
        onChanged();
    }

    /**
     * Takes the name and the four style lists of resolved scheme data.
     */
    final void copyFromEffective(IFormatSchemeEffectiveData data) {
        FormatSchemeEffectiveData source = (FormatSchemeEffectiveData) data;
        // A null theme name becomes empty, as in setName, so getHash can always call hashCode on
        // name.
        name = source.getThemeName() == null ? "" : source.getThemeName();
        fillStyles.copyFromEffective(source.fillStyles);
        lineStyles.copyFromEffective(source.lineStyles);
        effectStyles.copyFromEffective(source.effectStyles);
        backgroundFillStyles.copyFromEffective(source.backgroundFillStyles);
        onChanged();
    }

    private void onChanged() {
        // version is bumped before the handlers run, so a handler reading getVersion sees the new
        // value.
        version++;
        if (changedHandler != null && !changedEvent.isSuppressed()) {
            changedHandler.onChanged();
        }
    }
}
