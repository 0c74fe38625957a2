package com.aspose.slides.internal.widths;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.interpolation.ValueRange;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;

/**
 * A PDF function (ISO 32000-1, 7.10): maps m input values to n output values. The inputs are
 * clipped to the Domain, the outputs to the Range when there is one. create picks the
 * implementation by FunctionType: 0 sampled, 2 exponential interpolation, 3 stitching.
 */
public abstract class PdfFunction
{
    private final PdfObject fontDict;
    private ValueList domain;
    private ValueList range;

    protected PdfFunction(PdfObject fontDict)
    {
        if (fontDict == null)
            throw new ArgumentException("A function needs its dictionary.");
        this.fontDict = fontDict;
    }

    /**
     * The function for the given dictionary or stream.
     */
    public static PdfFunction create(PdfObject function)
    {
        int type = function.getInt(PdfName.getFunctionType());
        switch (type)
        {
            case 0:
                return new CidFont(function);
            case 2:
                return new ExponentialFunction(function);
            case 3:
                return new WidthsFont(function);
            default:
                throw new NotSupportedException("Function type " + type + " is not supported.");
        }
    }

    /**
     * Evaluates the function at the input values, which are read as numbers.
     */
    public final ValueList apply(ValueList inputs)
    {
        float[] outputs = adjustValues(inputs.toFloatArray());
        ValueList result = new ValueList();
        for (float value : outputs)
            result.add(new NumericValue(value));
        return result;
    }

    /**
     * Evaluates the function at the input values; the given array is left unchanged.
     */
    public final float[] evaluate(float[] inputs)
    {
        return adjustValues(inputs.clone());
    }

    /**
     * Evaluates the function; the array may be changed.
     */
    public abstract float[] adjustValues(float[] values);

    /** The function dictionary. */
    public final PdfObject getFontDict()
    {
        return fontDict;
    }

    /** The object that holds the function's stream data (the function object itself). */
    public final PdfObject getFontFileObject()
    {
        return fontDict;
    }

    private ValueList getDomain()
    {
        if (domain == null)
            domain = (ValueList) fontDict.getRaw(PdfName.getDomain());
        return domain;
    }

    private ValueList getRange()
    {
        if (range == null)
            range = (ValueList) fontDict.getRaw(PdfName.getRange());
        return range;
    }

    /** The number of inputs, half the length of Domain. */
    public final int getRank()
    {
        return getDomain().size() / 2;
    }

    /** The number of outputs, half the length of Range (0 without one). */
    public final int getEntryCount()
    {
        return getRange() == null ? 0 : getRange().size() / 2;
    }

    /** The Domain pair of input i. */
    public final ValueRange getPrimaryEntry(int i)
    {
        return new ValueRange(getDomain(), i);
    }

    /** The Range pair of output i. */
    public final ValueRange getSecondaryEntry(int i)
    {
        return new ValueRange(getRange(), i);
    }

    /**
     * The default Decode array of a sampled function: a copy of the Range.
     */
    protected final ValueList createFallbackMap()
    {
        ValueList copy = new ValueList();
        copy.setFloatArray(getRange().toFloatArray());
        return copy;
    }

    /**
     * Clips each output to its Range pair when the function has a Range; returns the array.
     */
    protected final float[] mapCids(float[] values)
    {
        if (getRange() != null)
        {
            int count = Math.min(values.length, getEntryCount());
            for (int i = 0; i < count; i++)
            {
                ValueRange pair = getSecondaryEntry(i);
                values[i] = clamp(values[i], pair.getLower(), pair.getUpper());
            }
        }
        return values;
    }

    public static float clamp(float value, float min, float max)
    {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Maps x linearly from [xMin, xMax] to [yMin, yMax]; an empty source interval gives yMin.
     */
    public static float remap(float x, float xMin, float xMax, float yMin, float yMax)
    {
        if (xMax == xMin)
            return yMin;
        return yMin + (x - xMin) * (yMax - yMin) / (xMax - xMin);
    }
}
