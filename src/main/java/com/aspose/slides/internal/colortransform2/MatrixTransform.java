/*
 * Applies a 3x3 matrix, with an optional added offset vector, to the first three channels in
 * place, clamping both the inputs and the results with clampUnit.
 */
package com.aspose.slides.internal.colortransform2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.colortransform.ColorMath;

public class MatrixTransform
{
    private float[] matrix;

    public MatrixTransform(float[] m)
    {
        // Nine elements are the row-major matrix; twelve add three offsets in elements 9 to 11.
        if (m.length != 12 && m.length != 9)
            throw new ArgumentException("Matrix can have 12 or 9 elements only");

        // Stored without copying, so later changes to m alter the transform.
        matrix = m;
    }

    public final void apply(float[] channels)
    {
        float r = ColorMath.clampUnit(channels[0]);
        float g = ColorMath.clampUnit(channels[1]);
        float b = ColorMath.clampUnit(channels[2]);


        float t0 = (matrix[0] * r) + (matrix[1] * g) + (matrix[2] * b);
        float t1 = (matrix[3] * r) + (matrix[4] * g) + (matrix[5] * b);
        float t2 = (matrix[6] * r) + (matrix[7] * g) + (matrix[8] * b);

        if (matrix.length == 12)
        {
            t0 += matrix[9];
            t1 += matrix[10];
            t2 += matrix[11];
        }

        channels[0] = ColorMath.clampUnit(t0);
        channels[1] = ColorMath.clampUnit(t1);
        channels[2] = ColorMath.clampUnit(t2);
    }
}
