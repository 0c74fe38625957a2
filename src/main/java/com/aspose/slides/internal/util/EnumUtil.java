package com.aspose.slides.internal.util;

import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.ReflectType;

/**
 * Names and values of the enums whose values fit an int.
 */
public final class EnumUtil {
    private EnumUtil() {
    }

    /**
     * The name of the value in the enum type, as EnumBase.getName.
     */
    public static String getName(ReflectType enumType, Object value) {
        return EnumBase.getName(enumType, value);
    }

    /**
     * The value of a name (or of comma-separated flag names) in the enum type, as EnumBase.parse.
     */
    public static int parse(ReflectType enumType, String value) {
        return (int) EnumBase.parse(enumType, value);
    }
}
