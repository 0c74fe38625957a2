/*
 * Handles each token while a frameset is open. White space and comments are inserted, nested
 * frameset and frame start tags add elements, and html and noframes starts are delegated to the
 * in-body and in-head rules. A frameset end tag pops one level. Outside a fragment, once no
 * frameset is current, it moves to the after-frameset mode. Any other token falls to anythingElse.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in frameset" insertion mode.
 */
public class InFramesetState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isWhitespace(token)) {
            tb.insertCharacter(token.asCharacter());
        } else if (token.isComment()) {
            tb.insertElement(token.asComment());
        } else if (isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (isStartTag(token, "frameset")) {
            tb.createAttachedElement(token.asStartTag());
        } else if (isEndTag(token, "frameset")) {
            // With only html current there is no frameset left to close, so the end tag is
            // reported and dropped.
            if ("html".equals(nameOf(tb.getCurrentElement()))) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.popElement();
            if (!tb.isInFragment() && !"frameset".equals(nameOf(tb.getCurrentElement()))) {
                tb.setInsertionMode(AFTER_FRAMESET);
            }
        } else if (isStartTag(token, "frame")) {
            tb.createAttachedElement(token.asStartTag());
            tb.popElement();
            tb.shortTokenizerFinish();
        } else if (isStartTag(token, "noframes")) {
            return IN_HEAD.process(token, tb);
        } else if (token.isEndOfFile()) {
            if (!"html".equals(nameOf(tb.getCurrentElement()))) {
                tb.reportUnexpectedToken(this);
            }
            tb.stopRunning();
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }
}
