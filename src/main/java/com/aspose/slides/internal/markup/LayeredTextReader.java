package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.io2.TextReader;

/**
 * Reads the text of a markup stream with the edits of a LayerCollection made. The stream is
 * decoded as CharScanner decodes it, so the edit offsets address the same characters.
 */
public class LayeredTextReader extends TextReader
{
	private final String text;
	private int position;

	public LayeredTextReader(ByteStream stream, LayerCollection edits)
	{
		PeekableReader reader = new PeekableReader(stream);
		String original = reader.readToEnd();
		text = edits != null ? edits.apply(original) : original;
	}

	@Override
	public int peek()
	{
		return position < text.length() ? text.charAt(position) : -1;
	}

	@Override
	public int read()
	{
		return position < text.length() ? text.charAt(position++) : -1;
	}

	@Override
	public String readToEnd()
	{
		String rest = text.substring(Math.min(position, text.length()));
		position = text.length();
		return rest;
	}
}
