package com.aspose.slides.internal.outline;

import java.awt.Shape;

/**
 * The outline of one stroked subpath: the head (start piece), the body and the tail (end piece).
 */
public class OutlinePart {
    public final Shape head;
    public final Shape body;
    public final Shape tail;

    public OutlinePart(Shape head, Shape body, Shape tail) {
        this.head = head;
        this.body = body;
        this.tail = tail;
    }
}
