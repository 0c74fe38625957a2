/*
 * Holds the label options as plain fields seeded from the template, with one change counter that
 * each public setter raises through markChanged. getVersion adds that counter to the versions of
 * the shape format and, once made, the text format, so hasOwnValues is true once any of the three
 * has moved. Internal setters (setPositionInternal, setUseDefaultFormat) and the field assignments
 * in copyFrom skip the counter. Chart, slide and presentation all come through the owner, and the
 * parent component is looked up once and then cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Display settings of the data labels of a series (owned by a DataLabelCollection) or of one
 * label (owned by a DataLabel). Values are seeded from DataLabelFormatImpl.DEFAULT; the text
 * format is made on first request, so getExistingTextFormat tells whether one was ever set.
 */
public class DataLabelFormat implements IDataLabelFormat, IVersioned {
    private String numberFormat;
    private boolean numberFormatLinked;
    private int position;
    private boolean showLegendKey;
    private boolean showValue;
    private boolean showCategoryName;
    private boolean showSeriesName;
    private boolean showPercentage;
    private boolean showBubbleSize;
    private boolean showLeaderLines;
    private String separator;
    private boolean showLabelAsDataCallout;
    private boolean showLabelValueFromCell;
    private boolean useDefaultFormat;
    /**
     * Made with this format as its parent in the constructor and never replaced, so its version is
     * always part of getVersion.
     */
    private final ShapeFormat format;
    /**
     * Stays null until getTextFormat or getTextFormatInternal is called, or until copyFrom finds a
     * source text format.
     */
    private ChartTextFormat textFormat;
    private final IChartComponent owner;
    private IPresentationComponent parentComponent;
    /**
     * Own change count; only markChanged raises it.
     */
    private long version;

    /**
     * Every option starts as the template value and the counter starts at 0, so a fresh format
     * reports no own values.
     */
    DataLabelFormat(IChartComponent owner) {
        this.owner = owner;
        DataLabelFormatImpl d = DataLabelFormatImpl.DEFAULT;
        numberFormat = d.getNumberFormat();
        numberFormatLinked = d.isNumberFormatLinkedToSource();
        position = d.getPosition();
        showLegendKey = d.getShowLegendKey();
        showValue = d.getShowValue();
        showCategoryName = d.getShowCategoryName();
        showSeriesName = d.getShowSeriesName();
        showPercentage = d.getShowPercentage();
        showBubbleSize = d.getShowBubbleSize();
        showLeaderLines = d.getShowLeaderLines();
        separator = d.getSeparator();
        showLabelAsDataCallout = d.getShowLabelAsDataCallout();
        showLabelValueFromCell = d.getShowLabelValueFromCell();
        format = new ShapeFormat(this);
    }

    /** The DataLabel or DataLabelCollection this format belongs to. */
    final IChartComponent getOwner() {
        return owner;
    }

    /** Copies the values of another format, as DataLabelFormatImpl.copyFrom does. */
    final void copyFrom(IDataLabelFormat source) {
        format.copyFrom(source.getFormat());
        // Goes through the public setter, so a copy always raises the counter by one even when
        // every value matches; the other options are assigned directly and do not count.
        setNumberFormatLinkedToSource(source.isNumberFormatLinkedToSource());
        numberFormat = source.getNumberFormat();
        position = source.getPosition();
        separator = source.getSeparator();
        showBubbleSize = source.getShowBubbleSize();
        showCategoryName = source.getShowCategoryName();
        showLegendKey = source.getShowLegendKey();
        showPercentage = source.getShowPercentage();
        showSeriesName = source.getShowSeriesName();
        showValue = source.getShowValue();
        showLeaderLines = source.getShowLeaderLines();
        showLabelAsDataCallout = source.getShowLabelAsDataCallout();
        showLabelValueFromCell = source.getShowLabelValueFromCell();
        // For a DataLabelFormat source the existing text format is read, because getTextFormat
        // would make an empty one on the source; any other source is asked through the interface.
        IChartTextFormat sourceText = TypeCasts.isInstance2(source, DataLabelFormat.class)
                ? ((DataLabelFormat) source).getExistingTextFormat() : source.getTextFormat();
        if (sourceText != null) {
            // The source text is moved through a scratch text frame parented to the owner, then
            // into this format's text format, which is made here if needed.
            TextFrame tx = new TextFrame((PresentationParent) owner);
            ((ChartTextFormat) sourceText).copyTo(tx);
            getTextFormatInternal().copyFrom(tx);
        }
    }

    /** The text format, or null while none was requested or loaded. */
    final ChartTextFormat getExistingTextFormat() {
        return textFormat;
    }

