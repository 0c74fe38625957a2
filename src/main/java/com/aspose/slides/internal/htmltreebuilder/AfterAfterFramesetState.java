/*
 * Handles tokens after the html end tag that follows a frameset. Comments are inserted, DOCTYPE,
 * white space and html start tags use the in-body rules, and noframes uses the in-head rules. End
 * of file stops the builder, and the inherited anythingElse takes the rest.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "after after frameset" insertion mode.
 */
public class AfterAfterFramesetState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isComment()) {
            tb.insertNode(token.asComment());
        } else if (token.isDoctype() || isWhitespace(token) || isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (token.isEndOfFile()) {
            tb.stopRunning();
        } else if (isStartTag(token, "noframes")) {
            // Borrows the in-head handling for noframes while this mode stays unchanged.
            return IN_HEAD.process(token, tb);
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }
}
