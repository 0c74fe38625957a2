package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in select" insertion mode: option and optgroup elements of a select.
 */
public class InSelectState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isCharacter()) {
            if (token.asCharacter().hasChar('\u0000')) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.insertCharacter(token.asCharacter());
        } else if (token.isComment()) {
            tb.insertElement(token.asComment());
        } else if (token.isDoctype()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isStartTag(token, "html")) {
            return IN_BODY.process(token, tb);
        } else if (isStartTag(token, "option")) {
            popIfCurrent(tb, "option");
            tb.createAttachedElement(token.asStartTag());
        } else if (isStartTag(token, "optgroup")) {
            popIfCurrent(tb, "option");
            popIfCurrent(tb, "optgroup");
            tb.createAttachedElement(token.asStartTag());
        } else if (isStartTag(token, "hr")) {
            popIfCurrent(tb, "option");
            popIfCurrent(tb, "optgroup");
            tb.createAttachedElement(token.asStartTag());
            tb.popElement();
            tb.shortTokenizerFinish();
        } else if (isEndTag(token, "optgroup")) {
            Document current = tb.getCurrentElement();
            Document previous = tb.getOpenElements().getPreviousElement(current);
            if ("option".equals(nameOf(current)) && previous != null && "optgroup".equals(nameOf(previous))) {
                tb.popElement();
            }
            if (!popIfCurrent(tb, "optgroup")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
        } else if (isEndTag(token, "option")) {
            if (!popIfCurrent(tb, "option")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
        } else if (isEndTag(token, "select")) {
            if (!tb.isInSelectScope()) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            closeSelect(tb);
        } else if (isStartTag(token, "select")) {
            // A nested select start acts as the end of the open select.
            tb.reportUnexpectedToken(this);
            if (!tb.isInSelectScope()) {
                return false;
            }
            closeSelect(tb);
        } else if (isStartTag(token, "input", "keygen", "textarea")) {
            tb.reportUnexpectedToken(this);
            if (!tb.isInSelectScope()) {
                return false;
            }
            closeSelect(tb);
            return tb.processToken(token);
        } else if (isStartTag(token, "script", "template") || isEndTag(token, "template")) {
            return IN_HEAD.process(token, tb);
        } else if (token.isEndOfFile()) {
            return IN_BODY.process(token, tb);
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    /**
     * Pops the open elements through the select and resets the insertion mode.
     */
    static void closeSelect(DOMBuilder tb) {
        tb.hasElementInScope("select");
        tb.resetInsertionModeAppropriately(tb.isInFragment());
    }

    private static boolean popIfCurrent(DOMBuilder tb, String name) {
        Document current = tb.getCurrentElement();
        if (current != null && name.equals(nameOf(current))) {
            tb.popElement();
            return true;
        }
        return false;
    }
}
