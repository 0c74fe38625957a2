package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Arrays;

/**
 * Last-in first-out collection. Enumeration, toArray and copyTo all go from the top element (the
 * one pop would return) down to the bottom.
 */
public class Stack<T> implements IGenericEnumerable<T> {
    private static final Object[] EMPTY = new Object[0];

    private Object[] items;

    private int count;

    private int version;

    public Stack() {
        this.items = EMPTY;
    }

    public Stack(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        this.items = capacity == 0 ? EMPTY : new Object[capacity];
    }

    public int size() {
        return count;
    }

    public void push(T item) {
        if (count == items.length) {
            items = Arrays.copyOf(items, items.length == 0 ? 4 : items.length * 2);
        }
        items[count++] = item;
        version++;
    }

    /**
     * Removes and returns the top element; an empty stack throws InvalidOperationException.
     */
    @SuppressWarnings("unchecked")
    public T pop() {
        if (count == 0) {
            throw new InvalidOperationException("Stack empty.");
        }
        T item = (T) items[--count];
        items[count] = null;
        version++;
        return item;
    }

    /**
     * Returns the top element without removing it; an empty stack throws
     * InvalidOperationException.
     */
    @SuppressWarnings("unchecked")
    public T peek() {
        if (count == 0) {
            throw new InvalidOperationException("Stack empty.");
        }
        return (T) items[count - 1];
    }

    public boolean contains(T item) {
        for (int i = count - 1; i >= 0; i--) {
            if (item == null ? items[i] == null : item.equals(items[i])) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(items, 0, count, null);
        count = 0;
        version++;
    }

    /**
     * The elements from top to bottom. As with java.util.List.toArray, the given array is filled
     * when it is large enough, otherwise an array of its component type is made.
     */
    @SuppressWarnings("unchecked")
    public <E> E[] toArray(E[] array) {
        E[] result = array.length >= count ? array
                : (E[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), count);
        for (int i = 0; i < count; i++) {
            result[i] = (E) items[count - 1 - i];
        }
        if (result.length > count) {
            result[count] = null;
        }
        return result;
    }

    /**
     * Copies the elements from top to bottom into array, starting at index.
     */
    public void copyTo(SystemArray2 array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (array.getLength() - index < count) {
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        }
        for (int i = 0; i < count; i++) {
            array.setValueAt(items[count - 1 - i], index + i);
        }
    }

    /**
     * Enumerates from top to bottom in the style of the original: hasNext moves, next returns the
     * element reached. Changing the stack makes hasNext throw InvalidOperationException.
     */
    @Override
    public IGenericEnumerator<T> iterator() {
        return new Enumerator<T>(this);
    }

    private static final class Enumerator<T> implements IGenericEnumerator<T> {
        private final Stack<T> stack;

        private final int version;

        /**
         * -2 before the first move, -1 after the end, else the array index of the current element.
         */
        private int index = -2;

        private T current;

        Enumerator(Stack<T> stack) {
            this.stack = stack;
            this.version = stack.version;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean hasNext() {
            if (version != stack.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
            if (index == -2) {
                index = stack.count - 1;
            } else if (index >= 0) {
                index--;
            }
            if (index >= 0) {
                current = (T) stack.items[index];
                return true;
            }
            index = -1;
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
            if (version != stack.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
            index = -2;
            current = null;
        }

        @Override
        public void dispose() {
        }
    }
}
