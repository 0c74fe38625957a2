/*
 * Keeps keys[i] and values[i] as one pair for every i below count, with keys strictly ascending
 * under comparer. search can therefore binary-search keys and return either a hit or the
 * complement of an insertion point. The add, set, lookup and remove methods all resolve a key
 * through search or indexOfKey; insert then shifts the tail right and removeAt shifts it left.
 * Every change to the pairs increments version, and each enumerator captures version when it is
 * built and throws once the two differ. The key and value views and both enumerators read the live
 * arrays through elementAt, so they see later changes rather than a copy.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.util.Arrays;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * Key/value pairs kept in two parallel arrays, sorted by key with the comparer given at
 * construction (the default comparer, by Comparable, when none is given). Lookups are binary
 * searches; inserting or removing moves the entries behind the position. Keys must not be null
 * and must be unique under the comparer.
 */
public class SortedList<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    /**
     * A single zero-length array shared by keys and values while capacity is 0, so an empty list
     * needs no array of its own.
     */
    private static final Object[] EMPTY = new Object[0];

    /**
     * Capacity of the first array made when inserting into an empty list. Later growth doubles it.
     */
    private static final int DEFAULT_CAPACITY = 4;

    /**
     * Always the same length as values. Slots from count up to the end are kept null.
     */
    private Object[] keys;

    private Object[] values;

    private int count;

    private int version;

    /**
     * Never null, because the constructor substitutes the default comparer.
     */
    private final Comparator<? super TKey> comparer;

    public SortedList() {
        this((Comparator<? super TKey>) null);
    }

    /**
     * A null comparer means the default comparer.
     */
    @SuppressWarnings("unchecked")
    public SortedList(Comparator<? super TKey> comparer) {
        this.keys = EMPTY;
        this.values = EMPTY;
        this.comparer = comparer != null ? comparer : (Comparator<? super TKey>) Comparer.getDefault();
    }

    public SortedList(int capacity) {
        this((Comparator<? super TKey>) null);
        // A negative capacity fails setCapacity's value < count test, since count is still 0, and
        // throws ArgumentOutOfRangeException.
        setCapacity(capacity);
    }

    /**
     * Copies the pairs of dictionary and sorts them with the default comparer.
     */
    public SortedList(IGenericDictionary<TKey, TValue> dictionary) {
        this((Comparator<? super TKey>) null);
        if (dictionary == null) {
            throw new ArgumentNullException("dictionary");
        }
        // Sizing to the source first means the addItem calls below never grow the arrays. Two
        // source keys that the default comparer treats as equal make addItem throw
        // ArgumentException.
        setCapacity(dictionary.size());
        for (KeyValuePair<TKey, TValue> pair : dictionary) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    public int getCapacity() {
        return keys.length;
    }

    public void setCapacity(int value) {
        // Shrinking below count would drop pairs, so it is refused. A value equal to count is
        // allowed, and trimExcess relies on that.
        if (value < count) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        if (value != keys.length) {
            // Arrays.copyOf pads with nulls when growing and, when shrinking, cuts only slots past
            // count, so pair positions are kept.
            keys = value == 0 ? EMPTY : Arrays.copyOf(keys, value);
            values = value == 0 ? EMPTY : Arrays.copyOf(values, value);
        }
    }

    public Comparator<? super TKey> getComparer() {
        return comparer;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TValue get_Item(TKey key) {
        // indexOfKey throws ArgumentNullException for a null key before any search runs.
        int index = indexOfKey(key);
        if (index < 0) {
            throw new KeyNotFoundException();
        }
        return (TValue) values[index];
    }

    /**
     * Replaces the value of key, or adds the pair when key is absent.
     */
    @Override
    public void set_Item(TKey key, TValue value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        // A hit overwrites only the value and keeps the key already stored. A miss inserts the
        // pair at the decoded position.
        int index = search(key);
        if (index >= 0) {
            values[index] = value;
            // Replacing a value counts as a change, so open enumerators throw on their next step.
            version++;
            return;
        }
        // ~index turns the negative search result back into the insertion point; for example,
        // ~(-3) = 2.
        insert(~index, key, value);
    }

    /**
     * Adds the pair; a key that is already present throws ArgumentException.
     */
    @Override
    public void addItem(TKey key, TValue value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        int index = search(key);
        // A duplicate here means the comparer returned 0, which need not agree with equals.
        if (index >= 0) {
            throw new ArgumentException("An entry with the same key already exists.");
        }
        insert(~index, key, value);
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> keyValuePair) {
        addItem(keyValuePair.getKey(), keyValuePair.getValue());
    }

    @Override
    public boolean containsKey(TKey key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(TValue value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> keyValuePair) {
        int index = indexOfKey(keyValuePair.getKey());
        // The key is matched with the comparer but the value with equals, and null matches only
        // null.
        return index >= 0 && equal(values[index], keyValuePair.getValue());
    }

    /**
     * The position of key in the sorted order, or -1.
     */
    public int indexOfKey(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        int index = search(key);
        // Collapses every negative search result to -1, so callers never see the insertion point.
        return index >= 0 ? index : -1;
    }

    /**
     * The position of the first entry whose value equals value, or -1.
     */
    public int indexOfValue(TValue value) {
        // A linear scan, because values are in key order, not value order.
        for (int i = 0; i < count; i++) {
            if (equal(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean tryGetValue(TKey key, Object[] value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            value[0] = values[index];
            return true;
        }
        value[0] = null;
        return false;
    }

    @Override
    public boolean removeItemByKey(TKey key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            removeAt(index);
        }
        return index >= 0;
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> keyValuePair) {
        int index = indexOfKey(keyValuePair.getKey());
        // Both parts must match: the key under the comparer and the value under equals. Otherwise
        // nothing is removed.
        if (index >= 0 && equal(values[index], keyValuePair.getValue())) {
            removeAt(index);
            return true;
        }
        return false;
    }

    public void removeAt(int index) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        // Decrementing first makes count - index the number of entries after the removed one. With
        // count 5 and index 1, count becomes 4 and three entries move from slots 2..4 to 1..3.
        count--;
        System.arraycopy(keys, index + 1, keys, index, count - index);
        System.arraycopy(values, index + 1, values, index, count - index);
        // After the shift the old last slot holds a second reference to the last pair, and nulling
        // it keeps slots past count empty.
        keys[count] = null;
        values[count] = null;
        version++;
    }

    @Override
    public void clear() {
        // Only the used prefix needs clearing, because slots past count are already null. Capacity
        // is kept.
        Arrays.fill(keys, 0, count, null);
        Arrays.fill(values, 0, count, null);
        count = 0;
        version++;
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // arrayIndex equal to array.length passes this test and is accepted only when there is
        // nothing to copy.
        if (arrayIndex < 0 || arrayIndex > array.length) {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
        }
        if (array.length - arrayIndex < count) {
            // For example, length 5, arrayIndex 3 and count 3 leave room for only 2 pairs, so this
            // throws before anything is written.
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        for (int i = 0; i < count; i++) {
            // pairAt builds a fresh KeyValuePair for every entry.
            array[arrayIndex + i] = pairAt(i);
        }
    }

    public void trimExcess() {
        // Shrinks only when less than 90% of capacity is used. With capacity 10 the threshold is
        // (int) 9.0 = 9, so count 8 trims to 8 while count 9 keeps 10.
        if (count < (int) (keys.length * 0.9)) {
            setCapacity(count);
        }
    }

    /**
     * The keys in sorted order, as a read-only list that follows later changes.
     */
    @Override
    public IGenericList<TKey> getKeys() {
        return new KeyList<TKey, TValue>(this);
    }

    /**
     * The values in key order, as a read-only list that follows later changes.
     */
    @Override
    public IGenericList<TValue> getValues() {
        return new ValueList<TKey, TValue>(this);
    }

    /**
     * Enumerates the pairs in key order in the style of the original: hasNext moves, next returns
     * the pair reached.
     */
    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new Enumerator<KeyValuePair<TKey, TValue>>(this, Enumerator.PAIRS);
    }

    /**
     * A Java-style iterator over the values in key order: hasNext only looks ahead, next moves.
     */
    public IGenericEnumerator<TValue> iteratorJavaValues() {
        return new EnumeratorJava<TValue>(this, Enumerator.VALUES);
    }

    @SuppressWarnings("unchecked")
    private KeyValuePair<TKey, TValue> pairAt(int index) {
        return new KeyValuePair<TKey, TValue>((TKey) keys[index], (TValue) values[index]);
    }

    /**
     * Shared by both enumerators and the views. kind picks keys or values, and any other code,
     * such as PAIRS, yields a newly built pair.
     */
    private Object elementAt(int index, int kind) {
        switch (kind) {
            case Enumerator.KEYS:
                return keys[index];
            case Enumerator.VALUES:
                return values[index];
            default:
                return pairAt(index);
        }
    }

    private void insert(int index, TKey key, TValue value) {
        // Growth happens before shifting so that a slot at count exists. Capacity goes 0, 4, 8, 16
        // and so on.
        if (count == keys.length) {
            int newCapacity = keys.length == 0 ? DEFAULT_CAPACITY : keys.length * 2;
            // Doubling past Integer.MAX_VALUE wraps to a negative int, and this keeps the new
            // capacity positive.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE - 8;
            }
            setCapacity(newCapacity);
        }
        // Moves the count - index entries from index onward one slot right. Inserting at 1 into 3
        // entries moves slots 1..2 to 2..3 and frees slot 1.
        System.arraycopy(keys, index, keys, index + 1, count - index);
        System.arraycopy(values, index, values, index + 1, count - index);
        keys[index] = key;
        values[index] = value;
        count++;
        version++;
    }

    /**
     * Binary search for key: its index when present, else the bitwise complement of the index it
     * would be inserted at.
     */
    @SuppressWarnings("unchecked")
    private int search(TKey key) {
        int lo = 0;
        int hi = count - 1;
        while (lo <= hi) {
            // Computing mid this way avoids the int overflow that lo + hi could reach.
            int mid = lo + ((hi - lo) >> 1);
            int order;
            try {
                // The stored key is the first argument, so order < 0 means keys[mid] sorts before
                // key and the search continues to the right.
                order = comparer.compare((TKey) keys[mid], key);
            } catch (RuntimeException e) {
                // Any RuntimeException thrown by the comparer is rethrown as
                // InvalidOperationException, with the caught exception as its cause.
                throw new InvalidOperationException("Failed to compare two elements in the array.", e);
            }
            if (order == 0) {
                return mid;
            }
            if (order < 0) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        // lo is where key belongs. Complementing it makes even position 0 negative (~0 = -1), so
        // hits and misses never collide. With keys 10, 20, 30 and key 25, lo ends at 2 and -3 is
        // returned.
        return ~lo;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Enumerator in the style of the original over keys, values or pairs: hasNext advances,
     * next returns the element reached. A change of the list makes hasNext throw.
     */
    private static final class Enumerator<T> implements IGenericEnumerator<T> {
        /**
         * Kind codes passed to elementAt. EnumeratorJava and the views use them too.
         */
        static final int KEYS = 1;

        static final int VALUES = 2;

        static final int PAIRS = 3;

        private final SortedList<?, ?> list;

        private final int kind;

        /**
         * The list's version when this enumerator was built. Any later change makes checkVersion
         * throw.
         */
        private final int version;

        /**
         * The index of the next entry to load. It moves past count once the end is reached.
         */
        private int index;

        private T current;

        Enumerator(SortedList<?, ?> list, int kind) {
            this.list = list;
            this.kind = kind;
            this.version = list.version;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean hasNext() {
            // Checked before reading, so any change since construction throws, even when the
            // enumerator already stands at the end.
            checkVersion();
            if (index < list.count) {
                current = (T) list.elementAt(index, kind);
                index++;
                return true;
            }
            // Moving index beyond count makes later hasNext calls keep returning false, and next
            // yields null.
            index = list.count + 1;
            current = null;
            return false;
        }

        @Override
        public T next() {
            // Returns the element loaded by the last successful hasNext, or null before the first
            // one and after the end. It never moves.
            return current;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public void reset() {
            // A changed list cannot be restarted this way, because reset throws just as hasNext
            // does.
            checkVersion();
            index = 0;
            current = null;
        }

        @Override
        public void dispose() {
        }

        private void checkVersion() {
            if (version != list.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }

    /**
     * Java-style iterator: hasNext looks ahead without moving, next moves and returns the element.
     */
    private static final class EnumeratorJava<T> implements IGenericEnumerator<T> {
        private final SortedList<?, ?> list;

        private final int kind;

        private final int version;

        private int index;

        EnumeratorJava(SortedList<?, ?> list, int kind) {
            this.list = list;
            this.kind = kind;
            this.version = list.version;
        }

        @Override
        public boolean hasNext() {
            checkVersion();
            // Only looks ahead, so calling it repeatedly does not skip anything. next does the
            // moving.
            return index < list.count;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            checkVersion();
            // Past the end this throws NoSuchElementException instead of returning null.
            if (index >= list.count) {
                throw new NoSuchElementException();
            }
            // The increment follows the read, so the first next returns entry 0.
            return (T) list.elementAt(index++, kind);
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public void reset() {
            checkVersion();
            index = 0;
        }

        @Override
        public void dispose() {
        }

        private void checkVersion() {
            if (version != list.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }

    /**
     * Read-only list view over the keys or the values of a sorted list.
     */
    private abstract static class ReadOnlyView<TKey, TValue, T> implements IGenericList<T> {
        /**
         * Package access lets KeyList and ValueList reach the list's lookup methods directly.
         */
        final SortedList<TKey, TValue> list;

        private final int kind;

        ReadOnlyView(SortedList<TKey, TValue> list, int kind) {
            this.list = list;
            this.kind = kind;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get_Item(int index) {
            // Bounds are checked against the live count, so the view follows inserts and removals
            // on the list.
            if (index < 0 || index >= list.count) {
                throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
            }
            return (T) list.elementAt(index, kind);
        }

        @Override
        public int size() {
            return list.count;
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        @Override
        public boolean containsItem(T item) {
            return indexOfItem(item) >= 0;
        }

        @Override
        public void copyToTArray(T[] array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException("array");
            }
            // An arrayIndex past array.length makes array.length - arrayIndex negative, which is
            // below any count, so it also throws here.
            if (arrayIndex < 0 || array.length - arrayIndex < list.count) {
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
            }
            for (int i = 0; i < list.count; i++) {
                array[arrayIndex + i] = get_Item(i);
            }
        }

        @Override
        public IGenericEnumerator<T> iterator() {
            // Uses the enumerator whose hasNext moves, with this view's kind, so a change to the
            // list makes it throw as well.
            return new Enumerator<T>(list, kind);
        }

        @Override
        public void set_Item(int index, T value) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        @Override
        public void insertItem(int index, T item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        @Override
        public void removeAt(int index) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        @Override
        public void addItem(T item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        @Override
        public boolean removeItem(T item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }
    }

    private static final class KeyList<TKey, TValue> extends ReadOnlyView<TKey, TValue, TKey> {
        KeyList(SortedList<TKey, TValue> list) {
            super(list, Enumerator.KEYS);
        }

        /**
         * Found by binary search with the list's comparer; -1 when absent.
         */
        @Override
        public int indexOfItem(TKey key) {
            return list.indexOfKey(key);
        }
    }

    private static final class ValueList<TKey, TValue> extends ReadOnlyView<TKey, TValue, TValue> {
        ValueList(SortedList<TKey, TValue> list) {
            super(list, Enumerator.VALUES);
        }

        @Override
        public int indexOfItem(TValue value) {
            // A linear equals scan, unlike KeyList, which binary-searches with the list's
            // comparer.
            return list.indexOfValue(value);
        }
    }
}
