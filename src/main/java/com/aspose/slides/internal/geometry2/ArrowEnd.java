package com.aspose.slides.internal.geometry2;

/**
 * The decoration at one end of a line: its type, width and length codes. A new end has type 0
 * (none) and medium width and length (1).
 */
public final class ArrowEnd {
    private int type = 0;
    private int width = 1;
    private int length = 1;

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public ArrowEnd copy() {
        ArrowEnd o = new ArrowEnd();
        o.type = type;
        o.width = width;
        o.length = length;
        return o;
    }
}
