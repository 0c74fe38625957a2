package com.aspose.slides;

/**
 * A length of an ink brush or trace as given in the file: the number and its unit of measure
 * (one of the units LengthUnits converts, such as "cm" or "in").
 */
final class PointValue {
    private final double value;
    private final String units;

    PointValue(double value, String units) {
        this.value = value;
        this.units = units;
    }

    final double getValue() {
        return value;
    }

    final String getUnits() {
        return units;
    }
}
