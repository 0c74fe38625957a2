/*
 * Helpers for byte and int arrays: equality over whole arrays or a prefix, binary search over a
 * sorted slice of an int array, and a forward search for a byte pattern; SortedIntMap uses
 * binarySearch both to find keys and to find insertion points.
 */
package com.aspose.slides.internal.binary;

public class ArrayUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static boolean bytesEqual(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if ((a[i] & 255) != (b[i] & 255)) {
                return false;
            }
        }
        return true;
    }

    public static boolean intsEqual(int[] a, int[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Expects arr[offset..offset+length) sorted ascending. Returns the matching index, or the
     * bitwise complement of the insertion point, which is always negative. For {2,5,9} and 6, lo
     * ends at 2 and the result is ~2 = -3.
     */
    public static int binarySearch(int[] arr, int offset, int length, int value) {
        int lo = offset;
        int hi = offset + length - 1;
        while (lo <= hi) {
            int i = (lo + hi) >> 1;
            int midVal = arr[i];
            if (midVal == value) {
                return i;
            }
            if (midVal < value) {
                lo = i + 1;
            } else {
                hi = i - 1;
            }
        }
        return ~lo;
    }

    /**
     * Reads the first count elements of both arrays with no length check, so count must not exceed
     * either length.
     */
    public static boolean bytesEqualPrefix(byte[] a, byte[] b, int count) {
        for (int i = 0; i < count; i++) {
            if ((a[i] & 255) != (b[i] & 255)) {
                return false;
            }
        }
        return true;
    }

    public static int indexOfBytes(byte [] s, int s_offset, int s_length, byte [] p) {
        int max = s_offset + s_length;
        if (s.length < max) {
            max = s.length;
        }
        // The scan end is clamped to s.length and stops where p would run past it, and an empty p
        // matches at s_offset. For s={1,2,3,2,3}, offset 0, length 5 and p={2,3}, the result is 1.
        for (int i = s_offset, end = max - p.length; i <= end; i++) {
            int j = 0;
            for (; j < p.length; j++) {
                if (s[i + j] != p[j]) {
                    break;
                }
            }
            if (j == p.length) {
                return i;
            }
        }
        return -1;
    }
}
