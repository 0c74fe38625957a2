/*
 * Handles tokens while a table row is open. A th or td start tag opens a cell and switches to
 * IN_CELL. Tags that imply the row has ended pop back to the row, pop the tr, and switch to
 * IN_TABLE_BODY. Those are table section or caption start tags, a table end tag, and section end
 * tags. All of them except the tr end tag are then reprocessed there. Misplaced tags are reported
 * and dropped, returning false. Anything else follows IN_TABLE.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.util.StringSwitch;
import com.aspose.slides.ms.System.StringHelper;

public class InRowState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isStartTag()) {
			StartTag startTag = token.asStartTag();
			String name = startTag.getName();
			if (StringSwitch.objectSwitchString(name, "th", "td")) {
				// This clears anything open above the row, so the new cell becomes a child of the
				// tr.
				tb.popUntilRowContext();
				tb.createAttachedElement(startTag);
				tb.setInsertionMode(IN_CELL);
				tb.insertMarker();
			} else if (StringSwitch.objectSwitchString(name, "caption", "col", "colgroup", "tbody", "tfoot", "thead", "tr")) {
				// With no tr in scope there is no row to close, so the tag is reported and
				// ignored.
				if (!tb.isInScopeOnly("tr")) {

					tb.reportUnexpectedToken(this);
					return false;

				}

				tb.popUntilRowContext();
				// After popUntilRowContext the current node is the tr, so this pop closes the row.
				tb.popElement();
				tb.setInsertionMode(IN_TABLE_BODY);
				return tb.processToken(token);
			} else {
				return anythingElse(token, tb);
			}
		} else if (token.isEndTag()) {
			String name = token.asEndTag().getName();
			if (StringHelper.equals(name, "tr")) {
				if (!tb.isInScopeOnly("tr")) {

					tb.reportUnexpectedToken(this);
					return false;

				}

				tb.popUntilRowContext();
				tb.popElement();
				// A tr end tag is consumed here and not reprocessed.
				tb.setInsertionMode(IN_TABLE_BODY);
			} else if (StringHelper.equals(name, "table")) {
				if (!tb.isInScopeOnly("tr")) {

					tb.reportUnexpectedToken(this);
					return false;

				}

				tb.popUntilRowContext();
				tb.popElement();
				tb.setInsertionMode(IN_TABLE_BODY);
				return tb.processToken(token);
			} else if (StringSwitch.objectSwitchString(name, "tbody", "tfoot", "thead")) {
				// Both the named section and a tr must be in scope. For example, with a tr open
				// inside a tbody, a tbody end tag closes the row here. It is then reprocessed in
				// IN_TABLE_BODY, which closes the section.
				if (!tb.isInScopeOnly(name)) {

					tb.reportUnexpectedToken(this);
					return false;

				}

				if (!tb.isInScopeOnly("tr")) {

					tb.reportUnexpectedToken(this);
					return false;

				}

				tb.popUntilRowContext();
				tb.popElement();
				tb.setInsertionMode(IN_TABLE_BODY);
				return tb.processToken(token);
			} else if (StringSwitch.objectSwitchString(name, "body", "caption", "col", "colgroup", "html", "td", "th")) {
				// These end tags cannot close anything from inside a row, so they are ignored.
				tb.reportUnexpectedToken(this);
				return false;
			} else {
				return anythingElse(token, tb);
			}
		} else {
			return anythingElse(token, tb);
        }

        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        return IN_TABLE.process(token, tb);
    }
}
