/*
 * Implements a generic hash map from keys to values using separate chaining over parallel arrays.
 * Buckets point into an entries array of Link records whose Next indexes form each chain, and keys
 * and values sit in arrays indexed by the same slot. Lookups, inserts and removals hash the key
 * through the configured IGenericEqualityComparer, pick a bucket and walk its chain; removed slots
 * are threaded onto a free list and reused before fresh slots are taken. Mutations bump version,
 * which the enumerators capture and check when they move, reset or read their current pair.
 * KeyCollection and ValueCollection are read-only live views, and the Shim classes adapt the pair
 * enumerators to DictionaryEntry iteration.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.primes.PrimeNumbers;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StructAttribute;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Slot rules: a slot below entryCount is live while its Link.HashCode has the high bit set; a
 * removed slot has HashCode 0 and is reachable from freeList. count is the number of live slots,
 * and count passing threshold, about 90% of the bucket count, triggers resize. Enumeration and
 * copying walk slots in index order, so once removed slots are reused that order differs from
 * insertion order.
 */
@StructAttribute
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    // Bucket heads, stored as entry index + 1 (0 marks an empty bucket).
    private int[] buckets;

    // Chain links; an entry in use has the high bit of its HashCode set.
    private Dictionary.Link[] entries;

    /**
     * Keys by slot index, parallel to entries and values; removal sets the slot back to null.
     */
    private Object[] keys;

    /**
     * Values by slot index, parallel to keys; removal sets the slot back to null.
     */
    private Object[] values;

    /**
     * Hashes and compares keys for every lookup; initialize sets it once, falling back to
     * EqualityComparer.DefaultComparer when the caller passes null.
     */
    private IGenericEqualityComparer<TKey> comparer;

    /**
     * Slots handed out since the last allocate or clear; scans over the table stop here and skip
     * slots that lack the in-use bit.
     */
    private int entryCount;

    /**
     * First removed slot waiting for reuse, or -1 when none; each free slot's Link.Next names the
     * next free slot.
     */
    private int freeList;

    /**
     * Live entries; inserts raise it before the resize check, so resize is triggered by the size
     * the table will have after the insert.
     */
    private int count;

    /**
     * Largest count allowed before resize, (int)(buckets.length * 0.9); 12 buckets give 10.
     */
    private int threshold;

    /**
     * Mutation counter captured by enumerators; set_Item, addItem, clear and a successful
     * removeItemByKey each raise it.
     */
    private int version;

    /**
     * Handed out by getSyncRoot and, through it, by the key and value views; none of the methods
     * here lock on it.
     */
    private final Object syncRoot = new Object();

    private static final AttributeNameTable serializedNames = new AttributeNameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

    @Override
    public int size() {
        return this.count;
    }

    /**
     * Finds key's value by walking its bucket chain; throws ArgumentNullException for a null key
     * and KeyNotFoundException when no entry matches.
     */
    @Override
    public TValue get_Item(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        } else {
            // Setting the high bit makes every stored hash of a live entry negative and nonzero,
            // so it never equals the 0 in free or fresh links. The bucket index masks that bit off
            // again so the modulo stays non-negative: a comparer hash of -5 becomes 0x7FFFFFFB,
            // which is bucket 3 out of 12.
            int hash = this.comparer.hashCodeT(key) | Integer.MIN_VALUE;
            // Buckets hold slot + 1, so subtracting 1 turns an empty bucket's 0 into -1, the chain
            // terminator.
            for (int entry = this.buckets[(hash & Integer.MAX_VALUE) % buckets.length] - 1; entry != -1; entry = this.entries[entry].Next) {
                // The stored hash is compared first, so the comparer's equalsT only runs for
                // entries whose full hash already matches.
                if (this.entries[entry].HashCode == hash && this.comparer.equalsT((TKey) this.keys[entry], key)) {
                    return (TValue) this.values[entry];
                }
            }

            throw new KeyNotFoundException();
        }
    }

    /**
     * Inserts or overwrites; an existing key is not an error here as it is in addItem. A found key
     * gets its value replaced and, if it was not first, is moved to the front of its chain, so the
     * next lookup of that key stops at the chain head.
     */
    @Override
    public void set_Item(TKey key, TValue value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        } else {
            // Marker for no predecessor, meaning a match found here is already the chain head and
            // needs no relinking.
            byte none = -1;
            int hash = this.comparer.hashCodeT(key) | Integer.MIN_VALUE;
            int bucket = (hash & Integer.MAX_VALUE) % buckets.length;
            int entry = this.buckets[bucket] - 1;
            int previous = none;
            // Walks the chain remembering the predecessor; on a miss entry ends at -1 and previous
            // at the tail.
            if (entry != -1) {
                do {
                    if (this.entries[entry].HashCode == hash && this.comparer.equalsT((TKey) this.keys[entry], key)) {
                        break;
                    }

                    previous = entry;
                    entry = this.entries[entry].Next;
                } while(entry != -1);
            }

            if (entry == -1) {
                // New key: count grows first and may trigger resize, after which the bucket is
                // recomputed because the modulo divisor has changed.
                ++this.count;
                if (this.count > this.threshold) {
                    this.resize();
                    bucket = (hash & Integer.MAX_VALUE) % buckets.length;
                }

                // Reuses the most recently freed slot when one exists, otherwise takes the next
                // slot never used since the last allocate or clear.
                entry = this.freeList;
                if (entry == -1) {
                    entry = this.entryCount++;
                } else {
                    this.freeList = this.entries[entry].Next;
                }

                // Pushes the new slot onto the head of its bucket chain, keeping the slot + 1
                // encoding.
                this.entries[entry].Next = this.buckets[bucket] - 1;
                this.buckets[bucket] = entry + 1;
                this.entries[entry].HashCode = hash;
                this.keys[entry] = key;
            } else if (previous != none) {
                // move the found entry to the head of its chain
                this.entries[previous].Next = this.entries[entry].Next;
                this.entries[entry].Next = this.buckets[bucket] - 1;
                this.buckets[bucket] = entry + 1;
            }

            // Reached by both the insert and the overwrite paths; version rises even when only a
            // value changes, which makes running enumerators throw on their next check.
            this.values[entry] = value;
            ++this.version;
        }
    }

    /**
     * Default capacity 10, which initialize turns into 12 buckets with threshold 10.
     */
    public Dictionary() {
        this.initialize(10, (IGenericEqualityComparer)null);
    }

    public Dictionary(IGenericEqualityComparer<TKey> comparer) {
        this.initialize(10, comparer);
    }

    /**
     * Copies dictionary using the default key comparer.
     */
    public Dictionary(IGenericDictionary<TKey, TValue> dictionary) {
        this(dictionary, (IGenericEqualityComparer)null);
    }

    public Dictionary(int capacity) {
        this.initialize(capacity, (IGenericEqualityComparer)null);
    }

    /**
     * Sizes the table for the source's count and re-adds each pair through addItem. If the chosen
     * comparer treats two source keys as equal, addItem throws ArgumentException and construction
     * fails; a null source throws ArgumentNullException, and an empty source gets the default
     * capacity of 10.
     */
    public Dictionary(IGenericDictionary<TKey, TValue> dictionary, IGenericEqualityComparer<TKey> comparer) {
        if (dictionary == null) {
            throw new ArgumentNullException("dictionary");
        } else {
            this.initialize(dictionary.size(), comparer);
            Iterator iterator = dictionary.iterator();

            while(iterator.hasNext()) {
                KeyValuePair<TKey, TValue> pair = (KeyValuePair<TKey, TValue>)iterator.next();
                this.addItem(pair.getKey(), pair.getValue());
            }

        }
    }

    public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer) {
        this.initialize(capacity, comparer);
    }

    /**
     * Sizes the buckets so capacity entries fit under the 0.9 load threshold: capacity 10 gives
     * (int)(10 / 0.9) + 1 = 12 buckets and threshold (int)(10.8) = 10. A negative capacity throws
     * ArgumentOutOfRangeException and 0 is treated as 10.
     */
    private void initialize(int capacity, IGenericEqualityComparer<TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity");
        } else {
            this.comparer = comparer != null ? comparer : new EqualityComparer.DefaultComparer<>();
            if (capacity == 0) {
                capacity = 10;
            }

            this.allocate((int)((float)capacity / 0.9F) + 1);
            this.version = 0;
        }
    }

    /**
     * Replaces all storage with empty arrays of size slots, resets the free list and entryCount,
     * and derives threshold; any existing entries are dropped, and count is not touched here.
     */
    private void allocate(int size) {
        this.buckets = new int[size];
        this.entries = this.createLinks(size);
        this.freeList = -1;
        this.keys = new Object[size];
        this.values = new Object[size];
        this.entryCount = 0;
        this.threshold = (int)((float)this.buckets.length * 0.9F);
        // Keeps a table with a single bucket from getting threshold 0, which would make its first
        // insert resize.
        if (this.threshold == 0 && this.buckets.length > 0) {
            this.threshold = 1;
        }

    }

    /**
     * Throws for a null array, a negative index, an index past the end, or too little room from
     * index onward for size() elements: length 5, index 3 and 3 entries fails because only 2 cells
     * remain.
     */
    private void validateCopyTo(SystemArray2 array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        } else if (index < 0) {
            throw new ArgumentOutOfRangeException("index");
        } else if (index > array.getLength()) {
            throw new ArgumentException("index larger than largest valid index of array");
        } else if (array.getLength() - index < this.size()) {
            throw new ArgumentException("Destination array cannot hold the requested elements!");
        }
    }

    /**
     * Writes live keys in slot order starting at index; it checks no bounds itself, so callers run
     * validateCopyTo first.
     */
    private void copyKeysTo(TKey[] array, int index) {
        for(int entry = 0; entry < this.entryCount; ++entry) {
            if ((this.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                array[index++] = (TKey) this.keys[entry];
            }
        }

    }

    /**
     * Writes live values in slot order starting at index; like copyKeysTo it relies on
     * validateCopyTo having run.
     */
    private void copyValuesTo(TValue[] array, int index) {
        for(int entry = 0; entry < this.entryCount; ++entry) {
            if ((this.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                array[index++] = (TValue) this.values[entry];
            }
        }

    }

    /**
     * Static helpers used by the Transform callbacks in copyTo, KeyCollection.copyTo and
     * ValueCollection.copyTo to build a pair or pick one side of it.
     */
    static <TKey, TValue> KeyValuePair<TKey, TValue> makePair(TKey key, TValue value) {
        return new KeyValuePair(key, value);
    }

    static <TKey, TValue> TKey selectKey(TKey key, TValue value) {
        return key;
    }

    static <TKey, TValue> TValue selectValue(TKey key, TValue value) {
        return value;
    }

    /**
     * Validates the destination, then stores a new KeyValuePair for each live slot in slot order.
     */
    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int index) {
        this.validateCopyTo(SystemArray2.wrap(array), index);

        for(int entry = 0; entry < this.entryCount; ++entry) {
            if ((this.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                array[index++] = new KeyValuePair(this.keys[entry], this.values[entry]);
            }
        }

    }

    /**
     * Wraps a fresh Enumerator in a ShimEnumerator; since that object is its own iterator, each
     * result can be walked once unless reset.
     */
    public IEnumerable<DictionaryEntry> getDictionaryEntryEnumerator() {
        return new Dictionary.ShimEnumerator(this);
    }

    @Deprecated
    public IEnumerable<DictionaryEntry> getDictionaryEntryEnumeratorJava() {
        return new Dictionary.ShimEnumeratorJava(this);
    }

    /**
     * Unwraps array as Object[] and stores transform(key, value) for each live slot. A
     * RuntimeException, such as the ClassCastException from a primitive array or an
     * ArrayStoreException from an incompatible element type, is rethrown as ArgumentException with
     * the cause attached; cells written before the failure keep their new contents.
     */
    private <TRet> void copyTransformed(SystemArray2 array, int index, Transform<TKey, TValue, TRet> transform) {
        try {
            Object[] target = (Object[]) SystemArray2.unwrap(array);

            for(int entry = 0; entry < this.entryCount; ++entry) {
                if ((this.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                    target[index++] = transform.transform((TKey) this.keys[entry], (TValue) this.values[entry]);
                }
            }
        } catch (RuntimeException e) {
            throw new ArgumentException("Cannot copy source collection elements to destination array", "array", e);
        }
    }

    /**
     * Grows the table: passes twice the bucket count plus one to PrimeNumbers.getPrime (12 buckets
     * pass 25) and uses the result as the new size. Every chained entry is rehashed into fresh
     * Link objects, but slot indexes stay the same, so keys and values are copied across at their
     * old positions.
     */
    private void resize() {
        int newSize = PrimeNumbers.getPrime(this.buckets.length << 1 | 1);
        int[] newBuckets = new int[newSize];
        Dictionary.Link[] newEntries = this.createLinks(newSize);

        for(int bucket = 0; bucket < this.buckets.length; ++bucket) {
            for(int entry = this.buckets[bucket] - 1; entry != -1; entry = this.entries[entry].Next) {
                // Hashes are recomputed through the comparer rather than read from the old links.
                newEntries[entry].HashCode = this.comparer.hashCodeT((TKey) this.keys[entry]) | Integer.MIN_VALUE;
                int newBucket = (newEntries[entry].HashCode & Integer.MAX_VALUE) % newSize;
                // Each entry is pushed onto the front of its new chain, so entries sharing a
                // bucket can end up in a different order than before.
                newEntries[entry].Next = newBuckets[newBucket] - 1;
                newBuckets[newBucket] = entry + 1;
            }
        }

        this.buckets = newBuckets;
        this.entries = newEntries;
        Object[] copy = new Object[newSize];
        // Only slots below entryCount can hold data, so only that prefix is copied.
        System.arraycopy(this.keys, 0, copy, 0, this.entryCount);
        this.keys = copy;
        copy = new Object[newSize];
        System.arraycopy(this.values, 0, copy, 0, this.entryCount);
        this.values = copy;
        // Threshold follows the new size; the minimum-of-1 guard in allocate is not applied here.
        this.threshold = (int)((float)newSize * 0.9F);
    }

    /**
     * Fills the array with distinct Link objects, because links are mutated in place and a null
     * element would fail on its first access.
     */
    private Dictionary.Link[] createLinks(int size) {
        Dictionary.Link[] links = new Dictionary.Link[size];

        for(int i = 0; i < links.length; ++i) {
            links[i] = new Dictionary.Link();
        }

        return links;
    }

    /**
     * Same as get_Item.
     */
    public TValue get(TKey key) {
        return get_Item(key);
    }

    /**
     * Same as addItem.
     */
    public void add(TKey key, TValue value) {
        addItem(key, value);
    }

    /**
     * Rejects a null key with ArgumentNullException and a key already present under the comparer
     * with ArgumentException, leaving the map unchanged in both cases; otherwise links a new slot
     * at the head of the bucket chain.
     */
    @Override
    public void addItem(TKey key, TValue value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        } else {
            int hash = this.comparer.hashCodeT(key) | Integer.MIN_VALUE;
            int bucket = (hash & Integer.MAX_VALUE) % buckets.length;

            for(int entry = this.buckets[bucket] - 1; entry != -1; entry = this.entries[entry].Next) {
                if (this.entries[entry].HashCode == hash && this.comparer.equalsT((TKey) this.keys[entry], key)) {
                    throw new ArgumentException("An element with the same key already exists in the dictionary.");
                }
            }

            ++this.count;
            if (this.count > this.threshold) {
                this.resize();
                // Resize changes buckets.length, so the same hash is reduced again to find the
                // bucket in the new table.
                bucket = (hash & Integer.MAX_VALUE) % buckets.length;
            }

            // Takes the most recently freed slot if there is one, otherwise the next unused slot.
            int slot = this.freeList;
            if (slot == -1) {
                slot = this.entryCount++;
            } else {
                this.freeList = this.entries[slot].Next;
            }

            this.entries[slot].HashCode = hash;
            this.entries[slot].Next = this.buckets[bucket] - 1;
            this.buckets[bucket] = slot + 1;
            this.keys[slot] = key;
            this.values[slot] = value;
            ++this.version;
        }
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        return this.comparer;
    }

    /**
     * Empties the map but keeps its capacity: bucket, key and value arrays are zeroed in place and
     * every Link is replaced, so no stale in-use bit or chain link survives. version changes, so
     * enumerators taken before the clear throw on their next check.
     */
    @Override
    public void clear() {
        this.count = 0;
        Arrays.fill(this.buckets, 0);
        Arrays.fill(this.keys, null);
        Arrays.fill(this.values, null);
        for (int i = 0; i < entries.length; i++)
            entries[i] = new Link();
        this.freeList = -1;
        this.entryCount = 0;
        ++this.version;
    }

    /**
     * Same chain walk as get_Item but returns false instead of throwing on a miss; a null key
     * still throws ArgumentNullException.
     */
    @Override
    public boolean containsKey(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        } else {
            int hash = this.comparer.hashCodeT(key) | Integer.MIN_VALUE;
            int bucket = (hash & Integer.MAX_VALUE) % buckets.length;

            for(int entry = this.buckets[bucket] - 1; entry != -1; entry = this.entries[entry].Next) {
                if (this.entries[entry].HashCode == hash && this.comparer.equalsT((TKey) this.keys[entry], key)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Linear scan over every bucket chain comparing values with EqualityComparer.DefaultComparer,
     * not the key comparer, so cost grows with the number of entries.
     */
    public boolean containsValue(TValue value) {
        IGenericEqualityComparer valueComparer = new EqualityComparer.DefaultComparer();

        for(int bucket = 0; bucket < buckets.length; ++bucket) {
            for(int entry = this.buckets[bucket] - 1; entry != -1; entry = this.entries[entry].Next) {
                if (valueComparer.equalsT(this.values[entry], value)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Unlinks the matching entry and frees its slot for reuse; returns false and leaves version
     * alone when the key is absent.
     */
    @Override
    public boolean removeItemByKey(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        } else {
            int hash = this.comparer.hashCodeT(key) | Integer.MIN_VALUE;
            int bucket = (hash & Integer.MAX_VALUE) % buckets.length;
            int entry = this.buckets[bucket] - 1;
            // An empty bucket means the key cannot be present.
            if (entry == -1) {
                return false;
            } else {
                int previous = -1;

                boolean found = false;
                do {
                    if (this.entries[entry].HashCode == hash && this.comparer.equalsT((TKey) this.keys[entry], key)) {
                        found = true;
                        break;
                    }

                    previous = entry;
                    entry = this.entries[entry].Next;
                } while(entry != -1);

                if (found) {
                    --this.count;
                    // A match at the head is unlinked by pointing the bucket at its successor,
                    // using the + 1 encoding again; otherwise the predecessor skips over it.
                    if (previous == -1) {
                        this.buckets[bucket] = this.entries[entry].Next + 1;
                    } else {
                        this.entries[previous].Next = this.entries[entry].Next;
                    }

                    // the freed slot goes onto the free list
                    this.entries[entry].Next = this.freeList;
                    this.freeList = entry;
                    // Clearing HashCode drops the in-use bit, so enumerators and copies skip the
                    // slot; nulling key and value releases the references.
                    this.entries[entry].HashCode = 0;
                    this.keys[entry] = null;
                    this.values[entry] = null;
                    ++this.version;
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Out-parameter style: on a hit stores the value in value[0] and returns true; on a miss
     * returns false and leaves value[0] as it was, so callers preset it. value needs at least one
     * element.
     */
    @Override
    public boolean tryGetValue(TKey key, Object[] value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        } else {
            int hash = this.comparer.hashCodeT(key) | Integer.MIN_VALUE;
            int bucket = (hash & Integer.MAX_VALUE) % buckets.length;

            for(int entry = this.buckets[bucket] - 1; entry != -1; entry = this.entries[entry].Next) {
                if (this.entries[entry].HashCode == hash && this.comparer.equalsT((TKey) this.keys[entry], key)) {
                    value[0] = this.values[entry];
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Builds a new view each call; it holds this dictionary rather than a copy, so it reflects
     * later changes.
     */
    @Override
    public KeyCollection<TKey, TValue> getKeys() {
        return new KeyCollection(this);
    }

    @Override
    public ValueCollection<TKey, TValue> getValues() {
        // New live view of the values, built each call like getKeys.
        return new ValueCollection(this);
    }

    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return this.syncRoot;
    }

    /**
     * Delegates to addItem(key, value), so a duplicate key throws ArgumentException.
     */
    @Override
    public void addItem(KeyValuePair<TKey, TValue> keyValuePair) {
        this.addItem(keyValuePair.getKey(), keyValuePair.getValue());
    }

    /**
     * True only when the key is present and its stored value equals the pair's value under
     * EqualityComparer.DefaultComparer.
     */
    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> keyValuePair) {
        if (keyValuePair == null) {
            throw new ArgumentNullException("keyValuePair");
        } else {
            return this.containsPair(keyValuePair.Clone());
        }
    }

    /**
     * Removes only when key and value both match; a present key with a different value returns
     * false and leaves the entry in place.
     */
    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> keyValuePair) {
        if (keyValuePair == null) {
            throw new ArgumentNullException("keyValuePair");
        } else if (!this.containsPair(keyValuePair.Clone())) {
            return false;
        } else {
            return this.removeItemByKey(keyValuePair.getKey());
        }
    }

    /**
     * Looks the key up through tryGetValue, then compares the value with
     * EqualityComparer.DefaultComparer rather than the key comparer.
     */
    private boolean containsPair(KeyValuePair<TKey, TValue> pair) {
        Object[] value = {null};
        boolean missing = !this.tryGetValue(pair.getKey(), value);
        Object found = value[0];
        if (missing) {
            return false;
        } else {
            return (new EqualityComparer.DefaultComparer()).equalsT(pair.getValue(), found);
        }
    }

    /**
     * Chooses by the runtime type of the unwrapped array: KeyValuePair[] goes through
     * copyToTArray, DictionaryEntry[] gets a DictionaryEntry per live slot, and any other array
     * receives KeyValuePair objects through copyTransformed, which turns store failures into
     * ArgumentException.
     */
    public void copyTo(SystemArray2 array, int index) {
        Object target = SystemArray2.unwrap(array);
        KeyValuePair[] pairs = target instanceof KeyValuePair[] ? (KeyValuePair[]) target : null;
        if (pairs != null) {
            this.copyToTArray(pairs, index);
        } else {
            // Validation runs here for the two branches below; the KeyValuePair branch validates
            // inside copyToTArray instead.
            this.validateCopyTo(array, index);
            DictionaryEntry[] dictionaryEntries = target instanceof DictionaryEntry[] ? (DictionaryEntry[]) target : null;
            if (dictionaryEntries != null) {
                for(int entry = 0; entry < this.entryCount; ++entry) {
                    if ((this.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                        dictionaryEntries[index++] = new DictionaryEntry(this.keys[entry], this.values[entry]);
                    }
                }
            } else {
                this.copyTransformed(array, index, new Transform() {
                    public KeyValuePair<TKey, TValue> toPair(TKey key, TValue value) {
                        return Dictionary.makePair(key, value);
                    }

                    @Override
                    public Object transform(Object key, Object value) {
                        return this.toPair((TKey) key, (TValue) value);
                    }
                });
            }

        }
    }

    /**
     * Returns a new Enumerator, whose hasNext moves forward and whose next only reads; see
     * Enumerator for the call order it needs.
     */
    @Override
    public Enumerator<TKey, TValue> iterator() {
        return this.newEnumerator();
    }

    /**
     * Returns an EnumeratorJava, whose hasNext only peeks and whose next moves forward.
     */
    @Deprecated
    public EnumeratorJava<TKey, TValue> iteratorJava() {
        return this.newEnumeratorJava();
    }

    /**
     * Factories used by the views and shims, which copy the fresh enumerator's state into their
     * own instances with CloneTo.
     */
    Enumerator<TKey, TValue> newEnumerator() {
        return new Enumerator(this);
    }

    @Deprecated
    EnumeratorJava<TKey, TValue> newEnumeratorJava() {
        return new EnumeratorJava(this);
    }
    /**
     * Read-only live view of the keys: size, lookups, copies and iteration go to the owning
     * dictionary, and every mutator throws NotSupportedException.
     */
    @StructAttribute
    public static final class KeyCollection<TKey, TValue> implements IGenericCollection<TKey>, IGenericEnumerable<TKey> {
        private Dictionary<TKey, TValue> dictionary;

        public KeyCollection(Dictionary<TKey, TValue> dictionary) {
            if (dictionary == null) {
                throw new ArgumentNullException("dictionary");
            } else {
                this.dictionary = dictionary;
            }
        }

        /**
         * Validates the destination against the dictionary's size, then writes keys in slot order.
         */
        @Override
        public void copyToTArray(TKey[] array, int index) {
            this.dictionary.validateCopyTo(SystemArray2.wrap(array), index);
            this.dictionary.copyKeysTo(array, index);
        }

        @Override
        public void addItem(TKey item) {
            throw new NotSupportedException("this is a read-only collection");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("this is a read-only collection");
        }

        /**
         * Uses the dictionary's key comparer, so a null item throws ArgumentNullException.
         */
        @Override
        public boolean containsItem(TKey item) {
            return this.dictionary.containsKey(item);
        }

        @Override
        public boolean removeItem(TKey item) {
            throw new NotSupportedException("this is a read-only collection");
        }

        /**
         * Each iterator wraps a fresh dictionary Enumerator, so the same move-in-hasNext protocol
         * applies.
         */
        @Override
        public Enumerator<TKey, TValue> iterator() {
            return new Enumerator<>(this.dictionary);
        }

        @Deprecated
        public EnumeratorJava<TKey, TValue> iteratorJava() {
            return new EnumeratorJava((Dictionary)this.dictionary);
        }

        /**
         * Validates, then copies keys through copyTransformed, so a destination of incompatible
         * element type raises ArgumentException rather than ArrayStoreException.
         */
        public void copyTo(SystemArray2 array, int index) {
            this.dictionary.validateCopyTo(array, index);
            this.dictionary.copyTransformed(array, index, new Transform<TKey, TValue, TKey>() {
                @Override
                public TKey transform(TKey key, TValue value) {
                    return Dictionary.selectKey(key, value);
                }
            });
        }

        @Override
        public int size() {
            return this.dictionary.size();
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        public boolean isSynchronized() {
            return false;
        }

        public Object getSyncRoot() {
            return ((ICollection)this.dictionary).getSyncRoot();
        }
        /**
         * Adapts a dictionary Enumerator to yield keys: hasNext moves the inner enumerator and
         * next reads the key of its current pair without moving.
         */
        @StructAttribute
        public static class Enumerator<TKey, TValue> extends ValueBase<Dictionary.KeyCollection.Enumerator> implements IGenericEnumerator<TKey> {
            private Dictionary.Enumerator<TKey, TValue> enumerator;
            private static final AttributeNameTable fieldNames = new AttributeNameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

            /**
             * Creates an inner enumerator with no dictionary; used as is, it throws
             * ObjectDisposedException on the first hasNext.
             */
            public Enumerator() {
                this.enumerator = new Dictionary.Enumerator();
            }

            /**
             * Copies a freshly created enumerator's state, its dictionary, index 0 and captured
             * version, into the inner one made by the no-argument constructor.
             */
            Enumerator(Dictionary<TKey, TValue> host) {
                this();
                host.newEnumerator().CloneTo(this.enumerator);
            }

            @Override
            public void dispose() {
                this.enumerator.dispose();
            }

            @Override
            public boolean hasNext() {
                return this.enumerator.hasNext();
            }

            /**
             * Reads the inner current field directly rather than through its next(), so the inner
             * version and position checks are not applied on this call.
             */
            @Override
            public TKey next() {
                return this.enumerator.current.getKey();
            }

            @Override
            public void remove() {
                throw new NotSupportedException();
            }

            @Override
            public void reset() {
                this.enumerator.reset();
            }

            /**
             * Copies the inner enumerator's state into that's inner enumerator, which already
             * exists because every constructor creates one.
             */
            @Override
            public void CloneTo(Dictionary.KeyCollection.Enumerator that) {
                this.enumerator.CloneTo(that.enumerator);
            }

            @Override
            public Dictionary.KeyCollection.Enumerator Clone() {
                Dictionary.KeyCollection.Enumerator enumerator = new Dictionary.KeyCollection.Enumerator();
                this.CloneTo(enumerator);
                return enumerator;
            }

            @Override
            public Object clone() {
                return this.Clone();
            }

            private boolean equalsEnumerator(Dictionary.KeyCollection.Enumerator other) {
                // Two wrappers are equal when ObjectUtil.areEqual says their inner enumerators
                // are.
                return ObjectUtil.areEqual(other.enumerator, this.enumerator);
            }

            @Override
            public boolean equals(Object obj) {
                // With assertions enabled a null argument fails here before any comparison.
                assert obj != null;

                if (ObjectUtil.areSame((Object)null, obj)) {
                    return false;
                } else if (ObjectUtil.areSame(this, obj)) {
                    return true;
                } else {
                    return !(obj instanceof Dictionary.KeyCollection.Enumerator) ? false : this.equalsEnumerator((Dictionary.KeyCollection.Enumerator)obj);
                }
            }

            public static boolean equals(Dictionary.KeyCollection.Enumerator obj1, Dictionary.KeyCollection.Enumerator obj2) {
                return obj1.equals(obj2);
            }

            @Override
            public int hashCode() {
                // Hashes only the inner enumerator, matching what equals compares.
                return this.enumerator != null ? this.enumerator.hashCode() : 0;
            }
        }
        /**
         * Key wrapper over a dictionary EnumeratorJava: hasNext peeks through the inner
         * enumerator, and next moves it and returns the key of the pair it yields.
         */
        @Deprecated
        @StructAttribute
        public static class EnumeratorJava<TKey, TValue> extends ValueBase<Dictionary.KeyCollection.EnumeratorJava> implements IGenericEnumerator<TKey> {
            private Dictionary.EnumeratorJava<TKey, TValue> enumerator;
            private static final AttributeNameTable fieldNames = new AttributeNameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

            public EnumeratorJava() {
                this.enumerator = new Dictionary.EnumeratorJava();
            }

            EnumeratorJava(Dictionary<TKey, TValue> host) {
                this();
                host.newEnumeratorJava().CloneTo(this.enumerator);
            }

            @Override
            public void dispose() {
                this.enumerator.dispose();
            }

            @Override
            public boolean hasNext() {
                return this.enumerator.hasNext();
            }

            @Override
            public TKey next() {
                // Each call moves the inner enumerator by one live slot.
                return this.enumerator.next().getKey();
            }

            @Override
            public void remove() {
                throw new NotSupportedException();
            }

            @Override
            public void reset() {
                this.enumerator.reset();
            }

            @Override
            public void CloneTo(Dictionary.KeyCollection.EnumeratorJava that) {
                this.enumerator.CloneTo(that.enumerator);
            }

            @Override
            public Dictionary.KeyCollection.EnumeratorJava Clone() {
                Dictionary.KeyCollection.EnumeratorJava enumerator = new Dictionary.KeyCollection.EnumeratorJava();
                this.CloneTo(enumerator);
                return enumerator;
            }

            @Override
            public Object clone() {
                return this.Clone();
            }

            private boolean equalsEnumerator(Dictionary.KeyCollection.EnumeratorJava other) {
                return ObjectUtil.areEqual(other.enumerator, this.enumerator);
            }

            @Override
            public boolean equals(Object obj) {
                assert obj != null;

                if (ObjectUtil.areSame((Object)null, obj)) {
                    return false;
                } else if (ObjectUtil.areSame(this, obj)) {
                    return true;
                } else {
                    return !(obj instanceof Dictionary.KeyCollection.EnumeratorJava) ? false : this.equalsEnumerator((Dictionary.KeyCollection.EnumeratorJava)obj);
                }
            }

            public static boolean equals(Dictionary.KeyCollection.EnumeratorJava obj1, Dictionary.KeyCollection.EnumeratorJava obj2) {
                return obj1.equals(obj2);
            }

            @Override
            public int hashCode() {
                return this.enumerator != null ? this.enumerator.hashCode() : 0;
            }
        }
    }

    /**
     * Read-only live view of the values, mirroring KeyCollection; all mutators throw
     * NotSupportedException.
     */
    @StructAttribute
    public static final class ValueCollection<TKey, TValue> implements IGenericCollection<TValue>, IGenericEnumerable<TValue> {
        private Dictionary<TKey, TValue> dictionary;

        public ValueCollection(Dictionary<TKey, TValue> dictionary) {
            if (dictionary == null) {
                throw new ArgumentNullException("dictionary");
            } else {
                this.dictionary = dictionary;
            }
        }

        /**
         * Validates the destination, then writes values in slot order.
         */
        @Override
        public void copyToTArray(TValue[] array, int index) {
            this.dictionary.validateCopyTo(SystemArray2.wrap(array), index);
            this.dictionary.copyValuesTo(array, index);
        }

        @Override
        public void addItem(TValue item) {
            throw new NotSupportedException("this is a read-only collection");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("this is a read-only collection");
        }

        @Override
        public boolean containsItem(TValue item) {
            // Goes through containsValue, a linear scan using the default comparer.
            return this.dictionary.containsValue(item);
        }

        @Override
        public boolean removeItem(TValue item) {
            throw new NotSupportedException("this is a read-only collection");
        }

        @Override
        public Enumerator<TKey, TValue> iterator() {
            return new Enumerator<>(this.dictionary);
        }

        @Deprecated
        public EnumeratorJava<TKey, TValue> iteratorJava() {
            return new EnumeratorJava(this.dictionary);
        }

        /**
         * Validates, then copies values through copyTransformed, which reports an incompatible
         * destination as ArgumentException.
         */
        public void copyTo(SystemArray2 array, int index) {
            this.dictionary.validateCopyTo(array, index);
            this.dictionary.copyTransformed(array, index, new Transform<TKey, TValue, TValue>() {
                @Override
                public TValue transform(TKey key, TValue value) {
                    return Dictionary.selectValue(key, value);
                }
            });
        }

        @Override
        public int size() {
            return this.dictionary.size();
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        public boolean isSynchronized() {
            return false;
        }

        public Object getSyncRoot() {
            return ((ICollection)this.dictionary).getSyncRoot();
        }
        /**
         * Value wrapper over a dictionary Enumerator: hasNext moves the inner enumerator and next
         * reads the value of its current pair.
         */
        @StructAttribute
        public static class Enumerator<TKey, TValue> extends ValueBase<Dictionary.ValueCollection.Enumerator> implements IGenericEnumerator<TValue> {
            private Dictionary.Enumerator<TKey, TValue> enumerator;
            private static final AttributeNameTable fieldNames = new AttributeNameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

            public Enumerator() {
                this.enumerator = new Dictionary.Enumerator();
            }

            Enumerator(Dictionary<TKey, TValue> host) {
                this();
                host.newEnumerator().CloneTo(this.enumerator);
            }

            @Override
            public void dispose() {
                this.enumerator.dispose();
            }

            @Override
            public boolean hasNext() {
                return this.enumerator.hasNext();
            }

            @Override
            public TValue next() {
                // Reads the inner current field directly, bypassing the inner version and position
                // checks on this call.
                return this.enumerator.current.getValue();
            }

            @Override
            public void remove() {
                throw new NotSupportedException();
            }

            @Override
            public void reset() {
                this.enumerator.reset();
            }

            @Override
            public void CloneTo(Dictionary.ValueCollection.Enumerator that) {
                this.enumerator.CloneTo(that.enumerator);
            }

            @Override
            public Dictionary.ValueCollection.Enumerator Clone() {
                Dictionary.ValueCollection.Enumerator enumerator = new Dictionary.ValueCollection.Enumerator();
                this.CloneTo(enumerator);
                return enumerator;
            }

            @Override
            public Object clone() {
                return this.Clone();
            }

            private boolean equalsEnumerator(Dictionary.ValueCollection.Enumerator other) {
                return ObjectUtil.areEqual(other.enumerator, this.enumerator);
            }

            @Override
            public boolean equals(Object obj) {
                assert obj != null;

                if (ObjectUtil.areSame((Object)null, obj)) {
                    return false;
                } else if (ObjectUtil.areSame(this, obj)) {
                    return true;
                } else {
                    return !(obj instanceof Dictionary.ValueCollection.Enumerator) ? false : this.equalsEnumerator((Dictionary.ValueCollection.Enumerator)obj);
                }
            }

            public static boolean equals(Dictionary.ValueCollection.Enumerator obj1, Dictionary.ValueCollection.Enumerator obj2) {
                return obj1.equals(obj2);
            }

            @Override
            public int hashCode() {
                return this.enumerator != null ? this.enumerator.hashCode() : 0;
            }
        }
        /**
         * Value wrapper over a dictionary EnumeratorJava: hasNext peeks and next moves the inner
         * enumerator, returning the value of the pair it yields.
         */
        @Deprecated
        @StructAttribute
        public static class EnumeratorJava<TKey, TValue> extends ValueBase<Dictionary.ValueCollection.EnumeratorJava> implements IGenericEnumerator<TValue> {
            private Dictionary.EnumeratorJava<TKey, TValue> enumerator;
            private static final AttributeNameTable fieldNames = new AttributeNameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

            public EnumeratorJava() {
                this.enumerator = new Dictionary.EnumeratorJava();
            }

            EnumeratorJava(Dictionary<TKey, TValue> host) {
                this();
                host.newEnumeratorJava().CloneTo(this.enumerator);
            }

            @Override
            public void dispose() {
                this.enumerator.dispose();
            }

            @Override
            public boolean hasNext() {
                return this.enumerator.hasNext();
            }

            @Override
            public TValue next() {
                // Each call moves the inner enumerator by one live slot.
                return this.enumerator.next().getValue();
            }

            @Override
            public void remove() {
                throw new NotSupportedException();
            }

            @Override
            public void reset() {
                this.enumerator.reset();
            }

            @Override
            public void CloneTo(Dictionary.ValueCollection.EnumeratorJava that) {
                this.enumerator.CloneTo(that.enumerator);
            }

            @Override
            public Dictionary.ValueCollection.EnumeratorJava Clone() {
                Dictionary.ValueCollection.EnumeratorJava enumerator = new Dictionary.ValueCollection.EnumeratorJava();
                this.CloneTo(enumerator);
                return enumerator;
            }

            @Override
            public Object clone() {
                return this.Clone();
            }

            private boolean equalsEnumerator(Dictionary.ValueCollection.EnumeratorJava other) {
                return ObjectUtil.areEqual(other.enumerator, this.enumerator);
            }

            @Override
            public boolean equals(Object obj) {
                assert obj != null;

                if (ObjectUtil.areSame((Object)null, obj)) {
                    return false;
                } else if (ObjectUtil.areSame(this, obj)) {
                    return true;
                } else {
                    return !(obj instanceof Dictionary.ValueCollection.EnumeratorJava) ? false : this.equalsEnumerator((Dictionary.ValueCollection.EnumeratorJava)obj);
                }
            }

            public static boolean equals(Dictionary.ValueCollection.EnumeratorJava obj1, Dictionary.ValueCollection.EnumeratorJava obj2) {
                return obj1.equals(obj2);
            }

            @Override
            public int hashCode() {
                return this.enumerator != null ? this.enumerator.hashCode() : 0;
            }
        }
    }

    /**
     * Pair enumerator with a move-then-read protocol: hasNext moves to the next live slot and
     * stores it in current, and next only returns current. Call hasNext once per element; a second
     * call skips an entry, and next before the first hasNext or after hasNext returns false throws
     * InvalidOperationException. index is the next slot to inspect: 0 at the start and -1 after
     * the end.
     */
    @StructAttribute
    public static class Enumerator<TKey, TValue> extends ValueBase<Dictionary.Enumerator> implements IGenericEnumerator<KeyValuePair<TKey, TValue>>, IDictionaryEnumerator<KeyValuePair<TKey, TValue>> {
        /**
         * Null for a default-constructed or disposed enumerator; checkVersion then throws
         * ObjectDisposedException.
         */
        private Dictionary<TKey, TValue> dictionary;

        private int index;

        /**
         * The dictionary's version when this enumerator was created; any later mutation makes
         * checkVersion throw.
         */
        private int version;

        /**
         * Pair from the slot last moved to; package-private so the key and value enumerators can
         * read it directly.
         */
        KeyValuePair<TKey, TValue> current = new KeyValuePair();


        private static final AttributeNameTable fieldNames = new AttributeNameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

        public Enumerator() {
        }

        Enumerator(Dictionary<TKey, TValue> dictionary) {
            this();
            this.dictionary = dictionary;
            this.version = dictionary.version;
        }

        // Advances to the next entry in use and makes it current.
        @Override
        public boolean hasNext() {
            this.checkVersion();
            if (this.index < 0) {
                return false;
            } else {
                // Scans forward past free slots; index ends one past the slot returned, which is
                // why ensureCurrent needs index > 0.
                while(this.index < this.dictionary.entryCount) {
                    int entry = this.index++;
                    if ((this.dictionary.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                        // A new pair per move, so a pair handed out earlier by next is not changed
                        // by later moves.
                        this.current = new KeyValuePair(this.dictionary.keys[entry], this.dictionary.values[entry]);
                        return true;
                    }
                }

                // Marks exhaustion: later hasNext calls return false and next throws until reset.
                this.index = -1;
                return false;
            }
        }

        @Override
        public KeyValuePair<TKey, TValue> next() {
            this.ensureCurrent();
            return this.current;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        TKey currentKey() {
            this.ensureCurrent();
            return this.current.getKey();
        }

        TValue currentValue() {
            this.ensureCurrent();
            return this.current.getValue();
        }

        /**
         * Restarts at slot 0 but keeps the captured version, so reset cannot revive an enumerator
         * invalidated by a mutation: checkVersion throws first. After reset, next throws until
         * hasNext moves again.
         */
        @Override
        public void reset() {
            this.checkVersion();
            this.index = 0;
        }

        @Override
        public DictionaryEntry getEntry() {
            this.ensureCurrent();
            return new DictionaryEntry(this.current.getKey(), this.current.getValue());
        }

        @Override
        public Object getKey() {
            return this.currentKey();
        }

        @Override
        public Object getValue() {
            return this.currentValue();
        }

        /**
         * Disposal is checked before staleness, so a disposed enumerator reports
         * ObjectDisposedException even if the map changed too.
         */
        private void checkVersion() {
            if (this.dictionary == null) {
                throw new ObjectDisposedException(this.getClass().getName());
            } else if (this.dictionary.version != this.version) {
                throw new InvalidOperationException("out of sync");
            }
        }

        /**
         * Rejects both the not-yet-started state (index 0) and the exhausted state (-1).
         */
        private void ensureCurrent() {
            this.checkVersion();
            if (this.index <= 0) {
                throw new InvalidOperationException("Current is not valid");
            }
        }

        /**
         * Detaches from the dictionary; every later call that checks the version throws
         * ObjectDisposedException.
         */
        @Override
        public void dispose() {
            this.dictionary = null;
        }

        /**
         * Copies dictionary, position and captured version, and copies the current pair's contents
         * into that's own pair; the two then move independently over the same dictionary.
         */
        @Override
        public void CloneTo(Dictionary.Enumerator that) {
            that.dictionary = this.dictionary;
            that.index = this.index;
            that.version = this.version;
            this.current.CloneTo(that.current);
        }

        @Override
        public Dictionary.Enumerator Clone() {
            Dictionary.Enumerator enumerator = new Dictionary.Enumerator();
            this.CloneTo(enumerator);
            return enumerator;
        }

        @Override
        public Object clone() {
            return this.Clone();
        }

        private boolean equalsEnumerator(Dictionary.Enumerator other) {
            // Equal when they refer to equal dictionaries, sit at the same index, captured the
            // same version and hold equal current pairs.
            return ObjectUtil.areEqual(other.dictionary, this.dictionary) && other.index == this.index && other.version == this.version && ObjectUtil.areEqual(other.current, this.current);
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;

            if (ObjectUtil.areSame((Object)null, obj)) {
                return false;
            } else if (ObjectUtil.areSame(this, obj)) {
                return true;
            } else {
                return !(obj instanceof Dictionary.Enumerator) ? false : this.equalsEnumerator((Dictionary.Enumerator)obj);
            }
        }

        public static boolean equals(Dictionary.Enumerator obj1, Dictionary.Enumerator obj2) {
            return obj1.equals(obj2);
        }

        @Override
        public int hashCode() {
            // Computes ((31 * d + index) * 31 + version) * 31 + c from the dictionary's and
            // current pair's hashes; Dictionary does not override hashCode, so d is its identity
            // hash. With d = 0, index 2, version 5 and c = 0 the result is 67 * 31 = 2077.
            int result = 31 * (this.dictionary != null ? this.dictionary.hashCode() : 0) + this.index;
            result = 31 * result + this.version;
            result = 31 * result + (this.current != null ? this.current.hashCode() : 0);
            return result;
        }
    }

    /**
     * Pair enumerator with a peek-then-move protocol: hasNext reports whether a live slot remains
     * at or after index, and next moves to it, stores it in current and returns it. When no live
     * slot remains, next sets index to -1 and returns null instead of throwing.
     */
    @Deprecated
    @StructAttribute
    public static class EnumeratorJava<TKey, TValue> extends ValueBase<Dictionary.EnumeratorJava> implements IGenericEnumerator<KeyValuePair<TKey, TValue>>, IDictionaryEnumerator<KeyValuePair<TKey, TValue>> {
        private Dictionary<TKey, TValue> dictionary;

        private int index;

        private int version;

        /**
         * Pair last returned by next, or the initial empty pair before the first move.
         */
        KeyValuePair<TKey, TValue> current = new KeyValuePair();


        private static final AttributeNameTable fieldNames = new AttributeNameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

        public EnumeratorJava() {
        }

        EnumeratorJava(Dictionary<TKey, TValue> dictionary) {
            this();
            this.dictionary = dictionary;
            this.version = dictionary.version;
        }

        // Looks ahead for an entry in use without moving the enumerator.
        @Override
        public boolean hasNext() {
            this.checkVersion();
            // Once exhausted, hasNext keeps returning false until reset.
            if (this.index < 0) {
                return false;
            } else {
                int position = this.index;

                while(position < this.dictionary.entryCount) {
                    int entry = position++;
                    if ((this.dictionary.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                        return true;
                    }
                }

                return false;
            }
        }

        @Override
        public KeyValuePair<TKey, TValue> next() {
            // The version is checked first, so a mutation between hasNext and next throws rather
            // than returning data from the changed table.
            this.checkVersion();

            while(this.index < this.dictionary.entryCount) {
                int entry = this.index++;
                if ((this.dictionary.entries[entry].HashCode & Integer.MIN_VALUE) != 0) {
                    // A new pair per move, so earlier results keep their key and value.
                    this.current = new KeyValuePair(this.dictionary.keys[entry], this.dictionary.values[entry]);
                    return current;
                }
            }

            // When index is already -1 the loop does not run and null is returned again.
            this.index = -1;
            return null;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        TKey currentKey() {
            this.ensureCurrent();
            return this.current.getKey();
        }

        TValue currentValue() {
            this.ensureCurrent();
            return this.current.getValue();
        }

        @Override
        public void reset() {
            // Restarts at slot 0 but keeps the captured version, so a mutated map still makes this
            // throw.
            this.checkVersion();
            this.index = 0;
        }

        @Override
        public DictionaryEntry getEntry() {
            this.ensureCurrent();
            return new DictionaryEntry(this.current.getKey(), this.current.getValue());
        }

        @Override
        public Object getKey() {
            return this.currentKey();
        }

        @Override
        public Object getValue() {
            return this.currentValue();
        }

        private void checkVersion() {
            if (this.dictionary == null) {
                throw new ObjectDisposedException(this.getClass().getName());
            } else if (this.dictionary.version != this.version) {
                throw new InvalidOperationException("out of sync");
            }
        }

        /**
         * Rejects only the exhausted state (-1); after reset or before the first next, index is 0
         * and current still holds the last pair read or the initial empty one.
         */
        private void ensureCurrent() {
            this.checkVersion();
            if (this.index < 0) {
                throw new InvalidOperationException("Current is not valid");
            }
        }

        @Override
        public void dispose() {
            this.dictionary = null;
        }

        @Override
        public void CloneTo(Dictionary.EnumeratorJava that) {
            that.dictionary = this.dictionary;
            that.index = this.index;
            that.version = this.version;
            this.current.CloneTo(that.current);
        }

        @Override
        public Dictionary.EnumeratorJava Clone() {
            Dictionary.EnumeratorJava enumerator = new Dictionary.EnumeratorJava();
            this.CloneTo(enumerator);
            return enumerator;
        }

        @Override
        public Object clone() {
            return this.Clone();
        }

        private boolean equalsEnumerator(Dictionary.EnumeratorJava other) {
            // Equal when dictionary, index, captured version and current pair all match.
            return ObjectUtil.areEqual(other.dictionary, this.dictionary) && other.index == this.index && other.version == this.version && ObjectUtil.areEqual(other.current, this.current);
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;

            if (ObjectUtil.areSame((Object)null, obj)) {
                return false;
            } else if (ObjectUtil.areSame(this, obj)) {
                return true;
            } else {
                return !(obj instanceof Dictionary.EnumeratorJava) ? false : this.equalsEnumerator((Dictionary.EnumeratorJava)obj);
            }
        }

        public static boolean equals(Dictionary.EnumeratorJava obj1, Dictionary.EnumeratorJava obj2) {
            return obj1.equals(obj2);
        }

        @Override
        public int hashCode() {
            // Same ((31 * d + index) * 31 + version) * 31 + c combination as Enumerator.hashCode.
            int result = 31 * (this.dictionary != null ? this.dictionary.hashCode() : 0) + this.index;
            result = 31 * result + this.version;
            result = 31 * result + (this.current != null ? this.current.hashCode() : 0);
            return result;
        }
    }



    /**
     * Presents a dictionary Enumerator as a DictionaryEntry sequence: hasNext moves the wrapped
     * enumerator, while next, getEntry, getKey and getValue all read its current pair without
     * moving. As its own iterator it is single-pass unless reset; its own TKey and TValue
     * parameters shadow the outer ones.
     */
    @StructAttribute
    private class ShimEnumerator<TKey, TValue> implements IDictionaryEnumerator, IEnumerable<DictionaryEntry>  {
        private Dictionary.Enumerator enumerator;

        public ShimEnumerator(Dictionary<TKey, TValue> host) {
            this.enumerator = new Dictionary.Enumerator();
            // Copies a fresh enumerator's state into the one just created, giving this shim its
            // own position.
            host.newEnumerator().CloneTo(this.enumerator);
        }

        @Override
        public boolean hasNext() {
            return this.enumerator.hasNext();
        }

        @Override
        public DictionaryEntry getEntry() {
            return this.enumerator.getEntry();
        }

        @Override
        public Object getKey() {
            // Dictionary.Enumerator.next returns current without moving, so this yields the key of
            // the pair hasNext moved to.
            return this.enumerator.next().getKey();
        }

        @Override
        public Object getValue() {
            return this.enumerator.next().getValue();
        }

        @Override
        public Object next() {
            // Returns a DictionaryEntry for the current pair; hasNext must have moved first or
            // InvalidOperationException is thrown.
            return this.getEntry();
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public void reset() {
            this.enumerator.reset();
        }

        @Override
        public IEnumerator<DictionaryEntry> iterator() {
            return this;
        }
    }

    /**
     * Adapts an EnumeratorJava, whose hasNext does not move, for callers that may read getKey or
     * getValue right after hasNext without calling next. advanced records whether the wrapped
     * enumerator has moved since the last hasNext: next always moves and sets it, and the getters
     * move only when it is still false.
     */
    @Deprecated
    @StructAttribute
    private class ShimEnumeratorJava<TKey, TValue> implements IDictionaryEnumerator, IEnumerable<DictionaryEntry> {
        private Dictionary.EnumeratorJava enumerator;

        private boolean advanced;

        public ShimEnumeratorJava(Dictionary<TKey, TValue> host) {
            this.enumerator = new Dictionary.EnumeratorJava();
            host.newEnumeratorJava().CloneTo(this.enumerator);
        }

        @Override
        public boolean hasNext() {
            // Each hasNext starts a new element, so the next getter call has to move the wrapped
            // enumerator.
            this.advanced = false;
            return this.enumerator.hasNext();
        }

        private void ensureAdvanced() {
            if (!this.advanced) {
                this.enumerator.next();
                this.advanced = true;
            }
        }

        @Override
        public DictionaryEntry getEntry() {
            // Does not move; it reports whatever pair next or a getter last moved to.
            return this.enumerator.getEntry();
        }

        @Override
        public Object getKey() {
            this.ensureAdvanced();
            return this.enumerator.getKey();
        }

        @Override
        public Object getValue() {
            this.ensureAdvanced();
            return this.enumerator.getValue();
        }

        @Override
        public Object next() {
            this.enumerator.next();
            this.advanced = true;
            return this.getEntry();
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public void reset() {
            this.enumerator.reset();
        }

        @Override
        public IEnumerator<DictionaryEntry> iterator() {
            return this;
        }
    }

    /**
     * Callback that maps one live slot's key and value to the element copyTransformed stores.
     */
    interface Transform<TKey, TValue, TRet> {
        TRet transform(TKey key, TValue value);
    }

    /**
     * Chain record for one slot: HashCode is the key hash with the high bit set while the slot is
     * live and 0 once freed or fresh, and Next is the following slot in the same bucket chain or
     * on the free list, with -1 ending the chain.
     */
    public static class Link extends ValueBase<Dictionary.Link> {
        public int HashCode;

        public int Next;

        @Override
        public void CloneTo(Dictionary.Link that) {
            that.HashCode = this.HashCode;
            that.Next = this.Next;
        }

        @Override
        public Dictionary.Link Clone() {
            Dictionary.Link link = new Dictionary.Link();
            this.CloneTo(link);
            return link;
        }

        @Override
        public Object clone() {
            return this.Clone();
        }

        private boolean equalsLink(Dictionary.Link other) {
            // Links are equal when both the stored hash and the successor index match.
            return other.HashCode == this.HashCode && other.Next == this.Next;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;

            if (ObjectUtil.areSame((Object)null, obj)) {
                return false;
            } else if (ObjectUtil.areSame(this, obj)) {
                return true;
            } else {
                return !(obj instanceof Dictionary.Link) ? false : this.equalsLink((Dictionary.Link)obj);
            }
        }

        public static boolean equals(Dictionary.Link obj1, Dictionary.Link obj2) {
            return obj1.equals(obj2);
        }

        @Override
        public int hashCode() {
            // Computes 31 * HashCode + Next, using the two fields equals compares: HashCode 1 and
            // Next 2 give 33.
            int result = 31 * this.HashCode;
            result += this.Next;
            return result;
        }

    }
}
