package com.aspose.slides.internal.fo2;

/**
 * An inline formatting object that stands for a form field in the output. A leader laid out in
 * it, whose length is given by its content, takes the field's default width when the line leaves
 * it no room.
 */
public interface BreakItem
{
	/** The kind of field the object stands for (207 a text field). */
	com.aspose.slides.internal.measure.Boundary getBlockSpacing();
}
