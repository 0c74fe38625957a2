/*
 * An int-keyed map held in two parallel arrays. The first count slots hold keys in ascending
 * order, with each value at the same index as its key. Lookups use ArrayUtils.binarySearch, and an
 * insertion shifts the tail right by one, doubling the capacity when the arrays are full. put
 * rejects an existing key, while set overwrites it.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.SystemArray2;

public class SortedIntMap implements Cloneable {
    /**
     * Both arrays start with 16 slots and are always resized together, so their lengths match.
     */
    private int[] keys = new int[16];
    private Object[] values = new Object[16];
    private int count = 0;

    public final void put(int key, Object value) {
        int i = ArrayUtils.binarySearch(keys, 0, count, key);
        // A non-negative result means the key is already present; otherwise ~i is the slot that
        // keeps the keys sorted.
        if (i >= 0) {
            throw new ArgumentException("duplicate");
        }
        insertAt(~i, key, value);
    }

    public final void ensureCapacity(int min) {
        // Resizes both arrays to exactly min slots and keeps the first count entries. A min below
        // count throws, and a min of 0 on an empty map gives back 16 slots.
        if (min != keys.length) {
            if (min < count) {
                throw new ArgumentOutOfRangeException("value");
            }
            if (min > 0) {
                int[] newKeys = new int[min];
                Object[] newValues = new Object[min];
                if (count > 0) {
                    SystemArray2.copyRange(SystemArray2.wrap(keys), 0, SystemArray2.wrap(newKeys), 0, count);
                    SystemArray2.copyRange(SystemArray2.wrap(values), 0, SystemArray2.wrap(newValues), 0, count);
                }
                keys = newKeys;
                values = newValues;
            } else {
                keys = new int[16];
                values = new Object[16];
            }
        }
    }

    public final int size() {
        return count;
    }

    public final boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }

    private void grow(int min) {
        // Doubles the capacity, so a full 16-slot map grows to 32; min is used when it is larger.
        int newCapacity = keys.length == 0 ? 16 : keys.length * 2;
        if (newCapacity < min) {
            newCapacity = min;
        }
        ensureCapacity(newCapacity);
    }

    public final Object valueAt(int index) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException("index");
        }
        return values[index];
    }

    public final int keyAt(int index) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException("index");
        }
        return keys[index];
    }

    /**
     * The key at the position in key order, as keyAt.
     */
    public final int getKeyAt(int index) {
        return keyAt(index);
    }

    public final Object get(int key) {
        int i = indexOfKey(key);
        // A missing key and a key stored with null both return null; containsKey tells the two
        // cases apart.
        return i >= 0 ? values[i] : null;
    }

    public final void set(int key, Object value) {
        int i = ArrayUtils.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            insertAt(~i, key, value);
        }
    }

    public final int indexOfKey(int key) {
        int i = ArrayUtils.binarySearch(keys, 0, count, key);
        // Unlike binarySearch, a miss returns -1 rather than the insertion point.
        return i >= 0 ? i : -1;

    }

    public final int indexOfValue(Object value) {
        return SystemArray2.findIndexInRange(values, value, 0, count);
    }

    private void insertAt(int i, int key, Object value) {
        if (count == keys.length) {
            grow(count + 1);
        }
        // Example: with keys {3,7} and key 5, i is 1, so 7 moves to slot 2, leaving {3,5,7} and
        // count 3.
        if (i < count) {
            SystemArray2.copyRange(SystemArray2.wrap(keys), i, SystemArray2.wrap(keys), i + 1, count - i);
            SystemArray2.copyRange(SystemArray2.wrap(values), i, SystemArray2.wrap(values), i + 1, count - i);
        }
        keys[i] = key;
        values[i] = value;
        count++;
    }
}
