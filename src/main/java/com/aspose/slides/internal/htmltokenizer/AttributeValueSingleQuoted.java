package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;

public class AttributeValueSingleQuoted extends TokenizerState
{
	@Override
	public void step(Tokenizer tokenizer, TextScanner scanner)
	{
		scanner.advance();
		if (scanner.isAtEnd())
		{
			tokenizer.reportUnexpectedCharacter(this);
			tokenizer.setState(TokenizerState.DATA);
			tokenizer.reconsume();
			return;
		}
		switch (scanner.currentChar())
		{
			case '\u0000':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getCurrentTagToken().startNewAttribute();
				tokenizer.getCurrentTagToken().appendAttributeName('\ufffd');
				tokenizer.setState(TokenizerState.ATTRIBUTE_NAME);
				break;
			case '\t':
			case '\n':
			case '\u000c':
			case '\r':
			case ' ':
				break;
			case '"':
			case '\'':
			case '<':
				tokenizer.reportUnexpectedCharacter(this);
				anythingElse(tokenizer, scanner);
				break;
			case '/':
				tokenizer.setState(TokenizerState.SELF_CLOSING_START_TAG);
				break;
			case '=':
				tokenizer.setState(TokenizerState.BEFORE_ATTRIBUTE_VALUE);
				break;
			case '>':
				tokenizer.emitCurrentTag();
				tokenizer.setState(TokenizerState.DATA);
				break;
			default:
				anythingElse(tokenizer, scanner);
				break;
		}
	}

	// Starts a new attribute whose name begins with the current character.
	@Override
	protected void anythingElse(Tokenizer tokenizer, TextScanner scanner)
	{
		tokenizer.getCurrentTagToken().startNewAttribute();
		tokenizer.getCurrentTagToken().appendAttributeName(scanner.currentChar());
		tokenizer.setState(TokenizerState.ATTRIBUTE_NAME);
	}
}
