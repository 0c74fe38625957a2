package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * Settings of one legend entry: whether it is hidden, its text format, and the extension list
 * read with it.
 */
public class LegendEntryProperties implements ILegendEntryProperties, IChartComponent, PresentationParent {
    private final Chart chart;
    private final PresentationParent parent;
    private ChartTextFormat textFormat;
    private boolean hide;
    private final ExtensionListHolder extLstHolder = new ExtensionListHolder();

    /** An entry of the given legend. */
    LegendEntryProperties(Legend legend) {
        this.chart = (Chart) legend.getChart();
        this.parent = legend;
    }

    /** Default entry settings of a chart, not tied to a legend entry. */
    LegendEntryProperties(Chart chart) {
        this.chart = chart;
        this.parent = chart;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    final boolean getHide() {
        return hide;
    }

    @Override
    public final void setHide(Object value) {
        hide = (Boolean) value;
    }

    /** Made on first request. */
    @Override
    public final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    final ExtensionListHolder getExtLstHolder() {
        return extLstHolder;
    }

    static final class ExtensionListHolder {
        private ElementBase2 value;

        final void setValue(ElementBase2 value) {
            this.value = value;
        }

        final ElementBase2 getValue() {
            return value;
        }
    }
}
