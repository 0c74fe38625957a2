/*
 * Handles tokens that come after the head element has closed. Whitespace and comments are
 * inserted, and a body or frameset start tag creates that element and switches the mode. Head-only
 * elements are processed by IN_HEAD while the saved head element is briefly pushed back onto the
 * stack. Most other tokens go through anythingElse, which creates a body and reprocesses the
 * token. Doctype, a second head start tag and stray end tags are reported and return false.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "after head" insertion mode: waits for the body or frameset, and implies a body otherwise.
 */
public class AfterHeadState extends HtmlTreeBuilderState {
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
            // The html start tag is handed to IN_BODY without a mode change, and IN_BODY's result
            // is returned as is.
            return IN_BODY.process(token, tb);
        } else if (isStartTag(token, "body")) {
            tb.createAttachedElement(token.asStartTag());
            // Clearing frameset-ok here makes a later frameset start tag return false in
            // InBodyState, which checks isFramesetOk.
            tb.setFramesetOk(false);
            tb.setInsertionMode(IN_BODY);
        } else if (isStartTag(token, "frameset")) {
            tb.createAttachedElement(token.asStartTag());
            tb.setInsertionMode(IN_FRAMESET);
        } else if (isStartTag(token, "base", "basefont", "bgsound", "link", "meta", "noframes", "script", "style", "template", "title")) {
            // The head is pushed back for the token and removed again afterwards.
            tb.reportUnexpectedToken(this);
            Document head = tb.getHeadElement();
            tb.pushElement(head);
            boolean result = IN_HEAD.process(token, tb);
            tb.getOpenElements().removeElement(head);
            return result;
        } else if (isEndTag(token, "template")) {
            // The template end tag goes to IN_HEAD without pushing the head back.
            return IN_HEAD.process(token, tb);
        } else if (isEndTag(token, "body", "html", "br")) {
            // This branch must stay before the generic end-tag check below, or body, html and br
            // end tags would be dropped instead of implying a body.
            return anythingElse(token, tb);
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
        // The implied body has no attributes and, unlike an explicit body tag, leaves frameset-ok
        // set, so a later frameset can still replace it.
        tb.createAttachedElement(new StartTag("body"));
        tb.setInsertionMode(IN_BODY);
        return tb.processToken(token);
    }
}
