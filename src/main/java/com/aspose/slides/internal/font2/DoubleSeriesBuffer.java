/*
 * Splits a flat stream of doubles into two jagged arrays, with add driven by its own state. The
 * first value sizes the first series, and later values fill its rows until each row is closed. The
 * next value then sizes the second series, which is filled the same way. Values that arrive after
 * both series are complete are ignored.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class DoubleSeriesBuffer {
    private double[][] firstRows;
    private double[][] secondRows;
    private int firstRemaining;
    private int secondRemaining;
    /**
     * Next slot in the row being filled. It is shared by both series and reset to zero whenever a
     * row closes.
     */
    private int column;
    private boolean pending = false;

    public DoubleSeriesBuffer() {
    }

    public final double[][] getSecondRows() {
        return secondRows;
    }

    public final double[][] getFirstRows() {
        return firstRows;
    }

    public final void reset() {
        pending = false;
    }

    // The first value of each series gives its row count; a negative value closes the current row.
    public final void add(double value) {
        double sample = value;
        if (firstRows == null) {
            firstRemaining = TypeCasts.toInt32((sample), 14);
            firstRows = new double[firstRemaining][];
        } else if (firstRemaining > 0) {
            int firstIndex = firstRows.length - firstRemaining;
            // Stores the absolute value, so the closing negative number stays in its row. Adding
            // 2, 1, -3, -4 yields the rows {1, 3} and {4}.
            firstRows[firstIndex] = appendValue(firstRows[firstIndex], column++, com.aspose.slides.ms.System.SystemMath.abs(sample));
            if (sample < 0) {
                firstRemaining--;
                column = 0;
            }
        } else if (secondRows == null) {
            // A count of zero leaves an empty array for that series. After the first series this
            // moves straight on to sizing the second; after the second, all further values are
            // dropped.
            secondRemaining = TypeCasts.toInt32((sample), 14);
            secondRows = new double[secondRemaining][];
        } else if (secondRemaining > 0) {
            int secondIndex = secondRows.length - secondRemaining;
            secondRows[secondIndex] = appendValue(secondRows[secondIndex], column++, com.aspose.slides.ms.System.SystemMath.abs(sample));
            if (sample < 0) {
                secondRemaining--;
                column = 0;
            }
        }
    }

    private static double[] appendValue(double[] row, int index, double value) {
        // Grows the row by one slot per value, copying the old contents, so index always equals
        // the row's current length.
        double[] result = row == null ? new double[index + 1] : java.util.Arrays.copyOf(row, index + 1);
        result[index] = value;
        return result;
    }
}
