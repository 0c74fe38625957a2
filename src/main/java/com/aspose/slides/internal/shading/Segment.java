package com.aspose.slides.internal.shading;

/**
 * A piece of a shaded area that can be hit-tested.
 */
public interface Segment
{
	/**
	 * True when (x, y) lies inside the piece.
	 */
	boolean contains(double x, double y);

	/**
	 * True when the one-pixel square centred on (x, y) touches the piece.
	 */
	boolean touchesPixel(double x, double y);

	default boolean containsPoint(double x, double y)
	{
		return contains(x, y);
	}

	default boolean hitsStroke(double x, double y)
	{
		return touchesPixel(x, y);
	}
}
