package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;

public class RawEndTagName extends TokenizerState
{
	@Override
	public void step(Tokenizer tokenizer, TextScanner scanner)
	{
		scanner.advance();
		switch (scanner.currentChar())
		{
			case '\t':
			case '\n':
			case '\u000c':
			case '\r':
			case ' ':
				if (tokenizer.isAppropriateEndTag())
					tokenizer.setState(TokenizerState.BEFORE_ATTRIBUTE_NAME);
				else
				{
					anythingElse(tokenizer, scanner);
				}
				break;
			case '/':
				if (tokenizer.isAppropriateEndTag())
					tokenizer.setState(TokenizerState.SELF_CLOSING_START_TAG);
				else
				{
					anythingElse(tokenizer, scanner);
				}
				break;
			case '>':
				if (tokenizer.isAppropriateEndTag())
				{
					tokenizer.emitCurrentTag();
					tokenizer.setState(TokenizerState.DATA);
				}
				else
				{
					anythingElse(tokenizer, scanner);
				}
				break;
			default:
				if (scanner.currentIsAsciiLetter())
				{
					tokenizer.getCurrentTagToken().appendTagName(scanner.currentChar());
					tokenizer.getAttrBuffer().append(scanner.currentChar());
				}
				else
				{
					anythingElse(tokenizer, scanner);
				}
				break;
		}
	}

	// Not a matching end tag: emit the consumed text as characters and reconsume.
	@Override
	protected void anythingElse(Tokenizer tokenizer, TextScanner scanner)
	{
		tokenizer.appendText("</" + tokenizer.getAttrBuffer());
		tokenizer.setState(TokenizerState.RAWTEXT);
		tokenizer.reconsume();
	}
}
