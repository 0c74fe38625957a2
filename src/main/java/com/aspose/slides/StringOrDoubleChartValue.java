package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteBoxing;

/**
 * A value of a data point that may be text or a number, such as an X value: either a cell of the
 * chart's workbook (data source type 0) or a literal (data source type 1). The literal is also
 * the value cached for a cell.
 */
public class StringOrDoubleChartValue implements IStringOrDoubleChartValue, ISingleCellChartValue, PresentationParent
{
	private final PresentationParent parent;
	private IChartDataCell cell;
	private Object literal;
	private int dataSourceType;

	StringOrDoubleChartValue(PresentationParent parent)
	{
		this.parent = parent;
	}

	/**
	 * A value whose cell, until it is bound, reads the value cached in the chart part (as loaded).
	 */
	StringOrDoubleChartValue(PresentationParent parent, DataPointValue cache)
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
		literal = value == null ? null : (Object)ByteBoxing.toDouble(value, CultureInfo.getInvariantCulture());
		dataSourceType = 1;
	}

	public final void setAsLiteralString(String value)
	{
		literal = value;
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

	/** The value as a number; 0 for none and NaN for text that is no number. */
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

	/** Empty when the value has none; with cachedOnly only the literal (the value cached for a cell) counts. */
	static boolean isEmpty(StringOrDoubleChartValue value, boolean cachedOnly)
	{
		Object v = cachedOnly ? value.literal : value.getValue();
		return v == null || (v instanceof String && ((String)v).length() == 0);
	}

	/** The value as written to a cache point, numbers in the invariant culture; null for none. */
	static String getLiteral(StringOrDoubleChartValue value)
	{
		Object v = value.getValue();
		return v == null ? null : ByteBoxing.convertValueToString(v, CultureInfo.getInvariantCulture());
	}

	/** True for a StringOrDoubleChartValue whose value is a number or text that reads as one. */
	static boolean isNumericValue(ISingleCellChartValue value)
	{
		if (!(value instanceof StringOrDoubleChartValue))
		{
			return false;
		}
		Object v = ((StringOrDoubleChartValue)value).getValue();
		return v instanceof Number || (v instanceof String && !Double.isNaN(((StringOrDoubleChartValue)value).toDouble()));
	}
}
