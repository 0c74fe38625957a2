package com.aspose.slides.internal.css6;

/**
 * A unit that keeps its text under a type code given by the parser, such as an operator.
 */
class OperatorUnit extends AbstractLexicalUnit {
	private final String text;

	OperatorUnit(short type, String text, LexicalUnit previous) {
		super(type, previous);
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
