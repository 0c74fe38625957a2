/*
 * Runs a ParserBase pass with two sub-handlers, a Type1PrivateParser and a HexEexecDecoder, and
 * gathers their results through accept. The private parser's state goes into state, and the hex
 * decoder's output goes into charString. With no start or end patterns, findStart always begins at
 * the given offset and findEnd matches only at the data's last byte.
 */
package com.aspose.slides.internal.font2;

public class Type1CharStringDecoder extends ParserBase
{
	private byte[] charString;
	private AreaChartRenderer state;

	public Type1CharStringDecoder(AfmSource source)
	{
		super(source, null);
		super.setHandlers(
				new ParserBase[] 
				{
					new Type1PrivateParser(source,this, true, true), 
					new HexEexecDecoder(source,this)
				});

		// Empty pattern arrays leave all matching to the overridden findStart and findEnd.
		startPatterns = new byte[0][];
		endPatterns = new byte[0][];
	}

	public final byte[] getCharString()
	{
		return charString;
	}

	public final void setCharString(byte[] value)
	{
		charString = value;
	}

	public final AreaChartRenderer getState()
	{
		return state;
	}

	public final void setState(AreaChartRenderer value)
	{
		state = value;
	}

	/**
	 * findStart always succeeds at offset 0 here, so super.parse is handed the data from its first
	 * byte.
	 */
	public final void decodeCharString()
	{
		int length = 0;
		int start = 0;
		byte[][] inst = new byte[][] { null };
		int[] start1 = new int[] { 0 };
		boolean ok = findStart(0, inst, start1);
		byte[] decoded = inst[0];
		int offset = start1[0];
		if (ok)
		{
			int[] end = new int[] { 0 };
			super.parse(offset, end);
			int stop = end[0];
		}
	}

	@Override
	protected boolean findStart(int chunk, byte[][] inst, int[] start)
	{
		start[0] = chunk;
		inst[0] = new byte[] {};
		return true;
	}

	@Override
	protected byte[] findEnd(int index, int[] chunk)
	{
		chunk[0] = -1;
		// Only the final byte of data ends the scan, so a single pass covers all of it.
		if (index == data.length - 1)
		{
			chunk[0] = index;
			return new byte[] {};
		}

		return null;
	}

	/**
	 * The fresh state and the cleared charString are set before the base reset runs.
	 */
	@Override
	public void reset()
	{
		setState(new AreaChartRenderer());
		setCharString(null);
		super.reset();
	}

	@Override
	protected void appendChar(int index)
	{
		super.appendChar(index);
	}

	@Override
	public void accept(Object obj)
	{
		Type1PrivateParser privateParser = com.aspose.slides.internal.xmlnames.TypeCasts.as(obj, Type1PrivateParser.class);
		if (privateParser != null)
		{
			getState().setValue(privateParser.getState());
		}

		HexEexecDecoder hexDecoder = com.aspose.slides.internal.xmlnames.TypeCasts.as(obj, HexEexecDecoder.class);
		if (hexDecoder != null)
		{
			setCharString(hexDecoder.getDecoded());
		}

		super.accept(obj);
	}
}
