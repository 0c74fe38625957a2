package com.aspose.slides.ms.System;

/**
 * Array helpers under the short names that their callers use.
 */
public final class for_ {
    private for_() {
    }

    /** A new array of the element type and length, wrapped. */
    public static SystemArray2 do__53(ReflectType elementType, int length) {
        return SystemArray2.createInstance(elementType, length);
    }

    /** The Java array that a wrapper holds. */
    public static Object do__9(SystemArray2 array) {
        return SystemArray2.unbox(array);
    }
}
