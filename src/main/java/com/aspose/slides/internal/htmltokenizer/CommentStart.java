package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Tokenizer;

public class CommentStart extends TokenizerState
{
	@Override
	public void step(Tokenizer tokenizer, TextScanner scanner)
	{
		scanner.advance();
		if (scanner.isAtEnd())
		{
			tokenizer.reportUnexpectedCharacter(this);
			tokenizer.emitComment();
			tokenizer.setState(TokenizerState.DATA);
			tokenizer.reconsume();
			return;
		}
		switch (scanner.currentChar())
		{
			case '\u0000':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getCommentToken().appendChar('-');
				tokenizer.getCommentToken().appendChar('-');
				tokenizer.getCommentToken().appendChar('\ufffd');
				tokenizer.setState(TokenizerState.COMMENT);
				break;
			case '!':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.setState(TokenizerState.COMMENT_END_BANG);
				break;
			case '-':
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getCommentToken().appendChar('-');
				break;
			case '>':
				tokenizer.emitComment();
				tokenizer.setState(TokenizerState.DATA);
				break;
			default:
				tokenizer.getCommentToken().appendChar('-');
				tokenizer.getCommentToken().appendChar('-');
				tokenizer.getCommentToken().appendChar(scanner.currentChar());
				tokenizer.setState(TokenizerState.COMMENT);
		}
	}
}
