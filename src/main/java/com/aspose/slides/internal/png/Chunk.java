package com.aspose.slides.internal.png;

/**
 * A chunk of a PNG stream, known by its four-letter id.
 */
public abstract class Chunk {
    public final String id;
    private int position;

    protected Chunk(String id) {
        this.id = id;
    }

    /**
     * Index of the chunk in the order it was read.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Whether the PNG format lets a stream hold more than one chunk of this id.
     */
    public boolean allowsMultiple() {
        return id.equals("IDAT") || id.equals("fdAT") || id.equals("sPLT") || id.equals("tEXt")
                || id.equals("zTXt") || id.equals("iTXt");
    }

    @Override
    public String toString() {
        return "chunk id= " + id + " pos=" + position;
    }
}
