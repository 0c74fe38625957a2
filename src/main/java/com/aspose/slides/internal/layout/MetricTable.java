package com.aspose.slides.internal.layout;

/**
 * Where a run cursor stands: the run (footnote list) and the element in it that was placed last,
 * and the length of all runs placed so far. It does not change once made.
 */
public final class MetricTable {
	private final int consumed;
	private final int runIndex;
	private final int offset;

	public MetricTable(int consumed, int runIndex, int offset) {
		this.consumed = consumed;
		this.runIndex = runIndex;
		this.offset = offset;
	}

	/** The length of the runs placed so far. */
	public int getConsumed() {
		return consumed;
	}

	/** The index of the run placed last; -1 before the first. */
	public int getRunIndex() {
		return runIndex;
	}

	/** The index of the element placed last in that run. */
	public int getOffset() {
		return offset;
	}

	/** The metrics to keep for a break: the position itself, which does not change. */
	public MetricTable getMetrics() {
		return this;
	}
}
