package com.aspose.slides.internal.units;

import com.aspose.slides.ms.System.FloatHelper;

/**
 * A number with its unit code, as read from a style value; ShapeEventCollector.convertUnitToPoints
 * turns the pair into points (for example unit 1 is a percentage and unit 5 centimetres).
 */
public final class UnitValue {
    /**
     * The CSS suffix of each unit code: 0 a plain number, 1 %, 2 em, 3 ex, 4 pt, 5 cm, 6 mm, 7 in,
     * 8 px and 9 pc.
     */
    private static final String[] UNIT_SUFFIXES = {"", "%", "em", "ex", "pt", "cm", "mm", "in", "px", "pc"};

    private final float value;
    private final int unit;

    public UnitValue(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * The value as a CSS length, the number in invariant format followed by the unit suffix, for
     * example "7.5pt" or "50%"; a unit code outside 0 to 9 gives the number alone.
     */
    @Override
    public String toString() {
        String suffix = unit >= 0 && unit < UNIT_SUFFIXES.length ? UNIT_SUFFIXES[unit] : "";
        return FloatHelper.toString(value) + suffix;
    }
}
