package com.aspose.slides.internal.stroking;

import java.awt.Shape;

/**
 * The outline of one stroked subpath: first the start piece, second the body, third the end
 * piece. An absent piece is an empty shape.
 */
public class StrokeOutline {
    public final Shape first;
    public final Shape second;
    public final Shape third;

    public StrokeOutline(Shape first, Shape second, Shape third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
