/*
 * Handles tokens while a table or table part is open. Structure tags are placed after popping to
 * the table context. When a tag needs a parent, an implied colgroup or tbody is inserted and the
 * token reprocessed. Text goes through IN_TABLE_TEXT after the current mode is saved. Script,
 * style and template tags are delegated to the in-head rules. Anything else goes through the
 * in-body rules with foster parenting switched on for that one call.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Tag;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in table" insertion mode: table structure; misplaced content is foster-parented.
 */
public class InTableState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isCharacter()) {
            String current = nameOf(tb.getCurrentElement());
            // Text under any other current element skips the buffer and is foster-parented at once
            // by anythingElse.
            if ("table".equals(current) || "tbody".equals(current) || "template".equals(current) || "tfoot".equals(current)
                    || "thead".equals(current) || "tr".equals(current)) {
                // The queue is cleared so IN_TABLE_TEXT collects only this run of text, and the
                // saved mode is the one it later restores.
                tb.resetTokenQueue();
                tb.saveInsertionMode();
                tb.setInsertionMode(IN_TABLE_TEXT);
                return tb.processToken(token);
            }
            return anythingElse(token, tb);
        } else if (token.isComment()) {
            tb.insertElement(token.asComment());
        } else if (token.isDoctype()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isStartTag(token, "caption")) {
            tb.popUntilMatch();
            tb.insertMarker();
            tb.createAttachedElement(token.asStartTag());
            tb.setInsertionMode(IN_CAPTION);
        } else if (isStartTag(token, "colgroup")) {
            tb.popUntilMatch();
            tb.createAttachedElement(token.asStartTag());
            tb.setInsertionMode(IN_COLUMN_GROUP);
        } else if (isStartTag(token, "col")) {
            tb.popUntilMatch();
            // A col without a colgroup gets one from a synthetic start tag; the col is then
            // reprocessed in IN_COLUMN_GROUP.
            tb.createAttachedElement(new StartTag("colgroup"));
            tb.setInsertionMode(IN_COLUMN_GROUP);
            return tb.processToken(token);
        } else if (isStartTag(token, "tbody", "tfoot", "thead")) {
            tb.popUntilMatch();
            tb.createAttachedElement(token.asStartTag());
            tb.setInsertionMode(IN_TABLE_BODY);
        } else if (isStartTag(token, "td", "th", "tr")) {
            tb.popUntilMatch();
            // Likewise a row or cell without a section gets a synthetic tbody, so <table><tr>
            // yields table > tbody > tr once the tr is reprocessed.
            tb.createAttachedElement(new StartTag("tbody"));
            tb.setInsertionMode(IN_TABLE_BODY);
            return tb.processToken(token);
        } else if (isStartTag(token, "table")) {
            // A nested table start closes the open table first.
            tb.reportUnexpectedToken(this);
            if (!tb.isInScopeOnly("table")) {
                return false;
            }
            tb.hasElementInScope("table");
            // The mode is reset from the open elements and the new table tag is retried in that
            // mode.
            tb.resetInsertionModeAppropriately(tb.isInFragment());
            return tb.processToken(token);
        } else if (isEndTag(token, "table")) {
            if (!tb.isInScopeOnly("table")) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.hasElementInScope("table");
            tb.resetInsertionModeAppropriately(tb.isInFragment());
        } else if (isEndTag(token, "body", "caption", "col", "colgroup", "html", "tbody", "td", "tfoot", "th", "thead", "tr")) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (isStartTag(token, "style", "script", "template") || isEndTag(token, "template")) {
            return IN_HEAD.process(token, tb);
        } else if (isStartTag(token, "input") && isHiddenInput(token.asStartTag())) {
            tb.reportUnexpectedToken(this);
            tb.createAttachedElement(token.asStartTag());
            tb.popElement();
            tb.shortTokenizerFinish();
        } else if (isStartTag(token, "form")) {
            tb.reportUnexpectedToken(this);
            // The form is skipped inside a template or when a form element is already recorded.
            // Otherwise it is recorded and popped at once, so it takes no children here.
            if (tb.hasOpenElementNamed("template") || tb.getFormElement() != null) {
                return false;
            }
            Document form = tb.createAttachedElement(token.asStartTag());
            tb.setFormElement(form);
            tb.popElement();
        } else if (token.isEndOfFile()) {
            return IN_BODY.process(token, tb);
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    /**
     * Processes the token with the in-body rules while content is inserted before the table
     * (foster parenting).
     */
    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        tb.reportUnexpectedToken(this);
        tb.setFosterParenting(true);
        // The finally block turns foster parenting off even if the in-body rules throw, so it does
        // not carry over to later tokens.
        try {
            return IN_BODY.process(token, tb);
        } finally {
            tb.setFosterParenting(false);
        }
    }

    private static boolean isHiddenInput(StartTag tag) {
        // Only the first type attribute decides, and a tag without one is not hidden; for example
        // type=HIDDEN is hidden and type=text is not.
        for (Tag.Attribute attribute : tag.getAttributes()) {
            if ("type".equals(attribute.getName())) {
                return "hidden".equalsIgnoreCase(attribute.getValue());
            }
        }
        return false;
    }
}
