/*
 * Handles tokens while a caption is open. closeCaption needs a caption in scope and then runs the
 * same closing steps the cell mode uses. It ends by switching back to IN_TABLE. Table-structure
 * start tags and a table end tag close the caption first and are then reprocessed. Most other
 * tokens go to IN_BODY.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in caption" insertion mode.
 */
public class InCaptionState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isEndTag(token, "caption")) {
            return closeCaption(tb);
        } else if (isStartTag(token, "caption", "col", "colgroup", "tbody", "td", "tfoot", "th", "thead", "tr") || isEndTag(token, "table")) {
            // When no caption can be closed, the token is dropped rather than reprocessed while
            // the mode is still IN_CAPTION.
            if (!closeCaption(tb)) {
                return false;
            }
            return tb.processToken(token);
        } else if (isEndTag(token, "body", "col", "colgroup", "html", "tbody", "td", "tfoot", "th", "thead", "tr")) {
            tb.reportUnexpectedToken(this);
            return false;
        }
        return anythingElse(token, tb);
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        return IN_BODY.process(token, tb);
    }

    private boolean closeCaption(DOMBuilder tb) {
        if (!tb.isInScopeOnly("caption")) {
            tb.reportUnexpectedToken(this);
            return false;
        }
        tb.clearStackToAny();
        // A caption that is not the current element is only reported, and closing goes on anyway.
        if (!"caption".equals(nameOf(tb.getCurrentElement()))) {
            tb.reportUnexpectedToken(this);
        }
        tb.hasElementInScope("caption");
        // Active formatting is cleared only after the caption's elements are handled and before
        // the mode returns to IN_TABLE.
        tb.clearActiveFormatting();
        tb.setInsertionMode(IN_TABLE);
        return true;
    }
}
