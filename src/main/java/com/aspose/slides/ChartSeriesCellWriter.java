/*
 * Serializes chart series data held in workbook cells into chart XML elements. writeSeriesInfo
 * writes the series name as a tx element that holds a strRef formula and a string cache.
 * readSeriesValues walks the data points in order and collects the cell behind each point's chosen
 * value. It then writes those cells through writeNumRef or writeStrRef, chosen by the root element
 * and by allValuesNumeric. shouldWrite reports whether any point has such a cell, and writeValues
 * always throws.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.CatElement;
import com.aspose.slides.internal.odf.DataSourceElementBase;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.NumDataElement;
import com.aspose.slides.internal.odf.NumDataSource;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.NumericPoint;
import com.aspose.slides.internal.odf.StrData;
import com.aspose.slides.internal.odf.StrRef;
import com.aspose.slides.internal.odf.StrVal;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * The int value type given to each override is passed unchanged to the inherited getValueByIndex,
 * which picks the value of a data point to use.
 */
class ChartSeriesCellWriter extends ChartValueSerializer
{
    @Override
    void writeValues(IChartSeries series, DataSourceElementBase rootElement, int valueType, PresentationLoadState colorScheme, boolean endRef)
    {
        // Always throws, so cell-backed values are written only through readSeriesValues.
        throw new NotImplementedException();
    }

    @Override
    void writeSeriesInfo(IChartSeries series, ChartElementBase serieRoot)
    {
        // Nothing is written when the name has no cells. The tx element and its strRef child are
        // created here, so the series root must not have a tx yet.
        if (series.getName().getAsCells().getCount() == 0)
            return;
        StrRef strRef = (StrRef) serieRoot.getTxFactory().create().getTextFactory().create("strRef").getElement();
        strRef.setValue(series.getName().getCellsAddressInWorkbook());
        StrData sData = strRef.getAddStrCacheDelegate().get();
        IChartCellCollection name = series.getName().getAsCells();
        // The point count is the full number of name cells, nulls included. So [A, null, C] gives
        // a count of 3 with points at idx 0 and 2, whereas writeStrRef counts only up to the last
        // non-null cell.
        sData.getAddPtCountDelegate().create().setValue(name.getCount());
        for (int i = 0; i < name.getCount(); i++)
        {
            if (name.get_Item(i).getValue() != null)
            {
                StrVal sVal = sData.getAddPtDelegate().get();
                sVal.setIdx(i);
                // Invariant culture keeps the cached text the same whatever the current locale is.
                sVal.setValue((ByteBoxing.<String>convertToString(name.get_Item(i).getValue(), CultureInfo.getInvariantCulture())));
            }
        }
    }

