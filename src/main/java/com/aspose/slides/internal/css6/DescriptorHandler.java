package com.aspose.slides.internal.css6;

/**
 * Takes whole declarations: a property or descriptor name, its value chain and its !important
 * flag. Shorthand parsers hand their longhands back through add.
 */
public interface DescriptorHandler {
	void apply(String propertyName, LexicalUnit value, boolean important);

	default void add(String propertyName, LexicalUnit value, boolean important) {
		apply(propertyName, value, important);
	}
}
