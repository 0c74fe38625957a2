/*
 * Computes and draws a leader line for a data point. routeBetween picks the closest pair made of
 * an input point outside a rectangle and an output point, then adds one or two bend points toward
 * the rectangle. The points list is the only route state, and setLabelAnchor and each routing call
 * clear it first. layoutSelf turns the points into connected segments shifted by the node offsets,
 * and applyPath renders them with the line format of the series' data labels.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemMath;

class ConnectorRouter2 extends SceneNode
{
		
	// The data point
	private final DataPoint owner;
	
	private final List<PointD> points;
	
	@Override
	public boolean isVisible() {
		return resetFlags();
	}

	@Override
	public int getPriority() {
		return 4;
	}

	/**
	 * isVisible returns this flag through resetFlags, so the connector shows only while the flag
	 * is set.
	 */
	private boolean dirty;
	
	public final boolean resetFlags()
	{
		return dirty;
	}
	
	public final void setDirty(boolean value)
	{
		dirty = value;
	}
		
	public ConnectorRouter2(DataPoint owner)
	{
		this.owner = owner;
		points = new List<PointD>();
	}

	/**
	 * Starts the connector at the label's anchor point. A later tryRoute replaces it with the
	 * routed points.
	 */
	final void setLabelAnchor(PointD anchor)
	{
		points.clear();
		points.addItem(anchor.copy());
	}

	public final boolean tryRoute(FloatRectangle rect, PointD[] input, PointD[] output)
	{
		PointD start = new PointD();
		PointD end = new PointD();
		PointD[] startHolder = { start };
		PointD[] endHolder = { end };
		boolean result = routeBetween(rect.copy(), input, output, false, startHolder, endHolder);
		startHolder[0].copyTo(start);
		endHolder[0].copyTo(end);
		return result;
	}

	// Connects the closest pair of an input point outside the rectangle and an output point
	public final boolean routeBetween(FloatRectangle rect, PointD[] input, PointD[] output, boolean arcZOffsetFilter, PointD[] areaInfo, PointD[] internalInput)
	{
		points.clear();
		// Both out slots are reset first, so if no pair is found they stay at PointD.empty and the
		// check below returns false with points left cleared.
		PointD.empty.copyTo(areaInfo[0]);
		PointD.empty.copyTo(internalInput[0]);
		double minDistance = Double.MAX_VALUE;
		Geometry2DPath graphicsPath2D = new Geometry2DPath(rect.copy());
		for (PointD from : input)
		{
			// Input points inside the rectangle are skipped. For the rest, the straight-line
			// distance to each output point is compared, and the strict comparison keeps the first
			// pair found when two are tied.
			if (!graphicsPath2D.containsPoint(from.copy()))
			{
				for (PointD to : output)
				{
					float dx = to.getX() - from.getX();
					float dy = to.getY() - from.getY();
					double distance = SystemMath.sqrt(dx * dx + dy * dy);
					if (minDistance > distance)
					{
						minDistance = distance;
						to.copyTo(internalInput[0]);
						from.copyTo(areaInfo[0]);
					}
				}
			}
		}
		if (PointD.isEqual(internalInput[0], PointD.empty) && PointD.isEqual(areaInfo[0], PointD.empty))
		{
			return false;
		}
		points.addItem(areaInfo[0].copy());
		float offset = 4f;
		PointD target = new PointD();
		boolean fitted;
		if (arcZOffsetFilter)
		{
			PointD[] targetHolder = { target };
			fitted = fitOnSegment(areaInfo[0].copy(), graphicsPath2D.getBounds().copy(), targetHolder);
			targetHolder[0].copyTo(target);
		}
		else
		{
			PointD[] targetHolder = { target };
			fitted = fitOffsetSegment(areaInfo[0].copy(), graphicsPath2D.getBounds().copy(), offset, targetHolder);
			targetHolder[0].copyTo(target);
		}

		if (fitted)
		{
			target.copyTo(internalInput[0]);
			points.addItem(internalInput[0].copy());
		}
		else if (SystemMath.abs(graphicsPath2D.getCenter().getX() - internalInput[0].getX()) > offset)
		{
			// When fitting fails and the end point lies more than 4 units from the rectangle's
			// center horizontally, the end is moved 4 units further from the center. Example:
			// center x 100 and end x 50 give a positive difference, so the offset becomes -4 and
			// the new end x is 46. The points are then the start, (46, y) and the original (50,
			// y).
			if (graphicsPath2D.getCenter().getX() - internalInput[0].getX() > 0f)
			{
				offset *= -1f;
			}
			PointD copy = internalInput[0].copy();
			internalInput[0] = new PointD(internalInput[0].getX() + offset, internalInput[0].getY());
			points.addItem(internalInput[0].copy());
			points.addItem(copy.copy());
		}
		else
		{
			points.addItem(internalInput[0].copy());
		}
		// The recorded end comes from the out slot, so after a shift it is the shifted point.
		areaInfo[0].copyTo(startPoint);
		internalInput[0].copyTo(endPoint);
		return true;
	}

	@Override
	protected void layoutSelf()
	{
		CompositeShape path = new CompositeShape();

		// With fewer than two points the path stays empty but is still passed to applyPath.
		if (points.size() > 1)
		{
			PointD previous = GeometryUtils.offsetPoint(points.get_Item(0).copy(), getOffsetX(), getOffsetY()).copy();
			for (int i = 1; i < points.size(); i++)
			{
				PointD current = GeometryUtils.offsetPoint(points.get_Item(i).copy(), getOffsetX(), getOffsetY()).copy();
				path.addSegment(previous.copy(), current.copy());
				current.copyTo(previous);
			}
		}
		applyPath(path);
	}

	private PointD startPoint = new PointD();
	private PointD endPoint = new PointD();
	/*
	 * start, end points of the connector
	 */
	
	private static boolean fitOnSegment(PointD a, FloatRectangle bounds, PointD[] result)
	{
		PointD current = result[0];
		PointD.empty.copyTo(current);
		// The holder is set to PointD.empty before the test, so on false it ends as PointD.empty.
		// On true, x is kept and y moves to the top edge if the point is above the rectangle,
		// otherwise to the bottom edge.
		if (a.getX() >= bounds.getLeft() && a.getX() <= bounds.getRight())
		{
			if (a.getY() < bounds.getTop())
			{
				result[0] = new PointD(a.getX(), bounds.getTop());
			}
			else
			{
				result[0] = new PointD(a.getX(), bounds.getBottom());
			}
			return true;
		}
		return false;
	}

	private static boolean fitOffsetSegment(PointD a, FloatRectangle bounds, float offset, PointD[] result)
	{
		PointD current = result[0];
		PointD.empty.copyTo(current);
		// The accepted x range is the bounds widened by the offset on both sides, and a match
		// snaps x to the horizontal center. Example: left 10, width 20 and offset 4 accept x from
		// 6 to 34 and give x 20.
		float left = bounds.getLeft() - offset;
		float right = bounds.getRight() + offset;
		if (a.getX() >= left && a.getX() <= right)
		{
			float centerX = bounds.getX() + bounds.getWidth() / 2f;
			if (a.getY() < bounds.getTop())
			{
				result[0] = new PointD(centerX, bounds.getTop());
			}
			else
			{
				result[0] = new PointD(centerX, bounds.getBottom());
			}
			return true;
		}
		return false;
	}

	private void applyPath(CompositeShape path)
	{
		ChartSeriesWrapper chartSeries = owner.getChartSeries();
		LineFormatImpl chartLineFormat = (LineFormatImpl) ((DataLabelCollection) chartSeries.getSeries().getLabels()).getFormat().getLine();
		// Theme color index 1 is chosen when the chart style plus one exceeds 40, so styles 40 and
		// above pick 1 and lower styles pick 0.
		LineFormatRenderer.renderLineAndFillInto(chartSeries.getChartGroup().getChart().resolveThemeColor(
				(chartSeries.getChartGroup().getChart().getStyle() + 1 > 40) ? (byte)1 : (byte)0).cloneValue().cloneValue(),
				ArgbColor.defaultColor.cloneValue(), chartSeries.getChartGroup(), path, chartLineFormat, null, null);
	}

}
