package com.aspose.slides.internal.css6;

/**
 * A url unit (type 24); the text is the address with quotes and escapes already removed.
 */
class StaticUnit extends AbstractLexicalUnit {
	private final String text;

	StaticUnit(LexicalUnit previous, String text) {
		super((short) 24, previous);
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
