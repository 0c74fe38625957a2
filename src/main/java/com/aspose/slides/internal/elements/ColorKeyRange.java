package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * The colour key of an image element: colours from start to end (per channel) are drawn
 * transparent. Inferred from the renderer, which hands both ends to ImageData.setBounds.
 */
public class ColorKeyRange {
    private final ArgbColor start;
    private final ArgbColor end;

    public ColorKeyRange(ArgbColor start, ArgbColor end) {
        this.start = start;
        this.end = end;
    }

    public final ArgbColor getStart() {
        return start;
    }

    public final ArgbColor getEnd() {
        return end;
    }
}
