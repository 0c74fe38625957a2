/*
 * Static helpers for 2D affine matrices in the six-value order a, b, c, d, e, f from
 * Matrix.toArray, where a point maps to (a*x + c*y + e, b*x + d*y + f).
 */
package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class MatrixHelper
{

    /**
     * Reads six numbers, such as the operands of cm, into a matrix. A non-list, a list shorter
     * than six, or a non-numeric value among the first six yields new Matrix(), and items after
     * the sixth are ignored. Example: [2 0 0 2 10 20] gives Matrix(2, 0, 0, 2, 10, 20).
     */
    public static Matrix getRectangleFromPath(PdfObject value)
    {
        if (TypeCasts.isInstance2(value, ValueList.class) == false)
        {
            return new Matrix();
        }

        ValueList operand = (ValueList) value;

        if ((operand.size()) < 6)
        {
            return new Matrix();
        }

        for (int i = 0; i < 6; i++)
        {
            if (TypeCasts.isInstance2(operand.get(i), NumericValue.class) == false)
            {
                return new Matrix();
            }
        }

        return new Matrix(((NumericValue) operand.get(0)).getFloatValue(), ((NumericValue) operand.get(1)).getFloatValue(), ((NumericValue) operand.get(2)).getFloatValue(), ((NumericValue) operand.get(3)).getFloatValue(), ((NumericValue) operand.get(4)).getFloatValue(), ((NumericValue) operand.get(5)).getFloatValue());
    }

    /**
     * Maps (x, y) to (x, value - y); with value 792, the point (0, 0) becomes (0, 792).
     */
    public static Matrix createScaleMatrix(float value)
    {
        return new Matrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, value);
    }

    /**
     * Treats the six values as three rows of two, so i runs 0 to 2 and j runs 0 to 1; i = 2, j = 1
     * gives element 5, the f translation.
     */
    public static float getMatrixElement(Matrix matrix, int i, int j)
    {
        return matrix.toArray()[i * 2+ j];
    }

    /**
     * With no rotation or skew (b and c within 0.000001 of zero) it returns a with its sign kept;
     * otherwise it returns the length of (a, b). Example: a = 0, b = 1, c = -1 gives 1.
     */
    public static float getScaleX(Matrix matrix)
    {
        float[] elements = matrix.toArray();
        float res = elements[0];
        float sy = SystemMath.abs(elements[1]);
        float y = SystemMath.abs(elements[2]);
        if (sy > 0.000001 || y > 0.000001)
        {
            res = (float) SystemMath.sqrt(elements[0] * elements[0] + elements[1] * elements[1]);
        }
        return res;
    }

    /**
     * Uses the same test as getScaleX but returns d, or else the length of (c, d).
     */
    public static float getScaleY(Matrix matrix)
    {
        float[] elements = matrix.toArray();
        float res = elements[3];
        float sy = SystemMath.abs(elements[1]);
        float y = SystemMath.abs(elements[2]);
        if (sy > 0.000001 || y > 0.000001)
        {
            res = (float) SystemMath.sqrt(elements[2] * elements[2] + elements[3] * elements[3]);
        }
        return res;
    }


    /**
     * Example: the matrix (2, 0, 0, 3, 5, 7) maps (1, 1) to (7, 10).
     */
    public static PointD transformPoint(float x, float y, Matrix matrix)
    {
        PointD res = new PointD();
        res.setX(matrix.toArray()[0] * x + matrix.toArray()[2] * y + matrix.toArray()[4]);
        res.setY(matrix.toArray()[1] * x + matrix.toArray()[3] * y + matrix.toArray()[5]);
        return res;

    }

}
