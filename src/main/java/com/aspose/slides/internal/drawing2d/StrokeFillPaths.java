package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A custom line cap (the port of System.Drawing.Drawing2D.CustomLineCap): a path filled or
 * stroked at the end of a line, scaled by the line's width. The base cap (a .NET LineCap value)
 * is what the line gets under the custom cap; the base inset is how far the cap stands off the
 * line's end.
 */
public class StrokeFillPaths implements IDisposable, DeepCloneable
{
	protected CompositeShape fillPath;
	protected CompositeShape strokePath;
	/**
	 * The base cap, a .NET LineCap value.
	 */
	protected int fillRule;
	/**
	 * The width scale: cap units per unit of line width.
	 */
	protected float strokeWidth = 1.0f;
	protected float miterLimit = 10.0f;
	protected int lineJoin;
	protected int startCap;
	protected int endCap;
	protected float baseInset;

	protected StrokeFillPaths()
	{
	}

	public StrokeFillPaths(CompositeShape fillPath, CompositeShape strokePath)
	{
		this(fillPath, strokePath, 0, 0.0f);
	}

	public StrokeFillPaths(CompositeShape fillPath, CompositeShape strokePath, int baseCap)
	{
		this(fillPath, strokePath, baseCap, 0.0f);
	}

	/**
	 * A cap that fills fillPath or, when it is null, strokes strokePath; both are copied.
	 */
	public StrokeFillPaths(CompositeShape fillPath, CompositeShape strokePath, int baseCap, float baseInset)
	{
		this.fillPath = fillPath == null ? null : fillPath.copy();
		this.strokePath = strokePath == null ? null : strokePath.copy();
		this.fillRule = baseCap;
		this.baseInset = baseInset;
	}

	/**
	 * Puts every setting back to that of a new cap and drops the paths.
	 */
	protected void resetState()
	{
		fillPath = null;
		strokePath = null;
		fillRule = 0;
		strokeWidth = 1.0f;
		miterLimit = 10.0f;
		lineJoin = 0;
		startCap = 0;
		endCap = 0;
		baseInset = 0.0f;
	}

	/**
	 * Copies the settings and (copies of) the paths of source into target.
	 */
	public static void copyState(StrokeFillPaths source, StrokeFillPaths target)
	{
		target.fillPath = source.fillPath == null ? null : source.fillPath.copy();
		target.strokePath = source.strokePath == null ? null : source.strokePath.copy();
		target.fillRule = source.fillRule;
		target.strokeWidth = source.strokeWidth;
		target.miterLimit = source.miterLimit;
		target.lineJoin = source.lineJoin;
		target.startCap = source.startCap;
		target.endCap = source.endCap;
		target.baseInset = source.baseInset;
	}

	public CompositeShape getFillPath()
	{
		return fillPath;
	}

	public CompositeShape getStrokePath()
	{
		return strokePath;
	}

	public boolean hasStrokePath()
	{
		return fillPath == null && strokePath != null;
	}

	public int getFillRule()
	{
		return fillRule;
	}

	public void setFillRule(int value)
	{
		fillRule = value;
	}

	public int getBaseCap()
	{
		return fillRule;
	}

	/**
	 * True when the base cap is flat (LineCap.Flat, 0).
	 */
	public boolean isFlat()
	{
		return fillRule == 0;
	}

	public float getBaseInset()
	{
		return baseInset;
	}

	public void setBaseInset(float value)
	{
		baseInset = value;
	}

	public float getStrokeWidth()
	{
		return strokeWidth;
	}

	public void setStrokeWidth(float value)
	{
		strokeWidth = value;
	}

	public float getMiterLimit()
	{
		return miterLimit;
	}

	public void setMiterLimit(float value)
	{
		miterLimit = value;
	}

	public int getLineJoin()
	{
		return lineJoin;
	}

	public void setLineJoin(int value)
	{
		lineJoin = value;
	}

	public int getStartCap()
	{
		return startCap;
	}

	public int getEndCap()
	{
		return endCap;
	}

	/**
	 * Sets the caps at the start and end of the cap's stroke path (.NET LineCap values).
	 */
	public void setOffsetChecked(int startCap, int endCap)
	{
		this.startCap = startCap;
		this.endCap = endCap;
	}

	/**
	 * Reads the caps of the stroke path into startCap[0] and endCap[0].
	 */
	public void getOffset(int[] startCap, int[] endCap)
	{
		startCap[0] = this.startCap;
		endCap[0] = this.endCap;
	}

	public Object deepClone()
	{
		StrokeFillPaths copy = new StrokeFillPaths();
		copyState(this, copy);
		return copy;
	}

	@Override
	public Object clone()
	{
		return deepClone();
	}

	/**
	 * Drops the paths.
	 */
	public void dispose()
	{
		fillPath = null;
		strokePath = null;
	}
}
