/*
 * Keeps a doubly linked chain of nodes, each recording its owning list, so a caller holding a node
 * can insert beside it without a search. Every insertion goes through insertBetween, which wires
 * both neighbours, moves first or last when a neighbour is null, and raises count and version.
 * clear unlinks each node and resets the ends. The enumerator records version when it is made and
 * throws once any insertion or clear has changed it.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;

/**
 * Doubly linked list whose nodes are visible to callers, so elements can be inserted next to a
 * known node in constant time.
 */
public class LinkedList<T> implements IGenericEnumerable<T> {
    private LinkedListNode<T> first;

    private LinkedListNode<T> last;

    private int count;

    /**
     * Raised by each insertion and by clear; enumerators compare it with the value they saw when
     * created.
     */
    private int version;

    public LinkedList() {
    }

    public int size() {
        return count;
    }

    public LinkedListNode<T> getFirst() {
        return first;
    }

    public LinkedListNode<T> getLast() {
        return last;
    }

    public LinkedListNode<T> addFirst(T value) {
        LinkedListNode<T> node = new LinkedListNode<T>(value);
        insertBetween(node, null, first);
        return node;
    }

    public LinkedListNode<T> addLast(T value) {
        LinkedListNode<T> node = new LinkedListNode<T>(value);
        insertBetween(node, last, null);
        return node;
    }

    /**
     * Inserts value after node, which must belong to this list.
     */
    public LinkedListNode<T> addAfter(LinkedListNode<T> node, T value) {
        checkOwned(node);
        LinkedListNode<T> added = new LinkedListNode<T>(value);
        // node.next is null when node is last, and then the new node becomes last.
        insertBetween(added, node, node.next);
        return added;
    }

    /**
     * Inserts value before node, which must belong to this list.
     */
    public LinkedListNode<T> addBefore(LinkedListNode<T> node, T value) {
        checkOwned(node);
        LinkedListNode<T> added = new LinkedListNode<T>(value);
        // When node is first, node.previous is null and the new node becomes first.
        insertBetween(added, node.previous, node);
        return added;
    }

    public void clear() {
        LinkedListNode<T> node = first;
        while (node != null) {
            LinkedListNode<T> next = node.next;
            // Unlinking each node, not just dropping first and last, leaves stale nodes with no
            // list. addAfter or addBefore then rejects them, and their getNext and getPrevious
            // return null.
            node.list = null;
            node.next = null;
            node.previous = null;
            node = next;
        }
        first = null;
        last = null;
        count = 0;
        version++;
    }

    /**
     * Enumerates from first to last in the style of the original: hasNext moves, next returns
     * the element reached. Changing the list makes hasNext throw InvalidOperationException.
     */
    @Override
    public IGenericEnumerator<T> iterator() {
        return new Enumerator<T>(this);
    }

    private void insertBetween(LinkedListNode<T> node, LinkedListNode<T> previous, LinkedListNode<T> next) {
        node.list = this;
        node.previous = previous;
        node.next = next;
        // Example: addFirst on an empty list passes null on both sides, so the node becomes both
        // first and last.
        if (previous == null) {
            first = node;
        } else {
            previous.next = node;
        }
        if (next == null) {
            last = node;
        } else {
            next.previous = node;
        }
        count++;
        version++;
    }

    private void checkOwned(LinkedListNode<T> node) {
        if (node == null) {
            throw new ArgumentNullException("node");
        }
        // Also rejects a node left over from clear, whose list is null.
        if (node.list != this) {
            throw new InvalidOperationException("The LinkedList node does not belong to current LinkedList.");
        }
    }

    private static final class Enumerator<T> implements IGenericEnumerator<T> {
        private final LinkedList<T> list;

        private final int version;

        private LinkedListNode<T> node;

        /**
         * Needed because node is null both before the first hasNext and after the end. started
         * tells these two states apart, so enumeration starts again from first only after reset.
         */
        private boolean started;

        private T current;

        Enumerator(LinkedList<T> list) {
            this.list = list;
            this.version = list.version;
        }

        @Override
        public boolean hasNext() {
            checkVersion();
            // Once past the end, node stays null, so further calls keep returning false.
            node = started ? (node == null ? null : node.next) : list.first;
            started = true;
            current = node == null ? null : node.getValue();
            return node != null;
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
            checkVersion();
            node = null;
            started = false;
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
}
