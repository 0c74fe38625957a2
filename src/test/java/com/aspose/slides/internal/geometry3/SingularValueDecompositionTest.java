/*
 * Checks that SingularValueDecomposition returns singular values largest first for square, wide
 * and tall matrices.
 */
package com.aspose.slides.internal.geometry3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class SingularValueDecompositionTest {
    @Test
    void singularValuesLargestFirst() {
        // For [[3,0],[4,5]], A^T A has trace 50 and determinant 225, so its eigenvalues are 45 and
        // 5. The wide case adds a zero column, which leaves them unchanged.
        double[] expected = { Math.sqrt(45), Math.sqrt(5) };
        Matrix square = new Matrix(new double[][] { { 3, 0 }, { 4, 5 } });
        assertArrayEquals(expected, new SingularValueDecomposition(square).getSingularValues(), 1e-12);
        Matrix wide = new Matrix(new double[][] { { 3, 0, 0 }, { 4, 5, 0 } });
        assertArrayEquals(expected, new SingularValueDecomposition(wide).getSingularValues(), 1e-12);
        // The tall diagonal matrix has singular values 1 and 2, expected in the order 2, 1.
        Matrix tall = new Matrix(new double[][] { { 1, 0 }, { 0, 2 }, { 0, 0 } });
        assertArrayEquals(new double[] { 2, 1 }, new SingularValueDecomposition(tall).getSingularValues(), 1e-12);
    }
}
