/*
 * Wraps a caller-supplied two-dimensional string array by reference and exposes whole rows, single
 * cells and single characters. Every cell read passes through OdpGuideEvaluator.stripQuestionMark
 * first.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class CoordinateTable
{
    private final String[][] coordinates;
    
    public CoordinateTable(String[][] coordinates)
    {
        if (coordinates == null)
        {
            throw new ArgumentNullException("coordinates");
        }

        this.coordinates = coordinates;
    }

    public final String[] getRow(int index)
    {
        return coordinates[index];
    }

    public final void setRow(int index, String[] value)
    {
        // Replaces the row inside the shared array, so the caller's array sees the change as well.
        coordinates[index] = value;
    }

    public final String getValue(int row, int column)
    {
        return OdpGuideEvaluator.stripQuestionMark(coordinates[row][column]);
    }

    public final char getChar(int row, int column, int index) 
    {
        return getValue(row, column).charAt(index);
    }
}
