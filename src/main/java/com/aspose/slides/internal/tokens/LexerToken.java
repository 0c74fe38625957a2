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

	/**
	 * The tokens under this one when a parser builds a tree of them (a media query holds its
	 * type and feature tokens); empty for a token read straight from the lexer.
	 */
	private final java.util.ArrayList<LexerToken> children = new java.util.ArrayList<LexerToken>();

	public void addChild(LexerToken child) {
		children.add(child);
	}

	public int getChildCount() {
		return children.size();
	}

	public LexerToken getChild(int index) {
		return children.get(index);
	}

	/**
	 * The text of this token followed by the full text of each child, separated by spaces, for
	 * example "min-width 600px" for a feature token with its name and value below it.
	 */
	public String getFullText() {
		StringBuilder sb = new StringBuilder(text == null ? "" : text);
		for (LexerToken child : children) {
			String childText = child.getFullText();
			if (childText.length() == 0)
				continue;
			if (sb.length() > 0)
				sb.append(' ');
			sb.append(childText);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return text;
	}
}
