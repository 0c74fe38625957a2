/*
 * Stores a shape bevel's width, height and bevel type, with a loaded flag and a version counter
 * that each setter raises. The shared DEFAULT instance holds the unset values NaN, NaN and -1. The
 * package constructors copy these values, so a new bevel starts unset. Equality and hashing use
 * the three values, and the loaded flag joins only when both sides are ShapeBevelState objects.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class ShapeBevelState implements IShapeBevel, IVersioned {
    private double width;
    private double height;
    private int bevelType;
    private boolean loaded;
    private PresentationParent parent;
    private IPresentationComponent parentComponent;
    private long version;

    /**
     * Built by the private constructor. The other constructors read it, which works because it is
     * assigned during class initialization before any of them can run.
     */
    static final ShapeBevelState DEFAULT = new ShapeBevelState();

    ShapeBevelState(boolean loaded) {
        this.loaded = loaded;
        width = DEFAULT.getWidth();
        height = DEFAULT.getHeight();
        bevelType = DEFAULT.getBevelType();
    }

    /**
     * An unset bevel under parent.
     */
    ShapeBevelState(PresentationParent parent, boolean loaded) {
        this(loaded);
        this.parent = parent;
    }

    private ShapeBevelState() {
        width = Double.NaN;
        height = Double.NaN;
        bevelType = -1;
        loaded = false;
    }

    @Override
    public final double getWidth() {
        return width;
    }

    @Override
    public final void setWidth(double value) {
        // Each setter raises the version even when the value does not change.
        width = value;
        incrementVersion();
    }

    @Override
    public final double getHeight() {
        return height;
    }

    @Override
    public final void setHeight(double value) {
        height = value;
        incrementVersion();
    }

    @Override
    public final int getBevelType() {
        return bevelType;
    }

    @Override
    public final void setBevelType(int value) {
        bevelType = value;
        incrementVersion();
    }

    /**
     * The copy does not touch the version or the parent.
     */
    final void copyFrom(IShapeBevel source) {
        width = source.getWidth();
        height = source.getHeight();
        bevelType = source.getBevelType();
        // Another IShapeBevel has no loaded flag, so this object keeps its own.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(source, ShapeBevelState.class)) {
            loaded = ((ShapeBevelState) source).isLoaded();
        }
    }

    final void copyFromEffective(IShapeBevelEffectiveData source) {
        width = source.getWidth();
        height = source.getHeight();
        bevelType = source.getBevelType();
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(source, BevelEffectiveData.class)) {
            loaded = ((BevelEffectiveData) source).loaded;
            return;
        }
        // Sources of any other IShapeBevelEffectiveData type have already had their three values
        // copied when this exception is thrown.
        throw new NotImplementedException();
    }

    final boolean isLoaded() {
        return loaded;
    }

    @Override
    public final long getVersion() {
        return version;
    }

    private void incrementVersion() {
        // Starts at 0 and counts every set call on this object.
        version++;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // Once the lookup finds an ancestor, the result is cached; while none is found, each call
        // searches again.
        if (parentComponent == null) {
            IPresentationComponent[] result = new IPresentationComponent[]{parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, result);
            parentComponent = result[0];
        }
        return parentComponent;
    }

    @Override
    public boolean equals(Object obj) {
        IShapeBevel shapeBevel = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, IShapeBevel.class);
        if (shapeBevel == null) {
            // Objects that are not IShapeBevel fall back to Object equality.
            return super.equals(obj);
        }
        boolean objLoaded;
        // Another IShapeBevel has no loaded flag, so only the three values are compared.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, ShapeBevelState.class)) {
            objLoaded = ((ShapeBevelState) obj).isLoaded();
        } else {
            objLoaded = loaded;
        }
        // Doubles compare with ==, except that two NaN values count as equal.
        return sameValue(width, shapeBevel.getWidth()) && sameValue(height, shapeBevel.getHeight())
                && bevelType == shapeBevel.getBevelType() && loaded == objLoaded;
    }

    private static boolean sameValue(double a, double b) {
        // For example, two NaN widths match, and 0.0 equals -0.0 because == treats them as equal.
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    @Override
    public int hashCode() {
        // Built from the values compared in equals; adding 0.0 makes -0.0 hash like 0.0.
        int result = Double.valueOf(width + 0.0).hashCode();
        result = 31 * result + Double.valueOf(height + 0.0).hashCode();
        return 31 * result + bevelType;
    }
}
