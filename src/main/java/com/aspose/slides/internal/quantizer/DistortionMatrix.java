package com.aspose.slides.internal.quantizer;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encodererrors.EncoderException;
import com.aspose.slides.internal.quantutil.QuantIndex;

/** 
 Class to store all values of the distortions matrix.
 New values are added to this structure when DistortionMatrix is being filled
 with distortion value per pixel per quantization table value.
*/
class DistortionMatrix
{
	/**
	 * Rows are pixels and columns are quantization values mapped through QuantIndex.
	 */
	private final int rowCount;
	private final int colCount;

	/** 
	 Ranged set of non-integer values
	*/
	private double[][] ivValues;

	/** 
	 Ranged set of non-integer values
	*/
	public final double[][] getValues()
	{
		return ivValues;
	}
	private void setValues(double[][] value)
	{
		ivValues = value;
	}

	public DistortionMatrix(int bytesPerPixel, int quantRange)
	{
		setValues(new double[bytesPerPixel][]);
		for (int i = 0; i < bytesPerPixel; i++)
		{
			getValues()[i] = new double[quantRange];
		}

		rowCount = bytesPerPixel;
		colCount = quantRange;
	}

	/** 
	 Fills matrix with value by indexes
	 
	 @param passThrough Divisor applied to the value
	*/

	public final void setValue(int pixelIndex, int quant, double value, int passThrough)
	{
		if (pixelIndex > rowCount)
		{
			throw new IndexOutOfRangeException("Pixel number exceeds block size");
		}
		if (quant > colCount)
		{
			throw new IndexOutOfRangeException("Quantization value exceeds configured maximum");
		}

		// Double division by passThrough, so a divisor of 0 stores Infinity or NaN rather than
		// throwing.
		getValues()[pixelIndex][QuantIndex.valueToIndex(quant)] = value / passThrough;
	}

	/** 
	 Calculates the weighted squared distortion of a bucket for the quantization value
	*/
	public final double computeDistortion(double tolerance, int bucketNumber, int amount, int quant)
	{
		// Integer division snaps the bucket to a multiple of quant. For example, tolerance 2.75,
		// bucket 5 and quant 2 give 5/4=1, so v=2.75-2=0.75. With amount 3 the result is 1.6875. A
		// quant of 0 throws ArithmeticException.
		double v = tolerance - quant * (bucketNumber / (quant << 1));
		return amount * v * v;
	}

    /** 
     Returns distortion value from matrix by pair of nested bits precision and pixel index
     
     @param bits Array of precision values
     
     @return Array of distortion values
    */

    public final double[] lookupValues(int[] bits)
    {
        double[] res = new double[bits.length];

        for (int i = 0; i < bits.length; i++)
        {
            int col = QuantIndex.valueToIndex(bits[i]);
            // Entries outside the matrix stay 0.
            if (i < rowCount && col < colCount)
            {
                res[i] = getValues()[i][col];
            }
        }

        return res;
    }

    /**
     Start from particular scale and go down to 1
     @return Array of integer distortion values
    */
    public final int[][] discretize()
    {
        int[][] res = new int[rowCount][];
        for (int i = 0; i < rowCount; i++)
        {
            res[i] = new int[colCount];
        }

        // Tries scales 5000, 4000, 3000, 2000 and 1000, then 0 (treated as 1). The first scale
        // with no negative converted value wins. If none works, throws.
        for (int s = 5000; s >= 0; s -= 1000)
        {
            if (tryDiscretize(res, s))
            {
                return res;
            }
        }

        throw new EncoderException("Distortions discretization error");
    }

    /**
     Try to convert double distortion to integer with specified scale.
     @return False if a converted value does not fit
    */
    private boolean tryDiscretize(int[][] res, int scale)
    {
        if (scale == 0)
        {
            scale++;
        }

        for (int i = 0; i < rowCount; i++)
        {
            for (int j = 0; j < colCount; j++)
            {
                // A failed attempt can leave res partly written. A successful one overwrites every
                // cell.
                int val = TypeCasts.toInt32(getValues()[i][j] * scale, 14);
                if (val < 0)
                {
                    return false;
                }

                res[i][j] = val;
            }
        }

        return true;
    }
}
