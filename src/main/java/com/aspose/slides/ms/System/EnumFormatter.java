/*
 * Formats and compares enum values given as a Class plus a long value, choosing the text by a
 * one-letter format code. The remaining methods forward integer conversions, hashes and name
 * lookups to helper classes.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public final class EnumFormatter {
    public static String formatEnum(Class<?> enumType, long value) {
        return EnumBase.toString(enumType, value);
    }

    public static String formatEnumWithFormat(Class<?> enumType, long value, String format) {
        // A null or empty format is treated as "G", so the constant lookup is the default.
        if (format == null || format.length() == 0) {
            format = "G";
        }

        // Each code is matched through StringHelper.compare in the same mode. "G" and "F" both go
        // through formatEnum, "D" gives the plain decimal value, and "X" formats the value with
        // the code itself. Any other string raises FormatException.
        if (StringHelper.compare(format, "G", (short) 5) == 0) {
            return formatEnum(enumType, value);
        } else if (StringHelper.compare(format, "D", (short) 5) == 0) {
            return LongHelper.format(value);
        } else if (StringHelper.compare(format, "X", (short) 5) == 0) {
            return LongHelper.format(value, format);
        } else if (StringHelper.compare(format, "F", (short) 5) == 0) {
            return formatEnum(enumType, value);
        } else {
            throw new FormatException("Invalid Enum Format Specification");
        }
    }

    public static int toInt(byte value) {
        return SByteHelper.xorShift8(value);
    }

    public static int toUnsignedIntValue(byte value) {
        return ByteUtils.toUnsignedInt(value);
    }

    public static int intValue(int value) {
        return Int32Helper.identity(value);
    }

    /**
     * True only when both types are non-null and equal, TypeCasts reports the type as an enum, and
     * the values match, so values of different enum types never compare equal even with the same
     * number.
     */
    public static boolean equalEnums(Class<?> leftType, long leftValue, Class<?> rightType, long rightValue) {
        return leftType != null && rightType != null && leftType.equals(rightType) && TypeCasts.getTypeInfo(leftType).isEnum() && leftValue == rightValue;
    }

    public static String toStringFormat(int value, String format) {
        return Int32Helper.toStringFormat(value, format);
    }

    /** The hash of an int-valued enum: the value itself. */
    public static int getHashCode(int value) {
        return value;
    }

    /** The name of the enum constant with the value, or the number when there is none. */
    public static String findFor(Class<?> enumType, long value) {
        return formatEnum(enumType, value);
    }

    /** The name of the constant with the value, or null when the enum has none. */
    public static String getName(Class<?> enumType, long value) {
        return EnumBase.getName(enumType, value);
    }
}
