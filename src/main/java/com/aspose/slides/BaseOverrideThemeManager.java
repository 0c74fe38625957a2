package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The theme manager of a slide that follows a master (a normal slide, a layout or a notes slide):
 * it can override the master's theme with a theme of its own.
 */
class BaseOverrideThemeManager extends BaseThemeManager implements IOverrideThemeManager {
    private final BaseSlide owner;
    private IOverrideTheme overrideTheme;
    private boolean overrideThemeEnabled;

    BaseOverrideThemeManager(BaseSlide owner) {
        this.owner = owner;
        this.overrideTheme = new OverrideTheme(this);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return owner;
    }

    @Override
    public final IOverrideTheme getOverrideTheme() {
        return overrideTheme;
    }

    @Override
    public final void setOverrideTheme(IOverrideTheme value) {
        overrideTheme = value;
    }

    @Override
    public final boolean isOverrideThemeEnabled() {
        return overrideThemeEnabled;
    }

    @Override
    public final void setOverrideThemeEnabled(boolean value) {
        overrideThemeEnabled = value;
    }

    /**
     * The theme this slide falls back to: the theme of its master (the master of its layout for a
     * normal slide, the master notes slide for a notes slide).
     */
    final Theme getParentTheme() {
        IBaseSlide master = null;
        if (owner instanceof Slide) {
            ILayoutSlide layout = ((Slide) owner).getLayoutSlide();
            master = layout != null ? layout.getMasterSlide() : null;
        } else if (owner instanceof ILayoutSlide) {
            master = ((ILayoutSlide) owner).getMasterSlide();
        } else if (owner instanceof NotesSlide) {
            Presentation presentation = owner.getParentPresentation();
            master = presentation != null ? presentation.getMasterNotesSlideManager().getMasterNotesSlide() : null;
        }
        if (master instanceof IMasterSlide) {
            return TypeCasts.cast(((IMasterSlide) master).getThemeManager().getOverrideTheme(), Theme.class);
        }
        if (master instanceof IMasterNotesSlide) {
            return TypeCasts.cast(((IMasterNotesSlide) master).getThemeManager().getOverrideTheme(), Theme.class);
        }
        return null;
    }

    /**
     * The effective theme: the override theme when it is enabled, else the parent theme.
     */
    @Override
    public final IThemeEffectiveData createThemeEffective() {
        if (overrideThemeEnabled && overrideTheme != null) {
            return ((Theme) overrideTheme).createThemeEffective();
        }
        Theme parent = getParentTheme();
        if (parent == null) {
            throw new IllegalStateException("The slide has no master theme to take its theme from.");
        }
        return parent.createThemeEffective();
    }
}