    @Override
    boolean shouldWrite(IChartSeries series, int v)
    {
        // Returns true at the first point whose selected value has a cell; a series with no data
        // points yields false.
        Iterator iterator = series.getDataPoints().iterator();
        try
        {
            while (iterator.hasNext())
            {
                if (getValueByIndex((IChartDataPoint) iterator.next(), v).getAsCell() != null)
                    return true;
            }
            return false;
        }
        finally
        {
            // Runs on both return paths and disposes the iterator only when it implements
            // IDisposable.
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    @Override
    void readSeriesValues(IChartSeries series, DataSourceElementBase rootElement, int valueType)
    {
        IChartCellCollection cellCollection = series.getChart().getChartData().getChartDataWorkbook().getCellCollection("", true);
        Iterator iterator = series.getDataPoints().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ISingleCellChartValue val = getValueByIndex((IChartDataPoint) iterator.next(), valueType);
                // Points without a cell are skipped, so a cell's index in this collection can
                // differ from its point's index.
                if (val.getAsCell() != null)
                    cellCollection.add(val.getAsCell());
            }
        }
        finally
        {
            if (TypeCasts.canCast(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // The collection is filled before the root type is checked, so a root other than
        // CatElement or NumDataSource throws only after every point has been walked. Categories
        // become a numRef only when every value passes allValuesNumeric; a NumDataSource always
        // gets a numRef.
        if (TypeCasts.isInstanceOf(rootElement, CatElement.class))
        {
            if (allValuesNumeric(series, valueType))
            {
                writeNumRef(series, cellCollection, (NumRef) ((CatElement) rootElement).dataSourceFactory.create("numRef").getElement(), valueType);
            }
            else
            {
                writeStrRef(cellCollection, (StrRef) ((CatElement) rootElement).dataSourceFactory.create("strRef").getElement());
            }

        }
        else if (TypeCasts.isInstanceOf(rootElement, NumDataSource.class))
        {
            writeNumRef(series, cellCollection, (NumRef) ((NumDataSource) rootElement).dataSourceFactory.create("numRef").getElement(), valueType);
        }
        else
            throw new com.aspose.slides.exceptions.Exception();
    }

    private void writeNumRef(IChartSeries series, IChartCellCollection cellCollection, NumRef numRef, int valueType)
    {
        numRef.setFormula(cellCollection.getCellsAddress());
        NumDataElement n = numRef.getNumCacheFactory().create();

        // The series format is read only when the general values format is non-null, even for X
        // and Y. Type 0 takes the X format, 1 the Y format and 3 the general one, and any other
        // type sets none here. Blank or whitespace-only formats are skipped.
        if (series.getNumberFormatOfValues() != null)
        {
            switch (valueType)
            {
                case 0:
                    if (!"".equals(StringHelper.trim(series.getNumberFormatOfXValues())))
                        n.setFormatCode(series.getNumberFormatOfXValues());
                    break;
                case 1:
                    if (!"".equals(StringHelper.trim(series.getNumberFormatOfYValues())))
                        n.setFormatCode(series.getNumberFormatOfYValues());
                    break;
                case 3:
                    if (!"".equals(StringHelper.trim(series.getNumberFormatOfValues())))
                        n.setFormatCode(series.getNumberFormatOfValues());
                    break;
            }
        }

        // A non-blank custom format on the first cell replaces the series format chosen above. For
        // example, a series format 0.00 and a first cell with 0% leave 0% as the cache format
        // code.
        if (cellCollection.getCount() > 0 && !"".equals(StringHelper.trim(cellCollection.get_Item(0).getCustomNumberFormat())))
        {
            n.setFormatCode(cellCollection.get_Item(0).getCustomNumberFormat());
        }
        // Starts at the full cell count, so trailing null cells still count, unlike writeStrRef,
        // which starts from 0.
        long ptCount = cellCollection.getCount();
        for (int i = 0; i < cellCollection.getCount(); i++)
        {
            ChartDataCell cdc = (ChartDataCell) cellCollection.get_Item(i);
            if (cdc.getValue() != null)
            {
                NumericPoint numericP = n.getPtProvider().create();
                // Each point keeps its collection index, so null cells leave gaps in idx.
                numericP.setIndex(i);
                // the point count has to cover the highest written index
                ptCount = ((((numericP.getIndex() + 1) & 0xffffffffL) > (ptCount & 0xffffffffL)) ? (numericP.getIndex() + 1) : ptCount);

                String value = (ByteBoxing.<String>convertToString(cdc.getValue(), CultureInfo.getInvariantCulture()));
                double doubleValue = 0;

                double[] d = {doubleValue};
                // parseNumber returns success and writes the parsed double into the one-element
                // array, but only the flag is used. Text that parses, such as 1.5, is stored as
                // is; anything else, such as abc, is stored as 0.
                boolean parseRes = parseNumber(value, d);
                doubleValue = d[0];

                if (parseRes)
                    numericP.setValue(value);
                else
                    numericP.setValue("0");

                // A per-point format is written only when labels link to the source and the cell
                // has a format other than General. It is left out if it equals the cache-wide format code.
                if (series.getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource() && !cdc.isGeneralFormat())
                {
                    String formattedText = cdc.getFormatString(false);
                    // The comparison is ordinal, so a cell format that differs from the cache
                    // format only in case is still written per point.
                    if (!StringHelper.equalsOrdinal(n.getFormatCode(), formattedText))
                    {
                        numericP.setFormatCode(formattedText);
                    }
                }
            }
        }
        n.getPtCountProvider().create().setValue(ptCount);
    }

    private void writeStrRef(IChartCellCollection cellCollection, StrRef strRef)
    {
        strRef.setValue(cellCollection.getCellsAddress());
        StrData sData = strRef.getAddStrCacheDelegate().get();
        // Raised to the highest non-null index plus one, so [x, null, y, null] yields points at
        // idx 0 and 2 and a count of 3. The masks compare the values as unsigned 32-bit numbers.
        long ptCount = 0;
        for (int i = 0; i < cellCollection.getCount(); i++)
        {
            if (cellCollection.get_Item(i).getValue() != null)
            {
                StrVal sVal = sData.getAddPtDelegate().get();
                sVal.setIdx(i);
                sVal.setValue((ByteBoxing.<String>convertToString(cellCollection.get_Item(i).getValue(), CultureInfo.getInvariantCulture())));
                ptCount = (((sVal.getIdx() + 1) & 0xffffffffL) > (ptCount & 0xffffffffL)) ? (sVal.getIdx() + 1) : ptCount;
            }
        }
        sData.getAddPtCountDelegate().create().setValue(ptCount);
    }

    /**
     * Returns true for a series with no data points. Values that DoubleChartValue or
     * StringOrDoubleChartValue already treat as numeric, and values without a cell, pass without
     * parsing. Every other cell value must parse, and the loop keeps going after a failure instead
     * of stopping.
     */
    private boolean allValuesNumeric(IChartSeries series, int valueType)
    {
        boolean allValuesNumeric = true;
        for (int i = 0; i < series.getDataPoints().size(); i++)
        {
            ISingleCellChartValue value = getValueByIndex(series.getDataPoints().get_Item(i), valueType);

            if (!DoubleChartValue.isNumericValue(value) && !StringOrDoubleChartValue.isNumericValue(value) && value.getAsCell() != null)
            {
                double doubleValue = 0;

                double[] d = {doubleValue};
                boolean parseRes = parseNumber((ByteBoxing.<String>convertToString(value.getAsCell().getValue(), CultureInfo.getInvariantCulture())), d);
                doubleValue = d[0];

                allValuesNumeric &= parseRes;
            }
        }
        return allValuesNumeric;
    }
}
