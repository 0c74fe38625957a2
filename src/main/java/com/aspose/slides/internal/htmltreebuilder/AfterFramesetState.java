/*
 * Handles tokens after the frameset end tag. White space is inserted as text. The html start tag
 * uses the in-body rules and noframes the in-head rules. The html end tag moves to
 * after-after-frameset, end of file stops the builder, and other tokens fall to the inherited
 * anythingElse.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "after frameset" insertion mode.
 */
public class AfterFramesetState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isWhitespace(token)) {
            tb.insertCharacter(token.asCharacter());
        } else if (token.isComment()) {
            tb.insertElement(token.asComment());
        } else if (isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (isEndTag(token, "html")) {
            // Only the html end tag leads on to the final frameset mode.
            tb.setInsertionMode(AFTER_AFTER_FRAMESET);
        } else if (isStartTag(token, "noframes")) {
            return IN_HEAD.process(token, tb);
        } else if (token.isEndOfFile()) {
            tb.stopRunning();
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }
}
