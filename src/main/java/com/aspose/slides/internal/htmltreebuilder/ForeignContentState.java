package com.aspose.slides.internal.htmltreebuilder;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.FontName;
import com.aspose.slides.internal.dom.HtmlConstants;
import com.aspose.slides.internal.htmlparser.CharacterToken;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.htmlparser.EndTag;
import com.aspose.slides.internal.htmlparser.StartTag;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.text3.TagSets;
import com.aspose.slides.internal.util.StringSwitch;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ForeignContentState extends HtmlTreeBuilderState {
    @Override
    public boolean process(Token token, DOMBuilder tb) {
        switch (token.getKind()) {
            
			case 4: // character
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
            
			case 2: // comment
                tb.insertElement(token.asComment());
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
                
                tb.popUntilHtmlNamespace();
                return tb.processToken(token);
            
			case 1: // end tag
                EndTag endTag = token.asEndTag();

                if (HtmlConstants.SpecialTags.scriptElement.equalsFontName(endTag.getTagName())
						&& HtmlConstants.SpecialTags.scriptElement.equalsFinal(tb.getCurrentElement())
						&& ObjectUtil.referenceEquals("http://www.w3.org/2000/svg", tb.getCurrentElement().getNamespacePrefix())) {
					return popCurrentElement(token, tb);
                }

                return processAnyOtherEndTag(token, tb);
           
			case 3: // doctype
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
        Document adjustedInsertionLocation = builder.adjustedCurrentNode();
		if (ObjectUtil.referenceEquals(adjustedInsertionLocation.getNamespacePrefix(), "http://www.w3.org/1998/Math/MathML"))
			token = builder.lowerCaseAttributes(token);
		if (ObjectUtil.referenceEquals(adjustedInsertionLocation.getNamespacePrefix(), "http://www.w3.org/2000/svg")) {
			token = builder.adjustSvgAttributes(builder.adjustAttributeName(token));
        }

        token = builder.lowerCaseAttributes(token);

        builder.createAttachedElementNS(token.asStartTag(), adjustedInsertionLocation.getNamespacePrefix());
		String tagName = token.asStartTag().getName();
		if (token.asTag().isSelfClosing()) {
			if (StringHelper.equals(tagName, "script")) {
				builder.shortTokenizerFinish();
				return popCurrentElement(token, builder);
			}
			builder.popElement();
			builder.shortTokenizerFinish();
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
			if (builder.getOpenElements().getBottom() == elementStack) {
                return true;
            }

			if (elementStack.getNamespaces().equalsFontName(endTag)) {
				builder.popUntilElement(elementStack);
                return true;
            }

			elementStack = builder.getOpenElements().getPreviousElement(elementStack);
			if (ObjectUtil.referenceEquals("http://www.w3.org/1999/xhtml", elementStack.getNamespacePrefix())) {
				return builder.getInsertionMode().process(token, builder);
            }
        }
    }
}
