package com.aspose.slides.internal.fontimport;

/**
 * A run of characters read from a position onwards.
 */
public interface CharSource
{
	char charAt(int index);

	int length();

	/** The number of characters from the position to the end. */
	int remaining();

	/** Moves the position by count and returns the character there. */
	char skipAndGet(int count);
}
