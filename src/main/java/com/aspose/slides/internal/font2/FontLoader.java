package com.aspose.slides.internal.font2;

/**
 * Receives the parsers of a font program as each one finishes, so the loader can take what it
 * read into the font.
 */
public interface FontLoader {
	void visit(Object component);
}
