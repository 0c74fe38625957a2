package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;
import com.aspose.slides.ms.System.Nullable;

public class GotoAttributeValueCharacterRef extends TokenizerState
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
				tokenizer.getCurrentTagToken().appendChar('\ufffd');
				break;
			case '\t':
			case '\n':
			case '\u000c':
			case '\r':
			case ' ':
				tokenizer.setState(TokenizerState.BEFORE_ATTRIBUTE_NAME);
				break;
			case '"':
			case '\'':
			case '<':
			case '=':
			case '`':
				tokenizer.reportUnexpectedCharacter(this);
				anythingElse(tokenizer, scanner);
				break;
			case '&':
				char[] arr = tokenizer.consumeCharacterReference(new Nullable<>(Character.valueOf('>')), true);
				if (arr != null)
				{
					tokenizer.getCurrentTagToken().appendChars(arr);
				}
				else
				{
					tokenizer.getCurrentTagToken().appendChar(scanner.currentChar());
				}
				break;
			case '>':
				tokenizer.emitCurrentTag();
				tokenizer.setState(TokenizerState.DATA);
				break;
			default:
				anythingElse(tokenizer, scanner);
		}
	}

	@Override
	protected void anythingElse(Tokenizer tokenizer, TextScanner scanner)
	{
		tokenizer.getCurrentTagToken().appendChar(scanner.currentChar());
	}
}
