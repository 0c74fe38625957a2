/*
 * Makes sure the document has an html root before head handling starts. Doctypes and most end tags
 * are reported and dropped, comments are inserted, and whitespace is skipped. An html start tag
 * builds the root with its own attributes. Any other token, including the end tags head, body,
 * html and br, goes to anythingElse, which builds a root with no attributes and hands the token on
 * to BEFORE_HEAD.
 */
package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.htmlparser.CommentToken;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.util.StringSwitch;
import com.aspose.slides.ms.System.StringHelper;

public class BeforeHtmlState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isDoctype()) {
			tb.reportUnexpectedToken(this);
		} else if (token.isComment()) {
			tb.insertNode((CommentToken) token);
		} else if (token.isCharacter() && token.asCharacter().isWhitespace()) {
            // ignore whitespace
		} else if (token.isStartTag() && StringHelper.equals(token.asTag().getName(), "html")) {
            Document html = tb.createElementWithAttributes(token.asStartTag());
			tb.getDocument().appendChild(html);
			tb.pushElement(html);
			tb.setInsertionMode(BEFORE_HEAD);
		} else if (token.isEndTag() && StringSwitch.objectSwitchString(token.asTag().getName(), "head", "body", "html", "br")) {
			// These four end tags are not dropped; like other content, they imply the root first.
			return anythingElse(token, tb);
		} else if (token.isEndTag()) {
			tb.reportUnexpectedToken(this);
		} else
			return anythingElse(token, tb);
		return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        Document html = tb.createElementWithAttributes(new StartTag("html"));
		tb.getDocument().appendChild(html);
		tb.pushElement(html);
		tb.setInsertionMode(BEFORE_HEAD);
		// The mode is set before reprocessing, so the token is handled by BEFORE_HEAD instead of
		// coming back here and making a second root.
		return tb.processToken(token);
    }
}
