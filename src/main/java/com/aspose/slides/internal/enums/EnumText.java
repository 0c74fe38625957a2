package com.aspose.slides.internal.enums;

import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.ReflectType;

/**
 * The text of enum values.
 */
public final class EnumText {
    private EnumText() {
    }

    /**
     * The name of the value in the enum type, as Enum.ToString gives it: the constant's name, the
     * names of the flags that make up a flags value, or the number when no name fits.
     */
    public static String formatEnum(ReflectType enumType, long value) {
        return EnumBase.toString(enumType.getJavaClass(), value);
    }
}
