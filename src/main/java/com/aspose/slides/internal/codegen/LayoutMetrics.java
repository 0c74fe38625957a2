package com.aspose.slides.internal.codegen;

/**
 * The hyphenation points of a word, walked while the sections that hold its characters mark them:
 * getFlags gives the distance from the current offset to the next point, setOffset moves the
 * offset on by the characters a section handled.
 */
public class LayoutMetrics {
	private final int[] points;
	private int pointIndex = 0;
	private int offset = 0;

	public LayoutMetrics(int[] points) {
		this.points = points;
	}

	/** Characters from the current offset to the next hyphenation point; -1 when none is left. */
	public int getFlags() {
		for (; pointIndex < points.length; pointIndex++) {
			if (points[pointIndex] > offset) {
				return points[pointIndex] - offset;
			}
		}
		return -1;
	}

	/** True while a hyphenation point lies after the current offset. */
	public boolean hasMore() {
		for (; pointIndex < points.length; pointIndex++) {
			if (points[pointIndex] > offset) {
				return true;
			}
		}
		return false;
	}

	/** Moves the offset on by the number of characters handled. */
	public void setOffset(int handled) {
		offset += handled;
	}
}
