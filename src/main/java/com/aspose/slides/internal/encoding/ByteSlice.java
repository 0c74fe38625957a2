package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.CharClass;

/**
 * Fallback that writes "?" in place of each character the encoding cannot encode, and "??" in
 * place of a surrogate pair (one '?' per UTF-16 unit).
 */
public final class ByteSlice extends DecoderFallback
{
	/**
	 * The text written for one unencodable character.
	 */
	private final String replacement = "?";

	@Override
	public EncoderFallbackBuffer createFallback()
	{
		return new ReplacementBuffer(replacement);
	}

	@Override
	public int getMaxCharCount()
	{
		return replacement.length();
	}

	/**
	 * Hands out the replacement once per fallback character. The replacement is stored twice so
	 * that a surrogate pair can read it twice.
	 */
	private static final class ReplacementBuffer extends EncoderFallbackBuffer
	{
		private final String doubled;
		// Characters still to hand out; -1 when the buffer is empty.
		private int count = -1;
		// Position of the last character handed out.
		private int position = -1;

		ReplacementBuffer(String replacement)
		{
			this.doubled = replacement + replacement;
		}

		/**
		 * Throws on a fallback that arrives while replacement characters are still unread.
		 */
		@Override
		public boolean fallbackChar(char ch, int index)
		{
			if (count >= 1)
			{
				// An unread low surrogate in the replacement would pair with a high surrogate here.
				if (CharClass.isHighSurrogate(ch) && position + 1 < doubled.length() && CharClass.isLowSurrogate(doubled.charAt(position + 1)))
				{
					throwRecursive(CharClass.toCodePoint(ch, doubled.charAt(position + 1)));
				}
				throwRecursive(ch);
			}
			count = doubled.length() / 2;
			position = -1;
			return count != 0;
		}

		@Override
		public boolean fallbackSurrogate(char surrogateHigh, char surrogateLow, int index)
		{
			if (!CharClass.isHighSurrogate(surrogateHigh))
				throw new ArgumentOutOfRangeException("charUnknownHigh", ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", 0xD800, 0xDBFF));

			if (!CharClass.isLowSurrogate(surrogateLow))
				throw new ArgumentOutOfRangeException("charUnknownLow", ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", 0xDC00, 0xDFFF));

			if (count >= 1)
			{
				throwRecursive(CharClass.toCodePoint(surrogateHigh, surrogateLow));
			}
			count = doubled.length();
			position = -1;
			return count != 0;
		}

		@Override
		public char getNextChar()
		{
			count--;
			position++;
			if (count < 0)
				return '\0';
			// Decrementing Integer.MIN_VALUE wraps to Integer.MAX_VALUE; that ends the buffer too.
			if (count == Integer.MAX_VALUE)
			{
				count = -1;
				return '\0';
			}
			return doubled.charAt(position);
		}

		/**
		 * Steps back one character; false when nothing has been handed out yet.
		 */
		@Override
		public boolean hasPendingChars()
		{
			if (count >= -1 && position >= 0)
			{
				position--;
				count++;
				return true;
			}
			return false;
		}

		@Override
		public int getRemaining()
		{
			return count < 0 ? 0 : count;
		}

		@Override
		public void drain()
		{
			count = -1;
			position = -1;
			fallbackActive = false;
		}
	}
}
