package com.aspose.slides.internal.css6;

/**
 * A dimension with an unknown unit (type 42): it keeps the token text as written.
 */
class RawNumberUnit extends AbstractLexicalUnit {
	private final float value;
	private final String text;

	RawNumberUnit(LexicalUnit previous, float value, String text) {
		super((short) 42, previous);
		this.value = value;
		this.text = text;
	}

	@Override
	public float getFloat() {
		return value;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
