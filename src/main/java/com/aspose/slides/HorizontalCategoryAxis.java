package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;

/**
 * Category axis running across the plot, as in column and line charts. Categories are spread
 * evenly over the width; with auto spacing the tick label spacing grows until every shown label
 * fits its slot.
 */
class HorizontalCategoryAxis extends CategoryAxisLayout
{
	HorizontalCategoryAxis(AxisRenderer axis)
	{
		super(axis);
	}

	@Override
	protected void onApply(PointF containerSize)
	{
		// Each pass starts again from spacing 1, since fitting may only raise it.
		if (getAxisRenderer().getTickLabelSpacingAuto())
		{
			getAxisRenderer().setTickLabelSpacing(1);
		}
		removeAllChildren();
		if (containerSize.getWidth() <= 1)
		{
			return;
		}
		setWidth(containerSize.getWidth());
		populateCategories(containerSize);
		SizeF labelMaxSize = fitLabels(containerSize).copy();
		// The label height plus the gap to the axis line is the height of the axis.
		setHeight(labelMaxSize.getHeight() + getGapValue());
		setOffset(labelMaxSize.copy());
		resetExtents(containerSize);
	}

	/**
	 * Labels are measured in one slot; while they overflow it and the spacing is automatic, the
	 * spacing grows by one and only every spacing-th label is shown.
	 */
	private SizeF fitLabels(PointF availableSize)
	{
		if (!getAxisRenderer().getAxis().isVisible() || getAxisRenderer().getAxis().getTickLabelPosition() == 3)
		{
			return new SizeF(0, 0);
		}
		PointF slot = computeBounds(availableSize);
		if (!getAxisRenderer().getTickLabelSpacingAuto() || getAxisRenderer().getLabelRotation() != 0)
		{
			resetGroupItems();
			return measureLabels(slot);
		}
		while (!fitsWithin(slot) && getAxisRenderer().getTickLabelSpacing() < labelGroups.size())
		{
			getAxisRenderer().setTickLabelSpacing(getAxisRenderer().getTickLabelSpacing() + 1);
			slot = computeBounds(availableSize);
		}
		resetGroupItems();
		return measureLabels(slot);
	}

	/**
	 * One label slot: the width over the shown labels, and at most half the height less the gap.
	 */
	@Override
	protected PointF computeBounds(PointF available)
	{
		int shown = countGroups();
		float x = shown > 0 ? available.getWidth() / shown : available.getWidth();
		float y = available.getHeight() * 0.5f - getGapValue();
		return new PointF(x, y);
	}

	@Override
	protected void onApplyStyle(PointF containerSize)
	{
		float unit = getCategoryWidth();
		for (int i = 0; i < labelGroups.size(); i++)
		{
			CategoryLabelGroup label = labelGroups.get_Item(i);
			float pos = getAxisRenderer().isBetweenCategories() ? unit * i + unit / 2f : unit * i;
			if (getAxisRenderer().getAxis().isPlotOrderReversed())
			{
				pos = getLength() - pos;
			}
			label.setOffsetX(pos - label.getExtent() / 2f);
			label.setOffsetY(getDirection() == 1 ? getStartOffset() - getGapValue() - label.getBaseOffset() : getGapValue());
		}
		for (SceneNode child : getChildrenArray())
		{
			child.markUpdated();
		}
	}

	@Override
	protected void prepareLayout()
	{
		updateLabelCache();
	}

	/**
	 * Overhang of the shown end labels past either end of the axis; labels between categories
	 * stay inside.
	 */
	@Override
	protected void resetExtents(PointF containerSize)
	{
		minExtent = 0;
		maxExtent = 0;
		if (labelGroups.size() == 0 || getAxisRenderer().isBetweenCategories())
		{
			return;
		}
		for (int i = 0; i < labelGroups.size(); i++)
		{
			CategoryLabelGroup label = labelGroups.get_Item(i);
			if (!label.isVisible())
			{
				continue;
			}
			float pos = getCategoryWidth() * i;
			minExtent = Math.max(minExtent, label.getExtent() / 2f - pos);
			maxExtent = Math.max(maxExtent, pos + label.getExtent() / 2f - getLength());
		}
	}

	/**
	 * Between categories each category owns length / n, otherwise the n categories sit length /
	 * (n - 1) apart.
	 */
	final float getCategoryWidth()
	{
		int count = labelGroups.size();
		if (getAxisRenderer().isBetweenCategories())
		{
			return count > 0 ? getLength() / count : getLength();
		}
		return count > 1 ? getLength() / (count - 1) : getLength();
	}

	/**
	 * Values are 1-based category numbers: value 1 sits at the start, the last tick at the end,
	 * mirrored when the plot order is reversed.
	 */
	@Override
	float valueToPosition(double value)
	{
		double count = getGroupSize();
		if (getAxisRenderer().getAxis().isPlotOrderReversed())
		{
			return (float) ((count - value) / (count - 1) * getLength());
		}
		return (float) ((value - 1) / (count - 1) * getLength());
	}

	@Override
	public SizeF getLayoutSize()
	{
		return getSize();
	}
}
