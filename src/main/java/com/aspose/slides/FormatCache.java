package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Shares equal format objects: share returns the instance already held that equals the given one,
 * or keeps the given one. Equality is the comparer's, or equals when there is no comparer.
 */
class FormatCache<TFormat, TComparer extends IGenericEqualityComparer<TFormat>, TImpl extends TFormat>
{
    private final TComparer comparer;
    private final List<TImpl> entries = new List<TImpl>();
    private long version;

    FormatCache()
    {
        this(null);
    }

    FormatCache(TComparer comparer)
    {
        this.comparer = comparer;
    }

    TImpl share(TImpl format)
    {
        if (format == null)
            return null;
        synchronized (entries)
        {
            for (int i = 0; i < entries.size(); i++)
            {
                TImpl entry = entries.get_Item(i);
                if (comparer != null ? comparer.equalsT(entry, format) : ObjectUtil.areEqual(entry, format))
                    return entry;
            }
            entries.addItem(format);
            version++;
            return format;
        }
    }

    final int size()
    {
        synchronized (entries)
        {
            return entries.size();
        }
    }

    /**
     * Counts the changes of the held entries (an entry added, the cache cleared).
     */
    final long getVersion()
    {
        synchronized (entries)
        {
            return version;
        }
    }

    void clear()
    {
        synchronized (entries)
        {
            entries.clear();
            version++;
        }
    }
}
