/*
 * Keeps one keyword of a property value, chained after the previous unit.
 */
package com.aspose.slides.internal.css6;

/**
 * An identifier unit (type 35), such as a keyword.
 */
class IdentifierUnit extends AbstractLexicalUnit {
	private final String text;

	IdentifierUnit(LexicalUnit previous, String text) {
		super((short) 35, previous);
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}

	/**
	 * Gives the same text as getText, whichever accessor the caller reads.
	 */
	@Override
	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
