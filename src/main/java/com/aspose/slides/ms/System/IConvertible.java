package com.aspose.slides.ms.System;

/**
 * A value that converts itself to the base types, using the culture of a format provider.
 */
public interface IConvertible {
    boolean toBoolean(FormatProvider provider);

    byte toByte(FormatProvider provider);

    char toChar(FormatProvider provider);

    DateTime toDateTime(FormatProvider provider);

    Decimal toDecimal(FormatProvider provider);

    double toDouble(FormatProvider provider);

    short toInt16(FormatProvider provider);

    int toInt32(FormatProvider provider);

    long toInt64(FormatProvider provider);

    byte toSByte(FormatProvider provider);

    float toSingle(FormatProvider provider);

    int toUInt16(FormatProvider provider);

    int toUInt32(FormatProvider provider);

    long toUInt64(FormatProvider provider);

    long toInt64Value(FormatProvider provider);

    String toString3(FormatProvider provider);

    /**
     * The value as a string in the culture of the provider.
     */
    default String toString(FormatProvider provider) {
        return toString3(provider);
    }
}
