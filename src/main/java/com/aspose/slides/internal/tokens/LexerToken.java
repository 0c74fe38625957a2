package com.aspose.slides.internal.tokens;

/**
 * One token read by the style lexer: its kind code, the source text it covers and where it starts.
 */
public final class LexerToken {
	private final int kind;
	private final String text;
	private final int line;
	private final int column;

	/**
	 * line and column are 1-based and give where the token starts in the source.
	 */
	public LexerToken(int kind, String text, int line, int column) {
		this.kind = kind;
		this.text = text;
		this.line = line;
		this.column = column;
	}

	public int getKind() {
		return kind;
	}

	public String getText() {
		return text;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public String toString() {
		return text;
	}
}
