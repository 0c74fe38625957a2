/*
 * Handles tokens inside a td or th. A matching cell end tag closes the cell and returns to IN_ROW.
 * Table-structure start tags and table, section or row end tags first close the open cell through
 * closeTableCell and are then reprocessed. Body, caption, col, colgroup and html end tags are
 * reported and ignored, and the rest goes to IN_BODY.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in cell" insertion mode (td, th).
 */
public class InCellState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isEndTag(token, "td", "th")) {
            String name = token.asTag().getName();
            // The exact name from the tag must be in scope, so an end td while only a th is open
            // is ignored.
            if (!tb.isInScopeOnly(name)) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.clearStackToAny();
            // A mismatch, such as a formatting element left open inside the cell, is only
            // reported, and closing still goes on.
            if (!name.equals(nameOf(tb.getCurrentElement()))) {
                tb.reportUnexpectedToken(this);
            }
            tb.hasElementInScope(name);
            tb.clearActiveFormatting();
            tb.setInsertionMode(IN_ROW);
        } else if (isStartTag(token, "caption", "col", "colgroup", "tbody", "td", "tfoot", "th", "thead", "tr")) {
            // For start tags either cell kind in scope is enough; for the end tags below, the
            // element named by the tag itself must be in scope.
            if (!tb.isInScopeOfAny("td", "th")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.closeTableCell();
            return tb.processToken(token);
        } else if (isEndTag(token, "body", "caption", "col", "colgroup", "html")) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isEndTag(token, "table", "tbody", "tfoot", "thead", "tr")) {
            // For example, an end tbody with no tbody open is ignored and the cell stays open.
            if (!tb.isInScopeOnly(token.asTag().getName())) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.closeTableCell();
            return tb.processToken(token);
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        return IN_BODY.process(token, tb);
    }
}
