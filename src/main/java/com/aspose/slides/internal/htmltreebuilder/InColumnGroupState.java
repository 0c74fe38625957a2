/*
 * Handles tokens inside a colgroup. Whitespace and comments are inserted, col start tags become
 * void elements, template tags go to IN_HEAD and end of file goes to IN_BODY. An end colgroup tag,
 * or any other token, pops the colgroup and returns to IN_TABLE, and the other token is then
 * reprocessed. Both paths need colgroup to be the current element; otherwise they report and
 * return false.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in column group" insertion mode.
 */
public class InColumnGroupState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isWhitespace(token)) {
            // Only whitespace character tokens land here; other text falls through to
            // anythingElse.
            tb.insertCharacter(token.asCharacter());
        } else if (token.isComment()) {
            tb.insertElement(token.asComment());
        } else if (token.isDoctype()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (isStartTag(token, "col")) {
            tb.createAttachedElement(token.asStartTag());
            // col is void, so it is popped right after it is created and nothing can nest in it.
            tb.popElement();
            tb.shortTokenizerFinish();
        } else if (isEndTag(token, "colgroup")) {
            // The colgroup must be the current element, not merely in scope.
            if (!"colgroup".equals(nameOf(tb.getCurrentElement()))) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.popElement();
            tb.setInsertionMode(IN_TABLE);
        } else if (isEndTag(token, "col")) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isStartTag(token, "template") || isEndTag(token, "template")) {
            return IN_HEAD.process(token, tb);
        } else if (token.isEndOfFile()) {
            return IN_BODY.process(token, tb);
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        // For example, the text x pops the colgroup, switches to IN_TABLE and is reprocessed
        // there; when colgroup is not current, the token is dropped rather than reprocessed in
        // this same mode.
        if (!"colgroup".equals(nameOf(tb.getCurrentElement()))) {
            tb.reportUnexpectedToken(this);
            return false;
        }
        tb.popElement();
        tb.setInsertionMode(IN_TABLE);
        return tb.processToken(token);
    }
}
