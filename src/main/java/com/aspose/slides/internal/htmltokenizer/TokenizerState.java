package com.aspose.slides.internal.htmltokenizer;

import com.aspose.slides.internal.htmlparser.TextScanner;
import com.aspose.slides.internal.htmlparser.Token;
import com.aspose.slides.internal.htmlparser.Tokenizer;
import com.aspose.slides.ms.System.Nullable;

/**
 * One state of the HTML tokenizer. Each state reads the next input character in step() and moves
 * the tokenizer on with Tokenizer.setState. The shared instances below are the only ones; the
 * classes of this package are named apart from the states they fill, so the mapping is listed
 * here once.
 */
public abstract class TokenizerState
{
	public static final TokenizerState DATA = new DataState();
	public static final TokenizerState RAWTEXT = new RawTextState();
	public static final TokenizerState SCRIPT_DATA = new ScriptDataState();
	public static final TokenizerState TAG_OPEN = new TagOpenState();
	public static final TokenizerState END_TAG_OPEN = new TagOpen();
	public static final TokenizerState TAG_NAME = new Data();
	public static final TokenizerState RAWTEXT_LESS_THAN_SIGN = new LessThanSignState(false);
	public static final TokenizerState RAWTEXT_END_TAG_OPEN = new TextEndTagOpenState(0);
	public static final TokenizerState RAWTEXT_END_TAG_NAME = new RawEndTagName();
	public static final TokenizerState SCRIPT_DATA_LESS_THAN_SIGN = new LessThanSignState(true);
	public static final TokenizerState SCRIPT_DATA_END_TAG_OPEN = new TextEndTagOpenState(1);
	public static final TokenizerState SCRIPT_DATA_END_TAG_NAME = new ScriptDataEscapeStart();
	public static final TokenizerState SCRIPT_DATA_ESCAPE_START = new ScriptDataEscapeStartState(false);
	public static final TokenizerState SCRIPT_DATA_ESCAPE_START_DASH = new ScriptDataEscapeStartState(true);
	public static final TokenizerState SCRIPT_DATA_ESCAPED = new ScriptDataEscapedState(false, 0);
	public static final TokenizerState SCRIPT_DATA_ESCAPED_DASH = new ScriptDataEscapedState(false, 1);
	public static final TokenizerState SCRIPT_DATA_ESCAPED_DASH_DASH = new ScriptDataEscapedState(false, 2);
	public static final TokenizerState SCRIPT_DATA_ESCAPED_LESS_THAN_SIGN = new RcdataLessThan();
	public static final TokenizerState SCRIPT_DATA_ESCAPED_END_TAG_OPEN = new TextEndTagOpenState(2);
	public static final TokenizerState SCRIPT_DATA_ESCAPED_END_TAG_NAME = new RcdataEndTagName();
	public static final TokenizerState SCRIPT_DATA_DOUBLE_ESCAPE_START = new ScriptDataDoubleEscapeStartState();
	public static final TokenizerState SCRIPT_DATA_DOUBLE_ESCAPED = new ScriptDataEscapedState(true, 0);
	public static final TokenizerState SCRIPT_DATA_DOUBLE_ESCAPED_DASH = new ScriptDataEscapedState(true, 1);
	public static final TokenizerState SCRIPT_DATA_DOUBLE_ESCAPED_DASH_DASH = new ScriptDataEscapedState(true, 2);
	public static final TokenizerState SCRIPT_DATA_DOUBLE_ESCAPED_LESS_THAN_SIGN = new ScriptDataDoubleEscapedLessThanSignState();
	public static final TokenizerState SCRIPT_DATA_DOUBLE_ESCAPE_END = new ScriptDataEnd();
	public static final TokenizerState BEFORE_ATTRIBUTE_NAME = new BogusComment();
	public static final TokenizerState ATTRIBUTE_NAME = new AfterAttributeName();
	public static final TokenizerState AFTER_ATTRIBUTE_NAME = new AttributeValueSingleQuoted();
	public static final TokenizerState BEFORE_ATTRIBUTE_VALUE = new BeforeAttributeValueState();
	public static final TokenizerState ATTRIBUTE_VALUE_DOUBLE_QUOTED = new CharacterReference();
	public static final TokenizerState ATTRIBUTE_VALUE_SINGLE_QUOTED = new NamedCharacterReference();
	public static final TokenizerState ATTRIBUTE_VALUE_UNQUOTED = new GotoAttributeValueCharacterRef();
	public static final TokenizerState AFTER_ATTRIBUTE_VALUE_QUOTED = new EndTagOpen();
	public static final TokenizerState SELF_CLOSING_START_TAG = new SelfClosingStartTagState();
	public static final TokenizerState BOGUS_COMMENT = new BogusCommentState();
	public static final TokenizerState MARKUP_DECLARATION_OPEN = new MarkupDeclarationOpenState();
	public static final TokenizerState COMMENT_START = new CommentEndDash();
	public static final TokenizerState COMMENT_START_DASH = new CommentStartDash();
	public static final TokenizerState COMMENT = new CommentState();
	public static final TokenizerState COMMENT_END_DASH = new CommentEndDashState();
	public static final TokenizerState COMMENT_END = new CommentStart();
	public static final TokenizerState COMMENT_END_BANG = new CommentEndBangState();
	public static final TokenizerState DOCTYPE = new DoctypeState(0);
	public static final TokenizerState BEFORE_DOCTYPE_NAME = new DoctypeState(1);
	public static final TokenizerState DOCTYPE_NAME = new DoctypeState(2);
	public static final TokenizerState AFTER_DOCTYPE_NAME = new DoctypeState(3);
	public static final TokenizerState AFTER_DOCTYPE_PUBLIC_KEYWORD = new SelfClosingStartTag();
	public static final TokenizerState BEFORE_DOCTYPE_PUBLIC_IDENTIFIER = new BeforeAttributeName();
	public static final TokenizerState DOCTYPE_PUBLIC_IDENTIFIER_DOUBLE_QUOTED = new DoctypeIdentifierState(false, '"');
	public static final TokenizerState DOCTYPE_PUBLIC_IDENTIFIER_SINGLE_QUOTED = new DoctypeIdentifierState(false, '\'');
	public static final TokenizerState AFTER_DOCTYPE_PUBLIC_IDENTIFIER = new AfterAttributeValueQuoted();
	public static final TokenizerState BETWEEN_DOCTYPE_PUBLIC_AND_SYSTEM_IDENTIFIERS = new AttributeValueUnquoted();
	public static final TokenizerState AFTER_DOCTYPE_SYSTEM_KEYWORD = new AttributeName();
	public static final TokenizerState BEFORE_DOCTYPE_SYSTEM_IDENTIFIER = new AttributeValueDoubleQuoted();
	public static final TokenizerState DOCTYPE_SYSTEM_IDENTIFIER_DOUBLE_QUOTED = new DoctypeIdentifierState(true, '"');
	public static final TokenizerState DOCTYPE_SYSTEM_IDENTIFIER_SINGLE_QUOTED = new DoctypeIdentifierState(true, '\'');
	public static final TokenizerState AFTER_DOCTYPE_SYSTEM_IDENTIFIER = new AfterDoctypeSystemIdentifierState();
	public static final TokenizerState BOGUS_DOCTYPE = new BogusDoctypeState();

