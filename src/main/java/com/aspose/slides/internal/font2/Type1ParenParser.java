/*
 * Captures a parenthesised PostScript string from Type 1 font data as ASCII text. endPatterns is
 * left empty because findEnd alone decides the end: it accepts ")" only when the count of open
 * inner parentheses is zero.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class Type1ParenParser extends TokenHandler
{
	private String parenText;
	private MutableString parenBuilder;
	private int nestingDepth;

	public final String getParenText()
	{
		return parenText;
	}

	public Type1ParenParser(TokenHandler parent, byte[] data)
	{
		super(parent, data);
		setTrackNesting(true);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("(")};
		endPatterns = new byte[][]{};
		parenBuilder = new MutableString();
	}

	@Override
	public void reset()
	{
		parenText = null;
		// The depth and the builder both start over, so an unbalanced earlier string cannot shift
		// where the next one ends.
		nestingDepth = 0;
		parenBuilder = new MutableString();
		super.reset();
	}

	@Override
	protected byte[] findEnd(int i, int[] end)
	{
		end[0] = -1;
		byte[] endPattern = Encoding2.getAscii().getBytes(")");
		if (ByteArrayMatcher.matchesAt(data, i, endPattern))
			if (nestingDepth == 0)
			{
				end[0] = i;
				return endPattern;
			}
		return null;
	}

	@Override
	protected void appendChar(int i)
	{
		// Balanced inner pairs raise and then lower the depth, so (a(b)c) is read as one token
		// that ends at the last ")".
		if ((data[i] & 0xFF) == (byte) '(')
			nestingDepth++;
		else if ((data[i] & 0xFF) == (byte) ')')
			nestingDepth--;
		parenBuilder.appendString(Encoding2.getAscii().getString(new byte[]{data[i]}));
		super.appendChar(i);
	}

	@Override
	protected void finish()
	{
		parenText = parenBuilder.toString();
		super.finish();
	}
}
