/*
 * Groups four tokens and turns them into a color: toColor reads each token's float with argument
 * 1, converts it with TypeCasts.toInt32 using code 13, and passes the results from first to fourth
 * in order to ArgbColor.fromArgb.
 */
package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class IntQuad
{
	private Token first;
	public IntQuad(Token first, Token second, Token third, Token fourth)
	{
		this.first = first; this.second = second; this.third = third; this.fourth = fourth;
	}
	private Token second;
	public final Token getSecond()
	{
		return second;
	}
	private Token third;
	public final Token getThird()
	{
		return third;
	}
	private Token fourth;
	public final Token getFourth()
	{
		return fourth;
	}
	public final Token getFirst()
	{
		return first;
	}

	public final ArgbColor toColor()
	{
		return ArgbColor.fromArgb(TypeCasts.toInt32(getFirst().getFloat((short)1), 13),
			TypeCasts.toInt32(getSecond().getFloat((short)1), 13),
			TypeCasts.toInt32(getThird().getFloat((short)1), 13),
			TypeCasts.toInt32(getFourth().getFloat((short)1), 13));
	}
}
