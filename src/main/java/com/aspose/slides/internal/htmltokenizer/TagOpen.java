/*
 * Reads the character after '<' in a tag: a letter creates a tag token named from it, '>' reports
 * an error and returns to data without emitting anything, and any other character reports an error
 * and goes to the bogus-comment state.
 */
package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;

public class TagOpen extends TokenizerState
{
	@Override
	public void step(Tokenizer tokenizer, TextScanner scanner)
	{
		scanner.advance();
		if (scanner.isAtEnd())
		{
			tokenizer.reportUnexpectedCharacter(this);
			// At end of input the literal "</" is written as text, then the end is reconsumed in
			// the data state.
			tokenizer.appendText("</");
			tokenizer.setState(TokenizerState.DATA);
			tokenizer.reconsume();
			return;
		}
		switch (scanner.currentChar())
		{
			case '>':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.setState(TokenizerState.DATA);
				break;
			default:
				if (scanner.currentIsAsciiLetter())
				{
					tokenizer.createTagToken(false);
					tokenizer.getCurrentTagToken().appendTagName(scanner.currentChar());
					tokenizer.setState(TokenizerState.TAG_NAME);
				}
				else
				{
					tokenizer.reportUnexpectedCharacter(this);
					tokenizer.setState(TokenizerState.BOGUS_COMMENT);
				}
				break;
		}
	}
}
