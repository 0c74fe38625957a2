package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.FontName;
import com.aspose.slides.internal.dom.HtmlConstants;
import com.aspose.slides.internal.htmlparser.CharacterToken;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.EndTag;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.htmlspec.TagSets;
import com.aspose.slides.internal.util.StringSwitch;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ForeignContentState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        switch (token.getKind()) {
            
			case 2: // character
                CharacterToken c = token.asCharacter();
                if (c.hasChar('\u0000')) {
                    tb.reportUnexpectedToken(this);
                    tb.insertCharacter(new CharacterToken((char)65533));
                }
                else if (c.isWhitespace()) {
                    tb.insertCharacter(c);
                }
                else {
                    tb.insertCharacter(c);
                    tb.setFramesetOk(false);
                }
                break;
            
			case 3: // comment
                tb.addComment(token.asComment());
                break;
            
			case 0: // start tag
                StartTag startTag = token.asStartTag();
                if (!StringSwitch.objectSwitchString(startTag.getName(), TagSets.Foreign.htmlTags)
						&& !(HtmlConstants.SpecialTags.fontElement.equalsFontName(startTag.getTagName()) &&
						(startTag.getAttributes().containsAny("color", "face", "size")))) {
                    return processForeignContent(token, tb);
                }

                tb.reportUnexpectedToken(this);

                if (tb.isInFragment()) {
                    return processForeignContent(token, tb);
                }
                
                tb.popForeignContent();
                return tb.processToken(token);
            
			case 1: // end tag
    			tb.reportUnexpectedToken(this);

                EndTag endTag = token.asEndTag();

                if (HtmlConstants.SpecialTags.scriptElement.equalsFontName(endTag.getTagName())
						&& HtmlConstants.SpecialTags.scriptElement.equalsFinal(tb.getCurrentElement())
						&& ObjectUtil.referenceEquals("http://www.w3.org/2000/svg", tb.getCurrentElement().getNamespaceUri())) {
					return popCurrentElement(token, tb);
                }

                return processAnyOtherEndTag(token, tb);
           
			case 4:
				tb.reportUnexpectedToken(this);
                break;
           
			case 5:
				tb.stopRunning();
				break;
        }
        return true;
    }

    @Override
	public boolean processForeignContent(Token token, DOMBuilder builder) {
        Document adjustedInsertionLocation = builder.getAdjustedCurrentNode();
		if (ObjectUtil.referenceEquals(adjustedInsertionLocation.getNamespaceUri(), "http://www.w3.org/1998/Math/MathML"))
			token = builder.adjustMathML(token);
		if (ObjectUtil.referenceEquals(adjustedInsertionLocation.getNamespaceUri(), "http://www.w3.org/2000/svg")) {
			token = builder.adjustSvgAttributes(builder.adjustSvgTagName(token));
        }

        token = builder.prepareForeignToken(token);

        builder.insertForeignElement(token.asStartTag(), adjustedInsertionLocation.getNamespaceUri());
		String tagName = token.asStartTag().getName();
		if (token.asTag().isSelfClosing()) {
			if (StringHelper.equals(tagName, "script")) {
				builder.acknowledgeSelfClosingFlag();
				return popCurrentElement(token, builder);
			}
			builder.popElement();
			builder.acknowledgeSelfClosingFlag();
        }
        return true;
    }

    private boolean popCurrentElement(Token token, DOMBuilder tb) {
        tb.popElement();
        return true;
    }

    @Override
	public boolean processAnyOtherEndTag(Token token, DOMBuilder builder) {
		Document elementStack = builder.getCurrentElement();
		FontName endTag = token.asTag().getTagName();

		if (!elementStack.getNamespaces().equalsFontName(endTag)) {
			builder.reportUnexpectedToken(this);
		}
        while (true) {
			if (builder.getOpenElements().getFirst() == elementStack) {
                return true;
            }

			if (elementStack.getNamespaces().equalsFontName(endTag)) {
				builder.popUntil(elementStack);
                return true;
            }

			elementStack = builder.getOpenElements().getPrevious(elementStack);
			if (ObjectUtil.referenceEquals("http://www.w3.org/1999/xhtml", elementStack.getNamespaceUri())) {
				return builder.getInsertionMode().process(token, builder);
            }
        }
    }
}
