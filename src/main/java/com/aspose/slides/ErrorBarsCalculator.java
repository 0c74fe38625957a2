/*
 * Computes and draws error bars for one chart data point. computeValues derives the min and max
 * values according to the format's value type. updateLayout turns the center, min and max into
 * positions on the primary value axis, and renderShape draws lines between those positions, so
 * layout must run first. pathC holds the center, pathA the min end and pathB the max end. Format
 * type 0 uses both ends, 1 only the min end and 2 only the max end.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ErrorBarsCalculator extends GeometryNode
{
	ErrorBarsCalculator(ChartElementLayout2 args)
	{
		initialize(args);
	}

	/**
	 * Uses the data point's custom minus and plus values as offsets from its own size; for example
	 * size 10, minus 2 and plus 3 give min 8 and max 13.
	 */
	@Override
	protected void setAdjustments(ChartElementLayout2 adj)
	{
		double center = getAdjustments().getSize();

		double min = adj.getContext().getDataPoint().getErrorBarsCustomValues().getMinusValue();
		double max = adj.getContext().getDataPoint().getErrorBarsCustomValues().getPlusValue();

		setMinValue((center - min));
		setMaxValue((center + max));
	}

	@Override
	protected void computeValues()
	{
		// Value types outside 0 to 4 match no case, so the min and max values keep whatever they
		// held before.
		switch (getErrorBars().getFormat().getValueType())
		{
			case 0: setAdjustments(getAdjustments()); break;
			case 1: setCentered(getAdjustments().getSize()); break;
			case 2: setCenteredPercent(getAdjustments().getSize()); break;
			case 3: setCenteredByWidth(getAdjustments().getSize()); break;
			case 4: setDistributed(getAdjustments().getSize()); break;
		}
	}

	@Override
	protected double getCenterValue()
	{
		// Averages the sizes of every point in the owning series group; the iterator is disposed
		// in the finally block when it supports disposal. An empty list gives 0/0, which is NaN in
		// double arithmetic.
		List<ChartElementLayout2> list = TypeCasts.cast(getAdjustments().getParent(), SeriesElementGroup.class).dataPoints;

		double sum = 0;
		Iterator<ChartElementLayout2> iterator = list.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ChartElementLayout2 p = iterator.next();
				sum += p.getSize();
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		return sum / list.size();
	}

	// sample standard deviation of the point values
	@Override
	protected double getBaseValue()
	{
		List<ChartElementLayout2> list = TypeCasts.cast(getAdjustments().getParent(), SeriesElementGroup.class).dataPoints;
		List<ChartElementLayout2> points = list;
		double center = getCenterValue();
		double sum = 0;
		for (int i = 0; i < points.size(); i++)
		{
			sum += SystemMath.pow(points.get_Item(i).getSize() - center, 2d);
		}
		// Divides by n - 1; with a single point both the sum and the divisor are 0, so the result
		// is NaN.
		return SystemMath.sqrt(sum / (double)((points.size() - 1)));
	}

	final void updateLayout()
	{
		ValueAxisBase va = TypeCasts.cast(TypeCasts.cast(getParent(), SeriesElementGroup.class).getAxisGroup().primaryAxis, ValueAxisBase.class);
		PointD tp = getAdjustments().computeSize().toPoint();

		// For value type 3 the center sits at the axis position of the series mean instead of the
		// point's own Y.
		if (getErrorBars().getFormat().getValueType() == 3)
		{
			pathC.setY(va.valueToPosition(getCenterValue()));
			pathC.setX(tp.getX());
		}
		else
		{
			pathC.setX(tp.getX());
			pathC.setY(tp.getY());
		}
		if (getErrorBars().getFormat().getType() == 1 || getErrorBars().getFormat().getType() == 0)
		{
			pathA.setY(va.valueToPosition(getMinValue()));
			pathA.setX(pathC.getX());
		}
		if (getErrorBars().getFormat().getType() == 2 || getErrorBars().getFormat().getType() == 0)
		{
			pathB.setY(va.valueToPosition(getMaxValue()));
			pathB.setX(pathC.getX());
		}
		pathC.update();
		pathB.update();
		pathA.update();
	}

	@Override
	protected void renderShape()
	{
		if (getErrorBars().getFormat().getType() == 1 || getErrorBars().getFormat().getType() == 0)
		{
			// Each arm runs from the end's bounds location to the center's absolute position.
			getErrorBars().drawLine(pathA.getBounds().getLocation(), new PointD(pathC.getAbsoluteX(), pathC.getAbsoluteY()));
			if (getErrorBars().getFormat().hasEndCap())
			{
				// end cap: a short horizontal line across the bar's end
				getErrorBars().drawSegment((pathA.getAbsoluteX() - 3), pathA.getAbsoluteY(), (pathA.getAbsoluteX() + 3), pathA.getAbsoluteY());
			}
		}
		if (getErrorBars().getFormat().getType() == 2 || getErrorBars().getFormat().getType() == 0)
		{
			getErrorBars().drawLine(pathB.getBounds().getLocation(), new PointD(pathC.getAbsoluteX(), pathC.getAbsoluteY()));
			if (getErrorBars().getFormat().hasEndCap())
			{
				getErrorBars().drawSegment((pathB.getAbsoluteX() - 3), pathB.getAbsoluteY(), (pathB.getAbsoluteX() + 3), pathB.getAbsoluteY());
			}
		}
	}

	@Override
	protected ErrorBarsSeries getErrorBars()
	{
		return getAdjustments().getContext().getErrorBarsSeries();
	}
}
