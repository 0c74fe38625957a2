/*
 * Copies series data between a chart series' data points and cached numeric or string references,
 * one value slot at a time. An index from 0 to 7 chooses the slot (X, Y, bubble size, value, size,
 * color, extra, custom) and selects both the formula on the ChartDataPointCollection and, through
 * getPointData, the DataPointValue on each ChartDataPoint. writeValues loads a source element into
 * the points: it stores the slot's formula, creates points up to a computed count, and then sets
 * values by each cached point's index. readSeriesValues goes the other way, emitting a numeric
 * reference when the element is a numeric source or every present value parses as a number, and a
 * string reference otherwise. shouldWrite reports whether a slot has a formula, and
 * writeSeriesInfo emits the series name reference with its cached values.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.*;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class SeriesDataSerializer extends ChartValueSerializer
{
    /**
     * The element's formula is stored for the slot first. Point values then come from whichever
     * cache the element holds: a multi-level string cache, a single string cache, or a numeric
     * cache. Any other element class returns right after the formula step.
     */
    @Override
    void writeValues(com.aspose.slides.IChartSeries series, com.aspose.slides.internal.odf.DataSourceElementBase element, int index, com.aspose.slides.PresentationLoadState themeData, boolean ignoreCategories)
    {
        setValueByIndex(series, element, index);
        com.aspose.slides.ChartDataPointCollection privateData =
            TypeCasts.tryCast(series.getDataPoints(), com.aspose.slides.ChartDataPointCollection.class);

        // Indices 8 and 9 have no case here, so no formula is stored for them.
        switch (index)
        {
            case 0: privateData.setXValuesFormula(element.getFormula()); break;
            case 1: privateData.setYValuesFormula(element.getFormula()); break;
            case 2: privateData.setBubbleSizesFormula(element.getFormula()); break;
            case 3: privateData.setValuesFormula(element.getFormula()); break;
            case 4: privateData.setSizeValuesFormula(element.getFormula()); break;
            case 5: privateData.setColorValuesFormula(element.getFormula()); break;
            case 6: privateData.setExtraValuesFormula(element.getFormula()); break;
            case 7: privateData.setCustomValuesFormula(element.getFormula()); break;
        }

        NumRef numRef;
        if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.NumDataSource.class))
        {
            numRef = (NumRef)TypeCasts.tryCast(element, com.aspose.slides.internal.odf.NumDataSource.class).getDataSource().getElement();
        }
        else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.CatElement.class))
        {
            com.aspose.slides.internal.odf.CatElement catElem = TypeCasts.tryCast(element, com.aspose.slides.internal.odf.CatElement.class);
            if (!TypeCasts.isInstance2(catElem.getDataSource().getElement(), NumRef.class))
            {
                if (TypeCasts.isInstance2(catElem.getDataSource().getElement(), MultiLvlStrRefElement.class))
                {
                    MultiLvlStrRefElement strRef = (MultiLvlStrRefElement)catElem.getDataSource().getElement();
                    // Points are created for every slot in the declared point count, but values
                    // are copied only from level 0, placed by each string value's stored index.
                    for (long i3 = 0; (i3 & 0xFFFFFFFFL) < (strRef.getCache().getPtCount().getValue() & 0xFFFFFFFFL); ++i3)
                    {
                        series.getDataPoints().getOrCreateDataPointByIdx(i3);
                    }
                    for (com.aspose.slides.internal.odf.StrVal sv : strRef.getCache().getLvls()[0].getPtArray())
                    {
                        long idx = sv.getIdx();
                        com.aspose.slides.ChartDataPoint pt = (com.aspose.slides.ChartDataPoint)series.getDataPoints().get_Item((int)idx);
                        SeriesDataSerializer.getPointData(pt, index).setValue(sv.getValue());
                    }
                    return;
                }

                StrRef strRef = (StrRef)catElem.getDataSource().getElement();

                // The created count is capped at the last cached point's index plus one. For
                // example, a declared count of 10 with a last idx of 6 creates 7 points. When
                // there are no points, getLastPointIndex gives 0xFFFFFFFF; adding one and masking
                // to 32 bits gives 0, so nothing is created.
                long maxPtCount = SystemMath.min(
                    strRef.getStrCache().getPtCount().getValue(),
                    (getLastPointIndex(element) & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL);
                for (long i3 = 0; (i3 & 0xFFFFFFFFL) < (maxPtCount & 0xFFFFFFFFL); ++i3)
                {
                    series.getDataPoints().getOrCreateDataPointByIdx(i3);
                }
                for (com.aspose.slides.internal.odf.StrVal strVal : strRef.getStrCache().getPts())
                {
                    long idx = strVal.getIdx();
                    com.aspose.slides.ChartDataPoint pt = (com.aspose.slides.ChartDataPoint)series.getDataPoints().get_Item((int)idx);
                    SeriesDataSerializer.getPointData(pt, index).setValue(strVal.getValue());
                }
                return;
            }
            numRef = (NumRef)catElem.getDataSource().getElement();
        }
        else
        {
            return;
        }

        // A reference without a numeric cache returns here, before the X values can be marked
        // numeric.
        if (numRef.getNumCache() == null)
        {
            return;
        }

        // Only the X slot records that its values are numeric, and it does so even when the cache
        // has no points array.
        if (index == 0)
        {
            TypeCasts.tryCast(series.getDataPoints(),
                com.aspose.slides.ChartDataPointCollection.class).setXValuesNumeric(true);
        }

        if (numRef.getNumCache().getPts() == null)
        {
            return;
        }

        // The declared count is also stored as the collection's cached point count, which
        // writeNumericData later writes back as the point count.
        long ptCount = numRef.getNumCache().getPtCount().getValue();
        TypeCasts.tryCast(series.getDataPoints(),
            com.aspose.slides.ChartDataPointCollection.class).setCachedPointCount(numRef.getNumCache().getPtCount().getValue());

        // Different logic for specific indexes
        switch (index)
        {
            // Y values and bubble sizes use the same cap as the string path: the smaller of the
            // declared count and the last cached index plus one.
            case 1:
            case 2:
                ptCount = SystemMath.min(
                    numRef.getNumCache().getPtCount().getValue(),
                    (getLastPointIndex(element) & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL);
                break;
        }

        switch (index)
        {
            // Slots 4 to 7 use the current number of data points, so the creation loop below stays
            // within the points that already exist.
            case 4:
            case 5:
            case 6:
            case 7:
                ptCount = series.getDataPoints().size() & 0xFFFFFFFFL;
                break;
        }

        // With ignoreCategories set, every choice above is replaced by the last cached index plus
        // one, whatever the declared count. With no cached points this becomes 0.
        if (ignoreCategories)
        {
            ptCount = (getLastPointIndex(element) & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL;
        }

        for (long i2 = 0; (i2 & 0xFFFFFFFFL) < (ptCount & 0xFFFFFFFFL); ++i2)
        {
            series.getDataPoints().getOrCreateDataPointByIdx(i2);
        }

        for (com.aspose.slides.internal.odf.NumericPoint numPoint : numRef.getNumCache().getPts())
        {
            int idx = (int)numPoint.getIndex();

            // Cached points whose index is at or past the collection's size after creation are
            // skipped; no points are created for them.
            if (idx >= privateData.size())
                continue;

            com.aspose.slides.ChartDataPoint pt = (com.aspose.slides.ChartDataPoint)series.getDataPoints().get_Item(idx);
            DataPointValue dataPoint = SeriesDataSerializer.getPointData(pt, index);

            double pointValue = 0;
            String formatCode = numPoint.getFormatCode();

            // The literal "#N/A" is kept as text, together with its format code, and is not
            // parsed.
            if ("#N/A".equals(numPoint.getValue()))
            {
                dataPoint.setValue(numPoint.getValue());
                dataPoint.setFormatCode(formatCode);
            }
            else
            {
                double[] parsedValue = {0};
                // parseNumber writes into the one-element array. On failure, non-empty text is
                // kept as a string value. Null or empty text leaves both the point's value and its
                // format code unchanged.
                boolean pointValueError = !parseNumber(numPoint.getValue(), parsedValue);
                pointValue = parsedValue[0];

                if (pointValueError)
                {
                    // some charts contains value without having double data
                    if (!StringHelper.isNullOrEmpty(numPoint.getValue()))
                    {
                        dataPoint.setValue(numPoint.getValue());
                        dataPoint.setFormatCode(formatCode);
                    }
                }
                else
                {
                    dataPoint.setValue(pointValue);
                    dataPoint.setFormatCode(formatCode);
                }
            }
        }

        // When the cache has no points but the final count is exactly 1, point 0 of the X or Y
        // slot gets NaN. That point exists because the creation loop ran once. writeNumericData
        // writes this NaN back as "#N/A".
        if (numRef.getNumCache().getPts().length == 0 && (ptCount & 0xFFFFFFFFL) == 1 && index < 2)
        {
            com.aspose.slides.ChartDataPoint pt =
                (com.aspose.slides.ChartDataPoint)series.getDataPoints().get_Item(0);
            DataPointValue dataPoint = SeriesDataSerializer.getPointData(pt, index);
            dataPoint.setValue(Double.NaN);
        }
    }

    // Index of the last cached point, or 0xFFFFFFFF when there is none.
    private long getLastPointIndex(com.aspose.slides.internal.odf.DataSourceElementBase element)
    {
        // Uses the index stored on the final entry of the points array, not the largest index
        // across all entries. A CatElement holding any other reference class, such as a
        // multi-level string reference, falls through to 0xFFFFFFFF.
        if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.NumDataSource.class))
        {
            NumRef numRef = (NumRef)TypeCasts.tryCast(element, com.aspose.slides.internal.odf.NumDataSource.class).getDataSource().getElement();
            if (numRef.getNumCache().getPts().length > 0)
                return numRef.getNumCache().getPts()[numRef.getNumCache().getPts().length - 1].getIndex();
        }
        else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.CatElement.class))
        {
            com.aspose.slides.internal.odf.CatElement catElem = TypeCasts.tryCast(element, com.aspose.slides.internal.odf.CatElement.class);
            if (TypeCasts.isInstance2(catElem.getDataSource().getElement(), NumRef.class))
            {
                NumRef numRef = (NumRef)catElem.getDataSource().getElement();
                if (numRef.getNumCache().getPts().length > 0)
                    return numRef.getNumCache().getPts()[numRef.getNumCache().getPts().length - 1].getIndex();
            }
            else if (TypeCasts.isInstance2(catElem.getDataSource().getElement(), StrRef.class))
            {
                StrRef strRef = (StrRef)catElem.getDataSource().getElement();
                if (strRef.getStrCache().getPts().length > 0)
                    return strRef.getStrCache().getPts()[strRef.getStrCache().getPts().length - 1].getIdx();
            }
        }

        return 0xFFFFFFFFL;
    }

    /**
     * Does nothing when the series has no name formula. Otherwise it creates a text element
     * holding a "strRef" whose value is the formula.
     */
    @Override
    void writeSeriesInfo(com.aspose.slides.IChartSeries series, com.aspose.slides.internal.odf.ChartElementBase seriesNode)
    {
        com.aspose.slides.ChartSeries privateData = (com.aspose.slides.ChartSeries)series;
        if (StringHelper.isNullOrEmpty(privateData.getNameFormula()))
            return;

        StrRef strVal = (StrRef)seriesNode.getTxFactory().create().getTextFactory().create("strRef").getElement();
        strVal.setValue(privateData.getNameFormula());
        StrData strChache = strVal.getAddStrCacheDelegate().get();
        // The cache's point count equals the number of name values, and each value is written with
        // its position as its index.
        strChache.getAddPtCountDelegate().create().setValue(privateData.nameValues.size() & 0xFFFFFFFFL);

        for (int index = 0; index < privateData.nameValues.size(); ++index)
        {
            com.aspose.slides.internal.odf.StrVal itemNode = strChache.getAddPtDelegate().get();
            itemNode.setIdx(index & 0xFFFFFFFFL);
            // Values are converted with the invariant culture, so the text does not depend on the
            // machine's locale.
            itemNode.setValue(ByteBoxing.convertValueToString(privateData.nameValues.get_Item(index), CultureInfo.getInvariantCulture()));
        }
    }

    /**
     * A NumDataSource always gets a numeric reference. Any other element is cast to CatElement and
     * gets a numeric reference only when isNumericDataPresent holds; a single non-numeric value
     * makes the whole slot a string reference.
     */
    @Override
    void readSeriesValues(com.aspose.slides.IChartSeries series, com.aspose.slides.internal.odf.DataSourceElementBase element, int index)
    {
        if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.NumDataSource.class))
        {
            writeNumericData((com.aspose.slides.ChartSeries)series, (NumRef)((com.aspose.slides.internal.odf.NumDataSource)element).dataSourceFactory.create("numRef").getElement(), index);
        }
        else
        {
            if (isNumericDataPresent(series, index))
                this.writeNumericData((com.aspose.slides.ChartSeries)series, (NumRef)((com.aspose.slides.internal.odf.CatElement)element).dataSourceFactory.create("numRef").getElement(), index);
            else
                this.writeStringData((com.aspose.slides.ChartSeries)series, (StrRef)((com.aspose.slides.internal.odf.CatElement)element).dataSourceFactory.create("strRef").getElement(), index);
        }
    }

    /**
     * A slot is written only when its formula is non-null. Indices outside 0 to 7 are never
     * written, even though getPointData accepts 8 and 9.
     */
    @Override
    boolean shouldWrite(com.aspose.slides.IChartSeries series, int index)
    {
        com.aspose.slides.ChartDataPointCollection privateData = TypeCasts.tryCast(series.getDataPoints(), com.aspose.slides.ChartDataPointCollection.class);
        switch (index)
        {
            default:
                return false;
            case 0:
                return privateData.getXValuesFormula() != null;
            case 1:
                return privateData.getYValuesFormula() != null;
            case 2:
                return privateData.getBubbleSizesFormula() != null;
            case 3:
                return privateData.getValuesFormula() != null;
            case 4:
                return privateData.getSizeValuesFormula() != null;
            case 5:
                return privateData.getColorValuesFormula() != null;
            case 6:
                return privateData.getExtraValuesFormula() != null;
            case 7:
                return privateData.getCustomValuesFormula() != null;

        }
    }

    private void writeNumericData(com.aspose.slides.ChartSeries series, NumRef numRef, int index)
    {
        NumDataElement cache = numRef.getNumCacheFactory().create();
        com.aspose.slides.ChartDataPointCollection privateDataCollection = TypeCasts.tryCast(series.getDataPoints(), com.aspose.slides.ChartDataPointCollection.class);
        // The format code defaults to "General". Slots 0 to 3 replace it with the series' format
        // for that slot when that format is not blank after trimming; slots 4 to 7 always keep
        // "General".
        cache.setFormatCode("General");
        switch (index)
        {
            case 0:
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfXValues())))
                    cache.setFormatCode(series.getNumberFormatOfXValues());
                numRef.setFormula(privateDataCollection.getXValuesFormula());
                break;
            case 1:
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfYValues())))
                    cache.setFormatCode(series.getNumberFormatOfYValues());
                numRef.setFormula(privateDataCollection.getYValuesFormula());
                break;
            case 2:
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfBubbleSizes())))
                    cache.setFormatCode(series.getNumberFormatOfBubbleSizes());
                numRef.setFormula(privateDataCollection.getBubbleSizesFormula());
                break;
            case 3:
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfValues())))
                    cache.setFormatCode(series.getNumberFormatOfValues());
                numRef.setFormula(privateDataCollection.getValuesFormula());
                break;
            case 4:
                numRef.setFormula(privateDataCollection.getSizeValuesFormula());
                break;
            case 5:
                numRef.setFormula(privateDataCollection.getColorValuesFormula());
                break;
            case 6:
                numRef.setFormula(privateDataCollection.getExtraValuesFormula());
                break;
            case 7:
                numRef.setFormula(privateDataCollection.getCustomValuesFormula());
                break;
        }
        // The point count written is the cached count from the collection, which writeValues sets
        // from the source cache. It is not the current number of data points.
        cache.getPtCountProvider().create().setValue(TypeCasts.tryCast(series.getDataPoints(), com.aspose.slides.ChartDataPointCollection.class).getCachedPointCount());
        for (int i = 0; i < series.getDataPoints().size(); ++i)
        {
            com.aspose.slides.ChartDataPoint pt = TypeCasts.tryCast(series.getDataPoints().get_Item(i), com.aspose.slides.ChartDataPoint.class);
            DataPointValue data = SeriesDataSerializer.getPointData(pt, index);

            Object dataValue = data.getValue();
            String fmt = data.getFormatCode();
            if (dataValue != null)
            {
                // NaN doubles are written as "#N/A", matching how writeValues keeps that text.
                // Null values produce no point, which leaves a gap at that index.
                if (TypeCasts.isInstance2(dataValue, Double.class) && DoubleHelper.isNaN(TypeCasts.unboxing(dataValue, double.class).doubleValue()))
                    dataValue = "#N/A";
                NumericPoint point = cache.getPtProvider().create();
                point.setIndex(i & 0xFFFFFFFFL);
                point.setValue(ByteBoxing.convertToString(dataValue, CultureInfo.getInvariantCulture()));
                // A per-point format code is written only when it is non-empty; otherwise the
                // cache-level code applies.
                if (!StringHelper.isNullOrEmpty(fmt))
                    point.setFormatCode(fmt);
            }
        }
    }

    private void writeStringData(com.aspose.slides.ChartSeries series, StrRef strRef, int index)
    {
        com.aspose.slides.ChartDataPointCollection privateDataCollection = TypeCasts.tryCast(series.getDataPoints(), com.aspose.slides.ChartDataPointCollection.class);
        switch (index)
        {
            case 0:
                strRef.setValue(privateDataCollection.getXValuesFormula());
                break;
            case 1:
                strRef.setValue(privateDataCollection.getYValuesFormula());
                break;
            case 2:
                strRef.setValue(privateDataCollection.getBubbleSizesFormula());
                break;
            case 3:
                strRef.setValue(privateDataCollection.getValuesFormula());
                break;
            case 4:
                strRef.setValue(privateDataCollection.getSizeValuesFormula());
                break;
            case 5:
                strRef.setValue(privateDataCollection.getColorValuesFormula());
                break;
            case 6:
                strRef.setValue(privateDataCollection.getExtraValuesFormula());
                break;
            case 7:
                strRef.setValue(privateDataCollection.getCustomValuesFormula());
                break;
        }

        // maxIndex holds the highest written index plus one, so the point count ends at the last
        // non-null value rather than at the collection size. For example, values at indices 0 and
        // 3 in a six-point collection give a count of 4. The count element is added after all
        // points.
        StrData data = strRef.getAddStrCacheDelegate().get();
        long maxIndex = 0;
        for (int i = 0; i < privateDataCollection.size(); ++i)
        {
            com.aspose.slides.ChartDataPoint pt = (com.aspose.slides.ChartDataPoint)privateDataCollection.get_Item(i);
            DataPointValue data2 = SeriesDataSerializer.getPointData(pt, index);

            if (data2.getValue() != null)
            {
                com.aspose.slides.internal.odf.StrVal p = data.getAddPtDelegate().get();
                p.setIdx(i & 0xFFFFFFFFL);
                p.setValue(ByteBoxing.convertToString(data2.getValue(), CultureInfo.getInvariantCulture()));
                if (((p.getIdx() & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) > (maxIndex & 0xFFFFFFFFL))
                    maxIndex = (p.getIdx() & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL;
            }
        }

        data.getAddPtCountDelegate().create().setValue(maxIndex);
    }

    /**
     * Returns false at the first non-null value whose invariant-culture text does not parse as a
     * number. Null values are skipped, so a slot with no values at all counts as numeric.
     */
    private boolean isNumericDataPresent(com.aspose.slides.IChartSeries series, int index)
    {
        for (int i = 0; i < series.getDataPoints().size(); i++)
        {
            DataPointValue data = SeriesDataSerializer.getPointData((com.aspose.slides.ChartDataPoint)series.getDataPoints().get_Item(i), index);
            if (data != null && data.getValue() != null)
            {
                double value;
                boolean parsed = parseNumber(ByteBoxing.convertToString(data.getValue(), CultureInfo.getInvariantCulture()), new double[] {
                    value = 0
                });
                if (!parsed)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Maps a slot index to the point's value holder. Indices 8 and 9 select the alternate and
     * fallback data, and any other index outside 0 to 9 throws ArgumentOutOfRangeException.
     */
    static DataPointValue getPointData(com.aspose.slides.ChartDataPoint point, int index)
    {
        switch (index)
        {
            default:
                throw new ArgumentOutOfRangeException();
            case 0:
                return point.getXValueData();
            case 1:
                return point.getYValueData();
            case 2:
                return point.getBubbleSizeData();
            case 3:
                return point.getValueData();
            case 4:
                return point.getSizeValueData();
            case 5:
                return point.getColorValueData();
            case 6:
                return point.getExtraValueData();
            case 7:
                return point.getCustomValueData();
            case 8:
                return point.getAlternateValueData();
            case 9:
                return point.getFallbackValueData();

        }
    }
}
