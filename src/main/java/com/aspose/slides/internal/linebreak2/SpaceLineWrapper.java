/*
 * Tab-aware variant of NewlineLineWrapper. The line's span is bounded by the separator and, when
 * wrapping applies, by the tab-aware wrap point, and it is emitted as tab-separated runs through
 * emitSegments.
 */
package com.aspose.slides.internal.linebreak2;

import com.aspose.slides.internal.textengine.TextLayout2;
import com.aspose.slides.internal.textengine.TextLine;

public class SpaceLineWrapper extends NewlineLineWrapper {
    public SpaceLineWrapper(TextLayout2 measurer, TextLine textLine) {
        super(measurer, textLine);
    }

    @Override
    public void text() {
        int i = textLine.text.indexOf(textLine.lineSeparator, textLine.startIndex);
        if (i == -1) {
            i = textLine.text.length();
        }

        // Only a tab beyond this line hands off to the parent; with no tab at all, indexOf gives
        // -1, so the path below runs and emitSegments produces one run.
        if (textLine.text.indexOf("\t", textLine.startIndex) > i) {
            super.text();
            return;
        }

        textLine.endIndex = Math.min(i + 1, textLine.text.length());
        if (isWrapAllowed() || isInfiniteWidth()) {
            emitSegments(textLine.endIndex);
        } else {
            int spaceIndex = findWrapIndex(textLine);
            int start = Math.min(spaceIndex, textLine.endIndex);
            emitSegments(start);
        }
    }

    @Override
    protected int findSegmentEnd(TextLine textLine) {
        return findTabSegmentEnd(textLine);
    }
}
