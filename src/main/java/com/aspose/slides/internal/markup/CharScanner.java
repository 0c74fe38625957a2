package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.PeekableReader;

/**
 * Reads the characters of a markup stream one at a time and counts them, so that a position is
 * the number of characters read so far. LayeredTextReader decodes the stream the same way, so
 * these positions address the same characters there.
 */
public class CharScanner
{
	private final PeekableReader reader;
	private int position;

	public CharScanner(ByteStream input)
	{
		reader = new PeekableReader(input);
	}

	/**
	 * The next character, or -1 at the end of the stream.
	 */
	public final int read()
	{
		int c = reader.read();
		if (c >= 0)
			position++;
		return c;
	}

	public final int getPosition()
	{
		return position;
	}
}
