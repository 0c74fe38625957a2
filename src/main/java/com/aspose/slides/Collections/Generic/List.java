/*
 * Keeps elements in an Object array at least as long as count; removals null out the slots they
 * free so dropped elements are not held. Growth goes through ensureCapacity and setCapacity, which
 * double the array starting from 4. Range-taking methods share checkRange, and single-index
 * methods share indexOutOfRange. Each method that changes elements or their order raises version,
 * which Enumerator and EnumeratorJava check, including when reached through the asReadOnly view.
 * Searches compare by equals with null matching null, sort and binarySearch fall back to the
 * shared default comparer, and the two enumerators differ in whether hasNext or next advances.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A growable array. Indexes outside 0..size()-1 throw ArgumentOutOfRangeException. Every change
 * raises a version number, and an enumerator throws InvalidOperationException once the list
 * changed after the enumerator was made.
 */
public class List<T> implements IGenericList<T> {
    /**
     * Shared by every empty list, so no array is allocated until the first element. It has length
     * 0, so nothing is ever stored in it, and ensureCapacity replaces it before the first write.
     */
    private static final Object[] EMPTY = new Object[0];

    /**
     * The first real capacity when growing from an empty array; after that, ensureCapacity doubles
     * the length.
     */
    private static final int DEFAULT_CAPACITY = 4;

    /**
     * Slots 0..count-1 hold the elements; the rest are spare capacity.
     */
    private Object[] items;

    private int count;

    /**
     * Raised by each method that changes elements or their order; enumerators compare it with the
     * value they saw when created.
     */
    private int version;

    public List() {
        this.items = EMPTY;
    }

    public List(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        this.items = capacity == 0 ? EMPTY : new Object[capacity];
    }

    /**
     * Copies the elements of collection, in its enumeration order.
     */
    public List(IGenericEnumerable<? extends T> collection) {
        if (collection == null) {
            throw new ArgumentNullException("collection");
        }
        this.items = EMPTY;
        // Goes through insertRange at index 0, so the collection is copied once before any element
        // is stored.
        addRange(collection);
    }

    public int getCapacity() {
        return items.length;
    }

