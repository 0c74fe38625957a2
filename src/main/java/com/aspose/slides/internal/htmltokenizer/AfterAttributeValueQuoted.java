package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;

public class AfterAttributeValueQuoted extends TokenizerState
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
				tokenizer.setState(TokenizerState.BETWEEN_DOCTYPE_PUBLIC_AND_SYSTEM_IDENTIFIERS);
				break;
			case '"':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().resetSystemIdentifier();
				tokenizer.setState(TokenizerState.DOCTYPE_SYSTEM_IDENTIFIER_DOUBLE_QUOTED);
				break;
			case '\'':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().resetSystemIdentifier();
				tokenizer.setState(TokenizerState.DOCTYPE_SYSTEM_IDENTIFIER_SINGLE_QUOTED);
				break;
			case '>':
				tokenizer.emitDoctype();
				tokenizer.setState(TokenizerState.DATA);
				break;
			default:
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().setForceQuirks(true);
				tokenizer.emitDoctype();
				tokenizer.setState(TokenizerState.BOGUS_DOCTYPE);
		}
	}
}
