package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.DocumentTypeNode;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.DoctypeToken;
import com.aspose.slides.internal.htmlparser.Token;

/**
 * The "initial" insertion mode: white space and comments before the DOCTYPE, then the DOCTYPE
 * itself, which becomes a child of the document.
 */
public class InitialState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        if (isWhitespace(token)) {
            return true;
        } else if (token.isComment()) {
            tb.insertNode(token.asComment());
        } else if (token.isDoctype()) {
            DoctypeToken doctype = (DoctypeToken) token;
            XmlDocument2 document = (XmlDocument2) tb.getDocument();
            DocumentTypeNode node = document.createDocumentType(doctype.getName(),
                    doctype.getPublicIdentifier(), doctype.getSystemIdentifier(), null);
            document.appendChild(node);
            tb.setInsertionMode(BEFORE_HTML);
        } else {
            return anythingElse(token, tb);
        }
        return true;
    }

    @Override
    public boolean anythingElse(Token token, DOMBuilder tb) {
        // A document without a DOCTYPE; the token is reprocessed before the root exists.
        tb.setInsertionMode(BEFORE_HTML);
        return tb.processToken(token);
    }
}
