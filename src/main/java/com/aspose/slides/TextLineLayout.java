/*
 * Describes one laid-out line of text: the layout cell it sits in, its runs, an end run and its
 * measured width and height. The start and end cursors are read from the cell on each call, and
 * getText walks between them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;

class TextLineLayout {
    private final LayoutCell container;
    private final List<TextRun> runs;
    
    private final float width;
    private final float height;

    TextLineLayout(LayoutCell container, List<TextRun> runs, TextRun endRun, float width, float height) {
        this.container = container;
        this.runs = runs;
        this.endRun = endRun;
        this.width = width;
        this.height = height;
    }

    final LayoutCell getContainer() {
        return container;
    }

    final Point2 getStartCursor() {
        return getContainer().getStartPoints();
    }

    final Point2 getEndCursor() {
        return getContainer().getEndPoints();
    }

	private final TextRun endRun;

	// collects the characters of the start run that lie before the end cursor
	final String getText() {
        MutableString builder = new MutableString();
        Point2 cursor = getStartCursor().copy();

        TextRun run = cursor.getRun();

        // Stops at the end cursor or at the first character of another run, whichever comes first;
        // a start cursor that is not before the end yields an empty string.
        while (Point2.isBefore(cursor, getEndCursor()) && run == cursor.getRun()) {
            builder.append(cursor.getChar());
            cursor.moveNext();
        }

        return builder.toString();
    }

	final float getWidth() {
		return width;
	}

	final float getHeight() {
		return height;
	}

	final List<TextRun> getRuns() {
		return runs;
	}
}
