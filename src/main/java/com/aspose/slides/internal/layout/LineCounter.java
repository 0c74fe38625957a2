package com.aspose.slides.internal.layout;

/**
 * A section that counts the lines laid out in it so far, such as a block its line layouts add
 * their lines to.
 */
public interface LineCounter extends Section {

	/** The number of lines laid out so far. */
	int getValue();
}
