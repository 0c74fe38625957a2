/*
 * Encoding base whose public conversion overloads reject null arrays, negative counts and ranges
 * that run past an array. They then call the inherited internal methods with a null decoder or
 * encoder argument. Several overloads return 0 or the empty string for a zero count without
 * calling the internal method. getDecoder and getEncoder wrap this encoding in StatefulDecoder and
 * EncoderImpl; StatefulDecoder passes itself instead of null so the internal methods can read its
 * per-call state.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.StringHelper;

/**
*
* Class ValidatingEncoding 
* 	
* Encoding base that checks the arguments of the public conversion methods
* before passing them on to the internal implementations.
*/

public abstract class ValidatingEncoding extends Encoding2
{
	protected ValidatingEncoding(int codePage) 
	{
		super(codePage);
	}

	protected ValidatingEncoding(int codePage, DecoderFallback decoderFallback, Encoding originalEncoding)
	{
		super(codePage, decoderFallback, originalEncoding);
	}

	@Override
	public int getByteCount(char[] chars, int index, int count)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars", "Array cannot be null.");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException((index < 0) ? "index" : "count", "Non-negative number required.");
		}
		// Written as a subtraction so it cannot overflow: index 3 with count Integer.MAX_VALUE
		// gives chars.length - 3 < count, while index + count would wrap negative and pass.
		if (chars.length - index < count)
		{
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
		}
		// Because of this early return, index equal to chars.length is accepted with count 0: a
		// 5-char array, index 5, count 0 returns 0.
		if (count == 0)
		{
			return 0;
		}
		return getByteCountInternal(chars, index, count, null);
	}

	@Override
	public int getByteCount(String s)
	{
		if (s == null)
		{
			throw new ArgumentNullException("s");
		}
		// The whole string is converted; unlike the array overload, an empty string still reaches
		// getByteCountInternal, with count 0.
		return getByteCountInternal(StringHelper.toCharArray(s), 0, s.length(), null);
	}

	@Override
	public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		if (s == null || bytes == null)
		{
			throw new ArgumentNullException((s == null) ? "s" : "bytes", "Array cannot be null.");
		}
		if (charIndex < 0 || charCount < 0)
		{
			throw new ArgumentOutOfRangeException((charIndex < 0) ? "charIndex" : "charCount", "Non-negative number required.");
		}
		if (s.length() - charIndex < charCount)
		{
			throw new ArgumentOutOfRangeException("s", "Index and count must refer to a location within the string.");
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		}
		// Capacity runs from byteIndex to the end of bytes, so byteIndex equal to bytes.length
		// gives capacity 0. This overload has no zero-count shortcut: charCount 0 still calls
		// getBytesInternal.
		int byteCount = bytes.length - byteIndex;
		return getBytesInternal(StringHelper.toCharArray(s), charIndex, charCount, bytes, byteIndex, byteCount, null);
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		if (chars == null || bytes == null)
		{
			throw new ArgumentNullException((chars == null) ? "chars" : "bytes", "Array cannot be null.");
		}
		if (charIndex < 0 || charCount < 0)
		{
			throw new ArgumentOutOfRangeException((charIndex < 0) ? "charIndex" : "charCount", "Non-negative number required.");
		}
		if (chars.length - charIndex < charCount)
		{
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		}
		// Same checks as the string overload, but charCount 0 returns before getBytesInternal and
		// before any capacity is computed.
		if (charCount == 0)
		{
			return 0;
		}
		return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex, null);
	}

	/**
	 * Only nulls and negative counts are checked; charIndex, byteIndex and the caller's byteCount
	 * are passed to getBytesInternal as given.
	 */
	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount)
	{
		if (bytes == null || chars == null)
		{
			throw new ArgumentNullException((bytes == null) ? "bytes" : "chars", "Array cannot be null.");
		}
		if (charCount < 0 || byteCount < 0)
		{
			throw new ArgumentOutOfRangeException((charCount < 0) ? "charCount" : "byteCount", "Non-negative number required.");
		}
		return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, byteCount, null);
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes", "Array cannot be null.");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException((index < 0) ? "index" : "count", "Non-negative number required.");
		}
		if (bytes.length - index < count)
		{
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		}
		// Same early return as getByteCount: an empty range at the very end of bytes yields 0
		// without decoding.
		if (count == 0)
		{
			return 0;
		}
		return getCharCountInternal(bytes, index, count, null);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		if (bytes == null || chars == null)
		{
			throw new ArgumentNullException((bytes == null) ? "bytes" : "chars", "Array cannot be null.");
		}
		if (byteIndex < 0 || byteCount < 0)
		{
			throw new ArgumentOutOfRangeException((byteIndex < 0) ? "byteIndex" : "byteCount", "Non-negative number required.");
		}
		if (bytes.length - byteIndex < byteCount)
		{
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		}
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException("charIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		}
		if (byteCount == 0)
		{
			return 0;
		}
		// Output capacity is chars.length - charIndex: a 16-char array with charIndex 10 leaves
		// room for 6 characters.
		return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex, null);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount)
	{
		if (bytes == null || chars == null)
		{
			throw new ArgumentNullException((bytes == null) ? "bytes" : "chars", "Array cannot be null.");
		}
		if (charCount < 0 || byteCount < 0)
		{
			throw new ArgumentOutOfRangeException((charCount < 0) ? "charCount" : "byteCount", "Non-negative number required.");
		}
		// here we don't have bytes.length - byteIndex < byteCount) check at all.
		return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, null);
	}

	@Override
	public String getString(byte[] bytes, int index, int count)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes", "Array cannot be null.");
		}
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException((index < 0) ? "index" : "count", "Non-negative number required.");
		}
		if (bytes.length - index < count)
		{
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		}
		// An empty range returns StringHelper.EMPTY without calling getStringInternal; otherwise
		// the range check ensures index + count does not exceed bytes.length.
		if (count == 0)
		{
			return StringHelper.EMPTY;
		}
		return getStringInternal(bytes, index, count);
	}

	@Override
	public Decoder getDecoder()
	{
		// A new decoder on each call, so separate byte streams do not share flush or progress
		// state.
		return new StatefulDecoder(this);
	}

	@Override
	public Encoder getEncoder()
	{
		// Each call likewise returns a fresh EncoderImpl built on this encoding.
		return new EncoderImpl(this);
	}
}
