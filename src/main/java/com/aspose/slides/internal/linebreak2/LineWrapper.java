/*
 * Base class for the line breakers. Each one holds the text measurer and the TextLine it fills,
 * and works out a maximum width once in the constructor. Subclasses pick a raw break position
 * through findSegmentEnd, using either plain width fitting or tab-stop-aware fitting, and
 * findWrapIndex moves it to a word boundary. emitSegments then splits the chosen span at tabs into
 * runs placed at tab-stop offsets.
 */
package com.aspose.slides.internal.linebreak2;

import com.aspose.slides.internal.linelayout.LineBreaker;
import com.aspose.slides.internal.textengine.TextLayout2;
import com.aspose.slides.internal.textengine.TextLine;
import com.aspose.slides.ms.System.CharClass;

public abstract class LineWrapper implements LineBreaker {
    private TextLayout2 measurer;
    protected TextLine textLine;
    protected float maxWidth = -1f;

    protected LineWrapper(TextLayout2 measurer, TextLine textLine) {
        this.measurer = measurer;
        this.textLine = textLine;
        // measurer and textLine must be assigned before this call, since computeMaxWidth reads
        // both, directly and through isInfiniteWidth.
        this.maxWidth = computeMaxWidth(textLine);
    }

    protected int findWrapIndex(TextLine textLine) {
        int segmentEnd = findSegmentEnd(textLine);
        int index = segmentEnd;
        // A break at or past the text end needs no word adjustment.
        if (index >= textLine.text.length()) {
            return index;
        }
        if (!measurer.fitsWidth(true)) {
            return index;
        }
        // Move back to the start of the word that does not fit.
        if (!isBreakOnSpaces() && !CharClass.isWhiteSpace(textLine.text.charAt(index))) {
            // Steps back while the preceding char is non-whitespace, e.g. "hello world" from 0
            // with segment end 8 stops at 6, the start of "world"; with break-on-spaces set, this
            // step is skipped.
            while (index > textLine.startIndex && isWordCharAt(textLine.text, index - 1)) {
                index--;
            }
        }
        // A word running from the line start would leave the line empty, so the raw segment end is
        // used and the word is split there.
        if (index <= textLine.startIndex) {
            index = segmentEnd;
        }
        // A whitespace char at the break stays on this line, so the next line does not begin with
        // it.
        if (CharClass.isWhiteSpace(textLine.text.charAt(index))) {
            index++;
        }
        return index;
    }

    protected abstract int findSegmentEnd(TextLine textLine);

    protected int fitCharsInWidth(TextLine textLine) {
        return measurer.getIndexAtPosition(textLine.startIndex, maxWidth);
    }

    protected int findTabSegmentEnd(TextLine textLine) {
        int lineTabs;
        int segmentStart;
        int localTab;

        // The search is bounded by the next line separator, or by the text end when there is none.
        lineTabs = textLine.text.indexOf(textLine.lineSeparator, textLine.startIndex);
        if (lineTabs == -1) {
            lineTabs = textLine.text.length();
        }

        float limit = maxWidth;
        float textWidth = 0f;
        int tabStopIndex = 0;
        segmentStart = textLine.startIndex;
        localTab = textLine.text.indexOf("\t", segmentStart);
        // Each tab moves the pen to the larger of the width so far and the next cumulative tab
        // stop. A segment that would overflow is cut by fitPrefix, and a tab landing past the
        // limit ends the segment right after it. Example: leading 0, stops {50}, limit 120 and
        // "ab\tcd" with "ab" 20 wide give width 50 after the tab, then fit "cd" into the remaining
        // 70.
        while (localTab != -1 && localTab < lineTabs) {
            if (0 == localTab - segmentStart) {
                textWidth = Math.max(textWidth, cumulativeWidth(textLine, tabStopIndex++));
            } else {
                float segStartWidth = measurer.measureRange(segmentStart, localTab);
                if (textWidth + segStartWidth > limit) {
                    return fitPrefix(segmentStart, textWidth, limit);
                }
                textWidth = Math.max(textWidth + segStartWidth, cumulativeWidth(textLine, tabStopIndex++));
            }
            if (textWidth > limit) {
                return localTab + 1;
            }
            segmentStart = localTab + 1;
            localTab = textLine.text.indexOf("\t", segmentStart);
        }
        return fitPrefix(segmentStart, textWidth, limit);
    }

