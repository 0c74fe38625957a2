package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.util.Arrays;

/**
 * Box and whisker series (type 78): one box layout per series. The points of a series that share
 * a category value form one box; the series of a category stand side by side in its slot.
 */
class SeriesLayoutType78 extends ChartAxisGroup
{
	SeriesLayoutType78(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			BoxWhiskerSeries layout = new BoxWhiskerSeries(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		collectTree();
	}

	/**
	 * The boxes of one series. Every point gets a zero-size element holding its value, so the
	 * value range of the axis group covers all points, outliers included.
	 */
	private static final class BoxWhiskerSeries extends SeriesElementGroup
	{
		// Share of a series' part of the category slot taken by its box.
		private static final float BOX_RATIO = 0.6f;
		// Whiskers reach the farthest values within 1.5 interquartile ranges of the box.
		private static final double WHISKER_RANGE = 1.5;
		// Half the size of a mean marker and the radius of a point marker.
		private static final float MARKER_SIZE = 3f;

		BoxWhiskerSeries(ChartAxisGroup axisGroup, ChartSeriesWrapper series)
		{
			super(axisGroup, series);

			for (DataPoint point : series.getPoints())
			{
				DataPointLayout element = new DataPointLayout(point);
				dataPoints.addItem(element);
				addChild(element);
			}
		}

		@Override
		protected void onApply(PointF size)
		{
			for (ChartElementLayout2 element : dataPoints)
			{
				element.applyState(new PointF(0, 0));
			}
			applyGeometry(size);
		}

		@Override
		protected void onApplyStyle(PointF size)
		{
			resetErrorBars();
			for (SceneNode child : getChildrenArray())
			{
				child.markUpdated();
			}
		}

		@Override
		protected void layoutSelf()
		{
			List<Object> categories = new List<Object>();
			List<List<Double>> values = new List<List<Double>>();
			collectBoxes(categories, values);
			if (categories.size() == 0)
			{
				return;
			}

			int seriesCount = getAxisGroup().seriesGroups.size();
			int seriesIndex = getAxisGroup().seriesGroups.indexOf(this);
			float slot = getWidth() / categories.size();
			float part = slot / seriesCount;
			float boxWidth = part * BOX_RATIO;
			ChartSeries series = getChartGroup().getSeries();

			PointD previousMean = null;
			for (int c = 0; c < categories.size(); c++)
			{
				double[] v = toSortedArray(values.get_Item(c));
				if (v.length == 0)
				{
					previousMean = null;
					continue;
				}

				float centre = getAbsoluteX() + c * slot + seriesIndex * part + part / 2f;
				float left = centre - boxWidth / 2f;
				float right = centre + boxWidth / 2f;

				boolean exclusive = series.getQuartileMethod() == 1;
				double q1 = quartile(v, 0.25, exclusive);
				double median = quartile(v, 0.5, exclusive);
				double q3 = quartile(v, 0.75, exclusive);
				double iqr = q3 - q1;

				double low = q1;
				double high = q3;
				for (double value : v)
				{
					if (value >= q1 - WHISKER_RANGE * iqr && value < low)
					{
						low = value;
					}
					if (value <= q3 + WHISKER_RANGE * iqr && value > high)
					{
						high = value;
					}
				}

				float yQ1 = toY(q1);
				float yQ3 = toY(q3);
				CompositeShape box = new CompositeShape();
				try
				{
					box.addRectangle(new FloatRectangle(left, Math.min(yQ1, yQ3), boxWidth, Math.abs(yQ1 - yQ3)));
					getChartGroup().drawSeriesFill(box);
				}
				finally
				{
					box.dispose();
				}

				// Median line across the box, then the whiskers with their end caps.
				getChartGroup().drawLine(new PointD(left, toY(median)), new PointD(right, toY(median)));
				getChartGroup().drawLine(new PointD(centre, yQ3), new PointD(centre, toY(high)));
				getChartGroup().drawLine(new PointD(centre, yQ1), new PointD(centre, toY(low)));
				float capLeft = centre - boxWidth / 4f;
				float capRight = centre + boxWidth / 4f;
				getChartGroup().drawLine(new PointD(capLeft, toY(high)), new PointD(capRight, toY(high)));
				getChartGroup().drawLine(new PointD(capLeft, toY(low)), new PointD(capRight, toY(low)));

				for (double value : v)
				{
					boolean outlier = value < low || value > high;
					if (outlier ? series.getShowOutlierPoints() : series.getShowInnerPoints())
					{
						drawPointMarker(centre, toY(value));
					}
				}

				double mean = 0;
				for (double value : v)
				{
					mean += value;
				}
				mean /= v.length;
				PointD meanPoint = new PointD(centre, toY(mean));
				if (series.getShowMeanMarkers())
				{
					// The mean marker is a cross.
					getChartGroup().drawLine(new PointD(centre - MARKER_SIZE, meanPoint.getY() - MARKER_SIZE),
							new PointD(centre + MARKER_SIZE, meanPoint.getY() + MARKER_SIZE));
					getChartGroup().drawLine(new PointD(centre - MARKER_SIZE, meanPoint.getY() + MARKER_SIZE),
							new PointD(centre + MARKER_SIZE, meanPoint.getY() - MARKER_SIZE));
				}
				// The mean line joins the means of neighbouring categories of this series.
				if (series.getShowMeanLine() && previousMean != null)
				{
					getChartGroup().drawLine(previousMean, meanPoint);
				}
				previousMean = meanPoint;
			}
		}

		/**
		 * Groups the visible point values by category value, in the order each category first
		 * appears. A point without a category falls into the category of its index.
		 */
		private void collectBoxes(List<Object> categories, List<List<Double>> values)
		{
			List<CategoryTreeNode> chartCategories = getChartGroup().getChartGroup().getCategories();
			for (int i = 0; i < dataPoints.size(); i++)
			{
				DataPoint point = dataPoints.get_Item(i).getContext();
				if (point.isHidden())
				{
					continue;
				}

				Object category = i < chartCategories.size() && chartCategories.get_Item(i).getValue() != null
						? chartCategories.get_Item(i).getValue().toString() : Integer.valueOf(i);
				int index = categories.indexOf(category);
				if (index < 0)
				{
					categories.addItem(category);
					values.addItem(new List<Double>());
					index = categories.size() - 1;
				}
				values.get_Item(index).addItem(point.getValue());
			}
		}

		private void drawPointMarker(float x, float y)
		{
			CompositeShape marker = new CompositeShape();
			try
			{
				marker.addEllipse(new FloatRectangle(x - MARKER_SIZE, y - MARKER_SIZE, 2 * MARKER_SIZE, 2 * MARKER_SIZE));
				getChartGroup().drawShadowLine(getChartGroup().getColor(), marker,
						(LineFormatImpl) getChartGroup().getSeries().getFormat().getLine(),
						LineFormatRenderer.computeChartLineWidth(getChartGroup().getSeries().getChart()));
			}
			finally
			{
				marker.dispose();
			}
		}

		private float toY(double value)
		{
			return getAbsoluteY() + getAxisGroup().primaryAxis.valueToPosition(value);
		}

		private static double[] toSortedArray(List<Double> list)
		{
			double[] result = new double[list.size()];
			for (int i = 0; i < result.length; i++)
			{
				result[i] = list.get_Item(i);
			}
			Arrays.sort(result);
			return result;
		}

		/**
		 * Quartile q of sorted values by linear interpolation. The inclusive method ranks from
		 * (n - 1)q, the exclusive one from (n + 1)q - 1, clamped to the first and last value.
		 */
		private static double quartile(double[] sorted, double q, boolean exclusive)
		{
			double rank = exclusive ? (sorted.length + 1) * q - 1 : (sorted.length - 1) * q;
			if (rank <= 0)
			{
				return sorted[0];
			}
			if (rank >= sorted.length - 1)
			{
				return sorted[sorted.length - 1];
			}
			int lower = (int) Math.floor(rank);
			return sorted[lower] + (rank - lower) * (sorted[lower + 1] - sorted[lower]);
		}
	}
}
