/*
 * Holds the ordered series of one chart series group and keeps each series' parent-group reference
 * in step with membership. addSeries points the series at the owning group before appending it,
 * and removeSeries clears that reference before removing it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.SystemArray2;

/// <summary>
/// Represent a collection of chart series.
/// </summary>
class ChartSeriesListImpl implements IChartSeriesReadonlyCollection, IChartSeriesCollection
{
    private List<IChartSeries> series = new List<IChartSeries>();
    /**
     * Owning group, set at construction and written into each series that is added.
     */
    private ChartSeriesGroup group;
    final public IChartSeries get_Item(int i)
    {
        return series.get_Item(i);
    }

    public final int size()
    {
        return series.size();
    }

    public final void copyTo(SystemArray2 array, int index)
    {
        series.copyTo(array, index);
    }

    public final boolean isSynchronized()
    {
        return false;
    }

    public final Object getSyncRoot()
    {
        return this;
    }

    final public IGenericEnumerator<IChartSeries> iterator()
    {
        return series.iterator();
    }

    final public IGenericEnumerator<IChartSeries> iteratorJava()
    {
        return series.iteratorJava();
    }

    ChartSeriesListImpl(ChartSeriesGroup group)
    {
        this.group = group;
    }

    final void addSeries(ChartSeries s)
    {
        s.setParentSeriesGroup(group);
        series.addItem(s);
    }

    final void removeSeries(ChartSeries s)
    {
        // Clearing the parent makes ChartSeriesGroupCollectionImpl.addSeries treat the series as
        // unplaced.
        s.setParentSeriesGroup(null);
        series.removeItem(s);
    }
}
