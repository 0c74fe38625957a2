package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;
import com.aspose.slides.ms.System.Nullable;

public class CharacterReference extends TokenizerState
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
			case '"':
				tokenizer.setState(TokenizerState.AFTER_ATTRIBUTE_VALUE_QUOTED);
				break;
			case '&':
				char[] arr = tokenizer.consumeCharacterReference(new Nullable<>(Character.valueOf('"')), true);
				if (arr != null)
					tokenizer.getCurrentTagToken().appendChars(arr);
				else
				{
					tokenizer.getCurrentTagToken().appendChar(scanner.currentChar());
				}
				break;
			default:
				tokenizer.getCurrentTagToken().appendChar(scanner.currentChar());
		}
	}
}
