package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.CharClass;

/**
*
* Class DecoderFallbackBuffer 
* 	
* Buffer that supplies replacement characters for bytes a decoder cannot convert.
*/

public abstract class DecoderFallbackBuffer
{
	/**
	 * Gets the next character in the fallback buffer.
	 * 
	 * @return The next character in the fallback buffer, or the null character ('\0') if there are no further characters in the fallback buffer.
	*/
	public abstract char getNextChar();

	/// <summary>
	/// Prepares the fallback for the given unknown bytes.
	/// </summary>
	/// <returns><c>true</c> if the fallback produced characters; otherwise, <c>false</c>.</returns>
	public abstract boolean fallbackBytes(byte[] bytesUnknown, int index);
	
	/// <summary>
	/// Gets the number of characters remaining in the fallback buffer.
	/// </summary>
	public abstract int getRemaining();

	/**
	 * Discards the remaining characters in the fallback buffer.
	 */
	public void drain()
	{
		while( getNextChar() != '\0' );
	}

	/**
	 * Resets the byte index and discards the remaining characters.
	 */
	public final void reset()
	{
		// bytesIndex is cleared and then the buffer is drained through the overridable drain, so
		// no pending characters remain.
		bytesIndex = 0;
		drain();
	}

	/**
	 * Initializes the values of the fallback buffer.
	 * @param index The start index of the bytes being decoded.
	 * @param maxCharCount The maximum number of characters to write to the output array.
	 */
	public final void setIndexes(final int index, final int maxCharCount)
	{
		bytesIndex = index;
		this.maxCharCount = maxCharCount;
	}

	/**
	 * Copies the replacements from fallbackBytes into chars, starting at charIndex[0].
	 * charIndex[0] is written back only when every replacement fits. If the output fills first,
	 * the method returns false and leaves charIndex[0] as it was.
	 */
	public boolean fallbackChars(/* in */ byte[] bytes, /* in */ int index, /* out */ char[] chars, /* inout */ int[] charIndex)
	{
		// The index passed on is index - bytesIndex - bytes.length. For example, index 10,
		// bytesIndex 4 and two unknown bytes give 4.
		if (fallbackBytes(bytes, index - bytesIndex - bytes.length))
		{
			char	ch;
			int		newCount = charIndex[0];
			boolean	surr = false;

			// A '\0' from getNextChar ends the loop, so a NUL replacement is never copied.
			// Surrogates must arrive as a high followed by a low, or ArgumentException is thrown.
			while( (ch = getNextChar()) != 0 )
			{
				if (CharClass.isSurrogate(ch))
				{
					if (CharClass.isHighSurrogate(ch))
					{
						if (surr) //Two consecutive high surrogates throw the first
							throw new ArgumentException("String contains invalid Unicode code points.");

						surr = true;
					}
					else
					{
						if (!surr) //Unexpected low surrogate
							throw new ArgumentException("String contains invalid Unicode code points.");

						surr = false;
					}
				}

				// Don't copy past the end of the array
				if (newCount >= maxCharCount)
					return false;

				chars[newCount++] = ch;
			}

			//lone surrogate at the end is an error
			if (surr)
				throw new ArgumentException("String contains invalid Unicode code points.");

			charIndex[0] = newCount;
		}
		// Also returns true when fallbackBytes produced nothing.
		return true;
	}

	/**
	 * Counts replacements under the same surrogate pairing rules as fallbackChars but writes
	 * nothing. Returns 0 when fallbackBytes produces no characters.
	 */
	public int getCharCount(/* in */ byte[] bytes, /* in */ int index)
	{
		int result;
		if (fallbackBytes(bytes, index - bytesIndex - bytes.length))
		{
			char	ch;
			int		chars = 0;
			boolean	surr = false;

			while( (ch = getNextChar()) != '\0' )
			{
				if (CharClass.isSurrogate(ch))
				{
					if (CharClass.isHighSurrogate(ch))
					{
						if (surr) //Two consecutive high surrogates throw the first
							throw new ArgumentException("String contains invalid Unicode code points.");

						surr = true;
					}
					else
					{
						if (!surr) //Unexpected low surrogate
							throw new ArgumentException("String contains invalid Unicode code points.");

						surr = false;
					}
				}
				chars++;
			}

			//lone surrogate at the end is an error
			if (surr)
				throw new ArgumentException("String contains invalid Unicode code points.");
			result = chars;
		}
		else
		{
			result = 0;
		}
		return result;
	}

	public final void throwRecursiveFallback(byte[] bytesUnknown)
	{
		MutableString		strBytes = new MutableString(bytesUnknown.length * 3);
		int	iCount;
		// At most MAX_TEMP_SIZE bytes are listed, each as \xHH separated by spaces.
		for (iCount = 0; iCount < bytesUnknown.length && iCount < MAX_TEMP_SIZE; iCount++)
		{
			if (strBytes.getLength() > 0)
				strBytes.appendChar(' ');

			strBytes.appendFormatWithProvider(CultureInfo.getInvariantCulture(), "\\x{0:X2}", bytesUnknown[iCount]);
		}
		// " ..." is added whenever the loop stopped at MAX_TEMP_SIZE, which means for 20 or more
		// bytes.
		if (iCount == MAX_TEMP_SIZE)
		   strBytes.appendString(" ...");

		throw new ArgumentException(ResourceStrings.format("Recursive fallback not allowed for bytes {0}.", strBytes.toString()), "bytesUnknown");
	}

	public int bytesIndex;
	public int maxCharCount;

	private static final int MAX_TEMP_SIZE			= 20;
}
