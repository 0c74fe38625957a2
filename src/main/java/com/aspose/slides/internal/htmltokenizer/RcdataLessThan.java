/*
 * Reads the character after '<' in escaped script text and picks the next state: a '/' leads to
 * end-tag matching, a letter starts a double-escape run that collects a tag name, and anything
 * else is kept as plain text.
 */
package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;
import com.aspose.slides.ms.System.StringHelper;

public class RcdataLessThan extends TokenizerState
{
	@Override
	public void step(Tokenizer tokenizer, TextScanner scanner)
	{
		scanner.advance();
		switch (scanner.isAtEnd() ? '\0' : scanner.currentChar())
		{
			case '/':
				tokenizer.clearAttrBuffer();
				tokenizer.setState(TokenizerState.SCRIPT_DATA_ESCAPED_END_TAG_OPEN);
				break;
			default:
				if (scanner.currentIsAsciiLetter())
				{
					tokenizer.clearAttrBuffer();
					// The buffer gets the lowercased letter for name matching while the output
					// text keeps its case: '<S' buffers 's' and appends "<S".
					tokenizer.getAttrBuffer().append(Character.toLowerCase(scanner.currentChar()));
					tokenizer.appendText(StringHelper.concatObjects("<", scanner.currentChar()));
					tokenizer.setState(TokenizerState.SCRIPT_DATA_DOUBLE_ESCAPE_START);
				}
				else
				{
					tokenizer.appendChar('<');
					tokenizer.setState(TokenizerState.SCRIPT_DATA_ESCAPED);
					tokenizer.reconsume();
				}
		}
	}
}
