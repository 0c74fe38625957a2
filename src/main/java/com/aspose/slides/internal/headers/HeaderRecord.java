/*
 * Holds six values fixed by the constructor, with no setters, and getters for width, height,
 * depth, stride and pitch.
 */
package com.aspose.slides.internal.headers;

public class HeaderRecord {
    private int width;
    private int height;
    private short depth;
    private short stride;
    private short pitch;
    private short flags;

    /**
     * Stores the arguments as given; no range checks are made, so zero or negative sizes are kept.
     */
    public HeaderRecord(int width, int height, short depth, short stride, short pitch, short flags)
    {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.stride = stride;
        this.pitch = pitch;
        this.flags = flags;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public short getDepth() {
        return depth;
    }

    public short getStride() {
        return stride;
    }

    public short getPitch() {
        return pitch;
    }
}
