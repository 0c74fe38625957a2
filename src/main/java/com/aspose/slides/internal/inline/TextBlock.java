/*
 * An inline area built from TextRun and CharRun children. addText, addSpacedText and addTextRun
 * append a TextRun, and addCharRun appends a CharRun. Each add lowers the block's start index to
 * the smallest non-negative index seen so far. collectText joins the children's text in order, and
 * toString shows it escaped.
 */
package com.aspose.slides.internal.inline;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TextBlock extends PositionedArea {
    public TextBlock() {
        super();
    }

    public TextBlock(int initialSize, int finalSize, int available) {
        super(initialSize, finalSize, available);
    }

    public final void clearChildren() {
        children.clear();
    }

    public final void addText(String text, int spacing) {
        addTextRun(text, 0, null, null, null, spacing);
    }

    /**
     * Every advance is set to baseline, and the run's inline extent is set to 0. A negative
     * baseline gives null advances, so the run gets order -1 and the start index stays as it was.
     */
    public final void addSpacedText(String text, int spacing, int baseline) {
        addTextRun(text, 0, null, filledArray(baseline, text.length()), null, spacing);
    }

    public final void addTextRun(String text, int baseline, int[] widths, int[] advances, int[][] kerningPairs,
                                 int spacing) {
        // The run's order is the smallest non-negative advance, or -1 when advances is null or
        // holds no such value.
        int order = minNonNegative(advances);
        TextRun run = new TextRun(spacing, order, text, widths, advances, kerningPairs);
        // The baseline argument is stored as the run's inline extent.
        run.setInlineExtent(baseline);
        addChildArea(run);
        run.setParentArea(this);
        // Uses the same order the run was created with.
        updateIndex(order);
    }

    public final void addCharRun(char ch, int baseline, boolean dObj_vertical, int spacing, int width) {
        CharRun run = new CharRun(spacing, width, ch, dObj_vertical);
        run.setInlineExtent(baseline);
        addChildArea(run);
        run.setParentArea(this);
        // Here width is the value offered as the block's start index.
        updateIndex(width);
    }

    public String collectText() {
        MutableString sb = new MutableString();

        // Assumes every child is a TextRun or a CharRun; any other type fails the CharRun cast.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutArea layoutArea = (LayoutArea) iterator.next();
                if (TypeCasts.isInstance2(layoutArea, TextRun.class)) {
                    sb.appendString(((TextRun) layoutArea).getText());
                } else {
                    sb.appendString(((CharRun) layoutArea).getCharacter());
                }
            }
        } finally {
            // The iterator is disposed in finally only when it implements IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        MutableString sb = new MutableString(super.toString());
        sb.appendString(" {text=\"");
        sb.appendString(com.aspose.slides.internal.linebreak.TextEscaper.escape(collectText()));
        sb.appendString("\"");
        sb.appendString("}");
        return sb.toString();
    }

    // Keeps the smallest non-negative start index seen so far.
    private void updateIndex(int index) {
        if (index >= 0) {
            int actual = getStartIndex();
            if (actual >= 0) {
                if (index < actual) {
                    setStartIndex(index);
                }
            } else {
                setStartIndex(index);
            }
        }
    }

    /**
     * For example, [5, -1, 3] gives 3, while null, empty or all-negative input gives -1.
     */
    private static int minNonNegative(int[] values) {
        if (values != null) {
            int min = Integer.MAX_VALUE;

            for (int value : values) {
                if (value >= 0) {
                    if (value < min) {
                        min = value;
                    }
                }
            }

            if (min == Integer.MAX_VALUE) {
                return -1;
            } else {
                return min;
            }
        } else {
            return -1;
        }
    }

    /**
     * Returns an array holding size copies of value, or null when value is negative.
     */
    private int[] filledArray(int value, int size) {
        if (value >= 0) {
            int[] tmp = new int[size];

            for (int i = 0; i < tmp.length; ++i) {
                tmp[i] = value;
            }

            return tmp;
        } else {
            return null;
        }
    }
}
