package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;

public class SelfClosingStartTag extends TokenizerState
{
	@Override
	public void step(Tokenizer tokenizer, TextScanner scanner)
	{
		scanner.advance();
		if (scanner.isAtEnd())
		{
			tokenizer.reportUnexpectedCharacter(this);
			tokenizer.getDoctypeToken().setForceQuirks(true);
			tokenizer.emitDoctype();
			tokenizer.setState(TokenizerState.DATA);
			return;
		}
		switch (scanner.currentChar())
		{
			case '\t':
			case '\n':
			case '\u000c':
			case '\r':
			case ' ':
				tokenizer.setState(TokenizerState.BEFORE_DOCTYPE_PUBLIC_IDENTIFIER);
				break;
			case '"':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().resetPublicIdentifier();
				tokenizer.setState(TokenizerState.DOCTYPE_PUBLIC_IDENTIFIER_DOUBLE_QUOTED);
				break;
			case '\'':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().resetPublicIdentifier();
				tokenizer.setState(TokenizerState.DOCTYPE_PUBLIC_IDENTIFIER_SINGLE_QUOTED);
				break;
			case '>':
				tokenizer.getDoctypeToken().setForceQuirks(true);
				tokenizer.emitDoctype();
				tokenizer.setState(TokenizerState.DATA);
				break;
			default:
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().setForceQuirks(true);
				tokenizer.setState(TokenizerState.BOGUS_DOCTYPE);
		}
	}
}
