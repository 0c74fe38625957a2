package com.aspose.slides.internal.jpeg2;

/**
 * Reduces one sampling cell of a component plane, writing the result at the cell's top-left
 * sample (x, y).
 */
public interface ComponentFilter
{
    void component(short[] data, int x, int y);
}
