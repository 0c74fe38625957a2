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
     * The part of the area from the origin to {@code first} that lies at or beyond the corner
     * {@code second}: its width and height, none when the corner lies outside the area. A GIF
     * frame is written as the part of its extent (sizes.second) beyond its offset (sizes.first).
     */
    public static Dimensions intersect(Dimensions first, Dimensions second) {
        return new Dimensions(Math.max(0, first.width - second.width), Math.max(0, first.height - second.height));
    }
}
