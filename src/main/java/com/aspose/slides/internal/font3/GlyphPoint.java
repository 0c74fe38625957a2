package com.aspose.slides.internal.font3;

/**
 * A point of a TrueType glyph outline: whether it lies on the curve (an anchor) or is a quadratic
 * control point, whether it is the last point of its contour, and whether the contour ends at it (a
 * contour's first point, to which the drawn path returns). The offset (dx, dy) is the step from the
 * point it was derived from.
 */
public class GlyphPoint
{
	private final int dx;
	private final int dy;
	private final int x;
	private final int y;
	private final boolean onCurve;
	private final boolean last;
	private boolean endOfContour;

	public GlyphPoint(int dx, int dy, int x, int y, boolean onCurve, boolean last)
	{
		this.dx = dx;
		this.dy = dy;
		this.x = x;
		this.y = y;
		this.onCurve = onCurve;
		this.last = last;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	public final int getDx()
	{
		return dx;
	}

	public final int getDy()
	{
		return dy;
	}

	/** Whether the point is the last of its contour: the contour is closed after it. */
	public final boolean isOnCurve()
	{
		return last;
	}

	/** Whether the point is an anchor that a curve or line ends at (lies on the curve). */
	public final boolean isCurveControl()
	{
		return onCurve;
	}

	/** Whether the contour ends at the point (set on a contour's first point while it is drawn). */
	public final boolean isContourEnd()
	{
		return endOfContour;
	}

	public final void setEndOfContour(boolean value)
	{
		endOfContour = value;
	}

	public final GlyphPoint copy()
	{
		return new GlyphPoint(dx, dy, x, y, onCurve, last);
	}
}
