package com.aspose.slides.internal.css6;

/**
 * A function unit (type 41): its name and the chain of its arguments.
 */
class LongUnit extends AbstractLexicalUnit {
	private final String name;
	private final LexicalUnit parameters;

	LongUnit(LexicalUnit previous, String name, LexicalUnit parameters) {
		super((short) 41, previous);
		this.name = name;
		this.parameters = parameters;
	}

	@Override
	public String getString() {
		return name;
	}

	@Override
	public String getText() {
		return name;
	}

	@Override
	public LexicalUnit getUnit() {
		return parameters;
	}

	@Override
	public String toString() {
		return name + "()";
	}
}
