package com.aspose.slides.internal.bidi;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.BorderNode.Directionality;
import com.aspose.slides.internal.fontimport.CharArrayText;

/**
 * Resolves the embedding level of every character of a text by the Unicode bidirectional
 * algorithm (java.text.Bidi), for the given paragraph direction. Explicit embeddings and
 * overrides come from the directional control characters in the text itself (BidiOverride wraps
 * its children's text in them).
 */
public final class LevelResolver {
    private LevelResolver() {
    }

    /**
     * Returns one level per character of text (0 for left-to-right at the base, odd for
     * right-to-left), or null for an empty text. The intervals are the runs that will take the
     * levels; the levels are computed over the whole text so that runs see each other.
     */
    public static int[] resolveLevels(final CharArrayText text, final Directionality directionality,
            final List<Interval> intervals) {
        final int length = text.length();
        if (length == 0 || intervals == null || intervals.size() == 0) {
            return null;
        }
        final int flags = directionality == Directionality.RIGHT_TO_LEFT
                ? java.text.Bidi.DIRECTION_RIGHT_TO_LEFT : java.text.Bidi.DIRECTION_LEFT_TO_RIGHT;
        final java.text.Bidi bidi = new java.text.Bidi(text.getChars(), 0, null, 0, length, flags);
        final int[] levels = new int[length];
        for (int i = 0; i < length; i++) {
            levels[i] = bidi.getLevelAt(i);
        }
        return levels;
    }
}
