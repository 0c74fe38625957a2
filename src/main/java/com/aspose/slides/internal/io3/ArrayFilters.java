package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects items of a sequence into an array.
 */
public final class ArrayFilters
{
    private ArrayFilters()
    {
    }

    /**
     * The items the filter accepts, in their order, as an array of the given element type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] filter(Class<T> type, Iterable<T> items, Filter<T> filter)
    {
        if (items == null)
        {
            throw new ArgumentNullException("items");
        }
        if (filter == null)
        {
            throw new ArgumentNullException("filter");
        }
        List<T> kept = new ArrayList<T>();
        for (T item : items)
        {
            if (filter.accept(item))
            {
                kept.add(item);
            }
        }
        return kept.toArray((T[]) java.lang.reflect.Array.newInstance(type, kept.size()));
    }
}
