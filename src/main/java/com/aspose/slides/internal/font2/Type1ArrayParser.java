/*
 * Captures a bracketed PostScript array from Type 1 font data, from "[" to its matching "]", as
 * ASCII text. Brackets are counted as bytes are appended, and findEnd accepts a "]" only when that
 * count is back at zero.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class Type1ArrayParser extends TokenHandler
{
	private String arrayText;
	private MutableString arrayBuilder;
	/**
	 * Number of "[" appended but not yet closed. reset sets it back to 0.
	 */
	private int nestingDepth;

	public final String getArrayText()
	{
		return arrayText;
	}

	public Type1ArrayParser(TokenHandler parent, byte[] data)
	{
		super(parent, data);
		setTrackNesting(true);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("[")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("]")};
		arrayBuilder = new MutableString();
	}

	@Override
	public void reset()
	{
		arrayText = null;
		arrayBuilder = new MutableString();
		nestingDepth = 0;
		super.reset();
	}

	@Override
	protected byte[] findEnd(int i, int[] end)
	{
		end[0] = -1;
		byte[] endPattern = Encoding2.getAscii().getBytes("]");
		// Example: in [1 [2] 3] the inner "]" is reached at depth 1 and is not the end. Appending
		// it brings the depth back to 0, so the final "]" closes the array.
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
		// The byte is masked to 0..255 and compared with the bracket codes, which are below 128,
		// so the comparison matches exactly those bytes.
		if ((data[i] & 0xFF) == (byte) '[')
			nestingDepth++;
		else if ((data[i] & 0xFF) == (byte) ']')
			nestingDepth--;

		arrayBuilder.appendString(Encoding2.getAscii().getString(new byte[]{data[i]}));
		super.appendChar(i);
	}

	@Override
	protected void finish()
	{
		arrayText = arrayBuilder.toString();
		super.finish();
	}
}
