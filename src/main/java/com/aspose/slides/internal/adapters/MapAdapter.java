/*
 * Wraps a java.util.Map so it can be used where the Hashtable type is expected, forwarding
 * lookups, puts and removes straight to the wrapped map. Mutating calls made through the adapter
 * bump a private modCount, which getVersion reports unless the wrapped map is itself a Hashtable,
 * whose own version is used instead. The dictionary enumerator captures that version when created
 * and fails in hasNext once it has moved. KeyCollection and ValueCollection read the same wrapped
 * map.
 */
package com.aspose.slides.internal.adapters;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.serialization.SerializationInfo;
import com.aspose.slides.internal.serialization.StreamingContext;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Adapts Java Map to IDictionary interface.
 * 
 */
public class MapAdapter extends Hashtable
{
	/**
	 * Package-private so KeyCollection and ValueCollection can iterate it directly; every read and
	 * write in this class goes through it.
	 */
	java.util.Map map;
    /**
     * Counts changes made through addItem, clear, set_Item, put, remove, putAll and removeItem;
     * changes made on the wrapped map or its views bypass it.
     */
    private int modCount;

    public MapAdapter(Map map) {
        this.map = map;
        if (map instanceof Hashtable) {
            modCount = ((Hashtable) map).getVersion();
        }
    }

    @Override
    public int getVersion() {
        // For a non-Hashtable map, only modCount can signal a change, so edits made directly on
        // the map are invisible to enumerators.
        return (map instanceof Hashtable) ? ((Hashtable) map).getVersion() : modCount;
    }

    public void addItem(Object key, Object value)
	{
		map.put(key, value);
		modCount++;
	}

	public void clear()
	{
		map.clear();
		modCount++;
	}

    /**
     * Returns a shallow copy as a plain java.util.Hashtable, not a MapAdapter; java.util.Hashtable
     * rejects null keys and values, so a map holding nulls makes this throw NullPointerException.
     */
    public Object deepClone() {
        java.util.Map subDict = new java.util.Hashtable(map.size());
        for (Object key : map.keySet()) {
            subDict.put(key, map.get(key));
        }

        return subDict;
    }

	/**
	 * Checks keys only, the same as containsKey.
	 */
	public boolean contains(Object obj)
	{
		return map.containsKey(obj);
	}

	public boolean containsKey(Object key)
	{
		return map.containsKey(key);
	}

	public boolean containsValue(Object val)
	{
		return map.containsValue(val);
	}

	/**
	 * Checks run in this order: null array, rank, negative index, then room. For example, length
	 * 10, index 7 and size 4 fail because 10 - 7 = 3 < 4.
	 */
	public void copyTo(SystemArray2 array, int index)
	{
		if (array == null)
			throw new ArgumentNullException("array", "Array cannot be null");
		if (array.getRank() != 1)
			throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
		if (index < 0)
			throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
		if ((array.getLength() - index) < this.size())
			throw new ArgumentException(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length");
		for (Object key : map.keySet())
		{
			// Each slot gets a DictionaryEntry pairing the key with its current value, in key-set
			// order.
			Object entry = (new DictionaryEntry(key, map.get(key))).clone();
			array.setValueAt(entry, index++);
		}
	}

    @Override
    public IDictionaryEnumerator iterator() {
        return new IDictionaryEnumerator() {
            private Map.Entry currentEntry = null;
            // Captured once, and reset does not refresh it, so any counted change after creation
            // makes every later hasNext throw.
            private int expectedVersion = getVersion();

            // Iterates the wrapped map's entry set, so next returns Map.Entry objects, not
            // DictionaryEntry.
            private Iterator entryIterator = entrySet().iterator();

            // The accessors work only after next has returned an entry and before reset clears it.
            public DictionaryEntry getEntry() {
                if (currentEntry == null)
                    throw new InvalidOperationException("Enumeration has either not started or has already finished");
                return new DictionaryEntry(currentEntry.getKey(), currentEntry.getValue());
            }

            public Object getKey() {
                if (currentEntry == null)
                    throw new InvalidOperationException("Enumeration has either not started or has already finished");
                return currentEntry.getKey();
            }

            public Object getValue() {
                if (currentEntry == null)
                    throw new InvalidOperationException("Enumeration has either not started or has already finished");
                return currentEntry.getValue();
            }

            // Does no version check; only hasNext does, so a caller that skips hasNext gets no
            // modification check.
            public Object next() {
                Object e = entryIterator.next();
                this.currentEntry = (Map.Entry) e;
                return e;
            }

            public boolean hasNext() {
                if (expectedVersion != getVersion())
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute");
                return entryIterator.hasNext();
            }

            public void reset() {
                entryIterator = entrySet().iterator();
                currentEntry = null;
            }

            // Removes through the entry-set iterator without touching modCount, so this removal
            // does not trip the version check.
            public void remove() {
                entryIterator.remove();
            }
        };
    }

	protected int getHash(Object key)
	{
		return map.hashCode();
	}

    public void getObjectData(SerializationInfo info, StreamingContext context) {
    }

	/**
	 * A null item never matches, not even a null key.
	 */
	protected boolean keyEquals(Object item, Object key)
	{
		return item != null ? item.equals(key) : false;
	}

    public void onDeserialization(Object sender) {
    }

	public void removeItem(Object key)
	{
		map.remove(key);
		modCount++;
	}

	public int size()
	{
		return map.size();
	}

	protected IGenericEqualityComparer getEqualityComparer()
	{
		return null;
	}

	public boolean isFixedSize()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public Object get_Item(Object key)
	{
		return map.get(key);
	}

	/**
	 * Has the same effect as put, but discards the previous value.
	 */
	public void set_Item(Object key, Object value)
	{
		map.put(key, value);
		modCount++;
	}

	/**
	 * Builds a new view on each call; it holds this adapter, not a copy of the keys.
	 */
	public ICollection getKeys()
	{
		return new KeyCollection(this);
	}

	public Object getSyncRoot()
	{
		return this;
	}

	public ICollection getValues()
	{
		return new ValueCollection(this);
	}

	@Override
	public boolean isEmpty()
	{
		return map.size() == 0;
	}

	@Override
	public Object get(Object key)
	{
		return map.get(key);
	}

	/**
	 * The count is bumped before delegating, so the version moves even if map.put throws.
	 */
	@Override
	public Object put(Object key, Object value)
	{
		modCount++;
		return map.put(key, value);
	}

	@Override
	public Object remove(Object key)
	{
		modCount++;
		return map.remove(key);
	}

	@Override
	public void putAll(java.util.Map m)
	{
		map.putAll(m);
		modCount++;
	}

	/**
	 * The views come straight from the wrapped map; changes made through them are not counted in
	 * modCount.
	 */
	@Override
	public Set keySet()
	{
		return map.keySet();
	}

	@Override
	public Collection values()
	{
		return map.values();
	}

	@Override
	public Set entrySet()
	{
		return map.entrySet();
	}
}
