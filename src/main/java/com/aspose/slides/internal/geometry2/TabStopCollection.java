/*
 * Ordered list of at most 32 tab stops that stores its own copies of every stop. copy and cloneT
 * produce a deep copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class TabStopCollection implements IGenericCloneable {

    private final List<TabStop> tabStops = new List<TabStop>();
    private static final int MaxTabStops = 32;

    /**
     * null throws, and adding a 33rd stop throws TabStopLimitException because the check runs when
     * 32 are already held. The stored stop is a copy, so later changes to the caller's object do
     * not reach the collection.
     */
    public void addTabStop(TabStop tabStop) {
        if (null == tabStop)
            throw new ArgumentNullException("tabStop");

        if (tabStops.size() == MaxTabStops)
            throw new TabStopLimitException("Too many tab stops");

        tabStops.addItem(tabStop.copy());
    }

    public TabStopCollection copy() {
        return new TabStopCollection(this);
    }

    private TabStopCollection(TabStopCollection data) {
        Iterator<TabStop> tabStopIterator = data.tabStops.iterator();

        try {
            while (tabStopIterator.hasNext()) {
                TabStop tab = tabStopIterator.next();
                {
                    // Re-adding through addTabStop copies each stop again and keeps the 32 limit.
                    addTabStop(tab);
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(tabStopIterator, IDisposable.class))
                ((IDisposable) tabStopIterator).dispose();
        }
    }

    @Override
    public Object cloneT() {
        return copy();
    }

}
