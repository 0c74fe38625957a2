/*
 * Resolved sketch settings for one format: a fill id and a sketch type, which start at the unset
 * markers EMPTY_FILL_ID and -1 and return to them on resetDefaults. The base-typed overrides cast
 * their argument and forward to the typed methods.
 */
package com.aspose.slides;

class SketchFormatEffectiveData extends BaseEffectiveData implements ISketchFormatEffectiveData {
    SketchFormatEffectiveData() {
        initDefaults();
    }

    private void initDefaults() {
        fillId = SketchFormatImpl.EMPTY_FILL_ID;
        sketchType = -1;
    }

    @Override
    void resetDefaults() {
        fillId = SketchFormatImpl.EMPTY_FILL_ID;
        sketchType = -1;
    }
    long fillId;
    int sketchType;

    @Override
    public final int getSketchType() {
        return sketchType;
    }

    void copyFields(SketchFormatEffectiveData sketchFormatEffectiveData) {
        this.fillId = sketchFormatEffectiveData.fillId;
        this.sketchType = sketchFormatEffectiveData.sketchType;
    }

    void loadFrom(SketchFormatImpl sketchFormat) {
        super.load(sketchFormat);

        // A source whose type is -1 is skipped whole, flags included, so earlier values survive
        // loading it.
        if (sketchFormat.getSketchType() != -1) {
            fillId = sketchFormat.getSketchFlags();
            sketchType = sketchFormat.getSketchType();
        }
    }

    @Override
    void resolveStyledColors(com.aspose.slides.IBaseSlide slide, FormatColorPair defaultTop5) {
    }

    @Override
    void resolveFontDatas(com.aspose.slides.IBaseSlide slide) {
    }

    boolean isEqualTo(SketchFormatEffectiveData sketchFormatEffectiveData) {
        if (sketchFormatEffectiveData == null) {
            return false;
        }
        // Only the low 32 bits of each fillId are compared: 0x100000005 and 5 count as equal.
        return com.aspose.slides.internal.markup.ExceptionLogger.areEqual(fillId & 0xffffffffL, sketchFormatEffectiveData.fillId & 0xffffffffL)
                && sketchType == (sketchFormatEffectiveData.sketchType);
    }

    @Override
    boolean isEqualTo(BaseEffectiveData other) {
        // A null other passes the cast and yields false; any other effective-data subclass makes
        // the cast throw.
        return isEqualTo((SketchFormatEffectiveData) other);
    }

    @Override
    void load(Object baseFormat) {
        loadFrom((SketchFormatImpl) baseFormat);
    }

    @Override
    void copyFields(BaseEffectiveData baseEffectiveData) {
        copyFields((SketchFormatEffectiveData) baseEffectiveData);
    }
}
