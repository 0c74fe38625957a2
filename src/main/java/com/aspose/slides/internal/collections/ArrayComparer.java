package com.aspose.slides.internal.collections;

import java.lang.reflect.Array;
import java.util.Objects;

/**
 * Compares two arrays element by element, as the record classes do in their equals methods.
 * Two null arrays are equal; a null and a non-null array are not; arrays of different length
 * are not. Elements are compared with equals, so primitive values compare by value (for float
 * and double, NaN equals NaN). Any array type may be passed, primitive or not.
 * The other names below are the same comparison under the names the callers use.
 */
public final class ArrayComparer {
    private ArrayComparer() {
    }

    public static boolean areEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        int length = Array.getLength(first);
        if (length != Array.getLength(second)) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!Objects.equals(Array.get(first, i), Array.get(second, i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean arraysEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean arrayEquals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalArrays(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsArrays(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean elementsEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsElements(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean intElementsEqual(int[] first, int[] second) {
        return areEqual(first, second);
    }

    public static boolean equalsLongs(long[] first, long[] second) {
        return areEqual(first, second);
    }

    public static boolean floatArraysEqual(float[] first, float[] second) {
        return areEqual(first, second);
    }

    public static boolean areFloatsEqual(float[] first, float[] second) {
        return areEqual(first, second);
    }

    public static boolean bytesEqual(byte[] first, byte[] second) {
        return areEqual(first, second);
    }

    public static boolean byteArraysEqual(byte[] first, byte[] second) {
        return areEqual(first, second);
    }

    public static boolean areBytesEqual(byte[] first, byte[] second) {
        return areEqual(first, second);
    }

    public static boolean equalsBytes(byte[] first, byte[] second) {
        return areEqual(first, second);
    }

    public static boolean equalByteArrays(byte[] first, byte[] second) {
        return areEqual(first, second);
    }

    public static boolean shortArraysEqual(short[] first, short[] second) {
        return areEqual(first, second);
    }
}
