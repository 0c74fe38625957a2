package com.aspose.slides.internal.layout;

/**
 * What LineBreaker asks about the parts (pages or columns) it breaks into.
 */
public interface BreakPenalty {

	/** True when the part with the given index ends a page, so a page-level break may fall after it. */
	boolean isPreferredBreak(int part);

	/** The length available to the part with the given index. */
	int getLineWidth(int part);

	/** The change of width the part after the given index brings; 0 when it keeps the width. */
	int getPenalty(int part);
}
