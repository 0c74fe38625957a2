package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The data points of one chart series, by point index, with the formulas of the series' value
 * ranges and whether each kind of value is read from cells (0) or given as literals.
 */
public class ChartDataPointCollection implements IChartDataPointCollection, PresentationParent
{
	private final ChartSeries parentSeries;
	private final List<ChartDataPoint> points = new List<ChartDataPoint>();
	private final ChartStyleOverrides styleOverrides = new ChartStyleOverrides();
	private int dataSourceTypeForValues;
	private int dataSourceTypeForXValues;
	private int dataSourceTypeForYValues;
	private int dataSourceTypeForBubbleSizes;
	private String valuesFormula;
	private String xValuesFormula;
	private String yValuesFormula;
	private String bubbleSizesFormula;
	private String sizeValuesFormula;
	private String colorValuesFormula;
	private String extraValuesFormula;
	private String customValuesFormula;
	private String alternateValuesFormula;
	private boolean xValuesNumeric;
	private long cachedPointCount;
	private final ErrorBarsSourceTypes errorBarsSourceTypes = new ErrorBarsSourceTypes();

	ChartDataPointCollection(ChartSeries parentSeries)
	{
		this.parentSeries = parentSeries;
	}

	final ChartSeries getParentSeries()
	{
		return parentSeries;
	}

	public final PresentationParent getParent_Immediate()
	{
		return parentSeries;
	}

	public final int size()
	{
		return points.size();
	}

	public final IChartDataPoint get_Item(int index)
	{
		return points.get_Item(index);
	}

	/** The position of the point in the collection, or -1. */
	final int indexOfPoint(ChartDataPoint point)
	{
		return points.indexOf(point);
	}

	/**
	 * Points are kept by index without gaps, so the points up to the index (read as unsigned 32
	 * bits) are made when missing.
	 */
	public final IChartDataPoint getOrCreateDataPointByIdx(long value)
	{
		long index = value & 0xFFFFFFFFL;
		while (points.size() <= index)
		{
			points.addItem(new ChartDataPoint(this));
		}
		return points.get_Item((int)index);
	}

	public final IGenericEnumerator<IChartDataPoint> iterator()
	{
		return new List<IChartDataPoint>(points).iterator();
	}

	public final IGenericEnumerator<IChartDataPoint> iteratorJava()
	{
		return new List<IChartDataPoint>(points).iteratorJava();
	}

	/** The level of any point whose cached category index is the given one, or null. */
	final IChartDataPointLevel getDataPointLevel(int index)
	{
		for (int i = 0; i < points.size(); i++)
		{
			IChartDataPointLevelsManager levels = points.get_Item(i).getDataPointLevels();
			for (int j = 0; j < levels.getCount(); j++)
			{
				ChartDataPointLevel level = (ChartDataPointLevel)levels.get_Item(j);
				if (level != null && level.getCachedIndex() == index)
				{
					return level;
				}
			}
		}
		return null;
	}

	/** The style elements of the value ranges, kept as read. */
	final ChartStyleOverrides getStyleOverrides()
	{
		return styleOverrides;
	}

	public final int getDataSourceTypeForValues()
	{
		return dataSourceTypeForValues;
	}

	public final void setDataSourceTypeForValues(int value)
	{
		dataSourceTypeForValues = value;
	}

	public final int getDataSourceTypeForXValues()
	{
		return dataSourceTypeForXValues;
	}

	public final void setDataSourceTypeForXValues(int value)
	{
		dataSourceTypeForXValues = value;
	}

	public final int getDataSourceTypeForYValues()
	{
		return dataSourceTypeForYValues;
	}

	public final void setDataSourceTypeForYValues(int value)
	{
		dataSourceTypeForYValues = value;
	}

	public final int getDataSourceTypeForBubbleSizes()
	{
		return dataSourceTypeForBubbleSizes;
	}

	public final void setDataSourceTypeForBubbleSizes(int value)
	{
		dataSourceTypeForBubbleSizes = value;
	}

	/** Whether the X values were read as numbers rather than strings. */
	final boolean getXValuesNumeric()
	{
		return xValuesNumeric;
	}

	final void setXValuesNumeric(boolean value)
	{
		xValuesNumeric = value;
	}

	/** The formulas of the value ranges as read; null when a range has none. */
	final String getValuesFormula()
	{
		return valuesFormula;
	}

	final void setValuesFormula(String value)
	{
		valuesFormula = value;
	}

	final String getXValuesFormula()
	{
		return xValuesFormula;
	}

	final void setXValuesFormula(String value)
	{
		xValuesFormula = value;
	}

	final String getYValuesFormula()
	{
		return yValuesFormula;
	}

	final void setYValuesFormula(String value)
	{
		yValuesFormula = value;
	}

	final String getBubbleSizesFormula()
	{
		return bubbleSizesFormula;
	}

	final void setBubbleSizesFormula(String value)
	{
		bubbleSizesFormula = value;
	}

	final String getSizeValuesFormula()
	{
		return sizeValuesFormula;
	}

	final void setSizeValuesFormula(String value)
	{
		sizeValuesFormula = value;
	}

	final String getColorValuesFormula()
	{
		return colorValuesFormula;
	}

	final void setColorValuesFormula(String value)
	{
		colorValuesFormula = value;
	}

	final String getExtraValuesFormula()
	{
		return extraValuesFormula;
	}

	final void setExtraValuesFormula(String value)
	{
		extraValuesFormula = value;
	}

	final String getCustomValuesFormula()
	{
		return customValuesFormula;
	}

	final void setCustomValuesFormula(String value)
	{
		customValuesFormula = value;
	}

	/** The formula of the values kept in each point's alternate value (value kind 8). */
	final String getAlternateValuesFormula()
	{
		return alternateValuesFormula;
	}

	final void setAlternateValuesFormula(String value)
	{
		alternateValuesFormula = value;
	}

	/** The point count of the value cache as read (ptCount), an unsigned 32-bit value. */
	final long getCachedPointCount()
	{
		return cachedPointCount;
	}

	final void setCachedPointCount(long value)
	{
		cachedPointCount = value & 0xFFFFFFFFL;
	}

	/** Whether each kind of custom error bar value is read from cells (0) or given as literals. */
	final ErrorBarsSourceTypes getDataSourceTypeForErrorBarsCustomValues()
	{
		return errorBarsSourceTypes;
	}

	static final class ErrorBarsSourceTypes
	{
		private int xPlus;
		private int xMinus;
		private int yPlus;
		private int yMinus;

		final int getDataSourceTypeForXPlusValues()
		{
			return xPlus;
		}

		final void setDataSourceTypeForXPlusValues(int value)
		{
			xPlus = value;
		}

		final int getDataSourceTypeForXMinusValues()
		{
			return xMinus;
		}

		final void setDataSourceTypeForXMinusValues(int value)
		{
			xMinus = value;
		}

		final int getDataSourceTypeForYPlusValues()
		{
			return yPlus;
		}

		final void setDataSourceTypeForYPlusValues(int value)
		{
			yPlus = value;
		}

		final int getDataSourceTypeForYMinusValues()
		{
			return yMinus;
		}

		final void setDataSourceTypeForYMinusValues(int value)
		{
			yMinus = value;
		}
	}
}
