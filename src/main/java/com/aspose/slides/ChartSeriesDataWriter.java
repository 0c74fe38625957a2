/*
 * Moves category values between a chart series and string data nodes. writeValues fills the series
 * data points from a category node's string cache, readSeriesValues goes the other way by building
 * a literal string block on the node from the series' non-empty points, and writeSeriesInfo writes
 * the series name as a text value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CatElement;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.DataSourceElementBase;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.StrData;
import com.aspose.slides.internal.odf.StrVal;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ChartSeriesDataWriter extends ChartValueSerializer {

    @Override
    void writeValues(IChartSeries series, DataSourceElementBase chartNode, int valueIndex, PresentationLoadState state,
            boolean loaded) {
        setValueByIndex(series, chartNode, valueIndex);
        // The node must be a CatElement; any other node type fails this cast.
        StrData strData = ((CatElement)chartNode).getStrRef().getStrCache();
        for (StrVal strVal : strData.getPts()) {
            // Points are matched by the cache entry's own idx, not by loop position, so cache
            // entries with idx 0 and 5 touch only those two points.
            ISingleCellChartValue dpValue = getValueByIndex(
                    series.getDataPoints().getOrCreateDataPointByIdx(strVal.getIdx()), valueIndex);
            ((IStringOrDoubleChartValue)dpValue).setAsLiteralString(strVal.getValue());
        }
    }

    @Override
    void writeSeriesInfo(IChartSeries series, ChartElementBase parent) {
        // Without a literal name, no tx element is created at all.
        if (series.getName().getAsLiteralString() == null)
            return;

        parent.getTxFactory().create().getTextFactory().create("v")
                .setValue(series.getName().getAsLiteralString());
    }

    @Override
    void readSeriesValues(IChartSeries series, DataSourceElementBase chartNode, int valueIndex) {
        // Only category nodes are handled; any other node type throws.
        if (TypeCasts.is(chartNode, CatElement.class)) {
            writeValuePoints(series.getDataPoints(),
                    (StrData)((CatElement)chartNode).dataSourceFactory.create("strLit").getValue(),
                    valueIndex);
        } else {
            throw new com.aspose.slides.exceptions.Exception();
        }
    }

    // Adds a point for every non-empty value and stores the number of points written.
    private void writeValuePoints(IChartDataPointCollection chartDataPointCollection, StrData strCache,
            int valueIndex) {
        int existCount = 0;
        // The loop position becomes the point idx, so gaps are kept: values empty, "x" and 3.5 at
        // positions 0 to 2 give points with idx 1 and 2 and a count of 2.
        for (int i = 0; i < chartDataPointCollection.size(); i++) {
            ISingleCellChartValue xValue = getValueByIndex(chartDataPointCollection.get_Item(i), valueIndex);
            if (TypeCasts.is(xValue, DoubleChartValue.class)) {
                DoubleChartValue dblValue = (DoubleChartValue)xValue;
                if (DoubleChartValue.isEmpty(dblValue, false))
                    continue;
                StrVal strVal = strCache.getAddPtDelegate().get();
                strVal.setIdx((long)i);
                strVal.setValue(DoubleChartValue.getLiteral(dblValue));
            } else {
                // Anything that is not a DoubleChartValue is taken to be a
                // StringOrDoubleChartValue; other types fail this cast.
                StringOrDoubleChartValue strValue = (StringOrDoubleChartValue)xValue;
                if (StringOrDoubleChartValue.isEmpty(strValue, false))
                    continue;
                StrVal strVal = strCache.getAddPtDelegate().get();
                strVal.setIdx((long)i);
                strVal.setValue(StringOrDoubleChartValue.getLiteral(strValue));
            }
            existCount++;
        }
        // This runs after the loop, so the stored count equals the points appended and not the
        // collection size.
        strCache.getAddPtCountDelegate().create().setValue((long)existCount);
    }

}