    private int fitPrefix(int index, float textWidth, float limit) {
        return measurer.getIndexAtPosition(index, limit - textWidth);
    }

    protected float cumulativeWidth(TextLine textLine, int index) {
        // Stop positions are leading plus the running sum of tabStops, with the last entry
        // repeated past the array end: stops {40, 30} and index 3 give leading + 130. The array
        // must not be empty.
        float width = textLine.leading;
        for (int i = 0; i <= index; i++) {
            if (i >= textLine.tabStops.length) {
                width += textLine.tabStops[textLine.tabStops.length - 1];
            } else {
                width += textLine.tabStops[i];
            }
        }
        return width;
    }

    protected void emitSegments(int endIndex) {
        int segmentStart = textLine.startIndex;
        float textWidth = 0f;
        int tabStopIndex = 0;
        // Each non-empty span between tabs becomes a run at the current x offset; consecutive tabs
        // only advance to the next stop.
        int localTab = textLine.text.indexOf("\t", textLine.startIndex);
        while (localTab != -1 && localTab < endIndex) {
            if (segmentStart < localTab) {
                textLine.addRun(segmentStart, localTab, textWidth);
                textWidth = Math.max(cumulativeWidth(textLine, tabStopIndex),
                        textWidth + measurer.measureRange(segmentStart, localTab));
            } else {
                textWidth = Math.max(cumulativeWidth(textLine, tabStopIndex), textWidth);
            }
            segmentStart = localTab + 1;
            localTab = textLine.text.indexOf("\t", segmentStart);
            tabStopIndex++;
        }
        if (segmentStart < endIndex) {
            textLine.addRun(segmentStart, endIndex, textWidth);
        }
    }

    private float computeMaxWidth(TextLine textLine) {
        if (isInfiniteWidth()) {
            return 2.1474836E09F; // stands for an unbounded width
        }
        // The limit is never narrower than the widest single character anywhere in the text.
        return Math.max(measurer.computeFitScale(textLine.lineAscent), maxCharWidth(textLine));
    }

    private float maxCharWidth(TextLine textLine) {
        float maxCharWidth = 0f;
        for (int i = 0; i < textLine.text.length(); i++) {
            // Every character of the whole text is measured on its own, not just those from
            // startIndex, so each wrapper construction costs one measurement per character.
            float charWidth = measurer.measureRange(i, i + 1);
            maxCharWidth = Math.max(maxCharWidth, charWidth);
        }
        return maxCharWidth;
    }

    protected boolean isInfiniteWidth() {
        // Zero, NaN, infinite, or the sentinel value returned by computeMaxWidth all mean no width
        // limit.
        return textLine.lineAscent == 0 || Float.isNaN(textLine.lineAscent) || Float.isInfinite(textLine.lineAscent)
                || textLine.lineAscent == 2.1474836E09F;
    }

    private boolean isWordCharAt(String s, int i) {
        return !CharClass.isWhiteSpace(s.charAt(i));
    }

    protected boolean isWrapAllowed() {
        // True when a paragraph style is present and reports no-wrap; NewlineLineWrapper and
        // SpaceLineWrapper then skip wrapping.
        return textLine.paragraphStyle != null && textLine.paragraphStyle.isNoWrap();
    }

    protected boolean isBreakOnSpaces() {
        // When true, findWrapIndex breaks at the raw segment end without backing up to the word
        // start.
        return textLine.paragraphStyle != null && textLine.paragraphStyle.isBreakOnSpaces();
    }
}
