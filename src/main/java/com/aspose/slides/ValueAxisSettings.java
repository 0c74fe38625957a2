package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * Base of the horizontal axes whose labels sit in equal slots along the axis, one slot per label
 * group. Positions are counted in 1-based slot numbers. Without labels of its own the axis shows
 * one label per major unit from the renderer's minimum to its maximum. Labels that overflow their
 * slot are fitted by the subclass (wrapping, rotating, wider tick label spacing, shrinking).
 */
class ValueAxisSettings extends AxisElementBase
{
	private static final String ELLIPSIS = "...";

	/**
	 * Set while unrotated labels are tried on two lines before they are rotated.
	 */
	protected boolean rotated;

	/**
	 * Part of the axis height that lies between the axis line and the labels; the plot area layout
	 * does not count it against the space below the plot.
	 */
	float reservedSpace;

	ValueAxisSettings(AxisRenderer axisRenderer)
	{
		super(axisRenderer);
	}

	/**
	 * One label per major unit from the minimum value up to the maximum value.
	 */
	public void collectLabels(PointF availableSize)
	{
		labelGroups.clear();
		AxisRenderer renderer = getAxisRenderer();
		double min = renderer.getMinValue();
		double max = renderer.getMaxValue();
		double step = renderer.getMajorUnit();
		if (!(step > 0) || max < min)
		{
			return;
		}
		// The small tolerance keeps the maximum when (max - min) / step is a whole number.
		int count = (int) Math.floor((max - min) / step + 1e-9);
		for (int i = 0; i <= count; i++)
		{
			getLabelGroup(Double.valueOf(min + i * step));
		}
	}

	/**
	 * Adds a label group showing text.
	 */
	protected final CategoryLabelGroup addLabel(String text)
	{
		CategoryLabelGroup group = getLabelGroup(text);
		group.setLabel(text);
		return group;
	}

	/**
	 * Largest size of the labels in one slot.
	 */
	protected SizeF fitLabels(PointF availableSize)
	{
		return getLabelSize(getCategorySize(availableSize));
	}

	/**
	 * One slot: the width over the shown labels, the height less the space before the labels.
	 */
	protected PointF getCategorySize(PointF availableSize)
	{
		int spacing = Math.max(1, getAxisRenderer().getTickLabelSpacing());
		int shown = (labelGroups.size() + spacing - 1) / spacing;
		float width = shown > 0 ? availableSize.getX() / shown : availableSize.getX();
		return new PointF(width, availableSize.getY() - getMinPosition());
	}

	/**
	 * Shows every tick-label-spacing-th label, hides the others, and returns the largest size of
	 * the shown labels measured in bounds.
	 */
	protected final SizeF getLabelSize(PointF bounds)
	{
		int spacing = Math.max(1, getAxisRenderer().getTickLabelSpacing());
		for (int i = 0; i < labelGroups.size(); i++)
		{
			labelGroups.get_Item(i).setVisible(i % spacing == 0);
		}
		return measureLabels(bounds);
	}

	/**
	 * Cuts the label text at the end, with an ellipsis, until the label measured in the chart size
	 * is no taller than the slot.
	 */
	protected final void shrinkLabel(CategoryLabelGroup group, PointF categorySize)
	{
		PointF chartSize = new PointF(getAxisRenderer().getChartContext().getChartWidth(), getAxisRenderer().getChartContext().getChartHeight());
		if (group.measure(chartSize).getHeight() <= categorySize.getY())
		{
			return;
		}
		String text = group.getText();
		group.setTruncated(true);
		for (int length = text.length() - 1; length > 0; length--)
		{
			group.setLabel(text.substring(0, length) + ELLIPSIS);
			if (group.measure(chartSize).getHeight() <= categorySize.getY())
			{
				return;
			}
		}
		group.setLabel(ELLIPSIS);
	}

	/**
	 * Distance from the axis line to the labels.
	 */
	protected float getMinPosition()
	{
		return getGapValue();
	}

	@Override
	protected void prepareLayout()
	{
		updateLabelCache();
	}

	@Override
	protected void onApply(PointF availableSize)
	{
		// Each pass starts again from spacing 1, since fitting may only raise it.
		if (getAxisRenderer().getTickLabelSpacingAuto())
		{
			getAxisRenderer().setTickLabelSpacing(1);
		}
		rotated = false;
		removeAllChildren();
		setWidth(availableSize.getX());
		if (availableSize.getX() == 0 || availableSize.getY() == 0)
		{
			return;
		}
		collectLabels(availableSize);
		SizeF labelSize = labelGroups.size() > 0 ? fitLabels(availableSize).copy() : new SizeF(0, 0);
		reservedSpace = getMinPosition();
		setHeight(labelSize.getHeight() + getGapValue());
		setOffset(labelSize.copy());
		resetExtents(availableSize);
	}

