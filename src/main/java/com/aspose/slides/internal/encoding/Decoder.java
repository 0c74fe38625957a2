package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Turns bytes into characters across several calls: bytes that end in the middle of a character
 * are kept (in leftoverBytes) and completed by the next call, unless the call flushes.
 */
public abstract class Decoder
{
	/**
	 * Bytes of an incomplete character held over from the last call, or null.
	 */
	public byte[] leftoverBytes;

	/**
	 * Characters produced by a fallback and not yet returned, or null.
	 */
	protected DecoderFallbackBuffer fallbackBuffer;

	/**
	 * The most characters one byte can decode to, as the encoding reports it.
	 */
	protected int maxCharCount;

	protected Decoder()
	{
	}

	/**
	 * Drops held-over bytes and what the fallback buffer holds.
	 */
	public void reset()
	{
		leftoverBytes = null;
		if (fallbackBuffer != null)
		{
			fallbackBuffer.drain();
		}
	}

	public abstract int getCharCount(byte[] bytes, int index, int count);

	public int getCharCount(byte[] bytes, int index, int count, boolean flush)
	{
		return getCharCount(bytes, index, count);
	}

	public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
	{
		return getChars(bytes, byteIndex, byteCount, chars, charIndex);
	}

	/**
	 * Decodes into at most charCount characters from charIndex.
	 */
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush)
	{
		if (chars == null || bytes == null)
		{
			throw new ArgumentNullException((chars == null) ? "chars" : "bytes", "Array cannot be null.");
		}
		if (byteCount < 0 || charCount < 0)
		{
			throw new ArgumentOutOfRangeException((byteCount < 0) ? "byteCount" : "charCount", "Non-negative number required.");
		}
		char[] tmp = new char[getCharCount(bytes, byteIndex, byteCount, flush)];
		int n = getChars(bytes, byteIndex, byteCount, tmp, 0, flush);
		if (n > charCount)
		{
			throw new ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
		}
		System.arraycopy(tmp, 0, chars, charIndex, n);
		return n;
	}

	/**
	 * Decodes as many of the bytes as fit in charCount characters. bytesUsed, charsUsed and
	 * completed receive the bytes consumed, the characters written and whether all bytes were used.
	 */
	public void convert(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush, int[] bytesUsed, int[] charsUsed, boolean[] completed)
	{
		if (bytes == null || chars == null)
		{
			throw new ArgumentNullException((bytes == null) ? "bytes" : "chars", "Array cannot be null.");
		}
		if (byteIndex < 0 || byteCount < 0)
		{
			throw new ArgumentOutOfRangeException((byteIndex < 0) ? "byteIndex" : "byteCount", "Non-negative number required.");
		}
		if (charIndex < 0 || charCount < 0)
		{
			throw new ArgumentOutOfRangeException((charIndex < 0) ? "charIndex" : "charCount", "Non-negative number required.");
		}
		bytesUsed[0] = byteCount;
		// Halve the number of bytes until their characters fit.
		while (bytesUsed[0] > 0)
		{
			if (getCharCount(bytes, byteIndex, bytesUsed[0], flush) <= charCount)
			{
				charsUsed[0] = getChars(bytes, byteIndex, bytesUsed[0], chars, charIndex, flush);
				completed[0] = bytesUsed[0] == byteCount && (fallbackBuffer == null || fallbackBuffer.getRemaining() == 0);
				return;
			}
			flush = false;
			bytesUsed[0] /= 2;
		}
		throw new ArgumentException("Conversion buffer overflow.");
	}

	/**
	 * Decodes bytes[byteIndex, byteIndex + byteCount) into chars from charIndex without flushing,
	 * and returns the number of characters written.
	 */
	public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		return getChars(bytes, byteIndex, byteCount, chars, charIndex);
	}
}
