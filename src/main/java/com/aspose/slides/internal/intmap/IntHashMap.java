/*
 * Maps int keys to int values with separate chaining. Each slot of table heads a linked list of
 * IntHashEntry nodes, and the slot is chosen from the key itself. put inserts at the head of a
 * chain and grows the table through rehash once count reaches threshold. get and containsKey walk
 * one chain, while keys walks every chain.
 */
package com.aspose.slides.internal.intmap;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class IntHashMap {
    private IntHashEntry[] table;
    private int count;
    private int threshold;
    private float loadFactor;

    public final int get(int key) {
        IntHashEntry[] tab = table;
        // The key doubles as its hash, so equal keys always land in the same bucket. In the
        // default 101-slot table, key -5 maps to (-5 & 0x7FFFFFFF) % 101 = 29, and key 205 maps to
        // 3.
        int hash = key;
        for (IntHashEntry e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.getNext()) {
            if (e.getHash() == hash && e.getKey() == key) {
                return e.getValue();
            }
        }
        // An absent key returns 0, the same as a stored 0, so use containsKey to tell the two
        // apart.
        return 0;
    }

    public final void put(int key, int value) {
        IntHashEntry[] tab = table;
        int hash = key;
        int index = (hash & 0x7FFFFFFF) % tab.length;
        // An existing key has its value replaced in place, and count stays the same.
        for (IntHashEntry e = tab[index]; e != null; e = e.getNext()) {
            if (e.getHash() == hash && e.getKey() == key) {
                e.setValue(value);
                return;
            }
        }

        // Growth is checked only before a new key is inserted. After rehash, put calls itself
        // again so that the index is recomputed for the larger table.
        if (count >= threshold) {
            rehash();
            put(key, value);
            return;
        }

        IntHashEntry e = new IntHashEntry();
        e.setHash(hash);
        e.setKey(key);
        e.setValue(value);
        // The new node becomes the head of its chain.
        e.setNext(tab[index]);
        tab[index] = e;
        ++count;
    }

    /**
     * A negative capacity, or a load factor of zero or below, throws ArgumentException. loadFactor
     * is kept so that rehash can recompute threshold.
     */
    public IntHashMap(int initialCapacity, float loadFactor) {
        if (initialCapacity < 0) {
            throw new ArgumentException(
            StringHelper.format("Illegal capacity '{0}'", initialCapacity));
        }

        if (loadFactor <= 0) {
            throw new ArgumentException(
            StringHelper.format("Illegal load '{0}'", loadFactor));
        }

        this.loadFactor = loadFactor;
        table = new IntHashEntry[initialCapacity];
        threshold = TypeCasts.toInt32(initialCapacity * loadFactor, 13);
    }

    public IntHashMap() {
        // The defaults are 101 slots and a load factor of 0.75, so threshold is derived from 101 ×
        // 0.75 = 75.75.
        this(101, 0.75f);
    }

    public boolean containsKey(int key) {
        IntHashEntry[] tab = table;
        int hash = key;
        for (IntHashEntry e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.getNext()) {
            if (e.getHash() == hash && e.getKey() == key) {
                return true;
            }
        }
        return false;
    }

    protected void rehash() {
        int oldCapacity = table.length;
        IntHashEntry[] oldMap = table;

        // Capacity grows to double plus one, so 101 becomes 203, and 203 becomes 407.
        int newCapacity = oldCapacity * 2 + 1;
        IntHashEntry[] newMap = new IntHashEntry[newCapacity];

        threshold = TypeCasts.toInt32(newCapacity * loadFactor, 13);
        table = newMap;

        // Every node is relinked into the new table under its stored hash. Nodes are moved rather
        // than rebuilt, and the order within a chain may reverse.
        for (int i = oldCapacity; i-- > 0;) {
            for (IntHashEntry old = oldMap[i]; old != null;) {
                IntHashEntry e = old;
                old = old.getNext();

                int index = (e.getHash() & 0x7FFFFFFF) % newCapacity;
                e.setNext(newMap[index]);
                newMap[index] = e;
            }
        }
    }

    /**
     * Returns the array from keys() after sorting it in ascending order.
     */
    public int[] sortedKeys() {
        int[] keys = keys();
        SystemArray2.sort(SystemArray2.wrap(keys));
        return keys;
    }

    public int[] keys() {
        // The array is sized by count, which equals the number of nodes that put has inserted.
        int[] result = new int[count];
        int resultIndex = 0;

        int index = table.length;
        IntHashEntry entry = null;
        for (;;) {
            // Once the current chain is exhausted, index steps down to the next non-empty slot.
            // The loop ends after the first slot has been passed, so keys come out in slot order
            // from last to first, not sorted.
            if (entry == null) {
                while ((index-- > 0) && (entry = table[index]) == null);
            }
            if (entry == null) {
                break;
            }

            IntHashEntry e = entry;
            entry = e.getNext();
            result[resultIndex++] = e.getKey();
        }

        return result;
    }
}
