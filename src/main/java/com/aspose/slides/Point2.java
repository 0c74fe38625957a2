package com.aspose.slides;

import com.aspose.slides.internal.script.ScriptMarkup;

/**
 * A cursor in the text of one paragraph line: the run it stands in and the character within that
 * run. Cursors are values: copy and copyTo give an independent cursor at the same place. A cursor
 * made with no line stands on nothing.
 */
final class Point2 {
    /**
     * The font that a character at a cursor is drawn with, picked from its run's format by the
     * character's script. font is null when the format sets no font for that script.
     */
    static final class FontReference {
        final IFontData font;

        FontReference(IFontData font) {
            this.font = font;
        }
    }

    private TextScriptRuns line;
    private int runIndex;
    private int charIndex;

    Point2() {
    }

    Point2(TextScriptRuns line, int runIndex, int charIndex) {
        this.line = line;
        this.runIndex = runIndex;
        this.charIndex = charIndex;
    }

    final void copyTo(Point2 dest) {
        dest.line = line;
        dest.runIndex = runIndex;
        dest.charIndex = charIndex;
    }

    final Point2 copy() {
        Point2 point = new Point2();
        copyTo(point);
        return point;
    }

    final TextRun getRun() {
        return line.getRuns().getRuns().get_Item(runIndex);
    }

    final Portion getPortion() {
        return getRun().getPortion();
    }

    final char getChar() {
        return getRun().getText().charAt(charIndex);
    }

    final char getCharacter() {
        return getChar();
    }

    /**
     * The script code (ScriptMarkup) of the character, taken from the line's per-character codes.
     */
    final byte getEncodingCode() {
        return line.scriptCodes[line.runStarts[runIndex] + charIndex];
    }

    /**
     * The run's font for the script of the character: East Asian, complex script or symbol font,
     * otherwise the Latin font.
     */
    final FontReference getFontReference() {
        IPortionFormat format = getPortion().getPortionFormat();
        switch (getEncodingCode()) {
            case ScriptMarkup.EAST_ASIAN:
                return new FontReference(format.getEastAsianFont());
            case ScriptMarkup.COMPLEX:
                return new FontReference(format.getComplexScriptFont());
            case ScriptMarkup.SYMBOL:
                return new FontReference(format.getSymbolFont());
            default:
                return new FontReference(format.getLatinFont());
        }
    }

    /**
     * Inferred: a neutral character (blank, punctuation) takes the font of the text around it, so
     * only a character of a script of its own uses its font reference.
     */
    final boolean isFontEnabled() {
        return getEncodingCode() != ScriptMarkup.NEUTRAL;
    }

    /**
     * Steps to the next character, into the next non-empty run at the end of a run. Past the last
     * character the cursor stands at the end of the last run.
     */
    final void moveNext() {
        int runCount = line.getRuns().getRuns().size();
        charIndex++;
        while (charIndex >= getRun().getText().length() && runIndex + 1 < runCount) {
            runIndex++;
            charIndex = 0;
        }
        if (charIndex > getRun().getText().length()) {
            charIndex = getRun().getText().length();
        }
    }

    /**
     * Orders cursors of the same line by run, then by character.
     */
    private static int compare(Point2 a, Point2 b) {
        if (a.runIndex != b.runIndex) {
            return a.runIndex < b.runIndex ? -1 : 1;
        }
        return Integer.compare(a.charIndex, b.charIndex);
    }

    static boolean areEqual(Point2 a, Point2 b) {
        return a.line == b.line && compare(a, b) == 0;
    }

    static boolean lessThan(Point2 a, Point2 b) {
        return compare(a, b) < 0;
    }

    static boolean isBefore(Point2 a, Point2 b) {
        return lessThan(a, b);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Point2 && areEqual(this, (Point2) obj);
    }

    @Override
    public int hashCode() {
        return runIndex * 31 + charIndex;
    }
}
