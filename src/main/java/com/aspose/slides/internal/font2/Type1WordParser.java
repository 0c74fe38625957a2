/*
 * Reads a bare word, such as an operator name, from Type 1 font data. With no start patterns,
 * findStart treats any ASCII letter as the start of a word, which then runs to the next space.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.regex.RegexMatcher;

public class Type1WordParser extends TokenHandler
{
	/**
	 * Matched against one decoded character at a time, so only single letters are tested.
	 */
	final private static RegexMatcher letterPattern = new RegexMatcher("[a-zA-Z]", 0);

	private String word;
	private MutableString wordBuilder;

	public final String getWord()
	{
		return word;
	}

	public Type1WordParser(TokenHandler parent, byte[] data)
	{
		super(parent, data);
		startPatterns = new byte[0][];
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes(" ")};
		wordBuilder = new MutableString();
	}

	@Override
	public void reset()
	{
		word = null;
		wordBuilder = new MutableString();
		super.reset();
	}

	@Override
	protected boolean findStart(int i, byte[][] word, int[] end)
	{
		// A letter reports a start at i with an empty start pattern, so no marker bytes are
		// recorded. For any other byte, the base class's own search decides.
		if (letterPattern.isMatch(Encoding2.getAscii().getString(new byte[]{data[i]})))
		{
			end[0] = i;
			word[0] = new byte[0];
			return true;
		}
		return super.findStart(i, word, end);
	}

	@Override
	protected void appendChar(int i)
	{
		wordBuilder.appendString(Encoding2.getAscii().getString(new byte[]{data[i]}));
		super.appendChar(i);
	}

	@Override
	protected void finish()
	{
		word = wordBuilder.toString();
		super.finish();
	}
}
