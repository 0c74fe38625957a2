/*
 * Lays out one bubble series. The constructor creates a view per data point, a leader-line label
 * per visible label, and a connector where leader lines are shown. onApply sizes every bubble so
 * its area follows its value relative to the group's largest bubble. It then applies labels,
 * connectors and trendlines, and finally the geometry.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class BubbleChartLayout extends SeriesPointLayout
{
	@Override    
		public int getPriority()
{
	return 4;
}

	BubbleChartLayout(ChartAxisGroup owner, ChartSeriesWrapper series)
{
	super(owner, series);

	// Each iterator in this class is disposed in finally when it implements IDisposable.
	Iterator iterator = getChartGroup().getPoints().iterator();
	try
	{
		while (iterator.hasNext())
		{
			DataPoint point = (DataPoint) iterator.next();
			BubbleSeriesView bubleView = new BubbleSeriesView(point);
			dataPoints.addItem(bubleView);
			addChild(bubleView);
			// Labels are made only for points that are not hidden and have a visible label.
			if (!bubleView.getContext().isHidden() && 
				point.getDataLabel() != null && point.getDataLabel().isVisible())
			{
				com.aspose.slides.LeaderLineSeries leaderLine = new com.aspose.slides.LeaderLineSeries(bubleView);
				labels.addItem(leaderLine);
				addChild(leaderLine);
				// A connector also needs leader lines on, in either the point's label format or
				// the series default format.
				if (point.getDataLabel().getDataLabelFormat().getShowLeaderLines() || 
					series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
				{
					ConnectorRouter2 connector = new ConnectorRouter2(point);
					lines.addItem(connector);
					addChild(connector);
				}
			}
		}
	}
	finally
	{
		if (TypeCasts.isInstance(iterator, IDisposable.class))
		{
			((IDisposable) iterator).dispose();
		}
	}
}

	@Override    
		protected void onApply(PointF offset)
{
	setWidth(offset.getX());
	setHeight(offset.getY());

	// Relies on the axis group being a BubbleChartGroup, which is the class that creates these
	// layouts.
	double maxBubbleSize = TypeCasts.<BubbleChartGroup> cast(getAxisGroup(), BubbleChartGroup.class).getMaxBubbleSize();
	float scaleFactor = computeBubbleScale();

	for (int i = 0; i < dataPoints.size(); i++)
	{
		// NaN values, and all values when the group has no positive bubble value, get zero size and are skipped.
		if (DoubleHelper.isNaN(dataPoints.get_Item(i).getContext().getValue()) || maxBubbleSize <= 0)
		{
			dataPoints.get_Item(i).applyState(new PointF(0, 0));
			continue;
		}

		// The radius works out to scale*sqrt(value/max)*bubbleSizeScale/100. For example, scale
		// 10, max 100, value 25 and size scale 100 give width pi and radius 5, so the diameter is
		// 10 before the line adjustment.
		float width = (float)(3.141592653589793 * SystemMath.pow(scaleFactor, 2) / maxBubbleSize);
		float height = (float)SystemMath.sqrt(dataPoints.get_Item(i).getContext().getValue() * width / 3.141592653589793) *
			(dataPoints.get_Item(i).getContext().getSeriesWrapper().getSeries().getBubbleSizeScale() / 100f);

		// Uses the point's own line format, falling back to the series line when the point defines
		// none.
		ILineFormat format = dataPoints.get_Item(i).getContext().getPoint().getFormat().getLine();
		if (format.isFormatNotDefined())
		{
			format = getChartGroup().getSeries().getFormat().getLine();
		}

		// Half the line width, or 0 when the width is NaN, is subtracted once from the diameter on
		// both axes.
		float lineWidth = DoubleHelper.isNaN(format.getWidth()) ? 0 : (float) format.getWidth() / 2f;
		dataPoints.get_Item(i).applyState(new PointF(height * 2 - lineWidth, height * 2 - lineWidth));
	}

	Iterator labelIterator = labels.iterator();
	try
	{
		while (labelIterator.hasNext())
		{
			DataLabelLayout4 label = (DataLabelLayout4) labelIterator.next();
			// Labels are sized only after every bubble in the series has its size.
			label.applyState(label.computeLayoutSize());
		}
	}
	finally
	{
		if (TypeCasts.isInstance(labelIterator, IDisposable.class))
		{
			((IDisposable) labelIterator).dispose();
		}
	}

	Iterator connectorIterator = lines.iterator();
	try
	{
		while (connectorIterator.hasNext())
		{
			((ConnectorRouter2) connectorIterator.next()).applyState(offset);
		}
	}
	finally
	{
		if (TypeCasts.isInstance(connectorIterator, IDisposable.class))
		{
			((IDisposable) connectorIterator).dispose();
		}
	}

	Iterator trendIterator = trendlines.iterator();
	try
	{
		while (trendIterator.hasNext())
		{
			((TrendlineBase) trendIterator.next()).applyState(offset);
		}
	}
	finally
	{
		if (TypeCasts.isInstance(trendIterator, IDisposable.class))
		{
			((IDisposable) trendIterator).dispose();
		}
	}

	applyGeometry(offset);
}

final float computeBubbleScale()
{
	// Bubble scale is derived from the smaller side of the default plot bounds.
	ChartLayout2 plotAreaLayout = TypeCasts.<ChartLayout2> cast(getParent().getParent().getParent(), ChartLayout2.class);
	OffsetRectangleF offsets = plotAreaLayout.computeDefaultPlotBounds(new PointF(getChartGroup().getChart().getWidth(), getChartGroup().getChart().getHeight()));

	// The chain of three parents must end in a ChartLayout2. Offsets of 420 and 300 give 300/8.4,
	// about 35.7.
	return SystemMath.min(offsets.getOffsetX(), offsets.getOffsetY()) / 8.4f;
}
}
