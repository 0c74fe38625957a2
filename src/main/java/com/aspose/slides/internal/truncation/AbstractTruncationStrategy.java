/*
 * Shared base for the truncation strategies: holds the whitespace set they split words on and a
 * helper that rebuilds a word prefix from the original text.
 */
package com.aspose.slides.internal.truncation;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.StringHelper;

public abstract class AbstractTruncationStrategy implements TruncationStrategy
{
	protected static final char[] whitespaceChars = { ' ', '\t', '\n', '\r' };

	/**
	 * Rebuilds the first count words, with separator holding the original text; after each word it
	 * appends the text character at the builder's current length, so "ab cd" split into
	 * ["ab","cd"] gives "ab " for count 1 and "ab cd" for count 2.
	 */
	protected static String joinWords(String[] words, int count, String separator)
	{
		Debug.assertTrue(words != null);
		Debug.assertTrue(words.length > 0);
		Debug.assertTrue(count > 0);
		Debug.assertTrue(!StringHelper.isNullOrEmpty(separator));

		MutableString sb = new MutableString();

		for (int i = 0; i < count; i++)
		{
			sb.appendString(words[i]);
			// restore the original separator character at this position
			if (sb.getLength() < separator.length())
			{
				sb.appendChar(separator.charAt(sb.getLength()));
			}
		}
		return sb.toString();
	}
}
