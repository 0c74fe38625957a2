package com.aspose.slides.internal.tokens;

/**
 * One token read by the style lexer: its kind code and the source text it covers.
 */
public final class LexerToken {
	private final int kind;
	private final String text;

	public LexerToken(int kind, String text) {
		this.kind = kind;
		this.text = text;
	}

	public int getKind() {
		return kind;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
