/*
 * Holds a 5 x 5 float matrix as 25 scalar fields, one per cell, rather than as an array. A new
 * matrix is either the identity or a cell-by-cell copy of a caller's 5 x 5 array. After that,
 * setElement writes a single cell chosen by row and column, and the getters read back columns 0 to
 * 3 of every row.
 */
package com.aspose.slides.internal.imaging3;

/**
* Defines a 5 x 5 matrix.
**/

public final class ColorMatrix {
    /**
     * Each field is named m followed by its row digit and then its column digit, so setElement(r,
     * c, v) writes m{r}{c} and getM21 reads row 2, column 1.
     */
    private float m00, m01, m02, m03, m04;
    private float m10, m11, m12, m13, m14;
    private float m20, m21, m22, m23, m24;
    private float m30, m31, m32, m33, m34;
    private float m40, m41, m42, m43, m44;

    /**
     * Builds the identity: 1 in the five diagonal cells m00, m11, m22, m33 and m44 and 0 in the
     * other twenty, so a 5-element vector multiplied by this matrix comes back unchanged.
     */
    public ColorMatrix() {
        m00 = 1;
        m01 = 0;
        m02 = 0;
        m03 = 0;
        m04 = 0;
        m10 = 0;
        m11 = 1;
        m12 = 0;
        m13 = 0;
        m14 = 0;
        m20 = 0;
        m21 = 0;
        m22 = 1;
        m23 = 0;
        m24 = 0;
        m30 = 0;
        m31 = 0;
        m32 = 0;
        m33 = 1;
        m34 = 0;
        m40 = 0;
        m41 = 0;
        m42 = 0;
        m43 = 0;
        m44 = 1;
    }

    /**
     * Copies the 25 values one by one, so the array itself is not kept and later edits to it leave
     * the matrix alone. The array needs at least five rows of at least five values each: fewer
     * rows or a short row raise ArrayIndexOutOfBoundsException, a null array or null row raises
     * NullPointerException, and extra rows or columns are ignored.
     */
    public ColorMatrix(float[][] newColorMatrix) {
        m00 = newColorMatrix[0][0];
        m01 = newColorMatrix[0][1];
        m02 = newColorMatrix[0][2];
        m03 = newColorMatrix[0][3];
        m04 = newColorMatrix[0][4];
        m10 = newColorMatrix[1][0];
        m11 = newColorMatrix[1][1];
        m12 = newColorMatrix[1][2];
        m13 = newColorMatrix[1][3];
        m14 = newColorMatrix[1][4];
        m20 = newColorMatrix[2][0];
        m21 = newColorMatrix[2][1];
        m22 = newColorMatrix[2][2];
        m23 = newColorMatrix[2][3];
        m24 = newColorMatrix[2][4];
        m30 = newColorMatrix[3][0];
        m31 = newColorMatrix[3][1];
        m32 = newColorMatrix[3][2];
        m33 = newColorMatrix[3][3];
        m34 = newColorMatrix[3][4];
        m40 = newColorMatrix[4][0];
        m41 = newColorMatrix[4][1];
        m42 = newColorMatrix[4][2];
        m43 = newColorMatrix[4][3];
        m44 = newColorMatrix[4][4];
    }

    /**
     * The outer switch picks the row and the inner one picks the column; a matched pair writes one
     * field and returns at once. An unmatched column drops out of the inner switch to that row's
     * break, and an unmatched row skips the outer switch, so both reach the throw below. Example:
     * setElement(2, 5, 1f) matches row 2, finds no column 5, breaks and throws; setElement(-1, 0,
     * 1f) throws the same way.
     */
    public void setElement(int rowNumber, int columnNumber, float value) {
        switch (rowNumber) {
            case 0:
                switch (columnNumber) {
                    case 0:
                        m00 = value;
                        return;
                    case 1:
                        m01 = value;
                        return;
                    case 2:
                        m02 = value;
                        return;
                    case 3:
                        m03 = value;
                        return;
                    case 4:
                        m04 = value;
                        return;
                }
                break;
            case 1:
                switch (columnNumber) {
                    case 0:
                        m10 = value;
                        return;
                    case 1:
                        m11 = value;
                        return;
                    case 2:
                        m12 = value;
                        return;
                    case 3:
                        m13 = value;
                        return;
                    case 4:
                        m14 = value;
                        return;
                }
                break;
            case 2:
                switch (columnNumber) {
                    case 0:
                        m20 = value;
                        return;
                    case 1:
                        m21 = value;
                        return;
                    case 2:
                        m22 = value;
                        return;
                    case 3:
                        m23 = value;
                        return;
                    case 4:
                        m24 = value;
                        return;
                }
                break;
            case 3:
                switch (columnNumber) {
                    case 0:
                        m30 = value;
                        return;
                    case 1:
                        m31 = value;
                        return;
                    case 2:
                        m32 = value;
                        return;
                    case 3:
                        m33 = value;
                        return;
                    case 4:
                        m34 = value;
                        return;
                }
                break;
            case 4:
                switch (columnNumber) {
                    case 0:
                        m40 = value;
                        return;
                    case 1:
                        m41 = value;
                        return;
                    case 2:
                        m42 = value;
                        return;
                    case 3:
                        m43 = value;
                        return;
                    case 4:
                        m44 = value;
                        return;
                }
                break;
        }
        // No field has been written when this is reached, so a rejected index leaves the matrix
        // exactly as it was.
        throw new IndexOutOfBoundsException("Index was outside the bounds of the array");
    }

    /**
     * Getters cover columns 0 to 3 of rows 0 to 4; column 4 has none.
     */
    public float getM00() {
        return m00;
    }

    public float getM01() {
        return m01;
    }

    public float getM02() {
        return m02;
    }

    public float getM03() {
        return m03;
    }

    public float getM10() {
        return m10;
    }

    public float getM11() {
        return m11;
    }

    public float getM12() {
        return m12;
    }

    public float getM13() {
        return m13;
    }

    public float getM20() {
        return m20;
    }

    public float getM21() {
        return m21;
    }

    public float getM22() {
        return m22;
    }

    public float getM23() {
        return m23;
    }

    public float getM30() {
        return m30;
    }

    public float getM31() {
        return m31;
    }

    public float getM32() {
        return m32;
    }

    public float getM33() {
        return m33;
    }

    public float getM40() {
        return m40;
    }

    public float getM41() {
        return m41;
    }

    public float getM42() {
        return m42;
    }

    public float getM43() {
        return m43;
    }
}
