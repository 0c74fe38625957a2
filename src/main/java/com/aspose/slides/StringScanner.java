/*
 * Walks a trimmed string with a forward-only cursor, which StyleParser uses to find delimiters and
 * cut out the text between them.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

class StringScanner
{
	private final String text;

	private int position;

	/**
	 * The input is trimmed once here, so every position refers to the trimmed text.
	 */
	public StringScanner(String value)
	{
		text = StringHelper.trim(value);
		position = 0;
	}

	public final boolean isEmpty()
	{
		return StringHelper.isNullOrEmpty(text);
	}

	public final boolean isAtEnd()
	{
		return position >= text.length();
	}

	public final int getPosition()
	{
		return position;
	}

	/**
	 * Has no bounds check; call it only when isAtEnd is false.
	 */
	public final char currentChar()
	{
		return text.charAt(position);
	}

	public final void skipWhitespace()
	{
		while (!isAtEnd() && CharClass.isWhiteSpace(currentChar()))
		{
			advance();
		}
	}

	/**
	 * Stops at the text length, so extra calls at the end do nothing.
	 */
	public final void advance()
	{
		if (!isAtEnd())
		{
			++position;
		}
	}

	/**
	 * Leaves the cursor on ch, or at the end if ch is absent; ch itself is not consumed.
	 */
	public final void skipUntil(char ch)
	{
		skipUntilChar(ch, true);
	}

	private void skipUntilChar(char ch, boolean inclusive)
	{
		while (!isAtEnd() && currentChar() != ch)
			advance();
	}

	/**
	 * end is exclusive and must satisfy 0 <= start < end <= length; for example, (2, 5) returns
	 * the three characters at 2, 3 and 4.
	 */
	public final String substring(int start, int end)
	{
		if (start < 0 || start >= end)
		{
			throw new ArgumentException("start");
		}

		if (end > text.length())
		{
			throw new ArgumentException("end");
		}

		return StringHelper.substring(text, start, end - start);
	}
}
