/*
 * Fills a chart series from numeric data elements and writes a series' values back out as numeric
 * points. writeValues takes the point list of a CatElement or NumDataSource, parses each point's
 * text as a number and stores it in the matching data point's value at the given index, creating
 * data points as needed. readSeriesValues works the other way: it creates a "numLit" source, and
 * writeNumericPoints adds one point per non-empty value and then a point count. writeSeriesInfo is
 * not supported for numeric data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.CatElement;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.DataSourceElementBase;
import com.aspose.slides.internal.odf.NumDataElement;
import com.aspose.slides.internal.odf.NumDataSource;
import com.aspose.slides.internal.odf.NumericPoint;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;

class ChartNumericDataWriter extends ChartValueSerializer
{
	@Override
	void writeValues(IChartSeries chartSeries, DataSourceElementBase dataElement, int index, PresentationLoadState loadState, boolean toExternalStorage)
	{
		setValueByIndex(chartSeries, dataElement, index);

		// Stays null for any element that is neither a CatElement nor a NumDataSource, so such
		// input ends in the NullReferenceException below rather than in a cast error.
		NumDataElement dataSrc = null;
		if (TypeCasts.isInstance2(dataElement, CatElement.class))
		{
			dataSrc = (NumDataElement)((CatElement)dataElement).getDataSource().getValue();
		}
		else if (TypeCasts.isInstance2(dataElement, NumDataSource.class))
		{
			dataSrc = (NumDataElement)((NumDataSource)dataElement).getDataSource().getValue();
		}

		if(dataSrc != null)
		{
			for (NumericPoint numericPoint : dataSrc.getPts())
			{
				// Finds the data point by the point's own index, not by its position in the list,
				// and creates it if it is absent; index then picks which value of that data point
				// is set.
				ISingleCellChartValue valObj =  getValueByIndex(chartSeries.getDataPoints().getOrCreateDataPointByIdx(numericPoint.getIndex()), index);
				// Points holding "#N/A" are skipped, so their data point has already been created
				// but its value is left untouched.
				if (!"#N/A".equals(numericPoint.getValue()))
				{

					// Text is parsed with the invariant culture, so a value such as "1.5" reads
					// the same under any locale; a value object of neither kind is ignored.
					if (TypeCasts.isInstance2(valObj, IDoubleChartValue.class))
					{
						((IDoubleChartValue)valObj).setAsLiteralDouble(ByteBoxing.toDouble(numericPoint.getValue(), CultureInfo.getInvariantCulture()));
					}
					else if (TypeCasts.isInstance2(valObj, IStringOrDoubleChartValue.class))
					{
						((IStringOrDoubleChartValue)valObj).setAsLiteralDouble(ByteBoxing.toDouble(numericPoint.getValue(), CultureInfo.getInvariantCulture()));
					}
				}
			}
		}
		else
			throw new NullReferenceException("DataElement couldn't be empty.");

	}

	@Override
	void writeSeriesInfo(IChartSeries chartSeries, ChartElementBase elementBase)
	{
		throw new NotImplementedException();
	}

	@Override
	void readSeriesValues(IChartSeries chartSeries, DataSourceElementBase dataReference, int index)
	{
		// Both accepted types write into a fresh "numLit" source made by the element's own
		// factory; any other element type throws a generic exception.
		if (TypeCasts.isInstance2(dataReference, CatElement.class))
		{
			writeNumericPoints(chartSeries.getDataPoints(), (NumDataElement)((CatElement)dataReference).dataSourceFactory.create("numLit").getValue(), index);
		}
		else if (TypeCasts.isInstance2(dataReference, NumDataSource.class))
		{
			writeNumericPoints(chartSeries.getDataPoints(), (NumDataElement)((NumDataSource)dataReference).dataSourceFactory.create("numLit").getValue(), index);
		}
		else
			throw new com.aspose.slides.exceptions.Exception();

	}

	private void writeNumericPoints(IChartDataPointCollection dataPoins, NumDataElement numDataElement, int index)
	{
		numDataElement.setFormatCode("General");

		int ptCount = 0;
		// Empty values are skipped, but each written point keeps its position as its index.
		// Example: three points with the middle one empty give points with indexes 0 and 2 and a
		// count of 3.
		for (int i = 0; i < dataPoins.size(); i++)
		{
			// The same index as in writeValues picks the value slot, so reading and writing
			// address the same value of each data point.
			ISingleCellChartValue val = getValueByIndex(dataPoins.get_Item(i), index);

			// Any value that is not a DoubleChartValue is cast to StringOrDoubleChartValue, so a
			// value of a third type fails with a ClassCastException.
			if (TypeCasts.isInstance2(val, DoubleChartValue.class))
			{
				DoubleChartValue dblVal = (DoubleChartValue) val;
				if (!DoubleChartValue.isEmpty(dblVal, false))
				{
					NumericPoint numValue = numDataElement.getPtProvider().create();
					numValue.setIndex((long)i);
					numValue.setValue(DoubleChartValue.getLiteral(dblVal));
					ptCount = i + 1;
				}
			}
			else
			{
				StringOrDoubleChartValue strVal = (StringOrDoubleChartValue)val;
				if (!StringOrDoubleChartValue.isEmpty(strVal, false))
				{
					NumericPoint numValue = numDataElement.getPtProvider().create();
					numValue.setIndex((long)i);
					numValue.setValue(StringOrDoubleChartValue.getLiteral(strVal));
					ptCount = i + 1;
				}
			}
		}

		// The count is added after the loop and holds the highest written point index plus one,
		// not dataPoins.size().
		numDataElement.getPtCountProvider().create().setValue((long)ptCount);
	}
}
