package com.aspose.slides.internal.layout;

/**
 * A node of the styled tree, with the record its border declarations are applied to.
 */
public interface StyleNode {
	StyleRecord getRecord();
}
