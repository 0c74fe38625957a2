package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.markup.EnumerableFilter;

/**
 * Base of a line of table cells (a row). The subclass keeps the cells; this class gives indexed
 * access, the count and enumeration on top of them, and knows the collection it belongs to.
 */
public abstract class CellCollection implements PresentationParent, IGenericEnumerable<ICell>
{
    private final PresentationParent parentImmediate;

    /**
     * Filter used by the subclass's enumerators: empty slots (null entries) are skipped, so an
     * enumeration yields only cells that exist.
     */
    final EnumerableFilter.FilterPredicate enumeratorContext = new EnumerableFilter.FilterPredicate()
    {
        public boolean test(Object item, Object arg)
        {
            return item != null;
        }
    };

    CellCollection(PresentationParent parentImmediate)
    {
        this.parentImmediate = parentImmediate;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parentImmediate;
    }

    abstract Table getTable();

    abstract int getCellCount();

    abstract Cell getCell(int index);

    abstract IGenericEnumerator<ICell> getCellEnumerator();

    abstract IGenericEnumerator<ICell> getCellEnumeratorSync();

    abstract void copyCellsTo(com.aspose.slides.ms.System.SystemArray2 result, int resultIndex);

    /**
     * Number of cells in the collection.
     */
    public final int size()
    {
        return getCellCount();
    }

    /**
     * The cell at the given index; null where the index is outside 0..size()-1.
     */
    public final ICell get_Item(int index)
    {
        return getCell(index);
    }

    @Override
    public final IGenericEnumerator<ICell> iterator()
    {
        return getCellEnumerator();
    }
}
