/*
 * Builds new Matrix objects from existing ones: a copy of all six elements, read either through
 * the named getters or from toArray, and a copy with the translation removed.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.Matrix;

public class MatrixConverter
{
    public static Matrix toFloatMatrix(Matrix source)
    {
        return new Matrix(source.getM11(), source.getM12(),
            source.getM21(), source.getM22(),
            source.getOffsetX(), source.getOffsetY());
    }

    public static Matrix toMatrix(Matrix source)
    {
        float[] elements = source.toArray();
        // The first six entries of toArray are passed to the constructor in array order.
        return new Matrix(elements[0], elements[1],
            elements[2], elements[3],
            elements[4], elements[5]);
    }

    /**
     * The same matrix without its translation: M11, M12, M21 and M22 are kept and both offsets are
     * 0.
     */
    public static Matrix extractLinearPart(Matrix source)
    {
        return new Matrix(source.getM11(), source.getM12(),
            source.getM21(), source.getM22(), 0, 0);
    }
}
