/*
 * Intercepts table tags while a select is open inside a table and passes every other token to the
 * in-select rules.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in select in table" insertion mode: a select inside a table, closed by table tags.
 */
public class InSelectInTableState extends HtmlTreeBuilderState {
    private static final String[] TABLE_TAGS = {"caption", "table", "tbody", "tfoot", "thead", "tr", "td", "th"};

    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isStartTag(token, TABLE_TAGS)) {
            tb.reportUnexpectedToken(this);
            InSelectState.closeSelect(tb);
            // Closing the select resets the builder's mode, so reprocessing sends the table tag to
            // the table rules.
            return tb.processToken(token);
        } else if (isEndTag(token, TABLE_TAGS)) {
            tb.reportUnexpectedToken(this);
            // An end tag for a table element that is not in scope is dropped, leaving the select
            // open.
            if (!tb.isInScopeOnly(token.asTag().getName())) {
                return false;
            }
            InSelectState.closeSelect(tb);
            return tb.processToken(token);
        }
        return anythingElse(token, tb);
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        return IN_SELECT.process(token, tb);
    }
}
