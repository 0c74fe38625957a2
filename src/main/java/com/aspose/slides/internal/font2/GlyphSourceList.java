package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The components of a composite glyph, in the order the glyf table lists them.
 */
public class GlyphSourceList extends List<GlyphSegment> {
}
