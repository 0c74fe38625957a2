package com.aspose.slides.internal.sizing;

import com.aspose.slides.internal.css.BorderOptions;

/**
 * The width of a table column as specified: a fixed length, a percentage of the containing
 * block, or a share of the width left over.
 */
public interface Sizer
{
	/**
	 * The width in millipoints, percentages resolved against the given context.
	 */
	int measure(BorderOptions options);

	/**
	 * True for a fixed length, which does not depend on the table width.
	 */
	boolean isAdjustable();
}