	/**
	 * Reads one character (or the end of input) and acts on it.
	 */
	public abstract void step(Tokenizer tokenizer, TextScanner scanner);

	/**
	 * The branch a state takes for a character that none of its cases names: it reports the
	 * character and goes back to the data state, which reads it again. States whose branch does
	 * more override this.
	 */
	protected void anythingElse(Tokenizer tokenizer, TextScanner scanner)
	{
		tokenizer.reportUnexpectedCharacter(this);
		tokenizer.setState(DATA);
		tokenizer.reconsume();
	}

	/**
	 * Runs one step of this state; the tokenizer calls it until a token is ready.
	 */
	public final void process(Tokenizer tokenizer, TextScanner scanner)
	{
		step(tokenizer, scanner);
	}

	/**
	 * The class name of the state, as error messages show it.
	 */
	@Override
	public String toString()
	{
		return getClass().getSimpleName();
	}

	private static boolean isWhitespace(char c)
	{
		return c == '\t' || c == '\n' || c == '\u000c' || c == '\r' || c == ' ';
	}

	private static void emitEndOfFile(Tokenizer tokenizer)
	{
		// Kind 5 is the end-of-file token.
		tokenizer.emit(new Token(5) { });
	}

	private static final class DataState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				emitEndOfFile(tokenizer);
				return;
			}
			switch (scanner.currentChar())
			{
				case '&':
					// The reference starts at the character after '&'; when none is taken, the
					// '&' stays text and the scanner is back on it.
					scanner.advance();
					char[] arr = tokenizer.consumeCharacterReference(new Nullable<Character>(), false);
					if (arr != null)
						tokenizer.appendChars(arr);
					else
					{
						scanner.unconsume();
						tokenizer.appendChar('&');
					}
					break;
				case '<':
					tokenizer.setState(TAG_OPEN);
					break;
				case '\u0000':
					tokenizer.reportUnexpectedCharacter(this);
					tokenizer.appendChar('\u0000');
					break;
				default:
					tokenizer.appendChar(scanner.currentChar());
			}
		}
	}

	/**
	 * RAWTEXT and script data: text up to a '<' that may start the matching end tag.
	 */
	private static class RawTextState extends TokenizerState
	{
		protected TokenizerState lessThanSignState()
		{
			return RAWTEXT_LESS_THAN_SIGN;
		}

		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				emitEndOfFile(tokenizer);
				return;
			}
			switch (scanner.currentChar())
			{
				case '<':
					tokenizer.setState(lessThanSignState());
					break;
				case '\u0000':
					tokenizer.reportUnexpectedCharacter(this);
					tokenizer.appendChar('\ufffd');
					break;
				default:
					tokenizer.appendChar(scanner.currentChar());
			}
		}
	}

	private static final class ScriptDataState extends RawTextState
	{
		@Override
		protected TokenizerState lessThanSignState()
		{
			return SCRIPT_DATA_LESS_THAN_SIGN;
		}
	}

	private static final class TagOpenState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				anythingElse(tokenizer, scanner);
				return;
			}
			switch (scanner.currentChar())
			{
				case '!':
					tokenizer.setState(MARKUP_DECLARATION_OPEN);
					break;
				case '/':
					tokenizer.setState(END_TAG_OPEN);
					break;
				case '?':
					tokenizer.reportUnexpectedCharacter(this);
					tokenizer.createCommentToken();
					tokenizer.setState(BOGUS_COMMENT);
					tokenizer.reconsume();
					break;
				default:
					if (scanner.currentIsAsciiLetter())
					{
						tokenizer.createTagToken(true);
						tokenizer.setState(TAG_NAME);
						tokenizer.reconsume();
					}
					else
					{
						anythingElse(tokenizer, scanner);
					}
			}
		}

		// Not a tag: the '<' is text and the character is read again as data.
		@Override
		protected void anythingElse(Tokenizer tokenizer, TextScanner scanner)
		{
			tokenizer.reportUnexpectedCharacter(this);
			tokenizer.appendChar('<');
			tokenizer.setState(DATA);
			tokenizer.reconsume();
		}
	}

	/**
	 * The '<' seen in RAWTEXT or script data.
	 */
	private static final class LessThanSignState extends TokenizerState
	{
		private final boolean script;

		LessThanSignState(boolean script)
		{
			this.script = script;
		}

		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (!scanner.isAtEnd() && scanner.currentChar() == '/')
			{
				tokenizer.resetAttrBuffer();
				tokenizer.setState(script ? SCRIPT_DATA_END_TAG_OPEN : RAWTEXT_END_TAG_OPEN);
			}
			else if (script && !scanner.isAtEnd() && scanner.currentChar() == '!')
			{
				tokenizer.appendText("<!");
				tokenizer.setState(SCRIPT_DATA_ESCAPE_START);
			}
			else
			{
				tokenizer.appendChar('<');
				tokenizer.setState(script ? SCRIPT_DATA : RAWTEXT);
				tokenizer.reconsume();
			}
		}
	}

	/**
	 * The "&lt;/" seen in RAWTEXT (kind 0), script data (1) or escaped script data (2).
	 */
	private static final class TextEndTagOpenState extends TokenizerState
	{
		private final int kind;

		TextEndTagOpenState(int kind)
		{
			this.kind = kind;
		}

		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (!scanner.isAtEnd() && scanner.currentIsAsciiLetter())
			{
				tokenizer.createTagToken(false);
				tokenizer.setState(kind == 0 ? RAWTEXT_END_TAG_NAME : kind == 1 ? SCRIPT_DATA_END_TAG_NAME : SCRIPT_DATA_ESCAPED_END_TAG_NAME);
				tokenizer.reconsume();
			}
			else
			{
				tokenizer.appendText("</");
				tokenizer.setState(kind == 0 ? RAWTEXT : kind == 1 ? SCRIPT_DATA : SCRIPT_DATA_ESCAPED);
				tokenizer.reconsume();
			}
		}
	}

	/**
	 * The first and second '-' after "&lt;!" in script data.
	 */
	private static final class ScriptDataEscapeStartState extends TokenizerState
	{
		private final boolean dash;

		ScriptDataEscapeStartState(boolean dash)
		{
			this.dash = dash;
		}

		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (!scanner.isAtEnd() && scanner.currentChar() == '-')
			{
				tokenizer.appendChar('-');
				tokenizer.setState(dash ? SCRIPT_DATA_ESCAPED_DASH_DASH : SCRIPT_DATA_ESCAPE_START_DASH);
			}
			else
			{
				tokenizer.setState(SCRIPT_DATA);
				tokenizer.reconsume();
			}
		}
	}

	/**
	 * Escaped (or double escaped) script data after no, one or two dashes.
	 */
	private static final class ScriptDataEscapedState extends TokenizerState
	{
		private final boolean doubled;
		private final int dashes;

		ScriptDataEscapedState(boolean doubled, int dashes)
		{
			this.doubled = doubled;
			this.dashes = dashes;
		}

		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.reportUnexpectedCharacter(this);
				emitEndOfFile(tokenizer);
				return;
			}
			char c = scanner.currentChar();
			switch (c)
			{
				case '-':
					tokenizer.appendChar('-');
					if (dashes < 2)
						tokenizer.setState(doubled
							? (dashes == 0 ? SCRIPT_DATA_DOUBLE_ESCAPED_DASH : SCRIPT_DATA_DOUBLE_ESCAPED_DASH_DASH)
							: (dashes == 0 ? SCRIPT_DATA_ESCAPED_DASH : SCRIPT_DATA_ESCAPED_DASH_DASH));
					break;
				case '<':
					if (doubled)
					{
						tokenizer.appendChar('<');
						tokenizer.setState(SCRIPT_DATA_DOUBLE_ESCAPED_LESS_THAN_SIGN);
					}
					else
					{
						tokenizer.setState(SCRIPT_DATA_ESCAPED_LESS_THAN_SIGN);
					}
					break;
				case '>':
					tokenizer.appendChar('>');
					tokenizer.setState(dashes == 2 ? SCRIPT_DATA : (doubled ? SCRIPT_DATA_DOUBLE_ESCAPED : SCRIPT_DATA_ESCAPED));
					break;
				case '\u0000':
					tokenizer.reportUnexpectedCharacter(this);
					tokenizer.appendChar('\ufffd');
					tokenizer.setState(doubled ? SCRIPT_DATA_DOUBLE_ESCAPED : SCRIPT_DATA_ESCAPED);
					break;
				default:
					tokenizer.appendChar(c);
					tokenizer.setState(doubled ? SCRIPT_DATA_DOUBLE_ESCAPED : SCRIPT_DATA_ESCAPED);
			}
		}
	}

	/**
	 * Collects the tag name after "&lt;" in escaped script data; "script" switches to double escaped.
	 */
	private static final class ScriptDataDoubleEscapeStartState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.setState(SCRIPT_DATA_ESCAPED);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			if (isWhitespace(c) || c == '/' || c == '>')
			{
				tokenizer.setState("script".equals(tokenizer.getAttrBuffer().toString()) ? SCRIPT_DATA_DOUBLE_ESCAPED : SCRIPT_DATA_ESCAPED);
				tokenizer.appendChar(c);
			}
			else if (scanner.currentIsAsciiLetter())
			{
				tokenizer.getAttrBuffer().append(Character.toLowerCase(c));
				tokenizer.appendChar(c);
			}
			else
			{
				tokenizer.setState(SCRIPT_DATA_ESCAPED);
				tokenizer.reconsume();
			}
		}
	}

	private static final class ScriptDataDoubleEscapedLessThanSignState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (!scanner.isAtEnd() && scanner.currentChar() == '/')
			{
				tokenizer.resetAttrBuffer();
				tokenizer.appendChar('/');
				tokenizer.setState(SCRIPT_DATA_DOUBLE_ESCAPE_END);
			}
			else
			{
				tokenizer.setState(SCRIPT_DATA_DOUBLE_ESCAPED);
				tokenizer.reconsume();
			}
		}
	}

	private static final class BeforeAttributeValueState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			if (isWhitespace(c))
				return;
			switch (c)
			{
				case '"':
					tokenizer.setState(ATTRIBUTE_VALUE_DOUBLE_QUOTED);
					break;
				case '\'':
					tokenizer.setState(ATTRIBUTE_VALUE_SINGLE_QUOTED);
					break;
				case '>':
					tokenizer.reportUnexpectedCharacter(this);
					tokenizer.emitCurrentTag();
					tokenizer.setState(DATA);
					break;
				default:
					tokenizer.setState(ATTRIBUTE_VALUE_UNQUOTED);
					tokenizer.reconsume();
			}
		}
	}

	private static final class SelfClosingStartTagState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (!scanner.isAtEnd() && scanner.currentChar() == '>')
			{
				tokenizer.getCurrentTagToken().setSelfClosing(true);
				tokenizer.emitCurrentTag();
				tokenizer.setState(DATA);
			}
			else
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.setState(BEFORE_ATTRIBUTE_NAME);
				tokenizer.reconsume();
			}
		}
	}

	/**
	 * Everything up to the next '>' becomes a comment.
	 */
	private static final class BogusCommentState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.emitComment();
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			if (c == '>')
			{
				tokenizer.emitComment();
				tokenizer.setState(DATA);
			}
			else
			{
				tokenizer.getCommentToken().appendChar(c == '\u0000' ? '\ufffd' : c);
			}
		}
	}

	/**
	 * After "&lt;!": a comment, a DOCTYPE or a bogus comment.
	 */
	private static final class MarkupDeclarationOpenState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			if (scanner.consumeFollowingString("--"))
			{
				tokenizer.createCommentToken();
				tokenizer.setState(COMMENT_START);
			}
			else if (scanner.consumeIgnoreCase("doctype"))
			{
				tokenizer.setState(DOCTYPE);
			}
			else
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.createCommentToken();
				tokenizer.setState(BOGUS_COMMENT);
			}
		}
	}

	private static final class CommentState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.emitComment();
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			if (c == '-')
				tokenizer.setState(COMMENT_END_DASH);
			else
				tokenizer.getCommentToken().appendChar(c == '\u0000' ? '\ufffd' : c);
		}
	}

	private static final class CommentEndDashState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.emitComment();
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			if (c == '-')
			{
				tokenizer.setState(COMMENT_END);
			}
			else
			{
				tokenizer.getCommentToken().appendChar('-');
				tokenizer.getCommentToken().appendChar(c == '\u0000' ? '\ufffd' : c);
				tokenizer.setState(COMMENT);
			}
		}
	}

	/**
	 * After "--!" in a comment.
	 */
	private static final class CommentEndBangState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.emitComment();
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			switch (scanner.currentChar())
			{
				case '-':
					tokenizer.getCommentToken().appendChar('-');
					tokenizer.getCommentToken().appendChar('-');
					tokenizer.getCommentToken().appendChar('!');
					tokenizer.setState(COMMENT_END_DASH);
					break;
				case '>':
					tokenizer.emitComment();
					tokenizer.setState(DATA);
					break;
				default:
					tokenizer.getCommentToken().appendChar('-');
					tokenizer.getCommentToken().appendChar('-');
					tokenizer.getCommentToken().appendChar('!');
					tokenizer.getCommentToken().appendChar(scanner.currentChar() == '\u0000' ? '\ufffd' : scanner.currentChar());
					tokenizer.setState(COMMENT);
			}
		}
	}

	/**
	 * DOCTYPE (step 0), before the name (1), the name (2) and after the name (3).
	 */
	private static final class DoctypeState extends TokenizerState
	{
		private final int stage;

		DoctypeState(int stage)
		{
			this.stage = stage;
		}

		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.reportUnexpectedCharacter(this);
				if (stage < 2)
					tokenizer.createDoctypeToken();
				tokenizer.getDoctypeToken().setForceQuirks(true);
				tokenizer.emitDoctype();
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			switch (stage)
			{
				case 0:
					if (!isWhitespace(c))
					{
						tokenizer.reportUnexpectedCharacter(this);
						tokenizer.setState(BEFORE_DOCTYPE_NAME);
						tokenizer.reconsume();
						return;
					}
					tokenizer.setState(BEFORE_DOCTYPE_NAME);
					return;
				case 1:
					if (isWhitespace(c))
						return;
					tokenizer.createDoctypeToken();
					if (c == '>')
					{
						tokenizer.reportUnexpectedCharacter(this);
						tokenizer.getDoctypeToken().setForceQuirks(true);
						tokenizer.emitDoctype();
						tokenizer.setState(DATA);
						return;
					}
					tokenizer.getDoctypeToken().appendName(c == '\u0000' ? '\ufffd' : Character.toLowerCase(c));
					tokenizer.setState(DOCTYPE_NAME);
					return;
				case 2:
					if (isWhitespace(c))
						tokenizer.setState(AFTER_DOCTYPE_NAME);
					else if (c == '>')
					{
						tokenizer.emitDoctype();
						tokenizer.setState(DATA);
					}
					else
						tokenizer.getDoctypeToken().appendName(c == '\u0000' ? '\ufffd' : Character.toLowerCase(c));
					return;
				default:
					if (isWhitespace(c))
						return;
					if (c == '>')
					{
						tokenizer.emitDoctype();
						tokenizer.setState(DATA);
					}
					else
					{
						// The keyword is matched from the current character on; a match leaves
						// the scanner on its last letter.
						scanner.unconsume();
						if (scanner.consumeIgnoreCase("PUBLIC"))
						{
							tokenizer.setState(AFTER_DOCTYPE_PUBLIC_KEYWORD);
							return;
						}
						if (scanner.consumeIgnoreCase("SYSTEM"))
						{
							tokenizer.setState(AFTER_DOCTYPE_SYSTEM_KEYWORD);
							return;
						}
						scanner.advance();
						tokenizer.reportUnexpectedCharacter(this);
						tokenizer.getDoctypeToken().setForceQuirks(true);
						tokenizer.setState(BOGUS_DOCTYPE);
					}
			}
		}
	}

	/**
	 * The public or system identifier inside the given quote.
	 */
	private static final class DoctypeIdentifierState extends TokenizerState
	{
		private final boolean system;
		private final char quote;

		DoctypeIdentifierState(boolean system, char quote)
		{
			this.system = system;
			this.quote = quote;
		}

		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().setForceQuirks(true);
				tokenizer.emitDoctype();
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			if (c == quote)
			{
				tokenizer.setState(system ? AFTER_DOCTYPE_SYSTEM_IDENTIFIER : AFTER_DOCTYPE_PUBLIC_IDENTIFIER);
			}
			else if (c == '>')
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.getDoctypeToken().setForceQuirks(true);
				tokenizer.emitDoctype();
				tokenizer.setState(DATA);
			}
			else if (system)
			{
				tokenizer.getDoctypeToken().appendSystemIdentifier(c == '\u0000' ? '\ufffd' : c);
			}
			else
			{
				tokenizer.getDoctypeToken().appendPublicIdentifier(c == '\u0000' ? '\ufffd' : c);
			}
		}
	}

	private static final class AfterDoctypeSystemIdentifierState extends TokenizerState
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
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			char c = scanner.currentChar();
			if (isWhitespace(c))
				return;
			if (c == '>')
			{
				tokenizer.emitDoctype();
				tokenizer.setState(DATA);
			}
			else
			{
				tokenizer.reportUnexpectedCharacter(this);
				tokenizer.setState(BOGUS_DOCTYPE);
			}
		}
	}

	/**
	 * Skips to the '>' that ends a malformed DOCTYPE.
	 */
	private static final class BogusDoctypeState extends TokenizerState
	{
		@Override
		public void step(Tokenizer tokenizer, TextScanner scanner)
		{
			scanner.advance();
			if (scanner.isAtEnd())
			{
				tokenizer.emitDoctype();
				tokenizer.setState(DATA);
				tokenizer.reconsume();
				return;
			}
			if (scanner.currentChar() == '>')
			{
				tokenizer.emitDoctype();
				tokenizer.setState(DATA);
			}
		}
	}
}
