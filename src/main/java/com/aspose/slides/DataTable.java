/*
 * Holds a chart's data table settings: four drawing flags, a shape format, a text format and the
 * table's extension list. The chart passed to the constructor is both the owner reported by
 * getChart and the immediate parent. The text format is created on first request, while the shape
 * format exists from construction. The extension list holder is kept so the element read with the
 * table can be written back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

/**
 * The data table shown under the plot area: which borders and legend keys it draws, its shape
 * format and text format, and the extension list read with it.
 */
public class DataTable implements IDataTable, IChartComponent, PresentationParent {
    private final Chart chart;
    private final ShapeFormat format;
    private ChartTextFormat textFormat;
    /**
     * All four flags start true, so a new table draws every border and the legend keys until a
     * setter turns one off.
     */
    private boolean borderHorizontal = true;
    private boolean borderVertical = true;
    private boolean borderOutline = true;
    private boolean showLegendKey = true;
    private final ExtensionListHolder provider = new ExtensionListHolder();

    DataTable(Chart chart) {
        this.chart = chart;
        // The shape format is made here with the table as its owner, so getFormat never returns
        // null.
        this.format = new ShapeFormat(this);
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return chart;
    }

    @Override
    public final boolean hasBorderHorizontal() {
        return borderHorizontal;
    }

    @Override
    public final void setBorderHorizontal(Object value) {
        // The value is cast to Boolean and unboxed, so a null argument throws NullPointerException
        // and a non-Boolean throws ClassCastException; in both cases the flag keeps its old value.
        borderHorizontal = (Boolean) value;
    }

    @Override
    public final boolean hasBorderVertical() {
        return borderVertical;
    }

    @Override
    public final void setBorderVertical(Object value) {
        borderVertical = (Boolean) value;
    }

    @Override
    public final boolean hasBorderOutline() {
        return borderOutline;
    }

    @Override
    public final void setBorderOutline(Object value) {
        borderOutline = (Boolean) value;
    }

    @Override
    public final boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    public final void setShowLegendKey(Object value) {
        showLegendKey = (Boolean) value;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    /** Made on first request. */
    @Override
    public final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            // Later calls return this same instance, so changes made through it persist.
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    /** Keeps the extension list of the data table element for writing it back. */
    final ExtensionListHolder getProvider() {
        return provider;
    }

    /**
     * The holder itself never changes, since the field is final; only the element it carries is
     * replaced.
     */
    static final class ExtensionListHolder {
        private ElementBase2 extensionList;

        final void setExtensionList(ElementBase2 value) {
            extensionList = value;
        }

        final ElementBase2 getValue() {
            return extensionList;
        }
    }
}
