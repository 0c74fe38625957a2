package com.aspose.slides.internal.records3;

/**
 * The optional data of an EMF+ custom line cap: the fill path (palette) and the outline path
 * (source). Either is null when the cap flags leave it out.
 */
public class Filter {
    private CapPath palette;
    private CapPath source;

    public final CapPath getPalette() {
        return this.palette;
    }

    public final void setPalette(CapPath value) {
        this.palette = value;
    }

    public final CapPath getSource() {
        return this.source;
    }

    public final void setSource(CapPath value) {
        this.source = value;
    }
}
