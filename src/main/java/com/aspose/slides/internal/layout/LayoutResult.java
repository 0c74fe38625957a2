package com.aspose.slides.internal.layout;

/**
 * The free span of a line left by the floats beside it: the left edge is raised past the left
 * floats and the right edge lowered past the right floats.
 */
public class LayoutResult {
	private final int start;
	private final int end;

	public LayoutResult(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** The left edge of the free span. */
	public final int getStart() {
		return start;
	}

	/** The right edge of the free span. */
	public final int getEnd() {
		return end;
	}
}
