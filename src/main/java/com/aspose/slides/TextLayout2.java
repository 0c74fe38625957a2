/*
 * Holds one text layout element: four margins in raw units with derived point values, a font name
 * and path, child elements, and the lines split from matched text along with the longest line's
 * length. A margin starts at Long.MIN_VALUE, which isUnset reads as "not set". Setting the left or
 * top margin also recomputes its point value. layoutText only appends lines and only raises
 * maxLineWidth, so repeated calls accumulate.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.ms.System.StringHelper;

class TextLayout2 extends LayoutElement {
    /**
     * Left margins are divided by this value, and top margins by topDivisor, which is exactly
     * twice as large.
     */
    private static int leftDivisor = 101600;
    private static int topDivisor = 203200;
    /**
     * Long.MIN_VALUE is the "unset" marker for all four margins, so storing that value makes a
     * margin look unset again.
     */
    private long leftMargin = Long.MIN_VALUE;
    private long topMargin = Long.MIN_VALUE;
    private long rightMargin = Long.MIN_VALUE;
    private long bottomMargin = Long.MIN_VALUE;
    private String fontName;
    private String fontPath;
    private final List<LayoutElement> children = new List<LayoutElement>();
    private final List<String> lines = new List<String>();
    private long leftPoints;
    private long topPoints;
    private long maxLineWidth;

    public TextLayout2(int index) {
        super(index);
    }

    /**
     * Copies through the setters so the left and top point values are recomputed. Unset source
     * margins stay unset but give large negative point values.
     */
    public final void copyMargins(TextLayout2 other) {
        this.setLeftMargin(other.getLeftMargin());
        this.setTopMargin(other.getTopMargin());
        this.setRightMargin(other.getRightMargin());
        this.setBottomMargin(other.getBottomMargin());
    }

    public final boolean hasNames() {
        return !StringHelper.isNullOrEmpty(this.fontName) || !StringHelper.isNullOrEmpty(this.fontPath);
    }

    /**
     * True only while all four margins still hold the marker value.
     */
    public final boolean isUnset() {
        return this.leftMargin == Long.MIN_VALUE && this.topMargin == Long.MIN_VALUE
                && this.rightMargin == Long.MIN_VALUE
                && this.bottomMargin == Long.MIN_VALUE;
    }

    public final long getLeftMargin() {
        return leftMargin;
    }

    public final void setLeftMargin(long leftMargin) {
        this.leftMargin = leftMargin;
        // Integer division truncates: 304800 gives 3 and 150000 gives 1.
        this.setLeftPoints(this.leftMargin / leftDivisor);
    }

    public final long getTopMargin() {
        return topMargin;
    }

    public final void setTopMargin(long topMargin) {
        this.topMargin = topMargin;
        // For example, 406400 / 203200 gives 2 points, and anything below 203200 gives 0.
        this.setTopPoints(this.topMargin / topDivisor);
    }

    public final long getRightMargin() {
        return rightMargin;
    }

    public final void setRightMargin(long rightMargin) {
        this.rightMargin = rightMargin;
    }

    public final long getBottomMargin() {
        return bottomMargin;
    }

    public final void setBottomMargin(long bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public final long getLeftPoints() {
        return leftPoints;
    }

    public final void setLeftPoints(long leftPoints) {
        this.leftPoints = leftPoints;
    }

    public final long getTopPoints() {
        return topPoints;
    }

    public final void setTopPoints(long topPoints) {
        this.topPoints = topPoints;
    }

    public final long getMaxLineWidth() {
        return maxLineWidth;
    }

    public final void setMaxLineWidth(long maxLineWidth) {
        this.maxLineWidth = maxLineWidth;
    }

    public final String getFontName() {
        return fontName;
    }

    public final void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public final String getFontPath() {
        return fontPath;
    }

    public final void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public final List<LayoutElement> getChildren() {
        return children;
    }

    public final List<String> getLines() {
        return lines;
    }

    // Splits the matched text into lines (group 3 ends a line) and tracks the longest line.
    public final void layoutText(Match match) {
        String text = match.getValue();
        MutableString line = new MutableString();

        Match m = RegexPatterns.textPattern.match(text);
        while (m.isSuccess()) {
            // Group 2's text is appended only when group 1 matched, so other matched pieces add
            // nothing to the line.
            if (m.getGroups().get(1).isSuccess()) line.appendString(m.getGroups().get(2).getValue());
            if (m.getGroups().get(3).isSuccess()) {
                lines.addItem(line.toString());
                // Width is counted in characters of the line, not in rendered units.
                if (getMaxLineWidth() < line.getLength()) setMaxLineWidth(line.getLength());
                line = new MutableString();
            }
            m = m.nextMatch();
        }

        // The last line is always added, even if empty. Text ending in a line break therefore
        // yields a trailing empty string, and text with no line end becomes a single line.
        lines.addItem(line.toString());

        if (getMaxLineWidth() < line.getLength()) setMaxLineWidth(line.getLength());
    }
}
