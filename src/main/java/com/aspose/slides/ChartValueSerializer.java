/*
 * Base for series value serializers that move chart values between data points and data-source
 * elements, with subclasses supplying the read and write steps. A shared index from 0 to 7 selects
 * X values, Y values, bubble sizes, values, then the X plus, X minus, Y plus and Y minus custom
 * error bar values. getValueByIndex also accepts 8 for size and 9 for color. parseNumber turns
 * cell text into a double, accepting some text forms the number parser rejects.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.DataSourceElementBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

abstract class ChartValueSerializer {
    abstract void readSeriesValues(IChartSeries series, DataSourceElementBase value, int index);
    abstract void writeSeriesInfo(IChartSeries series, ChartElementBase elementSeries);
    abstract void writeValues(IChartSeries series, DataSourceElementBase value, int index,
    		PresentationLoadState loadState, boolean setActualData);

    /**
     * Writes every index by default; a subclass can override this to skip some.
     */
    boolean shouldWrite(IChartSeries series, int index) {
    	return true;
    }
    
    /**
     * Records the element's data source type in the chosen value slot of the series data points,
     * and stores its extension list in one of the style overrides. Indexes 4 and 6 both set the
     * effect style, so the later call's list is the one kept. Any index outside 0 to 7 throws.
     */
    protected final void setValueByIndex(IChartSeries series, DataSourceElementBase value, int index) {
    	int dataSourceType = value.getDataSourceType();
    	ChartStyleOverrides chartStyleOverrides = ((ChartDataPointCollection)series.getDataPoints()).getStyleOverrides();
        switch (index)
        {
            case 0:
        		series.getDataPoints().setDataSourceTypeForXValues(dataSourceType);
        		chartStyleOverrides.setTitleStyle(value.getExtLst());
                break;
            case 1:
        		series.getDataPoints().setDataSourceTypeForYValues(dataSourceType);
        		chartStyleOverrides.setLabelStyle(value.getExtLst());
                break;
            case 2:
            	series.getDataPoints().setDataSourceTypeForBubbleSizes(dataSourceType);
            	chartStyleOverrides.setValueStyle(value.getExtLst());
                break;
            case 3:
            	series.getDataPoints().setDataSourceTypeForValues(dataSourceType);
            	chartStyleOverrides.setLineStyle(value.getExtLst());
                break;
            case 4:
            	((ChartDataPointCollection)series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
            		.setDataSourceTypeForXPlusValues(dataSourceType);
            	chartStyleOverrides.setEffectStyle(value.getExtLst());
                break;
            case 5:
            	((ChartDataPointCollection)series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
	    			.setDataSourceTypeForXMinusValues(dataSourceType);
            	chartStyleOverrides.setFontStyle(value.getExtLst());
                break;
            case 6:
            	((ChartDataPointCollection)series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
            		.setDataSourceTypeForYPlusValues(dataSourceType);
            	chartStyleOverrides.setEffectStyle(value.getExtLst());
                break;
            case 7:
            	((ChartDataPointCollection)series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
            		.setDataSourceTypeForYMinusValues(dataSourceType);
            	chartStyleOverrides.setMarkerStyle(value.getExtLst());
            	break;
            default:           
    			throw new ArgumentOutOfRangeException();
        }
    }
    
    /**
     * The parsed number goes into value[0], with the array serving as an out parameter; the result
     * tells whether the text was understood.
     */
    static boolean parseNumber(String longForm, double[] value) {
        if (DoubleHelper.tryParse(longForm, 511, NumberFormatInfo.createMutable(), value))
            return true;
        // special values that the number parser does not accept
        String text = StringHelper.trim(longForm);
        // The text is trimmed so padded forms such as " -INF " still match; the match is
        // case-sensitive.
        if ("Infinity".equals(text) || "INF".equals(text))
        {
            value[0] = Double.POSITIVE_INFINITY;
            return true;
        }
        if ("-Infinity".equals(text) || "-INF".equals(text))
        {
            value[0] = Double.NEGATIVE_INFINITY;
            return true;
        }
        if ("-".equals(text))
        {
            value[0] = -0.0;
            return true;
        }
        // #N/A is accepted as a successful parse of 0.0, so callers cannot tell it from a real
        // zero by the return value.
        if ("#N/A".equals(text))
        {
            value[0] = 0.0;
            return true;
        }
        // Unreadable text still leaves 0.0 in value[0], but returns false.
        value[0] = 0.0;
        return false;
    }
    
    /**
     * Indexes 0 to 7 match setValueByIndex, while 8 and 9 have no data source slot there. Indexes
     * 4 to 7 need the point to be a ChartDataPoint.
     */
    static ISingleCellChartValue getValueByIndex(IChartDataPoint point, int index) {
    	switch (index) {
    		case 0:	return point.getXValue();
            case 1:	return point.getYValue();
            case 2:	return point.getBubbleSize();
            case 3:	return point.getValue();
            case 4:	return ((ChartDataPoint)point).getErrorBarsCustomValues().getXPlus();
            case 5:	return ((ChartDataPoint)point).getErrorBarsCustomValues().getXMinus();
            case 6:	return ((ChartDataPoint)point).getErrorBarsCustomValues().getYPlus();
            case 7:	return ((ChartDataPoint)point).getErrorBarsCustomValues().getYMinus();
        	case 8:	return point.getSizeValue();
        	case 9:	return point.getColorValue();
        default: 
        	throw new ArgumentOutOfRangeException();
    	}
    }
}
