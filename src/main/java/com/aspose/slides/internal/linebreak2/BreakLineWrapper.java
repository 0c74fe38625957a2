/*
 * Decides where one line ends: just after the next line separator, or, when the width is bounded,
 * at the findWrapIndex position if that comes first. The line is recorded as a single run at
 * offset 0.
 */
package com.aspose.slides.internal.linebreak2;

import com.aspose.slides.internal.textengine.TextLayout2;
import com.aspose.slides.internal.textengine.TextLine;

public class BreakLineWrapper extends LineWrapper {
    public BreakLineWrapper(TextLayout2 measurer, TextLine textLine) {
        super(measurer, textLine);
    }

    @Override
    public void text() {
        int i = textLine.text.indexOf(textLine.lineSeparator, textLine.startIndex);
        if (isInfiniteWidth()) {
            textLine.endIndex = i == -1 ? textLine.text.length() : i + 1;
            textLine.addRun(textLine.startIndex, textLine.endIndex, 0f);
        } else {
            int spaceIndex = findWrapIndex(textLine);
            if (i == -1) {
                textLine.endIndex = spaceIndex;
            } else {
                // A wrap point equal to the separator's index still ends the line after the
                // separator.
                textLine.endIndex = spaceIndex < i ? spaceIndex : i + 1;
            }
            textLine.addRun(textLine.startIndex, textLine.endIndex, 0f);
        }
    }

    @Override
    protected int findSegmentEnd(TextLine textLine) {
        return fitCharsInWidth(textLine);
    }
}
