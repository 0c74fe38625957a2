package com.aspose.slides.internal.encoding;

/**
 * Fallback that rejects every character the encoding cannot encode: its buffer
 * (EncoderExceptionFallback) throws InvalidSurrogateException and supplies no replacement.
 */
public final class ExceptionDecoderFallback extends DecoderFallback
{
	@Override
	public EncoderFallbackBuffer createFallback()
	{
		return new EncoderExceptionFallback();
	}

	/**
	 * Nothing is ever substituted, so the replacement is at most 0 characters long.
	 */
	@Override
	public int getMaxCharCount()
	{
		return 0;
	}
}
