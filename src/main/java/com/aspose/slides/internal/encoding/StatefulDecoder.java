/*
 * Decoder that checks the arguments of each call and records whether the call flushes and whether
 * it runs inside convert. It then passes itself to the encoding's getCharCountInternal or
 * getCharsInternal, so the encoding can read that state through getMustFlush, inProgress and
 * charCount. The shorter overloads default flush to false. The five-argument getChars also derives
 * the output capacity from the array and forwards to the fullest overload. convert reads charCount
 * back after the call and reports it as the number of bytes used.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
*
* Class StatefulDecoder 
* 	
* Decoder that validates its arguments and delegates to its encoding.
*/

public class StatefulDecoder extends Decoder
{
	/**
	 * maxCharCount is copied from the encoding before reset runs; reset drains a fallback buffer
	 * only if one is already set.
	 */
	public StatefulDecoder(Encoding2 encoding2) 	
	{
		this.encoding = encoding2;
		this.maxCharCount = this.encoding.getMaxCharCount();
		this.reset();		
	}

	public StatefulDecoder() 	
	{
		this.encoding = null;
		this.reset();		
	}

	/**
	 * flush, inProgress and charCount are left unchanged here; reset2 is the method that clears
	 * flush.
	 */
	@Override
	public void reset()
	{
		if (fallbackBuffer != null) {

			this.fallbackBuffer.drain();
		}
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count)
	{
		return getCharCount(bytes, index, count, false);
	}

	/**
	 * Unlike ValidatingEncoding.getCharCount, a count of 0 is not short-circuited, so the encoding
	 * is still called and sees the flush flag.
	 */
	@Override
	public int getCharCount(byte[] bytes, int index, int count, boolean flush)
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
		// The subtraction form keeps the range test from overflowing: index 10 with count
		// Integer.MAX_VALUE gives length - 10 < count, where index + count would wrap negative.
		if (bytes.length - index < count)
		{
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		}
		this.flush = flush;
		this.inProgress = true;
		return this.encoding.getCharCountInternal(bytes, index, count, this);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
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
		// Capacity is the room left after charIndex: a 10-char array with charIndex 4 gives 6. A
		// charIndex equal to chars.length passes the check and gives 0.
		return getChars(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex, flush);
	}

	/**
	 * Checks only nulls and negative counts; the five-argument overload above checks the indexes
	 * before calling this one.
	 */
	@Override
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
		this.flush = flush;
		this.inProgress = true;

		return this.encoding.getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, this);
	}

	@Override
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
		if (bytes.length - byteIndex < byteCount)
		{
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		}
		if (chars.length - charIndex < charCount)
		{
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
		}
		if (chars == null || bytes == null)
		{
			throw new ArgumentNullException((chars == null) ? "chars" : "bytes", "Array cannot be null.");
		}
		if (byteCount < 0 || charCount < 0)
		{
			throw new ArgumentOutOfRangeException((byteCount < 0) ? "byteCount" : "charCount", "Non-negative number required.");
		}
		this.flush = flush;
		// false marks a convert call, as opposed to getChars and getCharCount, which set true.
		this.inProgress = false;
		// Zeroed before the call and read back afterwards as bytesUsed, so it reports only what
		// the encoding records during this getCharsInternal call.
		this.charCount = 0;
		charsUsed[0] = this.encoding.getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, this);
		bytesUsed[0] = this.charCount;
		// completed needs every byte consumed, no pending fallback when flushing, and an absent or
		// empty fallback buffer. For example, byteCount 8, bytesUsed 8, flush false and no buffer
		// gives true. hasPendingFallback returns false in this class, so the flush term holds
		// unless a subclass overrides it.
		completed[0] = (bytesUsed[0] == byteCount) && (!flush || !this.hasPendingFallback()) && (this.fallbackBuffer == null || this.fallbackBuffer.getRemaining() == 0);
	}

	public final boolean getMustFlush()
	{
		// Flag stored by the most recent conversion call, for the encoding to read while it
		// decodes.
		return flush;
	}

	public final void reset2()
	{
		this.flush = false;
	}

	public boolean hasPendingFallback()
	{		
		return false;
	}
	
	private Encoding2 encoding;

	// Whether the current call flushes the decoder state
	private boolean flush;

	// true for getChars/getCharCount calls, false inside convert
	public boolean inProgress;

	// Count reported as bytes used by convert
	public int charCount;
}
