package com.aspose.slides.internal.units;

/**
 * A number with its unit code, as read from a style value; ShapeEventCollector.convertUnitToPoints
 * turns the pair into points (for example unit 1 is a percentage and unit 5 centimetres).
 */
public final class UnitValue {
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
}
