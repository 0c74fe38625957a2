/*
 * Chooses the mode for template contents from the first significant token. Head-level tags go to
 * the in-head rules, table-part tags switch to the matching table mode, and any other start tag
 * switches to IN_BODY. Each switch replaces the top of the template mode stack and reprocesses the
 * token in the new mode.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in template" insertion mode: picks the mode for the template contents from the first
 * start tag.
 */
public class InTemplateState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isCharacter() || token.isComment() || token.isDoctype()) {
            return IN_BODY.process(token, tb);
        } else if (isStartTag(token, "base", "basefont", "bgsound", "link", "meta", "noframes", "script", "style", "template", "title")
                || isEndTag(token, "template")) {
            return IN_HEAD.process(token, tb);
        } else if (isStartTag(token, "caption", "colgroup", "tbody", "tfoot", "thead")) {
            return switchTo(IN_TABLE, token, tb);
        } else if (isStartTag(token, "col")) {
            return switchTo(IN_COLUMN_GROUP, token, tb);
        } else if (isStartTag(token, "tr")) {
            return switchTo(IN_TABLE_BODY, token, tb);
        } else if (isStartTag(token, "td", "th")) {
            return switchTo(IN_ROW, token, tb);
        } else if (token.isStartTag()) {
            return switchTo(IN_BODY, token, tb);
        } else if (token.isEndTag()) {
            tb.reportUnexpectedToken(this);
            return false;
        } else if (token.isEndOfFile()) {
            // With no template open, end of file stops parsing. Otherwise the template is closed,
            // its mode popped and the end of file reprocessed in the reset mode.
            if (!tb.hasOpenElementNamed("template")) {
                tb.stopRunning();
                return true;
            }
            tb.reportUnexpectedToken(this);
            tb.hasElementInScope("template");
            tb.clearActiveFormatting();
            tb.getTemplateModes().pop();
            tb.resetInsertionModeAppropriately(tb.isInFragment());
            return tb.processToken(token);
        }
        return true;
    }

    private static boolean switchTo(HtmlTreeBuilderState mode, Token token, DOMBuilder tb) {
        // Pop then push keeps the stack depth unchanged, so the matching template end tag still
        // pops exactly one entry.
        tb.getTemplateModes().pop();
        tb.getTemplateModes().push(mode);
        tb.setInsertionMode(mode);
        return tb.processToken(token);
    }
}
