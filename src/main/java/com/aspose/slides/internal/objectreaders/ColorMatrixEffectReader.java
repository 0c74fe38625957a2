/*
 * Reads the 25 values of a ColorMatrixEffect into an int[5][5] and wraps them in IntMatrixData.
 */
package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.IntMatrixData;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ ColorMatrixEffect: a 5x5 matrix of 32-bit values, row by row.
 */
public class ColorMatrixEffectReader {
    /**
     * Bounds both loops, so 5 × 5 × 4 = 100 bytes are read.
     */
    private static final int ORDER = 5;

    public Object read(BinaryReader reader) {
        int[][] matrix = new int[ORDER][ORDER];
        for (int row = 0; row < ORDER; row++) {
            for (int column = 0; column < ORDER; column++) {
                // Row-major: stream value k lands at [k / 5][k % 5]; for example, the seventh
                // value (k = 6) goes to [1][1].
                matrix[row][column] = reader.readInt32();
            }
        }
        IntMatrixData effect = new IntMatrixData();
        effect.setData(matrix);
        return effect;
    }
}
