/*
 * Implements an untyped hash table on a LinkedHashMap whose keys are wrapped in Key, so every
 * lookup goes through the table's getHash and keyEquals and so through its comparer. Each change,
 * whether made through the IDictionary-style methods, the java.util.Map methods or the entry-set
 * iterators, raises a shared version counter, and the enumerators compare that counter to stop
 * working after a change. A table made by sync shares both the backing map and the counter with
 * the table it wraps, so a change through either is seen by both. The IDictionary-style
 * enumerators copy the entries when they are made, while the Map views walk the backing map
 * directly.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Untyped key/value table. Keys are compared with the equality comparer given at construction,
 * or with equals and hashCode; null keys are rejected. A missing key reads as null. Entries are
 * enumerated in the order they were first added.
 * <p>
 * It is also a java.util.Map, so it can be handed to code that expects one.
 */
public class Hashtable extends AbstractMap<Object, Object> implements IDictionary, Cloneable {
    /**
     * Entries keyed by a wrapper that applies the comparer. A table made by sync shares this map
     * with the table it wraps.
     */
    private final LinkedHashMap<Key, Object> map;

    /**
     * Null means keys use their own equals and hashCode.
     */
    private final IGenericEqualityComparer comparer;

    /**
     * True only for a table made by sync; isSynchronized reports it, and every method locks the
     * map whatever its value.
     */
    private final boolean synchronizedView;

    /**
     * A one-element array, so a sync view and the table it wraps raise and read the same counter
     * cell; enumerators only test it for inequality, so wrapping at overflow does no harm.
     */
    private int[] version;

    public Hashtable() {
        // Delegates with a null comparer, so keys use their own equals and hashCode.
        this((IGenericEqualityComparer) null);
    }

    public Hashtable(int capacity) {
        // A capacity of zero is accepted; only negative values throw.
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        this.map = new LinkedHashMap<Key, Object>(capacity);
        this.comparer = null;
        this.synchronizedView = false;
        this.version = new int[1];
    }

    public Hashtable(IGenericEqualityComparer equalityComparer) {
        this.map = new LinkedHashMap<Key, Object>();
        this.comparer = equalityComparer;
        this.synchronizedView = false;
        this.version = new int[1];
    }

    private Hashtable(Hashtable table) {
        // Sharing the map also shares the lock object, since every method synchronizes on map.
        this.map = table.map;
        this.comparer = table.comparer;
        this.synchronizedView = true;
        // Shares the array itself, not a copy of its value, so both tables see the same counter.
        this.version = table.version;
    }

    /**
     * A thread-safe view of table: it shares the entries, and every call locks them.
     */
    public static Hashtable sync(Hashtable table) {
        if (table == null) {
            throw new ArgumentNullException("table");
        }
        return new Hashtable(table);
    }

    /**
     * Raised by every change; enumerators compare it with the value they captured.
     */
    public int getVersion() {
        // Read under the map lock, so an enumerator on another thread sees the latest count.
        synchronized (map) {
            return version[0];
        }
    }

    protected IGenericEqualityComparer getEqualityComparer() {
        return comparer;
    }

    protected int getHash(Object key) {
        // key is never null here, because keyOf rejects null before a Key is built.
        return comparer != null ? comparer.hashCode(key) : key.hashCode();
    }

    protected boolean keyEquals(Object item, Object key) {
        // Reference equality answers first, so the comparer is only consulted for distinct
        // objects.
        if (item == key) {
            return true;
        }
        if (item == null) {
            return false;
        }
        return comparer != null ? comparer.equals(item, key) : item.equals(key);
    }

    /**
     * The value stored under key, or null when key is absent.
     */
    public Object get_Item(Object key) {
        // keyOf throws ArgumentNullException for a null key; the Map-style get returns null
        // instead.
        Key k = keyOf(key);
        synchronized (map) {
            return map.get(k);
        }
    }

