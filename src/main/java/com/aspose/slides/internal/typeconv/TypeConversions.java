package com.aspose.slides.internal.typeconv;

/**
 * Element type rules used when copying into or storing into arrays.
 */
public final class TypeConversions {
    private TypeConversions() {
    }

    /**
     * The primitive type that a wrapper class boxes (int.class for Integer.class, and so on);
     * null for any other type, primitives included.
     */
    public static Class<?> getUnboxedType(Class<?> type) {
        if (type == Integer.class) return int.class;
        if (type == Long.class) return long.class;
        if (type == Short.class) return short.class;
        if (type == Byte.class) return byte.class;
        if (type == Character.class) return char.class;
        if (type == Boolean.class) return boolean.class;
        if (type == Float.class) return float.class;
        if (type == Double.class) return double.class;
        return null;
    }

    /**
     * Whether a value of valueType can be stored as type without loss: the same primitive type
     * (boxed or not) or a widening primitive conversion, e.g. Integer to long or float to double.
     * Types that are neither primitive nor boxed give false.
     */
    public static boolean canWiden(Class<?> valueType, Class<?> type) {
        Class<?> from = toPrimitive(valueType);
        Class<?> to = toPrimitive(type);
        if (from == null || to == null) return false;
        if (from == to) return true;
        if (from == boolean.class || to == boolean.class) return false;
        int fromRank = rank(from);
        int toRank = rank(to);
        if (from == char.class) return to == int.class || to == long.class || to == float.class || to == double.class;
        if (to == char.class) return false;
        return fromRank < toRank;
    }

    /**
     * Whether an array of sourceType elements can be block copied into one of destType elements:
     * the same primitive type, or reference types where every source element is assignable to
     * the destination type.
     */
    public static boolean canCopyDirectly(Class<?> sourceType, Class<?> destType) {
        if (sourceType == null || destType == null) return false;
        if (sourceType.isPrimitive() || destType.isPrimitive()) return sourceType == destType;
        return destType.isAssignableFrom(sourceType);
    }

    private static Class<?> toPrimitive(Class<?> type) {
        if (type == null) return null;
        if (type.isPrimitive()) return type;
        return getUnboxedType(type);
    }

    // Order of the numeric widening chain byte < short < int < long < float < double
    private static int rank(Class<?> type) {
        if (type == byte.class) return 0;
        if (type == short.class) return 1;
        if (type == int.class) return 2;
        if (type == long.class) return 3;
        if (type == float.class) return 4;
        return 5;
    }
}
