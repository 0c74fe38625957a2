package com.aspose.slides.internal.encoding;

/**
 * Decoder fallback that writes the Unicode replacement character U+FFFD in place of each byte
 * sequence the encoding cannot decode.
 */
public final class UnicodeEncoding extends Encoding
{
	/**
	 * The text written for one undecodable byte sequence.
	 */
	private final String replacement = "\uFFFD";

	@Override
	public DecoderFallbackBuffer createDecoder()
	{
		return new ReplacementBuffer(replacement);
	}

	@Override
	public int getMaxByteCount()
	{
		return replacement.length();
	}

	/**
	 * Hands out the replacement once per fallback.
	 */
	private static final class ReplacementBuffer extends DecoderFallbackBuffer
	{
		private final String replacement;
		// Characters still to hand out; -1 when the buffer is empty.
		private int count = -1;
		// Position of the last character handed out.
		private int position = -1;

		ReplacementBuffer(String replacement)
		{
			this.replacement = replacement;
		}

		/**
		 * Throws on a fallback that arrives while replacement characters are still unread.
		 */
		@Override
		public boolean fallbackBytes(byte[] bytesUnknown, int index)
		{
			if (count >= 1)
			{
				throwRecursiveFallback(bytesUnknown);
			}
			if (replacement.length() == 0)
			{
				return false;
			}
			count = replacement.length();
			position = -1;
			return true;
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
			return replacement.charAt(position);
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
		}
	}
}
