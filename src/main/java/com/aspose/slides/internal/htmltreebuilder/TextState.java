package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "text" insertion mode: the content of raw text and RCDATA elements (title, style,
 * script, textarea...), up to their end tag.
 */
public class TextState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isCharacter()) {
            tb.insertCharacter(token.asCharacter());
        } else if (token.isEndOfFile()) {
            // The unclosed element is popped and the end of file reprocessed in the original mode.
            tb.reportUnexpectedToken(this);
            tb.popElement();
            tb.restoreInsertionMode();
            return tb.processToken(token);
        } else if (token.isEndTag()) {
            tb.popElement();
            tb.restoreInsertionMode();
        }
        return true;
    }
}