	/**
	 * Unrotated and right-angle labels are centred on their slot; diagonal labels are anchored at
	 * the end that meets the axis.
	 */
	@Override
	protected void onApplyStyle(PointF availableSize)
	{
		int rotation = getAxisRenderer().getLabelRotation();
		for (int i = 0; i < labelGroups.size(); i++)
		{
			CategoryLabelGroup group = labelGroups.get_Item(i);
			float pos = valueToPosition(i + 1);
			if (rotation % 90 == 0)
			{
				group.setOffsetX(pos - group.getExtent() / 2);
			}
			else if ((rotation < 0) != getAxisRenderer().getAxis().isPlotOrderReversed())
			{
				group.setOffsetX(pos - getGapValue());
			}
			else
			{
				group.setOffsetX(pos - group.getExtent() + getGapValue());
			}
			group.setOffsetY(getDirection() == 0 ? getMinPosition() : getStartOffset() - getMinPosition() - group.getBaseOffset());
		}
		for (SceneNode child : getChildrenArray())
		{
			child.markUpdated();
		}
	}

	/**
	 * Overhang of the shown unrotated labels past either end of the axis.
	 */
	@Override
	protected void resetExtents(PointF availableSize)
	{
		minExtent = 0;
		maxExtent = 0;
		if (getAxisRenderer().getLabelRotation() != 0)
		{
			return;
		}
		for (int i = 0; i < labelGroups.size(); i++)
		{
			CategoryLabelGroup group = labelGroups.get_Item(i);
			if (!group.isVisible())
			{
				continue;
			}
			float pos = valueToPosition(i + 1);
			minExtent = Math.max(minExtent, group.getExtent() / 2 - pos);
			maxExtent = Math.max(maxExtent, pos + group.getExtent() / 2 - getLength());
		}
	}

	/**
	 * Slot number value (1-based) to position: between categories the middle of the slot,
	 * otherwise the n slots sit length / (n - 1) apart; mirrored when the plot order is reversed.
	 */
	@Override
	float valueToPosition(double value)
	{
		int count = Math.max(1, labelGroups.size());
		double position;
		if (getAxisRenderer().isBetweenCategories())
		{
			position = (value - 0.5) / count * getLength();
		}
		else
		{
			position = count > 1 ? (value - 1) / (count - 1) * getLength() : getLength() / 2.0;
		}
		if (getAxisRenderer().getAxis().isPlotOrderReversed())
		{
			position = getLength() - position;
		}
		return (float) position;
	}

	@Override
	public SizeF getLayoutSize()
	{
		return getSize();
	}

	/**
	 * Slot boundaries between categories, otherwise the slot positions.
	 */
	@Override
	public List<Float> getMajorTickPositions()
	{
		List<Float> positions = new List<Float>();
		if (getAxisRenderer().isBetweenCategories())
		{
			for (int i = 0; i <= labelGroups.size(); i++)
			{
				positions.addItem(valueToPosition(i + 0.5));
			}
		}
		else
		{
			for (int i = 0; i < labelGroups.size(); i++)
			{
				positions.addItem(valueToPosition(i + 1));
			}
		}
		return positions;
	}

	/**
	 * Halfway between neighbouring major ticks.
	 */
	@Override
	public List<Float> getMinorTickPositions()
	{
		List<Float> major = getMajorTickPositions();
		List<Float> positions = new List<Float>();
		for (int i = 0; i + 1 < major.size(); i++)
		{
			positions.addItem((major.get_Item(i) + major.get_Item(i + 1)) / 2);
		}
		return positions;
	}

	/**
	 * Cross type 1 crosses at the last slot, any other at the cross-at slot kept within the slots.
	 */
	@Override
	public double getCrossValue()
	{
		int count = Math.max(1, labelGroups.size());
		if (getAxisRenderer().getAxis().getCrossType() == 1)
		{
			return count;
		}
		return Math.max(1, Math.min(count, getAxisRenderer().getCrossAt()));
	}

	@Override
	public float getCrossPoint()
	{
		return valueToPosition(getCrossValue());
	}
}
