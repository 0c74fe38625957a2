package com.aspose.slides;

/**
 * Pie and exploded pie charts (types 26 and 29): one pie for the first series, starting at the
 * series' first slice angle and filling the plot area bounds it is given.
 */
class SeriesLayoutTypes26And29 extends SceneNode
{
	private final PieLabelLayout3 pie;

	SeriesLayoutTypes26And29(ChartSeriesWrapper series)
	{
		// Only the low 16 bits of the angle count, as for doughnuts.
		int angle = series.getSeries().getFirstSliceAngle() & 0xFFFF;
		pie = new PieLabelLayout3(angle, series.getSeries().getExplosion(),
				series.getPoints().toArray(new DataPoint[0]));
		addChild(pie);
	}

	@Override
	protected void onApply(PointF state)
	{
		pie.applyState(state);
	}

	@Override
	protected void onApplyStyle(PointF state)
	{
		// The pie fills this node, so it sits at the node's origin.
		pie.setOffsetX(0);
		pie.setOffsetY(0);
		pie.markUpdated();
	}
}
