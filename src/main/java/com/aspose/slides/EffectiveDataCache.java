package com.aspose.slides;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The effective data computed for each format object, kept until the format changes. Entries are
 * found by the identity of the format, not by equality, and a format that is no longer reachable
 * drops its entry. An entry is valid while the format's version is the one it was computed at;
 * a format with no version is computed anew on every lookup.
 */
final class EffectiveDataCache
{
    /**
     * Makes the empty effective data that a miss fills from the format.
     */
    interface CreateEmptyEffective
    {
        Object invoke();

        String getDelegateId();
    }

    private static final long NO_VERSION = Long.MIN_VALUE;

    private static final class Entry extends WeakReference<Object>
    {
        final int identity;
        final String factoryId;
        final long version;
        final AccessibleEffectiveData data;

        Entry(Object source, ReferenceQueue<Object> queue, String factoryId, long version, AccessibleEffectiveData data)
        {
            super(source, queue);
            this.identity = System.identityHashCode(source);
            this.factoryId = factoryId;
            this.version = version;
            this.data = data;
        }
    }

    private final HashMap<Integer, ArrayList<Entry>> entries = new HashMap<Integer, ArrayList<Entry>>();
    private final ReferenceQueue<Object> queue = new ReferenceQueue<Object>();

    /**
     * The effective data of source: the cached one when source has not changed since it was
     * computed, else a new one from createEmpty, filled by resolveFrom (mode is passed on).
     */
    AccessibleEffectiveData getOrCreate(Object source, CreateEmptyEffective createEmpty, int mode)
    {
        if (source == null)
        {
            return (AccessibleEffectiveData) createEmpty.invoke();
        }
        long version = versionOf(source);
        String factoryId = createEmpty.getDelegateId();
        synchronized (entries)
        {
            purge();
            if (version != NO_VERSION)
            {
                Entry entry = find(source, factoryId);
                if (entry != null && entry.version == version)
                {
                    return entry.data;
                }
            }
        }

        // Filled outside the lock: resolving may look up the data of the formats inherited from.
        AccessibleEffectiveData data = (AccessibleEffectiveData) createEmpty.invoke();
        data.resolveFrom(source, mode);

        if (version != NO_VERSION)
        {
            synchronized (entries)
            {
                Entry old = find(source, factoryId);
                ArrayList<Entry> bucket = entries.get(System.identityHashCode(source));
                if (bucket == null)
                {
                    bucket = new ArrayList<Entry>(1);
                    entries.put(System.identityHashCode(source), bucket);
                }
                if (old != null)
                {
                    bucket.remove(old);
                }
                bucket.add(new Entry(source, queue, factoryId, version, data));
            }
        }
        return data;
    }

    private Entry find(Object source, String factoryId)
    {
        ArrayList<Entry> bucket = entries.get(System.identityHashCode(source));
        if (bucket == null)
        {
            return null;
        }
        for (Entry entry : bucket)
        {
            if (entry.get() == source && (factoryId == null ? entry.factoryId == null : factoryId.equals(entry.factoryId)))
            {
                return entry;
            }
        }
        return null;
    }

    /**
     * Drops the entries whose format has been collected.
     */
    private void purge()
    {
        Object ref;
        while ((ref = queue.poll()) != null)
        {
            Entry entry = (Entry) ref;
            ArrayList<Entry> bucket = entries.get(entry.identity);
            if (bucket != null)
            {
                bucket.remove(entry);
                if (bucket.isEmpty())
                {
                    entries.remove(entry.identity);
                }
            }
        }
    }

    private static long versionOf(Object source)
    {
        if (source instanceof IVersioned)
        {
            return ((IVersioned) source).getVersion();
        }
        if (source instanceof ImageTransformOperation)
        {
            return ((ImageTransformOperation) source).getVersion();
        }
        if (source instanceof PVIObject)
        {
            return ((PVIObject) source).getVersion();
        }
        return NO_VERSION;
    }
}
