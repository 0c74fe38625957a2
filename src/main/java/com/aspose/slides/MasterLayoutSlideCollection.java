/*
 * Holds one master's layouts in insertion order and exposes them by index, by layout type and by
 * iteration. The master is both the owner and the parent in the presentation tree. Adding,
 * removing and index lookup are package-private and go straight to the backing list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The layout slides of one master, in order.
 */
public final class MasterLayoutSlideCollection implements IGenericEnumerable<ILayoutSlide>, PresentationParent
{
    private final MasterSlide master;
    private final List<ILayoutSlide> layouts = new List<ILayoutSlide>();

    MasterLayoutSlideCollection(MasterSlide master)
    {
        this.master = master;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        // The owning master is the parent for every layout in the collection.
        return master;
    }

    final MasterSlide getMaster()
    {
        return master;
    }

    public final int size()
    {
        return layouts.size();
    }

    public final ILayoutSlide get_Item(int index)
    {
        // Index bounds are left to the backing list.
        return layouts.get_Item(index);
    }

    final void addItem(ILayoutSlide layout)
    {
        // Appends without a duplicate check, so one layout added twice is listed twice.
        layouts.addItem(layout);
    }

    final void remove(ILayoutSlide layout)
    {
        layouts.removeItem(layout);
    }

    final int indexOf(ILayoutSlide layout)
    {
        return layouts.indexOf(layout);
    }

    /**
     * The first layout of the given type; null if the master has none.
     */
    public final ILayoutSlide getByType(byte type)
    {
        // Linear scan in list order, so with several layouts of one type the earliest added wins.
        for (int i = 0; i < layouts.size(); i++)
        {
            if (layouts.get_Item(i).getLayoutType() == type)
                return layouts.get_Item(i);
        }
        return null;
    }

    @Override
    public final IGenericEnumerator<ILayoutSlide> iterator()
    {
        return layouts.iterator();
    }
}
