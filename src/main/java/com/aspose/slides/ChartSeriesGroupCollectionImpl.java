/*
 * Keeps a chart's series sorted into groups, held in one ordered list for each chart data. A
 * series enters through addSeries, which puts it in the first existing group whose type and axis
 * match. When no group matches, createGroup builds a new group and inserts it at a computed
 * position. Calling addSeries again after a series' type or axis changes moves the series.
 * removeSeries detaches a series through ChartSeriesListImpl, which also clears the series' parent
 * back-reference, and it drops the group once that group is empty.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.AsyncPredicate;

import java.util.Iterator;

class ChartSeriesGroupCollectionImpl implements IChartSeriesGroupCollection, PresentationParent {
    private List<IChartSeriesGroup> seriesGroups = new List<IChartSeriesGroup>();
    private PresentationParent parent;

    final public IChartSeriesGroup get_Item(IChartSeries ofSeries)
    {
        // Answers from the series' own parent reference without searching this list, so it gives
        // null for a series that has not been placed yet.
        return ofSeries.getParentSeriesGroup();
    }

    final public IChartSeriesGroup get_Item(int groupIndex)
    {
        return seriesGroups.get_Item(groupIndex);
    }

    ChartSeriesGroupCollectionImpl(ChartData parent)
    {
        this.parent = parent;
    }

    public final int size()
    {
        return seriesGroups.size();
    }

    public final void copyTo(SystemArray2 array, int index)
    {
        seriesGroups.copyTo(array, index);
    }

    public final boolean isSynchronized()
    {
        return false;
    }

    public final Object getSyncRoot()
    {
        return this;
    }

    final public IGenericEnumerator<IChartSeriesGroup> iterator()
    {
        return seriesGroups.iterator();
    }

    final public IGenericEnumerator<IChartSeriesGroup> iteratorJava()
    {
        return seriesGroups.iteratorJava();
    }

    final void addSeries(ChartSeries series)
    {
        // A new series is placed. A series that already has a group moves only when that group's
        // type or axis no longer matches; otherwise it stays where it is.
        if (series.getParentSeriesGroup() == null)
            placeSeries(series);
        else if (!fitsGroup(series, series.getParentSeriesGroup()))
        {
            // Removal reads the current parent group, so it has to run before placement assigns a
            // new one. It also drops the old group if this series was its last member.
            removeSeries(series);
            placeSeries(series);
        }
    }

    final void removeSeries(ChartSeries series)
    {
        IChartSeriesGroup group = series.getParentSeriesGroup();
        ((ChartSeriesListImpl) group.getSeries()).removeSeries(series);
        // Dropping the emptied group keeps groups with no series out of the collection.
        if (group.getSeries().size() == 0)
            seriesGroups.removeItem(group);
    }

    private void placeSeries(ChartSeries series)
    {
        int type = ChartTypeCharacterizer.getGroupType(series.getType());

        // series of group types 3 and 28 always get a new group
        if (type != 3 & type != 28)
        {
            // First fit: the scan stops at the earliest group in list order whose group type and
            // axis match. When two groups match, the series joins the first one.
            Iterator iterator = seriesGroups.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ChartSeriesGroup item = (ChartSeriesGroup) iterator.next();
                    if (fitsGroup(series, item))
                    {
                        ((ChartSeriesListImpl) item.getSeries()).addSeries(series);
                        return;
                    }
                }
            }
            finally
            {
                // Runs on every exit, including the early return after a match.
                if (TypeCasts.is(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
        }

        createGroup(series);
    }

    final ChartSeriesGroup createGroup(ChartSeries series)
    {
        ChartSeriesGroup item = new ChartSeriesGroup(this, series);
        // The scan works out the insertion index as follows. An existing primary-axis group pushes
        // a new secondary-axis group after it. On the same axis, the new group goes before the
        // first group of a higher type, unless both types are among 0 to 3; it goes right after
        // the first group of the same type. Finishing the scan without a break places it last.
        // Example: primary groups of types 5 and 10 and a new primary type 7 give index 1, between
        // them. With no groups, the index stays 0.
        int index1 = 0;
        for (int index2 = 0; index2 < seriesGroups.size(); ++index2)
        {
            if (!seriesGroups.get_Item(index2).getPlotOnSecondAxis() && item.getPlotOnSecondAxis())
            {
                index1 = index2 + 1;
            }
            else
            {
                if (seriesGroups.get_Item(index2).getPlotOnSecondAxis() == item.getPlotOnSecondAxis() && !areChartTypesCompatible(seriesGroups.get_Item(index2).getType(), item.getType()) && seriesGroups.get_Item(index2).getType() > item.getType())
                {
                    index1 = index2;
                    break;
                }
                if (seriesGroups.get_Item(index2).getType() == item.getType() && seriesGroups.get_Item(index2).getPlotOnSecondAxis() == item.getPlotOnSecondAxis())
                {
                    if (item.getPlotOnSecondAxis() == seriesGroups.get_Item(index2).getPlotOnSecondAxis())
                        index1 = index2 + 1;
                    else
                        index1 = item.getPlotOnSecondAxis() ? index2 + 1 : index2;
                    break;
                }
                if (index2 == seriesGroups.size() - 1)
                    index1 = seriesGroups.size();
            }
        }

        seriesGroups.insertItem(index1, item);
        return item;
    }

    final public PresentationParent getParent_Immediate()
    {
        return parent;
    }
    
    /**
     * Returns true only when both values are in the set {3, 2, 1, 0}. createGroup uses this to
     * skip reordering by type between such groups.
     */
    private boolean areChartTypesCompatible(final int intType1, final int intType2)
    {
        int[] types = new int[] { 3, 2, 1, 0 };
        if (SystemArray2.exists(SystemArray2.box((types)), new AsyncPredicate<Integer>()
        {
            public boolean invoke(Integer item)
            {
                return item == intType1;
            }})
                && SystemArray2.exists(SystemArray2.box((types)), new AsyncPredicate<Integer>()
                {
                    public boolean invoke(Integer item)
                    {
                        return item == intType2;
                    }
                }))
            return true;
        return false;
    }

    /**
     * A series fits a group of the series' group type that is on the same axis as the series.
     */
    private static boolean fitsGroup(ChartSeries series, IChartSeriesGroup group)
    {
        return group.getType() == ChartTypeCharacterizer.getGroupType(series.getType())
                && group.getPlotOnSecondAxis() == series.getPlotOnSecondAxis();
    }
}
