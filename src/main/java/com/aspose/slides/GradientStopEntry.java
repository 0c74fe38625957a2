/*
 * Represents one gradient stop: a position kept between 0 and 1 and a colour format. Its version
 * is its own change counter plus the colour's version, so the owning collection can see edits to
 * either. Equality compares position and colour against any IGradientStop.
 */
package com.aspose.slides;

class GradientStopEntry implements IGradientStop, IVersioned {
    private float position;
    private final ColorFormatImpl color;

    GradientStopEntry(PresentationParent parent, ColorFormatImpl color) {
        this.parent = parent;
        this.color = color;

        // The position is read from EMPTY, which holds 0, so stops made without a position start
        // at 0.
        setPosition(EMPTY.getPosition());
    }

    GradientStopEntry(PresentationParent parent, float position, ColorFormatImpl color) {
        this.parent = parent;
        this.color = color;

        setPosition(position);
    }

    private GradientStopEntry() {
        this.position = 0.0f;
        // The colour is bound to this placeholder entry, which has no parent.
        this.color = new ColorFormatImpl(this);
    }

    static final GradientStopEntry EMPTY = new GradientStopEntry();

    @Override
    public final float getPosition() {
        return position;
    }

    @Override
    public final void setPosition(float value) {
        // Out-of-range values are clamped, so -0.2 is stored as 0 and 1.5 as 1. Each call bumps
        // the version, even when the value is unchanged.
        if (value < 0) {
            value = 0;
        }
        if (value > 1) {
            value = 1;
        }
        this.position = value;
        incrementVersion();
    }

    @Override
    public final IColorFormat getColor() {
        return color;
    }

    final void assignFrom(IGradientStop value) {
        // assignFrom is copyFrom plus a bump of this entry's counter. copyFrom alone leaves that
        // counter as it is and takes the position as given, without the clamping in setPosition.
        copyFrom(value);
        incrementVersion();
    }

    final void copyFrom(IGradientStop value) {
        this.position = value.getPosition();
        color.copyFrom(value.getColor());
    }

    final void loadEffectiveData(IGradientStopEffectiveData effectiveData) {
        this.position = effectiveData.getPosition();
        // The cast requires the effective data to be a GradientStopEffectiveData.
        color.loadFromEffective(((GradientStopEffectiveData) effectiveData).getEffective().getColorData());
        incrementVersion();
    }

    private long version;

    @Override
    public final long getVersion() {
        // versions are summed as unsigned 32-bit values
        return (version & 0xffffffffL) + (color.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void incrementVersion() {
        version += 1L;
    }

    private PresentationParent parent;
    private IPresentationComponent parentComponent;

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (parentComponent == null) {
            IPresentationComponent[] tempOut_parentComponent = new IPresentationComponent[]{parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, tempOut_parentComponent);
            parentComponent = tempOut_parentComponent[0];
        }

        return parentComponent;
    }

    @Override
    public boolean equals(Object obj) {
        IGradientStop gstop = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, IGradientStop.class);
        if (gstop == null) {
            // An object that is not a gradient stop falls back to Object.equals, that is,
            // identity.
            return super.equals(obj);
        }

        if (this.position != gstop.getPosition()) {
            return false;
        }

        return color.equals(gstop.getColor());
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals however position and colour change; in
        // exchange, all entries share one hash bucket.
        return 23456;
    }
}
