package com.aspose.slides.internal.quantutil;

/**
 * Operations on arrays of arrays.
 */
public final class JaggedArrays {
    private JaggedArrays() {
    }

    /**
     * Sets every element of every row to the value; null rows are skipped.
     */
    public static void fill(int[][] rows, int value) {
        for (int[] row : rows) {
            if (row != null) {
                java.util.Arrays.fill(row, value);
            }
        }
    }
}
