package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Base of the pie-of-pie and bar-of-pie layouts. It splits the points of the series by the
 * series' split settings: the first pie gets the remaining points after one "other" slice that
 * sums the split points, and the second pie (or bar) gets the split points.
 */
abstract class ChartPointLayoutBase extends SceneNode
{
	private final ChartSeriesWrapper series;
	private final DataPoint[] primaryPoints;
	private final DataPoint[] secondaryPoints;
	private final double total;

	protected ChartPointLayoutBase(ChartSeriesWrapper series)
	{
		super();
		this.series = series;

		ChartSeries model = series.getSeries();
		List<DataPoint> points = series.getPoints();
		int count = points.size();
		double sum = 0;
		for (int i = 0; i < count; i++)
		{
			sum += Math.abs(points.get_Item(i).getValue());
		}
		total = sum;

		List<DataPoint> first = new List<DataPoint>();
		List<DataPoint> second = new List<DataPoint>();
		double otherSum = 0;
		for (int i = 0; i < count; i++)
		{
			DataPoint point = points.get_Item(i);
			if (model.isInSecondPie(i, count, point.getValue(), sum))
			{
				second.addItem(point);
				otherSum += Math.abs(point.getValue());
			}
			else
			{
				first.addItem(point);
			}
		}

		// The "other" slice comes first, so it is sector 0 of the first pie: the series lines
		// start from its edges. It has no model point behind it.
		DataPoint other = new DataPoint(null, series);
		other.setYValue(otherSum);
		primaryPoints = new DataPoint[first.size() + 1];
		primaryPoints[0] = other;
		for (int i = 0; i < first.size(); i++)
		{
			primaryPoints[i + 1] = first.get_Item(i);
		}
		secondaryPoints = second.toArray(new DataPoint[0]);
	}

	/** The series this layout draws. */
	protected final ChartSeriesWrapper getChartGroup()
	{
		return series;
	}

	/**
	 * Start angle of the first pie in degrees: the "other" slice is centred on 0 degrees, facing
	 * the second pie. For example an other share of a quarter sweeps 90 degrees from -45.
	 */
	protected final double getSliceValues()
	{
		return total > 0 ? -180.0 * Math.abs(primaryPoints[0].getValue()) / total : 0;
	}

	/** Points of the first pie, the "other" point first. */
	protected final DataPoint[] getSectors()
	{
		return primaryPoints;
	}

	/**
	 * Start angle of the second pie in degrees: its first slice is centred on 180 degrees, facing
	 * the first pie.
	 */
	protected final double getSecondarySliceValues()
	{
		double secondSum = AngleDistributor.sumValues(SystemArray2.asList(secondaryPoints));
		if (secondaryPoints.length == 0 || secondSum <= 0)
		{
			return 0;
		}
		return 180.0 - 180.0 * Math.abs(secondaryPoints[0].getValue()) / secondSum;
	}

	/** Points of the second pie or bar, in data order. */
	protected final DataPoint[] getSecondaryValues()
	{
		return secondaryPoints;
	}

	/**
	 * Sum of the absolute values of all points of the series. The second pie's fractions are
	 * distributed against it, so its labels show shares of the whole series.
	 */
	protected final double getSeriesInfo()
	{
		return total;
	}

	/**
	 * The points where the start and end edges of the sector meet its arc, taken from the
	 * sector's centre and radius.
	 */
	protected final void computeSectorPoints(PieSlice sector, PointD[] startPoint, PointD[] endPoint)
	{
		PointD center = sector.getCenter();
		startPoint[0] = GeometryUtils.pointOnCircle(sector.getStartAngle(), sector.getRadius(), center.copy()).copy();
		endPoint[0] = GeometryUtils.pointOnCircle(sector.getStartAngle() + sector.getSweepAngle(), sector.getRadius(), center.copy()).copy();
	}
}
