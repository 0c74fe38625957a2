package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

final class LayoutCell
{
	public LayoutCell(TextScriptRuns parentContext, Point2 pointA, Point2 pointB, float remainder, float extent, float width, float height, float depth, float widthArg, float scale, TabStopState[] tabStopList, boolean autoTab)
	{
		this.parentContext = parentContext;
		owner = parentContext.getRuns();
		pointA.copyTo(startPoints);
		pointB.copyTo(endPoints);
		offsetY = remainder;
		offsetX = extent;
		this.width = width;
		this.height = height;
		this.depth = depth;
		spacing = depth - widthArg;

		if (depth == 0)
		{
			this.scale = 0;
		}
		else
		{
			this.scale = spacing / depth;
		}

		lineWidth = widthArg;
		segments = tabStopList;
		closed = autoTab;
		padding = spacing;
		margin = lineWidth;
		alpha = scale;
	}
	private final ParagraphLine owner;
	private final TextScriptRuns parentContext;
	private final Point2 startPoints = new Point2();
	private final Point2 endPoints = new Point2();
	private float offsetX;
	private float offsetY;
	private final float width;
	private final float height;
	private final float depth;
	private float spacing = 0;
	private float padding = 0;
	private float margin = 0;
	private final TabStopState[] segments;
	private final boolean closed;
	private final float scale;
	private float alpha = 0;
	private float lineWidth = 0;
	/**
	 Gets the remainder.
	*/
	public final float getRemainder()
	{
		return offsetX - spacing;
	}

	/**
	 Gets the extent.
	*/
	public final float getExtent()
	{
		return offsetX + lineWidth;
	}

	/**
	 Gets the owner.
	*/
	public final ParagraphLine getOwner()
	{
		return owner;
	}

	/**
	 Gets the parent context.
	*/
	public final TextScriptRuns getParentContext()
	{
		return parentContext;
	}

	/**
	 Gets the start points.
	*/
	public final Point2 getStartPoints()
	{
		return startPoints;
	}

	/**
	 Gets the end points.
	*/
	public final Point2 getEndPoints()
	{
		return endPoints;
	}

	/**
	 Gets the width.
	*/
	public final float getWidth()
	{
		return width;
	}

	/**
	 Gets the height.
	*/
	public final float getHeight()
	{
		return height;
	}

	/**
	 Gets the depth.
	*/
	public final float getDepth()
	{
		return depth;
	}

	/**
	 Gets the scale.
	*/
	public final float getScale()
	{
		return scale;
	}

	/**
	 Gets the segments.
	*/
	public final TabStopState[] getSegments()
	{
		return segments;
	}

	/**
	 Gets a value indicating whether this object is closed.
	*/
	public final boolean isClosed()
	{
		return closed;
	}

	/**
	 Gets the OffsetX.
	*/
	public final float getOffsetX()
	{
		return offsetX;
	}
	public final void setOffsetX(float value)
	{
		offsetX = value;
	}

	/**
	 Gets the OffsetY.
	*/
	public final float getOffsetY()
	{
		return offsetY;
	}
	public final void setOffsetY(float value)
	{
		offsetY = value;
	}

	/**
	 Gets the spacing.
	*/
	public final float getSpacing()
	{
		return spacing;
	}
	public final void setSpacing(float value)
	{
		spacing = value;
	}

	/**
	 Gets the padding.
	*/
	public final float getPadding()
	{
		return padding;
	}

	/**
	 Gets the margin.
	*/
	public final float getMargin()
	{
		return margin;
	}

	/**
	 Gets the line width.
	*/
	public final float getLineWidth()
	{
		return lineWidth;
	}
	public final void setLineWidth(float value)
	{
		lineWidth = value;
	}

	/**
	 Gets the alpha.
	*/
	public final float getAlpha()
	{
		return alpha;
	}

	/**
	 Gets the text runs.
	*/
	public final List<TextRun> getTextRuns()
	{
		if (Point2.areEqual(startPoints, endPoints))
		{
			List<TextRun> allTextRuns = new List<TextRun>();
			allTextRuns.addItem(startPoints.getRun());
			return allTextRuns;
		}

		List<TextRun> runs = new List<TextRun>();
		Point2 point = startPoints.copy();
		while (Point2.lessThan(point, endPoints))
		{
			if (!runs.containsItem(point.getRun()))
			{
				runs.addItem(point.getRun());
			}

			point.moveNext();
		}

		if (StringHelper.equalsOrdinal("\u000b", endPoints.getRun().getText()))
		{
			runs.addItem(point.getRun());
		}

		return runs;
	}
}
