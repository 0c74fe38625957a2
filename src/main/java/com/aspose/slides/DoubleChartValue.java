package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteBoxing;

/**
 * A numeric value of a data point: either a cell of the chart's workbook (data source type 0)
 * or a literal number (data source type 1). The literal is also the value cached for a cell.
 */
public class DoubleChartValue implements IDoubleChartValue, ISingleCellChartValue, PresentationParent
{
	private final PresentationParent parent;
	private IChartDataCell cell;
	private Double literal;
	private int dataSourceType;

	DoubleChartValue(PresentationParent parent)
	{
		this.parent = parent;
	}

	/**
	 * A value whose cell, until it is bound, reads the value cached in the chart part (as loaded).
	 */
	DoubleChartValue(PresentationParent parent, DataPointValue cache)
	{
		this.parent = parent;
		this.cache = cache;
	}

	private DataPointValue cache;

	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	public final int getDataSourceType()
	{
		return dataSourceType;
	}

	final void setDataSourceType(int value)
	{
		dataSourceType = value;
	}

	/** The cell of the value for data source type 0, else null. */
	public final IChartDataCell getAsCell()
	{
		return dataSourceType == 0 ? cell : null;
	}

	public final void setAsCell(IChartDataCell chartDataCell)
	{
		cell = chartDataCell;
		dataSourceType = 0;
	}

	public final void setAsLiteralDouble(double value)
	{
		literal = value;
		dataSourceType = 1;
	}

	/** A null value clears the literal; any other is read as a number in the invariant culture. */
	public final void setAsLiteralDouble(Object value)
	{
		literal = value == null ? null : ByteBoxing.toDouble(value, CultureInfo.getInvariantCulture());
		dataSourceType = 1;
	}

	/** The cell's value for data source type 0 with a cell, else the literal; null when there is none. */
	final Object getValue()
	{
		if (dataSourceType == 0 && cell != null)
		{
			return cell.getValue();
		}
		if (dataSourceType == 0 && literal == null && cache != null)
		{
			return cache.getValue();
		}
		return literal;
	}

	/** The value as a number; 0 for none. */
	public final double toDouble()
	{
		Object v = getValue();
		if (v instanceof String)
		{
			try
			{
				return Double.parseDouble(((String)v).trim());
			}
			catch (NumberFormatException e)
			{
				return Double.NaN;
			}
		}
		return ByteBoxing.toDouble(v, CultureInfo.getInvariantCulture());
	}

	/** The numeric value of any point value: a DoubleChartValue or a StringOrDoubleChartValue. */
	static double toDouble(ISingleCellChartValue value)
	{
		if (value instanceof StringOrDoubleChartValue)
		{
			return ((StringOrDoubleChartValue)value).toDouble();
		}
		return ((DoubleChartValue)value).toDouble();
	}

	/** Empty when the value has none; with cachedOnly only the literal (the value cached for a cell) counts. */
	static boolean isEmpty(DoubleChartValue value, boolean cachedOnly)
	{
		return (cachedOnly ? value.literal : value.getValue()) == null;
	}

	/** The value as written to a cache point, numbers in the invariant culture; null for none. */
	static String getLiteral(DoubleChartValue value)
	{
		Object v = value.getValue();
		return v == null ? null : ByteBoxing.convertValueToString(v, CultureInfo.getInvariantCulture());
	}

	/** True for a DoubleChartValue whose value is a number. */
	static boolean isNumericValue(ISingleCellChartValue value)
	{
		if (!(value instanceof DoubleChartValue))
		{
			return false;
		}
		Object v = ((DoubleChartValue)value).getValue();
		return v instanceof Number;
	}
}
