package com.aspose.slides.internal.area;

import com.aspose.slides.internal.inline.LayoutArea;

/**
 * An inline area filled with a repeated pattern, such as a dotted or ruled leader: the pattern
 * code says what is repeated and the pattern width how long one repetition is.
 */
public class BlockNode extends LayoutArea {
    private int patternCode;
    private int patternWidth;

    public int getPatternCode() {
        return patternCode;
    }

    public void setPatternCode(int value) {
        patternCode = value;
    }

    public int getPatternWidth() {
        return patternWidth;
    }

    public void setPatternWidth(int value) {
        patternWidth = value;
    }
}
