package com.aspose.slides;

/**
 * A theme: its name and the place in the presentation tree it belongs to. The schemes and the
 * version are kept by the kind of theme (a master's own theme or a slide's override).
 */
public abstract class Theme implements ITheme, PresentationParent {
    private final PresentationParent parent;
    private String name = "";

    Theme(PresentationParent parent) {
        this.parent = parent;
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
    }

    public final IPresentation getPresentation() {
        IPresentationComponent[] found = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0] != null ? found[0].getPresentation() : null;
    }

    /**
     * Changes whenever the theme or one of its schemes changes.
     */
    public abstract long getVersion();

    /**
     * The theme's values as they apply, resolved into effective data.
     */
    final IThemeEffectiveData createThemeEffective() {
        return new ThemeEffectiveData(this);
    }
}
