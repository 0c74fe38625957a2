package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.CharClass;

/**
*
* Class EncoderFallbackBuffer
*
* Buffer that supplies replacement characters for characters an encoder cannot convert.
*/

public abstract class EncoderFallbackBuffer
{
	/**
	 * Gets the next character in the fallback buffer.
	 *
	 * @return The next character in the fallback buffer, or the null character ('\0') if there are no further characters in the fallback buffer.
	*/
	public abstract char getNextChar();

	/// <summary>
	/// Steps the fallback buffer back by one character.
	/// </summary>
	/// <returns><b>true</b> if the buffer position is still valid; otherwise <b>false</b>.</returns>
	public abstract boolean hasPendingChars();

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
	 * Resets the state of the fallback buffer and discards the remaining characters.
	 */
	public final void reset()
	{
		// The counters and the active flag are cleared before draining, so the buffer starts over
		// with no recursion depth.
		charsRemaining = 0;
		fallbackActive = false;
		recursionCount = 0;
		drain();
	}

	/**
	 * Initializes the values of the fallback buffer.
	 * @param charsRemaining Offset subtracted from the character index to get the index passed to the fallback.
	 * @param charCount Index past the last input character.
	 * @param nextBuffer The encoder that supplies further input.
	 * @param chained Whether a trailing high surrogate is handed back to the next buffer.
	 */
	public final void setFallback(/* in */ int charsRemaining, /* in */ int charCount, /* in */ EncoderImpl nextBuffer, boolean chained)
	{
		// pendingSurrogate, fallbackActive and recursionCount are also cleared, so no state
		// carries over from an earlier run.
		this.charsRemaining = charsRemaining;
		this.charCount = charCount;
		this.nextBuffer = nextBuffer;
		this.chained = chained;
		pendingSurrogate = false;
		fallbackActive = false;
		recursionCount = 0;
	}

	/**
	 * Returns the next character in the fallback buffer and updates the active state.
	 */
	public final char moveNext()
	{
		char ch = getNextChar();
		// fallbackActive stays true only while replacement characters are still being read. Once
		// the buffer runs dry, the recursion depth restarts at 0.
		fallbackActive = ch != '\0';
		if (ch == '\0')
			recursionCount = 0;
		return ch;
	}

	/**
	 * Advances charIndex[0] past a low surrogate that pairs with ch. Returns the result of
	 * fallbackChar or fallbackSurrogate. Returns false when a trailing high surrogate has no
	 * following character in this buffer or in nextBuffer.
	 */
	public boolean fallback(/* in */ char ch, /* in */ char[] chars, /* inout */ int[] charIndex)
	{
		// charIndex[0] already points past ch, hence the -1. For example, charIndex 5 and
		// charsRemaining 0 give 4.
		int bytesIndex = charIndex[0] - charsRemaining - 1;
		char charNext;

		if (CharClass.isHighSurrogate(ch))
		{
			// Is there a following character already?
			if (charIndex[0] >= charCount)
			{
				// No following character here; stop if the next buffer has none either
				if (nextBuffer != null && !nextBuffer.moveNext())
				{
					// Keep the high surrogate for the next call
					if (chained)
					{
						// The high surrogate is kept in nextBuffer.leftoverChar and flagged as
						// pending, so later input can complete the pair.
						pendingSurrogate = true;
						nextBuffer.leftoverChar = ch;
					}
					fallbackActive = false;
					return false;
				}
			}
			else
			{
				// Just read the next character in this buffer.  If its a low surrogate
				//  its our next character.  If not, ignore it, we'll process it on the
				//  next pass of the loop.
				charNext = chars[charIndex[0]];
				if (CharClass.isLowSurrogate(charNext))
				{
					// Guard against runaway recursive fallback.
					if (fallbackActive && (recursionCount++ > 250))
					{
						// Reached only after more than 250 fallbacks while earlier replacements
						// were still being read. The pair is reported as one code point.
						throwRecursive(CharClass.toCodePoint(ch, charNext));
					}

					// Next char was a surrogate, use it.
					charIndex[0]++;

					// Fall back our surrogate.
					fallbackActive = fallbackSurrogate(ch, charNext, bytesIndex);
					return fallbackActive;
				}
			}
		}

		// Use the character in the fallback because it wasn't a surrogate pair.
		if (fallbackActive && (recursionCount++ > 250))
		{
			// Same depth limit for a single character or an unpaired surrogate.
			throwRecursive(ch);
		}

		// Fall back our character
		fallbackActive = fallbackChar(ch, bytesIndex);
		return fallbackActive;
	}

	/// <summary>
	/// Helper method to throw an exception when fallback is too recursive
	/// </summary>
	public final void throwRecursive(int unknownCP)
	{		
		throw new ArgumentException(ResourceStrings.format("Recursive fallback not allowed for character \\\\u{0:X4}.", unknownCP), "chars");
	}

	public abstract boolean fallbackChar(/* in */ char ch, /* in */ int index);
	public abstract boolean fallbackSurrogate(/* in */ char surrogateHigh, /* in */ char surrogateLow, /* in */ int index);

	public int charsRemaining;
	public int charCount;									// Last index into the string array to pass to the fallback handler.
	public EncoderImpl  nextBuffer;

	public boolean chained;										// true if a trailing high surrogate is handed back to nextBuffer.
	public boolean pendingSurrogate;
	public boolean fallbackActive = false;
	public int recursionCount = 0;								// Depth of recursive fallbacks
}
