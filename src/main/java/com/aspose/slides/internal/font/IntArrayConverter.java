/*
 * Narrows each int to a byte, reusing a supplied array when one is given.
 */
package com.aspose.slides.internal.font;

public final class IntArrayConverter {

    public static byte[] convertToBytes(int[] ints, byte[] result) {
        if (ints == null) return null;
        if (ints.length == 0) return new byte[0];

        result = result == null ? new byte[ints.length] : result;
        for (int i = 0; i < ints.length; i++) {
            // The cast keeps the low 8 bits, so 300 becomes 44; a supplied result must be at least
            // ints.length long.
            result[i] = (byte) ints[i];
        }
        return result;
    }
}
