package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.drawing2.FloatRectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One line of page text: its runs, each summarized by a FontInfo, in reading order.
 */
public class TextLine {
    private final List<FontInfo> fontInfos;

    public TextLine(FontInfo[] fontInfos) {
        this.fontInfos = new ArrayList<FontInfo>(fontInfos.length);
        Collections.addAll(this.fontInfos, fontInfos);
    }

    public final Iterable<FontInfo> getFontInfos() {
        return Collections.unmodifiableList(fontInfos);
    }

    /**
     * The union of the runs' bounds, or an empty rectangle for a line without runs.
     */
    public final FloatRectangle getBounds() {
        FloatRectangle bounds = null;
        for (FontInfo info : fontInfos) {
            bounds = bounds == null ? info.getMatrix() : FloatRectangle.union(bounds, info.getMatrix());
        }
        return bounds == null ? FloatRectangle.empty.copy() : bounds;
    }
}
