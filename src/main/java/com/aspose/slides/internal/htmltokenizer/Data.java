package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;

public class Data extends TokenizerState
{
	@Override
	public void step(Tokenizer tokenizer, TextScanner scanner)
	{
		scanner.advance();
		if (scanner.isAtEnd())
		{
			tokenizer.reportUnexpectedCharacter(this);
			tokenizer.setState(TokenizerState.DATA);
			return;
		}
		switch (scanner.currentChar())
		{
			case '\u0000':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getCurrentTagToken().appendTagName('\ufffd');
				break;
			case '\t':
			case '\n':
			case '\u000c':
			case '\r':
			case ' ':
				tokenizer.setState(TokenizerState.BEFORE_ATTRIBUTE_NAME);
				break;
			case '/':
				tokenizer.setState(TokenizerState.SELF_CLOSING_START_TAG);
				break;
			case '>':
				tokenizer.emitCurrentTag();
				tokenizer.setState(TokenizerState.DATA);
				break;
			default:
				tokenizer.getCurrentTagToken().appendTagName(scanner.currentChar());
		}
	}
}
