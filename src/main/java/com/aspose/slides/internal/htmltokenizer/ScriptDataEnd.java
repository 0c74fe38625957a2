package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

public class ScriptDataEnd extends TokenizerState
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
			case '/':
			case '>':
				if (StringHelper.equalsOrdinal(tokenizer.getAttrBuffer().toString(), "script"))
					tokenizer.setState(TokenizerState.SCRIPT_DATA_ESCAPED);
				else
				{
					tokenizer.setState(TokenizerState.SCRIPT_DATA_DOUBLE_ESCAPED);
				}
				tokenizer.appendChar(scanner.currentChar());
				break;
			default:
				if (scanner.currentIsAsciiLetter())
				{
					tokenizer.getAttrBuffer().append(CharClass.toLowerCase(scanner.currentChar()));
					tokenizer.appendChar(scanner.currentChar());
				}
				else
				{
					tokenizer.setState(TokenizerState.SCRIPT_DATA_DOUBLE_ESCAPED);
					tokenizer.reconsume();
				}
		}
	}
}
