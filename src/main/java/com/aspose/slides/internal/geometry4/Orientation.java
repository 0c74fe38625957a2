package com.aspose.slides.internal.geometry4;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * Which side of the directed line from a to b a third point lies on, from the sign of the cross
 * product of (b - a) and (c - a): positive is LEFT (a counterclockwise turn with the y axis up),
 * negative is RIGHT, zero is STRAIGHT.
 */
public final class Orientation
{
	public enum TurnDirection
	{
		LEFT,
		RIGHT,
		STRAIGHT
	}

	private Orientation()
	{
	}

	public static TurnDirection of( PointD a, PointD b, PointD c )
	{
		double cross = ( (double) b.getX() - a.getX() ) * ( (double) c.getY() - a.getY() )
			- ( (double) b.getY() - a.getY() ) * ( (double) c.getX() - a.getX() );
		if( cross > 0 )
		{
			return TurnDirection.LEFT;
		}
		if( cross < 0 )
		{
			return TurnDirection.RIGHT;
		}
		return TurnDirection.STRAIGHT;
	}
}
