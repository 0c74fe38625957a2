package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * Base of the axis nodes of the chart layout tree (category, value, log-value, date and series
 * axes). The axis holds one CategoryLabelGroup per tick label, both as a list and as children,
 * and the series plotted on it, which the axis layout manager adds.
 * Along the axis its size is the plot length; across it, the label block plus the gap to the
 * axis line. minExtent and maxExtent are how far labels overhang the start and the end.
 */
abstract class AxisElementBase extends SceneNode
{
	private final AxisRenderer axisRenderer;
	private SizeF offset = new SizeF();

	protected final List<CategoryLabelGroup> labelGroups = new List<CategoryLabelGroup>();
	protected final List<ChartSeriesWrapper> series = new List<ChartSeriesWrapper>();
	private AxisElementBase crossAxis;
	protected float minExtent;
	protected float maxExtent;

	protected AxisElementBase(AxisRenderer axisRenderer)
	{
		this.axisRenderer = axisRenderer;
	}

	public final AxisRenderer getAxisRenderer()
	{
		return this.axisRenderer;
	}

	/**
	 * Position of the value along the axis, from the axis start.
	 */
	abstract float valueToPosition(double value);

	/**
	 * The size the axis takes in the plot area layout.
	 */
	public abstract SizeF getLayoutSize();

	/**
	 * Runs before each layout pass.
	 */
	protected abstract void prepareLayout();

	/**
	 * Sets minExtent and maxExtent from the laid-out labels.
	 */
	protected abstract void resetExtents(PointF availableSize);

	/**
	 * Positions of the major ticks along the axis.
	 */
	public abstract List<Float> getMajorTickPositions();

	/**
	 * Positions of the minor ticks along the axis.
	 */
	public abstract List<Float> getMinorTickPositions();

	/**
	 * The value at which the other axis crosses this one.
	 */
	public abstract double getCrossValue();

	/**
	 * Position along this axis where the other axis crosses it.
	 */
	public abstract float getCrossPoint();

	@Override
	protected void onUpdate()
	{
		this.prepareLayout();
	}

	/**
	 * Size is already set in onApply.
	 */
	@Override
	protected void applySize(PointF size)
	{
	}

	/**
	 * The axis that crosses this one.
	 */
	public final AxisElementBase getCrossAxis()
	{
		return this.crossAxis;
	}

	public final void setCrossAxis(AxisElementBase value)
	{
		this.crossAxis = value;
	}

	/**
	 * An axis placed left (1) or right (2) runs vertically.
	 */
	public final boolean isVertical()
	{
		int placement = this.getPlacement();
		return placement == 1 || placement == 2;
	}

	/**
	 * The axis position code (0 bottom, 1 left, 2 right, 3 top).
	 */
	public final int getPlacement()
	{
		return this.axisRenderer.getAxis().getPosition();
	}

	/**
	 * 1 when the labels sit before the axis line (left of a left axis, above a top axis), so
	 * label offsets are taken back from the start offset; 0 when they follow it.
	 */
	public final int getDirection()
	{
		int placement = this.getPlacement();
		return placement == 1 || placement == 3 ? 1 : 0;
	}

	/**
	 * Length of the axis: its width when horizontal, its height when vertical.
	 */
	public final float getLength()
	{
		return this.isVertical() ? this.getHeight() : this.getWidth();
	}

	/**
	 * Extent across the axis, where the axis line sits for labels placed before it.
	 */
	public final float getStartOffset()
	{
		return this.isVertical() ? this.getWidth() : this.getHeight();
	}

	/**
	 * Distance between the labels and the axis line; the renderer computes it from the label
	 * offset of the axis.
	 */
	public final float getGapValue()
	{
		return this.axisRenderer.getTickLabelPosition();
	}

	public final SizeF getSize()
	{
		return new SizeF(this.getWidth(), this.getHeight());
	}

	/**
	 * The largest label size of the last layout pass.
	 */
	public final SizeF getOffset()
	{
		return this.offset;
	}

	public final void setOffset(SizeF value)
	{
		this.offset = value;
	}

	public final float getMinExtent()
	{
		return this.minExtent;
	}

	public final float getMaxExtent()
	{
		return this.maxExtent;
	}

	/**
	 * Adds a label for the value at the end of the label list and as a child node.
	 */
	protected final CategoryLabelGroup getLabelGroup(Object value)
	{
		CategoryLabelGroup group = new CategoryLabelGroup(value, this);
		this.labelGroups.addItem(group);
		this.addChild(group);
		return group;
	}

	/**
	 * Takes a label made by getLabelGroup off the label list and the children again.
	 */
	protected final void releaseLabelGroup(CategoryLabelGroup group)
	{
		this.labelGroups.removeItem(group);
		this.removeChild(group);
	}

	/**
	 * Adds a label that is drawn by this axis but is not one of its tick labels.
	 */
	protected final void addGroup(CategoryLabelGroup group)
	{
		this.addChild(group);
	}

	/**
	 * Largest size of the visible labels measured in bounds, as the width along the axis and the
	 * height across it (so a vertical axis gets the label height, then the label width); nothing
	 * is reserved for a hidden axis or tick label position 3 (none).
	 */
	protected SizeF measureLabels(PointF bounds)
	{
		if (!this.axisRenderer.getAxis().isVisible() || this.axisRenderer.getAxis().getTickLabelPosition() == 3)
		{
			return new SizeF(0, 0);
		}
		float maxWidth = 0;
		float maxHeight = 0;
		for (int i = 0; i < this.labelGroups.size(); i++)
		{
			CategoryLabelGroup group = this.labelGroups.get_Item(i);
			if (!group.isVisible())
			{
				continue;
			}
			group.measure(bounds);
			maxWidth = Math.max(maxWidth, group.getExtent());
			maxHeight = Math.max(maxHeight, group.getBaseOffset());
		}
		return new SizeF(maxWidth, maxHeight);
	}

	/**
	 * Largest extent along the axis of the visible labels measured in bounds.
	 */
	protected final float computeLabelSpan(PointF bounds)
	{
		float span = 0;
		for (int i = 0; i < this.labelGroups.size(); i++)
		{
			CategoryLabelGroup group = this.labelGroups.get_Item(i);
			if (group.isVisible())
			{
				SizeF size = group.measure(bounds);
				span = Math.max(span, this.isVertical() ? size.getHeight() : size.getWidth());
			}
		}
		return span;
	}

	/**
	 * Drops the label texts and the truncation kept from the last pass, so each label is
	 * formatted again from its value with the axis's current number format and shown again.
	 */
	protected final void updateLabelCache()
	{
		for (int i = 0; i < this.labelGroups.size(); i++)
		{
			CategoryLabelGroup group = this.labelGroups.get_Item(i);
			group.setLabel(null);
			group.setTruncated(false);
			group.setVisible(true);
		}
	}
}
