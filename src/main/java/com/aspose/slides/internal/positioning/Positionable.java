package com.aspose.slides.internal.positioning;

import com.aspose.slides.internal.stretch.GlyphWriter;

/**
 * A layout value that can be given an explicit position: the line layout places the start and
 * end items of a centred line at the computed margin before it resolves them again.
 */
public interface Positionable {
    void place(Object key, GlyphWriter value);
}
