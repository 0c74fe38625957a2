/*
 * Builds rows inside a tbody, thead or tfoot. A tr start opens a row, and a bare cell gets an
 * implied tr. Tags that end the section pop back to the table-body context, close the section and
 * return to IN_TABLE, reprocessing the token when it starts something new. Other tokens use the
 * in-table rules.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in table body" insertion mode (tbody, thead, tfoot).
 */
public class InTableBodyState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isStartTag(token, "tr")) {
            tb.popUntilTableBodyContext();
            tb.createAttachedElement(token.asStartTag());
            tb.setInsertionMode(IN_ROW);
        } else if (isStartTag(token, "th", "td")) {
            // A cell without a row implies the tr.
            tb.reportUnexpectedToken(this);
            tb.popUntilTableBodyContext();
            // The synthetic tr start tag stands in for the missing row; reprocessing the cell in
            // IN_ROW then puts the cell inside it, so <tbody><td> yields tbody > tr > td.
            tb.createAttachedElement(new StartTag("tr"));
            tb.setInsertionMode(IN_ROW);
            return tb.processToken(token);
        } else if (isEndTag(token, "tbody", "tfoot", "thead")) {
            if (!tb.isInScopeOnly(token.asTag().getName())) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.popUntilTableBodyContext();
            tb.popElement();
            tb.setInsertionMode(IN_TABLE);
        } else if (isStartTag(token, "caption", "col", "colgroup", "tbody", "tfoot", "thead") || isEndTag(token, "table")) {
            // Any of the three section elements in scope is enough, because the section is closed
            // before the token is retried in IN_TABLE.
            if (!tb.isInScopeOfAny("tbody", "thead", "tfoot")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.popUntilTableBodyContext();
            tb.popElement();
            tb.setInsertionMode(IN_TABLE);
            return tb.processToken(token);
        } else if (isEndTag(token, "body", "caption", "col", "colgroup", "html", "td", "th", "tr")) {
            tb.reportUnexpectedToken(this);
            return false;
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        return IN_TABLE.process(token, tb);
    }
}
