/*
 * Handles tokens after the body end tag. White space and html start tags use the in-body rules.
 * Comments go under the bottom open element. DOCTYPE tokens are reported and dropped. An html end
 * tag moves on to after-after-body, except in a fragment, and end of file stops the builder. Any
 * other token is reported and reprocessed in body mode.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "after body" insertion mode.
 */
public class AfterBodyState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isWhitespace(token) || isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (token.isComment()) {
            // The comment becomes the last child of the html element.
            tb.insertCommentInto(token.asComment(), tb.getOpenElements().getBottom());
        } else if (token.isDoctype()) {
            tb.reportUnexpectedToken(this);
            // Returning false tells the caller the DOCTYPE was ignored and the tree is unchanged.
            return false;
        } else if (isEndTag(token, "html")) {
            // In fragment parsing the html end tag is reported and ignored, and the mode stays
            // after body.
            if (tb.isInFragment()) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.setInsertionMode(AFTER_AFTER_BODY);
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
        // The mode is set first so processToken sends this token to the body rules instead of back
        // here.
        tb.setInsertionMode(IN_BODY);
        return tb.processToken(token);
    }
}
