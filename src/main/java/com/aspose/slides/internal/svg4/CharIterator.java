package com.aspose.slides.internal.svg4;

/**
 * Walks the characters of a text node, or of the text nodes under a node, and can remove or
 * replace the character it returned last.
 */
public abstract class CharIterator implements Cloneable {
	public abstract boolean hasNext();

	/**
	 * The next character; hasNext must be true.
	 */
	public abstract char next();

	/** See next. */
	public char nextChar() {
		return next();
	}

	/**
	 * Removes the character returned last.
	 */
	public abstract void remove();

	/**
	 * Replaces the character returned last.
	 */
	public abstract void set(char x);

	/**
	 * A copy of this iterator with the same fields, so it goes on from the same place; a subclass
	 * that holds other iterators copies those itself.
	 */
	public Object deepClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
