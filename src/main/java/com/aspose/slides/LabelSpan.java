/*
 * Immutable label carrying an inclusive index range and an inclusive position range. Both derived
 * sizes are end minus start plus one.
 */
package com.aspose.slides;

class LabelSpan {
    private final String label;

    public final String getLabel() {
        return label;
    }

    private final int startIndex;

    public final int getStartIndex() {
        return startIndex;
    }

    private final int endIndex;

    public final int getEndIndex() {
        return endIndex;
    }

    /**
     * Inclusive count, so start 2 and end 4 give 3; equal ends give 1.
     */
    public final int getLength() {
        return (endIndex - startIndex) + 1;
    }

    private final int startPos;

    public final int getStartPos() {
        return startPos;
    }

    private final int endPos;

    public final int getEndPos() {
        return endPos;
    }

    public final int getSpan() {
        return (endPos - startPos) + 1;
    }

    public LabelSpan(String label, int start, int endInd, int sp, int endp) {
        this.label = label;
        this.startIndex = start;
        this.endIndex = endInd;
        this.startPos = sp;
        this.endPos = endp;
    }
}
