/*
 * Holds the settings of one trend line of a chart series, built with the series and a type code.
 * The series is the parent: the chart comes from it, and the format is made with this object as
 * its own parent, so lookups run from the format through the trend line to the series. The text
 * format, the overriding text frame and the legend entry are made on first request and then
 * reused.
 */
package com.aspose.slides;

/**
 * A trend line of a series: its type (0 exponential, 1 linear, 2 logarithmic, 3 moving average,
 * 4 polynomial, 5 power), order, period, forecast, intercept, what its label shows, its format
 * and text, and the label parts kept as read.
 */
public class Trendline implements ITrendline, IOverridableText, PresentationParent {
    /**
     * Must also be a PresentationParent, since getParent_Immediate casts it to one.
     */
    private final IChartSeries series;
    private final ShapeFormat format;
    private final TrendlineEffects effects = new TrendlineEffects();
    private ChartTextFormat textFormat;
    private TextFrame textFrame;
    private LegendEntryProperties relatedLegendEntry;
    private String trendlineName;
    private int trendlineType;
    /**
     * Order and period both start at 2, the smallest allowed value of each.
     */
    private int order = 2;
    private int period = 2;
    private double forward;
    private double backward;
    private double intercept = Double.NaN;
    private boolean displayEquation;
    private boolean displayRSquaredValue;

    Trendline(IChartSeries series, int trendlineType) {
        this.series = series;
        this.trendlineType = trendlineType;
        this.format = new ShapeFormat(this);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return (PresentationParent) series;
    }

    @Override
    public final IChart getChart() {
        return series.getChart();
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    /** Made on first request. */
    @Override
    public final IChartTextFormat getTextFormat() {
        // Later calls share this one object, so changes made through a returned format are seen by
        // the next caller.
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    @Override
    public final ITextFrame addTextFrameForOverriding(String text) {
        // Later calls reuse the frame already made and only set its text again.
        if (textFrame == null) {
            textFrame = new TextFrame(this);
        }
        ((ParagraphCollection) textFrame.getParagraphs()).setPlainText(text);
        return textFrame;
    }

    /** Null until addTextFrameForOverriding has been called. */
    @Override
    public final ITextFrame getTextFrameForOverriding() {
        return textFrame;
    }

    /** The legend entry of this trend line; made on first request. */
    @Override
    public final ILegendEntryProperties getRelatedLegendEntry() {
        if (relatedLegendEntry == null) {
            // Bound to the legend the chart has at the first request; the chart's legend must be a
            // Legend, as it is cast to one.
            relatedLegendEntry = new LegendEntryProperties((Legend) getChart().getLegend());
        }
        return relatedLegendEntry;
    }

    final TrendlineEffects getEffects() {
        return effects;
    }

    @Override
    public final String getTrendlineName() {
        return trendlineName;
    }

    @Override
    public final void setTrendlineName(String value) {
        trendlineName = value;
    }

    @Override
    public final int getTrendlineType() {
        return trendlineType;
    }

    @Override
    public final void setTrendlineType(int value) {
        trendlineType = value;
    }

    /** Polynomial order, 2 to 6. */
    @Override
    public final int getOrder() {
        return order;
    }

    @Override
    public final void setOrder(Object value) {
        // Any boxed number is accepted and cut to an int, so 3.7 gives 3; a null or non-number
        // value throws.
        order = ((Number) value).intValue();
    }

    /** Moving average period, 2 or more. */
    @Override
    public final int getPeriod() {
        return period;
    }

    @Override
    public final void setPeriod(byte value) {
        // Masking reads the byte as unsigned, so periods up to 255 fit: the byte -56 is stored as
        // 200.
        period = value & 0xff;
    }

    @Override
    public final double getForward() {
        return forward;
    }

    @Override
    public final void setForward(double value) {
        forward = value;
    }

    @Override
    public final double getBackward() {
        return backward;
    }

    @Override
    public final void setBackward(double value) {
        backward = value;
    }

    /** The value the line crosses the vertical axis at; NaN while not set. */
    @Override
    public final double getIntercept() {
        return intercept;
    }

    @Override
    public final void setIntercept(double value) {
        intercept = value;
    }

    @Override
    public final boolean getDisplayEquation() {
        return displayEquation;
    }

    @Override
    public final void setDisplayEquation(Object value) {
        // The value must be a Boolean; unboxing a null throws.
        displayEquation = (Boolean) value;
    }

    @Override
    public final boolean getDisplayRSquaredValue() {
        return displayRSquaredValue;
    }

    @Override
    public final void setDisplayRSquaredValue(Object value) {
        displayRSquaredValue = (Boolean) value;
    }
}
