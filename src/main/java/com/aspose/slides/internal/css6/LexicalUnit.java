package com.aspose.slides.internal.css6;

/**
 * One unit of a property value, linked to the units before and after it in the value's chain.
 * The type code tells which accessor holds its content.
 */
public interface LexicalUnit {
	short getType();

	/**
	 * The first unit of the chain this unit belongs to.
	 */
	LexicalUnit getFirst();

	LexicalUnit getNext();

	LexicalUnit getPrevious();

	int getInt();

	float getFloat();

	String getString();

	/**
	 * The nested units of a function or a parenthesised group.
	 */
	LexicalUnit getUnit();

	String getText();

	default LexicalUnit getNextLexicalUnit() {
		return getNext();
	}

	default int getIntegerValue() {
		return getInt();
	}

	default float getFloatValue() {
		return getFloat();
	}

	default String getStringValue() {
		return getString();
	}
}
