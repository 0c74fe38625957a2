/*
 * Uses a Type1PrivateParser as its only handler and has no start or end patterns of its own. It
 * copies the state of each accepted Type1PrivateParser token into an AreaChartRenderer result.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Os2TableParser extends ParserBase
{
	private AreaChartRenderer tableResult;
	public final AreaChartRenderer getTableResult()
	{
		return tableResult;
	}
	public final void setTableResult(AreaChartRenderer value)
	{
		tableResult = value;
	}
	public Os2TableParser(AfmSource source)
	{
		super(source, null);
		super.setHandlers(new ParserBase[]{ new Type1PrivateParser(source, this, true, true) });
		startPatterns = new byte[0][];
		endPatterns = new byte[0][];
	}
	@Override
	public void reset()
	{
		// A new result object is set before the base reset, so an earlier parse's values do not
		// carry over.
		setTableResult(new AreaChartRenderer());
		super.reset();
	}

	@Override
	public void accept(Object token)
	{
		Type1PrivateParser private1 = TypeCasts.cast(token, Type1PrivateParser.class);
		if (private1 != null)
		{
			getTableResult().setValue(private1.getState());
		}
		super.accept(token);
	}

	@Override
	protected void appendChar(int size)
	{
		super.appendChar(size);
	}
}
