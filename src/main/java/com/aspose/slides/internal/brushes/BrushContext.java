package com.aspose.slides.internal.brushes;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * What a metafile brush object needs from the playback state when it becomes a brush: the
 * logical palette that palette-indexed pattern bitmaps (DIB_PAL_COLORS) refer to.
 */
public final class BrushContext {
    private final ArgbColor[] palette;

    /**
     * @param palette The current logical palette, or null when none is selected.
     */
    public BrushContext(ArgbColor[] palette) {
        this.palette = palette == null ? new ArgbColor[0] : palette.clone();
    }

    /**
     * The colour at a palette index; indexes outside the palette give black.
     */
    public ArgbColor getPaletteColor(int index) {
        if (index < 0 || index >= palette.length || palette[index] == null) {
            return ArgbColor.fromArgb(255, 0, 0, 0);
        }
        return palette[index];
    }
}
