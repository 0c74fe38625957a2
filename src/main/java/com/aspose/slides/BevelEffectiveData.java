/*
 * Holds the effective width, height and bevel type of a shape bevel, filled from a ShapeBevelState
 * and compared with or copied from other instances of this class. Each value lives in an
 * EquatableValue that starts at 6.0, 6.0 and 2. loadFrom overwrites them only for a bevel whose
 * type is set.
 */
package com.aspose.slides;

class BevelEffectiveData extends com.aspose.slides.BaseEffectiveData implements IShapeBevelEffectiveData {
    EquatableValue<Double> width = new EquatableValue<Double>();
    EquatableValue<Double> height = new EquatableValue<Double>();
    EquatableValue<Integer> bevelType = new EquatableValue<Integer>();
    boolean loaded;

    BevelEffectiveData(boolean loaded) {
        initDefaults();
        this.loaded = loaded;
    }

    private void initDefaults() {
        // Each value object is built with an unset marker (NaN, or -1 for the type) and then given
        // its default through setValueOnly, so width and height read 6.0 and the type reads 2.
        width = new EquatableValue<Double>(Double.NaN);
        width.setValueOnly(6.0);
        height = new EquatableValue<Double>(Double.NaN);
        height.setValueOnly(6.0);
        bevelType = new EquatableValue<Integer>(-1);
        bevelType.setValueOnly(2);
    }

    @Override
    void resetDefaults() {
        // Puts the same defaults back on the existing value objects instead of building new ones.
        width.setValueOnly(6.0);
        height.setValueOnly(6.0);
        bevelType.setValueOnly(2);
    }

    @Override
    public final double getWidth() {
        return width.getValue();
    }

    @Override
    public final double getHeight() {
        return height.getValue();
    }

    @Override
    public final int getBevelType() {
        return bevelType.getValue();
    }

    void copyFrom(BevelEffectiveData bevel) {
        width.copyValueFrom(bevel.width.copy());
        height.copyValueFrom(bevel.height.copy());
        bevelType.copyValueFrom(bevel.bevelType.copy());
        loaded = bevel.loaded;
    }

    void loadFrom(ShapeBevelState bevel) {
        super.loadFromObject(bevel);

        // a bevel type of -1 means the bevel is not set
        if (bevel.getBevelType() != -1) {
            // With a set type, all three values and the loaded flag come from the bevel; with type
            // -1 they keep whatever they held before.
            width.setValueIfChanged(bevel, bevel.getWidth());
            height.setValueIfChanged(bevel, bevel.getHeight());
            bevelType.setValueIfChanged(bevel, bevel.getBevelType());
            loaded = bevel.isLoaded();
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide baseSlide, FormatColorPair colorPair) {
    }

    @Override
    void resolveFontDatas(IBaseSlide baseSlide) {
    }

    boolean equalsBevel(BevelEffectiveData data) {
        if (data == null) return false;
        // Width and height are compared through copies and the type through areValuesEqual; the
        // loaded flag takes no part, and a null argument is never equal.
        return com.aspose.slides.internal.markup.ExceptionLogger.areEqual(
                width.copy(), data.width.copy())
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(
                height.copy(), data.height.copy())
                && com.aspose.slides.EquatableValue.areValuesEqual(bevelType, data.bevelType);
    }

    @Override
    boolean isEqualTo(com.aspose.slides.BaseEffectiveData data) {
        // The argument must be a BevelEffectiveData, since the cast accepts no other subtype.
        return equalsBevel((BevelEffectiveData) data);
    }

    @Override
    void loadFromObject(Object obj) {
        loadFrom((ShapeBevelState) obj);
    }

    @Override
    void copyFromData(com.aspose.slides.BaseEffectiveData data) {
        copyFrom((BevelEffectiveData) data);
    }
}
