/*
 * Makes sure a head element exists before anything else is built. A head start tag creates it,
 * records it with setHeadElement and switches to IN_HEAD. Other tokens, except whitespace,
 * comments, doctype, the html start tag and ignored end tags, make anythingElse create a head and
 * reprocess the token.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "before head" insertion mode: creates the head element, explicit or implied.
 */
public class BeforeHeadState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isWhitespace(token)) {
            // Whitespace is dropped here but still counts as handled, unlike AfterHeadState, which
            // inserts it.
            return true;
        } else if (token.isComment()) {
            tb.insertElement(token.asComment());
        } else if (token.isDoctype()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (isStartTag(token, "head")) {
            tb.setHeadElement(tb.createAttachedElement(token.asStartTag()));
            tb.setInsertionMode(IN_HEAD);
        } else if (isEndTag(token, "head", "body", "html", "br")) {
            return anythingElse(token, tb);
        } else if (token.isEndTag()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        // The implied head comes from a synthetic tag without attributes and is recorded exactly
        // like an explicit one.
        Document head = tb.createAttachedElement(new StartTag("head"));
        tb.setHeadElement(head);
        tb.setInsertionMode(IN_HEAD);
        return tb.processToken(token);
    }
}
