package com.aspose.slides.internal.styles;

/**
 * The four edges of a rect() value, in top, right, bottom, left order.
 */
public class Matrix {
    public final Token top;
    public final Token right;
    public final Token bottom;
    public final Token left;

    public Matrix(Token top, Token right, Token bottom, Token left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
}
