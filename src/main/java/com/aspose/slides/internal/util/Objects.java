package com.aspose.slides.internal.util;

/**
 * equals and hashCode that accept null.
 */
public final class Objects {
    private Objects() {
    }

    /**
     * The hash code of the object, 0 for null.
     */
    public static int hashCodeOf(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    /**
     * Whether both are null or a.equals(b).
     */
    public static boolean equalsOf(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
