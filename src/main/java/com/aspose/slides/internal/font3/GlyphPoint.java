package com.aspose.slides.internal.font3;

/**
 * A point of a TrueType glyph outline in font units: whether it lies on the curve (an anchor) or is
 * a quadratic control point, and whether it ends its contour. The offset (dx, dy) is the step from
 * the point it was derived from (zero for points read from the font).
 */
public class GlyphPoint
{
	private final int dx;
	private final int dy;
	private final int x;
	private final int y;
	private final boolean onCurve;
	private boolean endOfContour;

	public GlyphPoint(int dx, int dy, int x, int y, boolean onCurve, boolean endOfContour)
	{
		this.dx = dx;
		this.dy = dy;
		this.x = x;
		this.y = y;
		this.onCurve = onCurve;
		this.endOfContour = endOfContour;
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

	/** Whether the point lies on the curve. */
	public final boolean isOnCurve()
	{
		return onCurve;
	}

	/** Whether the point is an anchor that a curve or line ends at (lies on the curve). */
	public final boolean isCurveControl()
	{
		return onCurve;
	}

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
		return new GlyphPoint(dx, dy, x, y, onCurve, endOfContour);
	}
}
