package com.aspose.slides.internal.util;

/**
 * Value comparison of objects.
 */
public final class ObjectComparer {
    private ObjectComparer() {
    }

    /**
     * Whether both are null or a.equals(b).
     */
    public static boolean sameValue(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
