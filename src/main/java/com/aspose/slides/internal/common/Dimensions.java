package com.aspose.slides.internal.common;

/**
 * Width and height in pixels, used as a value: copy() gives an independent instance.
 */
public class Dimensions {
    public int width;
    public int height;

    public Dimensions() {
    }

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final Dimensions copy() {
        return new Dimensions(width, height);
    }

    /**
     * The size covered by both, when both start at the same corner: the smaller width and the
     * smaller height.
     */
    public static Dimensions intersect(Dimensions first, Dimensions second) {
        return new Dimensions(Math.min(first.width, second.width), Math.min(first.height, second.height));
    }
}
