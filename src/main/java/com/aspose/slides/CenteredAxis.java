package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;

/**
 * The category axis of a radar chart: it takes the whole plot area, the value axes are centred
 * in it, and one label stands at the end of each spoke. Spokes start at the top and run
 * clockwise, one per category, as the radar grid lines draw them. Positions along this axis are
 * angles in radians from the top spoke.
 */
class CenteredAxis extends CategoryAxisLayout
{
	private static final double FULL_TURN = 2 * Math.PI;

	CenteredAxis(AxisRenderer axisRenderer)
	{
		super(axisRenderer);
	}

	@Override
	protected void onApply(PointF containerSize)
	{
		removeAllChildren();
		setWidth(containerSize.getWidth());
		setHeight(containerSize.getHeight());
		if (containerSize.getWidth() <= 1 || containerSize.getHeight() <= 1)
		{
			return;
		}
		populateCategories(containerSize);
		SizeF labelMaxSize = measureLabels(computeBounds(containerSize)).copy();
		setOffset(labelMaxSize.copy());
		resetExtents(containerSize);
	}

	/**
	 * A label may take half the room of one spoke along the rim and a quarter of the height.
	 */
	@Override
	protected PointF computeBounds(PointF available)
	{
		int count = Math.max(1, labelGroups.size());
		double rim = Math.PI * Math.min(available.getWidth(), available.getHeight());
		float width = (float) Math.min(available.getWidth() / 2.0, rim / count);
		return new PointF(width, available.getHeight() / 4f);
	}

	/**
	 * Each label sits just outside the end of its spoke, on the side the spoke points to.
	 */
	@Override
	protected void onApplyStyle(PointF containerSize)
	{
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - Math.max(getOffset().getWidth(), getOffset().getHeight()) / 2f;
		for (int i = 0; i < labelGroups.size(); i++)
		{
			CategoryLabelGroup label = labelGroups.get_Item(i);
			double angle = valueToPosition(i + 1);
			double x = cx + (radius + getGapValue()) * Math.sin(angle);
			double y = cy - (radius + getGapValue()) * Math.cos(angle);
			label.setOffsetX((float) (x - label.getWidth() / 2.0 + Math.sin(angle) * label.getWidth() / 2.0));
			label.setOffsetY((float) (y - label.getHeight() / 2.0 - Math.cos(angle) * label.getHeight() / 2.0));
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
	 * Labels stay inside the plot area, so nothing overhangs.
	 */
	@Override
	protected void resetExtents(PointF availableSize)
	{
		minExtent = 0;
		maxExtent = 0;
	}

	/**
	 * Angle of the 1-based category value, clockwise from the top; reversed plot order runs
	 * counter-clockwise.
	 */
	@Override
	float valueToPosition(double value)
	{
		int count = Math.max(1, labelGroups.size());
		double angle = (value - 1) * FULL_TURN / count;
		if (getAxisRenderer().getAxis().isPlotOrderReversed())
		{
			angle = angle == 0 ? 0 : FULL_TURN - angle;
		}
		return (float) angle;
	}

	@Override
	public SizeF getLayoutSize()
	{
		return getSize();
	}
}
