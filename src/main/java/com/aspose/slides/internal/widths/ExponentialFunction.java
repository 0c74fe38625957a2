/*
 * Evaluates a one-input function read from its dictionary: it clips the first input to the first
 * Domain pair through the inherited accessors, raises it to N, blends each C0 entry toward C1,
 * then applies the inherited Range clipping.
 */
package com.aspose.slides.internal.widths;

import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;

/**
 * A type 2 PDF function: y_j = C0_j + x^N * (C1_j - C0_j) for its single input x, clipped to
 * the Domain. C0 defaults to [0] and C1 to [1].
 */
public class ExponentialFunction extends PdfFunction
{
    public ExponentialFunction(PdfObject function)
    {
        super(function);
    }

    @Override
    public float[] adjustValues(float[] values)
    {
        float[] c0 = coefficients(PdfName.getC0(), 0f);
        float[] c1 = coefficients(PdfName.getC1(), 1f);
        float exponent = ((NumericValue) getFontDict().getRaw(PdfName.getN())).getFloatValue();
        float x = clamp(values[0], getPrimaryEntry(0).getLower(), getPrimaryEntry(0).getUpper());
        double power = Math.pow(x, exponent);
        // The number of outputs is the shorter of C0 and C1. With both absent there is one output:
        // x = 0.5 and N = 2 give power 0.25, so the result is [0 + 0.25 * (1 - 0)] = [0.25].
        int count = Math.min(c0.length, c1.length);
        float[] result = new float[count];
        for (int j = 0; j < count; j++)
            result[j] = (float) (c0[j] + power * (c1[j] - c0[j]));
        return mapCids(result);
    }

    private float[] coefficients(PdfName key, float fallback)
    {
        ValueList list = (ValueList) getFontDict().getRaw(key);
        // A missing key gives the one-element fallback array.
        return list == null ? new float[] { fallback } : list.toFloatArray();
    }
}
