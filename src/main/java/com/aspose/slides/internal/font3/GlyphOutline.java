package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.List;

/**
 * The outline of one glyph as read from the 'glyf' table: its bounding box and its points in order
 * (the points of a composite glyph's components follow one another, each moved by its offset).
 */
public class GlyphOutline
{
	private final int unitsPerEm;
	private final PointList points = new PointList();
	private GlyphPoint start;
	private int xMin;
	private int yMin;
	private int xMax;
	private int yMax;

	public GlyphOutline(int unitsPerEm)
	{
		this.unitsPerEm = unitsPerEm;
	}

	/** The em size of the font the outline is in. */
	public final int getUnitsPerEm()
	{
		return unitsPerEm;
	}

	/** The point list, for adding points while reading. */
	public final PointList getPath()
	{
		return points;
	}

	public final PointList getPoints()
	{
		return points;
	}

	/** The first point of the contour being drawn. */
	public final GlyphPoint getStart()
	{
		return start;
	}

	public final void setStart(GlyphPoint value)
	{
		start = value;
	}

	/**
	 * Called past the last point of a contour: returns the contour's start, which closes it, and
	 * makes the given point (the next contour's first, or null past the end of the list) the start.
	 */
	public final GlyphPoint resolveOnCurve(GlyphPoint point)
	{
		GlyphPoint closing = start;
		start = point;
		if (point != null)
		{
			point.setEndOfContour(true);
		}
		return closing;
	}

	public final int xMin()
	{
		return xMin;
	}

	public final int yMin()
	{
		return yMin;
	}

	public final int xMax()
	{
		return xMax;
	}

	public final int yMax()
	{
		return yMax;
	}

	public final void setXMin(int value)
	{
		xMin = value;
	}

	public final void setYMin(int value)
	{
		yMin = value;
	}

	public final void setXMax(int value)
	{
		xMax = value;
	}

	public final void setYMax(int value)
	{
		yMax = value;
	}

	/**
	 * The points of an outline, scaled from the font's units to 20480 units per em. Points added
	 * after addOffset are moved by that offset (a composite glyph's component placement).
	 */
	public final class PointList
	{
		private final List<GlyphPoint> items = new List<GlyphPoint>();
		private int offsetX;
		private int offsetY;

		public final void addOffset(int dx, int dy)
		{
			offsetX = dx;
			offsetY = dy;
		}

		public final void addPoint(int x, int y, boolean onCurve, boolean endOfContour)
		{
			items.addItem(new GlyphPoint(offsetX, offsetY, x * 20480 / unitsPerEm + offsetX, y * 20480 / unitsPerEm + offsetY, onCurve, endOfContour));
		}

		public final int getCount()
		{
			return items.size();
		}

		/** The point at index, or null past the end. */
		public final GlyphPoint getPoint(int index)
		{
			return index >= 0 && index < items.size() ? items.get_Item(index) : null;
		}
	}
}
