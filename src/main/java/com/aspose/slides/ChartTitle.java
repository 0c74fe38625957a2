package com.aspose.slides;

/**
 * Title of a chart: its format, text format, optional replacement text, manual layout and
 * whether it overlays the plot area. Its immediate parent is the chart.
 */
public class ChartTitle implements IChartTitle, ILayoutable, IOverridableText, PresentationParent {
    private final Chart chart;
    private final ElementLayoutHolder layout;
    private final ShapeFormat format;
    private ChartTextFormat textFormat;
    private TextFrame textFrame;
    private boolean overlay;
    private ChartTitleFormatter formatter;

    ChartTitle(Chart chart) {
        this.chart = chart;
        this.layout = new ElementLayoutHolder(chart);
        this.format = new ShapeFormat(this);
    }

    final ElementLayoutHolder getLayout() {
        return layout;
    }

    /**
     * The chartex title settings (position, alignment, extension list) kept with the title; made
     * on first request without a chart layout, as it only stores what is read and written.
     */
    final ChartTitleFormatter getFormatter() {
        if (formatter == null) {
            formatter = new ChartTitleFormatter(null);
        }
        return formatter;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return chart;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final IBaseSlide getSlide() {
        return chart != null ? chart.getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation() {
        return chart != null ? chart.getPresentation() : null;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final boolean getOverlay() {
        return overlay;
    }

    @Override
    public final void setOverlay(boolean value) {
        overlay = value;
    }

    /** Made on first request, then the same instance is returned. */
    @Override
    public final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    /** The frame is made on the first call and reused; each call loads the given text into it. */
    @Override
    public final ITextFrame addTextFrameForOverriding(String text) {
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

    @Override
    public final float getX() {
        return layout.getX();
    }

    @Override
    public final void setX(float value) {
        layout.setX(value);
    }

    @Override
    public final float getY() {
        return layout.getY();
    }

    @Override
    public final void setY(float value) {
        layout.setY(value);
    }

    @Override
    public final float getWidth() {
        return layout.getWidth();
    }

    @Override
    public final void setWidth(float value) {
        layout.setWidth(value);
    }

    @Override
    public final float getHeight() {
        return layout.getHeight();
    }

    @Override
    public final void setHeight(float value) {
        layout.setHeight(value);
    }

    @Override
    public final float getRight() {
        return layout.getRight();
    }

    @Override
    public final float getBottom() {
        return layout.getBottom();
    }
}
