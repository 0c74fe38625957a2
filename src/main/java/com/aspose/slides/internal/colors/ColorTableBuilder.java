package com.aspose.slides.internal.colors;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Builds a table of colours that runs evenly from one colour to another, alpha included.
 */
public class ColorTableBuilder {
    private final int size;

    public ColorTableBuilder(int size) {
        if (size < 0) {
            throw new ArgumentOutOfRangeException("size");
        }
        this.size = size;
    }

    /**
     * Entry 0 is start and the last entry is end; the entries between are interpolated linearly
     * and rounded. A table of one entry holds start alone, a table of size 0 is empty.
     */
    public ArgbColor[] build(ArgbColor start, ArgbColor end) {
        ArgbColor[] table = new ArgbColor[size];
        int a0 = start.getA() & 255, r0 = start.getR() & 255, g0 = start.getG() & 255, b0 = start.getB() & 255;
        int a1 = end.getA() & 255, r1 = end.getR() & 255, g1 = end.getG() & 255, b1 = end.getB() & 255;
        for (int i = 0; i < size; i++) {
            float t = size == 1 ? 0f : (float) i / (size - 1);
            table[i] = ArgbColor.fromArgb(
                    Math.round(a0 + (a1 - a0) * t),
                    Math.round(r0 + (r1 - r0) * t),
                    Math.round(g0 + (g1 - g0) * t),
                    Math.round(b0 + (b1 - b0) * t));
        }
        return table;
    }
}
