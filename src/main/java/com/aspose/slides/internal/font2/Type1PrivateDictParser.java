/*
 * Parses a nested dictionary that opens with "dict begin" or "dict dup begin" and closes at "end",
 * in lenient mode. Each entry goes to the single Type1PrivateParser child, and every finished
 * entry's AfmEntry is collected into one AfmDocument.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Type1PrivateDictParser extends ParserBase
{
	private AfmDocument dictState;

	public final AfmDocument getDictState()
	{
		return dictState;
	}

	public Type1PrivateDictParser(AfmSource source, ParserBase parent, boolean allowCharStringInPrivate)
	{
		super(source, parent);
		setLenient(true);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("dict begin"),
				Encoding2.getAscii().getBytes("dict dup begin")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("end")};
		// The child gets false for allowEmpty, and Type1PrivateParser passes its allowEmpty on as
		// this class's flag. So dictionaries nest at most two levels below the first
		// Type1PrivateParser.
		super.setHandlers(new TokenHandler[]{new Type1PrivateParser(source, this, allowCharStringInPrivate, false)});
	}

	@Override
	public void reset()
	{
		dictState = new AfmDocument();
		super.reset();
	}

	@Override
	protected void appendChar(int i)
	{
		super.appendChar(i);
	}

	@Override
	public void accept(Object token)
	{
		Type1PrivateParser lineParser;
		if ((lineParser = TypeCasts.cast(token, Type1PrivateParser.class)) != null)
			dictState.getEntries().addItem(lineParser.getState());

		super.accept(token);
	}
}
