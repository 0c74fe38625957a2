/*
 * Ends each line just after the next line separator, or at the text end, and records one run from
 * the line start. Unless no-wrap or an unbounded width applies, the run is cut at the
 * findWrapIndex position when that comes earlier. endIndex keeps the full separator-bounded extent
 * even when the run is cut.
 */
package com.aspose.slides.internal.linebreak2;

import com.aspose.slides.internal.textengine.TextLayout2;
import com.aspose.slides.internal.textengine.TextLine;

public class NewlineLineWrapper extends LineWrapper {
    public NewlineLineWrapper(TextLayout2 measurer, TextLine textLine) {
        super(measurer, textLine);
    }

    @Override
    public void text() {
        int i = textLine.text.indexOf(textLine.lineSeparator, textLine.startIndex);
        textLine.endIndex = i == -1 ? textLine.text.length() : i + 1;
        if (isWrapAllowed() || isInfiniteWidth()) {
            textLine.addRun(textLine.startIndex, textLine.endIndex, 0f);
        } else {
            int spaceIndex = findWrapIndex(textLine);
            int start2 = Math.min(spaceIndex, textLine.endIndex);
            textLine.addRun(textLine.startIndex, start2, 0f);
        }
    }

    @Override
    protected int findSegmentEnd(TextLine textLine) {
        return fitCharsInWidth(textLine);
    }
}
