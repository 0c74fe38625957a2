package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.htmlparser.CharacterToken;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "in table text" insertion mode: collects the character tokens met in a table; white space
 * stays in the table, other text is foster-parented before it.
 */
public class InTableTextState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (token.isCharacter()) {
            if (token.asCharacter().hasChar('\u0000')) {
                tb.reportUnexpectedToken(this);
                return false;
            }
            tb.getTokenQueue().add(token.asCharacter());
            return true;
        }
        return anythingElse(token, tb);
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        if (tb.getTokenQueue().isWhitespace()) {
            for (CharacterToken pending : tb.getTokenQueue()) {
                tb.insertCharacter(pending);
            }
        } else {
            for (CharacterToken pending : tb.getTokenQueue()) {
                IN_TABLE.anythingElse(pending, tb);
            }
        }
        tb.resetTokenQueue();
        tb.restoreInsertionMode();
        return tb.processToken(token);
    }
}
