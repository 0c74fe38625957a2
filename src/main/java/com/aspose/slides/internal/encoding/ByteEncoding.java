package com.aspose.slides.internal.encoding;

/**
 * Decoder fallback that rejects every byte sequence the encoding cannot decode: its buffer
 * (DecoderExceptionFallback) throws DecoderFallbackException and supplies no replacement.
 */
public final class ByteEncoding extends Encoding
{
	@Override
	public DecoderFallbackBuffer createDecoder()
	{
		return new DecoderExceptionFallback();
	}

	/**
	 * Nothing is ever substituted, so the replacement is at most 0 characters long.
	 */
	@Override
	public int getMaxByteCount()
	{
		return 0;
	}
}
