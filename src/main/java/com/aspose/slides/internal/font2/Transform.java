package com.aspose.slides.internal.font2;

/**
 * A direction of the TrueType instruction interpreter: it measures points (the projection
 * vector) and moves them (the freedom vector).
 */
public abstract class Transform
{
	/** The coordinate of the point (x, y) along this direction. */
	public abstract double project(double x, double y);

	/** Moves point index of target by amount along this direction and marks it as touched. */
	public abstract void accumulate(GlyphOutline target, int index, double amount);

	/** Moves point index of target by distance along this direction. */
	public final void move(GlyphOutline target, int index, double distance)
	{
		accumulate(target, index, distance);
	}
}
