/*
 * Routes each token met inside the head. Metadata start tags are inserted, raw-text elements
 * switch the tokenizer, template tags push and pop the template mode stack, and the head end tag
 * closes the head. Tokens that do not belong in the head go to anythingElse. It pops the head,
 * moves to after-head and hands the token back to the builder, so one token may pass through two
 * modes.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.htmltokenizer.TokenizerState;

/**
 * The "in head" insertion mode: metadata elements; anything else closes the head.
 */
public class InHeadState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isWhitespace(token)) {
            tb.insertCharacter(token.asCharacter());
        } else if (token.isComment()) {
            tb.insertElement(token.asComment());
        } else if (token.isDoctype()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (isStartTag(token, "base", "basefont", "bgsound", "link", "meta")) {
            // Void elements: inserted and popped at once.
            tb.createAttachedElement(token.asStartTag());
            tb.popElement();
            tb.shortTokenizerFinish();
        } else if (isStartTag(token, "title")) {
            tb.setTokenizerState(TokenizerState.RAWTEXT);
        } else if (isStartTag(token, "noframes", "style") || isStartTag(token, "noscript") && tb.isScripting()) {
            tb.setTokenizerState(TokenizerState.RAWTEXT);
        } else if (isStartTag(token, "noscript")) {
            tb.createAttachedElement(token.asStartTag());
            tb.setInsertionMode(IN_HEAD_NOSCRIPT);
        } else if (isStartTag(token, "script")) {
            tb.setTokenizerState(TokenizerState.SCRIPT_DATA);
        } else if (isEndTag(token, "head")) {
            tb.popElement();
            tb.setInsertionMode(AFTER_HEAD);
        } else if (isEndTag(token, "body", "html", "br")) {
            return anythingElse(token, tb);
        } else if (isStartTag(token, "template")) {
            tb.createAttachedElement(token.asStartTag());
            tb.insertMarker();
            tb.setFramesetOk(false);
            tb.setInsertionMode(IN_TEMPLATE);
            tb.getTemplateModes().push(IN_TEMPLATE);
        } else if (isEndTag(token, "template")) {
            if (!tb.hasOpenElementNamed("template")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.clearStackToAny();
            // A template that is not current after clearing is reported but still closed.
            if (!"template".equals(nameOf(tb.getCurrentElement()))) {
                tb.reportUnexpectedToken(this);
            }
            tb.hasElementInScope("template");
            tb.clearActiveFormatting();
            tb.getTemplateModes().pop();
            tb.resetInsertionModeAppropriately(tb.isInFragment());
        } else if (isStartTag(token, "head") || token.isEndTag()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        // The head is implied closed and the token goes to the after-head rules.
        tb.popElement();
        tb.setInsertionMode(AFTER_HEAD);
        return tb.processToken(token);
    }
}
