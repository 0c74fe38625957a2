package com.aspose.slides.Collections.Generic;

/**
 * A node of a LinkedList. getNext and getPrevious return null at the ends of the list and for a
 * node that belongs to no list.
 */
public final class LinkedListNode<T> {
    LinkedList<T> list;

    LinkedListNode<T> next;

    LinkedListNode<T> previous;

    private T value;

    public LinkedListNode(T value) {
        this.value = value;
    }

    public LinkedListNode<T> getNext() {
        return next;
    }

    public LinkedListNode<T> getPrevious() {
        return previous;
    }

    public T getValue() {
        return value;
    }
}