    /**
     * Stores value under key, replacing any earlier value.
     */
    public void set_Item(Object key, Object value) {
        Key k = keyOf(key);
        synchronized (map) {
            // Replacing the value of an existing key keeps its place in the enumeration order,
            // because LinkedHashMap keeps the first insertion position.
            map.put(k, value);
            version[0]++;
        }
    }

    /**
     * Adds the pair; a key that is already present throws ArgumentException.
     */
    public void addItem(Object key, Object value) {
        Key k = keyOf(key);
        synchronized (map) {
            // The test and the put run under one lock, so two threads cannot both add the same
            // key.
            if (map.containsKey(k)) {
                throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'  Key being added: '" + key + "'");
            }
            map.put(k, value);
            version[0]++;
        }
    }

    /**
     * Same as containsKey.
     */
    public boolean contains(Object key) {
        return containsKey(key);
    }

    @Override
    public boolean containsKey(Object key) {
        Key k = keyOf(key);
        synchronized (map) {
            return map.containsKey(k);
        }
    }

    @Override
    public boolean containsValue(Object value) {
        synchronized (map) {
            // Values are compared with their own equals, not the comparer, and a null value can be
            // found.
            return map.containsValue(value);
        }
    }

    public void removeItem(Object key) {
        Key k = keyOf(key);
        synchronized (map) {
            // Removing an absent key changes nothing and leaves the version alone, so open
            // enumerators keep working.
            if (map.containsKey(k)) {
                map.remove(k);
                version[0]++;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (map) {
            map.clear();
            version[0]++;
        }
    }

    @Override
    public int size() {
        synchronized (map) {
            return map.size();
        }
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        // Reports the flag only; plain tables lock the map too.
        return synchronizedView;
    }

    @Override
    public Object getSyncRoot() {
        // The backing map, which is the object every method locks on, so outside code that
        // synchronizes on it excludes the table's own calls.
        return map;
    }

    /**
     * A copy with the same comparer holding the same key and value objects.
     */
    public Object deepClone() {
        // The copy gets its own map and version counter. The Key wrappers are copied as they are
        // and still name this table as owner; both tables use the same comparer, so lookups in the
        // copy behave the same.
        Hashtable copy = new Hashtable(comparer);
        synchronized (map) {
            copy.map.putAll(map);
        }
        return copy;
    }

    @Override
    public Object clone() {
        return deepClone();
    }

    /**
     * Writes one DictionaryEntry per entry into array, starting at index.
     */
    @Override
    public void copyTo(SystemArray2 array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() != 1) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
        }
        synchronized (map) {
            // For example, an array of length 5 with index 3 has room for 2 entries, so a table of
            // 3 entries throws here before anything is written.
            if (array.getLength() - index < map.size()) {
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
            }
            for (Map.Entry<Key, Object> e : map.entrySet()) {
                // Unwraps the stored Key so the entry carries the caller's key object.
                array.setValueAt(new DictionaryEntry(e.getKey().key, e.getValue()), index++);
            }
        }
    }

    /**
     * The keys, as a live collection.
     */
    public ICollection getKeys() {
        // Each enumeration of the collection takes a fresh snapshot of the table, so it reflects
        // changes made before that enumeration starts.
        return new EntryCollection(this, true);
    }

    /**
     * The values, as a live collection.
     */
    public ICollection getValues() {
        return new EntryCollection(this, false);
    }

    /**
     * Enumerates the entries as DictionaryEntry objects in the Java style: hasNext looks ahead
     * and next moves. A change of the table makes the enumerator throw InvalidOperationException.
     */
    @Override
    public IDictionaryEnumerator iterator() {
        return new EntryEnumerator(this, EntryEnumerator.ENTRIES);
    }

    // java.util.Map view

    @Override
    public Object get(Object key) {
        // Map callers may pass null; this returns null instead of letting keyOf throw.
        if (key == null) {
            return null;
        }
        return get_Item(key);
    }

