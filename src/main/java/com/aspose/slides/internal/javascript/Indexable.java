package com.aspose.slides.internal.javascript;

/**
 * A host object whose script values can be read and written by index, as in obj[key].
 */
public interface Indexable {
	FontCollection getIndexed(FontCollection obj, FontCollection key);

	void setIndexed(FontCollection obj, FontCollection key, FontCollection value);
}