    /**
     * Resizes the backing array; a value below size() throws ArgumentOutOfRangeException.
     */
    public void setCapacity(int value) {
        // Ensures Arrays.copyOf never cuts off stored elements.
        if (value < count) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        if (value != items.length) {
            // Arrays.copyOf pads the new tail with null. version is not raised because the
            // elements do not change.
            items = value == 0 ? EMPTY : Arrays.copyOf(items, value);
        }
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public Object getSyncRoot() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get_Item(int index) {
        if (index < 0 || index >= count) {
            throw indexOutOfRange("index");
        }
        return (T) items[index];
    }

    @Override
    public void set_Item(int index, T value) {
        if (index < 0 || index >= count) {
            throw indexOutOfRange("index");
        }
        items[index] = value;
        // Replacing an element counts as a change, so open enumerators fail afterwards.
        version++;
    }

    /**
     * Same as get_Item.
     */
    public T get(int index) {
        return get_Item(index);
    }

    @Override
    public void addItem(T item) {
        // Grows only when the array is full; with 4 slots holding 4 elements, the fifth add
        // doubles the array to 8.
        if (count == items.length) {
            ensureCapacity(count + 1);
        }
        items[count++] = item;
        version++;
    }

    /**
     * Same as addItem.
     */
    public void add(T item) {
        addItem(item);
    }

    public void addRange(IGenericEnumerable<? extends T> collection) {
        insertRange(count, collection);
    }

    /**
     * Inserts the elements of collection at index, keeping their order. The list may be given
     * its own elements.
     */
    public void insertRange(int index, IGenericEnumerable<? extends T> collection) {
        if (collection == null) {
            throw new ArgumentNullException("collection");
        }
        if (index < 0 || index > count) {
            throw indexOutOfRange("index");
        }
        // The source is copied first, so inserting a list into itself reads its old contents.
        Object[] source = toObjectArray(collection);
        // An empty source returns here before version is raised, so open enumerators keep working.
        if (source.length == 0) {
            return;
        }
        ensureCapacity(count + source.length);
        // Shifts the tail right to open a gap. For example, with 3 elements, index 1 and a
        // 2-element source, elements 1..2 move to 3..4 and the source fills 1..2.
        System.arraycopy(items, index, items, index + source.length, count - index);
        System.arraycopy(source, 0, items, index, source.length);
        count += source.length;
        version++;
    }

    @Override
    public void insertItem(int index, T item) {
        if (index < 0 || index > count) {
            throw indexOutOfRange("index");
        }
        if (count == items.length) {
            ensureCapacity(count + 1);
        }
        // Shifts count-index elements one slot right; at index == count nothing moves and the item
        // is appended.
        System.arraycopy(items, index, items, index + 1, count - index);
        items[index] = item;
        count++;
        version++;
    }

    @Override
    public void removeAt(int index) {
        if (index < 0 || index >= count) {
            throw indexOutOfRange("index");
        }
        // Decrementing first makes count-index the number of elements after index, which is how
        // many shift left.
        count--;
        System.arraycopy(items, index + 1, items, index, count - index);
        // Clears the freed last slot so the list does not keep the removed element reachable.
        items[count] = null;
        version++;
    }

    @Override
    public boolean removeItem(T item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public void removeRange(int index, int count) {
        checkRange(index, count);
        if (count > 0) {
            // Example: with 6 elements, removeRange(1, 2) moves elements 3..5 to 1..3 and then
            // nulls slots 4..5.
            System.arraycopy(items, index + count, items, index, this.count - index - count);
            Arrays.fill(items, this.count - count, this.count, null);
            this.count -= count;
            version++;
        }
    }

    @Override
    public void clear() {
        // Nulls only the used slots and keeps the capacity, so the array can be refilled without
        // growing.
        Arrays.fill(items, 0, count, null);
        count = 0;
        version++;
    }

    @Override
    public boolean containsItem(T item) {
        return indexOf(item) >= 0;
    }

    @Override
    public int indexOfItem(T item) {
        return indexOf(item);
    }

    /**
     * The index of the first element equal to item (by equals, null matching null), or -1.
     */
    public int indexOf(T item) {
        return indexOf(item, 0, count);
    }

    public int indexOf(T item, int index) {
        // index may equal count, which gives an empty range that returns -1.
        if (index < 0 || index > count) {
            throw indexOutOfRange("index");
        }
        return indexOf(item, index, count - index);
    }

    public int indexOf(T item, int index, int count) {
        if (index < 0 || index > this.count) {
            throw indexOutOfRange("index");
        }
        // Written as index > this.count - count rather than index + count > this.count so that
        // large values cannot overflow int.
        if (count < 0 || index > this.count - count) {
            throw indexOutOfRange("count");
        }
        for (int i = index; i < index + count; i++) {
            if (equal(items[i], item)) {
                return i;
            }
        }
        return -1;
    }

    public int lastIndexOf(T item) {
        // Searches from the end; on an empty list the loop does not run and -1 is returned.
        for (int i = count - 1; i >= 0; i--) {
            if (equal(items[i], item)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public T find(AsyncPredicate<? super T> match) {
        int index = findIndex(match);
        // Returns null both when nothing matches and when the matching element is itself null.
        return index < 0 ? null : (T) items[index];
    }

    @SuppressWarnings("unchecked")
    public T findLast(AsyncPredicate<? super T> match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        // Walks from the last element back, so the match closest to the end wins.
        for (int i = count - 1; i >= 0; i--) {
            if (match.invoke((T) items[i])) {
                return (T) items[i];
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public int findIndex(AsyncPredicate<? super T> match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        for (int i = 0; i < count; i++) {
            if (match.invoke((T) items[i])) {
                return i;
            }
        }
        return -1;
    }

    public boolean exists(AsyncPredicate<? super T> match) {
        return findIndex(match) >= 0;
    }

    /**
     * A new list holding count elements starting at index.
     */
    @SuppressWarnings("unchecked")
    public List<T> getRange(int index, int count) {
        checkRange(index, count);
        // Sizing the new list to exactly count lets the copy go straight into its array; a count
        // of 0 gives EMPTY and a zero-length copy.
        List<T> range = new List<T>(count);
        System.arraycopy(items, index, range.items, 0, count);
        // Set directly because the copy bypasses addItem; the new list starts at version 0.
        range.count = count;
        return range;
    }

    /**
     * A read-only view of this list; it follows later changes of the list.
     */
    public IGenericList<T> asReadOnly() {
        return new ReadOnlyList<T>(this);
    }

    public void reverse() {
        reverse(0, count);
    }

    public void reverse(int index, int count) {
        checkRange(index, count);
        // Swaps from both ends toward the middle; with an odd count the middle element stays in
        // place. version rises even for a range of 0 or 1 elements.
        for (int i = index, j = index + count - 1; i < j; i++, j--) {
            Object tmp = items[i];
            items[i] = items[j];
            items[j] = tmp;
        }
        version++;
    }

    /**
     * Sorts with the default comparer, which needs elements that implement Comparable.
     */
    public void sort() {
        sort(0, count, null);
    }

    public void sort(Comparator<? super T> comparer) {
        sort(0, count, comparer);
    }

    /**
     * Sorts count elements from index. A null comparer means the default comparer. A comparer
     * that fails is reported as InvalidOperationException with the failure as cause.
     */
    @SuppressWarnings("unchecked")
    public void sort(int index, int count, Comparator<? super T> comparer) {
        checkRange(index, count);
        // Comparer here is the generic one in this package. Its default instance orders by
        // Comparable with null first and throws ArgumentException when neither element is
        // Comparable, which the catch below turns into InvalidOperationException.
        Comparator<Object> c = comparer != null ? (Comparator<Object>) comparer : (Comparator<Object>) Comparer.getDefault();
        try {
            // Arrays.sort with a Comparator on an object array is a stable sort, so equal elements
            // keep their order. A comparator that breaks its contract may throw
            // IllegalArgumentException, which is caught below too.
            Arrays.sort(items, index, index + count, c);
        } catch (RuntimeException e) {
            throw new InvalidOperationException("Failed to compare two elements in the array.", e);
        }
        // Raised only after a successful sort; a comparer failure leaves version unchanged.
        version++;
    }

    public int binarySearch(T item) {
        return binarySearch(0, count, item, null);
    }

    public int binarySearch(T item, Comparator<? super T> comparer) {
        return binarySearch(0, count, item, comparer);
    }

    /**
     * Searches the sorted range for item. Returns its index when found, else the bitwise
     * complement of the index where it would be inserted.
     */
    @SuppressWarnings("unchecked")
    public int binarySearch(int index, int count, T item, Comparator<? super T> comparer) {
        checkRange(index, count);
        Comparator<Object> c = comparer != null ? (Comparator<Object>) comparer : (Comparator<Object>) Comparer.getDefault();
        int lo = index;
        int hi = index + count - 1;
        while (lo <= hi) {
            // Halving the difference instead of using (lo+hi)/2 keeps the midpoint from
            // overflowing.
            int mid = lo + ((hi - lo) >> 1);
            int order;
            try {
                order = c.compare(items[mid], item);
            } catch (RuntimeException e) {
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
        // Example: searching 4 in [1, 3, 5], mid 1 holds 3, so lo becomes 2. mid 2 holds 5, so hi
        // becomes 1, and the loop ends. The result is ~2 = -3, and a caller recovers the insertion
        // point as ~(-3) = 2.
        return ~lo;
    }

    public void trimExcess() {
        // Like the original, the array is only shrunk when less than 90 percent of it is used.
        if (count < (int) (items.length * 0.9)) {
            setCapacity(count);
        }
    }

    /**
     * The elements in a new array. Like java.util.List.toArray, the given array is filled when it
     * is large enough, otherwise an array of its component type is made.
     */
    @SuppressWarnings("unchecked")
    public <E> E[] toArray(E[] array) {
        if (array.length < count) {
            // Arrays.copyOf with array.getClass() makes a new array of the same runtime type,
            // sized exactly count.
            return (E[]) Arrays.copyOf(items, count, array.getClass());
        }
        System.arraycopy(items, 0, array, 0, count);
        if (array.length > count) {
            // Writes null just past the last element so a caller can tell where the elements end
            // in a larger array.
            array[count] = null;
        }
        return array;
    }

    public void copyTo(T[] array) {
        copyTo(0, array, 0, count);
    }

    public void copyTo(T[] array, int arrayIndex) {
        copyTo(0, array, arrayIndex, count);
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        copyTo(0, array, arrayIndex, count);
    }

    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        checkRange(index, count);
        if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
        }
        // The subtraction keeps this check from overflowing; a 5-slot array with arrayIndex 3
        // takes at most 2 elements.
        if (array.length - arrayIndex < count) {
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        }
        System.arraycopy(items, index, array, arrayIndex, count);
    }

    /**
     * Copies the elements into a one-dimensional array of any element type, from index on.
     */
    public void copyTo(SystemArray2 array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // Only single-dimension arrays are accepted because elements are written by one linear
        // index through setValueAt.
        if (array.getRank() != 1) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (array.getLength() - index < count) {
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        }
        // Copies element by element through setValueAt rather than System.arraycopy, since the
        // target is a SystemArray2 and not a Java array.
        for (int i = 0; i < count; i++) {
            array.setValueAt(items[i], index + i);
        }
    }

    /**
     * The enumerator of the original: hasNext moves to the next element and next returns the
     * element reached.
     */
    @Override
    public Enumerator<T> iterator() {
        // Works with a for-each loop, which calls hasNext once before each next; code that calls
        // hasNext twice in a row skips an element.
        return new Enumerator<T>(this);
    }

    /**
     * A Java-style iterator: hasNext only looks ahead and next moves.
     */
    public IGenericEnumerator<T> iteratorJava() {
        return new EnumeratorJava<T>(this);
    }

    private void ensureCapacity(int min) {
        if (items.length < min) {
            // Doubles from 4, so 0 grows to 4, then 8, then 16. A doubled length that overflows to
            // a negative number or passes Integer.MAX_VALUE - 8 is held at Integer.MAX_VALUE - 8.
            int newCapacity = items.length == 0 ? DEFAULT_CAPACITY : items.length * 2;
            if (newCapacity < 0 || newCapacity > Integer.MAX_VALUE - 8) {
                newCapacity = Integer.MAX_VALUE - 8;
            }
            // insertRange can need more than double; for example, 4 slots plus a 10-element source
            // needs 14, so min wins.
            if (newCapacity < min) {
                newCapacity = min;
            }
            setCapacity(newCapacity);
        }
    }

    private void checkRange(int index, int count) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // Written as a subtraction to avoid int overflow. For example, with 5 elements, index 3
        // and count 3, 5-3 = 2 < 3, so this throws ArgumentException.
        if (this.count - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }

    private static ArgumentOutOfRangeException indexOutOfRange(String paramName) {
        return new ArgumentOutOfRangeException(paramName,
                "Index was out of range. Must be non-negative and less than the size of the collection.");
    }

    private static boolean equal(Object a, Object b) {
        // null matches only null; any other stored element is compared with its own equals.
        return a == null ? b == null : a.equals(b);
    }

    private static Object[] toObjectArray(IGenericEnumerable<?> collection) {
        // A List source is copied directly from its used slots, skipping enumeration and its
        // version checks.
        if (collection instanceof List) {
            List<?> list = (List<?>) collection;
            return Arrays.copyOf(list.items, list.count);
        }
        // Any other collection is enumerated into a temporary list first, so the final length is
        // known before the target grows.
        List<Object> buffer = new List<Object>();
        for (Object item : collection) {
            buffer.addItem(item);
        }
        return Arrays.copyOf(buffer.items, buffer.count);
    }

    /**
     * Enumerator in the style of the original: hasNext advances and makes the next element
     * current, next returns the current element. A change of the list after the enumerator was
     * made makes hasNext throw InvalidOperationException.
     */
    public static class Enumerator<T> implements IGenericEnumerator<T> {
        private List<T> list;

        /**
         * Position of the element that the next hasNext will make current.
         */
        private int index;

        private int version;

        private T current;

        /**
         * Leaves list null, so hasNext or reset throws InvalidOperationException on an enumerator
         * made this way.
         */
        public Enumerator() {
        }

        Enumerator(List<T> list) {
            this.list = list;
            this.version = list.version;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean hasNext() {
            checkVersion();
            if (index < list.count) {
                current = (T) list.items[index];
                index++;
                return true;
            }
            // One past the end marks that the enumeration has finished.
            index = list.count + 1;
            // With index left past count, each later hasNext reaches this branch again and returns
            // false.
            current = null;
            return false;
        }

        @Override
        public T next() {
            return current;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public void reset() {
            // reset also checks version, so an enumerator over a changed list cannot be rewound
            // and reused.
            checkVersion();
            index = 0;
            current = null;
        }

        @Override
        public void dispose() {
        }

        private void checkVersion() {
            if (list == null) {
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            }
            if (version != list.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }

    /**
     * Java-style iterator: hasNext looks ahead without moving, next moves and returns the element.
     */
    public static class EnumeratorJava<T> implements IGenericEnumerator<T> {
        private final List<T> list;

        /**
         * Index of the element that next will return; hasNext only compares it with count.
         */
        private int index;

        private final int version;

        public EnumeratorJava(List<T> list) {
            this.list = list;
            this.version = list.version;
        }

        @Override
        public boolean hasNext() {
            checkVersion();
            return index < list.count;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            checkVersion();
            if (index >= list.count) {
                // Unlike Enumerator, running past the end throws instead of returning null.
                throw new java.util.NoSuchElementException();
            }
            return (T) list.items[index++];
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public void reset() {
            checkVersion();
            // Rewinds only; the version captured at construction stays, so a list changed since
            // then still fails.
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
     * Read-only view returned by asReadOnly; every change throws NotSupportedException.
     */
    private static final class ReadOnlyList<T> implements IGenericList<T> {
        /**
         * Reads are forwarded to this list, so index checks and their exceptions are the list's
         * own.
         */
        private final List<T> list;

        ReadOnlyList(List<T> list) {
            this.list = list;
        }

        @Override
        public int indexOfItem(T item) {
            return list.indexOf(item);
        }

        @Override
        public void insertItem(int index, T item) {
            throw new NotSupportedException("Collection is read-only.");
        }

        @Override
        public void removeAt(int index) {
            throw new NotSupportedException("Collection is read-only.");
        }

        @Override
        public T get_Item(int index) {
            return list.get_Item(index);
        }

        @Override
        public void set_Item(int index, T value) {
            throw new NotSupportedException("Collection is read-only.");
        }

        @Override
        public int size() {
            return list.size();
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        @Override
        public void addItem(T item) {
            throw new NotSupportedException("Collection is read-only.");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("Collection is read-only.");
        }

        @Override
        public boolean containsItem(T item) {
            return list.containsItem(item);
        }

        @Override
        public boolean removeItem(T item) {
            throw new NotSupportedException("Collection is read-only.");
        }

        @Override
        public void copyToTArray(T[] array, int arrayIndex) {
            list.copyToTArray(array, arrayIndex);
        }

        @Override
        public IGenericEnumerator<T> iterator() {
            // Returns the list's own Enumerator, so changes made through the list fail an open
            // enumeration of this view just as they would directly.
            return list.iterator();
        }
    }
}
