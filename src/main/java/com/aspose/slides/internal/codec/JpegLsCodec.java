package com.aspose.slides.internal.codec;

import com.aspose.slides.ms.System.SystemMath;

public class JpegLsCodec extends CodecParams
{

	/**
	 * Initializes a new instance of the JpegLsCodec class.
	 *
	 * @param max_val Maximum value of a sample.
	 * @param near_lossless Allowed sample error.
	 */
	public JpegLsCodec(int max_val, int near_lossless)
	{
		this(max_val, near_lossless, 64);
	}
	/**
	 * Initializes a new instance of the JpegLsCodec class.
	 *
	 * @param max_val max value of a sample.
	 * @param near_lossless Allowed sample error.
	 * @param reset number of samples between each reset.
	 */
	public JpegLsCodec(int max_val, int near_lossless, int reset)
	{
		setWidthBits(max_val);
		setHeightBits((max_val + 2 * near_lossless) / (2 * near_lossless + 1) + 1);
		setLevelA(near_lossless);
		setLevelB(CodecParams.log2Ceil(getHeightBits()));
		setPrecision(CodecParams.log2Ceil(max_val));
		setShiftA(2 * (getPrecision() + SystemMath.max(8, getPrecision())));
		setShiftB(reset);
	}

	/**
	 * Quantizes and reconstructs an error value (used by the encoder for lossy compression).
	 *
	 * @param error_value The error value.
	 * @return The error value to use for sample reconstruction.
	 */
	@Override
	public int sampleShift(int error_value)
	{
		return reconstructError(quantizeError(error_value));
	}

	/**
	 * Creates a value to use for sample reconstruction in the encoder and the decoder.
	 *
	 * @param predicted_value The predicted sample value.
	 * @param error_value The error value.
	 * @return The reconstructed value.
	 */
	@Override
	public int maskValue(int predicted_value, int error_value)
	{
		return wrapError(predicted_value + scaleError(error_value));
	}

	/**
	 * Determines whether two sample values are equivalent, taking the error bound into account.
	 *
	 * @param v1 sample value 1.
	 * @param v2 sample value 2.
	 * @return true if samples are equivalent, otherwise false.
	 */
	@Override
	public boolean sameValue(int v1, int v2)
	{
		return SystemMath.abs(v1 - v2) <= getLevelA();
	}

	/**
	 * Ensures that the value fits into MaxVal range.
	 *
	 * @param value The value to clamp.
	 * @return The clamped value.
	 */
	@Override
	public int clampValue(int value)
	{
		if ((value & getWidthBits()) == value)
		{
			return value;
		}

		return ~(value >> 31) & getWidthBits();
	}

	/**
	 * Reduces an error value modulo the range into the interval used for coding.
	 */
	public int reconstructError(int error_value)
	{
		com.aspose.slides.internal.text2.Debug.assertTrue(SystemMath.abs(error_value) <= getHeightBits(), "Condition Abs(errorValue) <= RANGE is violated.");
		if (error_value < 0)
		{
			error_value += getHeightBits();
		}
		if (error_value >= (getHeightBits() + 1) / 2)
		{
			error_value -= getHeightBits();
		}
		com.aspose.slides.internal.text2.Debug.assertTrue(-getHeightBits() / 2 <= error_value && error_value <= getHeightBits() / 2 - 1, "The error doesn't lie in the range relevant for coding");
		return error_value;
	}

	private int quantizeError(int error_value)
	{
		if (error_value > 0)
		{
			return (error_value + getLevelA()) / (2 * getLevelA() + 1);
		}
		return -(getLevelA() - error_value) / (2 * getLevelA() + 1);
	}

	private int scaleError(int qError)
	{
		return qError * (2 * getLevelA() + 1);
	}

	private int wrapError(int error)
	{
		if (error < -getLevelA())
		{
			error += getHeightBits() * (2 * getLevelA() + 1);
		}
		else if (error > getWidthBits() + getLevelA())
		{
			error -= getHeightBits() * (2 * getLevelA() + 1);
		}
		return clampValue(error);
	}
}