    @Override
    public Object put(Object key, Object value) {
        // Unlike get and remove, a null key throws here through keyOf.
        Key k = keyOf(key);
        synchronized (map) {
            Object previous = map.put(k, value);
            // Raised even when only an existing value is replaced.
            version[0]++;
            return previous;
        }
    }

    @Override
    public Object remove(Object key) {
        if (key == null) {
            return null;
        }
        Key k = keyOf(key);
        synchronized (map) {
            // Only a real removal raises the version.
            if (!map.containsKey(k)) {
                return null;
            }
            version[0]++;
            return map.remove(k);
        }
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                // Walks the backing map directly rather than a snapshot, unlike the enumerators
                // from iterator.
                final Iterator<Map.Entry<Key, Object>> it = map.entrySet().iterator();
                return new Iterator<Map.Entry<Object, Object>>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        final Map.Entry<Key, Object> e = it.next();
                        // The entry exposes the unwrapped key. setValue updates this entry and the
                        // backing entry, raises the version so IDictionary-style enumerators stop,
                        // and returns the backing entry's previous value.
                        return new AbstractMap.SimpleEntry<Object, Object>(e.getKey().key, e.getValue()) {
                            @Override
                            public Object setValue(Object value) {
                                super.setValue(value);
                                version[0]++;
                                return e.setValue(value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        // Removes through the backing iterator so iteration can continue, then
                        // raises the version.
                        it.remove();
                        version[0]++;
                    }
                };
            }

            @Override
            public int size() {
                return Hashtable.this.size();
            }
        };
    }

    @Override
    public Set<Object> keySet() {
        return new AbstractSet<Object>() {
            @Override
            public Iterator<Object> iterator() {
                // Built on entrySet, so its remove goes through the entry iterator and raises the
                // version.
                final Iterator<Map.Entry<Object, Object>> it = entrySet().iterator();
                return new Iterator<Object>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Object next() {
                        return it.next().getKey();
                    }

                    @Override
                    public void remove() {
                        it.remove();
                    }
                };
            }

            @Override
            public int size() {
                return Hashtable.this.size();
            }

            @Override
            public boolean contains(Object o) {
                // The null check keeps contains from throwing, since containsKey rejects null keys
                // through keyOf.
                return o != null && Hashtable.this.containsKey(o);
            }
        };
    }

    @Override
    public Collection<Object> values() {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                // Also built on entrySet; remove drops the whole entry of the value just returned.
                final Iterator<Map.Entry<Object, Object>> it = entrySet().iterator();
                return new Iterator<Object>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Object next() {
                        return it.next().getValue();
                    }

                    @Override
                    public void remove() {
                        it.remove();
                    }
                };
            }

            @Override
            public int size() {
                return Hashtable.this.size();
            }
        };
    }

    /**
     * Identity is by reference, as for other reference types of the original.
     */
    @Override
    public boolean equals(Object o) {
        // Replaces AbstractMap's content-based equality, so two tables with the same entries are
        // not equal.
        return this == o;
    }

    @Override
    public int hashCode() {
        // Identity-based, to agree with equals.
        return System.identityHashCode(this);
    }

    private Key keyOf(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null.");
        }
        // A new wrapper is made per call, so its hash is computed once per lookup.
        return new Key(this, key);
    }

    /**
     * Wraps a key so that the backing map uses the table's getHash and keyEquals.
     */
    private static final class Key {
        private final Hashtable owner;

        final Object key;

        /**
         * Computed once when the wrapper is made; a stored key whose hash later changes can no
         * longer be found.
         */
        private final int hash;

        Key(Hashtable owner, Object key) {
            this.owner = owner;
            this.key = key;
            this.hash = owner.getHash(key);
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            // Only the wrapped keys are compared, with this wrapper's owner deciding; the other
            // wrapper's owner is not consulted.
            return obj instanceof Key && owner.keyEquals(((Key) obj).key, key);
        }
    }

    /**
     * Java-style enumerator over a snapshot of the table's entries: hasNext looks ahead and next
     * moves. It yields DictionaryEntry objects, keys or values.
     */
    private static final class EntryEnumerator implements IDictionaryEnumerator {
        /**
         * ENTRIES, KEYS and VALUES choose what next returns; any other value also returns entries.
         */
        static final int ENTRIES = 0;

        static final int KEYS = 1;

        static final int VALUES = 2;

        private final Hashtable table;

        private final int kind;

        /**
         * Version of the table when the snapshot was taken.
         */
        private final int version;

        private Object[] keys;

        private Object[] values;

        /**
         * -1 means before the first element, so checkCurrent rejects reads until next is called.
         */
        private int index = -1;

        EntryEnumerator(Hashtable table, int kind) {
            this.table = table;
            this.kind = kind;
            // The copy is made under the lock so it is consistent; later changes do not alter
            // these arrays but make checkVersion throw.
            synchronized (table.map) {
                this.version = table.version[0];
                this.keys = new Object[table.map.size()];
                this.values = new Object[table.map.size()];
                int i = 0;
                for (Map.Entry<Key, Object> e : table.map.entrySet()) {
                    keys[i] = e.getKey().key;
                    values[i] = e.getValue();
                    i++;
                }
            }
        }

        @Override
        public boolean hasNext() {
            checkVersion();
            // With 2 entries, index -1 gives 0 < 2, so true; after two calls to next index is 1
            // and 2 < 2 gives false.
            return index + 1 < keys.length;
        }

        @Override
        public Object next() {
            checkVersion();
            if (index + 1 >= keys.length) {
                throw new java.util.NoSuchElementException();
            }
            // The index moves before the read, so getKey, getValue and getEntry then refer to the
            // element just returned.
            index++;
            switch (kind) {
                case KEYS:
                    return keys[index];
                case VALUES:
                    return values[index];
                default:
                    return new DictionaryEntry(keys[index], values[index]);
            }
        }

        @Override
        public void reset() {
            // Checks the version too, so an enumerator cannot be reused after the table changed.
            checkVersion();
            index = -1;
        }

        @Override
        public DictionaryEntry getEntry() {
            checkCurrent();
            return new DictionaryEntry(keys[index], values[index]);
        }

        @Override
        public Object getKey() {
            checkCurrent();
            return keys[index];
        }

        @Override
        public Object getValue() {
            checkCurrent();
            return values[index];
        }

        private void checkVersion() {
            if (version != table.getVersion()) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }

        private void checkCurrent() {
            // Also guards reads after reset, which puts index back to -1.
            if (index < 0 || index >= keys.length) {
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            }
        }
    }

    /**
     * Live key or value collection of a table.
     */
    private static final class EntryCollection implements ICollection {
        private final Hashtable table;

        private final boolean keys;

        EntryCollection(Hashtable table, boolean keys) {
            this.table = table;
            this.keys = keys;
        }

        @Override
        public int size() {
            return table.size();
        }

        @Override
        public boolean isSynchronized() {
            return table.isSynchronized();
        }

        @Override
        public Object getSyncRoot() {
            return table.getSyncRoot();
        }

        @Override
        public void copyTo(SystemArray2 array, int index) {
            if (array == null) {
                throw new ArgumentNullException("array");
            }
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            // The enumerator takes its snapshot first; if the table changes before the copy loop
            // ends, next throws InvalidOperationException.
            IEnumerator e = iterator();
            // table.size() is read again here, so the check uses the table's current count.
            if (array.getLength() - index < table.size()) {
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
            }
            while (e.hasNext()) {
                array.setValueAt(e.next(), index++);
            }
        }

        @Override
        public IEnumerator iterator() {
            // Every call returns a new enumerator with its own snapshot.
            return new EntryEnumerator(table, keys ? EntryEnumerator.KEYS : EntryEnumerator.VALUES);
        }
    }
}
