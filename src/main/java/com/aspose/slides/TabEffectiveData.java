/*
 * Holds a tab stop's resolved position and alignment as an effective-data value. It starts at
 * position NaN and alignment 0. loadFrom copies both values from a Tab after the base load, and
 * copyValuesFrom copies them from another instance. Equality and ordering look only at these two
 * values. The generic hooks load, copyFrom and isEqual cast their argument and forward to the
 * typed methods, while the colour and font hooks do nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.DoubleHelper;

final class TabEffectiveData extends BaseEffectiveData implements ITabEffectiveData {
    TabEffectiveData() {
        resetValues();
    }

    private void resetValues() {
        position = Double.NaN;
        alignment = 0;
    }

    @Override
    void resetState() {
        position = Double.NaN;
        alignment = 0;
    }

    private double position;

    @Override
    public final double getPosition() {
        return position;
    }

    private int alignment;

    @Override
    public final int getAlignment() {
        return alignment;
    }

    @Override
    public final int compareTo(Object x) {
        // The argument may be a Tab or any ITabEffectiveData; any other type, including null,
        // fails with a cast exception.
        double other = x instanceof Tab ? ((Tab) x).getPosition() : ((ITabEffectiveData) x).getPosition();
        return DoubleHelper.compare(getPosition(), other);
    }

    void copyValuesFrom(TabEffectiveData srcData) {
        position = srcData.position;
        alignment = srcData.alignment;
    }

    void loadFrom(Tab tab) {
        // The base load runs first, so the shared state is set before the tab's own two values.
        super.load(tab);
        position = tab.getPosition();
        alignment = tab.getAlignment();
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair colorMapOverride) {
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }

    boolean equalsTabData(TabEffectiveData tab) {
        if (tab == null) {
            return false;
        }

        // A null argument gives false rather than an exception; positions go through isEqualDouble
        // while alignments must match exactly.
        return ExceptionLogger.isEqualDouble(position, tab.position) && alignment == tab.alignment;
    }

    @Override
    boolean isEqual(BaseEffectiveData obj) {
        return equalsTabData((TabEffectiveData) obj);
    }

    @Override
    void load(Object source) {
        loadFrom((Tab) source);
    }

    @Override
    void copyFrom(BaseEffectiveData srcData) {
        copyValuesFrom((TabEffectiveData) srcData);
    }
}
