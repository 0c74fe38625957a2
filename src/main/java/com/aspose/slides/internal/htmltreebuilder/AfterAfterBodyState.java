/*
 * Handles tokens that come after the closing html tag that follows the body. Comments are
 * inserted, DOCTYPE tokens, white space and html start tags go through the in-body rules, and end
 * of file stops the builder. Anything else is reported, and body mode resumes.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "after after body" insertion mode.
 */
public class AfterAfterBodyState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isComment()) {
            tb.insertNode(token.asComment());
        } else if (token.isDoctype() || isWhitespace(token) || isStartTag(token, "html")) {
            // Returns the in-body result but keeps this mode, so the next token still arrives
            // here.
            return IN_BODY.process(token, tb);
        } else if (token.isEndOfFile()) {
            tb.stopRunning();
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        tb.reportUnexpectedToken(this);
        // The mode must change before processToken, or the same token would be dispatched back
        // here.
        tb.setInsertionMode(IN_BODY);
        return tb.processToken(token);
    }
}
