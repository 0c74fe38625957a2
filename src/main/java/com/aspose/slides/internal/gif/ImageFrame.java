package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.common.Dimensions;
import com.aspose.slides.internal.common.Pair;

/**
 * One frame for GifFrameWriter: sizes.first holds its left and top offset (as width and height),
 * sizes.second its width and height; pixels are indexes into palette, row by row; delayMs is how
 * long it shows.
 */
public class ImageFrame {
    public Pair<Dimensions> sizes;
    public IGenericList<PaletteEntry> palette;
    public byte[] pixels;
    public int delayMs;

    public ImageFrame(Pair<Dimensions> sizes, IGenericList<PaletteEntry> palette, byte[] pixels, int delayMs) {
        this.sizes = sizes;
        this.palette = palette;
        this.pixels = pixels;
        this.delayMs = delayMs;
    }
}
