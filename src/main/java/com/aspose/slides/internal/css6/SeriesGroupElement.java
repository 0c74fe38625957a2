package com.aspose.slides.internal.css6;

/**
 * A string unit (type 36); the text is the string without its quotes.
 */
class SeriesGroupElement extends AbstractLexicalUnit {
	private final String text;

	SeriesGroupElement(LexicalUnit previous, String text) {
		super((short) 36, previous);
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
