/*
 * An untyped list that delegates storage to a generic List of Object and adds a change counter on
 * top. Every method that changes the list raises version. Each enumerator records version when it
 * is made and checks it on hasNext and reset. Callers must call hasNext before next, because next
 * only returns the element that hasNext moved to.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Untyped growable array. Bad indexes throw ArgumentOutOfRangeException, and an enumerator
 * throws InvalidOperationException once the list changed after it was made.
 */
public class ArrayList implements IList {
    private final List<Object> items;

    /**
     * Raised by set_Item, addItem, insertItem, removeAt, clear and sort; removeItem raises it only
     * through removeAt. Replacing an element with set_Item also counts as a change.
     */
    private int version;

    public ArrayList() {
        this.items = new List<Object>();
    }

    public ArrayList(int capacity) {
        this.items = new List<Object>(capacity);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public Object get_Item(int index) {
        return items.get_Item(index);
    }

    /**
     * Same as get_Item.
     */
    public Object get(int index) {
        return items.get_Item(index);
    }

    @Override
    public void set_Item(int index, Object value) {
        items.set_Item(index, value);
        version++;
    }

    /**
     * Returns the index of the appended element, read as size minus one after the add; on an empty
     * list the result is 0.
     */
    @Override
    public int addItem(Object value) {
        items.addItem(value);
        version++;
        return items.size() - 1;
    }

    @Override
    public void insertItem(int index, Object value) {
        items.insertItem(index, value);
        version++;
    }

    /**
     * Removes the first element equal to value; nothing happens when there is none.
     */
    @Override
    public void removeItem(Object value) {
        // When there is no match, version is left unchanged, so open enumerators stay valid.
        int index = items.indexOf(value);
        if (index >= 0) {
            removeAt(index);
        }
    }

    @Override
    public void removeAt(int index) {
        items.removeAt(index);
        version++;
    }

    @Override
    public void clear() {
        items.clear();
        version++;
    }

    @Override
    public boolean contains(Object value) {
        return items.indexOf(value) >= 0;
    }

    @Override
    public int indexOf(Object value) {
        return items.indexOf(value);
    }

    /**
     * Sorts with the default comparer; the elements must be Comparable with each other.
     */
    public void sort() {
        items.sort();
        version++;
    }

    /**
     * The elements in a new array whose element type is type.
     */
    public SystemArray2 toArray(ReflectType type) {
        // The null check runs before the array is made, so a null type creates nothing.
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        SystemArray2 array = SystemArray2.newArray(type, items.size());
        for (int i = 0; i < items.size(); i++) {
            array.setValueAt(items.get_Item(i), i);
        }
        return array;
    }

    @Override
    public void copyTo(SystemArray2 array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() != 1) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        // Checks space from index to the end, e.g. length 5, index 3 and 3 items gives 2 < 3 and
        // throws. All checks run before the first write, so a failing call leaves the array
        // untouched.
        if (array.getLength() - index < items.size()) {
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        }
        for (int i = 0; i < items.size(); i++) {
            array.setValueAt(items.get_Item(i), index + i);
        }
    }

    /**
     * Enumerates in the style of the original: hasNext moves to the next element and next
     * returns the element reached.
     */
    @Override
    public IEnumerator iterator() {
        return new Enumerator(this);
    }

    private static final class Enumerator implements IEnumerator {
        private final ArrayList list;

        private final int version;

        /**
         * -1 marks the position before the first element; the first hasNext moves it to 0.
         */
        private int index = -1;

        private Object current;

        Enumerator(ArrayList list) {
            this.list = list;
            this.version = list.version;
        }

        @Override
        public boolean hasNext() {
            // The version is checked first, so a changed list throws even when the enumeration has
            // already reached its end.
            checkVersion();
            if (index + 1 < list.size()) {
                index++;
                current = list.items.get_Item(index);
                return true;
            }
            // Setting index to size keeps later hasNext calls returning false, since index + 1 <
            // size can no longer hold.
            index = list.size();
            current = null;
            return false;
        }

        @Override
        public Object next() {
            // Does not advance; returns null before the first hasNext and after hasNext has
            // returned false.
            return current;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public void reset() {
            // Reset also checks the version, so it cannot bring a stale enumerator back into use.
            checkVersion();
            index = -1;
            current = null;
        }

        private void checkVersion() {
            if (version != list.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }
}
