package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.util.StringSwitch;
import com.aspose.slides.ms.System.StringHelper;

public class HeadNoscriptState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isDoctype()) {
			tb.reportUnexpectedToken(this);
		} else if (token.isStartTag() && StringHelper.equals(token.asStartTag().getName(), "html")) {
			return IN_BODY.process(token, tb);
		} else if (token.isEndTag() && StringHelper.equals(token.asEndTag().getName(), "noscript")) {
			// The noscript end tag closes it and returns to IN_HEAD; this is the normal way out of
			// this mode.
			tb.popElement();
			tb.setInsertionMode(IN_HEAD);
		} else if (token.isCharacter() && token.asCharacter().isWhitespace()
				|| token.isComment()
				|| token.isStartTag() && StringSwitch.objectSwitchString(token.asTag().getName(), "basefont", "bgsound", "link", "meta", "noframes", "style")) {
			return IN_HEAD.process(token, tb);
		} else if (token.isEndTag() && StringHelper.equals(token.asTag().getName(), "br")) {
			// An end br is not dropped like other end tags: it closes noscript and is reprocessed.
			return anythingElse(token, tb);
		} else if (token.isStartTag() && StringSwitch.objectSwitchString(token.asTag().getName(), "head", "noscript") || token.isEndTag()) {
			tb.reportUnexpectedToken(this);
			return false;
		} else {
			return anythingElse(token, tb);
		}
		return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        // Pops the noscript and sets IN_HEAD before reprocessing, so the token does not loop back
        // here.
        tb.reportUnexpectedToken(this);
        tb.popElement();
        tb.setInsertionMode(IN_HEAD);
        return tb.processToken(token);
    }
}
