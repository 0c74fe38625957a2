package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Encoder bound to an encoding. A high surrogate that ends a call which does not flush is held in
 * leftoverChar and encoded in front of the next call's characters.
 */
public class EncoderImpl extends Encoder
{
	/**
	 * A high surrogate held over from the last call, or '\0'.
	 */
	public char leftoverChar;

	private final Encoding2 encoding;
	private boolean mustFlush;

	public EncoderImpl(Encoding2 encoding)
	{
		this.encoding = encoding;
	}

	/**
	 * True when the current call flushes, so nothing may be held over.
	 */
	public boolean moveNext()
	{
		return mustFlush;
	}

	@Override
	public void reset()
	{
		leftoverChar = 0;
		if (this.encoderFallback != null)
		{
			this.encoderFallback.drain();
		}
	}

	@Override
	public int getByteCount(char[] chars, int charIndex, int charCount, boolean flush)
	{
		checkArguments(chars, charIndex, charCount);
		mustFlush = flush;
		return encoding.getByteCountInternal(chars, charIndex, charCount, this);
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
	{
		checkArguments(chars, charIndex, charCount);
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes", "Array cannot be null.");
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		}
		mustFlush = flush;
		return encoding.getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex, this);
	}

	private static void checkArguments(char[] chars, int charIndex, int charCount)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars", "Array cannot be null.");
		}
		if (charIndex < 0 || charCount < 0)
		{
			throw new ArgumentOutOfRangeException((charIndex < 0) ? "charIndex" : "charCount", "Non-negative number required.");
		}
		if (chars.length - charIndex < charCount)
		{
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
		}
	}
}
