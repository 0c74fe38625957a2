/*
 * Keeps elements in a circular array in which head is the slot of the oldest element and count
 * says how many follow it, so the i-th oldest sits at (head + i) % items.length. enqueue writes
 * just past the newest element, and when every slot is in use it first moves the elements in order
 * to an array twice as long. dequeue and peek read at head.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.Arrays;

/**
 * First-in first-out collection kept in a circular array.
 */
public class Queue<T> {
    private static final Object[] EMPTY = new Object[0];

    private Object[] items;

    private int head;

    private int count;

    public Queue() {
        this.items = EMPTY;
    }

    public Queue(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        this.items = capacity == 0 ? EMPTY : new Object[capacity];
    }

    public int size() {
        return count;
    }

    public void enqueue(T item) {
        if (count == items.length) {
            Object[] grown = new Object[items.length == 0 ? 4 : items.length * 2];
            for (int i = 0; i < count; i++) {
                // Unrolls the ring into order. With 4 slots, head 3 and count 4, slots 3, 0, 1 and
                // 2 land in grown[0..3], which is why head is reset to 0.
                grown[i] = items[(head + i) % items.length];
            }
            items = grown;
            head = 0;
        }
        items[(head + count) % items.length] = item;
        count++;
    }

    /**
     * Removes and returns the oldest element; an empty queue throws InvalidOperationException.
     */
    @SuppressWarnings("unchecked")
    public T dequeue() {
        if (count == 0) {
            throw new InvalidOperationException("Queue empty.");
        }
        T item = (T) items[head];
        // Clearing the slot drops the queue's reference to the removed element.
        items[head] = null;
        head = (head + 1) % items.length;
        count--;
        return item;
    }

    @SuppressWarnings("unchecked")
    public T peek() {
        if (count == 0) {
            throw new InvalidOperationException("Queue empty.");
        }
        return (T) items[head];
    }

    public boolean contains(T item) {
        for (int i = 0; i < count; i++) {
            Object element = items[(head + i) % items.length];
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(items, null);
        head = 0;
        count = 0;
    }
}
