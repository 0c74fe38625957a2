/*
 * Tab-aware variant of BreakLineWrapper. When the next tab lies beyond the line, the parent's
 * logic runs. Otherwise the line ends at the earliest of the tab-aware wrap point, the position
 * after the separator and the text end, and emitSegments splits it into runs at tab stops.
 */
package com.aspose.slides.internal.linebreak2;

import com.aspose.slides.internal.textengine.TextLayout2;
import com.aspose.slides.internal.textengine.TextLine;

public class TabLineWrapper extends BreakLineWrapper {
    public TabLineWrapper(TextLayout2 measurer, TextLine textLine) {
        super(measurer, textLine);
    }

    @Override
    public void text() {
        int i = textLine.text.indexOf(textLine.lineSeparator, textLine.startIndex);
        if (i == -1) {
            i = textLine.text.length();
        }

        // A missing tab gives -1 and stays on the tab path, where emitSegments yields one run.
        if (textLine.text.indexOf("\t", textLine.startIndex) > i) {
            super.text();
            return;
        }

        if (isInfiniteWidth()) {
            textLine.endIndex = Math.min(i + 1, textLine.text.length());
            emitSegments(textLine.endIndex);
        } else {
            int spaceIndex = findWrapIndex(textLine);
            textLine.endIndex = Math.min(spaceIndex, i + 1);
            textLine.endIndex = Math.min(textLine.endIndex, textLine.text.length());
            emitSegments(textLine.endIndex);
        }
    }

    @Override
    protected int findSegmentEnd(TextLine textLine) {
        return findTabSegmentEnd(textLine);
    }
}
