package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Represents a collection of {@link DataLabel} objects.
 
 */
public class DataLabelCollection implements IDataLabelCollection, PresentationParent {
    private final ChartSeries series;
    private final DataLabelFormat defaultFormat;
    private IFormat format;
    private final LabelCache labelCache;
    private String cellsAddress;

    /**
     * Labels are not stored here. Each one belongs to a data point of the series, so count and
     * order follow the data points.
     */
    DataLabelCollection(ChartSeries parent) {
        this.series = parent;
        this.labelCache = new LabelCache();
        this.defaultFormat = new DataLabelFormat(this);
        this.format = new ShapeFormat(this);
    }
    
    final String getCellsAddress(){
        return this.cellsAddress;
    }
    
     final void setCellsAddress(String value){
        this.cellsAddress = value;
    }
     
    final LabelCache getLabelCache()
    {
        return this.labelCache;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return this.series;
    }

    @Override
    public final IChart getChart() {
        return this.getParentSeries().getChart();
    }

    @Override
    public final IGenericEnumerator<IDataLabel> iterator() {
        return new DataLabelEnumerator(this.getParentSeries().getDataPoints());
    }

    public final IGenericEnumerator<IDataLabel> iteratorJava() {
        return new DataLabelEnumerator2(this.getParentSeries().getDataPoints());
    }

    /**
     * Indicates whether this data label collection is visible.
     * Value is {@code true} if the default format shows any part of a label
     * or at least one of a data label in collection is visible.
     * 
     */
    @Override
    public final boolean isVisible() {
        // Any flag set in the default format makes the collection visible, even if every
        // individual label is hidden.
        if (this.defaultFormat.getShowLegendKey() || this.defaultFormat.getShowValue() ||
                this.defaultFormat.getShowCategoryName() || this.defaultFormat.getShowSeriesName() ||
                this.defaultFormat.getShowPercentage() || this.defaultFormat.getShowBubbleSize() ||
                this.defaultFormat.getShowLabelValueFromCell())
            return true;

        Iterator<IDataLabel> it = this.iterator();
        // The finally block disposes the iterator even when the loop returns early.
        try
		{
			while(it.hasNext())
			{
			    if (it.next().isVisible())
			        return true;
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(it, IDisposable.class)) 
				((IDisposable)it).dispose();
		}

        return false;
    }

    /**
     * Hides all data labels in this collection.
     * 
     */
    @Override
    public final void hide() {
        // The default format is cleared and every label with its own flags set is hidden too.
        for (int i = 0; i < this.getParentSeries().getDataPoints().size(); i++)
            this.get_Item(i).hide();
        this.defaultFormat.setShowLegendKey(false);
        this.defaultFormat.setShowValue(false);
        this.defaultFormat.setShowCategoryName(false);
        this.defaultFormat.setShowSeriesName(false);
        this.defaultFormat.setShowPercentage(false);
        this.defaultFormat.setShowBubbleSize(false);
        this.defaultFormat.setShowLabelValueFromCell(false);

    }

    /**
     * Gets the count of visible data labels in collection.
     * 
     */
    @Override
    public final int getCountOfVisibleDataLabels() {
        // This counts per-point visibility only and ignores the default format.
        int count = 0;
        for (int i = 0; i < this.getParentSeries().getDataPoints().size(); i++) {
            if (this.getParentSeries().getDataPoints().get_Item(i).getLabel().isVisible())
                count++;
        }
        return count;
    }

    /**
     * Returns the size of the collection.
     * 
     */
    @Override
    public final int getCount() {
        return this.getParentSeries().getDataPoints().size();
    }

    /**
     * Gets the {@link IDataLabelFormat} object used for set the data label format of all labels in this series that do not have an explicitly set format.
     * 
     */
    @Override
    public final IDataLabelFormat getDefaultDataLabelFormat() {
        return this.defaultFormat;
    }
    
    final IFormat getFormat() {
        return format;    
    }

    /**
     * Gets the parent chart series.
     * 
     */
    @Override
    public final IChartSeries getParentSeries() {
        return this.series;
    }

    /**
     * Gets the index of a data label.
     * 
     * @param value The data label.
     * @return The index of the data label, or –1 if the data label is not in the collection.
     */
    @Override
    public final int indexOf(IDataLabel value) {
        // This is a linear identity search. Every text method of DataLabel calls it, so building
        // one label's text costs a scan of the series.
        for (int i = 0; i < this.getParentSeries().getDataPoints().size(); i++)
            if (get_Item(i) == value)
                return i;
        return -1;
    }

    /**
     * Gets the {@link DataLabel} element at the specified position.
     * 
     * @param index The zero based index of the element in the collection.
     * @return The {@link DataLabel} element at the specified position.
     */
    @Override
    public final IDataLabel get_Item(int index) {
        // An out-of-range index is handled by the data point collection.
        return this.getParentSeries().getDataPoints().get_Item(index).getLabel();
    }
    
    final String buildCellsAddress(){
        // Only labels bound to a value cell contribute to the address.
        ChartCellCollection collection = new ChartCellCollection(this);
        Iterator<IDataLabel> it = this.iterator();
        try
		{
			while(it.hasNext())
			{
			    DataLabel label = (DataLabel)it.next();
			    if (label.getValueFromCell() != null)
			         collection.add(label.getValueFromCell());
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(it, IDisposable.class)) 
				((IDisposable)it).dispose();
		}
        return collection.getCellsAddress();
    }

    @Override
    public final IBaseSlide getSlide(){
        return getParentSeries().getSlide();
    }
    
    @Override
    public final IPresentation getPresentation(){
        return getParentSeries().getPresentation();
    }
}