    final ChartTextFormat getTextFormatInternal() {
        // The text format is made on the first call, so calling getTextFormat alone adds it to
        // getVersion from then on.
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return getTextFormatInternal();
    }

    /** Sets the position as read from a file, without counting it as a change. */
    final void setPositionInternal(int value) {
        position = value;
    }

    /**
     * Neither accessor touches the counter, so this flag alone never makes hasOwnValues true.
     */
    final boolean isUseDefaultFormat() {
        return useDefaultFormat;
    }

    final void setUseDefaultFormat(boolean value) {
        useDefaultFormat = value;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final boolean isNumberFormatLinkedToSource() {
        return numberFormatLinked;
    }

    @Override
    public final void setNumberFormatLinkedToSource(boolean value) {
        numberFormatLinked = value;
        // Each setter raises the counter even when the new value equals the old one.
        markChanged();
    }

    @Override
    public final String getNumberFormat() {
        return numberFormat;
    }

    @Override
    public final void setNumberFormat(String value) {
        numberFormat = value;
        markChanged();
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void setPosition(int value) {
        position = value;
        markChanged();
    }

    @Override
    public final boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    public final void setShowLegendKey(boolean value) {
        showLegendKey = value;
        markChanged();
    }

    @Override
    public final boolean getShowValue() {
        return showValue;
    }

    @Override
    public final void setShowValue(boolean value) {
        showValue = value;
        markChanged();
    }

    @Override
    public final boolean getShowCategoryName() {
        return showCategoryName;
    }

    @Override
    public final void setShowCategoryName(boolean value) {
        showCategoryName = value;
        markChanged();
    }

    @Override
    public final boolean getShowSeriesName() {
        return showSeriesName;
    }

    @Override
    public final void setShowSeriesName(boolean value) {
        showSeriesName = value;
        markChanged();
    }

    @Override
    public final boolean getShowPercentage() {
        return showPercentage;
    }

    @Override
    public final void setShowPercentage(boolean value) {
        showPercentage = value;
        markChanged();
    }

    @Override
    public final boolean getShowBubbleSize() {
        return showBubbleSize;
    }

    @Override
    public final void setShowBubbleSize(boolean value) {
        showBubbleSize = value;
        markChanged();
    }

    @Override
    public final boolean getShowLeaderLines() {
        return showLeaderLines;
    }

    @Override
    public final void setShowLeaderLines(boolean value) {
        showLeaderLines = value;
        markChanged();
    }

    @Override
    public final String getSeparator() {
        return separator;
    }

    @Override
    public final void setSeparator(String value) {
        separator = value;
        markChanged();
    }

    @Override
    public final boolean getShowLabelAsDataCallout() {
        return showLabelAsDataCallout;
    }

    @Override
    public final void setShowLabelAsDataCallout(boolean value) {
        showLabelAsDataCallout = value;
        markChanged();
    }

    @Override
    public final boolean getShowLabelValueFromCell() {
        return showLabelValueFromCell;
    }

    @Override
    public final void setShowLabelValueFromCell(boolean value) {
        showLabelValueFromCell = value;
        markChanged();
    }

    @Override
    public final IChart getChart() {
        return owner.getChart();
    }

    @Override
    public final IBaseSlide getSlide() {
        return getChart() != null ? getChart().getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation() {
        return getChart() != null ? getChart().getPresentation() : null;
    }

    /** Own, format and text format versions added up within 32 bits. */
    @Override
    public final long getVersion() {
        // Each part is masked to 32 bits and the sum is masked again, so it wraps: own version
        // 0xFFFFFFFF plus format version 2 gives 1.
        long v = ((version & 0xFFFFFFFFL) + (format.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        if (textFormat != null) {
            v = (v + (textFormat.getVersionInternal() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }
        return v;
    }

    /**
     * Whether this format carries values of its own: a value, its format or its text format was
     * changed since it was made from the template.
     */
    final boolean hasOwnValues() {
        // Zero only while the own counter, the format version and any text format version add up
        // to 0 modulo 2^32.
        return getVersion() != 0;
    }

    /**
     * The counter is a long, and getVersion reads only its low 32 bits.
     */
    private void markChanged() {
        ++version;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return (PresentationParent) owner;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // A found ancestor is cached; while none is found the field stays null and the lookup runs
        // again on the next call. The buffer starts as that null field and receives the result.
        if (parentComponent == null) {
            IPresentationComponent[] buf = new IPresentationComponent[]{parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, (PresentationParent) owner, buf);
            parentComponent = buf[0];
        }
        return parentComponent;
    }
}
