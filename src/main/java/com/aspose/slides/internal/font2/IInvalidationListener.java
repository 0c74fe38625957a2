package com.aspose.slides.internal.font2;

/**
 * Told when the used glyphs of a subset change as a whole (they are cleared).
 */
public interface IInvalidationListener {
	void invalidate(Object sender);
}
