/*
 * Holds every data label format setting as a plain field, together with a shape format and a chart
 * text format. Each public setter increments a private counter, and getVersion adds that counter
 * to the versions of the two sub-formats, so a change in any of them gives a new version. A shared
 * DEFAULT instance, built by the private constructor, supplies the starting values that the
 * package constructor copies. copyFrom imports settings from either this class or DataLabelFormat,
 * and getParent_IPresentationComponent caches its ancestor lookup.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class DataLabelFormatImpl implements IDataLabelFormat, IVersioned {
    private boolean visible;
    private String numberFormat;
    private boolean numberFormatLinked;
    /**
     * DEFAULT holds -1, which DataLabelConverter treats as "write no position".
     */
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
    private final ShapeFormat format;
    private final ChartTextFormat textFormat;
    /**
     * Null only for DEFAULT; getPresentation checks for that case.
     */
    private PresentationParent parent;
    /**
     * Cache for getParent_IPresentationComponent, filled by the first lookup that finds an
     * ancestor.
     */
    private IPresentationComponent parentComponent;
    /**
     * Counts changes made through the public setters; getVersion combines it with the sub-format
     * versions.
     */
    private long version;

    /**
     * DEFAULT is mutable through its setters. Its values seed every instance made by the package
     * constructor, so changing a DEFAULT field changes the starting state of later instances.
     */
    static final DataLabelFormatImpl DEFAULT = new DataLabelFormatImpl();

    private DataLabelFormatImpl() {
        visible = false;
        numberFormat = "";
        numberFormatLinked = true;
        position = -1;
        showLegendKey = false;
        showValue = false;
        showCategoryName = false;
        showSeriesName = false;
        showPercentage = false;
        showBubbleSize = false;
        showLeaderLines = false;
        separator = "";
        showLabelAsDataCallout = false;
        showLabelValueFromCell = false;

        // The template's sub-formats are created here with the template as owner; other instances
        // receive theirs from the caller.
        format = new ShapeFormat(this);
        textFormat = new ChartTextFormat(this);
    }

    DataLabelFormatImpl(PresentationParent parent, ShapeFormat format, ChartTextFormat textFormat) {
        this.parent = parent;
        this.format = format;
        this.textFormat = textFormat;

        // Values are copied from DEFAULT straight into the fields, bypassing the setters, so a new
        // instance starts at version 0.
        visible = DEFAULT.isVisible();
        numberFormat = DEFAULT.getNumberFormat();
        numberFormatLinked = DEFAULT.isNumberFormatLinkedToSource();
        position = DEFAULT.getPosition();
        showLegendKey = DEFAULT.getShowLegendKey();
        showValue = DEFAULT.getShowValue();
        showCategoryName = DEFAULT.getShowCategoryName();
        showSeriesName = DEFAULT.getShowSeriesName();
        showPercentage = DEFAULT.getShowPercentage();
        showBubbleSize = DEFAULT.getShowBubbleSize();
        showLeaderLines = DEFAULT.getShowLeaderLines();
        separator = DEFAULT.getSeparator();
        showLabelAsDataCallout = DEFAULT.getShowLabelAsDataCallout();
        showLabelValueFromCell = DEFAULT.showLabelValueFromCell;
    }

    /**
     * source must be a DataLabelFormatImpl or a DataLabelFormat; any other type fails the cast.
     * visible, showLeaderLines, showLabelAsDataCallout and showLabelValueFromCell are not copied
     * and keep their current values. Only the link flag goes through a setter, so this object's
     * own counter rises by one, while the other fields are assigned directly.
     */
    final void copyFrom(final IDataLabelFormat source) {
        format.copyFrom(TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getFormat() : ((DataLabelFormat) source).getFormat());
        setNumberFormatLinkedToSource(TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).isNumberFormatLinkedToSource() : ((DataLabelFormat) source).isNumberFormatLinkedToSource());
        numberFormat = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getNumberFormat() : ((DataLabelFormat) source).getNumberFormat();
        position = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getPosition() : ((DataLabelFormat) source).getPosition();
        separator = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getSeparator() : ((DataLabelFormat) source).getSeparator();
        showBubbleSize = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getShowBubbleSize() : ((DataLabelFormat) source).getShowBubbleSize();
        showCategoryName = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getShowCategoryName() : ((DataLabelFormat) source).getShowCategoryName();
        showLegendKey = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getShowLegendKey() : ((DataLabelFormat) source).getShowLegendKey();
        showPercentage = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getShowPercentage() : ((DataLabelFormat) source).getShowPercentage();
        showSeriesName = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getShowSeriesName() : ((DataLabelFormat) source).getShowSeriesName();
        showValue = TypeCasts.isInstance2(source, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) source).getShowValue() : ((DataLabelFormat) source).getShowValue();
        // Text formatting is copied in two steps through a temporary TextFrame, which requires
        // parent to be a DataLabel.
        TextFrame tx = new TextFrame((DataLabel) parent);
        if (TypeCasts.isInstance2(source, DataLabelFormatImpl.class)) {
            ((DataLabelFormatImpl) source).getTextFormat().copyTo(tx);
        } else {
            ((DataLabelFormat) source).getTextFormat().copyTo(tx);
        }
        textFormat.copyFrom(tx);
    }

    @Override
    public final boolean isNumberFormatLinkedToSource() {
        return numberFormatLinked;
    }

    @Override
    public final void setNumberFormatLinkedToSource(final boolean value) {
        numberFormatLinked = value;
        markChanged();
    }

    @Override
    public final String getNumberFormat() {
        return numberFormat;
    }

    @Override
    public final void setNumberFormat(final String value) {
        numberFormat = value;
        markChanged();
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void setPosition(final int value) {
        position = value;
        markChanged();
    }

    @Override
    public final boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    public final void setShowLegendKey(final boolean value) {
        showLegendKey = value;
        markChanged();
    }

    @Override
    public final boolean getShowValue() {
        return showValue;
    }

    @Override
    public final void setShowValue(final boolean value) {
        showValue = value;
        markChanged();
    }

    @Override
    public final boolean getShowCategoryName() {
        return showCategoryName;
    }

    @Override
    public final void setShowCategoryName(final boolean value) {
        showCategoryName = value;
        markChanged();
    }

    @Override
    public final boolean getShowSeriesName() {
        return showSeriesName;
    }

    @Override
    public final void setShowSeriesName(final boolean value) {
        showSeriesName = value;
        markChanged();
    }

    @Override
    public final boolean getShowPercentage() {
        return showPercentage;
    }

    @Override
    public final void setShowPercentage(final boolean value) {
        showPercentage = value;
        markChanged();
    }

    @Override
    public final boolean getShowBubbleSize() {
        return showBubbleSize;
    }

    @Override
    public final void setShowBubbleSize(final boolean value) {
        showBubbleSize = value;
        markChanged();
    }

    @Override
    public final boolean getShowLeaderLines() {
        return showLeaderLines;
    }

    @Override
    public final void setShowLeaderLines(final boolean value) {
        showLeaderLines = value;
        markChanged();
    }

    @Override
    public final String getSeparator() {
        return separator;
    }

    @Override
    public final void setSeparator(final String value) {
        separator = value;
        markChanged();
    }

    @Override
    public final boolean getShowLabelAsDataCallout() {
        return showLabelAsDataCallout;
    }

    @Override
    public final void setShowLabelAsDataCallout(final boolean value) {
        showLabelAsDataCallout = value;
        markChanged();
    }

    @Override
    public final boolean getShowLabelValueFromCell() {
        return showLabelValueFromCell;
    }

    @Override
    public final void setShowLabelValueFromCell(final boolean value) {
        showLabelValueFromCell = value;
        markChanged();
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    @Override
    public final IChart getChart() {
        return ((IChartComponent) parent).getChart();
    }

    @Override
    public final IBaseSlide getSlide() {
        // Null when no chart can be reached from the parent.
        return getChart() != null ? getChart().getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation() {
        if (parent == null) return null; // the template has no chart
        return getChart() != null ? getChart().getPresentation() : null;
    }

    final boolean isVisible() {
        return visible;
    }

    /**
     * Unlike the public setters, this does not call markChanged, so a change in visibility alone
     * leaves getVersion unchanged.
     */
    final void setVisible(boolean visible) {
        this.visible = visible;
    }

    // Sum of the own, format and text format versions, kept within 32 bits.
    @Override
    public final long getVersion() {
        // Each partial sum wraps at 32 bits. For example, own 0xFFFFFFFF plus format 1 gives 0,
        // and adding text format 5 then gives 5.
        return ((version & 0xFFFFFFFFL) + (format.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (textFormat.getVersionInternal() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    private void markChanged() {
        // The counter is a long, but only its low 32 bits reach getVersion.
        ++version;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The one-element array serves as an output slot for findAncestor. If no ancestor is
        // found, the slot stays null, so the lookup runs again on the next call.
        if (parentComponent == null) {
            IPresentationComponent[] buf = new IPresentationComponent[]{parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, buf);
            parentComponent = buf[0];
        }
        return parentComponent;
    }
}
